package com.honeywell.ascot.objects;

import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BBacnetEnumeratedObject represents the multistate input/output objects as described
 * in the Bacnet spec.
 *
 */
public class BBacnetEnumeratedObject extends BBacnetObject implements IPriorityArrayIndex
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // value
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>value</code> property.
   */
  public static final Property value = newProperty(0, BDynamicEnum.make(0), null);

  /**
   * Get the <code>value</code> property.
   * @return Value of the <code>value</code> property.
   */
  public BEnum getValue() { return (BEnum)get(value); }

  /**
   * Set the <code>value</code> property.
   * @param v the new value of the property.
   */
  public void setValue(BEnum v) { set(value, v, null); }

  ////////////////////////////////////////////////////////////////
  // invalidEnumValue
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>invalidEnumValue</code> property.
   */
  public static final Property invalidEnumValue = newProperty(0, 255, null);

  /**
   * Get the <code>invalidEnumValue</code> property.
   * @return Value of the <code>invalidEnumValue</code> property.
   */
  public int getInvalidEnumValue() { return getInt(invalidEnumValue); }

  /**
   * Set the <code>invalidEnumValue</code> property.
   * @param v the new value of the property.
   */
  public void setInvalidEnumValue(int v) { setInt(invalidEnumValue, v, null); }

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  /**
   * The <code>Type</code> for BBacnetEnumeratedObject.
   */
  public static final Type TYPE = Sys.loadType(BBacnetEnumeratedObject.class);

  /**
   * Get the <code>Type</code> for BBacnetEnumeratedObject.
   */
  public Type getType() { return TYPE; }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  public BValue getObjectValue()
  {
    return getValue();
  }

  public void setObjectValue(BValue value, Context context)
  {
    set(this.value, value, context);
  }

  public BFacets getObjectFacets()
  {
    /**
     * A facet on BEnum has no meaning. So BFacets.NULL is returned as the
     * object facets.
     */
    return BFacets.NULL;
  }
  
  /**
   * @see com.honeywell.ascot.objects.BBacnetObject#writeToOutputStream(com.tridium.bacnet.asn.AsnOutputStream)
   */
  @Override
  public void writeToOutputStream(AsnOutputStream out)
  {
    BEnum v = (BEnum)getObjectValue();
    int ordinal = v.getEnum().getOrdinal();
	// Ordinal 0xFF (255) is the invalid marker and goes out as an ASN null instead of an
	// enumerated.
	if(0xFF == ordinal)
		out.writeNull();
	else
		out.writeEnumerated(getValue().getOrdinal());    
  }
  
  /**
   * @see com.honeywell.ascot.objects.BBacnetObject#readFromInputStream(com.tridium.bacnet.asn.AsnInputStream)
   */
  @Override
  public void readFromInputStream(AsnInputStream in) throws Exception
  {
    // The range is taken from the current value, so the decoded ordinal is resolved against the
    // same range.
    BEnumRange enumRange = getValue().getRange();
    int invalidValue = 0xFF, value = 0xFF;
    // Any decode failure, such as a null where an enumerated is expected, falls back to 0xFF,
    // which writeToOutputStream writes back as null.
    try{
    	value = in.readEnumerated();
    }catch (Exception e){
    	value = invalidValue;
    }
    setValue(enumRange.get(value));
  }

  /**
   * Reads the value of a priority array index.
   * If the value cannot be read as an enumerated, the ordinal 0xFF is used.
   * @throws Exception
   */
  public void readFromPriorityArrayIndex(AsnInputStream in) throws Exception
  {
    // Same decoding as readFromInputStream: failures store ordinal 0xFF against the current range.
    BEnumRange enumRange = getValue().getRange();
    int invalidValue = 0xFF, value = 0xFF;
    try{
    	value = in.readEnumerated();
    }catch (Exception e){
    	value = invalidValue;
    }
    setValue(enumRange.get(value));
  }
  
  /**
   * Facets do not depend on the property; same as getObjectFacets().
   * @param property
   */
  public BFacets getObjectFacets(String property)
  {
    return getObjectFacets();
  }

  /**
   * Creates the object with the given identifier, value and type.
   * @param objectIdentifier
   * @param value
   * @param enumRange
   * @param objectType
   */
  public BBacnetEnumeratedObject(int objectIdentifier,
          BEnum value,
          BEnumRange enumRange,
          int objectType)
  {
    // enumRange is not used; the range comes from value itself.
    super();
    setObjectIdentifier(objectIdentifier);
    setValue(value);
    setObjectType(objectType);
  }

  public BBacnetEnumeratedObject()
  {
  }

}
