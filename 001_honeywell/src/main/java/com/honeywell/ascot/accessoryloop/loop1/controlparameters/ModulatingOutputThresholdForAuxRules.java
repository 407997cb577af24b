package com.honeywell.ascot.accessoryloop.loop1.controlparameters;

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
 * A typical accessory server custom validator for the corresponding parameter
 * for Accessory server application.
 */

public class ModulatingOutputThresholdForAuxRules extends AscotValidator {

	/**
	 * These fields are shared by every method and are overwritten on each call; they keep their
	 * previous value when a facet lacks DISPLAY_UNIT.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * This method enables or disables widget depending upon the condition.
	 * 
	 * @param deviceConfigBean -
	 *            device config bean.
	 * @throws LocalizableRuntimeException,
	 *             InvalidParamException, Exception
	 * @Exception - LocalizableRuntimeException, InvalidParamException,
	 *            Exception.
	 */

	public void enableDisableWidget(BAscotBean deviceConfigBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		// The wizard load path passes false and no request, so only the enabled and visible state
		// is set and the value is left as stored.
		onLoadForWizardLoad(deviceConfigBean, false, null);

		return;

	}

	/**
     * This method with fields, to be enabled/disabled with corresponding values
     * in top level bean, if Auxiliary is modulating control or not.
     * 
     * The following custom logic is applied to the field "ModulatingOutputThresholdForAux", if 
     * the "OutputAssignment" is "Undefined" then its DISABLED,
     * otherwise it is enabled only when 'ModulatingControlForAux' is on.
     * When 'ModulatingControlForAux' is off the value is set to 200.
	 */

