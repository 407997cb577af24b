/*
 * Holds the CVAHU heat/cool step as a Baja component whose settings live in seventeen frozen
 * properties: five BHonEnum, ten BHonFloat and two BHonInteger slots. They are named for fan and
 * cph behaviour in heat mode, UnOcc valve positions, OAT lockouts, DAT high and low limits, min
 * on/off times and the clg cycle rate. Each is declared with newProperty using zero flags, a fresh
 * default of its type and no facets. Callers reach each slot only through a typed getter and
 * setter over the inherited get and set, and getType exposes the TYPE registered by Sys.loadType.
 */
package com.honeywell.ascot.beans;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The Heat/Cool configuration bean that is specific to CVAHU equipment.
 */
public class BCvahuHeatCoolCfgBean extends BAbstractCvahuStepBean {

    ////////////////////////////////////////////////////////////////
    // FanInHtMode 
    ////////////////////////////////////////////////////////////////
    public static final Property fanInHtMode = 
                                                        newProperty(0, 
                                                        new BHonEnum(),
                                                        null);
    

    ////////////////////////////////////////////////////////////////
    // CphInHtMode 
    ////////////////////////////////////////////////////////////////
    public static final Property cphInHtMode = 
                                                        newProperty(0, 
                                                        new BHonEnum(),
                                                        null);

    
    
    /**
     * unOccValPosDuringClg is a BHonFloat and a different slot from the BHonEnum clgUnOccValPos
     * declared further down; this class never synchronises the two, so writing one leaves the
     * other unchanged.
     */
    public static final Property unOccValPosDuringClg = 
    	                                                    newProperty(0, 
    	                                                    new BHonFloat(),
    	                                                    null);

    
    /**
     * datHiLimitCycleHtOff and datHiLimitThrotRange are unrelated float slots as far as this code
     * goes; neither is derived from the other.
     */
    public static final Property datHiLimitCycleHtOff = 
    	                                               newProperty(0, 
    	                                               new BHonFloat(),
    	                                               null);

    
    public static final Property datHiLimitThrotRange = 
    	                                             newProperty(0, 
    	                                             new BHonFloat(),
    	                                             null);

    
    /**
     * oatLockOutHeating pairs by name with oatLockOutCooling below; both are independent floats,
     * and the bean does not check how they relate.
     */
    public static final Property oatLockOutHeating = 
    	                                             newProperty(0, 
    	                                             new BHonFloat(),
    	                                             null);
    
    
    /**
     * htgMinOnOffTime is one of only two BHonInteger slots in this bean, so its accessors cast to
     * and accept BHonInteger rather than BHonFloat.
     */
    public static final Property htgMinOnOffTime  =
    	                                               newProperty(0, 
    	                                               new BHonInteger(),
    	                                               null);

    
    /**
     * unOccValPosDuringHtg is a float, while htgUnOccValPos further down is an enum; they are
     * stored separately and have separate accessors.
     */
    public static final Property unOccValPosDuringHtg  = 
    	                                               newProperty(0, 
    	                                               new BHonFloat(),
    	                                               null);
    
    
    public static final Property oatLockOutCooling  = 
    	                                               newProperty(0, 
    	                                               new BHonFloat(),
    	                                               null);
    
    
    /**
     * The four DAT limit slots from here on (high cooling, high heating, low heating, low cooling)
     * are independent floats; no check here keeps a low limit below its high limit.
     */
    public static final Property datHiLimitCooling  = 
    	                                               newProperty(0, 
    	                                               new BHonFloat(),
    	                                               null);
    
    
    public static final Property datHiLimitHeating  = 
    	                                               newProperty(0, 
    	                                               new BHonFloat(),
    	                                               null);

    
    public static final Property datLoLimitHeating  = 
    	                                               newProperty(0, 
    	                                               new BHonFloat(),
    	                                               null);

    
    /**
     * datLoLimitCooling ends the DAT limit group; like the others it is stored exactly as given.
     */
    public static final Property datLoLimitCooling  = 
    	                                               newProperty(0, 
    	                                               new BHonFloat(),
    	                                               null);
    
    
    /**
     * clgMinOnOffTime is the second BHonInteger slot and matches htgMinOnOffTime in type.
     */
    public static final Property clgMinOnOffTime  = 
                                                	        newProperty(0, 
                                                	        new BHonInteger(),
                                                	        null);
    
    
    /**
     * The last three slots, htgUnOccValPos, clgCycleRate and clgUnOccValPos, are all BHonEnum, so
     * their getters cast to BHonEnum.
     */
    public static final Property htgUnOccValPos  = 
                                                    	        newProperty(0, 
                                                    	        new BHonEnum(),
                                                    	        null);
    
    
    public static final Property clgCycleRate  = 
                                                	        newProperty(0, 
                                                	        new BHonEnum(),
                                                	        null);
    
    
    public static final Property clgUnOccValPos  = 
                                                	        newProperty(0, 
                                                	        new BHonEnum(),
                                                	        null);


    
    
    /**
     * Returns the fan in heat mode setting.
     * 
     * @return the fanInHtMode
     */
    public BHonEnum getFanInHtMode() {
        // get returns the slot's current value; the BHonEnum cast holds only while the slot keeps
        // the enum type of its declared default.
        return (BHonEnum) get(fanInHtMode);
    }

