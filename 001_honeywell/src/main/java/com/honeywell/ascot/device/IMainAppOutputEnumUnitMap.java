package com.honeywell.ascot.device;

public interface IMainAppOutputEnumUnitMap
{
	/**
	 * Returns one two-dimensional array of untyped Object entries; callers must cast each element.
	 */
	Object[][] getMainAppEnumUnitMap();
}
