/*
 * Holds the general equipment settings of a step in the device setup as slots of a
 * BAbstractCvahuStepBean subclass. These cover equipment and economizer type, wall module and ZIO
 * display options, system mode, fan command, a nested daylight-saving bean and a contractor-mode
 * password. Each slot is read and written through a getter and setter pair built on the inherited
 * get and set with a null context. The initial values come only from the defaults passed to
 * newProperty.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.generalsettings.BDayLightSavingBean;
import com.honeywell.ascot.enums.BCvahuEconType;
import com.honeywell.ascot.enums.BCvahuEquipmentType;
import com.honeywell.ascot.enums.BCvahuFanCommandEnum;
import com.honeywell.ascot.enums.BCvahuZioSysModeEnum;

import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BCvahuConfigurationBean extends BAbstractCvahuStepBean
{
	/**
	 * Defaults are conventional equipment, no economizer, no ZIO system mode and no fan command.
	 * The enum-backed slots without a starting value are wallModuleType, zioEngineeringUnit and
	 * zioClockFormat.
	 */
	public static final Property equipmentType						= newProperty(0, new BHonEnum(BCvahuEquipmentType.conventional), null);
	public static final Property economizerType						= newProperty(0, new BHonEnum(BCvahuEconType.None), null);
	public static final Property cntrPwrUpDisableTime				= newProperty(0, new BHonInteger(), null);
	/**
	 * Both boolean options, setTimeAtDownload and allowAutoChangeover, start false.
	 */
	public static final Property setTimeAtDownload					= newProperty(0, new BHonBoolean(false), null);
	public static final Property wallModuleType						= newProperty(0, new BHonEnum(), null);
	public static final Property zioEngineeringUnit					= newProperty(0, new BHonEnum(), null);
	public static final Property zioClockFormat						= newProperty(0, new BHonEnum(), null);
	public static final Property allowAutoChangeover				= newProperty(0, new BHonBoolean(false), null);
	public static final Property zioSystemMode						= newProperty(0, new BHonEnum(BCvahuZioSysModeEnum.noSysMode), null);
	public static final Property fanCommand							= newProperty(0, new BHonEnum(BCvahuFanCommandEnum.None), null);
	/**
	 * The daylight-saving settings are a whole nested bean. Replacing it through
	 * setDayLightSavings swaps every setting in it at once.
	 */
	public static final Property dayLightSavings					= newProperty(0, new BDayLightSavingBean(), null);
	/**
	 * This is the only slot in this bean with declared facets: a min of 0 and a max of 9999,
	 * merged into one BFacets. The default BHonInteger carries no explicit value.
	 */
	public static final Property contractorModePassword				= newProperty(0, new BHonInteger(), BFacets.make(BFacets.make("min", 0), BFacets.make("max", 9999)));
		
	
	public BHonEnum getEquipmentType()
	{
		return (BHonEnum)get(equipmentType);
	}
	
	public void setEquipmentType(BHonEnum val)
	{
		set(equipmentType, val, null);
	}
	
	public BHonEnum getEconomizerType()
	{
		return (BHonEnum)get(economizerType);
	}
	
	public void setEconomizerType(BHonEnum val)
	{
		set(economizerType, val, null);
	}
	
	public BHonInteger getCntrPwrUpDisableTime()
	{
		return (BHonInteger)get(cntrPwrUpDisableTime);
	}
	
	public void setCntrPwrUpDisableTime(BHonInteger val)
	{
		set(cntrPwrUpDisableTime, val, null);
	}
	
	public BHonBoolean getSetTimeAtDownload()
	{
		return (BHonBoolean)get(setTimeAtDownload);
	}
	
	public void setSetTimeAtDownload(BHonBoolean val)
	{
		set(setTimeAtDownload, val, null);
	}
	
	public BHonEnum getWallModuleType()
	{
		return (BHonEnum)get(wallModuleType);
	}
	
	public void setWallModuleType(BHonEnum val)
	{
		set(wallModuleType, val, null);
	}
	
	public BHonEnum getZioEngineeringUnit()
	{
		return (BHonEnum)get(zioEngineeringUnit);
	}
	
	public void setZioEngineeringUnit(BHonEnum val)
	{
		set(zioEngineeringUnit, val, null);
	}

	public BHonEnum getZioClockFormat()
	{
		return (BHonEnum)get(zioClockFormat);
	}
	
	public void setZioClockFormat(BHonEnum val)
	{
		set(zioClockFormat, val, null);
	}
	
	public BHonBoolean getAllowAutoChangeover()
	{
		return (BHonBoolean)get(allowAutoChangeover);
	}
	
	public void setAllowAutoChangeover(BHonBoolean val)
	{
		set(allowAutoChangeover, val, null);
	}
	
	public BHonEnum getZioSystemMode()
	{
		return (BHonEnum)get(zioSystemMode);
	}
	
	public void setZioSystemMode(BHonEnum val)
	{
		set(zioSystemMode, val, null);
	}
	
	public BHonEnum getFanCommand()
	{
		return (BHonEnum)get(fanCommand);
	}
	
	public void setFanCommand(BHonEnum val)
	{
		set(fanCommand, val, null);
	}
	
	public BDayLightSavingBean getDayLightSavings()
	{
		return (BDayLightSavingBean)get(dayLightSavings);
	}
	
	public void setDayLightSavings(BDayLightSavingBean val)
	{
		set(dayLightSavings, val, null);
	}
	
	/**
	 * Returns the password wrapper. The min and max facets belong to the slot, not to the
	 * BHonInteger value.
	 */
	public BHonInteger getContractorModePassword()
	{
		return (BHonInteger)get(contractorModePassword);
	}
	
	public void setContractorModePassword(BHonInteger val)
	{
		set(contractorModePassword, val, null);
	}
	
	public Type getType()
	{
		return TYPE; 
	}
	
	/**
	 * TYPE is declared after getType, but as a static field it is initialized when the class
	 * loads, before any instance can call getType.
	 */
	public static final Type TYPE = Sys.loadType(BCvahuConfigurationBean.class);
}
