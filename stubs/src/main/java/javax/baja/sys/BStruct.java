/* Stand-in for the Niagara framework (javax.baja.sys.BStruct), written from this project's callers. */
package javax.baja.sys;

/** A complex of frozen properties only. */
public abstract class BStruct extends BComplex
{
}
