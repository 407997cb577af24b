/*
 * Holds the CVAHU miscellaneous step as a Baja component with ten frozen properties: four
 * BHonBoolean act* switches, five BHonFloat values and the BHonEnum freezeStatOp. All are declared
 * with zero flags, a fresh default and no facets. Each slot is read and written only through a
 * typed getter and setter over the inherited get and set, and getType returns the TYPE registered
 * by Sys.loadType.
 */
package com.honeywell.ascot.beans;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * 
 * This file is the bean for miscellaneous configuration for CVAHU
 * 
 */
public class BCvahuMiscellaneousCfg extends BAbstractCvahuStepBean {

	/**
	 * The two dehumid switches are separate booleans; this class does not make one depend on the
	 * other.
	 */
	public static final Property actMinClCompOnTimeForDehumid = newProperty(0, new BHonBoolean(), null);
	public static final Property actCascdTempCtrlForDehumid = newProperty(0, new BHonBoolean(), null);
	

	/**
	 * actStageReheat and actModReheat are independent booleans; nothing here stops both from being
	 * true at once, so any exclusivity is up to the caller.
	 */
	public static final Property actStageReheat = newProperty(0, new BHonBoolean(), null);
	public static final Property actModReheat = newProperty(0, new BHonBoolean(), null);
	public static final Property retOrSpaceHumHiLimit = newProperty(0, new BHonFloat(), null);
	public static final Property dehumClValveMinPos = newProperty(0, new BHonFloat(), null);
	/**
	 * coolCycleMinOnTime is a BHonFloat, whereas the min on/off times in the heat/cool bean are
	 * BHonInteger, so moving a value between them needs a conversion.
	 */
	public static final Property coolCycleMinOnTime = newProperty(0, new BHonFloat(), null);
	/**
	 * freezeStatOp is the only enum in this bean, and its getter casts to BHonEnum.
	 */
	public static final Property freezeStatOp = newProperty(0, new BHonEnum(), null);
	public static final Property datMatLoLmtForFreezProt = newProperty(0, new BHonFloat(), null);
	public static final Property loLimitTempThrotRange = newProperty(0, new BHonFloat(), null);
	

	 /**
	  * get returns the slot's current value; the BHonBoolean cast holds only while the slot keeps
	  * its declared boolean type.
	  */
	 public BHonBoolean getActMinClCompOnTimeForDehumid() {
	        return (BHonBoolean) get(actMinClCompOnTimeForDehumid);
	    }

	    
	 public void setActMinClCompOnTimeForDehumid(BHonBoolean source) {
	        set(actMinClCompOnTimeForDehumid, source, null);
	    }

	 public BHonBoolean getActCascdTempCtrlForDehumid() {
	        return (BHonBoolean) get(actCascdTempCtrlForDehumid);
	    }

	    
	 public void setActCascdTempCtrlForDehumid(BHonBoolean source) {
	        set(actCascdTempCtrlForDehumid, source, null);
	    }

	 public BHonBoolean getActStageReheat() {
	        return (BHonBoolean) get(actStageReheat);
	    }

	    
	 public void setActStageReheat(BHonBoolean source) {
	        set(actStageReheat, source, null);
	    }

	 public BHonBoolean getActModReheat() {
	        return (BHonBoolean) get(actModReheat);
	    }

	    
	 public void setActModReheat(BHonBoolean source) {
	        set(actModReheat, source, null);
	    }

	 public BHonFloat getRetOrSpaceHumHiLimit() {
	        return (BHonFloat) get(retOrSpaceHumHiLimit);
	    }
	 
	 public void setRetOrSpaceHumHiLimit(BHonFloat source) {
	        set(retOrSpaceHumHiLimit, source, null);
	    }
	 
	 public BHonFloat getDehumClValveMinPos() {
	        return (BHonFloat) get(dehumClValveMinPos);
	    }
	 
	 public void setDehumClValveMinPos(BHonFloat source) {
	        set(dehumClValveMinPos, source, null);
	    }
 
	 
	 public BHonFloat getCoolCycleMinOnTime() {
	        return (BHonFloat) get(coolCycleMinOnTime);
	    }
	 
	 public void setCoolCycleMinOnTime(BHonFloat source) {
	        set(coolCycleMinOnTime, source, null);
	    }
	

	 public BHonEnum getFreezeStatOp() {
	        return (BHonEnum) get(freezeStatOp);
	    }
	 
	 public void setFreezeStatOp(BHonEnum source) {
	        set(freezeStatOp, source, null);
	    }
	 
	 public BHonFloat getDatMatLoLmtForFreezProt() {
	        return (BHonFloat) get(datMatLoLmtForFreezProt);
	    }
	 
	 public void setDatMatLoLmtForFreezProt(BHonFloat source) {
	        set(datMatLoLmtForFreezProt, source, null);
	    }
	 
	 public BHonFloat getLoLimitTempThrotRange() {
	        return (BHonFloat) get(loLimitTempThrotRange);
	    }
	 
	 public void setLoLimitTempThrotRange(BHonFloat source) {
	        set(loLimitTempThrotRange, source, null);
	    }
	 
	 
    

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  @Override
  public Type getType() {
    // Returns the static TYPE, the single type Sys.loadType registered for this class.
    return TYPE;
  }
  /** 
   * The Type instance for BCvahuMiscellaneousCfg.
   */
  public static final Type TYPE = Sys.loadType(BCvahuMiscellaneousCfg.class);
	
}