    private final void onLoad(final BAscotBean deviceConfigBean, boolean isDuringFChange, BWarningMap warningMap,
    		IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception {
        // initilize local vars
	    IUIFwSession session = null;
	    BAscotBean accessoryBean = null;
	    BHonFloat valFrmAccessoryLoop = null;
	
	
	    // get HonFloat  value from deviceConfig bean
	
	    BHonFloat valFrmConfigBean = deviceConfigBean.getParamAsFloat ( "AccessoryLoop.Loop1.ControlParameters.ModulatingOutputThresholdForAux" );
	    
        if ((request != null) && (request.getBean("AccessoryLoop") != null)) {
			// display should show what's in accessoryLoop
			accessoryBean = (BAscotBean) request.getBean("AccessoryLoop");
			// Captured before any rule runs, because line 138 replaces this parameter and line 143
			// needs the earlier number.
			valFrmAccessoryLoop = accessoryBean.getParamAsFloat ( "Loop1.ControlParameters.ModulatingOutputThresholdForAux" );
		}
	    
	     
	    
		facets = valFrmConfigBean.getFacets();
	
		if(facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
	        	 
		}
		// set when the value is forced to the default threshold
		boolean isValueModifiedFlag = false;
		// set when the field changed and has to be marked as modified
		boolean isParamChanged = false;
	
		// From here on request is used without a null check, so callers must pass a non-null
		// request.
		session = request.getSession();
	
		BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
		
		// remember the state before the rules are applied
		BUnit oldUnit = (BUnit) valFrmConfigBean.getFacets().get("units");
		float oldVal = valFrmConfigBean.getValue();
		boolean oldEnabled=valFrmConfigBean.getIsEnabled();
		boolean oldVisible=valFrmConfigBean.getIsVisible();		       
		
		   
		
		// The Undefined output assignment is checked first and wins: the field stays disabled even
		// when ModulatingControlForAux is on.
		if(deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")){
			/* If OutputAssignment is undefined disable the Field */
			valFrmConfigBean.setIsEnabled(false);			
		}else if(deviceConfigBean.getParamAsBoolean("AccessoryLoop.Loop1.ControlParameters.ModulatingControlForAux").getValue()){
			/* If ModulatingControlForAux is true enbale the Field */
			valFrmConfigBean.setIsEnabled(true);			
		}else{
			/* otherwise disbale the Field ModulatingOutputThresholdForAux */	 			
			valFrmConfigBean.setIsEnabled(false);					
		}
		// The field is always visible; only its enabled state depends on the rules above.
		valFrmConfigBean.setIsVisible(true);		

		
		
		/* If ModulatingControlForAux is set to "off" 
		* set ModulatingOutputThresholdForAux to 200 */

        if(!deviceConfigBean.getParamAsBoolean("AccessoryLoop.Loop1.ControlParameters.ModulatingControlForAux").getValue()){
        	// The value is forced to 200 whenever ModulatingControlForAux is off, whether or not
        	// OutputAssignment is Undefined. The flag then stops line 143 from restoring the
        	// earlier AccessoryLoop value.
        	valFrmConfigBean.setValue(Float.parseFloat("200"));
        	if(!isValueModifiedFlag)	 	    			
        		isValueModifiedFlag = true;	 	    			
        }
		
		if ((request != null) && (request.getBean("AccessoryLoop") != null)) {

			// display should show what's in accessoryLoop
			accessoryBean = (BAscotBean) request.getBean("AccessoryLoop");
			
			        accessoryBean.setParam(
			        		"Loop1.ControlParameters.ModulatingOutputThresholdForAux",
			        		valFrmConfigBean.newCopy());
			        
			        
			        // AccessoryLoop now holds a copy of the config value. Unless the value was
			        // just forced to 200, the displayed number is put back to what AccessoryLoop
			        // held before, read at line 81. So line 81 must run before the setParam above
			        // overwrites the parameter.
			        if(!isValueModifiedFlag)	 	    			
			        	((BHonFloat) accessoryBean.getParam("Loop1.ControlParameters.ModulatingOutputThresholdForAux")).setValue(valFrmAccessoryLoop.getValue());

		}

	       // Change detection, modified tracking and validation run only for a field change.
	       // Wizard load goes through onLoadForWizardLoad instead.
	       if (isDuringFChange) {

               BUnit displayUnit=(BUnit) valFrmConfigBean.getFacets().get("units");
              
              // Units are compared by reference, not by equals. A value change counts only while
              // the field is enabled, and an enabled or visible flag counts only when it turns
              // true, so a field that just became disabled is not marked as modified.
              if ((displayUnit != oldUnit)||
                    (oldVal!=valFrmConfigBean.getValue() && valFrmConfigBean.getIsEnabled())||
                    (oldEnabled!=valFrmConfigBean.getIsEnabled() && valFrmConfigBean.getIsEnabled())||
                    (oldVisible!=valFrmConfigBean.getIsVisible() && valFrmConfigBean.getIsVisible())) {
                   
                    LOG.trace(new StringBuffer("fieldName ModulatingOutputThresholdForAux").
                              append(" initVal ").append(oldVal).
                              append(" newVal ").append(valFrmConfigBean.getValue()).
                              append(" oldEnabled ").append(oldEnabled).
                              append(" newEnabled: ").append(valFrmConfigBean.getIsEnabled()).toString());
                   
                    isParamChanged=true;
              }

			if (isParamChanged) {

				BAscotBean loopBean = (BAscotBean) deviceConfigBean
						.getParam("AccessoryLoop.Loop1.ControlParameters");

				// The modified-parameter key is the loop bean reference plus a suffix, for example
				// "abc" gives "abc_ModulatingOutputThresholdForAux". No key is recorded when the
				// bean has no reference.
				String tempbeanRef = loopBean.getBeanRef();

				if (tempbeanRef != null) {

					String beanRef = tempbeanRef
							.concat("_ModulatingOutputThresholdForAux");

					BModifiedParamsBean fileInfoBean = null;

					if (request != null) {
						fileInfoBean = (BModifiedParamsBean) request
								.getSession()
								.getBean("ModifiedParamsInfo");
					}

					if (fileInfoBean != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(
								beanRef).toString());
						fileInfoBean.addModifiedParam(beanRef);
					}

				}
				// A null accessoryBean means the request carried no AccessoryLoop bean. In that
				// case the step itself is flagged as modified, but only for an enabled field. An
				// InvalidParamException from setting the flag is swallowed, so it never stops the
				// field change.
				if(accessoryBean==null && valFrmConfigBean.getIsEnabled())
				 {
					BHonBoolean bhb = new BHonBoolean();														 
					bhb.setValue(true);
					try
					{
					deviceConfigBean.setParam("AccessoryLoop.isStepModified", bhb);
					
					}catch(InvalidParamException ex){
																														
					}
				}
			}

			// Runs whenever the call is a field change, even when nothing was marked as changed.
			validate(deviceConfigBean, warningMap, request);

		}

	}
	

    /**
     * This method with fields, to be enabled/disabled with corresponding values
     * in top level bean, if Auxiliary is modulating control or not.
     * 
     * The following custom logic is applied to the field "ModulatingOutputThresholdForAux", if 
     * the "OutputAssignment" is "Undefined" then its DISABLED,
     * otherwise it is enabled only when 'ModulatingControlForAux' is on.
     * The value itself is not changed here.
     */

