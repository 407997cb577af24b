/* Stand-in for the Niagara framework (javax.baja.lonworks.BDynamicDevice), written from this project's callers. */
package javax.baja.lonworks;

import javax.baja.lonworks.datatypes.BImportParameters;
import javax.baja.naming.BOrd;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A LON device whose NVs and NCIs come from an LNML file (format: see LnmlImport). On start, a
 * device that has none yet imports the file its "xmlFile" property names.
 */
public class BDynamicDevice extends BLonDevice
{
  /** Builds (or completes) the device's BNetworkVariable / BNetworkConfig children from the file. */
  public void importXml(BImportParameters params)
  {
    LnmlImport.run(this, params.getXmlFile());
  }

  public void started() throws Exception
  {
    super.started();
    BValue f = get("xmlFile");
    if (getChildren(BLonComponent.class).length == 0 && f instanceof BOrd && !((BOrd)f).isNull())
    {
      BImportParameters p = new BImportParameters();
      p.setXmlFile((BOrd)f);
      try { importXml(p); }
      catch (RuntimeException e) { System.out.println("ERROR [lonworks] LNML import of " + getName() + " failed: " + e.getMessage()); }
    }
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDynamicDevice.class);
}
