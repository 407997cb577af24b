/*
 * Manages the Loop2 maximum reset sensor value field of a device configuration wizard. On load it
 * forces the field enabled and visible and rebuilds its units from the reset sensor input. On edit
 * it stores the changed value, and on unload it checks the value against the field's min and max
 * facets. The facets, oUnit and symbol fields are shared state: each path overwrites them from the
 * field's current facets before reading them. Changes are recorded by adding the SetPoints bean
 * reference plus "_MaxResetSensorValue" to the session's ModifiedParamsInfo bean, and the
 * request's AccessoryLoop bean receives copies of the field.
 */
package com.honeywell.ascot.accessoryloop.loop2.setpoints;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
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
 * Request, response and LOG come from AscotValidator; getRequest and getResponse are only used by
 * the no-argument validate, which runs in a request context.
 */
public class MaxResetSensorValueRules extends AscotValidator
{
    /**
     * Facets of the field as last read or rebuilt; validateOnUnload reads precision from it when
     * formatting range messages.
     */
    BFacets facets ;
    /**
     * Display unit last found in the field's facets; initFields sets it to BUnit.DEFAULT so
     * validateOnUnload can read a symbol even when the facets carry no DISPLAY_UNIT.
     */
    BUnit oUnit ;
    String symbol ;

