/*
 * Decides whether the peripheral minimum position output parameter is enabled, copies it between
 * the stored device configuration and the request's Outputs bean, and range-checks it when the
 * page is left. Enablement comes only from the tag of Outputs.PeripheralHeat.OutputAssignment:
 * AnalogPeripheralHeat, PWMPeripheralHeat and FloatingPeripheralHeat enable it, any other tag
 * disables it, and it is always made visible. On a field change, onLoad records the key "<Outputs
 * bean ref>_peripheralMinPos" in the session's ModifiedParamsInfo and then calls validate, which
 * delegates to InputSourceRules. The no-argument validate serves a UI request and turns any
 * exception into an error message bean with a "failure" forward. The facets, oUnit and symbol
 * fields are overwritten by each method, so their values carry over between calls on the same
 * instance.
 */
package com.honeywell.ascot.outputs;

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
import com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * Validator for Outputs.peripheralMinPos; its entry points are enableDisableWidget,
 * onLoadDuringFieldChange, validate() and validateOnUnload.
 */
public class peripheralMinPosRules extends AscotValidator
{
		/**
		 * Facets of the peripheralMinPos parameter most recently read by any method here; they
		 * hold the units, DISPLAY_UNIT, min, max and precision entries.
		 */
		BFacets facets = BFacets.DEFAULT;
		/**
		 * Display unit from the last DISPLAY_UNIT facet found; it keeps its earlier value when a
		 * later parameter has no DISPLAY_UNIT facet.
		 */
		BUnit oUnit = BUnit.DEFAULT;
		/**
		 * Name of oUnit, refreshed whenever oUnit is.
		 */
		String symbol = "";
	  
	  /**
	   * Runs only the enable and visibility rules on the stored parameter, with no request,
	   * warning map or modification tracking.
	   */
	  public void enableDisableWidget(BAscotBean oBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		  onLoadForWizardLoad(oBean, false, null);
	  }
	  
	  /**
	   * Applies the enable rules to the stored parameter, mirrors it into the request's Outputs
	   * bean, and when bFieldChange is set records the change and runs validate.
	   */
	  private final void onLoad(BAscotBean oBean, boolean bFieldChange, BWarningMap oMap, IUIFwRequest oRequest) throws LocalizableRuntimeException, InvalidParamException, Exception {		
			int Status = 0;
			BHonFloat fdPeriphMinPos = null;
			BHonFloat fdlastPeriphMinPos = null;
					
			BAscotBean oOutputsBean = null;
			oOutputsBean = null;
			// The stored parameter in oBean, which is mutated in place by the enable and
			// visibility rules below.
			fdlastPeriphMinPos = oBean.getParamAsFloat("Outputs.peripheralMinPos");

			// The value the user entered comes from the request's own Outputs bean, when the
			// request carries one.
			if (oRequest != null && null!=oRequest.getBean("Outputs"))
			{
				oOutputsBean = (BAscotBean)oRequest.getBean("Outputs");
				fdPeriphMinPos = oOutputsBean.getParamAsFloat("peripheralMinPos");
			}

			// The display unit is taken from the stored parameter's facets, not from the request
			// copy.
			this.facets = fdlastPeriphMinPos.getFacets();
			if (this.facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit)this.facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();					
			}
				int InvalidValue = 0;
				
			BDeviceInfo DeviceInfo = (BDeviceInfo)oRequest.getSession().getBean("DeviceInfo");

			int LimitPreviousModified = 0;
			int LimitPreviouslyEneabled = 0;
			int EnabledPreviouslyDisabled = 0;

			//get the units from the parameter facets
			BUnit oBUnitOld;
			// Units, value, enabled and visible flags are captured before the rules below change
			// them, so the field-change test can detect what this pass altered.
			oBUnitOld = (BUnit) fdlastPeriphMinPos.getFacets().get("units");
			float flBillySpecialOld = 0.0f;
			float oldVal = fdlastPeriphMinPos.getValue();

			boolean oldEnabled = fdlastPeriphMinPos.getIsEnabled();
			boolean oldVisibility = fdlastPeriphMinPos.getIsVisible();
				
