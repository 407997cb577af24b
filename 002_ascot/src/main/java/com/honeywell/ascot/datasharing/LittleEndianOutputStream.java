package com.honeywell.ascot.datasharing;

import java.io.ByteArrayOutputStream;

/**
 * Byte buffer written least significant byte first. A bit field is OR-ed into the byte at
 * mark + byteOffset (the buffer grows with zero bytes to reach it); its bits run from bitOffset,
 * counted from the most significant bit, and may run on into the following bytes.
 */
public class LittleEndianOutputStream
  extends ByteArrayOutputStream
  implements IEndianOutputStream
{
  private int mark;

  public LittleEndianOutputStream()
  {
    super();
  }

  public void writeUnsigned8(int v) { write(v & 0xFF); }

  public void writeSigned8(int v) { write(v & 0xFF); }

  public void writeUnsigned16(int v)
  {
    write(v & 0xFF);
    write((v >>> 8) & 0xFF);
  }

  public void writeSigned16(int v) { writeUnsigned16(v); }

  /**
   * 0x12345678 goes out as 78 56 34 12.
   */
  public void writeUnsigned32(int v)
  {
    write(v & 0xFF);
    write((v >>> 8) & 0xFF);
    write((v >>> 16) & 0xFF);
    write((v >>> 24) & 0xFF);
  }

  public void writeSigned32(int v) { writeUnsigned32(v); }

  /**
   * floatToIntBits writes every NaN as one canonical pattern.
   */
  public void writeFloat(float v) { writeUnsigned32(Float.floatToIntBits(v)); }

  public void writeBoolean(boolean v) { write(v ? 1 : 0); }

  public void writeBit(int v, int byteOffset, int bitOffset, int size)
  {
    int start = mark + byteOffset;
    int lastByte = start + (bitOffset + size - 1) / 8;
    // Writing zeros rather than indexing buf keeps count right and ensures buf[index] lies within
    // the written data.
    while (count <= lastByte)
      write(0);
    for (int i = 0; i < size; i++)
    {
      int pos = bitOffset + i;
      // Bit position 0 is 0x80, the most significant bit.
      int mask = 0x80 >>> (pos % 8);
      int index = start + pos / 8;
      // Only the low size bits of v are taken, most significant first; v = 5 with size 3 writes
      // 101.
      if (((v >>> (size - 1 - i)) & 1) != 0)
        buf[index] |= mask;
      else
        buf[index] &= ~mask;
    }
  }

  public void writeSignedBit(int v, int byteOffset, int bitOffset, int size)
  {
    // Two's complement needs nothing extra: -6 in 4 bits is 1010, which readSignedBit turns back
    // into -6.
    writeBit(v, byteOffset, bitOffset, size);
  }

  public void writeBooleanBit(boolean v, int byteOffset, int bitOffset, int size)
  {
    writeBit(v ? 1 : 0, byteOffset, bitOffset, size);
  }

  /**
   * Writes exactly size bytes: the data, cut or padded with zeros.
   */
  public void writeByteArray(byte[] data, int size)
  {
    for (int i = 0; i < size; i++)
      write((data != null && i < data.length) ? data[i] : 0);
  }

  /**
   * Writes exactly length bytes: the string's characters as single bytes, cut or padded with
   * zeros.
   */
  public void writeCharArray(String s, int length)
  {
    for (int i = 0; i < length; i++)
      write((s != null && i < s.length()) ? (s.charAt(i) & 0xFF) : 0);
  }

  public int setBitFieldMark()
  {
    int previous = mark;
    // Later bit offsets count from the current length.
    mark = count;
    return previous;
  }

  public void resetBitFieldMark(int mark)
  {
    this.mark = mark;
  }
}