    private final void onLoadForWizardLoad(final BAscotBean deviceConfigBean, boolean isDuringFChange, BWarningMap warningMap)
    throws LocalizableRuntimeException, InvalidParamException, Exception {
       
       // Unlike onLoad, this method never changes the value or records modifications.
       BHonFloat valFrmConfigBean = deviceConfigBean.getParamAsFloat ( "AccessoryLoop.Loop1.ControlParameters.ModulatingOutputThresholdForAux" );
       facets = valFrmConfigBean.getFacets();
        		
	if(facets.get("DISPLAY_UNIT") != null){
		oUnit = (BUnit)facets.get("DISPLAY_UNIT");
		symbol = oUnit.getUnitName();
        	 
	}
	
       
         // These enable rules must stay the same as the ones in onLoad, so that wizard load and
         // field change show the same state.
         if(deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")){
                 /* If OutputAssignment is undefined disable the Field */
                 valFrmConfigBean.setIsEnabled(false);       
         }else if(deviceConfigBean.getParamAsBoolean("AccessoryLoop.Loop1.ControlParameters.ModulatingControlForAux").getValue()){
                 /* If ModulatingControlForAux is true enbale the Field */
                 valFrmConfigBean.setIsEnabled(true);                
         }else{
                 /* otherwise disbale the Field ModulatingOutputThresholdForAux */                       
                 valFrmConfigBean.setIsEnabled(false);                                       
         }
         valFrmConfigBean.setIsVisible(true);
    }

    /**
     * This validate method gets the current loop and device configuration bean as
     * well as the changed bean(changed bean from the widget) from the request.
     * 
     * The changed value is set at the corresponding parameter of widget.
     * 
     * The change in the value is reflected in the accessory loop configuration
     * bean also.
     * 
     * This method returns true if the changed parameter is valid else,
     * if there validation fails, it will return false.
     * 
     * @return boolean true if success, false otherwise
     */
    
