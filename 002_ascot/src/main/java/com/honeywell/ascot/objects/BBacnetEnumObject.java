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
 * BBacnetEnumObject represents the multistate input/output objects as described
 * in the Bacnet spec.
 *
 */
public class BBacnetEnumObject extends BBacnetObject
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
   * The <code>Type</code> for BBacnetEnumObject.
   */
  public static final Type TYPE = Sys.loadType(BBacnetEnumObject.class);

  /**
   * Get the <code>Type</code> for BBacnetEnumObject.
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
  
  public String toString(Context cx)
  {

    // Multi-line debug text of the name, ordinal, tag and range; the Context is ignored.
    String s = "";
    s += "\nObjectName:" + getName();
    s += "\nOrdinal:" + getValue().getOrdinal();
    s += "\nEnumTag:" + getValue().getTag();
    s += "\nEnumRange:" + getValue().getRange();

    return s;
  }
  
  /**
   * @see com.honeywell.ascot.objects.BBacnetObject#writeToOutputStream(com.tridium.bacnet.asn.AsnOutputStream)
   */
  @Override
  public void writeToOutputStream(AsnOutputStream out)
  {
    // An ordinal of 255, -1 (0xFFFFFFFF as an int) or invalidEnumValue is treated as invalid and
    // written as positive infinity.
    int ordinal = getValue().getOrdinal();
	if((255 != ordinal)&&(0xFFFFFFFF != ordinal)&&(getInvalidEnumValue() != ordinal))
		out.writeReal(ordinal);
	else
		out.writeReal(Double.POSITIVE_INFINITY);    
  }
  
  /**
   * @see com.honeywell.ascot.objects.BBacnetObject#readFromInputStream(com.tridium.bacnet.asn.AsnInputStream)
   */
  @Override
  public void readFromInputStream(AsnInputStream in) throws Exception
  {
    // The range is taken from the current value, so a new ordinal is resolved against the same
    // range.
    BEnumRange enumRange = getValue().getRange();
    float fvalue = in.readReal();
    // Positive infinity, the invalid marker from writeToOutputStream, maps back to
    // invalidEnumValue (255 by default).
    if(fvalue == Float.POSITIVE_INFINITY)
    	fvalue = getInvalidEnumValue();
    // A fractional real is truncated, so 2.9 selects ordinal 2.
    setValue(enumRange.get((int)fvalue));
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
   * Creates the object with the given identifier and value.
   * @param objectIdentifier
   * @param value
   * @param enumRange
   */
  public BBacnetEnumObject(int objectIdentifier, BEnum value, BEnumRange enumRange)
  {
    // enumRange is not used; the range comes from value itself.
    super();
    setObjectIdentifier(objectIdentifier);    
    setValue(value);
  }

  /**
   * Creates the object with the given identifier, value and invalid enum value.
   * @param objectIdentifier
   * @param value
   * @param enumRange
   * @param invalidValue
   */
  public BBacnetEnumObject(int objectIdentifier, BEnum value, BEnumRange enumRange, int invalidValue)
  {
    // enumRange is not used; the range comes from value itself.
    super();
    setObjectIdentifier(objectIdentifier);    
    setValue(value);
    setInvalidEnumValue(invalidValue);
  }

  public BBacnetEnumObject()
  {
  }

}
