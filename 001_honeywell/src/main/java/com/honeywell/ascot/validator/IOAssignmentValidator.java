/*
 * Validates both the output and the input drop-down assignments on a page against what the device
 * configuration expects. The expected outputs come from the output configuration and the accessory
 * loop outputs. The expected inputs come from the modulating and binary input configurations and
 * the accessory loop inputs. The same check then runs on the request beans
 * "Outputs"/"OutputsLabels" and "Inputs"/"InputsLabels". It reports each name selected more than
 * once, together with the row labels that chose it, and each expected name left unselected. Both
 * tables write into one shared BVector, which becomes "ErrorMessageBean" on failure.
 */
package com.honeywell.ascot.validator;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;
import com.honeywell.ascot.beans.IAccessoryLoopBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.device.AssignmentDetails;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.baja.log.Log;
import javax.baja.sys.BVector;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;

public class IOAssignmentValidator extends AbstractValidator {

    /**
     * A separate log category from the one in AscotValidator.
     */
    private static final Log LOG = Log.getLog("asc.cs.validate");
    
	public IOAssignmentValidator() {
		super();
	}
	
	public boolean validate() throws Exception {
		
		IUIFwResponse response = getResponse();
		
		BVector errors = new BVector();
		IDeviceBean configBean = (IDeviceBean) getSession().getBean("DeviceConfigBean");
		
		// The expected lists are built before validation because validateIOAssignments removes
		// each selected name from them, leaving only the unassigned names to report.
		List unassignedOutputNames = getConfiguredOutputs(configBean);
		List unassignedInputNames = getConfiguredInputs(configBean);
		
		// Both tables are always checked, so errors from both appear together. Each check returns
		// true only when the shared vector is empty, so any output error also makes
		// validatedInputs false.
		boolean validatedOutputs = validateOutputs(errors, unassignedOutputNames, "Outputs", "OutputsLabels");
		boolean validatedInputs = validateInputs(errors, unassignedInputNames, "Inputs", "InputsLabels");
		
		if(!validatedOutputs ||!validatedInputs){
			response.addBean("ErrorMessageBean", errors);
			response.setForward("failure");
			
	
			LOG.trace("OUTPUT INPUT VALIDATION FAILED .... "+response.getForwardCfg().getName());
			
			return false;
		}
		
		response.setForward("success");
		
		return true;
	}
	
	/**
	 * Delegates unchanged; tableName chooses both the request bean and the lexicon key prefix.
	 */
	protected boolean validateOutputs(BVector errors, List unassignedOutputNames, String tableName, String tableLabelName) {
		return validateIOAssignments( errors,  unassignedOutputNames,  tableName,  tableLabelName);
	}
	
	protected boolean validateIOAssignments(BVector errors, List unassignedOutputNames, String tableName, String tableLabelName) {
		
		List outputs = (List) getRequest().getBean(tableName);
		List ioLabels = (List) getRequest().getBean(tableLabelName);
		
		LOG.trace("outputs size: " + outputs.size());
		LOG.trace("ioLabels size: " + ioLabels.size());
		
		Set ioNames = new HashSet();
		Set errorNames = new HashSet();
		
		Iterator it = outputs.iterator();
		while (it.hasNext()) {
			BListDropDown listDropDown = (BListDropDown) it.next();
			if (0 == listDropDown.getList().getItemCount())
				continue;

			AssignmentDetails selectedAssignment = (AssignmentDetails) listDropDown.getSelectedItem();
			String selectedName = selectedAssignment.getDisplayName();

			LOG.trace("(selectedName): " + selectedName);
			LOG.trace("ioNames.contains(selectedName): " + ioNames.contains(selectedName));
			LOG.trace("errorNames.contains(selectedName): " + errorNames.contains(selectedName));

			
			// The key includes the table name, giving for example
			// "cs.Outputs.multiple.asignment.error", with the name and the joined row labels as
			// arguments.
			if (ioNames.contains(selectedName) && !errorNames.contains(selectedName)) {
				// Built at the second occurrence, but it scans every row, so the text also lists
				// later rows with the same selection.
				String multipleAssignmentLabelValues = getMultiplePinAssignmentErrorText(ioLabels, outputs, selectedName);
				
				errors.add(
						null,
						ActionsUtil.getErrorBean("cs."+tableName+".multiple.asignment.error", new Object[] {
								selectedName, multipleAssignmentLabelValues }));
				
				errorNames.add(selectedName);
			}

			ioNames.add(selectedName);

			// Only the first matching entry is removed, so an expected name listed twice needs two
			// selections to clear both.
			unassignedOutputNames.remove(selectedName);
		}
		
		LOG.trace("errorNames.size(): " + errorNames.size());
		
		LOG.trace("Number of unassigned IOs: " + unassignedOutputNames.size());
		for (Iterator i = unassignedOutputNames.iterator(); i.hasNext();) {
			String outputName = (String) i.next();
			LOG.trace("Unassigned IO: " + outputName);
			errors.add(null, ActionsUtil.getErrorBean("cs."+tableName+".unassigned.error", new Object[] { outputName }));
		}

		LOG.trace("errors.getSlotCount(): " + errors.getSlotCount());

		boolean isValid = false;
		// The count covers the whole shared vector, including errors added by an earlier table in
		// the same request.
		if (errors.getSlotCount() == 0)
			isValid = true;

		return isValid;
	}

