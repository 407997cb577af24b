/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.BacnetException), written from this project's callers. */
package javax.baja.bacnet;

/** A BACnet request failed: the device did not answer or answered with an error. */
public class BacnetException extends Exception {
    public BacnetException(String msg) { super(msg); }
}
