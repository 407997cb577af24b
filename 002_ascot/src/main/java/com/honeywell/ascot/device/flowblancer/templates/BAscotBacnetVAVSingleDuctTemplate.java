/*
 * Gives a BACnet VAV single-duct controller a flow-balancing interface made of Niagara actions,
 * each public action method reaching its do-method through invoke. The template expects its parent
 * to be a BAscBACnetVAV, or for state queries a component UtilityClass can resolve, and it reads
 * or writes the controller's float objects by looking a point name up in a lazily built table of
 * BBacnetFloatObject entries and exchanging presentValue bytes with the parent. A successful write
 * is also mirrored into an analog value under the parent's config extension. getPointOrd creates
 * or reuses a numeric proxy point under a balancingPoints extension and returns its station ord.
 * Most capability queries return fixed answers, while the reheat and peripheral-heat ones read the
 * parent's output configuration.
 */
package com.honeywell.ascot.device.flowblancer.templates;

import com.honeywell.ascot.device.BAscBACnetVAV;
import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.honeywell.ascot.objects.BBacnetFloatObject;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.util.UtilityClass;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

import java.util.HashMap;
import java.util.Map;

import javax.baja.bacnet.config.BBacnetAnalogValue;
import javax.baja.bacnet.config.BBacnetConfigDeviceExt;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.bacnet.point.BBacnetNumericProxyExt;
import javax.baja.bacnet.point.BBacnetPointDeviceExt;
import javax.baja.bacnet.point.BBacnetProxyExt;
import javax.baja.control.BControlPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.driver.BDevice;
import javax.baja.naming.BOrd;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Sys;
import javax.baja.units.BUnit;

/**
 * Holds one property, validationErrors, and declares its actions in the slot block below; each
 * action wrapper calls invoke, which the component framework dispatches to the do-method of the
 * matching name, so wrappers and do-methods must stay paired by name.
 */