    /**
     * Only forces the field enabled and visible and caches its display unit; onLoadForWizardLoad
     * never reads the false and null arguments, so no units are rebuilt and no change is recorded.
     */
    public void enableDisableWidget(BAscotBean deviceConfig)  throws
    LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoadForWizardLoad(deviceConfig,false,null) ;
    }

    /**
     * Applies the reset sensor's native unit and the matching display unit to the field,
     * copies it into the request's AccessoryLoop bean and, when syncing, records changes.
     */
    private  final void onLoad(BAscotBean deviceConfig,boolean syncStatus,BWarningMap warningMap, IUIFwRequest request)
                                              throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean accessoryLoop= null ;
        Object oBean=null;

        BHonFloat MaxResetSensorValueNewLoop2 = null ;
        // The device configuration's field is the one whose units are rebuilt; the request's
        // AccessoryLoop value is read first so it can be restored after the copy below.
        BHonFloat MaxResetSensorValueNewOld = deviceConfig.getParamAsFloat("AccessoryLoop.Loop2.SetPoints.MaxResetSensorValue") ;

        if(request!=null)
        {
           if(request.getBean("AccessoryLoop")!= null)
           {
               accessoryLoop = (BAscotBean)request.getBean("AccessoryLoop");
               MaxResetSensorValueNewLoop2 = accessoryLoop.getParamAsFloat("Loop2.SetPoints.MaxResetSensorValue") ;
           }
        }
        // Captured before the units facets are replaced, so oUnit and symbol hold the display unit
        // the field had on entry.
        this.facets = MaxResetSensorValueNewOld.getFacets() ;
        if(facets.get("DISPLAY_UNIT")!= null)
        {
            this.oUnit = (BUnit)facets.get("DISPLAY_UNIT") ;
            symbol = oUnit.getUnitName() ;
        }
        boolean isStepModified = false ;
        // request is dereferenced here without a null check. The earlier checks on it
        // therefore guard only the AccessoryLoop lookups.
        BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        boolean changed = false ;

        boolean oldIsEnable = false ;
        boolean oldIsVisible =false ;

        // Unit, value, enabled and visible are snapshotted before the forced enable and visible
        // below, so the sync check can compare against the state on entry.
        BUnit oldUnit = (BUnit)MaxResetSensorValueNewOld.getFacets().get("units");
        float oldValue = 0.0F ;
        float newValue = MaxResetSensorValueNewOld.getValue();
        oldIsEnable = MaxResetSensorValueNewOld.getIsEnabled() ;
        oldIsVisible = MaxResetSensorValueNewOld.getIsVisible();
        MaxResetSensorValueNewOld.setIsEnabled(true);
        MaxResetSensorValueNewOld.setIsVisible(true);
        BUnit nativeUnit = null;
        // The units follow the reset sensor input's native unit; BUnit.DEFAULT is used when the
        // input reports none.
        nativeUnit = ((BInputBean)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor")).getNativeUnit("",deviceInfo);
        if(nativeUnit == null)
        {
            nativeUnit = BUnit.DEFAULT ;
        }

        // BFacets.make(base, extra) merges, with the "units" entry overriding any existing one.
        facets = BFacets.make(facets, BFacets.make("units", nativeUnit));
        MaxResetSensorValueNewOld.setFacets(facets);
        BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean");

        // baseUnit is the native unit just merged, so it is non-null here; only a NULL unit takes
        // the else branch and clears the display unit.
        BUnit baseUnit = (BUnit)facets.get("units");
        if (baseUnit!=null && !baseUnit.equals(BUnit.NULL))
        {
            // The display unit is chosen from the base unit and the session's unit conversion
            // type.
            BUnit unit = UnitsConverterUtility.getDisplayUnit(baseUnit,engUnitBean.getUnitConversionType());
            facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", unit));
        }
        else
        {
            facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", BUnit.NULL));
        }
        MaxResetSensorValueNewOld.setFacets(facets);
        if(request!=null)
        {
            if(request.getBean("AccessoryLoop")!= null)
            {
                accessoryLoop = (BAscotBean)request.getBean("AccessoryLoop");
                // A copy is stored so that later changes to the AccessoryLoop bean do not alter
                // the device configuration's field.
                accessoryLoop.setParam("Loop2.SetPoints.MaxResetSensorValue", MaxResetSensorValueNewOld.newCopy()) ;
                if(!isStepModified )
                {
                    // keep the value the AccessoryLoop bean had before the copy
                    ((BHonFloat)accessoryLoop.getParam("Loop2.SetPoints.MaxResetSensorValue")).setValue(MaxResetSensorValueNewLoop2.getValue());
                }
            }
        }
        if(syncStatus)
        {
            BUnit unit1  = (BUnit)MaxResetSensorValueNewOld.getFacets().get("units");
            // && binds tighter than ||, so a change is recorded when the unit object differs by
            // reference, or the value differs while enabled, or enabled or visible flipped to
            // true. For example, a field that entered disabled is now enabled by the forced
            // setIsEnabled(true), so it is marked changed even when value and unit are the same.
            if((oldUnit != unit1) ||((newValue != (MaxResetSensorValueNewOld.getValue()))&& MaxResetSensorValueNewOld.getIsEnabled())
                    || (oldIsEnable != (MaxResetSensorValueNewOld.getIsEnabled())) && MaxResetSensorValueNewOld.getIsEnabled()
                    || (oldIsVisible != (MaxResetSensorValueNewOld.getIsVisible())) && MaxResetSensorValueNewOld.getIsVisible())
            {

                LOG.trace("fieldName MaxResetSensorValue initVal "+newValue +" newVal " +
                        MaxResetSensorValueNewOld.getValue() +
                        " oldEnabled " + oldIsEnable + " newEnabled: " + MaxResetSensorValueNewOld.getIsEnabled());
                changed = true ;
            }

            if(changed)
            {
                // For a SetPoints reference R, the entry added is R_MaxResetSensorValue; a null
                // reference skips recording.
                BAscotBean accessoryLoopNew = (BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop2.SetPoints");
                String beanRef = accessoryLoopNew.getBeanRef();
                if(beanRef!=null)
                {
                    beanRef=beanRef.concat("_MaxResetSensorValue");

                    BModifiedParamsBean  mpBeanNew=null;
                    if (request!=null)
                    {
                        mpBeanNew  =  (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                    }
                    if(mpBeanNew!=null)
                    {
                        LOG.trace("bean ref   " +beanRef);
                        mpBeanNew.addModifiedParam(beanRef);
                    }
                }
                // The isStepModified flag is written only when the request had no AccessoryLoop
                // bean; after the forced enable above, getIsEnabled is true here.
                if((accessoryLoop == null) && MaxResetSensorValueNewOld.getIsEnabled())
                {
                    BHonBoolean isStepModifiedBean= new BHonBoolean() ;
                    isStepModifiedBean.setValue(true);
                    try
                    {
                        deviceConfig.setParam("AccessoryLoop.isStepModified",isStepModifiedBean);
                    }
                    catch(InvalidParamException e)
                    {
                        // ignored when the bean has no isStepModified parameter
                    }
                }
            }
            // Validation runs only on the sync path, whether or not a change was found.
            validate(deviceConfig,warningMap,request);
        }
    }

    /**
     * syncStatus and warningMap are not read; this path neither rebuilds units nor records
     * changes.
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfig,   boolean syncStatus,BWarningMap warningMap)
                                              throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BHonFloat MaxResetSensorValueNewOld = deviceConfig.getParamAsFloat("AccessoryLoop.Loop2.SetPoints.MaxResetSensorValue");
        this.facets = MaxResetSensorValueNewOld.getFacets() ;
        if(facets.get("DISPLAY_UNIT")!= null)
        {
            this.oUnit = (BUnit)facets.get("DISPLAY_UNIT") ;
            symbol = oUnit.getUnitName() ;
        }
        MaxResetSensorValueNewOld.setIsEnabled(true);
        MaxResetSensorValueNewOld.setIsVisible(true);
    }


    /**
     * Stores the changed value in the device configuration, marks it as modified
     * and copies it into the request's AccessoryLoop bean.
     *
     * @return result of the validation
     */
    public boolean validate()
    {
        try
        {
            // All inputs come from session and request beans; a missing bean fails in a later cast
            // or call and ends in the generic catch below.
            IUIFwRequest request  = this.getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
            BHonFloat fldChangedInputBean = (BHonFloat)request.getBean("ChangedBean");

            // The edited value replaces the field before validation, so the three-argument
            // validate sees the new value.
            deviceConfig.setParam("AccessoryLoop.Loop2.SetPoints.MaxResetSensorValue",fldChangedInputBean);

            // The result is returned at the end; the modification is recorded and the
            // AccessoryLoop copy updated whether or not validation passed.
            boolean validated = validate(deviceConfig,warningMap,request);
            String beanRef =null;
            BAscotBean  accessoryLoop= null ;
            accessoryLoop =  (BAscotBean)request.getBean("AccessoryLoop");
            BAscotBean accessoryLoopNew = (BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop2.SetPoints");
            beanRef = accessoryLoopNew.getBeanRef();
            if(beanRef!=null)
            {
                beanRef=beanRef.concat("_MaxResetSensorValue");

                BModifiedParamsBean  mpBeanNew=null;
                if (request!=null)
                {
                    mpBeanNew  =  (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                }
                if(mpBeanNew!=null)
                {
                    LOG.trace("bean ref   " +beanRef);
                    mpBeanNew.addModifiedParam(beanRef);
                }
            }
            if(accessoryLoop!=null)
            {
                accessoryLoop.setParam("Loop2.SetPoints.MaxResetSensorValue", fldChangedInputBean.newCopy()) ;
                // Adding AccessoryLoop to the response returns the updated copy to the page.
                getResponse().addBean( "AccessoryLoop",  accessoryLoop);
            }
            return validated;
        }
        catch(LocalizableRuntimeException exception)
        {
            // Localizable errors pass their lexicon key so the message is resolved from the
            // lexicon; other exceptions below pass their localized text. Both forward to "failure"
            // and return false.
            BAxWzMessageBean xMsgBean = new BAxWzMessageBean();
            xMsgBean.setMessageType(BMessageType.error) ;
            xMsgBean.setErrorMessage(exception.getLexiconKey());
            getResponse().addBean("ErrorMessageBean",  xMsgBean);
            getResponse().setForward("failure");
            return false;
        }
        catch(Exception exception)
        {
            LOG.trace("In the CATCH of validate");
            exception.printStackTrace();
            BAxWzMessageBean xMsgBean = new BAxWzMessageBean();
            xMsgBean.setMessageType(BMessageType.error) ;
            xMsgBean.setErrorMessage(exception.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean",  xMsgBean);
            getResponse().setForward("failure");
            return false;
        }
    }

   /**
    * Sync path of the load logic: rebuilds units, records changes and validates.
    */
   public void onLoadDuringFieldChange(BAscotBean deviceConfig,BWarningMap warningMap , IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception {

        onLoad(deviceConfig,true,warningMap,request);
    }

    public boolean validate(BAscotBean deviceConfig,BWarningMap warningMap , IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        boolean valid = true ;

        return valid ;
    }

    /**
     * Checks the edited value against its range before leaving the step and records it as modified
     * when it differs from the session's configuration; an out-of-range value ends the method with
     * a LocalizableRuntimeException.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigCopy)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
        // The path has no AccessoryLoop prefix, unlike the session configuration reads below, so
        // it is relative to the bean passed as the copy.
        BHonFloat newMaxResolutionValueBean = deviceConfigCopy.getParamAsFloat("Loop2.SetPoints.MaxResetSensorValue");
        // A disabled field skips the range check and change recording.
        if(newMaxResolutionValueBean.getIsEnabled())
        {
            float minSensor = 0.0F ;
            float maxSensor = 0.0F ;
            BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
            BAscotBean deviceConfigNew = (BAscotBean)deviceConfig.newCopy();
            facets = newMaxResolutionValueBean.getFacets() ;
            BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
            // Missing min or max facets default to 0, so a field with neither accepts only 0.
            minSensor = facets.getf("min",0.0F) ;
            maxSensor =  facets.getf("max",0.0F) ;
            facets = newMaxResolutionValueBean.getFacets() ;

            if(facets.get("DISPLAY_UNIT")!= null)
            {
                 oUnit = (BUnit)facets.get("DISPLAY_UNIT") ;
                 symbol = oUnit.getUnitName() ;
             }
            // Message arguments are min, max and unit symbol. With precision 0 the bounds are
            // truncated by the int cast, e.g. 10.7 becomes "10"; otherwise the float goes through
            // Float.toString before parseDouble, so 0.1f becomes 0.1 instead of the widened
            // 0.10000000149011612, and is then rounded by adjustPrecision.
            if(newMaxResolutionValueBean.getValue() < minSensor)
            {
                // A symbol equal to "null" in any case is replaced by an empty string in the
                // message.
                if(!oUnit.getSymbol().equalsIgnoreCase("null"))
                 throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.maxResetSensorValue.NotWithinRange",new Object[] {this.facets.geti("precision", 0)==0?(new Integer((int)minSensor)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minSensor)),this.facets.geti("precision",0)))).toString(),this.facets.geti("precision", 0)==0?(new Integer((int)maxSensor)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxSensor)),this.facets.geti("precision",0)))).toString(),oUnit.getSymbol()}) ;
                else
                   throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.maxResetSensorValue.NotWithinRange",new Object[] {this.facets.geti("precision", 0)==0?(new Integer((int)minSensor)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minSensor)),this.facets.geti("precision",0)))).toString(),this.facets.geti("precision", 0)==0?(new Integer((int)maxSensor)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxSensor)),this.facets.geti("precision",0)))).toString(),""}) ;

            }

            if(newMaxResolutionValueBean.getValue() > maxSensor)
            {
                if(!oUnit.getSymbol().equalsIgnoreCase("null"))
                 throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.maxResetSensorValue.NotWithinRange",new Object[] {this.facets.geti("precision", 0)==0?(new Integer((int)minSensor)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minSensor)),this.facets.geti("precision",0)))).toString(),this.facets.geti("precision", 0)==0?(new Integer((int)maxSensor)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxSensor)),this.facets.geti("precision",0)))).toString(),oUnit.getSymbol()}) ;
                 else
                   throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.maxResetSensorValue.NotWithinRange",new Object[] {this.facets.geti("precision", 0)==0?(new Integer((int)minSensor)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minSensor)),this.facets.geti("precision",0)))).toString(),this.facets.geti("precision", 0)==0?(new Integer((int)maxSensor)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxSensor)),this.facets.geti("precision",0)))).toString(),""}) ;

            }
            if(newMaxResolutionValueBean.getValue() < minSensor)
            {
                if(!oUnit.getSymbol().equalsIgnoreCase("null"))
                 throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.maxResetSensorValue.NotWithinRange",new Object[] {this.facets.geti("precision", 0)==0?(new Integer((int)minSensor)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minSensor)),this.facets.geti("precision",0)))).toString(),this.facets.geti("precision", 0)==0?(new Integer((int)maxSensor)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxSensor)),this.facets.geti("precision",0)))).toString(),oUnit.getSymbol()}) ;
                else
                   throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.maxResetSensorValue.NotWithinRange",new Object[] {this.facets.geti("precision", 0)==0?(new Integer((int)minSensor)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minSensor)),this.facets.geti("precision",0)))).toString(),this.facets.geti("precision", 0)==0?(new Integer((int)maxSensor)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxSensor)),this.facets.geti("precision",0)))).toString(),""}) ;

            }

            if(newMaxResolutionValueBean.getValue() > maxSensor)
            {
                if(!oUnit.getSymbol().equalsIgnoreCase("null"))
                 throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.maxResetSensorValue.NotWithinRange",new Object[] {this.facets.geti("precision", 0)==0?(new Integer((int)minSensor)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minSensor)),this.facets.geti("precision",0)))).toString(),this.facets.geti("precision", 0)==0?(new Integer((int)maxSensor)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxSensor)),this.facets.geti("precision",0)))).toString(),oUnit.getSymbol()}) ;
                else
                   throw new LocalizableRuntimeException("error","AccessoryLoop.SetPoints.maxResetSensorValue.NotWithinRange",new Object[] {this.facets.geti("precision", 0)==0?(new Integer((int)minSensor)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minSensor)),this.facets.geti("precision",0)))).toString(),this.facets.geti("precision", 0)==0?(new Integer((int)maxSensor)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxSensor)),this.facets.geti("precision",0)))).toString(),""}) ;

            }

            String beanRef =null;

            // Once the value is in range, it is compared with the session configuration's field;
            // the units are compared by reference, so two unit objects that are not the same
            // instance also count as a change.
            BHonFloat oldBean = (BHonFloat)deviceConfig.getParam("AccessoryLoop.Loop2.SetPoints.MaxResetSensorValue");
            BUnit oldUnit = (BUnit)oldBean.getFacets().get("units");
            BUnit newUnit = (BUnit)newMaxResolutionValueBean.getFacets().get("units");
            if((oldUnit != newUnit)||(newMaxResolutionValueBean.getValue()!= oldBean.getValue()))
            {
                BAscotBean accessoryLoopNew = (BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop2.SetPoints");
                beanRef = accessoryLoopNew.getBeanRef();
                if(beanRef!=null)
                {
                    beanRef=beanRef.concat("_MaxResetSensorValue");

                    BModifiedParamsBean  mpBeanNew=null;
                    Object oBean = null;
                    // There is no request here, so ModifiedParamsInfo is read from the session
                    // directly.
                    mpBeanNew  =  (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
                    if(mpBeanNew!=null)
                    {
                        LOG.trace("bean ref   " +beanRef);
                        mpBeanNew.addModifiedParam(beanRef);
                    }
                }
            }
        }
    }

    /**
     * initFields gives the shared fields non-null defaults before any entry point reads them.
     */
    public MaxResetSensorValueRules()
    {
       initFields();

    }

    private final void initFields()
    {
      this.facets = BFacets.DEFAULT;
      this.oUnit = BUnit.DEFAULT ;
      symbol = "" ;
    }
}
