package com.honeywell.ascot.objects;

import com.honeywell.ascot.beans.ConfigFacetsDatabase;
import com.honeywell.ascot.beans.FloatFacet;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BBacnetArrayObject represents the analog, multistate and binary object
 * structure as described in the Bacnet spec.
 *
 */
public class BBacnetArrayObject extends BBacnetObject implements IPriorityArrayIndex{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // value
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>value</code> property.
   */
  public static final Property value = newProperty(0, 0.0f, null);

  /**
   * Get the <code>value</code> property.
   * @return Value of the <code>value</code> property.
   */
  public float getValue() { return getFloat(value); }

  /**
   * Set the <code>value</code> property.
   * @param v the new value of the property.
   */
  public void setValue(float v) { setFloat(value, v, null); }

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  /**
   * The <code>Type</code> for BBacnetArrayObject.
   */
  public static final Type TYPE = Sys.loadType(BBacnetArrayObject.class);

  /**
   * Get the <code>Type</code> for BBacnetArrayObject.
   */
  public Type getType() { return TYPE; }

  public BValue getObjectValue()
  {
    return BFloat.make(getValue());
  }

  public void setObjectValue(BValue value, Context context)
  {
    set(this.value, value, context);
  }

  /**
   * Numeric facets looked up in the facets database by the object's name.
   */
  public BFacets getObjectFacets()
  {

    // The facets database is keyed by the object's slot name; an unparented object has no name and
    // gets null facets.
    String property = getName();
    if(property == null)
        return null;

    // A name missing from the database gets default facets, and a non-float entry fails the cast.
    FloatFacet floatFacet = (FloatFacet) ConfigFacetsDatabase.getDatabase().get(property);
    if(floatFacet == null)
        return BFacets.NULL;

    return BFacets.makeNumeric(floatFacet.getUnit(),
                               floatFacet.getPrecision(),
                               floatFacet.getMin(),
                               floatFacet.getMax());
  }

  /**
   * Numeric facets looked up in the facets database by the given property name.
   */
  public BFacets getObjectFacets(String property)
  {

    // Same lookup as getObjectFacets(), but keyed by the caller's name; a missing name also gets
    // default facets.
    FloatFacet floatFacet = (FloatFacet) ConfigFacetsDatabase.getDatabase().get(property);
    if(floatFacet == null)
        return BFacets.NULL;

    return BFacets.makeNumeric(floatFacet.getUnit(),
                               floatFacet.getPrecision(),
                               floatFacet.getMin(),
                               floatFacet.getMax());
  }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  /**
   * @see com.honeywell.ascot.objects.BBacnetObject#writeToOutputStream(com.tridium.bacnet.asn.AsnOutputStream)
   */
  @Override
  public void writeToOutputStream(AsnOutputStream out)
  {
	// Negative infinity marks an unreadable value and goes out as an ASN null instead of a real.
	BValue v = getObjectValue();
	// This compares references, so it matches only when BFloat.make hands back the shared
	// NEGATIVE_INFINITY instance.
	if(BFloat.NEGATIVE_INFINITY == v)
		out.writeNull();
	else
		out.writeReal((BFloat)getObjectValue());
  }
  
  /**
   * @see com.honeywell.ascot.objects.BBacnetObject#readFromInputStream(com.tridium.bacnet.asn.AsnInputStream)
   */
  @Override
  public void readFromInputStream(AsnInputStream in) throws Exception
  {
    try{
    	setValue(in.readReal());
    }catch (Exception e){
    	// Any decode failure stores -INF, which writeToOutputStream later writes as null.
    	setValue(BFloat.NEGATIVE_INFINITY.getFloat());
    }
  }

  /**
   * Reads the value of a priority array index.
   * If the value cannot be read as a real, it is set to -INF.
   * @throws Exception
   */
  public void readFromPriorityArrayIndex(AsnInputStream in) throws Exception
  {
    try{
    	setValue(in.readReal());
    }catch (Exception e){
    	setValue(BFloat.NEGATIVE_INFINITY.getFloat());
    }
  }

  /**
   * Creates the object with the given identifier, value and type.
   * @param objectIdentifier
   * @param value
   * @param objectType
   */
  public BBacnetArrayObject(int objectIdentifier, float value, int objectType)
  {
    // The identifier and type go through BBacnetObject setters; value is this class's float slot.
    super();    
    setObjectIdentifier(objectIdentifier);
    setValue(value);
    setObjectType(objectType);
  }

  public BBacnetArrayObject()
  {
  }
}
