/*
 * Applies the UI rules for loop 2's integer InterStageMinOnTime parameter: it decides whether the
 * field is enabled from the three stage output assignments, copies the field into the
 * "AccessoryLoop" step bean, records changes in the session's ModifiedParamsInfo, and range-checks
 * the value when the page is left. A wizard load calls enableDisableWidget, which applies only the
 * enable and visible rules. A field change calls onLoadDuringFieldChange, then onLoad, then the
 * three-argument validate. An edit request goes through the no-argument validate, and leaving the
 * page goes through validateOnUnload. All of these read and overwrite the shared facets, oUnit and
 * symbol fields, which the constructor first fills with defaults.
 */
package com.honeywell.ascot.accessoryloop.loop2.controlparameters;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonInteger;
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

public class InterStageMinOnTimeRules extends AscotValidator {
	
	/**
	 * Shared by every path below: each load or unload refreshes these from the parameter's facets.
	 * validateOnUnload reads oUnit when it builds its error message, so a value left by an earlier
	 * call can be used there.
	 */
	BFacets facets;
	BUnit oUnit;
	java.lang.String symbol;
	
	/**
	 * Runs without a request or warning map, so it only sets the enabled and visible flags and
	 * does no step-bean sync, change tracking or validation.
	 */
	public void enableDisableWidget(BAscotBean deviceConfig) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(deviceConfig,false,null);
	}
	
	/**
	 * Snapshots the unit, value, enabled and visible state before applying the rules, then
	 * compares against the snapshot to decide whether the field is dirty. When it is dirty, it
	 * records the change and then runs validation.
	 */
	private final void onLoad(BAscotBean deviceConfig, boolean fieldChanged, BWarningMap map, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		 BAscotBean  stepperMotor                       = null;
		 BHonInteger  stepperMotorVal             = null;
		
		boolean isDirty = false;

		 // The device configuration uses the full path under AccessoryLoop, while the step bean
		 // already is the AccessoryLoop node and is addressed with the relative "Loop2..." path.
		 BHonInteger fieldVal = deviceConfig.getParamAsInteger("AccessoryLoop.Loop2.ControlParameters.InterStageMinOnTime");
		 
		 
		  if ((request!=null) && (  request.getBean("AccessoryLoop")  !=null))
		  {
			  stepperMotor = (BAscotBean) request.getBean("AccessoryLoop");
			  // Read before setParam below replaces this entry, so the step bean's own value can
			  // be put back afterwards.
			  stepperMotorVal=stepperMotor.getParamAsInteger("Loop2.ControlParameters.InterStageMinOnTime");
		  }
		facets = fieldVal.getFacets();

		if (facets.get("DISPLAY_UNIT") != null)
		{
		    oUnit = (BUnit) facets.get("DISPLAY_UNIT");
		    symbol = oUnit.getUnitName();
		}
		// state is never changed in this method, so the restore step further down runs whenever a
		// step bean is present.
		int state=0;  
		BUnit oldUnit = (BUnit) fieldVal.getFacets().get("units");
		// Dereferences request, so onLoad requires a non-null request even though the step-bean
		// lookups above test for null.
		BDeviceInfo currDevInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		int newval  = fieldVal.getValue();
		boolean oldEn = fieldVal.getIsEnabled();
		boolean oldVis = fieldVal.getIsVisible();


		// enabled only when at least one stage output is assigned
		if(deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
		{
			if(deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
			{
				if(deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
				{
					// Disabled only when all three tags equal "Undefined", compared ignoring case.
					// For example, Stage1 Undefined with Stage2 assigned gives enabled, and Stage1
					// assigned alone also gives enabled.
					fieldVal.setIsEnabled(false);
				}
				else
				{
					fieldVal.setIsEnabled(true);
				}
			}
			else
			{
				fieldVal.setIsEnabled(true);
			}
		}
		else
			fieldVal.setIsEnabled(true);
		// Visibility is set unconditionally, so the visibility clause of the dirty test can only
		// fire if the field was hidden before this call.
		fieldVal.setIsVisible(true);

		if ((request!=null) && (  request.getBean("AccessoryLoop")  !=null))
		{
		  stepperMotor = (BAscotBean) request.getBean("AccessoryLoop");
		  // The step bean receives a newCopy of the field, carrying its new flags and facets, and
		  // the line after it puts back the step bean's earlier value. The step bean therefore
		  // keeps its own value but takes the device configuration's enabled state.
		  stepperMotor.setParam("Loop2.ControlParameters.InterStageMinOnTime", fieldVal.newCopy());
		  if (state == 0)
		  {
			 // keep the value already held by the step bean
			 ((BHonInteger)stepperMotor.getParam("Loop2.ControlParameters.InterStageMinOnTime")).setValue(stepperMotorVal.getValue());
		  }
		}

		if(fieldChanged){
			// Because && binds tighter than ||, the field is dirty when the unit changed, or the
			// value changed while enabled, or it became enabled, or it became visible. For
			// example, enabled going true to false is not dirty, but false to true is.
			if((BUnit)fieldVal.getFacets().get("units") != oldUnit ||
					fieldVal.getValue() != newval && fieldVal.getIsEnabled()     ||
					oldEn != fieldVal.getIsEnabled() && fieldVal.getIsEnabled()	||
					oldVis !=fieldVal.getIsVisible()  && fieldVal.getIsVisible())
			{
				LOG.trace(   new StringBuffer("fieldName ").append("InterStageMinOnTime")
						.append(" initVal ").append(newval)
						.append(" newVal ").append(fieldVal.getValue())
						.append(" oldEnabled ").append(oldEn)
						.append(" newEnabled: ").append(fieldVal.getIsEnabled())
						.toString()  );



				isDirty = true;

			}
			if( isDirty )
			{
				// The change key is the ControlParameters bean reference plus
				// "_InterStageMinOnTime". A reference "P" gives "P_InterStageMinOnTime". If there
				// is no reference, nothing is recorded.
				String path = ((BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop2.ControlParameters")).getBeanRef();
				if (path != null)
				{
					String beanRef = path+"_InterStageMinOnTime";
					BModifiedParamsBean modifiedParams = null;

					if (request != null)
					{
						modifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParams != null)
					{
						LOG.trace(  new StringBuffer("bean ref   ").append(beanRef).toString() );
						modifiedParams.addModifiedParam(beanRef);

					}
				}

				// without a step bean the change is flagged on the device configuration
				if (stepperMotor == null && fieldVal.getIsEnabled())
				{
					BHonBoolean bHonBoolean = new BHonBoolean();
					bHonBoolean.setValue(true);
					try
					{
						// A failure to set the flag is caught and ignored, so the validation call
						// below still runs.
						deviceConfig.setParam("AccessoryLoop.isStepModified", bHonBoolean);
					}
					catch (InvalidParamException e)
					{
					}
				}
			}

			// Runs only on the field-change path. The three-argument validate shown here returns
			// true and adds no warnings.
			this.validate(deviceConfig,map,request);
		}
	}		
	/**
	 * Repeats onLoad's enable and visible rules without any request or change tracking, so a
	 * change to the rule must be made in both methods.
	 */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean fieldChanged, BWarningMap map)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		BHonInteger fieldVal = bean.getParamAsInteger("AccessoryLoop.Loop2.ControlParameters.InterStageMinOnTime");

		facets = fieldVal.getFacets();

		if (facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		
		if(bean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
		{
			if(bean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
			{
				if(bean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
				{
					fieldVal.setIsEnabled(false);
				}
				else
				{
					fieldVal.setIsEnabled(true);
				}
			}
			else
			{
				fieldVal.setIsEnabled(true);
			}
		}
		else
			fieldVal.setIsEnabled(true);
		fieldVal.setIsVisible(true);

	}

	/**
	 * Handles an edit request. The ChangedBean from the request is written into the session's
	 * DeviceConfigBean before validation, so the rules see the new value. Unlike onLoad, the
	 * change is recorded without comparing it to the old value. Any exception becomes an
	 * ErrorMessageBean plus a "failure" forward, and the method returns false.
	 */
	@Override
	public boolean validate()
	{
		try{
			IUIFwRequest request= this.getRequest();
			IUIFwSession session=request.getSession();
			BAscotBean bean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap	=(BWarningMap)session.getBean("warningMap");

			BHonInteger changedBean = (BHonInteger)request.getBean("ChangedBean");

			bean.setParam("AccessoryLoop.Loop2.ControlParameters.InterStageMinOnTime",changedBean);		// set new value for validation

			// The three-argument validate returns true, so this method returns true unless an
			// exception is thrown.
			boolean val = this.validate(bean,warningMap,request);
			BAscotBean stepperMotor = (BAscotBean) request.getBean("AccessoryLoop");
			String path = ((BAscotBean)bean.getParam("AccessoryLoop.Loop2.ControlParameters")).getBeanRef();
			if (path != null)
			{
				String beanRef = path + "_InterStageMinOnTime";
				BModifiedParamsBean modifiedParams = null;

				if (request != null)
				{
					modifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				if (modifiedParams != null)
				{
					LOG.trace(  new StringBuffer("bean ref   ").append(beanRef).toString() );
					modifiedParams.addModifiedParam(beanRef);
				}
			}
			if (stepperMotor != null)
			{
				// The step bean receives a newCopy of the changed bean and is added to the
				// response, so the page gets the updated step state back.
				stepperMotor.setParam("Loop2.ControlParameters.InterStageMinOnTime", changedBean.newCopy());
				this.getResponse().addBean("AccessoryLoop", stepperMotor);
			}
			return val;

		}

		catch (LocalizableRuntimeException ex)
		{
			// LocalizableRuntimeException supplies a lexicon key for the UI to localize, while the
			// general catch below passes the exception's localized message text.
			BAxWzMessageBean errorMessage = new BAxWzMessageBean();
			errorMessage.setMessageType(BMessageType.error);
			errorMessage.setErrorMessage(ex.getLexiconKey());
			this.getResponse().addBean("ErrorMessageBean", errorMessage);
			this.getResponse().setForward("failure");
			return false;
		}
		catch(Exception ex){
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			BAxWzMessageBean errorMessage = new BAxWzMessageBean();
			errorMessage.setMessageType(BMessageType.error);
			errorMessage.setErrorMessage(ex.getLocalizedMessage());
			this.getResponse().addBean("ErrorMessageBean", errorMessage);
			this.getResponse().setForward("failure");
			return false;
		}
	}

	@Override
	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap map, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(bean,true,map,request);      
	}

	@Override
	public boolean validate(BAscotBean deviceConfig, BWarningMap map, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Accepts every value; range checking for this parameter happens only in validateOnUnload.
		return true;
	}


	/**
	 * Checks only while the field is enabled. It reads the value from deviceConfig by the relative
	 * path, and reads the session's DeviceConfigBean by the full path. Out-of-range values throw
	 * NotWithinRange with min, max and unit symbol arguments. In-range values are marked modified
	 * when their unit or value differs from the DeviceConfigBean copy.
	 */
	@Override
	public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfig) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean stepperMotor									= (BAscotBean) session.getBean("DeviceConfigBean");
		BHonInteger stepperMotorVal	= null;
		BHonInteger fieldVal = deviceConfig.getParamAsInteger("Loop2.ControlParameters.InterStageMinOnTime");
		if (fieldVal.getIsEnabled())
        {
			BDeviceInfo currentDevInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean originalStepperMotor  = (BAscotBean)stepperMotor.newCopy();
	    
			facets = fieldVal.getFacets();
			BEngineeringUnitBean engBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
			// Missing min or max facets default to 0.0. With neither present, any value above 0 is
			// rejected; for example, a value of 5 fails against max 0.
			float min =  facets.getf("min", 0.0f);
			float max =  facets.getf("max", 0.0f);
			// limits are stored in base units; convert them to the display unit
			if ((facets.get(BFacets.UNITS) != null) && (facets.get(BFacets.UNITS)) != BUnit.NULL)
			{
			    // Converts from the stored units to DISPLAY_UNIT at the facet precision. This runs
			    // only when a non-NULL units facet exists; otherwise the raw limits are compared.
			    min = (float)UnitsConverterUtility.convertTo(((BUnit)facets.get(BFacets.UNITS)), ((BUnit)facets.get("DISPLAY_UNIT")),  facets.geti("precision", 0), min);
			    max = (float)UnitsConverterUtility.convertTo(((BUnit)facets.get(BFacets.UNITS)), ((BUnit)facets.get("DISPLAY_UNIT")),  facets.geti("precision", 0), max);
			}
			
			facets = fieldVal.getFacets();
			if (facets.get("DISPLAY_UNIT") != null)
			{
			    oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			    symbol = oUnit.getUnitName();
			}
			 
			// Message arguments: at precision 0 the limits are cast to int, which truncates (a min
			// of 1.7f shows as "1"). At other precisions they go through Float.toString, then
			// Double, then adjustPrecision.
			if (fieldVal.getValue() < min)
			{
			    // The unit symbol is sent as the third argument unless its text is "null", in
			    // which case an empty string is sent.
			    if (!oUnit.getSymbol().equalsIgnoreCase("null"))
			        throw new LocalizableRuntimeException("error", "ControlParameters.InterStageMinOnTime.NotWithinRange", new Object[]{facets.geti("precision", 0) == 0 ? new Integer((int)min).toString() : new Double( UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString(min)), facets.geti("precision",0))).toString(), facets.geti("precision", 0) == 0 ? new Integer((int)max).toString() : new Double( UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString( max)),facets.geti("precision",0))).toString() , oUnit.getSymbol() });
			    else
				throw new LocalizableRuntimeException("error", "ControlParameters.InterStageMinOnTime.NotWithinRange", new Object[]{facets.geti("precision", 0) == 0 ? new Integer((int)min).toString() : new Double( UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString(min)),facets.geti("precision",0))).toString(), facets.geti("precision", 0) == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString(), "" });

			}
			
			if (fieldVal.getValue() > max)
			{
			    
			    if (!oUnit.getSymbol().equalsIgnoreCase("null"))
			        throw new LocalizableRuntimeException("error", "ControlParameters.InterStageMinOnTime.NotWithinRange", new Object[]{facets.geti("precision", 0) == 0 ? new Integer((int)min).toString() : new Double( UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString(min)),facets.geti("precision",0))).toString() , facets.geti("precision", 0) == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString(max)),facets.geti("precision",0))).toString(), oUnit.getSymbol() });
			    else
				throw new LocalizableRuntimeException("error", "ControlParameters.InterStageMinOnTime.NotWithinRange", new Object[]{facets.geti("precision", 0) == 0 ? new Integer((int)min).toString() : new Double( UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString(min)),facets.geti("precision",0))).toString(), facets.geti("precision", 0) == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString(max)),facets.geti("precision",0))).toString(), "" });

			}
									      
			
			if (fieldVal.getValue() < min)
			{
			    
			    if (!oUnit.getSymbol().equalsIgnoreCase("null"))
			        throw new LocalizableRuntimeException("error", "ControlParameters.InterStageMinOnTime.NotWithinRange", new Object[]{facets.geti("precision", 0) == 0 ? new Integer((int)min).toString() : new Double( UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString(min)), facets.geti("precision",0))).toString(), facets.geti("precision", 0) == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString( max)), facets.geti("precision",0))).toString(), oUnit.getSymbol() });
			    else
				throw new LocalizableRuntimeException("error", "ControlParameters.InterStageMinOnTime.NotWithinRange", new Object[]{facets.geti("precision", 0) == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString(min)), facets.geti("precision",0))).toString(), facets.geti("precision", 0) == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString(), "" });

			}
			
			if (fieldVal.getValue() > max)
			{
			    
			    if (!oUnit.getSymbol().equalsIgnoreCase("null"))
			        throw new LocalizableRuntimeException("error", "ControlParameters.InterStageMinOnTime.NotWithinRange", new Object[]{facets.geti("precision", 0) == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString(), facets.geti("precision", 0) == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString(max)),facets.geti("precision",0))).toString(), oUnit.getSymbol() });
			    else
				throw new LocalizableRuntimeException("error", "ControlParameters.InterStageMinOnTime.NotWithinRange", new Object[]{facets.geti("precision", 0) == 0 ? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble( Float.toString(min)),facets.geti("precision",0))).toString(), facets.geti("precision", 0) == 0 ? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision( Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString(), "" });
			}
			
			// The comparison baseline comes from the session DeviceConfigBean, whose entry
			// validate() may already have replaced with the edited value.
			stepperMotorVal=(BHonInteger)stepperMotor.getParam("AccessoryLoop.Loop2.ControlParameters.InterStageMinOnTime");
			BUnit oldUnit = (BUnit)stepperMotorVal.getFacets().get("units");
			BUnit newUnit = (BUnit)fieldVal.getFacets().get("units");
			// Units are compared with !=, which compares references, so two distinct BUnit objects
			// count as a change even if they describe the same unit.
			if (oldUnit != newUnit || (fieldVal.getValue() != stepperMotorVal.getValue()))
			{
				String path = ((BAscotBean)stepperMotor.getParam("AccessoryLoop.Loop2.ControlParameters")).getBeanRef();
				if (path != null)
				{
					String beanRef = path + "_InterStageMinOnTime";
					BModifiedParamsBean modifiedParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					if (modifiedParams != null)
					{
						LOG.trace(  new StringBuffer("bean ref   ").append(beanRef).toString() );
						modifiedParams.addModifiedParam(beanRef);
					}
				}
			}
			
        }
		
	}
	
	 /**
	  * Seeds the shared fields with defaults so that they hold values before any load runs.
	  */
	 private final void initFields() 
		 	{
					facets	= BFacets.DEFAULT;
			oUnit	= BUnit.DEFAULT;
			symbol	= "";
			}
			
			    /**
			     * Only initializes the shared fields; all other state is read from the beans
			     * passed to each call.
			     */
			    public InterStageMinOnTimeRules()
				 {
							initFields();
			    }


}