			// Because the tag is compared with equalsIgnoreCase, "analogperipheralheat" also
			// enables the parameter.
			if(oBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("AnalogPeripheralHeat")){
				fdlastPeriphMinPos.setIsEnabled(true);
			}
			else if(oBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMPeripheralHeat")){
				fdlastPeriphMinPos.setIsEnabled(true);
			}
			else if(oBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingPeripheralHeat")){
				fdlastPeriphMinPos.setIsEnabled(true);
			}
			else{
				fdlastPeriphMinPos.setIsEnabled(false);					
			}		

			// Visibility is forced on whatever the output assignment is.
			fdlastPeriphMinPos.setIsVisible(true);
			
			// The request copy is replaced with a copy of the stored parameter so that it gets the
			// new enabled and visible flags. Its value is then restored from fdPeriphMinPos, which
			// was read before the replacement.
			if (oRequest != null && null!=oRequest.getBean("Outputs"))
			{
				oOutputsBean = (BAscotBean)oRequest.getBean("Outputs");
				oOutputsBean.setParam("peripheralMinPos",fdlastPeriphMinPos.newCopy());
					
				// Status is never changed from 0, so the user-entered value is always put back
				// into the copy.
				if( Status == 0 ) {
					((BHonFloat)oOutputsBean.getParam("peripheralMinPos")).setValue(fdPeriphMinPos.getValue());
				}
			}	

			// Because && binds tighter than ||, the test below is true when the units object
			// differs by reference, the value changed while enabled, the parameter became enabled,
			// or it became visible.
			if (bFieldChange)
			{
				//check whether the units changed, or the value or enable state
				//changed while enabled, or the visibility changed while visible
				if( oBUnitOld != (BUnit) fdlastPeriphMinPos.getFacets().get("units") ||
						( ( oldVal != fdlastPeriphMinPos.getValue() &&
								fdlastPeriphMinPos.getIsEnabled()) ||
								oldEnabled != fdlastPeriphMinPos.getIsEnabled() &&
								fdlastPeriphMinPos.getIsEnabled()) ||
								oldVisibility != fdlastPeriphMinPos.getIsVisible() &&
								fdlastPeriphMinPos.getIsVisible())
				{
					LOG.trace(new StringBuffer().append("fieldName peripheralMinPos initVal ").append(oldVal).append(" newVal ").append(fdlastPeriphMinPos.getValue()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(fdlastPeriphMinPos.getIsEnabled()).toString());

					// This flag is the only thing the test above sets; the block below reads it.
					LimitPreviousModified = 1;
				}
	
				// The Outputs bean reference is taken from the device configuration bean, not from
				// the request.
				if (LimitPreviousModified != 0) {
					BAscotBean oOutputsBean1 = (BAscotBean)oBean.getParam("Outputs");
					String sBeanRef = oOutputsBean1.getBeanRef();
					String sModifiedParamBeanRef = null;
					BModifiedParamsBean oModifiedParamBean = null;
					if (sBeanRef != null) {						
						// Example: with bean ref "Outputs_1" the recorded key is
						// "Outputs_1_peripheralMinPos". Nothing is recorded when the bean has no
						// ref or the session has no ModifiedParamsInfo bean.
						sModifiedParamBeanRef = sBeanRef.concat("_peripheralMinPos");
						if (oRequest != null) {
							oModifiedParamBean = (BModifiedParamsBean)oRequest.getSession().getBean("ModifiedParamsInfo");
						}

						if (oModifiedParamBean != null) {
							LOG.trace(new StringBuffer().append("bean ref   ").append(sModifiedParamBeanRef).toString());
							oModifiedParamBean.addModifiedParam(sModifiedParamBeanRef);
						}
					}
						// The step is flagged as modified only when the request had no Outputs
						// bean and the parameter ended up enabled.
						if (oOutputsBean == null && fdlastPeriphMinPos.getIsEnabled())
						{
							BHonBoolean stepmodified = new BHonBoolean();
							stepmodified.setValue(true);
							try
							{
								// An InvalidParamException from setting the flag is swallowed, so
								// the field change still goes on to validation.
								oBean.setParam("Outputs.isStepModified",stepmodified);
							}
							catch (InvalidParamException ipe) {
							}
						}
					}
				// Validation runs on every field change, whether or not a modification was
				// detected.
				validate(oBean, oMap, oRequest);
			}
		}
		
