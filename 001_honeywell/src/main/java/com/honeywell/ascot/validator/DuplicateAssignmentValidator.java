/*
 * Checks the output drop-downs posted under the request bean "Outputs" against the output
 * assignments the device configuration expects. A display name selected more than once gives one
 * multiple-assignment error. An expected name that no drop-down selects gives one unassigned
 * error. validate() collects these messages in a BVector, publishes them as "ErrorMessageBean" and
 * forwards to "failure" when any exist; otherwise it forwards to "success". The expected list
 * comes from getConfiguredOutputs, which reads the output beans through a class object that is
 * loaded once and then cached statically.
 */
package com.honeywell.ascot.validator;

import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.device.AssignmentDetails;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.baja.sys.BVector;
import javax.baja.ui.BListDropDown;

public class DuplicateAssignmentValidator extends AbstractValidator {

	public DuplicateAssignmentValidator() {
		super();
	}
	
	public boolean validate() throws Exception {
		IUIFwResponse response = getResponse();
		
		// A fresh vector per call, so errors from an earlier request never leak into this result.
		BVector errors = new BVector();

		if (!validateOutputs(errors)) {

			response.addBean("ErrorMessageBean", errors);
			response.setForward("failure");
			
			return false;
		}
		
		response.setForward("success");
		
		return true;
	}

	protected boolean validateOutputs(BVector errors) {
		IDeviceBean configBean = (IDeviceBean) getSession().getBean("DeviceConfigBean");

		List outputs = (List) getRequest().getBean("Outputs");
		UtilityClass.LOG.trace("outputs size: " + outputs.size());
		
		Set outputNames = new HashSet();
		Set errorNames = new HashSet();

		List unassignedOutputNames = getConfiguredOutputs(configBean);

		Iterator it = outputs.iterator();
		while (it.hasNext()) {
			BListDropDown listDropDown = (BListDropDown) it.next();
			// A drop-down with no items has nothing to select; it neither counts as an assignment
			// nor removes a name from the unassigned list.
			if (0 == listDropDown.getList().getItemCount())
				continue;

			AssignmentDetails selectedAssignment = (AssignmentDetails) listDropDown.getSelectedItem();
			// Selections are compared by display name, so two different AssignmentDetails objects
			// with the same name count as a duplicate.
			String selectedName = selectedAssignment.getDisplayName();

			UtilityClass.LOG.trace("outputNames.contains(selectedName): " + outputNames.contains(selectedName));
			UtilityClass.LOG.trace("errorNames.contains(selectedName): " + errorNames.contains(selectedName));
			
			// errorNames limits the report to one error per name: three drop-downs all on "DO1"
			// give a single error, raised at the second occurrence.
			if (outputNames.contains(selectedName) && !errorNames.contains(selectedName)) {
				errors.add(null, ActionsUtil.getErrorBean("cs.output.multiple.asignment.error", new Object[] { selectedName }));
				errorNames.add(selectedName);
			}	

			outputNames.add(selectedName);

			// List.remove(Object) drops only the first match, so a name listed twice in the
			// configuration stays reported as unassigned after one selection.
			unassignedOutputNames.remove(selectedName);
		}
		UtilityClass.LOG.trace("errorNames.size(): " + errorNames.size());

		UtilityClass.LOG.trace("Number of unassigned outputs: " + unassignedOutputNames.size());
		for (Iterator i = unassignedOutputNames.iterator(); i.hasNext();) {
			String outputName = (String) i.next();
			UtilityClass.LOG.trace("Unassigned output: " + outputName);
			errors.add(null, ActionsUtil.getErrorBean("cs.output.unassigned.error", new Object[] { outputName }));
		}

		UtilityClass.LOG.trace("errors.getSlotCount(): " + errors.getSlotCount());

		boolean isValid = false;
		// Valid only when neither duplicate nor unassigned errors were added.
		if (errors.getSlotCount() == 0)
			isValid = true;

		return isValid;
	}

	protected List getConfiguredOutputs(IDeviceBean configBean) {

		BOutputsConfigurationBean outputsConfigBean = configBean.getOutputsConfigurationBean();
		// On the first call, loadClass resolves the array type name and keeps its component type
		// in outputBeanClass; later calls reuse the cached class. The result of getChildren is
		// cast to BOutputBean[].
		BOutputBean outputs[] = outputBeanClass != null ? (BOutputBean[]) outputsConfigBean
				.getChildren(outputBeanClass) : (BOutputBean[]) outputsConfigBean
				.getChildren(outputBeanClass = loadClass(
						"[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;",
						false));
		List outputAssignmentList = new ArrayList();
		for (int i = 0; i < outputs.length; i++)
			outputs[i].addValidAssignments(outputAssignmentList);

		return outputAssignmentList;
	}

	/**
	 * Static, so the cached class is shared by all instances of this validator.
	 */
	private static Class outputBeanClass;
	
	/**
	 * Class.forName accepts the "[L...;" array descriptor; with isArray false the component type
	 * is returned instead, and a ClassNotFoundException is rethrown as NoClassDefFoundError with
	 * the same message.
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
	
}
