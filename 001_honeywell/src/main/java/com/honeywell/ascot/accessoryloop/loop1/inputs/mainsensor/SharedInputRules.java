/*
 * Rules for the main sensor's shared-input enum parameter in accessory loop 1: they set its
 * enabled and visible flags and its value from the main sensor input source, and check units when
 * the page unloads. enableDisableWidget takes the wizard-load path, which only adjusts the
 * parameter inside deviceConfigBean. onLoadDuringFieldChange takes the full path, which also
 * writes the result into the request's AccessoryLoop bean, records the parameter as modified and
 * then calls validate. That four-argument validate reruns the field-change load of the setpoint,
 * reset-amount and peripheral input source rules so they follow the new selection, and the
 * no-argument validate wraps it for a request and turns failures into an error message bean and a
 * failure forward.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor;

import com.honeywell.ascot.accessoryloop.loop1.setpoints.MaxResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MinResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.OccupiedRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.StandByRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.UnOccupiedRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAnalogSharedInputEnum;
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

/**
 * Extends AscotValidator, which supplies the getRequest, getResponse and LOG members used here.
 */
public class SharedInputRules extends AscotValidator {

  /**
   * Set to the main sensor's facets in validateOnUnload; initFields starts it at BFacets.DEFAULT.
   */
  BFacets facets;
  BUnit oUnit;
  String symbol;

  /**
   * Runs the wizard-load path with newvalue false, so the value is rebuilt from its current tag by
   * BAnalogSharedInputEnum.make, with no request bean, modified-parameter tracking or dependent
   * rules involved.
   */
  public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException,InvalidParamException,Exception{


    onLoadForWizardLoad(deviceConfigBean,false,null);
  }