    /**
     * Sets the fan in heat mode setting to a new value.
     * 
     * @param source
     *            the new fan in heat mode setting
     */
    public void setFanInHtMode(BHonEnum source) {
        set(fanInHtMode, source, null);
    }

    
    /**
     * Returns the cph in heat mode setting.
     * 
     * @return the cphInHtMode
     */
    public BHonEnum getCphInHtMode() {
        // Same read-and-cast as getFanInHtMode, applied to the cphInHtMode slot.
        return (BHonEnum) get(cphInHtMode);
    }

    /**
     * Sets the cph in heat mode setting to a new value.
     * 
     * @param source
     *            the new cph in heat mode setting
     */
    public void setCphInHtMode(BHonEnum source) {
        set(cphInHtMode, source, null);
    }

    
    
    public BHonFloat getUnOccValPosDuringClg() {
        return (BHonFloat) get(unOccValPosDuringClg);
    }


    
    /**
     * Writes source into the slot with a null Context; callers must pass a BHonFloat, the type the
     * matching getter casts to.
     */
    public void setUnOccValPosDuringClg(BHonFloat source) {
        set(unOccValPosDuringClg, source, null);
    }


    public BHonFloat getDatHiLimitCycleHtOff() {
        return (BHonFloat) get(datHiLimitCycleHtOff);
    }


    
    public void setDatHiLimitCycleHtOff(BHonFloat source) {
        set(datHiLimitCycleHtOff, source, null);
    }


    public BHonFloat getDatHiLimitThrotRange() {
        return (BHonFloat) get(datHiLimitThrotRange);
    }


    
    public void setDatHiLimitThrotRange(BHonFloat source) {
        set(datHiLimitThrotRange, source, null);
    }


    public BHonFloat getOatLockOutHeating() {
        return (BHonFloat) get(oatLockOutHeating);
    }


    
    public void setOatLockOutHeating(BHonFloat source) {
        set(oatLockOutHeating, source, null);
    }


    /**
     * Casts to BHonInteger to match the integer default declared for htgMinOnOffTime.
     */
    public BHonInteger getHtgMinOnOffTime() {
        return (BHonInteger) get(htgMinOnOffTime);
    }


    
    public void setHtgMinOnOffTime(BHonInteger source) {
        set(htgMinOnOffTime, source, null);
    }


    public BHonFloat getUnOccValPosDuringHtg() {
        return (BHonFloat) get(unOccValPosDuringHtg);
    }


    
    public void setUnOccValPosDuringHtg(BHonFloat source) {
        set(unOccValPosDuringHtg, source, null);
    }


    public BHonFloat getOatLockOutCooling() {
        return (BHonFloat) get(oatLockOutCooling);
    }


    
    public void setOatLockOutCooling(BHonFloat source) {
        set(oatLockOutCooling, source, null);
    }


    public BHonFloat getDatHiLimitCooling() {
        return (BHonFloat) get(datHiLimitCooling);
    }


    
    public void setDatHiLimitCooling(BHonFloat source) {
        set(datHiLimitCooling, source, null);
    }


    public BHonFloat getDatHiLimitHeating() {
        return (BHonFloat) get(datHiLimitHeating);
    }


    
    public void setDatHiLimitHeating(BHonFloat source) {
        set(datHiLimitHeating, source, null);
    }


    public BHonFloat getDatLoLimitHeating() {
        return (BHonFloat) get(datLoLimitHeating);
    }


    
    public void setDatLoLimitHeating(BHonFloat source) {
        set(datLoLimitHeating, source, null);
    }


    public BHonFloat getDatLoLimitCooling() {
        return (BHonFloat) get(datLoLimitCooling);
    }


    
    public void setDatLoLimitCooling(BHonFloat source) {
        set(datLoLimitCooling, source, null);
    }


    /**
     * Reads the clgMinOnOffTime slot as a BHonInteger, the same type as its heating counterpart.
     */
    public BHonInteger getClgMinOnOffTime() {
        return (BHonInteger) get(clgMinOnOffTime);
    }


    
    public void setClgMinOnOffTime(BHonInteger source) {
        set(clgMinOnOffTime, source, null);
    }


    /**
     * Returns the enum htgUnOccValPos, not the float unOccValPosDuringHtg; the two getters read
     * different slots.
     */
    public BHonEnum getHtgUnOccValPos() {
        return (BHonEnum) get(htgUnOccValPos);
    }


    
    public void setHtgUnOccValPos(BHonEnum source) {
        set(htgUnOccValPos, source, null);
    }


    public BHonEnum getClgCycleRate() {
        return (BHonEnum) get(clgCycleRate);
    }


    
    public void setClgCycleRate(BHonEnum source) {
        set(clgCycleRate, source, null);
    }


    public BHonEnum getClgUnOccValPos() {
        return (BHonEnum) get(clgUnOccValPos);
    }


    
    /**
     * This is the last setter in the class; as with every setter here, the value goes in through
     * set with a null Context.
     */
    public void setClgUnOccValPos(BHonEnum source) {
        set(clgUnOccValPos, source, null);
    }
    
    
    


    
    

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  @Override
  public Type getType() {
    // Returns the static TYPE, so each instance reports the one type Sys.loadType registered for
    // BCvahuHeatCoolCfgBean.
    return TYPE;
  }
  /** 
   * The Type instance for BCvahuHeatCoolCfgBean.
   */
  public static final Type TYPE = Sys.loadType(BCvahuHeatCoolCfgBean.class);

}
