/* Stand-in for the Niagara framework (javax.baja.lonworks.datatypes.BImportParameters), written from this project's callers. */
package javax.baja.lonworks.datatypes;

import javax.baja.naming.BOrd;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The argument of BDynamicDevice.importXml: the ord of the LNML file to import. */
public class BImportParameters extends BStruct
{
  public static final Property xmlFile = newProperty(0, BOrd.NULL, null);

  public BOrd getXmlFile() { return (BOrd)get(xmlFile); }
  public void setXmlFile(BOrd v) { set(xmlFile, v, null); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BImportParameters.class);
}
