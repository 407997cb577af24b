/*
 * Moves byte arrays into and out of a BACnet file object on a device through the atomic file
 * services, and drives a program object through halt and rerun requests. Reads and writes go in
 * one request when the data fits one APDU less 30 bytes or the device segments; otherwise they go
 * in chunks of that size. Each file request is tried up to six times with a one-second pause after
 * a failure. The program helpers first confirm readiness, then write property 90 and check
 * property 92, leaving results in the static state and event fields; those fields and the ASN
 * streams are static, so every caller shares one set.
 */
package com.honeywell.ascot.datasharing;

import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.bacnet.io.FileData;
import javax.baja.sys.BObject;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetFileUtil
  extends BObject
{
  public static final Type TYPE = Sys.loadType(BBacnetFileUtil.class);
  private static final int ACK_HEADER_SIZE = 30;

  public Type getType()
  {
    return TYPE;
  }

  public static void writeFileData(BBacnetDevice bacnetDevice, BBacnetObjectIdentifier prgObjId, int offset, byte[] writeData)
    throws BacnetException
  {
    if (!bacnetDevice.isServiceSupported("atomicWriteFile"))
      throw new UnsupportedOperationException("Atomic File service not supported");
    int fileSize = writeData.length;
    // Room per request is the device's maximum accepted APDU less 30 bytes, the value of
    // ACK_HEADER_SIZE; for example a 480-byte APDU leaves 450.
    int maxLength = bacnetDevice.getConfig().getDeviceObject().getMaxAPDULengthAccepted().getInt() - 30;
    // A whole-array write is tried only when the data fits that room or the device can receive
    // segmented messages.
    if ((fileSize < maxLength) || (bacnetDevice.getSegmentationSupported().isSegmentedReceive())) {
      // A failed single write falls through to the chunked write below
      try {
        int nTry = 5;
        boolean bSuccess = false;
        // With nTry starting at 5 and the post-decrement tested against zero, the loop makes at
        // most six attempts.
        while ((nTry-- >= 0) && (!(bSuccess))) {
          try {
            ((BBacnetNetwork) bacnetDevice.getNetwork()).getBacnetComm().atomicWriteFileStream(bacnetDevice.getAddress(), prgObjId, offset, writeData);
            bSuccess = true;
          } catch (Exception ex) {
            ex.printStackTrace();

            try
            {
              Thread.sleep(1000L); } catch (InterruptedException e) { e.printStackTrace(); }
          }
        }
        if (!(bSuccess))
          throw new LocalizableRuntimeException("ascBacnet", "Bacnet File read failed");
        return; } catch (Exception e) {
      }
    }
    // Chunked path: for 1000 bytes and 450-byte room, writes go to offsets 0, 450 and 900 past the
    // caller's offset, the last one trimmed to 100 bytes.
    int chunkSize = maxLength;
    int writeOffset = 0;
    do {
      if (writeOffset + chunkSize > fileSize)
        chunkSize = fileSize - writeOffset;
      byte[] loopData = new byte[chunkSize];
      System.arraycopy(writeData, writeOffset, loopData, 0, chunkSize);
      int nTry = 5;
      boolean bSuccess = false;
      while ((nTry-- >= 0) && (!(bSuccess))) {
        try {
          ((BBacnetNetwork) bacnetDevice.getNetwork()).getBacnetComm().atomicWriteFileStream(bacnetDevice.getAddress(), prgObjId, writeOffset + offset, loopData);

          bSuccess = true;
        } catch (Exception ex) {
          ex.printStackTrace();

          try
          {
            Thread.sleep(1000L); } catch (InterruptedException e) { e.printStackTrace(); }
        }
      }
      if (!(bSuccess))
        throw new LocalizableRuntimeException("ascBacnet", "Bacnet File read failed");
      // Advancing by the possibly trimmed chunkSize makes the loop end exactly at fileSize.
      writeOffset += chunkSize;
    }
    while (writeOffset < fileSize);
  }

  /**
   * Returns requestedFileSize bytes read from startOffset, with requestedLength clamped to that
   * size; on the single-read path the array is instead whatever the device returned, which can be
   * shorter.
   */
  public static byte[] readFileData(BBacnetDevice bacnetDevice, BBacnetObjectIdentifier prgObjId, int requestedFileSize, int startOffset, int requestedLength)
    throws BacnetException
  {
    if (!bacnetDevice.isServiceSupported("atomicReadFile"))
      throw new UnsupportedOperationException("serviceNotSupported.atomicReadFile");
    byte[] dataArray = new byte[requestedFileSize];
    if (requestedFileSize < requestedLength)
      requestedLength = requestedFileSize;
    boolean gotFile = false;
    int maxLength = bacnetDevice.getConfig().getDeviceObject().getMaxAPDULengthAccepted().getInt() - 30;
    // One read is used when the file fits the room or the device can transmit segmented replies;
    // otherwise the chunked loop below runs.
    if ((requestedFileSize < maxLength) || (bacnetDevice.getSegmentationSupported().isSegmentedTransmit())) {
      FileData fileData = readFileDataForGivenSize(bacnetDevice, prgObjId, startOffset, requestedLength, null);

      dataArray = fileData.getFileData();
      gotFile = true;
    }
    if (!(gotFile)) {
      int readOffset = startOffset;
      int chunkSize = maxLength;
      int startIndex = 0;
      // endIndex is the device offset to stop at; reading 1000 bytes from offset 0 with 450-byte
      // room asks for 450 three times, and the third chunk is cut to the 100 bytes left in
      // dataArray.
      int endIndex = startOffset + requestedLength;
      FileData fileData = null;
      do {
        fileData = readFileDataForGivenSize(bacnetDevice, prgObjId, readOffset, chunkSize, fileData);

        byte[] chunk = fileData.getFileData();
        if (startIndex + chunk.length < dataArray.length)
          System.arraycopy(chunk, 0, dataArray, startIndex, chunk.length);
        else
          System.arraycopy(chunk, 0, dataArray, startIndex, dataArray.length - startIndex);
        // Both cursors advance by the number of bytes the device returned.
        startIndex += chunk.length;
        readOffset += chunk.length;
      }
      while ((!(fileData.isEndOfFile())) && (readOffset < endIndex) && (startIndex < dataArray.length));
    }
    return dataArray;
  }

  /**
   * Performs one atomicReadFileStream with up to six attempts and a one-second pause after each
   * failure, throwing a LocalizableRuntimeException when all of them fail.
   */
  private static final FileData readFileDataForGivenSize(BBacnetDevice bacnetDevice, BBacnetObjectIdentifier prgObjId, int startOffset, int chunkSize, FileData fileData)
  {
    FileData objFileData = null;
    boolean isObjDataRead = false;
    int nTry = 5;
    while ((nTry-- >= 0) && (!(isObjDataRead))) {
      try {
        objFileData = ((BBacnetNetwork) bacnetDevice.getNetwork()).getBacnetComm().atomicReadFileStream(bacnetDevice.getAddress(), prgObjId, startOffset, chunkSize);

        isObjDataRead = true;
      } catch (Exception ex) {
        ex.printStackTrace();

        try
        {
          Thread.sleep(1000L); } catch (InterruptedException e) { e.printStackTrace(); }
      }
    }
    if (!(isObjDataRead))
      throw new LocalizableRuntimeException("ascBacnet", "Bacnet File read failed");
    return objFileData;
  }

  /**
   * Every property read and write below goes through the BacnetComm of the device's network.
   */
  private static final BBacnetComm client(BBacnetDevice dev) {
    return ((BBacnetNetwork) dev.getNetwork()).getBacnetComm();
  }

  /**
   * Returns true only when the program object was ready, the write of enumerated 5 to property 90
   * succeeded, and property 92 then read back 0, which also sets state to
   * DS_START_FILE_READ_WRITE. Up to three attempts are made; a read-back other than 0 retries at
   * once, while an exception sets event 8 and waits one second.
   */
  public static boolean haltTheProgramObject(int ascotAddress, BBacnetDevice bacnetDevice) {
    boolean isProgramObjectReady = checkForProgramObjectReadyState(ascotAddress, bacnetDevice);
    int nTry = 3;
    while ((nTry-- > 0) && (isProgramObjectReady)) {
      // asnOut is shared and static, so it is reset before each encoding to drop bytes left from
      // earlier calls.
      asnOut.reset();

      asnOut.writeEnumerated(5);

      byte[] buf = asnOut.toByteArray();
      // Object type 16 is a BACnet program object
      BBacnetObjectIdentifier ascotAddressObjId = BBacnetObjectIdentifier.make(16, ascotAddress);
      try
      {
        client(bacnetDevice).writeProperty(bacnetDevice.getAddress(), ascotAddressObjId, 90, -1, buf);

        // event becomes FILE_INIT_RESP_PLUS as soon as the write is accepted, before the state is
        // checked.
        event = 7;

        ascotAddressObjId = BBacnetObjectIdentifier.make(16, ascotAddress);

        byte[] propVal = client(bacnetDevice).readProperty(bacnetDevice.getAddress(), ascotAddressObjId, 92);

        asnIn.setBuffer(propVal);

        int programState = asnIn.readEnumerated();
        if (programState == 0) {
          state = 2;

          return true;
        }state = 5;
      }
      catch (Exception e) {
        event = 8;

        BAscotBacnetDevice.log.log(1, " Exception in HaltProgramObject method", e);

        state = 5;
        try {
          Thread.sleep(1000L);
        }
        catch (InterruptedException ignored)
        {
        }
      }
    }

    return false;
  }

  /**
   * Reads property 90 of program object ascotAddress up to five times with no pause between tries;
   * a value of 0 counts as ready. After five misses it records FILE_INIT_RESP_MINUS and DS_EXIT.
   */
  private static final boolean checkForProgramObjectReadyState(int ascotAddress, BBacnetDevice bacnetDevice)
  {
    int nTry = 5;
    while (nTry-- > 0) {
      try
      {
        asnIn.reset();

        BBacnetObjectIdentifier ascotAddressObjId = BBacnetObjectIdentifier.make(16, ascotAddress);
        byte[] propVal = client(bacnetDevice).readProperty(bacnetDevice.getAddress(), ascotAddressObjId, 90);

        asnIn.setBuffer(propVal);

        int programState = asnIn.readEnumerated();
        if (programState == 0) {
          state = 2;
          event = 7;

          return true;
        }
      }
      catch (Exception e)
      {
        BAscotBacnetDevice.log.log(1, " Exception in checkForProgramObjectReadyState method", e);
      }
    }

    event = 8;
    state = 5;
    return false;
  }

  /**
   * Follows the same flow as haltTheProgramObject but writes enumerated 1 and succeeds when
   * property 92 reads 2; state ends at DS_EXIT on both success and failure, so only the return
   * value tells them apart.
   */
  public static boolean reRunProgramObject(int ascotAddress, BBacnetDevice bacnetDevice)
  {
    boolean isProgramObjectReady = checkForProgramObjectReadyState(ascotAddress, bacnetDevice);
    int nTry = 3;
    while ((nTry-- > 0) && (isProgramObjectReady)) {
      asnOut.reset();

      asnOut.writeEnumerated(1);

      byte[] buf = asnOut.toByteArray();

      BBacnetObjectIdentifier ascotAddressObjId = BBacnetObjectIdentifier.make(16, ascotAddress);
      try
      {
        client(bacnetDevice).writeProperty(bacnetDevice.getAddress(), ascotAddressObjId, 90, -1, buf);

        event = 7;

        ascotAddressObjId = BBacnetObjectIdentifier.make(16, ascotAddress);

        byte[] propVal = client(bacnetDevice).readProperty(bacnetDevice.getAddress(), ascotAddressObjId, 92);

        asnIn.setBuffer(propVal);

        int programState = asnIn.readEnumerated();
        if (programState == 2) {
          state = 5;

          return true;
        }state = 5;
      }
      catch (Exception e) {
        event = 8;
        state = 5;
        try {
          Thread.sleep(1000L);
        }
        catch (InterruptedException ignored)
        {
        }
      }
    }

    return false;
  }

  public static final int getState()
  {
    return state;
  }

  public static final void setState(int state) {
    BBacnetFileUtil.state = state;
  }

  public static final int getEvent() {
    return event;
  }

  public static final void setEvent(int event) {
    BBacnetFileUtil.event = event;
  }

  /**
   * Hold the outcome of the last program-object call as one of the constants below, shared by all
   * callers.
   */
  public static int state;
  public static int event;
  public static AsnOutputStream asnOut = new AsnOutputStream();
  public static AsnInputStream asnIn = new AsnInputStream();
  public static final int DS_START_FILE_READ_WRITE = 2;
  public static final int DS_EXIT = 5;
  public static final int FILE_INIT_RESP_PLUS = 7;
  public static final int FILE_INIT_RESP_MINUS = 8;
  boolean nRetValOfFileWrite;
}