public class BAscotBacnetVAVSingleDuctTemplate
  extends BComponent
{
  /*-
   class BAscotBacnetVAVSingleDuctTemplate
   {
     properties
     {
       validationErrors : BVector
         default {[ new BVector() ]}
     }
   
     actions 
     {
       validateNetworkInterface()
         returns BBoolean
       validateApplication(errors : BVector )
         requires { errors: }
         returns BBoolean
       isVavReheatValveOverrideSelected()
         returns BBoolean  
       isVavPeripheralHeatValveOverrideSelected()
         returns BBoolean 
       isVavAirBalanceSupported()
         returns BBoolean  
       isVavReheatValveOverrideSupported()
         returns BBoolean 
       isVavPeripheralHeatValveOverrideSupported()
         returns BBoolean 
       isSerialFanSpeedSupported()
         returns BBoolean 
       isFanOverrideSupported()
         returns BBoolean 
       isSeriesFan()
         returns BBoolean 
       isParallelFan()
         returns BBoolean 
       getUseOldApplication()
         returns BBoolean 
       isOnline()
         returns BBoolean 
       isCommissioned()
         returns BBoolean
       isDeviceInUse()
         returns BBoolean
       setDeviceInUse ( inUse: BBoolean )
         requires { inUse }
         returns void
       setUseOldApplication ( useOldApp: BBoolean )
         requires { useOldApp }
         returns void
       readFloatValueFromNV ( pointName:BString )
       	 requires { pointName }
       	 returns BFloat
       writeFloatValueToNV ( params : BVector )
         requires { params: }
         returns void
       getPointOrd ( params : BVector )
         requires { params: }
         returns BOrd 
       getFaceVelocity() 
         returns BDouble   
     }
   }
   */
   public static final javax.baja.sys.Property validationErrors = newProperty(0, new BVector(), null);
  /**
   * doValidateApplication never writes this vector, so it keeps whatever was last set on it.
   */
  public BVector getValidationErrors() { return (BVector)get(validationErrors); }
  public void setValidationErrors(BVector v) { set(validationErrors, v, null); }
  
  // --------------------------------------------------------------------------
  // Action validateNetworkInterface
  // --------------------------------------------------------------------------
  
  public static final javax.baja.sys.Action validateNetworkInterface = newAction(0, null);
  /**
   * Goes through invoke, so the answer comes from doValidateNetworkInterface, which returns TRUE.
   */
  public BBoolean validateNetworkInterface() { return (BBoolean)invoke(validateNetworkInterface, null, null); }
  
  // --------------------------------------------------------------------------
  // Action validateApplication
  // --------------------------------------------------------------------------
  
  public static final javax.baja.sys.Action validateApplication = newAction(0, new BVector(),null);
  /**
   * The errors vector travels as the action argument; doValidateApplication returns TRUE without
   * adding to it.
   */
  public BBoolean validateApplication(BVector errors) { return (BBoolean)invoke(validateApplication, errors, null); }
  
  // --------------------------------------------------------------------------
  // Action isVavReheatValveOverrideSelected
  // --------------------------------------------------------------------------
  
  public static final javax.baja.sys.Action isVavReheatValveOverrideSelected = newAction(0, null);
  /**
   * Dispatches to doIsVavReheatValveOverrideSelected, which in turn invokes the Supported action,
   * so selection here always equals support.
   */
  public BBoolean isVavReheatValveOverrideSelected() { return (BBoolean)invoke(isVavReheatValveOverrideSelected, null, null); }

// --------------------------------------------------------------------------
// Action isVavPeripheralHeatValveOverrideSelected
// --------------------------------------------------------------------------

public static final javax.baja.sys.Action isVavPeripheralHeatValveOverrideSelected = newAction(0, null);
public BBoolean isVavPeripheralHeatValveOverrideSelected() { return (BBoolean)invoke(isVavPeripheralHeatValveOverrideSelected, null, null); }

// --------------------------------------------------------------------------
// Action isVavAirBalanceSupported
// --------------------------------------------------------------------------

public static final javax.baja.sys.Action isVavAirBalanceSupported = newAction(0, null);
public BBoolean isVavAirBalanceSupported() { return (BBoolean)invoke(isVavAirBalanceSupported, null, null); }

// --------------------------------------------------------------------------
// Action isVavReheatValveOverrideSupported
// --------------------------------------------------------------------------

public static final javax.baja.sys.Action isVavReheatValveOverrideSupported = newAction(0, null);
public BBoolean isVavReheatValveOverrideSupported() { return (BBoolean)invoke(isVavReheatValveOverrideSupported, null, null); }

// --------------------------------------------------------------------------
// Action isVavPeripheralHeatValveOverrideSupported
// --------------------------------------------------------------------------

public static final javax.baja.sys.Action isVavPeripheralHeatValveOverrideSupported = newAction(0, null);
public BBoolean isVavPeripheralHeatValveOverrideSupported() { return (BBoolean)invoke(isVavPeripheralHeatValveOverrideSupported, null, null); }

// --------------------------------------------------------------------------
// Action isSerialFanSpeedSupported
// --------------------------------------------------------------------------

public static final javax.baja.sys.Action isSerialFanSpeedSupported = newAction(0, null);
public BBoolean isSerialFanSpeedSupported() { return (BBoolean)invoke(isSerialFanSpeedSupported, null, null); }

// --------------------------------------------------------------------------
// Action isFanOverrideSupported
// --------------------------------------------------------------------------

public static final javax.baja.sys.Action isFanOverrideSupported = newAction(0, null);
public BBoolean isFanOverrideSupported() { return (BBoolean)invoke(isFanOverrideSupported, null, null); }

// --------------------------------------------------------------------------
// Action isSeriesFan
// --------------------------------------------------------------------------

public static final javax.baja.sys.Action isSeriesFan = newAction(0, null);
public BBoolean isSeriesFan() { return (BBoolean)invoke(isSeriesFan, null, null); }

// --------------------------------------------------------------------------
// Action isParallelFan
// --------------------------------------------------------------------------

public static final javax.baja.sys.Action isParallelFan = newAction(0, null);
public BBoolean isParallelFan() { return (BBoolean)invoke(isParallelFan, null, null); }

// --------------------------------------------------------------------------
// Action getUseOldApplication
// --------------------------------------------------------------------------

public static final javax.baja.sys.Action getUseOldApplication = newAction(0, null);
public BBoolean getUseOldApplication() { return (BBoolean)invoke(getUseOldApplication, null, null); }

// --------------------------------------------------------------------------
// Action isOnline
// --------------------------------------------------------------------------

public static final javax.baja.sys.Action isOnline = newAction(0, null);
public BBoolean isOnline() { return (BBoolean)invoke(isOnline, null, null); }

// --------------------------------------------------------------------------
// Action isCommissioned
// --------------------------------------------------------------------------

public static final javax.baja.sys.Action isCommissioned = newAction(0, null);
public BBoolean isCommissioned() { return (BBoolean)invoke(isCommissioned, null, null); }

// --------------------------------------------------------------------------
// Action isDeviceInUse
// --------------------------------------------------------------------------

public static final javax.baja.sys.Action isDeviceInUse = newAction(0, null);
public BBoolean isDeviceInUse() { return (BBoolean)invoke(isDeviceInUse, null, null); }

// --------------------------------------------------------------------------
// Action setDeviceInUse
// --------------------------------------------------------------------------

public static final javax.baja.sys.Action setDeviceInUse = newAction(0, BBoolean.FALSE, null);
/**
 * The flag reaches doSetDeviceInUse, which maps TRUE and FALSE onto two different actions of the
 * device state component.
 */
public void setDeviceInUse(BBoolean inUse) { invoke(setDeviceInUse, inUse, null); }

// --------------------------------------------------------------------------
// Action setUseOldApplication
// --------------------------------------------------------------------------

public static final javax.baja.sys.Action setUseOldApplication = newAction(0, BBoolean.FALSE, null);
public void setUseOldApplication(BBoolean oldApp) { invoke(setUseOldApplication, oldApp, null); }

// --------------------------------------------------------------------------
// Action readFloatValueFromNV
// --------------------------------------------------------------------------

public static final javax.baja.sys.Action readFloatValueFromNV = newAction(0, BString.DEFAULT, null);
/**
 * The name must be one registered in getStrykerObject; the result is null when the lookup, the
 * device read or the decode fails.
 */
public BFloat readFloatValueFromNV(BString v) { return (BFloat)invoke(readFloatValueFromNV, v, null); }

// --------------------------------------------------------------------------
// Action writeFloatValueToNV
// --------------------------------------------------------------------------

public static final javax.baja.sys.Action writeFloatValueToNV = newAction(0, new BVector(),null);
/**
 * The vector must carry a BString named PointName and a BDouble named PointValue; a failed device
 * write comes back to the caller as a RuntimeException.
 */
public void writeFloatValueToNV(BVector v) { invoke(writeFloatValueToNV, v, null); }

// --------------------------------------------------------------------------
// Action getPointOrd
// --------------------------------------------------------------------------

public static final javax.baja.sys.Action getPointOrd = newAction(0, new BVector(),null);
/**
 * Expects objectName as a BString and nativeUnit as a BUnit in the vector, and returns an ord made
 * of station:| followed by the point's slot path.
 */
public BOrd getPointOrd(BVector v) { return (BOrd)invoke(getPointOrd, v, null); }

// --------------------------------------------------------------------------
// Action getFaceVelocity
// --------------------------------------------------------------------------

public static final javax.baja.sys.Action getFaceVelocity = newAction(0, null);
/**
 * Answers 30.0 from doGetFaceVelocity, as a bare number with no unit attached.
 */
public BDouble getFaceVelocity() { return (BDouble)invoke(getFaceVelocity, null, null); }

  public javax.baja.sys.Type getType() { return TYPE; }
  /**
   * Filled in by the static block near the end of the class through Sys.loadType.
   */
  public static final javax.baja.sys.Type TYPE;
  
  public BBoolean doValidateNetworkInterface()
  {
    return BBoolean.TRUE;
  }
  
  public BBoolean doValidateApplication(BVector v)
  {
    return BBoolean.TRUE;
  }

  public BBoolean doIsVavReheatValveOverrideSelected()
  {
    return this.isVavReheatValveOverrideSupported();
  }

   public BBoolean doIsVavPeripheralHeatValveOverrideSelected()
  {
    return this.isVavPeripheralHeatValveOverrideSupported();
  }

  public BBoolean doIsVavAirBalanceSupported()
  {
    return BBoolean.TRUE;
  }

  public BBoolean doIsVavReheatValveOverrideSupported()
  {
     // Reports support unless the reheat output's configured tag is exactly Undefined: a tag of
     // Undefined gives FALSE, any other tag gives TRUE. The cast throws ClassCastException if the
     // parent is not a BAscBACnetVAV.
     return BBoolean.make(!((BAscBACnetVAV)getParent()).getConfiguration().getOutputs().getCfgLogicalOutVAVReheatMod().getValue().getTag().equals(UNDEFINED));

  }
  
 public BBoolean doIsVavPeripheralHeatValveOverrideSupported()
 {
     // Same rule as the reheat check, applied to the peripheral-heat output's configured tag.
     return  BBoolean.make(!((BAscBACnetVAV)getParent()).getConfiguration().getOutputs().getCfgLogicalOutVAVPrphHtgMod().getValue().getTag().equals(UNDEFINED));
 }

  /**
   * Fixed answers for this template: serial fan speed is reported supported, while fan override,
   * series fan, parallel fan and the old application are all reported as off.
   */
  public BBoolean doIsSerialFanSpeedSupported()
  {
    return BBoolean.TRUE;
  }

  public BBoolean doIsFanOverrideSupported()
  {
    return BBoolean.FALSE;
  }

  public BBoolean doIsSeriesFan()
  {
    return BBoolean.FALSE;
  }

  public BBoolean doIsParallelFan()
  {
    return BBoolean.FALSE;
  }

  public BBoolean doGetUseOldApplication()
  {
    return BBoolean.FALSE;
  }

  public BBoolean doIsOnline()
  {
    // Resolves the device state component from the parent through UtilityClass and invokes its
    // isDeviceOnline action by name; the result is cast, so that action must return a BBoolean.
    return (BBoolean)invokeAction(UtilityClass.getAscotDeviceState((BComponent)this.getParent()),"isDeviceOnline",null);
  }

  /**
   * Same lookup as doIsOnline, asking the state component's isDeviceCommissioned action.
   */
  public BBoolean doIsCommissioned()
  {
    return (BBoolean)invokeAction(UtilityClass.getAscotDeviceState((BComponent)this.getParent()),"isDeviceCommissioned",null);
  }

  /**
   * Same lookup as doIsOnline, asking the state component's isDeviceInUse action.
   */
  public BBoolean doIsDeviceInUse()
  {
    return (BBoolean)invokeAction(UtilityClass.getAscotDeviceState((BComponent)this.getParent()),"isDeviceInUse",null);
  }

  public void doSetDeviceInUse(BBoolean inUse)
  {
    BComponent ascotDevice = UtilityClass.getAscotDeviceState((BComponent)this.getParent());
    // TRUE invokes setDeviceInUse and FALSE invokes resetDeviceInUse on the state component, both
    // with no argument, so the state component keeps the flag rather than this template.
    if(inUse.getBoolean())
      invokeAction(ascotDevice,"setDeviceInUse",null);
    else
      invokeAction(ascotDevice,"resetDeviceInUse",null);
  }

  public void doSetUseOldApplication(BBoolean inUse)
  {

  }
  
  public BFloat doReadFloatValueFromNV(BString pointName)
  {
    try
    { 
      // The cast and the lookup both sit inside the try, so a wrong parent type or an unknown
      // point name, which yields null and then fails on obj, ends in the catch and a null result.
      BAscBACnetVAV parent = (BAscBACnetVAV) this.getParent();
      BBacnetFloatObject obj = getStrykerObject(pointName.getString());
      // 85 = BACnet presentValue property
      byte[] data = parent.readProperty( obj.getObjectType(),obj.getObjectIdentifier(), 85);
      // The decode uses its own input stream, so no position or data from another read carries
      // over into it.
      AsnInputStream asnIn = new AsnInputStream();
      asnIn.setBuffer(data);
      // Decoding stores the value into the cached table entry itself, and the value is then read
      // back from that shared object, so the entry holds the last value read.
      obj.readFromInputStream(asnIn);
      // The cast assumes the decoded value of a float object is a BFloat.
      BFloat t = (BFloat)obj.getObjectValue();
      return t;
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    // Reached only after an exception has been printed.
    return null;
  }
  
  /**
   * Creates a table entry for the given instance number with a starting value of 0.0.
   */
  private final BBacnetFloatObject getFloatObject(int instanceID)
  {
    return new BBacnetFloatObject(instanceID, (float) 0.0,2);
  }
  
  /**
   * Maps a point name to its cached float object by exact, case-sensitive match; a name not in the
   * table returns null. Example: CfgDuctArea returns the entry made for instance 1288, while
   * cfgductarea returns null.
   */
  private final BBacnetFloatObject getStrykerObject(String pointName)
  {
    // The table is built once per template and reused, so its entries and their last decoded
    // values persist across calls; the constructor starts it at null.
    if (this.flowBalancingObject == null)
    {
      this.flowBalancingObject = new HashMap();
      this.flowBalancingObject.put("CfgKFactor",getFloatObject(1336));
      this.flowBalancingObject.put("CfgDuctArea",getFloatObject(1288));
      this.flowBalancingObject.put("CfgMaxFlowSetpt",getFloatObject(1547));
      this.flowBalancingObject.put("CfgMinFlowSetpt",getFloatObject(1548));
      this.flowBalancingObject.put("BalBoxZeroOffset",getFloatObject(1259));
      this.flowBalancingObject.put("BalKFactorOffset",getFloatObject(1260));
      this.flowBalancingObject.put("BalMaxMeasFlowAct",getFloatObject(1261));
      this.flowBalancingObject.put("BalMaxMeasFlowSpt",getFloatObject(1262));
      this.flowBalancingObject.put("BalMinMeasFlowAct",getFloatObject(1263));
      this.flowBalancingObject.put("BalMinMeasFlowSpt",getFloatObject(1264));
      this.flowBalancingObject.put("FlowOvrdState",getFloatObject(1186));
      this.flowBalancingObject.put("FlowOvrdPct",getFloatObject(1187));
      this.flowBalancingObject.put("FlowOvrdFlow",getFloatObject(1188));
      this.flowBalancingObject.put("BoxFlow",getFloatObject(1012));
      this.flowBalancingObject.put("VelSenPress",getFloatObject(1179));
      this.flowBalancingObject.put("DamperPos",getFloatObject(1139));
      this.flowBalancingObject.put("OvrReheatPos",getFloatObject(1194));
      this.flowBalancingObject.put("OvrPeriphPos",getFloatObject(1195));
    }
    // The map is raw, so the entry must be cast back to BBacnetFloatObject.
    return ((BBacnetFloatObject)this.flowBalancingObject.get(pointName));
  }
  
  /**
   * Encodes the value, writes it to the device's presentValue, and only after that mirrors it into
   * the config extension.
   */
  public void doWriteFloatValueToNV(BVector params)
  {
    BAscBACnetVAV parent = (BAscBACnetVAV) this.getParent();
    BString obj = (BString)params.get("PointName");   
    BDouble val = (BDouble)params.get("PointValue");   
    // For a name not in the table this is null, and the method throws when it reads the object
    // type, before any device write.
    BBacnetFloatObject strykerObject  = getStrykerObject(obj.getString());
    AsnOutputStream asnOut = new AsnOutputStream();
    // Resetting the new stream leaves the byte array holding only this one encoded value.
    asnOut.reset();
    // The BDouble is encoded as a BACnet real, which is what the device's float object receives.
    asnOut.writeReal(val);
    try
    {
      parent.writeProperty(strykerObject.getObjectType(),strykerObject.getObjectIdentifier(),85,asnOut.toByteArray());
    }
    catch(Exception e)
    {
      e.printStackTrace();
      // The exception is printed and then wrapped, so it reaches the action's caller unchecked.
      throw new RuntimeException(e);
    }
    // This step runs only when the device write succeeded, because a write exception is
    // rethrown above. The local config object therefore takes only values the device accepted.
    int index = strykerObject.getObjectIdentifier();  
    updateConfigObject(obj.getString(),index,val.getDouble());
  }
  
  /**
   * Narrows the double to float before storing it, so the mirror holds float precision; any
   * failure, including a null from getConfigObject, is printed and then ignored.
   */
  private final void updateConfigObject(String pointName, int index, double presentValue)
  {
     try
     {
        BBacnetAnalogValue av = getConfigObject(pointName, index);
        av.setPresentValue((float) presentValue);
     }
     catch(Exception e)
     {
        e.printStackTrace();
     }
    
  }
  
  /**
   * Returns the analog value for pointName under the parent's config extension, reusing or
   * replacing it as needed. Example: if CfgKFactor exists there with instance 1336 it is reused;
   * if it has another instance, or the slot holds some other type, it is removed and a new analog
   * value with instance 1336 is added.
   */
  private final BBacnetAnalogValue getConfigObject(String pointName, int index)
  {
     BBacnetAnalogValue av = null;
     try
     {
         BBacnetConfigDeviceExt parent = ((BAscBACnetVAV)(this.getParent())).getConfig();
          
          // A slot of another type leaves av null, which sends it down the replace path below.
          if (parent.get(pointName) instanceof BBacnetAnalogValue)
          {
            av = (BBacnetAnalogValue) parent.get(pointName);
          }
          
          if (av == null || av.getObjectId().getInstanceNumber() != index)
          {
            av = new BBacnetAnalogValue();
            av.setObjectName(pointName);
            av.setObjectId(BBacnetObjectIdentifier.make(2, index));
            // The old slot is removed first so that add does not meet a name already in use.
            if (parent.get(pointName) != null)
            {
              parent.remove(pointName);
            }
            parent.add(pointName, av);
          }
          // Re-reads the slot so both the reuse and the create paths return what the config
          // extension now holds.
          av = (BBacnetAnalogValue)parent.get(pointName);
          
     }
     catch(Exception e)
     {
        // After a failure av may still be null, which updateConfigObject meets in its own catch.
        e.printStackTrace();
     }
    return av;
  }

  /**
   * Finds or creates a numeric proxy point for objectName under the balancingPoints extension,
   * sets its facets for nativeUnit again on every call, and returns the point's station ord.
   */
  public BOrd doGetPointOrd(BVector input)
  {
    BOrd result = null;
           
    String objectName = ((BString) input.get("objectName")).getString();
    BUnit nativeUnit = (BUnit) input.get("nativeUnit");
    // An unknown objectName makes getStrykerObject return null, so this line throws before
    // anything is created on the device.
    int objectIdentifier = getStrykerObject(objectName).getObjectIdentifier();
    BDevice device = (BAscBACnetVAV)getParent();
    
    BBacnetPointDeviceExt ext = (BBacnetPointDeviceExt)device.get(BALANCING_POINTS);
    if(ext == null)
    {
       // The extension is fetched again after add so later steps work on the instance the device
       // holds.
       device.add(BALANCING_POINTS,new BBacnetPointDeviceExt(),4);
       ext = (BBacnetPointDeviceExt)device.get(BALANCING_POINTS);
    }
    
    // A point created by an earlier call is reused, so repeated calls for the same name return the
    // same ord.
    BControlPoint controlPoint = (BControlPoint)ext.get(objectName);
    if(controlPoint == null)
    {
      controlPoint = new BNumericPoint();
      BBacnetProxyExt proxyExt = new BBacnetNumericProxyExt();
      // object type 2 = analog value, property 85 = presentValue
      proxyExt.setObjectId(BBacnetObjectIdentifier.make(2, objectIdentifier));
      proxyExt.setPropertyId(BDynamicEnum.make(85,BBacnetPropertyIdentifier.presentValue.getRange()));
      controlPoint.setProxyExt(proxyExt);
      ext.add(objectName,controlPoint);
      // Re-read from the extension so the facets are set on the point the station holds.
      controlPoint = (BControlPoint)ext.get(objectName);
    }
    
    BBacnetProxyExt pe = (BBacnetProxyExt)controlPoint.getProxyExt();
    // Device facets carry the native unit with unbounded min and max. Example: for a point in
    // pascal, units is pascal, min is negative infinity and max is positive infinity.
    BFacets pointFacets = BFacets.make( BFacets.make(BFacets.make("units",nativeUnit),BFacets.make("min",BDouble.make(Double.NEGATIVE_INFINITY))),BFacets.make("max",BDouble.make(Double.POSITIVE_INFINITY)));
    pe.setDeviceFacets(pointFacets);
    // Point facets repeat those values and add a precision looked up for the display unit that
    // UnitsConverterUtility gives for nativeUnit; if that display unit is cubic feet per minute,
    // precision is 0.
    controlPoint.setFacets(BFacets.make(BFacets.make(BFacets.make(pointFacets,BFacets.make("min",BDouble.make(Double.NEGATIVE_INFINITY))),BFacets.make("max",BDouble.make(Double.POSITIVE_INFINITY))),BFacets.make("precision",getUnitPrecision(UnitsConverterUtility.getDisplayUnit(nativeUnit)))));
    // The text of the slot path ord is appended to station:| to form the returned ord.
    result = BOrd.make(new StringBuffer("station:|").append(controlPoint.getSlotPathOrd().toString()).toString());

    return result;
  }
  
  public BDouble doGetFaceVelocity()
  {
    return BDouble.make(30.0d);
  }

  /**
   * Looks the action up by name on the given component and invokes it with data, so the name must
   * match an action slot on that component.
   */
  private final BValue invokeAction(BComponent component,String action, BValue data)
  {
    return component.invoke(component.getAction(action),data);
  }
  
   /**
    * Picks decimal places by exact unit-name match: liters per second gives 1, cubic feet per
    * minute 0, inches or centimeters of water 4, pascal 2, percent 3, and any other name 0.
    */
   private final int getUnitPrecision(BUnit unit)
  {
    int result;
    String unitName = unit.getUnitName();
    if(unitName.equals("liters per second"))
      result = 1;
    else if(unitName.equals("cubic feet per minute"))
      result = 0;
    else if(unitName.equals("inches of water") || unitName.equals("centimeters of water"))
      result = 4;
    else if(unitName.equals("pascal"))
      result = 2;
    else if(unitName.equals("percent"))
      result = 3;
    else
      result = 0;
    return result;
  }

  static Class cachedTypeClass;
  
  static
  {
    // The class is loaded through its array name and classForName then takes the component type,
    // so cl ends up as this class itself; the cached value spares a second lookup.
    final Class cl = 
      cachedTypeClass != null ? cachedTypeClass :
        (cachedTypeClass = classForName("[Lcom.honeywell.ascot.device.flowblancer.templates.BAscotBacnetVAVSingleDuctTemplate;", false));
    TYPE = Sys.loadType(cl);
  }
  
  static Class classForName(String className, boolean array)
  {
    try
    {
      Class c = Class.forName(className);
      // When array is false, the component type of the loaded array class is returned in its
      // place.
      if (!array) c = c.getComponentType();
      return c;
    }
    catch (ClassNotFoundException x)
    {
      String msg = x.getMessage();
      // A missing class becomes a NoClassDefFoundError carrying the same message.
      throw new NoClassDefFoundError(msg);
    }
  }
  
  /**
   * Slot name of the point extension that doGetPointOrd adds to the parent device.
   */
  private static final String BALANCING_POINTS = "balancingPoints";
  /**
   * Tag compared against the output configuration to decide reheat and peripheral-heat support.
   */
  private static final String UNDEFINED        = "Undefined";
  private static final String POINT_NAME       ="PointName";
  private static final String POINT_VALUE      ="PointValue";
  /**
   * Raw map from point name to cached float object; null until getStrykerObject first runs.
   */
  private Map flowBalancingObject ;
  
  private final void resetFlowBalancingObject()
  {
    this.flowBalancingObject = null;
  }
  
  public BAscotBacnetVAVSingleDuctTemplate()
  {
    super();
    // Leaves the table null so the first lookup builds it.
    resetFlowBalancingObject();
  }
}
