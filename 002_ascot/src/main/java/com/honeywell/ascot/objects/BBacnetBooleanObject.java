package com.honeywell.ascot.objects;

import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

import javax.baja.sys.BBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BBacnetBooleanObject represents the binary object structure as described in
 * the Bacnet spec.
 *
 */
public class BBacnetBooleanObject extends BBacnetObject
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // value
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>value</code> property.
   */
  public static final Property value = newProperty(0, true, null);

  /**
   * Get the <code>value</code> property.
   * @return Value of the <code>value</code> property.
   */
  public boolean getValue() { return getBoolean(value); }

  /**
   * Set the <code>value</code> property.
   * @param v the new value of the property.
   */
  public void setValue(boolean v) { setBoolean(value, v, null); }

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  /**
   * The <code>Type</code> for BBacnetBooleanObject.
   */
  public static final Type TYPE = Sys.loadType(BBacnetBooleanObject.class);

  /**
   * Get the <code>Type</code> for BBacnetBooleanObject.
   */
  public Type getType() { return TYPE; }

  public BValue getObjectValue()
  {
    return BBoolean.make(getValue());
  }

  public void setObjectValue(BValue value, Context context)
  {
    set(this.value, value, context);
  }  

  public BFacets getObjectFacets()
  {

    /**
     * A facet on BBoolean has no meaning. So BFacets.NULL is returned as the
     * object facets.
     */
    return BFacets.NULL;
  }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /**
   * @see com.honeywell.ascot.objects.BBacnetObject#writeToOutputStream(com.tridium.bacnet.asn.AsnOutputStream)
   */
  @Override
  public void writeToOutputStream(AsnOutputStream out)
  {
     /*
      * The boolean is written as a real: 1 for true, 0 for false.
      */
    out.writeReal(getValue() ? 1.0 : 0.0);
  }
  
  /**
   * @see com.honeywell.ascot.objects.BBacnetObject#readFromInputStream(com.tridium.bacnet.asn.AsnInputStream)
   */
  @Override
  public void readFromInputStream(AsnInputStream in) throws Exception
  {
    // The real is truncated toward zero, so 0.7 reads as false while 1.0 and -2.5 read as true.
    setValue((((int) in.readReal()) == 0 ? 0 : 1) == 1);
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
   */
  public BBacnetBooleanObject(int objectIdentifier, boolean value)
  {
    // The objectType is left at the BBacnetObject default.
    super();
    setObjectIdentifier(objectIdentifier);
    setValue(value);
  }  

  /**
   * Creates the object with the given identifier, value and type.
   * @param objectIdentifier
   * @param value
   * @param objectType
   */
  public BBacnetBooleanObject(int objectIdentifier, boolean value, int objectType)
  {
    super();
    setObjectIdentifier(objectIdentifier);
    setValue(value);
    setObjectType(objectType);
  }

  public BBacnetBooleanObject()
  {
  }
}
