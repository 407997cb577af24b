package com.honeywell.ascot.beans;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This represents the ControlParameters properties for VAV Bean.
 * 
 */
public class BVavControlParametersBean extends BAscotBean implements IAscotBean, IStepBean {
	
	/*-
	 class BVavControlParametersBean
	 {
	 
	 }       
	 -*/
	
	/*-
	 property BHonBoolean isStepModified default {[new BHonBoolean()]}
	 -*/
	
	/*
	 * Variables for VAV Control Parameters page
	 */

    /*-
    property BHonFloat window default {[new BHonFloat()]}
    -*/

    /*-
    property BHonFloat reheat default {[new BHonFloat()]}
    -*/

    /*-
    property BHonFloat minimum default {[new BHonFloat()]}
    -*/

    /*-
    property BHonFloat maximum default {[new BHonFloat()]}
    -*/

    /*-
    property BHonFloat standby default {[new BHonFloat()]}
    -*/
    
	/*-
     property BHonFloat pressurize default {[new BHonFloat()]}
     -*/
	
	/*-
     property BHonFloat depressurize default {[new BHonFloat()]}
     -*/
	
	/*-
     property BHonFloat emergencyPurge default {[new BHonFloat()]}
     -*/
	
	/*-
     property BHonFloat nightPurge default {[new BHonFloat()]}
     -*/

    /*-
    property BHonEnum morningWarmupType default {[new BHonEnum()]}
    -*/
    
	/*-
     property BHonEnum terminalLoadCalculation default {[new BHonEnum()]}
     -*/
	
	/*-
     property BHonFloat morningWarmup default {[new BHonFloat()]}
     -*/

    /*-
    property BHonFloat periphMinPos default {[new BHonFloat()]}
    -*/

    /*-
    property BHonFloat unOccMinFlowPosition default {[new BHonFloat()]}
    -*/

    /*-
    property BHonFloat flowTrackingOffset default {[new BHonFloat()]}
    -*/

    /*-
    property BHonString lblFlowControl default {[new BHonString()]}
    -*/

    /*-
    // +++ End VAV Control Parameters page fields +++
    -*/

	// Automatically-generated code. Do not edit!
	//
	//+ BEGIN Baja auto generated code: DO NOT EDIT
	
	
////////////////////////////////////////////////////////////////
// Property "isStepModified"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>isStepModified</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#getIsStepModified
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#setIsStepModified
	   */
	public static final Property isStepModified = newProperty(0, new BHonBoolean(),null);
	
	 /**
	   * Get the <code>isStepModified</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#isStepModified
	   */
	public BHonBoolean getIsStepModified() { return (BHonBoolean)get(isStepModified); }
	
	 /**
	   * Set the <code>isStepModified</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#isStepModified
	   */
	public void setIsStepModified(BHonBoolean v) { set(isStepModified,v,null); }

////////////////////////////////////////////////////////////////
// Property "window"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>window</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#getWindow
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#setWindow
	   */
	public static final Property window = newProperty(0,  new BHonFloat() ,null);
	
	 /**
	   * Get the <code>window</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#window
	   */
	public BHonFloat getWindow() { return (BHonFloat)get(window); }
	
	 /**
	   * Set the <code>window</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#window
	   */
	public void setWindow(BHonFloat v) { set(window,v,null); }

////////////////////////////////////////////////////////////////
// Property "reheat"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>reheat</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#getReheat
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#setReheat
	   */
	public static final Property reheat = newProperty(0,  new BHonFloat() ,null);
	
	 /**
	   * Get the <code>reheat</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#reheat
	   */
	public BHonFloat getReheat() { return (BHonFloat)get(reheat); }
	
	 /**
	   * Set the <code>reheat</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#reheat
	   */
	public void setReheat(BHonFloat v) { set(reheat,v,null); }

////////////////////////////////////////////////////////////////
// Property "minimum"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>minimum</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#getMinimum
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#setMinimum
	   */
	public static final Property minimum = newProperty(0,  new BHonFloat() ,null);
	
	 /**
	   * Get the <code>minimum</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#minimum
	   */
	public BHonFloat getMinimum() { return (BHonFloat)get(minimum); }
	
	 /**
	   * Set the <code>minimum</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#minimum
	   */
	public void setMinimum(BHonFloat v) { set(minimum,v,null); }

////////////////////////////////////////////////////////////////
// Property "maximum"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>maximum</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#getMaximum
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#setMaximum
	   */
	public static final Property maximum = newProperty(0,  new BHonFloat() ,null);
	
