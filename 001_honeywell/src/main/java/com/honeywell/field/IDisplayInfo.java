package com.honeywell.field;

/**
 *  The interface exposes one method that returns a String display 
 *  for a value that is passed.
 */

public interface IDisplayInfo {
	
	/**
	 * Returns the text to show for the given value.
	 */
	public String getDisplayText(String value);
	
}
