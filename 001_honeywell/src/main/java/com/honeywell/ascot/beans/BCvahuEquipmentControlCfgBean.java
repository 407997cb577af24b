/*
 * Holds the CVAHU equipment-control step as a Baja component whose settings live in twenty frozen
 * properties: two enums for the main set point tab, five floats each for the DAT heat and DAT cool
 * PI tabs, and one enum plus seven floats of miscellaneous configuration. Each property is a
 * static Property built by newProperty with zero flags, a fresh BHonEnum or BHonFloat default and
 * no facets. Each is reached only through a typed getter and setter over the inherited get and
 * set. The class keeps no state outside these slots, and getType hands the framework the TYPE
 * registered by Sys.loadType.
 */
package com.honeywell.ascot.beans;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The Equipment Control configuration bean that is specific to CVAHU equipment.
 */
public class BCvahuEquipmentControlCfgBean extends BAbstractCvahuStepBean {

	//Main Set point tab
	
    ////////////////////////////////////////////////////////////////
    // MainSensorTempControl 
    ////////////////////////////////////////////////////////////////
    public static final Property mainSensorTempControl = 
                                                        newProperty(0, 
                                                        new BHonEnum(),
                                                        null);
    

    ////////////////////////////////////////////////////////////////
    // cascadeCtrlOfDAT 
    ////////////////////////////////////////////////////////////////
    public static final Property cascadeCtrlOfDAT = 
                                                        newProperty(0, 
                                                        new BHonEnum(),
                                                        null);
    
    
    
    
    
    // DAT Heat PI tab
    
    public static final Property datHeatThrottlingRange = 
                                                            newProperty(0, 
                                                            new BHonFloat(),
                                                            null);
    
 
    /**
     * The dead band is stored separately from the throttling range, and nothing in this class
     * relates the two values, so any rule between them has to be kept by whoever sets them.
     */
    public static final Property datHeatDeadBand = 
                                                 newProperty(0, 
                                                 new BHonFloat(),
                                                 null);

    
    /**
     * Passing 0 as the flags argument gives this slot none of the Baja Flags bits, so this
     * declaration makes it neither hidden, readonly nor transient.
     */
    public static final Property datHeatDerivativeGain = 
                                             newProperty(0, 
                                             new BHonFloat(),
                                             null);

    /**
     * Max and min AO change are two independent float slots; no code here checks that the minimum
     * stays at or below the maximum, so a caller writing both must keep that order itself.
     */
    public static final Property datHeatMaxAOChange = 
	  newProperty(0, 
	  new BHonFloat(),
	  null);

    public static final Property datHeatMinAOChange = 
	  newProperty(0, 
	  new BHonFloat(),
	  null);

    
    // DAT Cool PI Tab
    
    public static final Property datCoolThrottlingRange = 
                                                          newProperty(0, 
                                                          new BHonFloat(),
                                                          null);

    
    /**
     * The DAT cool tab repeats the DAT heat tab one for one: throttling range, dead band,
     * derivative gain, max AO change and min AO change, each a BHonFloat with the same
     * declaration.
     */
    public static final Property datCoolDeadBand = 
                                                             newProperty(0, 
                                                             new BHonFloat(),
                                                             null);
    public static final Property datCoolDerivativeGain = 
                                         newProperty(0, 
                                         new BHonFloat(),
                                         null);
    
    public static final Property datCoolMaxAOChange = 
	  newProperty(0, 
	  new BHonFloat(),
	  null);

    /**
     * datCoolMinAOChange closes the cool PI group; like its heat counterpart it is stored without
     * any check against datCoolMaxAOChange.
     */
    public static final Property datCoolMinAOChange = 
	  newProperty(0, 
	  new BHonFloat(),
	  null);
    
    
    // Equipment Control Miscellaneous Configuration
    
