/* Replacement for the maker's absent library com.honeywell.bacnet.datasharing, written from this project's callers. */
package com.honeywell.bacnet.datasharing.util;

import java.util.List;

/** A list of links together with the last error text met while making them. */
public class ListAndString
{
  public List lLinks;
  public String sError;
}
