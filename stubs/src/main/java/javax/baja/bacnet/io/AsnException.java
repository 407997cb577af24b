/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.io.AsnException), written from this project's callers. */
package javax.baja.bacnet.io;

import javax.baja.bacnet.BacnetException;

/** An encoded BACnet value could not be decoded as asked. */
public class AsnException extends BacnetException {
    public AsnException(String msg) { super(msg); }
}
