package com.honeywell.ascot.datasharing;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Checksum of a bindings file: CRC-16/CCITT (polynomial 0x1021, initial value 0xFFFF, bits taken
 * most significant first, no final XOR), the 16-bit value stored in the header's crc field.
 */
public class BCRCGenerator
  extends BObject
{
  public static final Type TYPE = Sys.loadType(BCRCGenerator.class);

  public Type getType()
  {
    return TYPE;
  }

  /**
   * The CRC of the first len bytes of data.
   */
  public static char calculateCRCChecksumForBOAC(byte[] data, int len)
  {
    int crc = 0xFFFF;
    // Only the first len bytes count, and len greater than data.length throws. A len of 0 gives
    // 0xFFFF.
    for (int i = 0; i < len; i++)
    {
      // & 0xFF stops sign extension of negative bytes before the byte is moved into the high half.
      crc ^= (data[i] & 0xFF) << 8;
      for (int bit = 0; bit < 8; bit++)
      {
        if ((crc & 0x8000) != 0)
          crc = (crc << 1) ^ 0x1021;
        else
          crc <<= 1;
        // Masking after each shift keeps crc within 16 bits.
        crc &= 0xFFFF;
      }
    }
    // char is an unsigned 16-bit type, so the full range 0 to 0xFFFF survives.
    return (char)crc;
  }
}
