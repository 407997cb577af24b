/*
 * Immutable holder for the unit, display precision and min and max limits of a float value, set
 * once in the constructor.
 */
package com.honeywell.ascot.beans;

import javax.baja.units.BUnit;

public class FloatFacet {

	BUnit unit;
	int precision;
	double min;
	double max;

	public BUnit getUnit() {
		return unit;
	}

	public int getPrecision() {
		return precision;
	}

	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}
	
	public FloatFacet(BUnit unit, int precision, double min, double max) {
		super();
		this.unit = unit;
		this.precision = precision;
		this.min = min;
		this.max = max;
	}

}