	/**
	 * Assumes ioLabels and outputs are parallel lists, one label per drop-down. Empty drop-downs
	 * still advance the iterator here, and a null selected item is skipped.
	 */
	private final String getMultiplePinAssignmentErrorText(List ioLabels, List outputs, String selectedName) {
		// The two iterators advance together, one label per drop-down row.
		Iterator labelIterator = ioLabels.iterator();
		Iterator inputIterator = outputs.iterator();
		
		String[] rawLabels = null; 

		List labels = new ArrayList();
		
		while (labelIterator.hasNext()) {
			BLabel label = (BLabel) labelIterator.next();
			AssignmentDetails assignment = (AssignmentDetails) ((BListDropDown)inputIterator.next()).getSelectedItem();
			if (assignment != null && assignment.getDisplayName().equals(selectedName))
				labels.add(label.getText());
		}
		
		rawLabels = (String[]) labels.toArray(new String[labels.size()]);

		// At least one label exists here because the name was already selected twice. For example,
		// rows "Fan" and "Heat" both on "DO1" give "Fan , Heat".
		String labelValues = rawLabels[0];
		for (int i = 1; i < rawLabels.length; i++)
			labelValues += " , " + rawLabels[i];
		
		return labelValues;
	}
	
	protected List getConfiguredOutputs(IDeviceBean configBean) {

		BOutputsConfigurationBean outputsConfigBean = configBean.getOutputsConfigurationBean();
		// Same lazy load and static caching of the output bean class as in
		// DuplicateAssignmentValidator.
		BOutputBean outputs[] = outputBeanClass != null ? (BOutputBean[]) outputsConfigBean
				.getChildren(outputBeanClass) : (BOutputBean[]) outputsConfigBean
				.getChildren(outputBeanClass = loadClass(
						"[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;",
						false));
		List outputAssignmentList = new ArrayList();
		for (int i = 0; i < outputs.length; i++)
			outputs[i].addValidAssignments(outputAssignmentList);

		// The scan goes up from loop 1 and stops at the first n for which getAccLoopOutputs
		// returns null; each loop bean is fetched by the name "loop" + n.
		for (int n = 1; configBean.getAccLoopOutputs(n) != null ; n++) //accessory loops are numbered from 1
		{
			IAccessoryLoopBean accessoryLoopBean = (IAccessoryLoopBean)configBean.getAccessoryLoop("loop" + n);
			for (int i = 0; accessoryLoopBean.getAccLoopOutputs().getOutput(i) != null; i++)
			{
				BOutputBean accopbean = accessoryLoopBean.getAccLoopOutputs().getOutput(i);
				// A floating output adds one name per wired pin: loop "AL1" with output "Damper"
				// on pins 3 and 4 adds "AL1-Damper-OPEN" and "AL1-Damper-CLOSE", and a pin value
				// of 0 or less adds nothing for that side.
				if(accopbean instanceof BFloatingOutputBean)
				{
					if (accopbean.getPin().getValue() > 0)
					{
						outputAssignmentList.add(accessoryLoopBean.getLoopName().getValue() + '-' + accopbean.getOutputName().getValue() + "-OPEN");
					}
					if(((BFloatingOutputBean)accopbean).getPin2().getValue() > 0)
					{
						outputAssignmentList.add(accessoryLoopBean.getLoopName().getValue() + '-' + accopbean.getOutputName().getValue() + "-CLOSE");
					}
				}
				else
				{
					accopbean.addValidAssignments(outputAssignmentList);
				}
		
			}
		}
		
		
		return outputAssignmentList;
	}
	
