package com.honeywell.ascot.device.flowblancer.templates;

import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.control.BControlPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.driver.BDevice;
import javax.baja.log.Log;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.proxy.BLonFloatProxyExt;
import javax.baja.lonworks.proxy.BLonPointDeviceExt;
import javax.baja.lonworks.proxy.BLonProxyExt;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * BAscotLonVAVSingleDuctTemplate is a template based VAV SINGLE DUCT application for LonWorks devices
 * 
 */
public class BAscotLonVAVSingleDuctTemplate
extends BComponent
{
                       
  /*+ @generated begin +*/

  public static final Property validationErrors = newProperty(0, new BVector(), null);
  public static final Action validateNetworkInterface = newAction(0, null);
  public static final Action validateApplication = newAction(0, new BVector(), null);
  public static final Action isVavReheatValveOverrideSelected = newAction(0, null);
  public static final Action isVavPeripheralHeatValveOverrideSelected = newAction(0, null);
  public static final Action isVavAirBalanceSupported = newAction(0, null);
  public static final Action isVavReheatValveOverrideSupported = newAction(0, null);
  public static final Action isVavPeripheralHeatValveOverrideSupported = newAction(0, null);
  public static final Action isSerialFanSpeedSupported = newAction(0, null);
  public static final Action isFanOverrideSupported = newAction(0, null);
  public static final Action isSeriesFan = newAction(0, null);
  public static final Action isParallelFan = newAction(0, null);
  public static final Action getUseOldApplication = newAction(0, null);
  public static final Action isOnline = newAction(0, null);
  public static final Action isCommissioned = newAction(0, null);
  public static final Action isDeviceInUse = newAction(0, null);
  public static final Action setDeviceInUse = newAction(0, BBoolean.FALSE, null);
  public static final Action setUseOldApplication = newAction(0, BBoolean.FALSE, null);
  public static final Action readFloatValueFromNV = newAction(0, BString.DEFAULT, null);
  public static final Action readEnumValueFromNV = newAction(0, BString.DEFAULT, null);
  public static final Action writeFloatValueToNV = newAction(0, new BVector(), null);
  public static final Action writeEnumValueToNV = newAction(0, new BVector(), null);
  public static final Action getPointOrd = newAction(0, BString.DEFAULT, null);

  public BVector getValidationErrors() { return (BVector)get(validationErrors); }
  public void setValidationErrors(BVector v) { set(validationErrors, v, null); }
    
  public BBoolean validateNetworkInterface() { return (BBoolean)invoke(validateNetworkInterface, null, null); }    
  public BBoolean validateApplication(BVector parameters) { return (BBoolean)invoke(validateApplication, parameters, null); }
  
  public BBoolean isVavReheatValveOverrideSelected() { return (BBoolean)invoke(isVavReheatValveOverrideSelected, null, null); }
  public BBoolean isVavPeripheralHeatValveOverrideSelected() { return (BBoolean)invoke(isVavPeripheralHeatValveOverrideSelected, null, null); }
  
  public BBoolean isVavAirBalanceSupported() { return (BBoolean)invoke(isVavAirBalanceSupported, null, null); }

  public BBoolean isVavReheatValveOverrideSupported() { return (BBoolean)invoke(isVavReheatValveOverrideSupported, null, null); }
  public BBoolean isVavPeripheralHeatValveOverrideSupported() { return (BBoolean)invoke(isVavPeripheralHeatValveOverrideSupported, null, null); }

  public BBoolean isSerialFanSpeedSupported() { return (BBoolean)invoke(isSerialFanSpeedSupported, null, null); }
  public BBoolean isFanOverrideSupported() { return (BBoolean)invoke(isFanOverrideSupported, null, null); }
  public BBoolean isSeriesFan() { return (BBoolean)invoke(isSeriesFan, null, null); }
  public BBoolean isParallelFan() { return (BBoolean)invoke(isParallelFan, null, null); }
  public BBoolean getUseOldApplication() { return (BBoolean)invoke(getUseOldApplication, null, null); }
  
  public BBoolean isOnline() { return (BBoolean)invoke(isOnline, null, null); }
  public BBoolean isCommissioned() { return (BBoolean)invoke(isCommissioned, null, null); }
  public BBoolean isDeviceInUse() { return (BBoolean)invoke(isDeviceInUse, null, null); }
  public void setDeviceInUse(BBoolean value) { invoke(setDeviceInUse, value, null); }
  public void setUseOldApplication(BBoolean value) { invoke(setUseOldApplication, value, null); }
  
  public BFloat readFloatValueFromNV(BString in) { return (BFloat)invoke(readFloatValueFromNV, in, null); }
  
  public BEnum readEnumValueFromNV(BString in) { return (BEnum)invoke(readEnumValueFromNV, in, null); }
  
  public void writeFloatValueToNV(BVector parameters) { invoke(writeFloatValueToNV, parameters, null); }
  
  public void writeEnumValueToNV(BVector parameters) { invoke(writeEnumValueToNV, parameters, null); }
  
  public BOrd getPointOrd(BString pointName) { return (BOrd)invoke(getPointOrd, pointName, null); }
  
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAscotLonVAVSingleDuctTemplate.class);
  
  /*+ @generated end +*/
  
  // String contants
  private static final String POINT_NAME = "PointName";
  private static final String POINT_VALUE = "PointValue";
  private static final String BALANCING_POINTS = "balancingPoints";
  
  /**
   * Validates the network interface of the LonVAVSingleDuctTemplate application
   * @return true if network interface is valid; otherwise returns false.
   */
  public BBoolean doValidateNetworkInterface()
  {
    boolean result = true;
    
    // Add the code to authenticate the application
    
    return BBoolean.make(result);
  }

  /**
   * Validates LonVAVSingleDuctTemplate application
   * @return true if application is valid; otherwise returns false.
   */
  public BBoolean doValidateApplication(BVector parameters)
  {
    boolean result = true;
    
    // Add the code to authenticate the application
    
    return BBoolean.make(result);
  }

  /**
   * Determines whether VAV reheat valve override is selected. Returns true if
   * VAV reheat valve override is supported and is selected; otherwise returns
   * false.
   * 
   * @return true if VAV reheat valve override is selected; otherwise returns
   *         false.
   */
  public BBoolean doIsVavReheatValveOverrideSelected()
  {
    return isVavReheatValveOverrideSupported();
  }

  /**
   * Determines whether VAV peripheral heat valve override is selected. Returns
   * true if VAV peripheral heat valve override is supported and is selected;
   * otherwise returns false.
   * 
   * @return true if VAV peripheral heat valve override is selected; otherwise
   *         returns false.
   */
  public BBoolean doIsVavPeripheralHeatValveOverrideSelected()
  {
    return isVavPeripheralHeatValveOverrideSupported();
  }

  /**
   * Determines whether VAV air balance is supported.
   * 
   * @return true if VAV air balance is supported; otherwise returns false.
   */
  public BBoolean doIsVavAirBalanceSupported()
  {
    return BBoolean.TRUE;
  }
  
  /**
   * Determines whether VAV reheat valve override is supported. Returns true if
   * VAV reheat valve override is supported; otherwise returns false.
   * 
   * @return true if VAV reheat valve override is supported; otherwise returns
   *         false.
   */
  public BBoolean doIsVavReheatValveOverrideSupported()
  {
    BNetworkConfig nciLogicalOutVav = (BNetworkConfig)((BDevice)getParent()).get("nciLogicalOutVav");
    BLonEnum enumObj = (BLonEnum)nciLogicalOutVav.get("ReheatMod");
    BEnum enm = enumObj.getEnum();
    
    int enumValue = enm.getOrdinal();
    
    boolean result = false;
    if (enumValue != 0xFF && enumValue != -1)
      result = true;
    
    return BBoolean.make(result);
  }
  
  /**
   * Determines whether VAV peripheral heat valve override is supported. Returns
   * true if VAV peripheral heat valve override is supported; otherwise returns
   * false.
   * 
   * @return true if VAV peripheral heat valve override is supported; otherwise
   *         returns false.
   */
  public BBoolean doIsVavPeripheralHeatValveOverrideSupported()
  {
    BNetworkConfig nciLogicalOutVav = (BNetworkConfig)((BDevice)getParent()).get("nciLogicalOutVav");
    BLonEnum enumObj = (BLonEnum)nciLogicalOutVav.get("PrphHtgMod");
    BEnum enm = enumObj.getEnum();
    
    int enumValue = enm.getOrdinal();
    
    boolean result = false;
    if (enumValue != 0xFF && enumValue != -1)
      result = true;
    
    return BBoolean.make(result);
  }

  /**
   * Determines whether serial fan speed is supported.
   * 
   * @return true if serial fan speed is supported; otherwise returns false.
   */
  public BBoolean doIsSerialFanSpeedSupported()
  {
    return BBoolean.TRUE;
  }
  
  /**
   * Determines whether fan override is supported. 
   * 
   * @return true if fan override is supported; otherwise returns false.
   */
  public BBoolean doIsFanOverrideSupported()
  {
    BBoolean result = BBoolean.FALSE;

    return result;
  }

  /**
   * Determines whether fan is series.
   * 
   * @return true if fan is series; otherwise returns false.
   */
  public BBoolean doIsSeriesFan()
  {
    BBoolean result = BBoolean.FALSE;

    return result;
  }

  /**
   * Determines whether fan is parallel.
   * 
   * @return true if fan is parallel; otherwise returns false.
   */
  public BBoolean doIsParallelFan()
  {
    BBoolean result = BBoolean.FALSE;

    return result;
  }

  /**
   * Determines whether ascot device uses old application or not.
   * 
   * @return true if ascot device uses old application; otherwise returns false.
   */
  public BBoolean doGetUseOldApplication()
  {
    BBoolean result = BBoolean.FALSE;
    
    return result;

  }
  
  /**
   * Return the status of device, whether it is online or offline   
   * @return true if the device is online.otherwise return false     
   */
  public BBoolean doIsOnline()
  {
    //get the state component     
    BComponent deviceState = UtilityClass.getAscotDeviceState((BComponent)getParent());  
      
    //invoke the action from the device state object  
    BBoolean isOnline = (BBoolean)invokeAction(deviceState, "isDeviceOnline", null);
    
    return isOnline;
  }
  
  /**
   * Return the status of device, whether it is commissioned or not   
   * @return true if the device is commissioned.otherwise return false     
   */
  public BBoolean doIsCommissioned()
  {
    //get the state component     
    BComponent deviceState = UtilityClass.getAscotDeviceState((BComponent)getParent());  
      
    //invoke the action from the device state object  
    BBoolean isCommissioned = (BBoolean)invokeAction(deviceState, "isDeviceCommissioned", null);
    
    return isCommissioned;
  }
  
  /**
   * Return the status of device, whether it is used in any mapping or not   
   * @return true if the device is used in mapping. otherwise return false     
   */
  public BBoolean doIsDeviceInUse()
  {
    //get the state component     
    BComponent deviceState = UtilityClass.getAscotDeviceState((BComponent)getParent());  
      
    //invoke the action from the device state object  
    BBoolean isDeviceInUse = (BBoolean)invokeAction(deviceState, "isDeviceInUse", null); 
    
    return isDeviceInUse;
    
  }
  
  /**
   * Sets whether ascot device is set in use or not.
   * 
   * @param value - true indicates as device is in use; otherwise false
   */  
  public void doSetDeviceInUse(BBoolean value)
  {
           
    BComponent deviceState = UtilityClass.getAscotDeviceState((BComponent)getParent());  
          
    if (value.getBoolean())
    {
      invokeAction(deviceState, "setDeviceInUse", null); 
    }
    else
    {
      invokeAction(deviceState, "resetDeviceInUse", null); 
    }
    
  }
  
  public void doSetUseOldApplication(BBoolean value)
  {  
  }
    
  /**
   * Read float LonWorks network variable value from NV.
   * 
   * @param pointName of the point whose network variable value needs to be read.
   * @return BFloat network variable value.
   */
  public BFloat doReadFloatValueFromNV(BString pointName)
  {
    log.trace("[doReadFloatValueFromNV] reading float value from NV for point " + pointName);
    
    BFloat returnValue = null;
    
    //get the network variable name from point name
    String nvName = getNVName(pointName.getString());
    
    if (nvName == null)
      return null;
        
    //get the field name from point name
    String fieldName = getFieldName(pointName.getString());
    
    if (fieldName == null)
      return null;
        
    BDevice device = (BDevice)this.getParent();
    
    //get the NV object from device based on NV name
    BLonComponent nvObject = (BLonComponent)device.get(nvName);
    
    if (nvObject == null)
      return null;     
    
    //force read the value from the device to get the uptodate value
    nvObject.doForceRead();
    
    //get the field object from NV object based on field name
    BLonFloat fieldObject = (BLonFloat)nvObject.get(fieldName);
    
    if (fieldObject == null)
      return null;
    
    //create a BFloat object and assign the field object values
    returnValue = BFloat.make(fieldObject.getFloat());
        
    return returnValue;
  }
  
  /**
   * Read enumerated LonWorks network variable value from NV.
   * 
   * @param pointName of the point whose network variable value needs to be read.
   * @return enumerated LonWorks network variable value.
   */
  public BEnum doReadEnumValueFromNV(BString pointName)
  {
    log.trace("[doReadEnumValueFromNV] reading enum value from NV for point " + pointName);
    
    BEnum returnValue = null;
    
    if (pointName == null)
      return null;
    
    //get the network variable name from point name
    String nvName = getNVName(pointName.getString());
    
    if (nvName == null)
      return null;
    
    //get the field name from point name
    String fieldName = getFieldName(pointName.getString());
    
    if (fieldName == null)
      return null;
    
    BDevice device = (BDevice)this.getParent();
    
    //get the NV object from device based on NV name
    BLonComponent nvObject = (BLonComponent)device.get(nvName);
    
    if (nvObject == null)
      return null;
    
    nvObject.doForceRead();
    
    //get the field object from NV object based on field name
    BLonEnum fieldObject = (BLonEnum)nvObject.get(fieldName);
    
    if (fieldObject == null)
      return null;
    
    returnValue = fieldObject.getEnum();
    
    return returnValue;
  }
       
  
  /**
   * Write float LonWorks network variable value to NV.
   * 
   * @param parameters vector which contains point name and point value.
   * @return void.
   */
  public void doWriteFloatValueToNV(BVector parameters)
  {
    if (parameters == null)
      return;    
    
    //get the point name
    BString pointName = (BString)parameters.get(POINT_NAME);
    log.trace("[doWriteFloatValueToNV] writing float value from NV for point " + pointName);
    
    if (pointName == null) 
      return;
    
    //get the network variable name from point name
    String nvName = getNVName(pointName.getString());
    
    if (nvName == null)
      return;
    
    //get the field name from point name
    String fieldName = getFieldName(pointName.getString());
    
    if (fieldName == null)
      return;
    
    //get the point value
    BDouble pointValue = (BDouble)parameters.get(POINT_VALUE);
    
    if (pointValue == null)
      return;
        
    BDevice device = (BDevice)this.getParent();
    
    //get the NV object from device based on NV name
    BLonComponent nvObject = (BLonComponent)device.get(nvName);
    
    if (nvObject == null)
      return;
    
    //get the field object from NV object based on field name
    BValue fieldObject = nvObject.get(fieldName);
    
    if (fieldObject == null)  
      return;

    //set the field object value with the incoming value
    fieldObject = BLonFloat.make((float)pointValue.getDouble());    
    
    //set the value in nvObject field
    nvObject.set(fieldName, fieldObject);
          
    //write the value to device
    nvObject.doForceWrite();
        
  }
  
  /**
   * write enumerated LonWorks network variable value to NV.
   * 
   * @param parameters vector which contains point name and point value..
   * @return void.
   */
  public void doWriteEnumValueToNV(BVector parameters)
  {
    //get the point name
    BString pointName = (BString)parameters.get(POINT_NAME);
    
    log.trace("[doWriteEnumValueToNV] writing enum value to NV for point " + pointName);
    
    if (pointName == null)
      return;
        
    //get the network variable name from point name
    String nvName = getNVName(pointName.getString());
    
    if (nvName == null)
      return;
    
    //get the field name from point name
    String fieldName = getFieldName(pointName.getString());
    
    if (fieldName == null)
      return;
        
    //get the incoming point value
    BString pointValue = (BString)parameters.get(POINT_VALUE);
    
    if (pointValue == null)
      return;
    
    BDevice device = (BDevice)this.getParent();
    
    //get the NV object from device based on NV name
    BLonComponent nvObject = (BLonComponent)device.get(nvName);
    
    if (nvObject == null)
      return;
    
    //get the field object from NV
    BLonEnum fieldObject = (BLonEnum)nvObject.get(fieldName);
    
    if (fieldObject == null)  
      return;

    //get the enumRange of field and set the new value from incoming value
    BEnumRange enumRange = fieldObject.getEnum().getRange();
    
    if (enumRange == null)  
      return;
    
    fieldObject = BLonEnum.make(enumRange.get(pointValue.getString()));

    //set the new value in nvObject field
    nvObject.set(fieldName, fieldObject);
      
  }
  
  /**
   * Gets the control point ord associated with a LON point name.
   * 
   * @param pointName of the point whose ord needs to be retrieved.
   * @return BOrd of the point.
   */
  public BOrd doGetPointOrd(BString pointName)
  {
    String pointOrd = "station:|";
    
    //get the network variable name and field name from point name
    String nvName = getNVName(pointName.getString());
    
    if (nvName == null)
      return null;

    String fieldName = getFieldName(pointName.getString());
    
    if (fieldName == null)
      return null;
                
    BDevice device = (BDevice)this.getParent();
    BLonPointDeviceExt balancingPoints = (BLonPointDeviceExt)device.get(BALANCING_POINTS);  
    
    if (balancingPoints == null)
    {
      log.trace("[doGetPointOrd] balancingPoints is not present under device. Hence adding it");
      device.add(BALANCING_POINTS, new BLonPointDeviceExt(), 4);


      balancingPoints = (BLonPointDeviceExt)device.get(BALANCING_POINTS);
    }
    
    //based on the nvName and field name, create a new point name
    String newPointName = nvName + "_" + fieldName;
    
    
    log.trace("[doGetPointOrd] newPointName = " + newPointName);
    
    BControlPoint balancingPoint = (BControlPoint) balancingPoints.get(newPointName);
    
    //if the new point is not existing, then add the new point
    if (balancingPoint == null)
    {
      balancingPoint = new BNumericPoint(); 

      BLonProxyExt proxyExt = (BLonProxyExt) new BLonFloatProxyExt();  
      proxyExt.setTargetComp(nvName);   
      proxyExt.setTargetName(fieldName);
      balancingPoint.setProxyExt(proxyExt);

      balancingPoints.add(newPointName, balancingPoint);                      
     
      balancingPoint = (BControlPoint) balancingPoints.get(newPointName);              
      
    }
    
    //convert the nvObject into BLonComponent
    BLonComponent nvObject = (BLonComponent)device.get(nvName);
       
    //get the proxyExt object from balancing point
    BLonProxyExt proxyExt = (BLonProxyExt)balancingPoint.getProxyExt();
  
    //based on NV name and field name, get the facets from device
    BFacets  facets = nvObject.getSlotFacets(nvObject.getSlot(fieldName)); 
 
    float min = facets.getf("min", Float.NEGATIVE_INFINITY);
    float max = facets.getf("max", Float.POSITIVE_INFINITY);
    facets = BFacets.make(facets, 
        BFacets.make("min", BDouble.make(min)));
    facets = BFacets.make(facets, 
        BFacets.make("max", BDouble.make(max)));
  
    log.trace("[doGetPointOrd] Device facets: " + facets); 
  
    //assign the device facets to proxy Ext
    proxyExt.setDeviceFacets(facets);
  
    BUnit unit = (BUnit)facets.get("units");  
    BFacets facets1 = facets;
  
    //if unit is exists under facets, get the display units and its precision
    if(unit != null)
    {   
    facets1 = BFacets.make(facets1,  
    BFacets.make("precision", getUnitPrecision(UnitsConverterUtility.getDisplayUnit(unit, 
    UnitsConverterUtility.getUnitConversion()))));         
  
    facets1 = BFacets.make(facets1,  
    BFacets.make("units", UnitsConverterUtility.getDisplayUnit(unit, 
    UnitsConverterUtility.getUnitConversion()))); 
    }
      
    facets1 = BFacets.make(facets1, 
    BFacets.make("min", BDouble.make(min)));
    facets1 = BFacets.make(facets1, 
    BFacets.make("max", BDouble.make(max)));
  
    log.trace("[doGetPointOrd] Point facets: " + facets1);
  
    //set the facets to balancing point
    balancingPoint.setFacets(facets1);  
    
    //create a pointOrd(string) and return it
    pointOrd += balancingPoint.getSlotPathOrd().toString();
    
    log.trace("[doGetPointOrd] point Ord == " + pointOrd);     
   
    return (BOrd.make(pointOrd));
      
  }
  
  /**
   * Returns the node name from point name
   * @param pointName - name of the point
   * @return Node name of the point 
   */
  private final String getNVName(String pointName)
  {   
    if (pointName == null)
      return null;
    
    int nodeSiperatorIndex = pointName.indexOf(".");
    String nodeName = pointName.substring(0, nodeSiperatorIndex);
    return nodeName;
  }
  
  /**
   * Returns the field name from point name
   * @param pointName - name of the point
   * @return field name of the point 
   */
  private final String getFieldName(String pointName)
  {   
    if (pointName == null)
      return null;
    
    int index = pointName.indexOf(".") + 1;
    String fieldName = pointName.substring(index);
    return fieldName;
  }
  
  /**
   * Invokes the action for the given object.
   * 
   * @param subject component for which action need to be invoked.
   * @param methodName action name to be invoked.
   * @param parameter parameter passed to action.
   * @return the return value from action.
   */
  private final BValue invokeAction(BComponent subject, String methodName, BValue parameter)
  {
    // returns the action for a slot
    Action slotId = subject.getAction(methodName);
    
    // invoke the action 
    return subject.invoke(slotId, parameter);
  }  
    
  /**
   * Returns the precision of unit.
   * 
   * @param unit of which unit display precision needs to be retrieved.
   * @return the precision of the unit.
   */
  private final int getUnitPrecision(BUnit unit)
  {
    int unitPrecision = 0;
    
    String unitName = unit.getUnitName();
        
    if (unitName.equals("liters per second"))
    {
      unitPrecision = 1;
    }
    else if (unitName.equals("cubic feet per minute"))
    {
      unitPrecision = 0;
    }
    else if (unitName.equals("inches of water") || unitName.equals("centimeters of water"))
    {
      unitPrecision = 4;
    }
    else if (unitName.equals("pascal"))
    {
      unitPrecision = 2;
    }
    else if (unitName.equals("percent"))
    {
      unitPrecision = 3;
    }
    else
    {
      unitPrecision = 0;
    }
    
    return unitPrecision;
  }
  
  /* 
    Initializes the log
  */
  private final void initLog()
  {
    log = Log.getLog("ascot.lon.device");
  }

  public Log log;
  public BAscotLonVAVSingleDuctTemplate() 
  { 
    initLog(); 
  }
  
}
