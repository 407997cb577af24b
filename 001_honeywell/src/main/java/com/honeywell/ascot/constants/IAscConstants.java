/*
 * Defines three public string constants that serve as type key values.
 */
package com.honeywell.ascot.constants;

public interface IAscConstants
{
	public static final String ASC_COMMON_TYPE = "ascCommon";

	public static final String ASC_LON_TYPE = "ascLon";

	public static final String ASC_BACNET_TYPE = "ascBacnet";

}