	protected boolean validateInputs(BVector errors, List unassignedInputNames, String tableName, String tableLabelName) {
		
		return validateIOAssignments( errors,  unassignedInputNames,  tableName,  tableLabelName);
	}
	
	protected List getConfiguredInputs(IDeviceBean configBean) {
		
		// The input configuration is cast to the CVAHU type, so a device with another input
		// configuration class fails here with ClassCastException.
		BCvahuInputsConfigurationBean inputConfigBean = (BCvahuInputsConfigurationBean) configBean.getInputsConfigurationBean();
		BCvahuModulatingInputsCfgBean modulatingCfgBean = inputConfigBean.getModulatingInputsConfiguration();
		// The first lookup caches the input bean class, so the binary-input lookup below always
		// takes the cached branch.
		BInputBean modulatingInputs[] = inputBeanClass != null ? (BInputBean[]) modulatingCfgBean
				.getChildren(inputBeanClass)
				: (BInputBean[]) modulatingCfgBean
						.getChildren(inputBeanClass = loadClass(
								"[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;",
								false));
		
		BCvahuBinaryInputsCfgBean binaIPCfgBean = inputConfigBean.getBinaryInputsConfiguration();

		BInputBean binaryInputs[] = inputBeanClass != null ? (BInputBean[]) binaIPCfgBean
				.getChildren(inputBeanClass)
				: (BInputBean[]) binaIPCfgBean
						.getChildren(inputBeanClass = loadClass(
								"[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;",
								false));
		
		List inputAssignmentList = new ArrayList();
		for (int i = 0; i < modulatingInputs.length; i++)
			modulatingInputs[i].addValidAssignments(inputAssignmentList);
		
		for (int i = 0; i < binaryInputs.length; i++)
			binaryInputs[i].addValidAssignments(inputAssignmentList);
		
		for(int n = 1; configBean.getAccLoopInputs(n) != null ; n++) //accessory loops are numbered from 1
		{
			IAccessoryLoopBean accessoryLoopBean = (IAccessoryLoopBean)configBean.getAccessoryLoop("loop" + n);
			
			for(int i = 0 ; accessoryLoopBean.getAccLoopInputs().getInput(i) != null ; i++)
			{
				BInputBean bIP = accessoryLoopBean.getAccLoopInputs().getInput(i);
				String inputpoint = bIP.getInputSource().getValue().getTag();
				// Loop inputs whose source tag is "SharedInput" or "MainApplicationOutput" (any
				// case) add no expected names, so leaving them unselected raises no unassigned
				// error.
				if(!inputpoint.equalsIgnoreCase("SharedInput") && !inputpoint.equalsIgnoreCase("MainApplicationOutput"))
				{
					bIP.addValidAssignments(inputAssignmentList);
				}
				
			}
		}
		
		return inputAssignmentList;
	}
	
	/**
	 * Same descriptor-to-component-type loader as in DuplicateAssignmentValidator; it turns
	 * ClassNotFoundException into NoClassDefFoundError.
	 */
	static Class loadClass(String s, boolean isArray) {
	    Class class1;
	    try {
	        class1 = Class.forName(s);
	    } catch (ClassNotFoundException e) {
	        String message = e.getMessage();
	        throw new NoClassDefFoundError(message);
	    }
	    if (!isArray) {
	        class1 = class1.getComponentType();
	    }
	    return class1;
	}
	
	/**
	 * Both caches are static, set on first use and shared by all instances.
	 */
	private static Class outputBeanClass;
	private static Class inputBeanClass;
	
}
