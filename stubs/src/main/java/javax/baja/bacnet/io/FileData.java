/* Stand-in for the Niagara BACnet driver (javax.baja.bacnet.io.FileData), written from this project's callers. */
package javax.baja.bacnet.io;

/** The answer to an AtomicReadFile (stream access): the bytes read and whether the file ended. */
public class FileData {
    private final byte[] data;
    private final boolean endOfFile;

    public FileData(byte[] data, boolean endOfFile) {
        this.data = data;
        this.endOfFile = endOfFile;
    }

    public byte[] getFileData() { return data; }
    public boolean isEndOfFile() { return endOfFile; }
}
