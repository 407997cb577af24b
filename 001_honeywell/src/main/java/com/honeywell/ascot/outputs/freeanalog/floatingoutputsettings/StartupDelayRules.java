/*
 * Manages the free analog floating-output startup delay parameter. It enables the field only when
 * the output assignment tag is FreeFloat, keeps it visible, mirrors it into the request's Outputs
 * bean, and records changes in the session's modified-parameter list. Field changes go through
 * onLoadDuringFieldChange into onLoad; with fromValidator true, that detects unit, value, enable
 * or visibility changes, records the change key built from the free analog bean reference, and
 * then calls the three-argument validate. Edits arrive through the no-argument validate, which
 * applies the request's ChangedBean to the device configuration and reports any exception as an
 * error message bean with a failure forward. validateOnUnload checks an enabled value against the
 * facet limits, throwing a localizable range error, and records a change if the value or units
 * differ from the session's configuration. The facets, oUnit and symbol fields are shared state
 * that each load path overwrites.
 */
package com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings;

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
 * This class is used for Output Freeanalog Floating Output Settings Start up
 * Delay Rules
 * 
 * 
 * 
 */
public class StartupDelayRules extends AscotValidator {

// ############### fields ###############
    BFacets facets;
    /**
     * Display unit taken from the parameter's DISPLAY_UNIT facet; it keeps whatever an earlier
     * call stored when that facet is absent.
     */
    BUnit oUnit;
    /**
     * Unit name of oUnit, refreshed only at the same moments oUnit is reassigned.
     */
    String symbol;
// ############### field initializer ###############

    private final void initFields() {
        // Resets the shared fields to defaults so a new instance holds no unit until a load path
        // reads the parameter's facets.
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }
    
    /**
     * Wizard-load entry point: it passes no request, so only the enable and visibility flags are
     * recomputed; Outputs is not touched and no change is recorded.
     */
    public void enableDisableWidget(BAscotBean deviceConfigBean)
    	   throws LocalizableRuntimeException,InvalidParamException, Exception { 
    	   onLoadForWizardLoad(deviceConfigBean, false, null); 
    	}

