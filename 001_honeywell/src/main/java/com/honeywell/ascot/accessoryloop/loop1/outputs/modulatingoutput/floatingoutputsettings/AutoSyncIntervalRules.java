/*
 * Applies the rules for the auto sync interval integer parameter in the floating output settings
 * of accessory loop 1's modulating output. On load, the parameter is enabled only when the output
 * assignment tag is FloatingControl, and it is made visible in every case. The field-change load
 * also copies the parameter into an AccessoryLoop request bean, works out whether the field
 * changed and records it in the session's ModifiedParamsInfo. validate() stores the edited value
 * from the request into the session's device configuration and mirrors it back, turning any
 * exception into an error message bean and a failure forward. validateOnUnload checks the value
 * against the MIN and MAX facets, converted to the display unit, and throws a localized range
 * error when the value falls outside them.
 */
package com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings;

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

/**
 * <p> It provides the validation for Auto Sync Interval. 
 */
public class AutoSyncIntervalRules extends AscotValidator 
{    
    /**
     * Facets of the parameter last read; the constructor sets them to BFacets.DEFAULT and the load
     * and unload methods overwrite them before use.
     */
    BFacets facets ;
    /**
     * Display unit taken from the DISPLAY_UNIT facet; when that facet is absent it keeps its
     * earlier value, which starts as BUnit.DEFAULT, and validateOnUnload reads its symbol for
     * range errors.
     */
    BUnit oUnit ;
    String symbol ;
    
