/*
 * Reads a byte array front to back, decoding each multi-byte value with its low byte first, for
 * example a u16 from the bytes 0x34 0x12 gives 0x1234. The position only moves forward, one byte
 * per next() call. Bit fields are the one exception: they are addressed from the mark that
 * setBitFieldMark took, not from the position. After a bit field read, the position is set just
 * past the last byte the field used, so the whole fields that follow continue after it.
 */
package com.honeywell.ascot.datasharing;

/**
 * Reads a byte buffer least significant byte first, the counterpart of LittleEndianOutputStream.
 * Reading past the end throws. A bit field read moves the position past the last byte it touches.
 */
public class LittleEndianInputStream
  implements IEndianInputStream
{
  /**
   * The buffer as given; nothing here copies or changes it.
   */
  private final byte[] data;
  private int pos;
  /**
   * Start of the current bit-field group; 0 until setBitFieldMark is called.
   */
  private int mark;

  public LittleEndianInputStream(byte[] data)
  {
    this.data = data;
  }

  /**
   * Every whole-field read goes through here, so each one checks bounds and advances the position
   * one byte at a time.
   */
  private int next()
  {
    if (pos >= data.length)
      throw new IndexOutOfBoundsException("End of data at " + pos);
    return data[pos++] & 0xFF;
  }

  public int readUnsigned8() { return next(); }

  public int readSigned8() { return (byte)next(); }

  public int readUnsigned16()
  {
    int lo = next();
    return lo | (next() << 8);
  }

  public int readSigned16() { return (short)readUnsigned16(); }

  /**
   * Widens the signed read and masks it, so bytes FF FF FF FF give 4294967295 rather than -1.
   */
  public long readUnsigned32() { return readSigned32() & 0xFFFFFFFFL; }

  public int readSigned32()
  {
    int b0 = next();
    int b1 = next();
    int b2 = next();
    return b0 | (b1 << 8) | (b2 << 16) | (next() << 24);
  }

  public float readFloat() { return Float.intBitsToFloat(readSigned32()); }

  public boolean readBoolean() { return next() != 0; }

  public int readBit(int byteOffset, int bitOffset, int size)
  {
    // Bits are counted from the most significant bit of the start byte. With byteOffset 0,
    // bitOffset 6 and size 3, the field takes bits 6 and 7 of the start byte and bit 0 of the next
    // one, so lastByte is start + 1.
    int start = mark + byteOffset;
    int lastByte = start + (bitOffset + size - 1) / 8;
    if (lastByte >= data.length)
      throw new IndexOutOfBoundsException("End of data at " + lastByte);
    int v = 0;
    for (int i = 0; i < size; i++)
    {
      int p = bitOffset + i;
      v = (v << 1) | ((data[start + p / 8] >>> (7 - p % 8)) & 1);
    }
    if (pos <= lastByte)
      pos = lastByte + 1;
    return v;
  }

  public int readSignedBit(int byteOffset, int bitOffset, int size)
  {
    int v = readBit(byteOffset, bitOffset, size);
    // Sign-extends from the field's top bit. For size 3, the raw value 0b101 (5) becomes -3. At
    // size 32, readBit has already filled the whole int, so nothing is added.
    if (size > 0 && size < 32 && (v & (1 << (size - 1))) != 0)
      v |= -1 << size;
    return v;
  }

  public boolean readBooleanBit(int byteOffset, int bitOffset, int size)
  {
    return readBit(byteOffset, bitOffset, size) != 0;
  }

  public byte[] readByteArray(int size)
  {
    byte[] b = new byte[size];
    for (int i = 0; i < size; i++)
      b[i] = (byte)next();
    return b;
  }

  /**
   * Reads length bytes and returns the characters before the first zero byte.
   */
  public String readCharArray(int length)
  {
    StringBuffer sb = new StringBuffer();
    boolean ended = false;
    // All length bytes are consumed even after the zero byte, so the next field starts at the same
    // place it would for a full-length string.
    for (int i = 0; i < length; i++)
    {
      int c = next();
      if (c == 0)
        ended = true;
      if (!ended)
        sb.append((char)c);
    }
    return sb.toString();
  }

  public int setBitFieldMark()
  {
    int previous = mark;
    mark = pos;
    return previous;
  }

  public void resetBitFieldMark(int mark)
  {
    this.mark = mark;
  }
}
