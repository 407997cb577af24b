/*
 * Serializes a bindings vector to little-endian bytes, stamps its header with the data length and
 * a CRC, and writes the result to object (10, 263) on the device given at construction.
 * writeBindingsFile fills the header in two steps, serializing again after each so the CRC sees
 * the stored length and the written bytes carry the CRC, then hands the array to
 * BBacnetFileUtil.writeFileData. The outcome lands in this class's static state field, which is
 * separate from BBacnetFileUtil.state.
 */
package com.honeywell.ascot.datasharing;

import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.tridium.bacnet.asn.AsnOutputStream;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BObject;
import javax.baja.sys.BVector;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BBitSet;

public class BBacnetFileWriter
  extends BObject
{
  public static final Type TYPE = Sys.loadType(BBacnetFileWriter.class);
  protected static int CONFIG_FILE_NUMBER = 301;
  protected static int PARAM_FILE_NUMBER = 302;
  protected static int PROXY_FILE_NUMBER = 303;

  public static int BOAC_CONFIG_FILE_NUMBER = 262;
  
  public static final int DS_IDLE = 0;
  protected static final int DS_FILE_TRANSFER_SUCCESSFUL = 3;
  protected static final int DS_FAIL_EXIT = 4;
  public static final int INIT = 6;
  byte[] arrData;
  byte[] arrDataToBeWritten;
  byte[] arrDataForCRCCalculation;
  int nLength;
  int nSize;
  int nCapacity;
  int nOffset;
  protected BBitSet binaryModified;
  protected boolean fullDownload;
  /**
   * Set to DS_FILE_TRANSFER_SUCCESSFUL or DS_FAIL_EXIT by writeBindingsFile; static, so shared by
   * every writer.
   */
  public static int state;
  public static int event;
  public static AsnOutputStream asnOut = new AsnOutputStream();
  protected boolean nRetValOfFileWrite;
  private BAscotBacnetDevice ascBacnetDevice;

  public Type getType()
  {
    return TYPE;
  }

  /**
   * Returns true after a successful write with state set to DS_FILE_TRANSFER_SUCCESSFUL; any
   * exception, such as a failed device write, sets DS_FAIL_EXIT and returns false.
   */
  public boolean writeBindingsFile(BVector bVector)
  {
    try {
      BAscotBacnetDevice.log.trace("Writing Bindings File..");
      BBacnetBindingsHeaderFile header = (BBacnetBindingsHeaderFile)bVector.get("binding_hr_store");
      ByteArrayConversionUtil byteArrayUtil = new ByteArrayConversionUtil();

      arrData = byteArrayUtil.toByteArrayInLittleEndianFormat(bVector);
      header.setLength(arrData.length);

      arrData = byteArrayUtil.toByteArrayInLittleEndianFormat(bVector);
      
      // The CRC covers everything after the leading 4 bytes
      int nArrayLength = arrData.length;
      // For a 100-byte image the CRC runs over bytes 4 to 99, that is 96 bytes, and nLength comes
      // back to 100.
      int nSubArrayLength = nArrayLength - 4;
      arrDataForCRCCalculation = new byte[nSubArrayLength];
      System.arraycopy(arrData, 4, arrDataForCRCCalculation, 0, nSubArrayLength);

      char crc = BCRCGenerator.calculateCRCChecksumForBOAC(arrDataForCRCCalculation, nSubArrayLength);
      nLength = nSubArrayLength + 4;

      header.setCrc(crc);

      // A third serialization makes the bytes to write include the CRC just stored in the header.
      arrData = byteArrayUtil.toByteArrayInLittleEndianFormat(bVector);

      arrDataToBeWritten = new byte[nLength];
      System.arraycopy(arrData, 0, arrDataToBeWritten, 0, nLength);

      BBacnetObjectIdentifier fileObjId = BBacnetObjectIdentifier.make(10, 263);
      // The file is always written from its start.
      nOffset = 0;
      BAscotBacnetDevice.log.trace(new StringBuffer().append("Data length: ").append(arrDataToBeWritten.length).append(" Offset: ").append(nOffset).toString());

      BBacnetFileUtil.writeFileData(ascBacnetDevice, fileObjId, nOffset, arrDataToBeWritten);

      BAscotBacnetDevice.log.trace("Written Bindings File is SUCCESSFUL");

      state = 3;

      return true;
    } catch (Exception e) {
      state = 4;
    }

    return false;
  }

  private final void initFields()
  {
    binaryModified = null;
    fullDownload = false;
    ascBacnetDevice = null;
  }

  public BBacnetFileWriter()
  {
    initFields();
  }

  /**
   * writeBindingsFile writes to the device given here; the no-argument constructor leaves it null.
   */
  public BBacnetFileWriter(BAscotBacnetDevice bacnetDev) {
    initFields();
    ascBacnetDevice = bacnetDev;
  }
}
