/*
 * Models the header record of a bindings file as a Niagara vector of nine float-valued properties,
 * each carrying facets from CustomeFacetsUtil that mark it as a 16- or 32-bit unsigned element.
 * Plain getters and setters read and write the slots through getFloat and setFloat with no
 * context. BBacnetFileWriter looks this vector up under the name binding_hr_store inside the
 * bindings vector, sets length and then crc, and serializes the whole vector for the file write.
 */
package com.honeywell.ascot.datasharing;

import javax.baja.sys.BFloat;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetBindingsHeaderFile
  extends BVector
{
  /**
   * All slots use flags 0 and start at 0, except validation, which starts at 65535, the largest
   * u16 value.
   */
  public static final Property crc = newProperty(0, BFloat.make(0.0F), CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
  public static final Property validation = newProperty(0, BFloat.make(65535.0F), CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
  /**
   * The only 32-bit field; a float holds every integer exactly only up to 16,777,216, while the
   * other fields stay within 65535.
   */
  public static final Property length = newProperty(0, BFloat.make(0.0F), CustomeFacetsUtil.makeFacets(BCustomeElementType.u32, null));
  public static final Property numReadProps = newProperty(0, BFloat.make(0.0F), CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
  public static final Property offsetReadProps = newProperty(0, BFloat.make(0.0F), CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
  public static final Property numWriteProps = newProperty(0, BFloat.make(0.0F), CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
  public static final Property offsetWriteProps = newProperty(0, BFloat.make(0.0F), CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
  public static final Property future1 = newProperty(0, BFloat.make(0.0F), CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
  public static final Property future2 = newProperty(0, BFloat.make(0.0F), CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
  public static final Type TYPE = Sys.loadType(BBacnetBindingsHeaderFile.class);
  
  public float getCrc()
  {
    return getFloat(crc);
  }
  
  /**
   * Receives the 16-bit char CRC from writeBindingsFile, widened to a float between 0 and 65535.
   */
  public void setCrc(float v)
  {
    setFloat(crc, v, null);
  }
  
  public float getValidation()
  {
    return getFloat(validation);
  }
  
  public void setValidation(float v)
  {
    setFloat(validation, v, null);
  }
  
  public float getLength()
  {
    return getFloat(length);
  }
  
  public void setLength(float v)
  {
    setFloat(length, v, null);
  }
  
  public float getNumReadProps()
  {
    return getFloat(numReadProps);
  }
  
  public void setNumReadProps(float v)
  {
    setFloat(numReadProps, v, null);
  }
  
  public float getOffsetReadProps()
  {
    return getFloat(offsetReadProps);
  }
  
  public void setOffsetReadProps(float v)
  {
    setFloat(offsetReadProps, v, null);
  }
  
  public float getNumWriteProps()
  {
    return getFloat(numWriteProps);
  }
  
  public void setNumWriteProps(float v)
  {
    setFloat(numWriteProps, v, null);
  }
  
  public float getOffsetWriteProps()
  {
    return getFloat(offsetWriteProps);
  }
  
  public void setOffsetWriteProps(float v)
  {
    setFloat(offsetWriteProps, v, null);
  }
  
  public float getFuture1()
  {
    return getFloat(future1);
  }
  
  public void setFuture1(float v)
  {
    setFloat(future1, v, null);
  }
  
  public float getFuture2()
  {
    return getFloat(future2);
  }
  
  public void setFuture2(float v)
  {
    setFloat(future2, v, null);
  }
  
  /**
   * Returns the type loaded once into TYPE, so every instance reports the same Niagara type.
   */
  public Type getType()
  {
    return TYPE;
  }
}
