/*
 * Keeps the AuxPulseOff output-assignment enum of the device configuration enabled and visible,
 * and moves its value between the session's device configuration bean, a request's Outputs bean
 * and the response. Wizard load goes through enableDisableWidget, which rebuilds the value from
 * its current tag. Field changes go through onLoadDuringFieldChange, which also records the
 * parameter as modified when the field was newly enabled or shown. The no-argument validate serves
 * a request carrying the changed field and reports failures as an error bean. Field-change paths
 * end by re-running OutputNameRules through the three-argument validate.
 */
package com.honeywell.ascot.outputs.auxpulseoff;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAdditionalOutputEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class OutputAssignmentRules extends AscotValidator {
	
	/**
	 * Starts as BFacets.DEFAULT and is replaced by the field's facets in validateOnUnload when the
	 * field is enabled.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	
	/**
	 * Static, so shared by all instances; null until the first field change resolves
	 * BAdditionalOutputEnum, after which later lookups reuse it.
	 */
	static Class additionalOutputEnumClass;
	
	/**
	 * Passes false for isOnFieldChange, so only the else branch of onLoadForWizardLoad runs and
	 * the null warning map is never read.
	 */
	public void enableDisableWidget(BAscotBean deviceConfigBean)throws LocalizableRuntimeException,
		InvalidParamException, Exception{
		onLoadForWizardLoad(deviceConfigBean,false,null);
	}

	/**
	 * Reached with isOnFieldChange true from onLoadDuringFieldChange; the request is dereferenced
	 * for its session further down, so callers pass a non-null request.
	 */
	private final void onLoad(BAscotBean deviceConfigBean, boolean isOnFieldChange,
			BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		
		BAscotBean outputsBean = null;
		
		/*
		 * When the request carries an Outputs bean, its value overrides the current one
		 */
		BHonEnum outputAssignmentEnum = deviceConfigBean
					.getParamAsEnum("Outputs.AuxPulseOff.OutputAssignment");
		
		if ((request != null) && (request.getBean("Outputs") != null)) 
		{
			outputsBean = (BAscotBean) request.getBean("Outputs");
			outputAssignmentEnum.setValue(outputsBean.getParamAsEnum(
					"AuxPulseOff.OutputAssignment").getValue());
		}
		BDeviceInfo devInfo = (BDeviceInfo)
				request.getSession().getBean("DeviceInfo");
		boolean valueChanged = false;
				
		// Captured after the request override, so the tag compared below is the request's value
		// whenever an Outputs bean came with it.
		String initValueTag = outputAssignmentEnum.getValue().getTag();
		
		//Get the Enable value
		 boolean oldEnabled = outputAssignmentEnum.getIsEnabled();
		 //get the Visible value
		 boolean oldVisible = outputAssignmentEnum.getIsVisible();
		 
		 //set the new values for Enabled and Visible
		 outputAssignmentEnum.setIsEnabled(true);
		 outputAssignmentEnum.setIsVisible(true);
		 
		/*
		 * Write the updated field back into the request's Outputs bean
		 */
		if ((request != null) && (request.getBean("Outputs") != null)) 
		{
			outputsBean = (BAscotBean) request.getBean("Outputs");
			//Set the updated value of the OutputAssignment
			outputsBean.setParam("AuxPulseOff.OutputAssignment",
					(BHonEnum) outputAssignmentEnum.newCopy());
		}
		if (isOnFieldChange) 
		{
		
		/*
		 * The field counts as changed when its tag differs, or when it
		 * has just become enabled or visible
		 */
 		if ( !(initValueTag.equals(outputAssignmentEnum.getValue().getTag()))
				|| !(oldEnabled == outputAssignmentEnum.getIsEnabled()) 
				&& outputAssignmentEnum.getIsEnabled()
				|| !(oldVisible == outputAssignmentEnum.getIsVisible())
				&& outputAssignmentEnum.getIsVisible() ) 
		{
			valueChanged = true;
		  	LOG.trace("fieldName OutputAssignment initVal ".concat(
		  			String.valueOf(initValueTag)).concat(" newVal ")
		  			.concat(String.valueOf(outputAssignmentEnum.getValue().
		  					getTag())).
		  					concat(" oldEnabled ")
		  			.concat(String.valueOf(oldEnabled)).concat(" newEnabled: ")
		  			.concat(String.valueOf(outputAssignmentEnum.getIsEnabled())));
		  	
		}
 		    if (valueChanged)
		    {
		    	//getting beanRef value
				String paramBeanRef = ((BAscotBean) deviceConfigBean
						.getParam("Outputs.AuxPulseOff"))
						.getBeanRef();
				if (paramBeanRef != null) 
				{
					// The modified-parameter key is the AuxPulseOff bean reference with
					// "_OutputAssignment" appended, e.g. "R1" becomes "R1_OutputAssignment".
					paramBeanRef = paramBeanRef
							.concat("_OutputAssignment");
									
					BModifiedParamsBean modifiedParamsInfo = null;
					if (request != null) {
						modifiedParamsInfo = (BModifiedParamsBean) request
								.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParamsInfo != null) 
					{
						LOG.trace("bean ref   ".concat(paramBeanRef));
						modifiedParamsInfo.addModifiedParam(paramBeanRef);
					}
				}
				
				//set isStepModified to true
				if ((outputsBean == null) && outputAssignmentEnum.getIsEnabled()) 
				{
				    BHonBoolean bHonBoolean = new BHonBoolean();
				    bHonBoolean.setValue(true);
					try {
							deviceConfigBean.setParam("Outputs.isStepModified", bHonBoolean);
					    } 
					catch (InvalidParamException e) 
						{
							// Do nothing
						}
				
				}
 		}
		
				// Runs only on field changes, after the modification bookkeeping, so
				// OutputNameRules sees the updated assignment.
				validate(deviceConfigBean, warningMap, request);
		
			}
			
		}

	
	/**
	 * With isOnFieldChange false the value is rebuilt from its own tag through
	 * BAdditionalOutputEnum.make; with true the tag is matched against the range of the first
	 * BAdditionalOutputEnum constant found by reflection.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean,boolean isOnFieldChange,
		     BWarningMap warningMap) throws LocalizableRuntimeException,
		    		InvalidParamException, Exception {
		    	
		BHonEnum outputAssignmentEnum = deviceConfigBean.
		   	getParamAsEnum("Outputs.AuxPulseOff.OutputAssignment");
		    	
		String initValueTag = outputAssignmentEnum.getValue().getTag();
		    	
		    	
		//   	set the new values for Enabled and Visible
		
		outputAssignmentEnum.setIsEnabled(true);
		outputAssignmentEnum.setIsVisible(true);
		
		
		if (isOnFieldChange) 
		{	
		   /*
		    * Find the BAdditionalOutputEnum constant and keep the current tag if its
		    * range has it, otherwise fall back to the first ordinal of the range.
		    */
		   Class cl = additionalOutputEnumClass;
		   if (cl == null) {
		    // Loading the array type and then taking its component type (arr false) yields the
		    // BAdditionalOutputEnum class itself.
		    cl = loadClass("[Lcom.honeywell.ascot.enums.BAdditionalOutputEnum;", false);
		    additionalOutputEnumClass = cl;
		    }
		   Field[] flds = cl.getDeclaredFields();
		   for (int cnt = 0; cnt < flds.length; cnt++) 
		   {
		  	 	Class clType = flds[cnt].getType();
		   		Class clTEST = additionalOutputEnumClass;
		   		if (clTEST == null) 
		   		{
		   			clTEST = loadClass("[Lcom.honeywell.ascot.enums.BAdditionalOutputEnum;", false);
		   			additionalOutputEnumClass = clTEST;
		    	}
		   		// Only fields whose type is BAdditionalOutputEnum qualify; get(null) reads a
		   		// static field, and both branches break, so only the first matching constant's
		   		// range is ever used.
		   		if (clType.equals(clTEST)) 
		   		{
		   			BEnum actEnum = (BEnum) flds[cnt].get(null);
		   			BEnumRange enmRange = actEnum.getRange();
		    	 	if (enmRange.isTag(initValueTag)) 
		    	 	{
		    	 		BEnum defAuxOutTag = enmRange.get(initValueTag);
		    	 		outputAssignmentEnum.setValue(defAuxOutTag);
		    	 		break;
		    	 	}
		    	 	// Fallback when the tag is not in the range: the entry at the range's first
		    	 	// ordinal, e.g. ordinals {0, 1, 2} give the entry for 0.
		    	 	BEnum defAuxOutOrd = enmRange.get(enmRange.getOrdinals()[0]);
		    	 	outputAssignmentEnum.setValue(defAuxOutOrd);
		    	 	break;
		    	}
		   	}
		} 
		else 
		{
		   /*
		    * Rebuild the value from its tag as a BAdditionalOutputEnum
		    */
		   	outputAssignmentEnum.setValue(BAdditionalOutputEnum.make(initValueTag));
		}
	}	    
	   
	/**
	 * Serves a field-change request: the request's ChangedBean replaces the stored field, the
	 * rules run, the parameter is recorded as modified, and the updated Outputs bean is returned
	 * under "Outputs".
	 */
	public boolean validate() {		
		
		IUIFwRequest req           = null;
		IUIFwSession session   	   = null;
		BAscotBean   deviceConfigBean = null;
		BWarningMap  warningMap    = null;
		BHonEnum     outputAssignment     = null;
		BAscotBean   outputsBean      = null;
		
		
		try {
			req         = getRequest();
			session = req.getSession();
			deviceConfigBean   = (BAscotBean) session.getBean("DeviceConfigBean");
			warningMap = (BWarningMap) session.getBean("warningMap");
			outputAssignment = (BHonEnum) req.getBean("ChangedBean");
			// Stored before validating so OutputNameRules works on the new assignment.
			deviceConfigBean.setParam("Outputs.AuxPulseOff.OutputAssignment", outputAssignment);
			boolean ret   = validate(deviceConfigBean, warningMap, req);
			
			outputsBean   = (BAscotBean) req.getBean("Outputs");
			String paramBeanRef = ((BAscotBean)deviceConfigBean.getParam("Outputs.AuxPulseOff")).getBeanRef();
			
			if(paramBeanRef != null) {
				paramBeanRef +="_OutputAssignment"; 			
				BModifiedParamsBean modifiedParamsInfo =null;
				if(req!=null){
					modifiedParamsInfo = (BModifiedParamsBean)req.getSession().getBean("ModifiedParamsInfo");
				}
				if(modifiedParamsInfo!=null){
					LOG.trace("bean ref   "+paramBeanRef);
					modifiedParamsInfo.addModifiedParam(paramBeanRef);
				}
			}
			
			// Without an Outputs bean in the request, the response gets none and only the device
			// configuration holds the change.
			if (outputsBean!=null)
			{
				outputsBean.setParam("AuxPulseOff.OutputAssignment", outputAssignment.newCopy());
				getResponse().addBean("Outputs", outputsBean);
			}
			
			return ret;
		} catch (LocalizableRuntimeException e) {
		  // Localizable errors report their lexicon key, any other exception its localized
		  // message; both forward to "failure" and make the method return false.
		  BAxWzMessageBean errorBean = new BAxWzMessageBean();
		  errorBean.setMessageType(BMessageType.error);
		  errorBean.setErrorMessage(e.getLexiconKey());
		  getResponse().addBean("ErrorMessageBean", errorBean);
		  getResponse().setForward("failure");
		  return false;
		} catch (Exception e) {
		     LOG.trace("In the CATCH of validate");
		     e.printStackTrace();
		     BAxWzMessageBean errorBean = new BAxWzMessageBean();
		     errorBean.setMessageType(BMessageType.error);
		     errorBean.setErrorMessage(e.getLocalizedMessage());
		     getResponse().addBean("ErrorMessageBean", errorBean);
		     getResponse().setForward("failure");
		     return false;
		  }
	} 
	
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,
			BWarningMap warningMap, IUIFwRequest req) throws
			LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(deviceConfigBean, true, warningMap, req);
	}
	
	/**
	 * Returns true whenever OutputNameRules.onLoadDuringFieldChange completes; anything it throws
	 * propagates to the caller.
	 */
	public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap,
			IUIFwRequest req)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		
		BHonBoolean bool = new BHonBoolean();
		bool.setValue(true);
		
		//Re-run the output name rules
		OutputNameRules rules = new OutputNameRules();
		rules.onLoadDuringFieldChange(deviceConfigBean, warningMap, req);
		return true;
	}
	
	public void validateOnUnload(IUIFwSession session,
		  BAscotBean outputsBean)
		  throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
			BAscotBean deviceConfigBean = (BAscotBean) session
					.getBean("DeviceConfigBean");
			
			BHonEnum outputAssignmentEnum = outputsBean
					.getParamAsEnum("AuxPulseOff.OutputAssignment");
			// The facets field is updated only when the outputs bean's field is enabled.
			if (outputAssignmentEnum.getIsEnabled())
			{
				BDeviceInfo deviceInfo = (BDeviceInfo) session
			      .getBean("DeviceInfo");
				BAscotBean cloneBean = (BAscotBean) deviceConfigBean
			      .newCopy();
			  
				facets = outputAssignmentEnum.getFacets();
				BEngineeringUnitBean eUnit = (BEngineeringUnitBean) session
			      .getBean("EngineeringUnitBean");
			
			}
	}
	
	/**
	 * With arr false the name must denote an array type and its component type is returned; with
	 * true, the named class itself. A ClassNotFoundException is rethrown as NoClassDefFoundError
	 * carrying the same message.
	 */
	static Class loadClass(final String pClassName, boolean arr) {
		    Class cl;
		    try {
		      cl = Class.forName(pClassName);
		      if (!arr) {
		        cl = cl.getComponentType();
		    	}
		      return cl;
		    	}
	    catch (ClassNotFoundException cne) {
	      String msg = cne.getMessage();
	      throw new NoClassDefFoundError(msg);
	    	}
	}
	
	/**
	 * Gives facets, unit and symbol their defaults; called from the constructor, so every instance
	 * starts with these values.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
	    oUnit = BUnit.DEFAULT;
	    symbol = "";
	}

	public OutputAssignmentRules() {
	    super();
	    initFields();
	
}
	
}
