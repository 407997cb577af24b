/* Stand-in for the Niagara framework (javax.baja.driver.point.BIPointFolder), written from this project's callers. */
package javax.baja.driver.point;

/** A folder of proxy points, which knows its device's point extension. */
public interface BIPointFolder
{
  BPointDeviceExt getDeviceExt();
}
