package com.honeywell.ascot.datasharing;

/**
 * Reads the fields of a bindings file in the controller's byte order; the counterpart of
 * IEndianOutputStream, with the same bit-field placement and marks.
 */
public interface IEndianInputStream
{
  int readUnsigned8();
  int readSigned8();
  int readUnsigned16();
  int readSigned16();
  /**
   * A long, so values of 0x80000000 and above stay positive.
   */
  long readUnsigned32();
  int readSigned32();
  float readFloat();
  boolean readBoolean();
  /**
   * Reads size bits from bitOffset of the byte at mark + byteOffset. The first bit read becomes
   * the most significant bit of the result.
   */
  int readBit(int byteOffset, int bitOffset, int size);
  int readSignedBit(int byteOffset, int bitOffset, int size);
  boolean readBooleanBit(int byteOffset, int bitOffset, int size);
  byte[] readByteArray(int size);
  String readCharArray(int length);

  /**
   * Sets the mark to the current position and returns the previous mark.
   */
  int setBitFieldMark();

  /**
   * Restores a mark returned by setBitFieldMark.
   */
  void resetBitFieldMark(int mark);
}
