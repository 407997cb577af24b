package com.honeywell.ascot.datasharing;

/**
 * Writes the fields of a bindings file in the controller's byte order. Bit fields are placed at a
 * byte offset from the current bit-field mark and a bit offset counted from the most significant
 * bit of that byte.
 */
public interface IEndianOutputStream
{
  void writeUnsigned8(int v);
  void writeSigned8(int v);
  void writeUnsigned16(int v);
  void writeSigned16(int v);
  /**
   * An int is taken, so a u32 of 2^31 or more is passed as the negative int with the same bits,
   * e.g. 0xFFFFFFFF as -1.
   */
  void writeUnsigned32(int v);
  void writeSigned32(int v);
  void writeFloat(float v);
  void writeBoolean(boolean v);
  /**
   * size counts bits, and only the low size bits of v matter. byteOffset is counted from the mark,
   * not from the stream start.
   */
  void writeBit(int v, int byteOffset, int bitOffset, int size);
  void writeSignedBit(int v, int byteOffset, int bitOffset, int size);
  void writeBooleanBit(boolean v, int byteOffset, int bitOffset, int size);
  void writeByteArray(byte[] data, int size);
  void writeCharArray(String s, int length);

  /**
   * Sets the mark to the current position and returns the previous mark.
   */
  int setBitFieldMark();

  /**
   * Restores a mark returned by setBitFieldMark.
   */
  void resetBitFieldMark(int mark);
}
