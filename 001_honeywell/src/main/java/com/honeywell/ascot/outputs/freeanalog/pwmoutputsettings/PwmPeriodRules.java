/*
 * Keeps the PWM period field of the free analog output settings in step with the output
 * assignment: the field is enabled only when the assignment tag is "FreePWM", and it is always
 * made visible. enableDisableWidget takes a light load path that only sets these flags.
 * onLoadDuringFieldChange takes the full path, which also mirrors the field into the request's
 * "Outputs" bean, records the parameter as modified in the session, and then calls the
 * three-argument validate. The no-argument validate pushes the request's "ChangedBean" into the
 * session's "DeviceConfigBean" and reports failures on the response. validateOnUnload range-checks
 * the value against its facet bounds, and every path overwrites the shared facets, outputUnit and
 * symbol fields.
 */
package com.honeywell.ascot.outputs.freeanalog.pwmoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * Rules for the single parameter "PwmOutputSettings.PwmPeriod" under "Outputs.FreeAnalog", run
 * from wizard load, field change and step unload.
 */
public class PwmPeriodRules extends AscotValidator {


/*
 * Enables or disables the pwm period field
 * depending on the output assignment.
 */  
  public void enableDisableWidget(BAscotBean parametersBean) throws LocalizableRuntimeException , InvalidParamException, Exception
 {
	 // With changedByUser false and no map, only the enabled and visible flags are refreshed;
	 // nothing is marked as modified and no validation runs.
	 onLoadForWizardLoad( parametersBean, false , null);
 }