		/**
		 * Same enable and visibility rules as onLoad, applied only to the stored parameter, with
		 * no request copy, change detection or validation.
		 */
		private final void onLoadForWizardLoad(BAscotBean oBean, boolean bFieldChange, BWarningMap oMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
				BHonFloat fdlastPeriphMinPos = oBean.getParamAsFloat("Outputs.peripheralMinPos");
				
				this.facets = fdlastPeriphMinPos.getFacets();
				if (this.facets.get("DISPLAY_UNIT") != null) {
					oUnit = (BUnit)this.facets.get("DISPLAY_UNIT");
					symbol = oUnit.getUnitName();					
				}
				if(oBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("AnalogPeripheralHeat")){
					fdlastPeriphMinPos.setIsEnabled(true);
				}
				else if(oBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMPeripheralHeat")){
					fdlastPeriphMinPos.setIsEnabled(true);
				}
				else if(oBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingPeripheralHeat")){
					fdlastPeriphMinPos.setIsEnabled(true);
				}
				else{
					fdlastPeriphMinPos.setIsEnabled(false);					
				}		
	
				fdlastPeriphMinPos.setIsVisible(true);
			}
		
		
	  
	  /**
	   * Handles a direct request: takes the changed float from the request's ChangedBean and the
	   * DeviceConfigBean and warningMap beans from the session. It returns the three-argument
	   * validate result, or false after placing an ErrorMessageBean and setting the "failure"
	   * forward.
	   */
	  public boolean validate()
	  {
	    try {
		      //Getting Request,Session
	      IUIFwRequest oRequest = getRequest();
	      IUIFwSession oSession = oRequest.getSession();
	      //Getting Beans
			com.honeywell.ascot.beans.BAscotBean oBean = (BAscotBean) oSession.getBean("DeviceConfigBean");
			BWarningMap oMap = (BWarningMap) oSession.getBean("warningMap");
			BHonFloat fldPeriposchange = (BHonFloat)oRequest.getBean("ChangedBean");
			// The changed value is written into the configuration before validation, so
			// InputSourceRules sees the new value.
			oBean.setParam("Outputs.peripheralMinPos", fldPeriposchange);
			boolean status = validate(oBean, oMap, oRequest);
			BAscotBean oOutputsBean = (BAscotBean)oRequest.getBean("Outputs");					
			BAscotBean oOutputsBean1 = (BAscotBean)oBean.getParam("Outputs");
			String sBeanRef = oOutputsBean1.getBeanRef();
			String sModifiedParamBeanRef = null;
			BModifiedParamsBean oModifiedParamBean = null;
			if (sBeanRef != null) {						
				// The modified key is recorded whenever the Outputs bean has a ref, without
				// checking whether the value actually differs.
				sModifiedParamBeanRef = sBeanRef.concat("_peripheralMinPos");
				if (oRequest != null) {
					oModifiedParamBean = (BModifiedParamsBean)oRequest.getSession().getBean("ModifiedParamsInfo");
				}

				if (oModifiedParamBean != null) {
					LOG.trace(new StringBuffer().append("bean ref   ").append(sModifiedParamBeanRef).toString());
					oModifiedParamBean.addModifiedParam(sModifiedParamBeanRef);
				}
			}
			// The response carries the request's Outputs bean back only if the request supplied
			// one, now holding a copy of the changed parameter.
			if (null!=oOutputsBean)
			{
				oOutputsBean.setParam("peripheralMinPos", fldPeriposchange.newCopy());
				getResponse().addBean("Outputs", oOutputsBean);
			}
	      return status;
	    } catch (LocalizableRuntimeException e) {
	      // A localizable error is reported by its lexicon key so the page can translate it.
	      BAxWzMessageBean oAxWzMessageBean = new BAxWzMessageBean();		
	      oAxWzMessageBean.setMessageType(BMessageType.error);	
	      oAxWzMessageBean.setErrorMessage(e.getLexiconKey());
	      getResponse().addBean("ErrorMessageBean",oAxWzMessageBean);	
	      getResponse().setForward("failure");
	      return false;
	    } catch (Exception e) {
	    	// Any other exception is reported by its localized message text instead of a lexicon
	    	// key.
	    	LOG.trace("In the CATCH of validate");
	    	e.printStackTrace();
	      BAxWzMessageBean oAxWzMessageBean = new BAxWzMessageBean(); 
	      oAxWzMessageBean.setMessageType(BMessageType.error);
	      oAxWzMessageBean.setErrorMessage(e.getLocalizedMessage());
	      getResponse().addBean("ErrorMessageBean",oAxWzMessageBean);
	      getResponse().setForward("failure");
	      return false;
	    } 
	  }
	  