  /**
   * Full load used on a field change; newvalue true selects the reflective range lookup and the
   * change tracking and validate call at the end. uiFwRequest must not be null, because the
   * session is read from it without a check.
   */
  private final void onLoad(BAscotBean deviceConfigBean,boolean newvalue,BWarningMap warningMap,IUIFwRequest uiFwRequest)throws LocalizableRuntimeException,InvalidParamException,Exception{
    BAscotBean accRequestBean      = null;
    BHonEnum mainSensor            =  deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.SharedInput");


    if(uiFwRequest != null && uiFwRequest.getBean("AccessoryLoop") != null) {
      accRequestBean = (BAscotBean)uiFwRequest.getBean("AccessoryLoop");

      // When the request carries an AccessoryLoop bean, its edited value replaces the device
      // config's, so the rest of the method works from the user's current pick.
      mainSensor.setValue(accRequestBean.getParamAsEnum("Loop1.Inputs.MainSensor.SharedInput").getValue());

    }

    // initVal is the tag before this method changes anything; it selects the range entry below and
    // is compared with the final tag to detect a change.
    String initVal = mainSensor.getValue().getTag();

    BDeviceInfo deviceInfo = (BDeviceInfo) uiFwRequest.getSession().getBean("DeviceInfo");
    boolean isEngUnitChanged = false;
    boolean isSIUnitChanged = false;
    boolean isValueChanged = false;

    // Flags before the update; further down a flag change counts only when it turns the flag on,
    // not off.
    boolean oldEnabled = mainSensor.getIsEnabled();
    boolean oldVisible = mainSensor.getIsVisible();
    // The tag test ignores case, and only a SharedInput source shows and enables the field.
    if(deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput")){
      mainSensor.setIsEnabled(true);
      mainSensor.setIsVisible(true);
      // During a field change the range comes from the BAnalogSharedInputEnum field;
      // the current tag is kept if the range has it, otherwise its first ordinal is used
      if(newvalue){

        Class enumClass = analogSharedInputEnumClass;
        if(enumClass == null) {
          // The descriptor names an array type; loadClass with keepArrayType false returns its component
          // type, so this is BAnalogSharedInputEnum itself, cached in analogSharedInputEnumClass
          // for later calls.
          enumClass = loadClass("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;",false);
          analogSharedInputEnumClass = enumClass;

        }

        // Scans the enum class's declared fields for the first whose type is the class itself and
        // reads it statically with get(null) to reach its range; if no field matches, the value is
        // left as it was.
        Field[] flds = enumClass.getDeclaredFields();
        for(int ii=0; ii<flds.length; ++ii){

          Class temp = flds[ii].getType();
          Class fieldEnumClass = analogSharedInputEnumClass;
          if(fieldEnumClass == null) {
            fieldEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;",false);
            analogSharedInputEnumClass = fieldEnumClass;

          }
          if(temp.equals(fieldEnumClass)) {
            // [range]

            BEnum varBEnum = (BEnum)flds[ii].get(null);
            BEnumRange uiRange = varBEnum.getRange();
            if(uiRange.isTag(initVal)==true){
              //[range].get[tag]
              mainSensor.setValue(uiRange.get(initVal));
            } else{

              // Example: if initVal is a tag the range does not contain, the value becomes the
              // range's entry for its first ordinal instead.
              mainSensor.setValue(uiRange.get(uiRange.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else{

        // On a plain load the value is rebuilt by BAnalogSharedInputEnum.make from the same tag.
        mainSensor.setValue(BAnalogSharedInputEnum.make(initVal));
      }
    }else {
      mainSensor.setIsEnabled(false);
      mainSensor.setIsVisible(false);
    }
    // Whenever the source is not SharedInput the value is reset to the Undefined entry of its own
    // range, so initVal and the final tag differ unless initVal was Undefined already.
    if(!deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput")){

      mainSensor.setValue(mainSensor.getValue().getRange().get("Undefined"));
    }
    if(uiFwRequest != null && uiFwRequest.getBean("AccessoryLoop") != null) {
      accRequestBean = (BAscotBean)uiFwRequest.getBean("AccessoryLoop");
      // Writes the result back under the request bean's relative path, which omits the
      // AccessoryLoop prefix used on deviceConfigBean.
      accRequestBean.setParam("Loop1.Inputs.MainSensor.SharedInput",mainSensor.newCopy());
    }

    //Modified Parameter
    if(newvalue){
      // Example: a field going from disabled to enabled counts as changed even with the same tag,
      // while going from enabled to disabled with the same tag does not.
      if( !initVal.equals(mainSensor.getValue().getTag()) ||
          ( oldEnabled != mainSensor.getIsEnabled() && mainSensor.getIsEnabled()) ||
          ( oldVisible != mainSensor.getIsVisible() && mainSensor.getIsVisible())  ) {
        LOG.trace("fieldName MainSensor.SharedInput initVal "+initVal+" newVal "+mainSensor.getValue().getTag()+" oldEnabled "+
            oldEnabled +" newEnabled: "+ mainSensor.getIsEnabled());
        isValueChanged = true;
      }
      if(isSIUnitChanged || isEngUnitChanged || isValueChanged) {
        // The modified-parameter key is the Inputs bean reference plus "_MainSensor.SharedInput";
        // with a null reference nothing is recorded.
        String instanceName = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
        if(instanceName != null) {
          String beanRef = instanceName.concat("_MainSensor.SharedInput");
          BModifiedParamsBean modifiedParamsBean = null;
          if (uiFwRequest != null) {
            modifiedParamsBean = (BModifiedParamsBean) uiFwRequest.getSession().getBean("ModifiedParamsInfo");
          }
          if (modifiedParamsBean != null) {
            LOG.trace("bean ref   "+beanRef);
            modifiedParamsBean.addModifiedParam(beanRef);
          }
        }

        // The step-modified flag is set only when the request had no AccessoryLoop bean and the
        // field is enabled; an InvalidParamException from setParam is dropped so it cannot stop
        // the validate call below.
        if(accRequestBean == null && mainSensor.getIsEnabled())
        {
          BHonBoolean isStrategyChngd = new BHonBoolean ();
          isStrategyChngd.setValue(true);
          try{
            deviceConfigBean.setParam("AccessoryLoop.isStepModified",isStrategyChngd);
          }catch(InvalidParamException ipe) {}
        }
      }

      // Runs on every field change, whether or not a change was detected, so the dependent rules
      // always refresh.
      validate(deviceConfigBean,warningMap,uiFwRequest);
    }
  }

  /**
   * Same enable, visible and value logic as onLoad, applied to deviceConfigBean only: no request
   * merge, no reset to Undefined and no change tracking or validate call.
   */
  private final void onLoadForWizardLoad(BAscotBean deviceConfigBean,boolean newvalue,BWarningMap warningMap)throws LocalizableRuntimeException,InvalidParamException,Exception{

    BHonEnum mainSensor            =  deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.SharedInput");

    String initVal = mainSensor.getValue().getTag();

    if(deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput")){
      mainSensor.setIsEnabled(true);
      mainSensor.setIsVisible(true);
      // During a field change the range comes from the BAnalogSharedInputEnum field;
      // the current tag is kept if the range has it, otherwise its first ordinal is used
      if(newvalue){

        Class enumClass = analogSharedInputEnumClass;
        if(enumClass == null) {
          enumClass = loadClass("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;",false);
          analogSharedInputEnumClass = enumClass;

        }

        Field[] flds = enumClass.getDeclaredFields();
        for(int ii=0; ii<flds.length; ++ii){

          Class temp = flds[ii].getType();
          Class fieldEnumClass = analogSharedInputEnumClass;
          if(fieldEnumClass == null) {
            fieldEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;",false);
            analogSharedInputEnumClass = fieldEnumClass;

          }
          if(temp.equals(fieldEnumClass)) {
            // [range]

            BEnum varBEnum = (BEnum)flds[ii].get(null);
            BEnumRange uiRange = varBEnum.getRange();
            if(uiRange.isTag(initVal)==true){
              //[range].get[tag]
              mainSensor.setValue(uiRange.get(initVal));
            } else{

              mainSensor.setValue(uiRange.get(uiRange.getOrdinals()[0]));
            }
            break;
          }
        }
      }
      else{
        mainSensor.setValue(BAnalogSharedInputEnum.make(initVal));
      }
    }else {
      mainSensor.setIsEnabled(false);
      mainSensor.setIsVisible(false);
    }

  }

  /**
   * Handles a field-change request: the request's ChangedBean replaces the stored SharedInput
   * before the dependent rules run, so they see the new value.
   */
  public boolean validate(){
    boolean retVal = true;

    try {
      IUIFwRequest uiFwRequest  = this.getRequest();
      IUIFwSession session = uiFwRequest.getSession();

      BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
      BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
      BHonEnum changedBean = (BHonEnum)uiFwRequest.getBean("ChangedBean");
      deviceConfigBean.setParam("AccessoryLoop.Loop1.Inputs.MainSensor.SharedInput",changedBean);

      retVal = this.validate(deviceConfigBean, warningMap, uiFwRequest);
      BAscotBean accRequestBean  = (BAscotBean)uiFwRequest.getBean("AccessoryLoop");

      // Same modified-parameter key as in onLoad, recorded here without any change check.
      String instanceName = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
      if(instanceName != null) {
        String beanRef = instanceName.concat("_MainSensor.SharedInput");
        BModifiedParamsBean modifiedParamsBean = null;
        if (uiFwRequest != null) {
          modifiedParamsBean = (BModifiedParamsBean) uiFwRequest.getSession().getBean("ModifiedParamsInfo");
        }
        if (modifiedParamsBean != null) {
          LOG.trace("bean ref   "+beanRef);
          modifiedParamsBean.addModifiedParam(beanRef);
        }
      }
      // When the request has an AccessoryLoop bean, changedBean.newCopy() is written into it and
      // the bean is added to the response.
      if(accRequestBean != null)
      {
        accRequestBean.setParam("Loop1.Inputs.MainSensor.SharedInput",changedBean.newCopy());
        getResponse().addBean("AccessoryLoop", accRequestBean);
      }
    }
    catch (LocalizableRuntimeException e) {
      // A localizable error reports its lexicon key, and any other exception reports its localized
      // message; both forward to failure and make the method return false.
      BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
      errorMessageBean.setMessageType(BMessageType.error);
      errorMessageBean.setErrorMessage(e.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", errorMessageBean);
      getResponse().setForward("failure");
      retVal = false;
    }
    catch (Exception e) {
      LOG.trace("In the CATCH of validate");
      e.printStackTrace();
      BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
      errorMessageBean.setMessageType(BMessageType.error);
      errorMessageBean.setErrorMessage(e.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", errorMessageBean);
      getResponse().setForward("failure");
      retVal = false;
    }

    return retVal;
  }


  /**
   * This is used during onLoad life cycle event
   * @param deviceConfigBean
   * @param warningMap
   * @param uiFwRequest
   * @throws LocalizableRuntimeException
   * @throws InvalidParamException
   * @throws Exception
   */
  public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,BWarningMap warningMap,IUIFwRequest uiFwRequest) throws LocalizableRuntimeException,InvalidParamException,Exception 
  {
    onLoad(deviceConfigBean,true,warningMap,uiFwRequest);
  }

  /**
   * This is used during validate life cycle event
   * @param mBeanDevice
   * @param mWarningBean
   * @param uiFwRequest
   * @throws LocalizableRuntimeException
   * @throws InvalidParamException
   * @throws Exception
   */
  public boolean validate(BAscotBean mBeanDevice,BWarningMap mWarningBean,IUIFwRequest uiFwRequest)throws LocalizableRuntimeException,InvalidParamException,Exception{
    BHonBoolean StrategyParamabled =  new BHonBoolean();
    StrategyParamabled.setValue(true);
    // Each dependent rule reruns its field-change load with the same bean, warnings and request in
    // the listed order; an exception from one propagates and the later ones do not run, otherwise
    // the method returns true.
    new OccupiedRules().onLoadDuringFieldChange(mBeanDevice,mWarningBean,uiFwRequest);
    new StandByRules().onLoadDuringFieldChange(mBeanDevice,mWarningBean,uiFwRequest);
    new UnOccupiedRules().onLoadDuringFieldChange(mBeanDevice,mWarningBean,uiFwRequest);
    new MinResetAmountRules().onLoadDuringFieldChange(mBeanDevice,mWarningBean,uiFwRequest);
    new MaxResetAmountRules().onLoadDuringFieldChange(mBeanDevice,mWarningBean,uiFwRequest);
    new com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules().onLoadDuringFieldChange(mBeanDevice,mWarningBean,uiFwRequest);
    return true;
  }

  /**
   * Compares the native unit names of the main sensor and setpoint inputs, and only when the main
   * sensor shared input is enabled, its source is SharedInput and its value is not Undefined.
   */
  public void validateOnUnload(IUIFwSession session,BAscotBean accBeen)throws LocalizableRuntimeException,InvalidParamException,Exception{
    BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");

    BHonEnum mainSensor = null ;
    mainSensor = accBeen.getParamAsEnum("Loop1.Inputs.MainSensor.SharedInput");
    if(mainSensor.getIsEnabled()){
      BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
      // accBeen is set under AccessoryLoop in the newCopy result, so the native unit lookups below
      // read the edited loop values.
      BAscotBean accLoopCopy = (BAscotBean)deviceConfigBean.newCopy();
      facets =  mainSensor.getFacets();
      BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
      if(accBeen.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined")){
      }else if(accBeen.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput")) {

        if(!accBeen.getParamAsEnum("Loop1.Inputs.MainSensor.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined")){
          // An Undefined setpoint source skips the check; SharedInput or MainApplicationOutput
          // check only when that setpoint selection is not Undefined; any other source always
          // checks.
          if(accBeen.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined")){
          }else if(accBeen.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput")) {
            if(!accBeen.getParamAsEnum("Loop1.Inputs.SetPoint.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined"))
            {
              accLoopCopy.setParam("AccessoryLoop",accBeen);
              BUnit mainsensor = ((BAscotBean)accLoopCopy.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("",deviceInfo);
              BUnit Setpoint = ((BAscotBean)accLoopCopy.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("",deviceInfo);
              String a = mainsensor.getUnitName();
              String b = Setpoint.getUnitName();
              // Unit names compare case-sensitively; a mismatch throws with the unit-mismatch
              // lexicon key and the main sensor value as its argument.
              if(!a.equals(b))
              {
                throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object []{mainSensor.getValue()});
              }
            }
          }else if(accBeen.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")) {
            if(!accBeen.getParamAsEnum("Loop1.Inputs.SetPoint.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined"))
            {
              accLoopCopy.setParam("AccessoryLoop",accBeen);
              BUnit mainsensor = ((BAscotBean)accLoopCopy.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("",deviceInfo);
              BUnit Setpoint = ((BAscotBean)accLoopCopy.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("",deviceInfo);
              String a = mainsensor.getUnitName();
              String b = Setpoint.getUnitName();
              if(!a.equals(b))
              {
                throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object []{mainSensor.getValue()});
              }
            }
          }
          else{

            // Fallback for any other setpoint source, with the same copy setup and unit comparison
            // as the branches above.
            accLoopCopy.setParam("AccessoryLoop",accBeen);
            BUnit mainsensor = ((BAscotBean)accLoopCopy.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("",deviceInfo);
            BUnit Setpoint = ((BAscotBean)accLoopCopy.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("",deviceInfo);

            String a = mainsensor.getUnitName();
            String b = Setpoint.getUnitName();
            if(!a.equals(b))
            {
              throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object []{mainSensor.getValue()});
            }


          }
        }

      }

    }

  }

  /**
   * Holds the resolved BAnalogSharedInputEnum class, shared by all instances and filled on first
   * use in onLoad or onLoadForWizardLoad.
   */
  static Class analogSharedInputEnumClass;


  // Resolves the named class; with keepArrayType false the array's component type is returned
  static Class loadClass(String className, boolean keepArrayType) {

    try {


      // Class.forName on an array descriptor loads the array class, from which the component type
      // is then taken.
      Class class1 = Class.forName(className);


      if(!keepArrayType) {

        class1 = class1.getComponentType();

      }


      return class1;

    } catch(ClassNotFoundException classnotfoundexception) {

      // A missing class becomes NoClassDefFoundError with the same message; it is an Error, so the
      // catch (Exception) in validate does not catch it.
      String s1 = classnotfoundexception.getMessage();
      NoClassDefFoundError noclassdeffounderror = new NoClassDefFoundError(s1);
      throw noclassdeffounderror;

    }
  }

  private final void initFields() {
    // Called only from the constructor, so each field starts with a non-null default before any
    // rule method runs.
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
  }

  public SharedInputRules() {
    initFields();
  }
}