    public static final Property  corMode = newProperty(0, 
			                                         new BHonEnum(),
		    	                                      null);

    
    /**
     * corMode is the only enum in the miscellaneous group, and the seven slots from here through
     * dirtyFilterSetpoint are all BHonFloat, so their getters cast to BHonFloat.
     */
    public static final Property auxHtRecovRamp = newProperty(0, 
			                                         new BHonFloat(),
		    	                                      null);

    
    public static final Property auxHtStptDroop = newProperty(0, 
			                                         new BHonFloat(),
		    	                                      null);

    
    /**
     * The low and high OAT heat pump lockout limits are kept as separate floats; this class never
     * compares them, so a low value above the high one would be stored as given.
     */
    public static final Property oatLoLimitHtPumpLockout = newProperty(0, 
			                                         new BHonFloat(),
		    	                                      null);

    
    public static final Property oatHiLimitHtPumpLockout = newProperty(0, 
			                                         new BHonFloat(),
		    	                                      null);

    
    public static final Property datHiLimitSetpoint = newProperty(0, 
			                                         new BHonFloat(),
		    	                                      null);

    
    /**
     * datHiLimitTR sits beside datHiLimitSetpoint as a separate slot; the bean stores both but
     * performs no arithmetic between them.
     */
    public static final Property datHiLimitTR = newProperty(0, 
			                                         new BHonFloat(),
		    	                                      null);
    
    
    /**
     * Baja lists frozen properties in declaration order, so a new setting placed after this one
     * becomes the last slot of the component and leaves existing slot positions unchanged.
     */
    public static final Property dirtyFilterSetpoint = newProperty(0, 
			                                         new BHonFloat(),
		    	                                      null);
    
    /**
     * Returns the main sensor temperature control setting.
     * 
     * @return the mainSensorTempControl
     */
    public BHonEnum getMainSensorTempControl() {
        // get returns the value currently held in the slot; the cast to BHonEnum relies on the
        // slot still holding the enum type its default was declared with, otherwise a
        // ClassCastException is raised here.
        return (BHonEnum) get(mainSensorTempControl);
    }

    /**
     * Sets the main sensor temperature control setting to a new value.
     * 
     * @param source
     *            the new main sensor temperature control setting
     */
    public void setMainSensorTempControl(BHonEnum source) {
        set(mainSensorTempControl, source, null);
    }

    
    /**
     * Returns the cascade control of DAT setting.
     * 
     * @return the cascadeCtrlOfDAT
     */
    public BHonEnum getCascadeCtrlOfDAT() {
        // Same lookup-and-cast as the main sensor getter, keyed on the cascadeCtrlOfDAT slot.
        return (BHonEnum) get(cascadeCtrlOfDAT);
    }

    /**
     * Sets the cascade control of DAT setting to a new value.
     * 
     * @param source
     *            the new cascade control of DAT setting
     */
    public void setCascadeCtrlOfDAT(BHonEnum source) {
        set(cascadeCtrlOfDAT, source, null);
    }

    
    
    public BHonFloat getDatHeatThrottlingRange() {
        return (BHonFloat) get(datHeatThrottlingRange);
    }


    
    /**
     * set replaces the slot value with source and passes a null Context, so the write carries no
     * extra context information with it.
     */
    public void setDatHeatThrottlingRange(BHonFloat source) {
        set(datHeatThrottlingRange, source, null);
    }


    public BHonFloat getDatHeatDeadBand() {
        return (BHonFloat) get(datHeatDeadBand);
    }


    
    public void setDatHeatDeadBand(BHonFloat source) {
        set(datHeatDeadBand, source, null);
    }


    public BHonFloat getDatHeatDerivativeGain() {
        return (BHonFloat) get(datHeatDerivativeGain);
    }


    
    public void setDatHeatDerivativeGain(BHonFloat source) {
        set(datHeatDerivativeGain, source, null);
    }

    public BHonFloat getDatHeatMaxAOChange() {
        return (BHonFloat) get(datHeatMaxAOChange);
    }


    
    public void setDatHeatMaxAOChange(BHonFloat source) {
        set(datHeatMaxAOChange, source, null);
    }

    
    public BHonFloat getDatHeatMinAOChange() {
        return (BHonFloat) get(datHeatMinAOChange);
    }


    
    public void setDatHeatMinAOChange(BHonFloat source) {
        set(datHeatMinAOChange, source, null);
    }
    

    
    public BHonFloat getDatCoolThrottlingRange() {
        return (BHonFloat) get(datCoolThrottlingRange);
    }


    
    public void setDatCoolThrottlingRange(BHonFloat source) {
        set(datCoolThrottlingRange, source, null);
    }


