/* Replacement for the maker's absent library com.honeywell.bacnet.datasharing, written from this project's callers. */
package com.honeywell.bacnet.datasharing.util;

import javax.baja.log.Log;

/** The data sharing log. */
public class DatasharingLogger
{
  public static final Log LOG = Log.getLog("bacnet.datasharing");
}