	 /**
	   * Get the <code>maximum</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#maximum
	   */
	public BHonFloat getMaximum() { return (BHonFloat)get(maximum); }
	
	 /**
	   * Set the <code>maximum</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#maximum
	   */
	public void setMaximum(BHonFloat v) { set(maximum,v,null); }

////////////////////////////////////////////////////////////////
// Property "standby"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>standby</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#getStandby
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#setStandby
	   */
	public static final Property standby = newProperty(0,  new BHonFloat() ,null);
	
	 /**
	   * Get the <code>standby</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#standby
	   */
	public BHonFloat getStandby() { return (BHonFloat)get(standby); }
	
	 /**
	   * Set the <code>standby</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#standby
	   */
	public void setStandby(BHonFloat v) { set(standby,v,null); }

////////////////////////////////////////////////////////////////
// Property "pressurize"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>pressurize</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#getPressurize
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#setPressurize
	   */
	public static final Property pressurize = newProperty(0,  new BHonFloat() ,null);
	
	 /**
	   * Get the <code>pressurize</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#pressurize
	   */
	public BHonFloat getPressurize() { return (BHonFloat)get(pressurize); }
	
	 /**
	   * Set the <code>pressurize</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#pressurize
	   */
	public void setPressurize(BHonFloat v) { set(pressurize,v,null); }

////////////////////////////////////////////////////////////////
// Property "depressurize"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>depressurize</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#getDepressurize
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#setDepressurize
	   */
	public static final Property depressurize = newProperty(0,  new BHonFloat() ,null);
	
	 /**
	   * Get the <code>depressurize</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#depressurize
	   */
	public BHonFloat getDepressurize() { return (BHonFloat)get(depressurize); }
	
	 /**
	   * Set the <code>depressurize</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#depressurize
	   */
	public void setDepressurize(BHonFloat v) { set(depressurize,v,null); }

////////////////////////////////////////////////////////////////
// Property "emergencyPurge"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>emergencyPurge</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#getEmergencyPurge
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#setEmergencyPurge
	   */
	public static final Property emergencyPurge = newProperty(0,  new BHonFloat() ,null);
	
	 /**
	   * Get the <code>emergencyPurge</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#emergencyPurge
	   */
	public BHonFloat getEmergencyPurge() { return (BHonFloat)get(emergencyPurge); }
	
	 /**
	   * Set the <code>emergencyPurge</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#emergencyPurge
	   */
	public void setEmergencyPurge(BHonFloat v) { set(emergencyPurge,v,null); }

////////////////////////////////////////////////////////////////
// Property "nightPurge"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>nightPurge</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#getNightPurge
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#setNightPurge
	   */
	public static final Property nightPurge = newProperty(0,  new BHonFloat() ,null);
	
	 /**
	   * Get the <code>nightPurge</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#nightPurge
	   */
	public BHonFloat getNightPurge() { return (BHonFloat)get(nightPurge); }
	
	 /**
	   * Set the <code>nightPurge</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#nightPurge
	   */
	public void setNightPurge(BHonFloat v) { set(nightPurge,v,null); }

////////////////////////////////////////////////////////////////
// Property "morningWarmupType"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>morningWarmupType</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#getMorningWarmupType
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#setMorningWarmupType
	   */
	public static final Property morningWarmupType = newProperty(0, new BHonEnum(),null);
	
	 /**
	   * Get the <code>morningWarmupType</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#morningWarmupType
	   */
	public BHonEnum getMorningWarmupType() { return (BHonEnum)get(morningWarmupType); }
	
	 /**
	   * Set the <code>morningWarmupType</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#morningWarmupType
	   */
	public void setMorningWarmupType(BHonEnum v) { set(morningWarmupType,v,null); }

////////////////////////////////////////////////////////////////
// Property "terminalLoadCalculation"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>terminalLoadCalculation</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#getTerminalLoadCalculation
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#setTerminalLoadCalculation
	   */
	public static final Property terminalLoadCalculation = newProperty(0, new BHonEnum(),null);
	
	 /**
	   * Get the <code>terminalLoadCalculation</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#terminalLoadCalculation
	   */
	public BHonEnum getTerminalLoadCalculation() { return (BHonEnum)get(terminalLoadCalculation); }
	