       public boolean validate() {

          try {
                
        	// get request
                IUIFwRequest request = getRequest();
                
                // get session
                IUIFwSession session = request.getSession();
                
                // get device config bean from session
                BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
                
                // get warningMap from session
                BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
                
                // get changed bean value from request
                BHonFloat changedBean =
                        (BHonFloat) request.getBean("ChangedBean");
                // The edited value is written into the config bean before validation, so the
                // field-level validate sees the new value.
                deviceConfigBean.setParam(
                        "AccessoryLoop.Loop1.ControlParameters.ModulatingOutputThresholdForAux", changedBean);
                
            /* calling the field level validate method */
                boolean validFlag = false;
                // The three-argument validate always returns true, so this method returns false
                // only through the catch blocks below.
                validFlag = validate(deviceConfigBean, warningMap, request);
                
                // get Accessory Loop bean from request
                BAscotBean accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
                
                // get bean ref
                String tempbeanRef = ((BAscotBean) deviceConfigBean.getParam(
                        "AccessoryLoop.Loop1.ControlParameters")).getBeanRef();
                
                // if bean ref is not null, add edited param to modified param bean
                if(tempbeanRef != null) {
                    
                    String beanRef = tempbeanRef.concat("_ModulatingOutputThresholdForAux");
                    
                    BModifiedParamsBean fileInfoBean = null;
                    
                    // get fileInfoBean from session
                    if(request != null) {
                        fileInfoBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                    }
                    
                    // add modified param to modified param list
                    if(fileInfoBean != null) {
                        LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                        fileInfoBean.addModifiedParam(beanRef);
                    }
                    
                }
                
                if (accessoryLoopBean != null ) {
                    
                    
                                    
                        // A copy is stored so that the loop bean and the config bean do not hold
                        // the same instance. The updated loop is then returned in the response for
                        // display.
                        accessoryLoopBean.setParam("Loop1.ControlParameters.ModulatingOutputThresholdForAux", changedBean.newCopy());                        
                        getResponse().addBean("AccessoryLoop", accessoryLoopBean);
                    
                }
                // A missing AccessoryLoop bean skips the loop update but still returns the
                // validation result.
                return validFlag;
                
            } catch (LocalizableRuntimeException ex) {
                // fill error message in errorMessageBean
                BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
                // A localizable failure reports its lexicon key, so the UI can look up the
                // translated text.
                errorMessageBean.setMessageType(BMessageType.error);
                errorMessageBean.setErrorMessage(ex.getLexiconKey());
                
                // add the error message bean to response and quit
                getResponse().addBean("ErrorMessageBean", errorMessageBean);
                getResponse().setForward("failure");
                return false;
            } catch (Exception ex) {
                
                LOG.trace("In the CATCH of validate");
                
                ex.printStackTrace();
                // fill error message in errorMessageBean
                BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
                errorMessageBean.setMessageType(BMessageType.error);
                // Any other failure reports its raw localized message, and both paths forward to
                // "failure".
                errorMessageBean.setErrorMessage(ex.getLocalizedMessage());
                
                // add the error message bean to response and quit
                getResponse().addBean("ErrorMessageBean", errorMessageBean);
                getResponse().setForward("failure");
                return false;
            }
        }

    
    /**
     * This method is called, when a particular parameter is edited in a widget.
     * 
	 * In this whenever the ModulatingControlForAux
     * changes to "off", 
     * ModulatingOutputThresholdForAux should be set to custom value ie, 200.
     * 
     * @param deviceConfigBean -
     *            device config bean.
     * @param warningMap -
     *            hash map of warnings.
     * @param request -
     *            request bean.
     * @throws LocalizableRuntimeException,
     *             InvalidParamException, Exception
     * @Exception - LocalizableRuntimeException, InvalidParamException,
     *            Exception.
     */
  
    
    public void onLoadDuringFieldChange(final BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException, Exception {
        // Passing true turns on change detection, modified tracking and validation in onLoad.
        onLoad(deviceConfigBean,true,warningMap, request);    
    }

    

    public boolean validate(final BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception {

	 
	// Always accepts the value; range errors are raised on step unload instead.
	return true;
    }

    
	

	/**
	 * This method gets invoked when a step in wizard is unloaded. When a step
	 * is unloaded from a wizard all the values set in the bean corresponding to
	 * the step need to be validated.
	 */

	public void validateOnUnload(IUIFwSession session,
			BAscotBean deviceConfigBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		
		BDeviceInfo deviceInfo = null;
		BAscotBean accessoryLoopCopy = null;
		BEngineeringUnitBean eUnitBeanInfo = null;
		
		BAscotBean accessoryBeanCopy = (BAscotBean) session
				.getBean("DeviceConfigBean");

		// The bean passed here is addressed from "Loop1", while the session copy is addressed from
		// "AccessoryLoop".
		BHonFloat valFrmConfigBean = deviceConfigBean
				.getParamAsFloat("Loop1.ControlParameters.ModulatingOutputThresholdForAux");
		
		// A disabled field is neither range-checked nor tracked as modified when the step is
		// unloaded.
		if(valFrmConfigBean.getIsEnabled()){                
		deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");

		// The comparison below works on a copy, so reading from it does not touch the session
		// bean.
		accessoryLoopCopy = (BAscotBean) accessoryBeanCopy.newCopy();

			facets = valFrmConfigBean.getFacets();
		
			eUnitBeanInfo = (BEngineeringUnitBean) session
			.getBean("EngineeringUnitBean");
	
			// A missing "min" or "max" facet falls back to 0, so with neither present any value
			// other than 0 fails the range check.
			float minVal = facets.getf("min", 0);

			float maxVal = facets.getf("max", 0);

			if ((facets.get("units") != null)
					&& (facets.get("units") != BUnit.NULL)) {

				// The bounds are converted from the stored "units" to "DISPLAY_UNIT" at the facet
				// precision, so the value is checked against bounds in display units. No
				// conversion is done when units is absent or BUnit.NULL.
				minVal = (float) UnitsConverterUtility
						.convertTo((BUnit) facets.get("units"),
								(BUnit) facets.get("DISPLAY_UNIT"), facets.geti(
										"precision", 0), minVal);

				maxVal = (float) UnitsConverterUtility
						.convertTo((BUnit) facets.get("units"),
								(BUnit) facets.get("DISPLAY_UNIT"), facets.geti(
										"precision", 0), maxVal);

			}
			facets = valFrmConfigBean.getFacets();
	
			if(facets.get("DISPLAY_UNIT") != null){
				oUnit = (BUnit)facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
	        	 
			}
	                // With precision 0 the bounds in the message are cut to int, for example 4.7
	                // shows as "4". Otherwise the float goes through its string form to a double
	                // before adjustPrecision, which avoids float widening digits such as
	                // 4.699999809.
	                if (valFrmConfigBean.getValue() < minVal) {

				// A unit symbol of "null" means there is no unit to show, so the message receives
				// an empty string as its third argument instead of the symbol.
				if (!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new LocalizableRuntimeException(
							"error",
							"ControlParameters.ModulatingOutputThresholdForAux.NotWithinRange",
							new Object[] {
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) minVal).toString()
											: (new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	new Double(
																			new Float(
																					minVal)
																					.toString())
																			.doubleValue(),
																	facets
																			.geti(
																					"precision",
																					0)))
													.toString()),
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) maxVal).toString()
											: (new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	new Double(
																			new Float(
																					maxVal)
																					.toString())
																			.doubleValue(),
																	facets
																			.geti(
																					"precision",
																					0)))
													.toString()),
									oUnit.getSymbol() });
				else {

					throw new LocalizableRuntimeException(
							"error",
							"ControlParameters.ModulatingOutputThresholdForAux.NotWithinRange",
							new Object[] {
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) minVal).toString()
											: (new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	new Double(
																			new Float(
																					minVal)
																					.toString())
																			.doubleValue(),
																	facets
																			.geti(
																					"precision",
																					0)))
													.toString()),
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) maxVal).toString()
											: (new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	new Double(
																			new Float(
																					maxVal)
																					.toString())
																			.doubleValue(),
																	facets
																			.geti(
																					"precision",
																					0)))
													.toString()),
									"" });
				}
			}
			
			// The same message and arguments as the lower-bound case are used, so the user always
			// sees the full allowed range.
			if (valFrmConfigBean.getValue() > maxVal) {

				if (!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new LocalizableRuntimeException(
							"error",
							"ControlParameters.ModulatingOutputThresholdForAux.NotWithinRange",
							new Object[] {
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) minVal).toString()
											: (new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	new Double(
																			new Float(
																					minVal)
																					.toString())
																			.doubleValue(),
																	facets
																			.geti(
																					"precision",
																					0)))
													.toString()),
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) maxVal).toString()
											: (new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	new Double(
																			new Float(
																					maxVal)
																					.toString())
																			.doubleValue(),
																	facets
																			.geti(
																					"precision",
																					0)))
													.toString()),
									oUnit.getSymbol() });
				else {

					throw new LocalizableRuntimeException(
							"error",
							"ControlParameters.ModulatingOutputThresholdForAux.NotWithinRange",
							new Object[] {
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) minVal).toString()
											: (new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	new Double(
																			new Float(
																					minVal)
																					.toString())
																			.doubleValue(),
																	facets
																			.geti(
																					"precision",
																					0)))
													.toString()),
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) maxVal).toString()
											: (new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	new Double(
																			new Float(
																					maxVal)
																					.toString())
																			.doubleValue(),
																	facets
																			.geti(
																					"precision",
																					0)))
													.toString()),
									"" });
				}
			}
			
		BHonFloat accBeanVal = (BHonFloat) accessoryLoopCopy.getParam("AccessoryLoop.Loop1.ControlParameters.ModulatingOutputThresholdForAux");
		// The loop bean passed in is compared with a copy of the session DeviceConfigBean. A
		// different units reference or a different value records this parameter as modified. This
		// runs only after the range checks above have passed.
		if(accBeanVal.getFacets().get("units")!=valFrmConfigBean.getFacets().get("units") || valFrmConfigBean.getValue()!=accBeanVal.getValue()){
			BAscotBean actualLoopBean = (BAscotBean) accessoryLoopCopy
					.getParam("AccessoryLoop.Loop1.ControlParameters");

			String temp = actualLoopBean.getBeanRef();

			if (temp != null) {

				String beanRef = temp
						.concat("_ModulatingOutputThresholdForAux");

				BModifiedParamsBean fileInfoBean = null;

				fileInfoBean = (BModifiedParamsBean) session
						.getBean("ModifiedParamsInfo");

				if (fileInfoBean != null) {
					LOG.trace(new StringBuffer("bean ref   ")
							.append(beanRef).toString());
					fileInfoBean.addModifiedParam(beanRef);
				}

			}
		}
		}
	}
	

  private final void initFields(){
	  
      // The fields start with defaults, so unit and symbol are never null before the first facet
      // is read.
      facets = BFacets.DEFAULT;
      oUnit = BUnit.DEFAULT;
      symbol = "";
      
  }

/**
 * Fields are initialised after super() so that a freshly built validator already has usable unit
 * defaults.
 */
public ModulatingOutputThresholdForAuxRules() {
	super();			  
	initFields();
}




}
