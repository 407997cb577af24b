/*
 * Stores dehumidification settings as slots of a BAbstractCvahuStepBean subclass: three float
 * values and four enum options. Each slot is accessed through a getter and setter pair that casts
 * on get and sets with a null context. All defaults are BHonFloat and BHonEnum built with no
 * argument, so this bean sets no limits, option lists or starting values of its own.
 */
package com.honeywell.ascot.beans;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BCvahuDehumidificationBean extends BAbstractCvahuStepBean
{
	/**
	 * A float slot. No facets are given, so this bean places no range on the high limit.
	 */
	public static final Property returnSpRhHighLimit				= newProperty(0, new BHonFloat(), null);
	/**
	 * The four enum options all start as an empty BHonEnum. Their allowed values must come from
	 * whatever code fills them.
	 */
	public static final Property minOnTimeOp						= newProperty(0, new BHonEnum(), null);
	public static final Property stgRhOp							= newProperty(0, new BHonEnum(), null);
	public static final Property modRhOp							= newProperty(0, new BHonEnum(), null);
	public static final Property cascadeOp							= newProperty(0, new BHonEnum(), null);
	/**
	 * dehumidClgPos and dehumidMinOnTime are floats with no facets, so their units and ranges are
	 * not declared here.
	 */
	public static final Property dehumidClgPos 						= newProperty(0, new BHonFloat(), null);  
	public static final Property dehumidMinOnTime					= newProperty(0, new BHonFloat(), null);
	
	
	public BHonFloat getReturnSpRhHighLimit()
	{
		return (BHonFloat)get(returnSpRhHighLimit);
	}
	
	public void setReturnSpRhHighLimit(BHonFloat val)
	{
		set(returnSpRhHighLimit, val, null);
	}
	
	public BHonEnum getMinOnTimeOp()
	{
		return (BHonEnum)get(minOnTimeOp);
	}
	
	public void setMinOnTimeOp(BHonEnum val)
	{
		set(minOnTimeOp, val, null);
	}
	
	public BHonEnum getStgRhOp()
	{
		return (BHonEnum)get(stgRhOp);
	}
	
	public void setStgRhOp(BHonEnum val)
	{
		set(stgRhOp, val, null);
	}
	
	public BHonEnum getModRhOp()
	{
		return (BHonEnum)get(modRhOp);
	}
	
	public void setModRhOp(BHonEnum val)
	{
		set(modRhOp, val, null);
	}
	
	public BHonEnum getCascadeOp()
	{
		return (BHonEnum)get(cascadeOp);
	}
	
	public void setCascadeOp(BHonEnum val)
	{
		set(cascadeOp, val, null);
	}
	
	public BHonFloat getDehumidClgPos()
	{
		return (BHonFloat)get(dehumidClgPos);
	}
	
	public void setDehumidClgPos(BHonFloat val)
	{
		set(dehumidClgPos, val, null);
	}
	
	public BHonFloat getDehumidMinOnTime()
	{
		return (BHonFloat)get(dehumidMinOnTime);
	}
	
	public void setDehumidMinOnTime(BHonFloat val)
	{
		set(dehumidMinOnTime, val, null);
	}
	
	/**
	 * getType returns the class's TYPE so the component system identifies this bean type
	 * correctly.
	 */
	public Type getType(){return TYPE;}	
	public static final Type TYPE = Sys.loadType(BCvahuDehumidificationBean.class);
}