   /*
    * (non-Javadoc)
    * @see com.honeywell.ascot.validator.AscotValidator#enableDisableWidget(com.honeywell.ascot.beans.BAscotBean)
    */
   public void enableDisableWidget(BAscotBean deviceDataBean)
           throws LocalizableRuntimeException, InvalidParamException, Exception
   {
       // Updates the widget state only: the wizard-load rules run with no validation, warning map
       // or request, so nothing is copied into request beans or marked as modified.
       onLoadForWizardLoad(deviceDataBean, false, null);
   }   
   
/**
 * This function enables/disables the Auto Sync Interval depending on the output assignment.  
 * @param deviceDataBean
 * @param runValidation
 * @param warningMap
 * @param request
 * @throws LocalizableRuntimeException
 * @throws InvalidParamException
 * @throws Exception
 */
private  final void onLoad(BAscotBean deviceDataBean, boolean runValidation, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean h7999NConfigBean = null;
        BHonInteger modifiedValHonInteger = null;
        // Full path from the device root; the AccessoryLoop request bean holds the same parameter
        // under the path without the AccessoryLoop prefix.
        BHonInteger s = deviceDataBean.getParamAsInteger("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncInterval");
        if(request!=null && request.getBean("AccessoryLoop")!=null)
        {
            h7999NConfigBean = (BAscotBean)request.getBean("AccessoryLoop");
            // Captures the request bean's own value before the copy further down overwrites it, so
            // that value can be written back afterwards.
            modifiedValHonInteger = h7999NConfigBean.getParamAsInteger("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncInterval");
        }
        
        
        // When DISPLAY_UNIT is missing, oUnit and symbol keep whatever an earlier call left in
        // them.
        facets = s.getFacets();
        if(facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT"); 
            symbol = oUnit.getUnitName();
        }
        boolean validate = false;
            BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        // Unit, value, enabled and visible state are recorded before the rules run and compared
        // after them to decide whether the field counts as changed.
        BUnit siDisplayUnit = (BUnit) s.getFacets().get(BFacets.UNITS);   
        int value = s.getValue() ;
        boolean oldEnabled = s.getIsEnabled();
        boolean oldVisible = s.getIsVisible();
        // The enum tag is compared case-insensitively; any tag other than FloatingControl disables
        // the field, and visibility is forced on afterwards either way.
        if (deviceDataBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingControl")){
            s.setIsEnabled(true);
            
        } 
        else{
            s.setIsEnabled(false);
        } 
    
        s.setIsVisible(true);

        // Copy the parameter into the accessory loop bean and keep its previous value
        if(request!=null && request.getBean("AccessoryLoop")!=null)
        {
            h7999NConfigBean = (BAscotBean)request.getBean("AccessoryLoop");
            // The copy brings over the new enabled and visible flags; validate is still false at
            // this point, so the earlier request value is always written back, leaving the request
            // bean with its own value but the new flags.
            h7999NConfigBean.setParam("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncInterval", s.newCopy());
            if(!validate)
            {
                ((BHonInteger)h7999NConfigBean.getParam("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncInterval")).setValue(modifiedValHonInteger.getValue());
            }
        }
        
        // Without runValidation only the flags and the request-bean copy change; the modified list
        // and step flag are left untouched.
        if(runValidation){            
            BUnit unit = (BUnit) s.getFacets().get(BFacets.UNITS);   
            // && binds tighter than ||, so the field counts as changed when the unit object
            // differs (a reference comparison), when the value changed while enabled, when it went
            // from disabled to enabled, or when it went from hidden to visible. For example,
            // oldEnabled false and now enabled marks it changed, while going from enabled to
            // disabled does not.
            if (unit != siDisplayUnit || (value != s.getValue() && (s.getIsEnabled())) || oldEnabled != s.getIsEnabled() && (s.getIsEnabled()) || oldVisible != s.getIsVisible() && (s.getIsVisible())) {
                LOG.trace("fieldName " + "ModulatingOutput.FloatingOutputSettings"
                            + ".AutoSyncInterval"
                            + " initVal " + value
                            + " newVal " + s.getValue()
                            + " oldEnabled " + oldEnabled
                            + " newEnabled: " + s.getIsEnabled());
                validate = true;
            }            
           if(validate){
                 // getBeanRef of the Outputs bean gives the tree prefix; a prefix P yields the key
                 // P_ModulatingOutput.FloatingOutputSettings.AutoSyncInterval. With a null prefix
                 // no key is recorded.
                 String treeFqn =((BAscotBean) deviceDataBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
            
            if(treeFqn!=null)
            {
                String td = treeFqn+"_"+"ModulatingOutput"+".FloatingOutputSettings"+".AutoSyncInterval";
                BModifiedParamsBean modifiedParamsInfo = null;                 
                if(request!=null)               
                {
                    modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                }
                // The key is added only when the session holds a ModifiedParamsInfo bean.
                if(modifiedParamsInfo !=null)
                {
                    LOG.trace("bean ref   " + td);
                    modifiedParamsInfo.addModifiedParam(td);
                }
                
            }
            // Mark the step as modified
            if(h7999NConfigBean==null && s.getIsEnabled()){
                // Reached only when no AccessoryLoop request bean was found and the field is
                // enabled; it sets AccessoryLoop.isStepModified to true, and an
                // InvalidParamException from setParam is swallowed so the load carries on.
                BHonBoolean bFalse = new BHonBoolean();
                bFalse.setValue(true);
                
                try{
                      deviceDataBean.setParam("AccessoryLoop.isStepModified", bFalse);
                }catch(InvalidParamException ipe){ }
            }
           }
            // Called on every validating load, whether or not the field changed.
            this.validate(deviceDataBean, warningMap, request) ;
        }
        return;
        
    } 
    
    /**
     * This function enables/disables the Auto Sync Interval depending on the output assignment.  
     * @param deviceDataBean
     * @param runValidation
     * @param warningMap
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    private  final void onLoadForWizardLoad(BAscotBean deviceDataBean, boolean runValidation, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
        // Same enable and visibility rules as onLoad, but with no request beans, change detection
        // or modified tracking.
        BHonInteger s = deviceDataBean.getParamAsInteger("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncInterval");
        facets = s.getFacets();
        if(facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT"); 
            symbol = oUnit.getUnitName();
        }   
        if (deviceDataBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingControl")) {
            s.setIsEnabled(true);            
        }
        else{
            s.setIsEnabled(false);   
        } 
        s.setIsVisible(true);
    }
    
    /**
     * Stores the changed value, records it as modified and returns the validation result
     */
    public boolean validate() 
    {
         // Reads DeviceConfigBean and warningMap from the session and ChangedBean, the edited
         // parameter, from the request. It stores the edited value into the device config, then
         // records the field as modified and mirrors a copy into the AccessoryLoop request bean.
         try {
                 IUIFwRequest request = this.getRequest();
                 IUIFwSession session = request.getSession();
             
                 BAscotBean h7999DeviceDataBean= (BAscotBean) session.getBean("DeviceConfigBean");
                 BWarningMap warning = (BWarningMap)session.getBean("warningMap");  
                 BHonInteger modifiedValHonInteger = (BHonInteger)request.getBean("ChangedBean");
                 // The edited bean is stored as given; the AccessoryLoop request bean later
                 // receives newCopy() of the same value.
                 h7999DeviceDataBean.setParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncInterval", modifiedValHonInteger);
                 
                 boolean validate = false ;
                 
                 // Delegates to the three-argument overload, which returns true, so this method
                 // returns true unless an exception is thrown.
                 validate = this.validate(h7999DeviceDataBean, warning, request) ;
                 String  fieldName = "";                 
                 String attributeAccessoryBeanPath = "AccessoryLoop";                   
                 BAscotBean h7999NConfigBean  =(BAscotBean)request.getBean(attributeAccessoryBeanPath);
    
                       fieldName = "AccessoryLoop.Loop1.Outputs";
                       // Builds the same tree-prefixed key as the field-change load, so both paths
                       // record an identical entry for this field.
                       String treeFqn =((BAscotBean) h7999DeviceDataBean.getParam(fieldName)).getBeanRef();
                       if(treeFqn!=null)
                       {
                           fieldName = "ModulatingOutput"+".FloatingOutputSettings"+".AutoSyncInterval";
                           fieldName = treeFqn+"_"+fieldName;
                           BModifiedParamsBean modifiedParamsInfo = null;
                   
                           if(request!=null)
                           {
                               modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                           }
                           if(modifiedParamsInfo !=null)
                           {
                               LOG.trace("bean ref   " + fieldName);
                               modifiedParamsInfo.addModifiedParam(fieldName);
                           }
                           
                       }
            
                      // The change is mirrored only when the request carries an AccessoryLoop
                      // bean, which is then added to the response under the same name.
                      if(h7999NConfigBean!=null){
                           h7999NConfigBean.setParam("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncInterval", modifiedValHonInteger.newCopy());
                           this.getResponse().addBean(attributeAccessoryBeanPath, h7999NConfigBean);
                       }
                 return validate ;
         }
         catch(LocalizableRuntimeException excp)
         {
             // Localized errors are reported by their lexicon key and other exceptions by their
             // localized message; both add an ErrorMessageBean, forward to failure and return
             // false.
             BAxWzMessageBean errorMsg = new BAxWzMessageBean();
             errorMsg.setMessageType(BMessageType.error);
             errorMsg.setErrorMessage(excp.getLexiconKey());                
             this.getResponse().addBean("ErrorMessageBean",errorMsg);
             this.getResponse().setForward("failure");
             return false;
         }
         catch(Exception e)
         {
             LOG.trace("In the CATCH of validate");
             e.printStackTrace();
             
             BAxWzMessageBean errorMsg = new BAxWzMessageBean();                
             errorMsg.setMessageType(BMessageType.error);
             errorMsg.setErrorMessage(e.getLocalizedMessage());
             this.getResponse().addBean("ErrorMessageBean",errorMsg);
             this.getResponse().setForward("failure");
             return false;
         }
    }
    
    /**
 * Called when load during field change
 * 
 */
public void onLoadDuringFieldChange(BAscotBean deviceDataBean, BWarningMap warningMap,
        IUIFwRequest request) throws LocalizableRuntimeException,
        InvalidParamException, Exception {

        // Field-change entry point: runs the full onLoad with validation turned on.
        onLoad(deviceDataBean, true , warningMap, request) ;
    }

    /**
     * Returns true whatever the input; the range checks are done in validateOnUnload.
     */
    public  boolean validate(BAscotBean h7999DeviceDataBean,
        BWarningMap warningMap, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception {

        return true;
    }
    
/**
 * Range-checks the field when the step is left, but only when the parameter is enabled; a disabled
 * field passes unchecked.
 */
public void validateOnUnload(IUIFwSession session,
        BAscotBean deviceDataBean) throws LocalizableRuntimeException,
        InvalidParamException, Exception {
        
        BAscotBean h7999DeviceDataBean = (BAscotBean) session.getBean("DeviceConfigBean");
        
        BHonInteger s;
        // Relative path: this deviceDataBean is rooted at the accessory loop, unlike the session's
        // DeviceConfigBean, which is read further down with the full path.
        s = deviceDataBean.getParamAsInteger("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncInterval");
        if(s.getIsEnabled()){
            BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
            BAscotBean deviceDataBeanH7999N = (BAscotBean)h7999DeviceDataBean.newCopy();

            facets = s.getFacets();  
            float min = 0 ;
            float max = 0 ;
            
            BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

            // Limits come from the MIN and MAX facets with 0 as the fallback, so a parameter that
            // has neither facet accepts only 0.
            min = facets.getf(BFacets.MIN,0);
            max = facets.getf(BFacets.MAX,0);
            
            // Convert the limits into the display unit
            if(facets.get(BFacets.UNITS)!=null && (facets.get(BFacets.UNITS) != BUnit.NULL)){
                min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get(BFacets.UNITS), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION,0), min);   
                max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get(BFacets.UNITS), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION,0), max);   
            }   
            facets = s.getFacets();          
            if(facets.get("DISPLAY_UNIT")!= null ){
                oUnit = (BUnit) facets.get("DISPLAY_UNIT"); 
                symbol = oUnit.getUnitName();
            }
            // A value below min throws NotWithinRange with min, max and the unit symbol as
            // arguments. Each limit prints as an int when precision is 0 (59.9 prints as 59,
            // because the cast truncates), otherwise as adjustPrecision's result. When the symbol
            // text is "null" in any case, an empty symbol is sent instead.
            if((float)s.getValue()<min){
                 if(!oUnit.getSymbol().equalsIgnoreCase("null")){                        
                 throw new  LocalizableRuntimeException("error","AccessoryLoop.Outputs.AutoSyncInterval.NotWithinRange", new Object[] { ((facets.geti(BFacets.PRECISION, 0)) == 0 ? new Integer(((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti(BFacets.PRECISION, 0)))).toString()), ((facets.geti(BFacets.PRECISION, 0)) == 0 ? new Integer(((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti(BFacets.PRECISION, 0)))).toString()),oUnit.getSymbol()});
                 }
                 else{
                        throw new  LocalizableRuntimeException("error","AccessoryLoop.Outputs.AutoSyncInterval.NotWithinRange", new Object[] { ((facets.geti(BFacets.PRECISION, 0)) == 0 ? new Integer(((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti(BFacets.PRECISION, 0)))).toString()), ((facets.geti(BFacets.PRECISION, 0)) == 0 ? new Integer(((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti(BFacets.PRECISION, 0)))).toString()),""});
                 }
            }
            // Same error for a value above max; for example, with min 10, max 60 and a value of
            // 75, it throws here with the arguments 10, 60 and the symbol.
            if((float)s.getValue()>max){
             if(!oUnit.getSymbol().equalsIgnoreCase("null")){                    
                 throw new  LocalizableRuntimeException("error","AccessoryLoop.Outputs.AutoSyncInterval.NotWithinRange", new Object[] { ((facets.geti(BFacets.PRECISION, 0)) == 0 ? new Integer(((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti(BFacets.PRECISION, 0)))).toString()), ((facets.geti(BFacets.PRECISION, 0)) == 0 ? new Integer(((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti(BFacets.PRECISION, 0)))).toString()),oUnit.getSymbol()});
             }
             else{
                    throw new  LocalizableRuntimeException("error","AccessoryLoop.Outputs.AutoSyncInterval.NotWithinRange", new Object[] { ((facets.geti(BFacets.PRECISION, 0)) == 0 ? new Integer(((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti(BFacets.PRECISION, 0)))).toString()), ((facets.geti(BFacets.PRECISION, 0)) == 0 ? new Integer(((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti(BFacets.PRECISION, 0)))).toString()),""});
             }
            }
            if((float)s.getValue()<min){
                if(!oUnit.getSymbol().equalsIgnoreCase("null")){
                     throw new  LocalizableRuntimeException("error","AccessoryLoop.Outputs.AutoSyncInterval.NotWithinRange", new Object[] { ((facets.geti(BFacets.PRECISION, 0)) == 0 ? new Integer(((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti(BFacets.PRECISION, 0)))).toString()), ((facets.geti(BFacets.PRECISION, 0)) == 0 ? new Integer(((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti(BFacets.PRECISION, 0)))).toString()),oUnit.getSymbol()});
                }
                else{
                     throw new  LocalizableRuntimeException("error","AccessoryLoop.Outputs.AutoSyncInterval.NotWithinRange", new Object[] { ((facets.geti(BFacets.PRECISION, 0)) == 0 ? new Integer(((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti(BFacets.PRECISION, 0)))).toString()), ((facets.geti(BFacets.PRECISION, 0)) == 0 ? new Integer(((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti(BFacets.PRECISION, 0)))).toString()),""});
                }
            }
            if((float)s.getValue()>max){
                if(!oUnit.getSymbol().equalsIgnoreCase("null")){
                      throw new  LocalizableRuntimeException("error","AccessoryLoop.Outputs.AutoSyncInterval.NotWithinRange", new Object[] { ((facets.geti(BFacets.PRECISION, 0)) == 0 ? new Integer(((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti(BFacets.PRECISION, 0)))).toString()), ((facets.geti(BFacets.PRECISION, 0)) == 0 ? new Integer(((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti(BFacets.PRECISION, 0)))).toString()),oUnit.getSymbol()});
                }
                else{
                    throw new  LocalizableRuntimeException("error","AccessoryLoop.Outputs.AutoSyncInterval.NotWithinRange", new Object[] { ((facets.geti(BFacets.PRECISION, 0)) == 0 ? new Integer(((int)min)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti(BFacets.PRECISION, 0)))).toString()), ((facets.geti(BFacets.PRECISION, 0)) == 0 ? new Integer(((int)max)).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti(BFacets.PRECISION, 0)))).toString()),""});
                }
            }
         
            // Compares the checked parameter with its counterpart in DeviceConfigBean; a different
            // unit object or a different value records the field under the same tree-prefixed key
            // in ModifiedParamsInfo.
            BHonInteger s1 = (BHonInteger) h7999DeviceDataBean.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncInterval");              
                if(  ((BUnit)s1.getFacets().get(BFacets.UNITS)) != ((BUnit)s.getFacets().get(BFacets.UNITS)) || 
                    s.getValue() != s1.getValue()){
                String treeFqn =((BAscotBean) h7999DeviceDataBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
            
            if(treeFqn!=null)
            {
                String td = treeFqn+"_"+"ModulatingOutput"+".FloatingOutputSettings"+".AutoSyncInterval";
                BModifiedParamsBean modifiedParamsInfo = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");                        
                if(modifiedParamsInfo !=null)
                {
                    LOG.trace("bean ref   " + td);
                    modifiedParamsInfo.addModifiedParam(td);
                }
                
            }
            }
        } 
    }
   
    /**
     * Gives the shared fields default objects, so the display-unit reads have something to work on
     * before any DISPLAY_UNIT facet has been seen.
     */
    private void initializeFields() {
        this.facets = BFacets.DEFAULT;
        this.oUnit = BUnit.DEFAULT;
        this.symbol = ""; 
    }
    /** Default constructor.
     */
    public AutoSyncIntervalRules() {
        super();
        this.initializeFields();
    }
}