	/**
	 * Full load path used when a field changes. It snapshots the period, refreshes its flags,
	 * mirrors it into "Outputs", and, for user changes that made a visible difference, records the
	 * change before validating.
	 */
	private final void onLoad(BAscotBean bean, boolean changedByUser, BWarningMap wMap, IUIFwRequest request) throws LocalizableRuntimeException,
	InvalidParamException,  Exception
	{
	BAscotBean channels = null;
	BHonFloat initPeriod = null;
	
	// The device bean is addressed from its root, so the path starts with "Outputs."; the
	// "Outputs" bean below is itself that subtree, so its paths drop that prefix.
	BHonFloat period = bean.getParamAsFloat("Outputs.FreeAnalog.PwmOutputSettings.PwmPeriod");
	if(request != null)
	{
	if(request.getBean("Outputs") != null)
	{
		channels = (BAscotBean )request.getBean("Outputs");
		// The previous value in "Outputs" is read here, before the copy at the later setParam
		// replaces that entry, so it can be put back afterwards.
		initPeriod = channels.getParamAsFloat("FreeAnalog.PwmOutputSettings.PwmPeriod");
	}
	}

	//  save facets
	facets = period.getFacets(); 
	
			//  get the units
			if (facets.get("DISPLAY_UNIT") != null)
			{
				outputUnit = (BUnit)facets.get("DISPLAY_UNIT");
				symbol = outputUnit.getUnitName();			
			}
			
	BUnit oldUnit;
	float oldValue;	
	boolean oldEnabled, oldVisible;
	// when false, the copied period keeps the value it had in the "Outputs" bean
	boolean checkChange = false;
 	boolean changed = false;
 	int nEnabled = 0;
	int nVisible = 0;
	 BDeviceInfo devInfo = null;
	if(request != null)
	{
		devInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
	}
	 
	
	// Unit, value and flags are captured before the flags are changed, so the test under
	// changedByUser sees only what this call altered.
	oldUnit = (BUnit)period.getFacets().get("units"); 
	float initVal= (float)0.0;
	oldValue = period.getValue();
	oldEnabled = period.getIsEnabled();
	oldVisible = period.getIsVisible();
	
	// The tag is compared without regard to case, and any other assignment disables the field.
	if(bean.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment").getValue().getTag().equalsIgnoreCase("FreePWM"))
	{
		period.setIsEnabled(true);
	}
	else
	{
		period.setIsEnabled(false);
	}
	period.setIsVisible(true);
		
	if(request != null)
	{
		if(request.getBean("Outputs") != null)
		{
			channels = (BAscotBean)request.getBean("Outputs");
			// The updated period is copied into "Outputs", but because checkChange stays false its
			// value is then reset to initPeriod. "Outputs" therefore picks up the new enabled and
			// visible state while keeping its earlier value.
			channels.setParam("FreeAnalog.PwmOutputSettings.PwmPeriod", period.newCopy());
			
			if(!checkChange)
			{
				((BHonFloat)channels.getParam("FreeAnalog.PwmOutputSettings.PwmPeriod")).setValue(initPeriod.getValue());
		
			}
		}
	} 
	 
			 
				 if(changedByUser)
			 	 {
			 		// A unit change always counts, but a value change counts only while the field
			 		// is enabled, and a flag change counts only when the flag becomes true.
			 		// Example: switching the assignment away from "FreePWM" turns enabled from
			 		// true to false, which is not flagged.
			 		if(((BUnit)period.getFacets().get("units")) != oldUnit  
			 				||
			 			( (oldValue != period.getValue()) &&  period.getIsEnabled()) ||
			 			( (oldEnabled != period.getIsEnabled()) && period.getIsEnabled())
			 			||
			 			((oldVisible != period.getIsVisible()) && period.getIsVisible())
			 			           )
			 		{ 
			 			   LOG.trace(new StringBuffer().append("fieldName ").append("PwmOutputSettings.PwmPeriod").append(" "
			 					).append("initVal ").append(oldValue).append(" "
					 				).append("newVal ").append(period.getValue()).append(" "
					 				 ).append("oldEnabled ").append(oldEnabled).append(" "
				 				 ).append("newEnabled: ").append(period.getIsEnabled()).toString());
			 		 		 changed = true;
			 		}
			 	 
			 	 
			 	 	if(changed)
			 		{
	
						// The modified key is the FreeAnalog bean reference plus
						// "_PwmOutputSettings.PwmPeriod"; nothing is recorded when that reference
						// is null.
						String pBeanRef = ((BAscotBean) bean.getParam("Outputs.FreeAnalog")).getBeanRef();
						if (pBeanRef != null)
						{
							pBeanRef = pBeanRef.concat(new StringBuffer().append("_").append("PwmOutputSettings.PwmPeriod").toString());
			
							BModifiedParamsBean modifiedBeanInfo = null;
			
							if (null != request)
							{
								modifiedBeanInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
							}
			
							if (null != modifiedBeanInfo)
							{
								LOG.trace(new StringBuffer().append("bean ref   ").append(pBeanRef).toString());
								modifiedBeanInfo.addModifiedParam(pBeanRef);
							}
						}
						
						// channels is null when there is no request or no "Outputs" bean. Only
						// then, and only if the field is enabled, is the step flagged as modified
						// on the device bean. An InvalidParamException there is swallowed so the
						// load still finishes.
						if(channels == null)
						{
							if(period.getIsEnabled())
							{
			 
							BHonBoolean status = new BHonBoolean();
							status.setValue(true);
							try 
							{
								bean.setParam("Outputs.isStepModified", status);
							}
							catch(InvalidParamException e)
							{

							}
							}
						}
			 		}
			 		
			 		// Runs for every user-driven load, whether or not a change was detected.
			 		validate(bean, wMap, request);
				}     
			
	}

	
	/**
	 * Wizard-load path: the same facet capture and flag update as onLoad, with no snapshot, no
	 * mirroring and no change tracking.
	 */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean changedByUser, BWarningMap wMap)
	throws LocalizableRuntimeException,
	InvalidParamException,  Exception
	{
	BHonFloat period = bean.getParamAsFloat("Outputs.FreeAnalog.PwmOutputSettings.PwmPeriod");

	//  save facets
	facets = period.getFacets(); 
	
			//  get the units
			if (facets.get("DISPLAY_UNIT") != null)
			{
				outputUnit = (BUnit)facets.get("DISPLAY_UNIT");
				symbol = outputUnit.getUnitName();			
			}
	
	if(bean.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment").getValue().getTag().equalsIgnoreCase("FreePWM"))
	{
		period.setIsEnabled(true);
	}
	else
	{
		period.setIsEnabled(false);
	}
	period.setIsVisible(true);
		
	}
	



	/**
	 * Entry point driven by the request and session. It returns the three-argument result, or
	 * false after putting an error bean on the response and forwarding to "failure".
	 */
	public boolean validate() {
	
		IUIFwRequest request = null;
		IUIFwSession session = null;


		
		try 
		{
			request = getRequest();
			String pBeanRef = null;
			session = request.getSession();
			BAscotBean WorkingBean = (BAscotBean)session.getBean(
			"DeviceConfigBean");

			BWarningMap sessionMap = (BWarningMap)session.getBean("warningMap");

			BHonFloat temp = (BHonFloat)
				request.getBean(
					"ChangedBean");
			// The incoming value must replace the working bean's period before validation so the
			// rules see the edited value.
			WorkingBean.setParam("Outputs.FreeAnalog.PwmOutputSettings.PwmPeriod", temp); 
			boolean status = false;
			status = validate(WorkingBean, sessionMap, request);

			BAscotBean channels = 
				(BAscotBean)request.getBean("Outputs");

			//update the BeanRef
			pBeanRef = ((BAscotBean)WorkingBean.getParam("Outputs.FreeAnalog")).getBeanRef();
			// Unlike onLoad, the parameter is recorded as modified whenever a bean reference
			// exists, without comparing it to the old value.
			if (pBeanRef !=null)
			{
				pBeanRef = pBeanRef.concat(new StringBuffer().append("_").append("PwmOutputSettings.PwmPeriod").toString());
	
	
	
				BModifiedParamsBean modifiedBeanInfo = null;
		
				if (null != request)		
					modifiedBeanInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				if (null != modifiedBeanInfo)
				{	
					LOG.trace(new StringBuffer().append("bean ref   ").append(pBeanRef).toString());
					modifiedBeanInfo.addModifiedParam(pBeanRef);
				}
			}
	
			// The new value is mirrored into "Outputs", and that bean is returned on the response
			// so the page holds the same period.
			if(channels != null)
			{

				channels.setParam("FreeAnalog.PwmOutputSettings.PwmPeriod", temp.newCopy());
				getResponse().addBean("Outputs", channels);
			}


			return status;
		} 
		catch (LocalizableRuntimeException lre) 
		{

			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			// Localizable failures pass their lexicon key as the message, so the message is
			// resolved from the key.
			errorBean.setErrorMessage(lre.getLexiconKey());

			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");

			return false;
		}
		catch  (Exception e) 
		{
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
	
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			// Any other failure passes its localized text instead of a key.
			errorBean.setErrorMessage(e.getLocalizedMessage());
	
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
	
			return false;
		}
	}

	public void onLoadDuringFieldChange(BAscotBean workingBean, BWarningMap wMap, IUIFwRequest request) 
 throws LocalizableRuntimeException, InvalidParamException,  Exception
	{
		
		onLoad( workingBean, true , wMap, request);
		
	}
	
  	/**
  	 * Returns true for every input; the range checks live in validateOnUnload.
  	 */
  	public boolean validate(BAscotBean workingBean,BWarningMap wMap, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException,  Exception
	{
	boolean valid=true;

	return valid;
	       
}

	/**
	 * Checks the period from the FreeAnalog bean being unloaded against its bounds and records it
	 * as modified if it differs from the session's working copy.
	 */
	public void validateOnUnload(IUIFwSession session,
			BAscotBean freeAnalogBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		BAscotBean workingBean  = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonFloat temp = freeAnalogBean
		.getParamAsFloat("FreeAnalog.PwmOutputSettings.PwmPeriod");
		// A disabled field skips everything here, including range checks and change tracking.
		if(temp.getIsEnabled())
		{	
			BDeviceInfo devInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			facets = temp.getFacets();
			
			BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) session
					.getBean("EngineeringUnitBean");

			// A missing "min" or "max" facet gives a bound of 0.
			float workingMin = facets.getf("min", 0);
			float workingMax = facets.getf("max", 0);

			// The bounds are converted from the stored units to DISPLAY_UNIT at the facet
			// precision. Without a units facet, or with BUnit.NULL, they are compared as stored.
			if (facets.get("units") != null
					&& facets.get("units") != BUnit.NULL)
			{
				workingMin = (float) UnitsConverterUtility
						.convertTo((BUnit) facets.get("units"),
								(BUnit) facets.get("DISPLAY_UNIT"), facets
										.geti("precision", 0), workingMin);
				workingMax = (float) UnitsConverterUtility
						.convertTo((BUnit) facets.get("units"),
								(BUnit) facets.get("DISPLAY_UNIT"), facets
										.geti("precision", 0), workingMax);
			}
			facets = temp.getFacets();
			if (facets.get("DISPLAY_UNIT") != null) 
			{
				outputUnit = (BUnit) facets
						.get("DISPLAY_UNIT");
				symbol = outputUnit.getUnitName();
			}
	
			// Both bounds are inclusive. In the message, precision 0 truncates the bound, so 0.9
			// shows as "0". Otherwise Float.toString is parsed first, so 0.1f becomes 0.1 and not
			// the widened 0.10000000149…, before precision is applied.
			if(temp.getValue() < workingMin)
			{
				LocalizableRuntimeException parentExceptions = new LocalizableRuntimeException(
						"error", "Outputs.PWMPeriod.NotWithinRange",
						new Object[] { (facets.geti("precision", 0) == 0) ? new Integer( ( int ) workingMin ).toString() : new Double( UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString(workingMin)),facets
					.geti("precision", 0))).toString(),
							(facets.geti("precision", 0) == 0) ? new Integer( ( int ) workingMax ).toString() : new Double( UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(workingMax)),facets
							.geti("precision", 0))).toString(),
							"Free Analog Output" });
				throw parentExceptions;
			}
			// Same message as the lower-bound case, so the user sees the full allowed range either
			// way.
			if(temp.getValue() > workingMax)
			{
				LocalizableRuntimeException parentExceptions = new LocalizableRuntimeException(
						"error", "Outputs.PWMPeriod.NotWithinRange",
						new Object[] { (facets.geti("precision", 0) == 0) ? new Integer( ( int ) workingMin ).toString() : new Double( UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString(workingMin)),facets
					.geti("precision", 0))).toString(),
							(facets.geti("precision", 0) == 0) ? new Integer( ( int ) workingMax ).toString() : new Double( UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(workingMax)),facets
							.geti("precision", 0))).toString(),
							"Free Analog Output" });
				throw parentExceptions;
			}

			
	
			if(temp.getValue()<workingMin)
			{
					LocalizableRuntimeException parentExceptions = new LocalizableRuntimeException(
					"error", "Outputs.PWMPeriod.NotWithinRange",
					new Object[] { (facets.geti("precision", 0) == 0) ? new Integer( ( int ) workingMin ).toString() : new Double( UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString(workingMin)),facets
					 .geti("precision", 0))).toString(),
							(facets.geti("precision", 0) == 0) ? new Integer( ( int ) workingMax ).toString() : new Double( UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(workingMax)),facets
							 .geti("precision", 0))).toString(),
							"Free Analog Output" });
	
					throw parentExceptions;

			}
	
			if(temp.getValue()>workingMax)
			{
					LocalizableRuntimeException parentExceptions = new LocalizableRuntimeException(
					"error", "Outputs.PWMPeriod.NotWithinRange",
					new Object[] { (facets.geti("precision", 0) == 0) ? new Integer( ( int ) workingMin ).toString() : new Double( UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString(workingMin)),facets
					 .geti("precision", 0))).toString(),
							(facets.geti("precision", 0) == 0) ? new Integer( ( int ) workingMax ).toString() : new Double( UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(workingMax)),facets
							 .geti("precision", 0))).toString(),
							"Free Analog Output" });
	
					throw parentExceptions;
					
			}
			
			
		    // Units are compared by reference, and a different unit or value from the working bean
		    // marks the parameter modified in the session.
		    BHonFloat temp1 = (BHonFloat)workingBean.getParam("Outputs.FreeAnalog.PwmOutputSettings.PwmPeriod");
			if((((BUnit)temp1.getFacets().get("units")) != ((BUnit)temp.getFacets().get("units")))||(temp.getValue()!=temp1.getValue()))
			{
				String pBeanRef = ((BAscotBean) workingBean
				.getParam("Outputs.FreeAnalog")).getBeanRef();
				
				if (pBeanRef != null) {
					pBeanRef = pBeanRef.concat(new StringBuffer()
					.append("_").append(
							"PwmOutputSettings.PwmPeriod")
					.toString());
		
					BModifiedParamsBean modifiedBeanInfo = (BModifiedParamsBean) session
						.getBean("ModifiedParamsInfo");
		
					if (null != modifiedBeanInfo) {
					LOG.trace(new StringBuffer().append("bean ref   ")
							.append(pBeanRef).toString());
						modifiedBeanInfo.addModifiedParam(pBeanRef);
					}
				}
			}

			
		}
	}

	
    /**
     * Sets defaults for the shared fields before any rule has read the period's facets.
     */
    private final void initFields() 
{
	facets = BFacets.DEFAULT;
	outputUnit = BUnit.DEFAULT;
	symbol = "";
 }

	
	public PwmPeriodRules() 
	{
      initFields();
	}
	
	/**
	 * Scratch state shared by all paths and overwritten on each load or unload. Each call reads
	 * facets from the current period, so no value carries over between calls.
	 */
	BFacets facets;
	BUnit outputUnit;
	String symbol;
}
