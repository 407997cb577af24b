/*
 * Immutable holder for the unit and the min and max limits of an integer value, set once in the
 * constructor.
 */
package com.honeywell.ascot.beans;

import javax.baja.units.BUnit;

public class IntegerFacet {

	BUnit unit;

	int min;
	int max;

	public BUnit getUnit() {
		return unit;
	}


	public int getMin() {
		return min;
	}

	public int getMax() {
		return max;
	}
		
	
	public IntegerFacet(BUnit unit, int min, int max) {
		super();
		this.unit = unit;
		this.min = min;
		this.max = max;
	}

}
