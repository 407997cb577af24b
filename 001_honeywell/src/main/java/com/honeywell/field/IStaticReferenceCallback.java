package com.honeywell.field;

import java.util.Map;

/**
 * A callback for making static references from a lookup table.
 */

public interface IStaticReferenceCallback {
	
	/**
	 * Called with the lookup table from which references are built.
	 */
	public void makeStaticReferences(Map lookupTable);
	
}