    /**
     * This method is called when any field in Free Output is changed This
     * method sets Start up Delay range
     * 
     * @param deviceConfigBean
     * @param bWarningMap
     * @param request
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    private final void onLoad(BAscotBean deviceConfigBean,boolean fromValidator, BWarningMap bWarningMap,IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException, Exception {
        // Stays null unless the request carries an Outputs bean; further down, isStepModified is
        // set only while it is still null.
        BAscotBean out = null;
        Object enumRng = null;
        BHonFloat freeAnalogFloatingDelay = null;
        // _________________________________________________________
        BHonFloat paramValueDelay = deviceConfigBean.getParamAsFloat("Outputs.FreeAnalog.FloatingOutputSettings.StartupDelay");
        
        // get the freeanalog floating delay value from output bean.
        if (request != null && request.getBean("Outputs") != null) {
	        // Reads the delay held in Outputs before the parameter copy below overwrites it, so
	        // the Outputs value can be restored afterwards.
	        out = (BAscotBean) request.getBean("Outputs");
	        freeAnalogFloatingDelay =out.getParamAsFloat("FreeAnalog.FloatingOutputSettings.StartupDelay");
        }
        // ______________________________________________________________
        facets = paramValueDelay.getFacets();
        // Refreshes the unit and symbol only when a DISPLAY_UNIT facet is present; otherwise the
        // values from a previous call remain.
        if (facets.get("DISPLAY_UNIT") != null) {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }        
        boolean initializeSequenceValueWithFloatingOutputDelayValue = false;
        BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
        
        boolean fieldChanged = false;
        boolean isReadOnly = false;
        boolean isEditable = false;

        // Snapshot of units, value, enabled and visible taken before the flags are recomputed,
        // used afterwards to decide whether the field counts as changed.
        BUnit oldUnit = (BUnit) paramValueDelay.getFacets().get("units");
        float oldMin = 0;
        float initVal = paramValueDelay.getValue();
        boolean oldEnabled = paramValueDelay.getIsEnabled();
        boolean oldVisible = paramValueDelay.getIsVisible();

        
     // the field is enabled only for free float output
    	if (deviceConfigBean.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment").getValue().getTag().equalsIgnoreCase("FreeFloat"))
    	{
    		// The tag comparison ignores case, so FreeFloat in any letter case enables the field
    		// and every other tag disables it.
    		paramValueDelay.setIsEnabled(true);
    	}
    	else { paramValueDelay.setIsEnabled(false); }

        // making visible for all values
        paramValueDelay.setIsVisible(true);
                
        if (request != null && request.getBean("Outputs") != null) {            
        	out = (BAscotBean) request.getBean("Outputs");
            // Outputs receives a fresh copy of the configuration parameter with its facets and
            // flags; the following step puts back the value read from Outputs earlier, so only
            // flags and facets come from the configuration.
            out.setParam("FreeAnalog.FloatingOutputSettings.StartupDelay",paramValueDelay.newCopy());
            // The local flag is initialised to false and never reassigned, so the value restore
            // runs whenever Outputs exists.
            if(!initializeSequenceValueWithFloatingOutputDelayValue)
            {
	            ((BHonFloat) out.getParam("FreeAnalog.FloatingOutputSettings.StartupDelay")).setValue(freeAnalogFloatingDelay.getValue());
            }
        }
        if (fromValidator) {

        	// A change counts when the units object differs by reference, when the value differs
        	// while the field is enabled, when the field has just become enabled, or when it has
        	// just become visible. For example, enabled going from true to false alone does not
        	// count.
        	if (((BUnit) paramValueDelay.getFacets().get("units")) != oldUnit
                  || (initVal != paramValueDelay.getValue() && paramValueDelay.getIsEnabled())
                  ||(oldEnabled != paramValueDelay.getIsEnabled() && paramValueDelay.getIsEnabled())
                  ||(oldVisible != paramValueDelay.getIsVisible() && paramValueDelay.getIsVisible())) 
            {
            	LOG.trace(new StringBuffer("fieldName FloatingOutputSettings.StartupDelay ").append("initVal ").append(initVal).append(" newVal ").append(paramValueDelay.getValue()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(paramValueDelay.getIsEnabled()).toString());
                fieldChanged = true;
            }

            if (fieldChanged) {

                // The key is the free analog bean reference followed by
                // _FloatingOutputSettings.StartupDelay; when the reference is null, nothing is
                // recorded.
                String assetBoundBeanRef = ((BAscotBean) deviceConfigBean.getParam("Outputs.FreeAnalog")).getBeanRef();
                if (assetBoundBeanRef != null) {

                    String key = new StringBuffer(assetBoundBeanRef).append("_FloatingOutputSettings.StartupDelay").toString();
                    BModifiedParamsBean modifiedParams = null;
                    if (request != null)
                      modifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                    
                    if (modifiedParams != null)
                    {
                    	LOG.trace(new StringBuffer("bean ref   ").append(key).toString ());
                        modifiedParams.addModifiedParam(key);
                    }
                }
                
              //set Outputs.isStepModified
                if((out ==null) && (paramValueDelay.getIsEnabled())) {
                  // Marks Outputs.isStepModified true only when no Outputs bean came with the
                  // request and the field is enabled; an InvalidParamException from setParam is
                  // swallowed.
                  BHonBoolean tempBool = new BHonBoolean();
                  tempBool.setValue(true);
                  try {
                        deviceConfigBean.setParam("Outputs.isStepModified", tempBool);
                    } catch (InvalidParamException e) { }
                }                
            }
            
            // Runs on every validator-path call, whether or not a change was found, and its
            // boolean result is discarded.
            validate(deviceConfigBean, bWarningMap, request);
        }
    }
    
    /**
     * This method is called when in case of Wizard load
     * 
     * @param deviceConfigBean
     * @param bWarningMap
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBean,boolean fromValidator, BWarningMap bWarningMap)throws LocalizableRuntimeException, InvalidParamException, Exception {
        // Applies the same enable and visibility rules as onLoad, but does no Outputs mirroring
        // and no change tracking.
        BHonFloat paramValueDelay = deviceConfigBean.getParamAsFloat("Outputs.FreeAnalog.FloatingOutputSettings.StartupDelay");
        facets = paramValueDelay.getFacets();
        if (facets.get("DISPLAY_UNIT") != null) {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
     // the field is enabled only for free float output
    	if (deviceConfigBean.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment").getValue().getTag().equalsIgnoreCase("FreeFloat"))
    	{
    		paramValueDelay.setIsEnabled(true);
    	}
    	else { paramValueDelay.setIsEnabled(false); }

        // making visible for all values
    	paramValueDelay.setIsVisible(true);   	
    }
        
    /**
     * Validator entry for a field edit: it takes the edited value from the request's ChangedBean
     * and stores it in the session's DeviceConfigBean before validating.
     */
    public boolean validate() {
        try{
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceConfigBean =(BAscotBean)session.getBean("DeviceConfigBean");
            BWarningMap bWarningMap = (BWarningMap) session.getBean("warningMap");
            BHonFloat changedValueOfStartupDelay = (BHonFloat)request.getBean("ChangedBean");
            // Stores the request's bean object itself in the configuration, while Outputs further
            // down receives a copy of it.
            deviceConfigBean.setParam("Outputs.FreeAnalog.FloatingOutputSettings.StartupDelay", changedValueOfStartupDelay);
            boolean status = validate(deviceConfigBean,bWarningMap,request);
            // set modified parameter list (for writeSetoint/applyConfigg) for the changed bean
            BAscotBean out = (BAscotBean)request.getBean("Outputs");
            // Unlike onLoad, the change key is recorded on every call here, even when the new
            // value equals the old one.
            String assetBoundBeanRef = ((BAscotBean) deviceConfigBean.getParam("Outputs.FreeAnalog")).getBeanRef();
            if (assetBoundBeanRef != null) {
              String key = new StringBuffer(assetBoundBeanRef).append("_FloatingOutputSettings.StartupDelay").toString();
                BModifiedParamsBean modifiedParams = null;
                if (request != null)
                  modifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                
                if (modifiedParams != null)
                {
                	LOG.trace(new StringBuffer("bean ref   ").append(key).toString ());
                    modifiedParams.addModifiedParam(key);
                }
            }// if (assetBoundBeanRef != null)
            // Outputs is updated and added to the response only when the request carried it.
            if(out !=null){
            	out.setParam("FreeAnalog.FloatingOutputSettings.StartupDelay", changedValueOfStartupDelay.newCopy()); 
            	getResponse().addBean("Outputs", out);
            }
            
            // Returns the three-argument validate result; false comes only from the exception
            // paths.
            return status;
        }catch (LocalizableRuntimeException licEx) {
            // A localizable error is reported by its lexicon key, and the response is forwarded to
            // failure before the method falls through to return false.
            BAxWzMessageBean axWzMessageBean = new BAxWzMessageBean();
            axWzMessageBean.setMessageType(BMessageType.error);
            axWzMessageBean.setErrorMessage(licEx.getLexiconKey());
            getResponse().addBean("ErrorMessageBean",axWzMessageBean);
            getResponse().setForward("failure");
        }catch(Exception ex){
            // Any other exception is reported by its localized message and also forwards to
            // failure, so the caller sees false.
            LOG.trace("In the CATCH of validate");
            ex.printStackTrace();
            BAxWzMessageBean axWzMessageBean = new BAxWzMessageBean();
            axWzMessageBean.setMessageType(BMessageType.error);
            axWzMessageBean.setErrorMessage(ex.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean",axWzMessageBean);
            getResponse().setForward("failure");
        }
        return false;
    }

    /**
     * Public hook for field changes: it runs onLoad with fromValidator true, which enables change
     * tracking and the final validate call.
     */
    public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,BWarningMap bWarningMap,IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException, Exception { 
        onLoad(deviceConfigBean,true, bWarningMap, request);
    }

    /**
     * Startup delay validation; always passes
     */
    public boolean validate(BAscotBean deviceConfigBean, BWarningMap bWarningMap,IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException, Exception {
        // Accepts every value; range checking happens only in validateOnUnload.
        return true;
    }

    /**
     * This method is called while switching from 1 screen to an other
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean)throws LocalizableRuntimeException, InvalidParamException, Exception {
        // targetBean is the session configuration, read with paths that start at Outputs, while
        // the argument deviceConfigBean is read with a path that starts at FreeAnalog.
        BAscotBean targetBean = (BAscotBean) session.getBean("DeviceConfigBean");
        BHonFloat paramValueDelay = deviceConfigBean.getParamAsFloat("FreeAnalog.FloatingOutputSettings.StartupDelay");
        // Range checks and change tracking run only for an enabled delay, so a disabled delay
        // passes without any check.
        if (paramValueDelay.getIsEnabled()) {

            BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            BAscotBean targetBeanForCopy = (BAscotBean)targetBean.newCopy();
            facets = paramValueDelay.getFacets();
            BEngineeringUnitBean bEngineeringUnitBean =(BEngineeringUnitBean)  session.getBean("EngineeringUnitBean");
            // Missing min or max facets default to 0; with neither facet present, only a value of
            // exactly 0 passes both checks.
            float minValue = facets.getf("min", 0);
            float maxValue = facets.getf("max", 0);

            // Converts both limits from the units facet to DISPLAY_UNIT with the precision facet;
            // when units is absent or BUnit.NULL, the raw facet limits are used.
            if (facets.get("units") != null && facets.get("units") != BUnit.NULL) {

                minValue = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"),(BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0),minValue);

                maxValue = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"),(BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0),maxValue);
            }

            // Refreshes the shared unit and symbol from the same facets before the range messages
            // are built.
            facets = paramValueDelay.getFacets();
            if (facets.get("DISPLAY_UNIT") != null) {
                oUnit = (BUnit) facets.get("DISPLAY_UNIT");
                symbol = oUnit.getUnitName();
            }
            //Check if the value entered by the user is within the defined limits
            if (paramValueDelay.getValue() < minValue) {

                // The message arguments are min, max and an output label. With precision 0, each
                // limit is truncated to an integer (9.7 gives 9). Otherwise it goes from float to
                // string to double, which keeps the short decimal form (0.1f stays 0.1), and is
                // then rounded by adjustPrecision.
                throw new LocalizableRuntimeException("error",
                        "Outputs.StartupDelay.NotWithinRange", new Object[] {
                             facets.geti("precision", 0) == 0 ? new Integer(
                                     (int) minValue).toString() : (new Double(
                                     UnitsConverterUtility
                                             .adjustPrecision(
                                                     Double
                                                             .parseDouble(Float
                                                                     .toString(minValue)),
                                                     facets.geti("precision", 0))))
                                     .toString(),
                             facets.geti("precision", 0) == 0 ? new Integer(
                                     (int) maxValue).toString() : (new Double(
                                     UnitsConverterUtility
                                             .adjustPrecision(
                                                     Double
                                                             .parseDouble(Float
                                                                     .toString(maxValue)),
                                                     facets.geti("precision", 0))))
                                     .toString(),
                            "Free Analog Output"
                });

            }
            //Check if the value entered by the user is within the defined limits
            if (paramValueDelay.getValue() > maxValue) {

                // Builds the same message as the lower-bound case; a value equal to max passes,
                // because only a strictly greater value throws.
                throw new LocalizableRuntimeException("error",
                        "Outputs.StartupDelay.NotWithinRange", new Object[] {
                             facets.geti("precision", 0) == 0 ? new Integer(
                                     (int) minValue).toString() : (new Double(
                                     UnitsConverterUtility
                                             .adjustPrecision(
                                                     Double
                                                             .parseDouble(Float
                                                                     .toString(minValue)),
                                                     facets.geti("precision", 0))))
                                     .toString(),
                             facets.geti("precision", 0) == 0 ? new Integer(
                                     (int) maxValue).toString() : (new Double(
                                     UnitsConverterUtility
                                             .adjustPrecision(
                                                     Double
                                                             .parseDouble(Float
                                                                     .toString(maxValue)),
                                                     facets.geti("precision", 0))))
                                     .toString(),
                            "Free Analog Output"
                });

            }
            if (paramValueDelay.getValue() < minValue) {

                throw new LocalizableRuntimeException("error",
                        "Outputs.StartupDelay.NotWithinRange", new Object[] {
                             facets.geti("precision", 0) == 0 ? new Integer(
                                     (int) minValue).toString() : (new Double(
                                     UnitsConverterUtility
                                             .adjustPrecision(
                                                     Double
                                                             .parseDouble(Float
                                                                     .toString(minValue)),
                                                     facets.geti("precision", 0))))
                                     .toString(),
                             facets.geti("precision", 0) == 0 ? new Integer(
                                     (int) maxValue).toString() : (new Double(
                                     UnitsConverterUtility
                                             .adjustPrecision(
                                                     Double
                                                             .parseDouble(Float
                                                                     .toString(maxValue)),
                                                     facets.geti("precision", 0))))
                                     .toString(),
                            "Free Analog Output"
                });

            }
            //Check if the value entered by the user is within the defined limits
            if (paramValueDelay.getValue() > maxValue) {

                throw new LocalizableRuntimeException("error",
                        "Outputs.StartupDelay.NotWithinRange", new Object[] {
                             facets.geti("precision", 0) == 0 ? new Integer(
                                     (int) minValue).toString() : (new Double(
                                     UnitsConverterUtility
                                             .adjustPrecision(
                                                     Double
                                                             .parseDouble(Float
                                                                     .toString(minValue)),
                                                     facets.geti("precision", 0))))
                                     .toString(),
                             facets.geti("precision", 0) == 0 ? new Integer(
                                     (int) maxValue).toString() : (new Double(
                                     UnitsConverterUtility
                                             .adjustPrecision(
                                                     Double
                                                             .parseDouble(Float
                                                                     .toString(maxValue)),
                                                     facets.geti("precision", 0))))
                                     .toString(),
                            "Free Analog Output"
                });

            }
            
            // The session configuration's copy is the reference point for deciding whether the
            // checked value is a real change.
            BHonFloat targetBeanFreeFloatingDelay = (BHonFloat) targetBean.getParam("Outputs.FreeAnalog.FloatingOutputSettings.StartupDelay");
            if ((((BUnit) targetBeanFreeFloatingDelay.getFacets().get("units"))!= ((BUnit) paramValueDelay.getFacets().get("units"))||
                 paramValueDelay.getValue() != targetBeanFreeFloatingDelay.getValue())){
                             // set modified parameter list (for writeSetoint/applyConfigg) for the changed bean
                             String assetBoundBeanRef = ((BAscotBean) targetBean.getParam("Outputs.FreeAnalog")).getBeanRef();
                             // The change is recorded when the units differ by reference or the
                             // values differ; the enabled check above already limits this to
                             // enabled fields.
                             if (assetBoundBeanRef != null) {
                                 String key = new StringBuffer(assetBoundBeanRef).append("_FloatingOutputSettings.StartupDelay").toString();
                                 BModifiedParamsBean modifiedParams = null;
                                 // The modified-parameter list comes straight from the session,
                                 // since this path has no request.
                                 modifiedParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
                                 if (modifiedParams != null)
                                 {
                                	 LOG.trace(new StringBuffer("bean ref   ").append(key).toString ());
                                     modifiedParams.addModifiedParam(key);
                                 }
                             }// if (assetBoundBeanRef != null)
                         }
        

            
            
        }

    }

    /**
     * Resets the shared unit fields so each instance starts from defaults.
     */
    public StartupDelayRules() {
        // reset fields
        initFields();
    }
}

/**############ End of file StartupDelayRules.java ############**/