    public BHonFloat getDatCoolDeadBand() {
        return (BHonFloat) get(datCoolDeadBand);
    }


    
    public void setDatCoolDeadBand(BHonFloat source) {
        set(datCoolDeadBand, source, null);
    }


    public BHonFloat getDatCoolDerivativeGain() {
        return (BHonFloat) get(datCoolDerivativeGain);
    }


    
    public void setDatCoolDerivativeGain(BHonFloat source) {
        set(datCoolDerivativeGain, source, null);
    }

    public BHonFloat getDatCoolMaxAOChange() {
        return (BHonFloat) get(datCoolMaxAOChange);
    }


    
    public void setDatCoolMaxAOChange(BHonFloat source) {
        set(datCoolMaxAOChange, source, null);
    }

    
    public BHonFloat getDatCoolMinAOChange() {
        return (BHonFloat) get(datCoolMinAOChange);
    }


    
    public void setDatCoolMinAOChange(BHonFloat source) {
        set(datCoolMinAOChange, source, null);
    }
    

    /**
     * corMode is read back as BHonEnum; it is the only enum accessor pair in the miscellaneous
     * group.
     */
    public BHonEnum getCorMode() {
        return (BHonEnum) get(corMode);
    }

    public void setCorMode(BHonEnum source) {
        set(corMode, source, null);
    }

    public BHonFloat getAuxHtRecovRamp() {
        return (BHonFloat) get(auxHtRecovRamp);
    }

    public void setAuxHtRecovRamp(BHonFloat source) {
        set(auxHtRecovRamp, source, null);
    }

    public BHonFloat getAuxHtStptDroop() {
        return (BHonFloat) get(auxHtStptDroop);
    }

    public void setAuxHtStptDroop(BHonFloat source) {
        set(auxHtStptDroop, source, null);
    }

    public BHonFloat getOatLoLimitHtPumpLockout() {
        return (BHonFloat) get(oatLoLimitHtPumpLockout);
    }

    public void setOatLoLimitHtPumpLockout(BHonFloat source) {
        set(oatLoLimitHtPumpLockout, source, null);
    }

    public BHonFloat getOatHiLimitHtPumpLockout() {
        return (BHonFloat) get(oatHiLimitHtPumpLockout);
    }

    public void setOatHiLimitHtPumpLockout(BHonFloat source) {
        set(oatHiLimitHtPumpLockout, source, null);
    }

    public BHonFloat getDatHiLimitSetpoint() {
        return (BHonFloat) get(datHiLimitSetpoint);
    }

    public void setDatHiLimitSetpoint(BHonFloat source) {
        set(datHiLimitSetpoint, source, null);
    }
    
    public BHonFloat getDatHiLimitTR() {
        return (BHonFloat) get(datHiLimitTR);
    }

    public void setDatHiLimitTR(BHonFloat source) {
        set(datHiLimitTR, source, null);
    }
    
    public BHonFloat getDirtyFilterSetpoint() {
        return (BHonFloat) get(dirtyFilterSetpoint);
    }

    /**
     * This is the last setter in the class; like every setter here it writes with a null Context
     * and returns nothing, so callers read the value back through the matching getter.
     */
    public void setDirtyFilterSetpoint(BHonFloat source) {
        set(dirtyFilterSetpoint, source, null);
    }
    
    
    

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  @Override
  public Type getType() {
    // Returns the static TYPE instead of resolving it per call, so every instance reports the
    // single type that Sys.loadType registered for this class.
    return TYPE;
  }
  /** 
   * The Type instance for BCvahuEquipmentControlCfgBean.
   */
  public static final Type TYPE = Sys.loadType(BCvahuEquipmentControlCfgBean.class);

}