	 /**
	   * Set the <code>terminalLoadCalculation</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#terminalLoadCalculation
	   */
	public void setTerminalLoadCalculation(BHonEnum v) { set(terminalLoadCalculation,v,null); }

////////////////////////////////////////////////////////////////
// Property "morningWarmup"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>morningWarmup</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#getMorningWarmup
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#setMorningWarmup
	   */
	public static final Property morningWarmup = newProperty(0,  new BHonFloat() ,null);
	
	 /**
	   * Get the <code>morningWarmup</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#morningWarmup
	   */
	public BHonFloat getMorningWarmup() { return (BHonFloat)get(morningWarmup); }
	
	 /**
	   * Set the <code>morningWarmup</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#morningWarmup
	   */
	public void setMorningWarmup(BHonFloat v) { set(morningWarmup,v,null); }

////////////////////////////////////////////////////////////////
// Property "periphMinPos"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>periphMinPos</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#getPeriphMinPos
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#setPeriphMinPos
	   */
	public static final Property periphMinPos = newProperty(0,  new BHonFloat() ,null);
	
	 /**
	   * Get the <code>periphMinPos</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#periphMinPos
	   */
	public BHonFloat getPeriphMinPos() { return (BHonFloat)get(periphMinPos); }
	
	 /**
	   * Set the <code>periphMinPos</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#periphMinPos
	   */
	public void setPeriphMinPos(BHonFloat v) { set(periphMinPos,v,null); }

////////////////////////////////////////////////////////////////
// Property "unOccMinFlowPosition"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>unOccMinFlowPosition</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#getUnOccMinFlowPosition
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#setUnOccMinFlowPosition
	   */
	public static final Property unOccMinFlowPosition = newProperty(0,  new BHonFloat() ,null);
	
	 /**
	   * Get the <code>unOccMinFlowPosition</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#unOccMinFlowPosition
	   */
	public BHonFloat getUnOccMinFlowPosition() { return (BHonFloat)get(unOccMinFlowPosition); }
	
	 /**
	   * Set the <code>unOccMinFlowPosition</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#unOccMinFlowPosition
	   */
	public void setUnOccMinFlowPosition(BHonFloat v) { set(unOccMinFlowPosition,v,null); }

////////////////////////////////////////////////////////////////
// Property "flowTrackingOffset"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>flowTrackingOffset</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#getFlowTrackingOffset
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#setFlowTrackingOffset
	   */
	public static final Property flowTrackingOffset = newProperty(0,  new BHonFloat() ,null);
	
	 /**
	   * Get the <code>flowTrackingOffset</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#flowTrackingOffset
	   */
	public BHonFloat getFlowTrackingOffset() { return (BHonFloat)get(flowTrackingOffset); }
	
	 /**
	   * Set the <code>flowTrackingOffset</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#flowTrackingOffset
	   */
	public void setFlowTrackingOffset(BHonFloat v) { set(flowTrackingOffset,v,null); }

////////////////////////////////////////////////////////////////
// Property "lblFlowControl"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>lblFlowControl</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#getLblFlowControl
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#setLblFlowControl
	   */
	public static final Property lblFlowControl = newProperty(0,  new BHonString() ,null);
	
	 /**
	   * Get the <code>lblFlowControl</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#lblFlowControl
	   */
	public BHonString getLblFlowControl() { return (BHonString)get(lblFlowControl); }
	
	 /**
	   * Set the <code>lblFlowControl</code> property.
	   * @see com.honeywell.ascot.beans.BVavControlParametersBean#lblFlowControl
	   */
	public void setLblFlowControl(BHonString v) { set(lblFlowControl,v,null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
	
  static Class beanClass;

  public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(beanClass == null ? (beanClass = classForName("[Lcom.honeywell.ascot.beans.BVavControlParametersBean;",false)) : beanClass);
	
	//+ END Baja auto generated code: DO NOT EDIT
	
	/**
	 * Loads the named class; unless keepArray is set, the component type of
	 * the named array class is returned instead.
	 */
	static Class classForName(String className, boolean keepArray) {
		try {
			Class loaded = Class.forName(className);
			if (!keepArray) {
				loaded = loaded.getComponentType();
			}
			return loaded;
		} catch (ClassNotFoundException e) {
			String message = e.getMessage();
			throw new NoClassDefFoundError(message);
		}
	}
	
}
