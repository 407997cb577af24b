package com.honeywell.ascot.graphics;

import javax.baja.sys.BMonth;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BConverter;

/**
 * The class to convert a date from yyyy-mm-dd to dd-Month-yyyy format.
 */

public class BBacnetDateConverter extends BConverter
  {
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetDateConverter.class);

  /**
   * Override convert(BObject object, BObject target, Context context).
   * @param object The object to transform.
	 * @param target The target object of the conversion or null.
	 * @param context The transform context or null.
   * @return A new converted object, that represents the receiver.
   */
  public BObject convert(BObject object, BObject target, Context context)
    {
    // Here we convert the input string(yyyy-mm-dd) to its equivalent
    // format (dd-Month-yyyy) and return the same
    try
      {
      String dateInInputFormat = object.toString();
      // An unset date is returned unchanged
      if ("****-**-**-***".equals(dateInInputFormat)) { return object; }
      StringBuffer displayFormat = new StringBuffer();
      // Characters 5-6 hold the month number; BMonth ordinals start at zero, so "2023-03-15" gives
      // ordinal 2, the March tag.
      String dateInMMMFormat =
        BMonth.make((Integer.parseInt(dateInInputFormat.substring(5, 7)) - 1)).getTag();

      // Capitalize the Month-Tag
      dateInMMMFormat =
        new StringBuffer().append(dateInMMMFormat.substring(0, 1).toUpperCase()).append(
          dateInMMMFormat.substring(1)).toString();

      // Day, month tag and year are cut by fixed positions, so "2023-03-15" becomes
      // "15-March-2023"; input shorter than ten characters throws and falls to the catch.
      displayFormat
        .append(dateInInputFormat.substring(8, 10)).append('-').append(dateInMMMFormat)
          .append('-').append(dateInInputFormat.substring(0, 4));

      return BString.make(displayFormat.toString());
      }
    catch (Exception e)
      {
      // Any parse or range failure returns the input unchanged instead of propagating, so a bad
      // date still displays as its raw text.
      return object;
      }
    }
  }
