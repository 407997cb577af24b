package com.honeywell.ascot.beans.io.outputs;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonFloat;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * PWM timing settings in seconds; the period's enabled flag decides whether an output is
 * configured as PWM.
 */
public class BPwmControlSettingBean extends BAscotBean
{
	public static final Property pwmPeriod = newProperty( 0, new BHonFloat(25.6f), null );
	
	public static final Property pwmZeroScale = newProperty( 0, new BHonFloat(0.1f), null );
	
	public static final Property pwmFullScale = newProperty( 0, new BHonFloat(25.5f), null );
	
	public BPwmControlSettingBean()
	{
		
		// One facet set with seconds units, precision 1 and range 0.1 to 3276.7 is shared by all
		// three values, so a facet change here affects period, zero scale and full scale alike.
		Map map = new HashMap();
		map.put("units", BUnit.getUnit("second"));
		map.put("DISPLAY_UNIT", BUnit.getUnit("second"));
		map.put("precision", BInteger.make(1));
		map.put("min", BDouble.make(0.1));
		map.put("max", BDouble.make(3276.7));
		
		// Facets are set on the property values of this instance when it is built, so each new
		// bean starts with these facets.
		this.getPwmFullScale().setFacets(BFacets.make(map));
		this.getPwmPeriod().setFacets(BFacets.make(map));
		this.getPwmZeroScale().setFacets(BFacets.make(map));
	}
	
	/*
	 * Gets on this property.
	 */	
	public BHonFloat getPwmPeriod() {
	   	return (BHonFloat) get(pwmPeriod); 
	}
	   

	/*
	 * Sets the given property to the given value.
	 */
	public void setPwmPeriod(BHonFloat v) {
	   	set(pwmPeriod, v, null); 
	}
	
	/*
	 * Gets on this property.
	 */
	public BHonFloat getPwmZeroScale() {
		return (BHonFloat) get(pwmZeroScale); 
	}
	   
	/*
	 * Sets the given property to the given value.
	 */
	public void setPwmZeroScale(BHonFloat v) {
		set(pwmZeroScale, v, null); 
	}

	/*
	 * Gets on this property.
	 */
	public BHonFloat getPwmFullScale() {
		return (BHonFloat) get(pwmFullScale); 
	}
	   
	/*
	 * Sets the given property to the given value.
	 */
	public void setPwmFullScale(BHonFloat v) {
		set(pwmFullScale, v, null); 
	}
	
	
	
	
	/*
		 * @return the Type for a component
	*/
	public Type getType()
	{
		return TYPE; 
	}
	public static final Type TYPE = Sys.loadType(BPwmControlSettingBean.class);

	
}