	  /**
	   * Field-change entry point: onLoad with bFieldChange set, which ends by calling validate.
	   */
	  public void onLoadDuringFieldChange(BAscotBean oBean, BWarningMap oMap, IUIFwRequest oRequest) throws LocalizableRuntimeException, InvalidParamException, Exception {
	    onLoad(oBean, true, oMap, oRequest);
	  }
	  
	  /**
	   * Always returns true. Failures from InputSourceRules.onLoadDuringFieldChange reach the
	   * caller only as exceptions.
	   */
	  public boolean validate(BAscotBean oBean, BWarningMap oMap, IUIFwRequest oRequest) throws LocalizableRuntimeException, InvalidParamException, Exception {
			BHonBoolean isValidation = new BHonBoolean();
			isValidation.setValue(true);
			InputSourceRules objrules2 = new InputSourceRules();
			objrules2.onLoadDuringFieldChange(oBean, oMap, oRequest);
			return true;
	  }
	  
	  /**
	   * Checks the unloaded Outputs bean's peripheralMinPos against its facet limits and throws
	   * LocalizableRuntimeException when the value is out of range. When the value is in range and
	   * differs from the stored configuration, the change is recorded.
	   */
	  public void validateOnUnload(IUIFwSession oSession, BAscotBean oBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		  BAscotBean DeviceConfigBean = (BAscotBean)oSession.getBean("DeviceConfigBean");
		  BHonFloat fldPeriposchange = oBean.getParamAsFloat("peripheralMinPos");
		  
		  // A disabled parameter is neither range-checked nor recorded as modified.
		  if (fldPeriposchange.getIsEnabled()) {

				BDeviceInfo devicinfo = (BDeviceInfo)oSession.getBean("DeviceInfo");
				BAscotBean oAscotBean = (BAscotBean)DeviceConfigBean.newCopy();
				
			  this.facets = fldPeriposchange.getFacets();
            float flMin;
            float fldMax;
            // An absent min or max facet defaults to 0, so a parameter with neither facet only
            // accepts 0.
            flMin = this.facets.getf("min",0);
            fldMax = this.facets.getf("max",0);	
              
            flMin = this.facets.getf("min",0);
            fldMax = this.facets.getf("max",0);
            
			BEngineeringUnitBean engineeringBean = (BEngineeringUnitBean)oSession.getBean("EngineeringUnitBean");
			
            // convert the limits from the stored units to the display units
            if (this.facets.get("units") != null)
             if (this.facets.get("units") == BUnit.NULL) {
            	 
             } else {
		            // The limits are converted from the stored units to DISPLAY_UNIT using the
		            // precision facet. They stay in stored units when the units facet is absent or
		            // is BUnit.NULL.
		            flMin = (float)UnitsConverterUtility.convertTo((BUnit)this.facets.get("units"), (BUnit)this.facets.get("DISPLAY_UNIT"), this.facets.geti("precision",0), flMin);
		            fldMax = (float)UnitsConverterUtility.convertTo((BUnit)this.facets.get("units"), (BUnit)this.facets.get("DISPLAY_UNIT"), this.facets.geti("precision",0), fldMax);
		          }
            
            this.facets = fldPeriposchange.getFacets();
			// oUnit is refreshed here for the error message; without a DISPLAY_UNIT facet it keeps
			// whatever an earlier call, or BUnit.DEFAULT, left in it.
			if (this.facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit)this.facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();					
			}
        	  
        	  // The message arguments are min, max and unit symbol. With precision 0 a limit is
        	  // truncated by an int cast, for example 10.7 becomes "10". Otherwise the float goes
        	  // through Float.toString before parsing as a double, so 0.1f becomes 0.1 rather than
        	  // 0.10000000149011612, and is then passed to adjustPrecision.
        	  if(fldPeriposchange.getValue() < flMin) {
            // A symbol whose text is "null" in any case is replaced by an empty string in the
            // message.
            if(!oUnit.getSymbol().equalsIgnoreCase("null"))
            	throw new LocalizableRuntimeException("error","outputs.periphMinPos.DataNotWithinRange", new Object[] {this.facets.geti("precision",0) == 0 ? 
          		        		    (new Integer((int)(flMin))).toString() : (new Double(UnitsConverterUtility.adjustPrecision(
          		        		        Double.parseDouble(Float.toString(flMin)), this.facets.geti("precision",0)))).toString(),
          		        		    this.facets.geti("precision",0) == 0 ? (new Integer((int)(fldMax))).toString() :(new Double(UnitsConverterUtility.adjustPrecision(
          		        		        Double.parseDouble(Float.toString(fldMax)), this.facets.geti("precision",0)))).toString(),oUnit.getSymbol()});
            else
            	throw new LocalizableRuntimeException("error","outputs.periphMinPos.DataNotWithinRange", new Object[] {this.facets.geti("precision",0) == 0 ? 
          		        		    (new Integer((int)(flMin))).toString() : (new Double(UnitsConverterUtility.adjustPrecision(
          		        		        Double.parseDouble(Float.toString(flMin)), this.facets.geti("precision",0)))).toString(),
          		        		    this.facets.geti("precision",0) == 0 ? (new Integer((int)(fldMax))).toString() :(new Double(UnitsConverterUtility.adjustPrecision(
          		        		        Double.parseDouble(Float.toString(fldMax)), this.facets.geti("precision",0)))).toString(),""});
        	  }
        	  
        	  // The upper bound is checked only after a value passes the lower bound; both checks
        	  // throw the same message key.
        	  if(fldPeriposchange.getValue() > fldMax) {
              if(!oUnit.getSymbol().equalsIgnoreCase("null"))
            	  throw new LocalizableRuntimeException("error","outputs.periphMinPos.DataNotWithinRange", new Object[] {this.facets.geti("precision",0) == 0 ? 
            		        		    (new Integer((int)(flMin))).toString() :(new Double(UnitsConverterUtility.adjustPrecision(
            		        		        Double.parseDouble(Float.toString(flMin)), this.facets.geti("precision",0)))).toString(),
            		        		    this.facets.geti("precision",0) == 0 ? (new Integer((int)(fldMax))).toString() :(new Double(UnitsConverterUtility.adjustPrecision(
            		        		        Double.parseDouble(Float.toString(fldMax)), this.facets.geti("precision",0)))).toString(),oUnit.getSymbol()});
              else
            	  throw new LocalizableRuntimeException("error","outputs.periphMinPos.DataNotWithinRange", new Object[] {this.facets.geti("precision",0) == 0 ? 
      		        		    (new Integer((int)(flMin))).toString() :(new Double(UnitsConverterUtility.adjustPrecision(
      		        		        Double.parseDouble(Float.toString(flMin)), this.facets.geti("precision",0)))).toString(),
      		        		    this.facets.geti("precision",0) == 0 ? (new Integer((int)(fldMax))).toString() :(new Double(UnitsConverterUtility.adjustPrecision(
      		        		        Double.parseDouble(Float.toString(fldMax)), this.facets.geti("precision",0)))).toString(),""});
        	  }
        	  
        	  if(fldPeriposchange.getValue() < flMin) {
            if(!oUnit.getSymbol().equalsIgnoreCase("null"))
            	throw new LocalizableRuntimeException("error","outputs.periphMinPos.DataNotWithinRange", new Object[] {this.facets.geti("precision",0) == 0 ? 
          		        		    (new Integer((int)(flMin))).toString() : (new Double(UnitsConverterUtility.adjustPrecision(
          		        		        Double.parseDouble(Float.toString(flMin)), this.facets.geti("precision",0)))).toString(),
          		        		    this.facets.geti("precision",0) == 0 ? (new Integer((int)(fldMax))).toString() :(new Double(UnitsConverterUtility.adjustPrecision(
          		        		        Double.parseDouble(Float.toString(fldMax)), this.facets.geti("precision",0)))).toString(),oUnit.getSymbol()});
            else
            	throw new LocalizableRuntimeException("error","outputs.periphMinPos.DataNotWithinRange", new Object[] {this.facets.geti("precision",0) == 0 ? 
          		        		    (new Integer((int)(flMin))).toString() : (new Double(UnitsConverterUtility.adjustPrecision(
          		        		        Double.parseDouble(Float.toString(flMin)), this.facets.geti("precision",0)))).toString(),
          		        		    this.facets.geti("precision",0) == 0 ? (new Integer((int)(fldMax))).toString() :(new Double(UnitsConverterUtility.adjustPrecision(
          		        		        Double.parseDouble(Float.toString(fldMax)), this.facets.geti("precision",0)))).toString(),""});
        	  }
        	  
        	  if(fldPeriposchange.getValue() > fldMax) {
              if(!oUnit.getSymbol().equalsIgnoreCase("null"))
            	  throw new LocalizableRuntimeException("error","outputs.periphMinPos.DataNotWithinRange", new Object[] {this.facets.geti("precision",0) == 0 ? 
            		        		    (new Integer((int)(flMin))).toString() :(new Double(UnitsConverterUtility.adjustPrecision(
            		        		        Double.parseDouble(Float.toString(flMin)), this.facets.geti("precision",0)))).toString(),
            		        		    this.facets.geti("precision",0) == 0 ? (new Integer((int)(fldMax))).toString() :(new Double(UnitsConverterUtility.adjustPrecision(
            		        		        Double.parseDouble(Float.toString(fldMax)), this.facets.geti("precision",0)))).toString(),oUnit.getSymbol()});
              else
            	  throw new LocalizableRuntimeException("error","outputs.periphMinPos.DataNotWithinRange", new Object[] {this.facets.geti("precision",0) == 0 ? 
      		        		    (new Integer((int)(flMin))).toString() :(new Double(UnitsConverterUtility.adjustPrecision(
      		        		        Double.parseDouble(Float.toString(flMin)), this.facets.geti("precision",0)))).toString(),
      		        		    this.facets.geti("precision",0) == 0 ? (new Integer((int)(fldMax))).toString() :(new Double(UnitsConverterUtility.adjustPrecision(
      		        		        Double.parseDouble(Float.toString(fldMax)), this.facets.geti("precision",0)))).toString(),""});
        	  }

          // The stored configuration's parameter is the baseline: the units are compared by
          // reference and the value by exact float equality.
          BUnit oBUnitOld = (BUnit) ((BHonFloat)DeviceConfigBean.getParam("Outputs.peripheralMinPos")).getFacets().get("units");
          BUnit oBUnitNew = (BUnit) fldPeriposchange.getFacets().get("units");
          
        	  // A key is recorded only when the units object or value differs from the stored
        	  // configuration. Unlike onLoad, the session here is used directly, with no request.
        	  if(oBUnitNew != oBUnitOld || (fldPeriposchange.getValue() != ((BHonFloat)DeviceConfigBean.getParam("Outputs.peripheralMinPos")).getValue()))	{
      				String sBeanRef = ((BAscotBean)DeviceConfigBean.getParam("Outputs")).getBeanRef();
      				String sModifiedParamBeanRef = null;
      				BModifiedParamsBean oModifiedParamBean = null;
      				if (sBeanRef != null) {						
      					sModifiedParamBeanRef = sBeanRef.concat("_peripheralMinPos");
      					oModifiedParamBean = (BModifiedParamsBean)oSession.getBean("ModifiedParamsInfo");

      					if (oModifiedParamBean != null) {
      						LOG.trace(new StringBuffer().append("bean ref   ").append(sModifiedParamBeanRef).toString());
      						oModifiedParamBean.addModifiedParam(sModifiedParamBeanRef);
      					}
      				}
        		  
        	  }
		  }
	  }

}
