package com.honeywell.ascot.beans;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This represents the CustomWiring properties for VAV Bean.
 * 
 */
public class BVavCustomWiringBean extends BAscotBean implements IAscotBean, IStepBean {
	
	/*-
	 class BVavCustomWiringBean
	 {
	 
	 }
	 -*/
	
	/*-
	 property BHonBoolean isStepModified default {[new BHonBoolean()]}
	 -*/

    /*-
    property BHonEnum outputAssignment default {[new BHonEnum()]}
    -*/
	
    /*-
    property BHonString defaultAssignmentOutput1 default {[new BHonString()]}
    -*/
    
    /*-
    property BHonString defaultAssignmentOutput2 default {[new BHonString()]}
    -*/
	
    /*-
    property BHonString defaultAssignmentOutput3 default {[new BHonString()]}
    -*/
    
    /*-
    property BHonString defaultAssignmentOutput4 default {[new BHonString()]}
    -*/
	
    /*-
    property BHonString defaultAssignmentOutput5 default {[new BHonString()]}
    -*/
    
    /*-
    property BHonString defaultAssignmentOutput6 default {[new BHonString()]}
    -*/
	
    /*-
    property BHonString defaultAssignmentOutput7 default {[new BHonString()]}
    -*/
    
    /*-
    property BHonString defaultAssignmentOutput8 default {[new BHonString()]}
    -*/

    /*-
    property BHonEnum newAssignmentOutput1 default {[new BHonEnum()]}
    -*/
   
    /*-
    property BHonEnum newAssignmentOutput2 default {[new BHonEnum()]}
    -*/

    /*-
    property BHonEnum newAssignmentOutput3 default {[new BHonEnum()]}
    -*/
   
    /*-
    property BHonEnum newAssignmentOutput4 default {[new BHonEnum()]}
    -*/
   
    /*-
    property BHonEnum newAssignmentOutput5 default {[new BHonEnum()]}
    -*/

    /*-
    property BHonEnum newAssignmentOutput6 default {[new BHonEnum()]}
    -*/
   
    /*-
    property BHonEnum newAssignmentOutput7 default {[new BHonEnum()]}
    -*/
   
    /*-
    property BHonEnum newAssignmentOutput8 default {[new BHonEnum()]}
    -*/

    /*-
    property BHonString existingAssignmentOutput1 default {[new BHonString()]}
    -*/
    
    /*-
    property BHonString existingAssignmentOutput2 default {[new BHonString()]}
    -*/
	
    /*-
    property BHonString existingAssignmentOutput3 default {[new BHonString()]}
    -*/
    
    /*-
    property BHonString existingAssignmentOutput4 default {[new BHonString()]}
    -*/
	
    /*-
    property BHonString existingAssignmentOutput5 default {[new BHonString()]}
    -*/
    
    /*-
    property BHonString existingAssignmentOutput6 default {[new BHonString()]}
    -*/
	
    /*-
    property BHonString existingAssignmentOutput7 default {[new BHonString()]}
    -*/
    
    /*-
    property BHonString existingAssignmentOutput8 default {[new BHonString()]}
    -*/
    
	// Automatically-generated code. Do not edit!
	//
	//+ BEGIN Baja auto generated code: DO NOT EDIT
	
	
////////////////////////////////////////////////////////////////
// Property "isStepModified"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>isStepModified</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getIsStepModified
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setIsStepModified
	   */
	public static final Property isStepModified = newProperty(0, new BHonBoolean(), null);
	
	 /**
	   * Get the <code>isStepModified</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#isStepModified
	   */
	public BHonBoolean getIsStepModified() { return (BHonBoolean)get(isStepModified); }
	
	 /**
	   * Set the <code>isStepModified</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#isStepModified
	   */
	public void setIsStepModified(BHonBoolean v) { set(isStepModified,v,null); }
	
////////////////////////////////////////////////////////////////
// Property "outputAssignment"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>outputAssignment</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getOutputAssignment
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setOutputAssignment
	   */
	public static final Property outputAssignment = newProperty(0, new BHonEnum(), null);
	
	 /**
	   * Get the <code>outputAssignment</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#outputAssignment
	   */
	public BHonEnum getOutputAssignment() { return (BHonEnum)get(outputAssignment); }
	
	 /**
	   * Set the <code>outputAssignment</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#outputAssignment
	   */
	public void setOutputAssignment(BHonEnum v) { set(outputAssignment,v,null); }

////////////////////////////////////////////////////////////////
// Property "defaultAssignmentOutput1"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>defaultAssignmentOutput1</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getDefaultAssignmentOutput1
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setDefaultAssignmentOutput1
	   */
	public static final Property defaultAssignmentOutput1 = newProperty(0,  new BHonString() ,null);
	
	 /**
	   * Get the <code>defaultAssignmentOutput1</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#defaultAssignmentOutput1
	   */
	public BHonString getDefaultAssignmentOutput1() { return (BHonString)get(defaultAssignmentOutput1); }
	
	 /**
	   * Set the <code>defaultAssignmentOutput1</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#defaultAssignmentOutput1
	   */
	public void setDefaultAssignmentOutput1(BHonString v) { set(defaultAssignmentOutput1,v,null); }

////////////////////////////////////////////////////////////////
// Property "defaultAssignmentOutput2"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>defaultAssignmentOutput2</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getDefaultAssignmentOutput2
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setDefaultAssignmentOutput2
	   */
	public static final Property defaultAssignmentOutput2 = newProperty(0,  new BHonString() ,null);
	
	 /**
	   * Get the <code>defaultAssignmentOutput2</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#defaultAssignmentOutput2
	   */
	public BHonString getDefaultAssignmentOutput2() { return (BHonString)get(defaultAssignmentOutput2); }
	
	 /**
	   * Set the <code>defaultAssignmentOutput2</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#defaultAssignmentOutput2
	   */
	public void setDefaultAssignmentOutput2(BHonString v) { set(defaultAssignmentOutput2,v,null); }

////////////////////////////////////////////////////////////////
// Property "defaultAssignmentOutput3"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>defaultAssignmentOutput3</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getDefaultAssignmentOutput3
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setDefaultAssignmentOutput3
	   */
	public static final Property defaultAssignmentOutput3 = newProperty(0,  new BHonString(), null);
	
	 /**
	   * Get the <code>defaultAssignmentOutput3</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#defaultAssignmentOutput3
	   */
	public BHonString getDefaultAssignmentOutput3() { return (BHonString)get(defaultAssignmentOutput3); }
	
	 /**
	   * Set the <code>defaultAssignmentOutput3</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#defaultAssignmentOutput3
	   */
	public void setDefaultAssignmentOutput3(BHonString v) { set(defaultAssignmentOutput3,v,null); }

////////////////////////////////////////////////////////////////
// Property "defaultAssignmentOutput4"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>defaultAssignmentOutput4</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getDefaultAssignmentOutput4
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setDefaultAssignmentOutput4
	   */
	public static final Property defaultAssignmentOutput4 = newProperty(0,  new BHonString() ,null);
	
	 /**
	   * Get the <code>defaultAssignmentOutput4</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#defaultAssignmentOutput4
	   */
	public BHonString getDefaultAssignmentOutput4() { return (BHonString)get(defaultAssignmentOutput4); }
	
	 /**
	   * Set the <code>defaultAssignmentOutput4</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#defaultAssignmentOutput4
	   */
	public void setDefaultAssignmentOutput4(BHonString v) { set(defaultAssignmentOutput4,v,null); }

////////////////////////////////////////////////////////////////
// Property "defaultAssignmentOutput5"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>defaultAssignmentOutput5</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getDefaultAssignmentOutput5
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setDefaultAssignmentOutput5
	   */
	public static final Property defaultAssignmentOutput5 = newProperty(0,  new BHonString() ,null);
	
	 /**
	   * Get the <code>defaultAssignmentOutput5</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#defaultAssignmentOutput5
	   */
	public BHonString getDefaultAssignmentOutput5() { return (BHonString)get(defaultAssignmentOutput5); }
	
	 /**
	   * Set the <code>defaultAssignmentOutput5</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#defaultAssignmentOutput5
	   */
	public void setDefaultAssignmentOutput5(BHonString v) { set(defaultAssignmentOutput5,v,null); }

////////////////////////////////////////////////////////////////
// Property "defaultAssignmentOutput6"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>defaultAssignmentOutput6</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getDefaultAssignmentOutput6
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setDefaultAssignmentOutput6
	   */
	public static final Property defaultAssignmentOutput6 = newProperty(0,  new BHonString() ,null);
	
	 /**
	   * Get the <code>defaultAssignmentOutput6</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#defaultAssignmentOutput6
	   */
	public BHonString getDefaultAssignmentOutput6() { return (BHonString)get(defaultAssignmentOutput6); }
	
	 /**
	   * Set the <code>defaultAssignmentOutput6</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#defaultAssignmentOutput6
	   */
	public void setDefaultAssignmentOutput6(BHonString v) { set(defaultAssignmentOutput6,v,null); }

////////////////////////////////////////////////////////////////
// Property "defaultAssignmentOutput7"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>defaultAssignmentOutput7</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getDefaultAssignmentOutput7
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setDefaultAssignmentOutput7
	   */
	public static final Property defaultAssignmentOutput7 = newProperty(0,  new BHonString() ,null);
	
	 /**
	   * Get the <code>defaultAssignmentOutput7</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#defaultAssignmentOutput7
	   */
	public BHonString getDefaultAssignmentOutput7() { return (BHonString)get(defaultAssignmentOutput7); }
	
	 /**
	   * Set the <code>defaultAssignmentOutput7</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#defaultAssignmentOutput7
	   */
	public void setDefaultAssignmentOutput7(BHonString v) { set(defaultAssignmentOutput7,v,null); }

////////////////////////////////////////////////////////////////
// Property "defaultAssignmentOutput8"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>defaultAssignmentOutput8</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getDefaultAssignmentOutput8
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setDefaultAssignmentOutput8
	   */
	public static final Property defaultAssignmentOutput8 = newProperty(0,  new BHonString() ,null);
	
	 /**
	   * Get the <code>defaultAssignmentOutput8</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#defaultAssignmentOutput8
	   */
	public BHonString getDefaultAssignmentOutput8() { return (BHonString)get(defaultAssignmentOutput8); }
	
	 /**
	   * Set the <code>defaultAssignmentOutput8</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#defaultAssignmentOutput8
	   */
	public void setDefaultAssignmentOutput8(BHonString v) { set(defaultAssignmentOutput8,v,null); }

////////////////////////////////////////////////////////////////
// Property "newAssignmentOutput1"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>newAssignmentOutput1</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getNewAssignmentOutput1
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setNewAssignmentOutput1
	   */
	public static final Property newAssignmentOutput1 = newProperty(0, new BHonEnum(), null);
	
	 /**
	   * Get the <code>newAssignmentOutput1</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#newAssignmentOutput1
	   */
	public BHonEnum getNewAssignmentOutput1() { return (BHonEnum)get(newAssignmentOutput1); }
	
	 /**
	   * Set the <code>newAssignmentOutput1</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#newAssignmentOutput1
	   */
	public void setNewAssignmentOutput1(BHonEnum v) { set(newAssignmentOutput1,v,null); }

////////////////////////////////////////////////////////////////
// Property "newAssignmentOutput2"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>newAssignmentOutput2</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getNewAssignmentOutput2
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setNewAssignmentOutput2
	   */
	public static final Property newAssignmentOutput2 = newProperty(0, new BHonEnum(), null);
	
	 /**
	   * Get the <code>newAssignmentOutput2</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#newAssignmentOutput2
	   */
	public BHonEnum getNewAssignmentOutput2() { return (BHonEnum)get(newAssignmentOutput2); }
	
	 /**
	   * Set the <code>newAssignmentOutput2</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#newAssignmentOutput2
	   */
	public void setNewAssignmentOutput2(BHonEnum v) { set(newAssignmentOutput2,v,null); }

////////////////////////////////////////////////////////////////
// Property "newAssignmentOutput3"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>newAssignmentOutput3</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getNewAssignmentOutput3
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setNewAssignmentOutput3
	   */
	public static final Property newAssignmentOutput3 = newProperty(0, new BHonEnum(), null);
	
	 /**
	   * Get the <code>newAssignmentOutput3</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#newAssignmentOutput3
	   */
	public BHonEnum getNewAssignmentOutput3() { return (BHonEnum)get(newAssignmentOutput3); }
	
	 /**
	   * Set the <code>newAssignmentOutput3</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#newAssignmentOutput3
	   */
	public void setNewAssignmentOutput3(BHonEnum v) { set(newAssignmentOutput3,v,null); }

////////////////////////////////////////////////////////////////
// Property "newAssignmentOutput4"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>newAssignmentOutput4</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getNewAssignmentOutput4
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setNewAssignmentOutput4
	   */
	public static final Property newAssignmentOutput4 = newProperty(0, new BHonEnum(), null);
	
	 /**
	   * Get the <code>newAssignmentOutput4</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#newAssignmentOutput4
	   */
	public BHonEnum getNewAssignmentOutput4() { return (BHonEnum)get(newAssignmentOutput4); }
	
	 /**
	   * Set the <code>newAssignmentOutput4</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#newAssignmentOutput4
	   */
	public void setNewAssignmentOutput4(BHonEnum v) { set(newAssignmentOutput4,v,null); }

////////////////////////////////////////////////////////////////
// Property "newAssignmentOutput5"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>newAssignmentOutput5</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getNewAssignmentOutput5
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setNewAssignmentOutput5
	   */
	public static final Property newAssignmentOutput5 = newProperty(0, new BHonEnum(), null);
	
	 /**
	   * Get the <code>newAssignmentOutput5</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#newAssignmentOutput5
	   */
	public BHonEnum getNewAssignmentOutput5() { return (BHonEnum)get(newAssignmentOutput5); }
	
	 /**
	   * Set the <code>newAssignmentOutput5</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#newAssignmentOutput5
	   */
	public void setNewAssignmentOutput5(BHonEnum v) { set(newAssignmentOutput5,v,null); }

////////////////////////////////////////////////////////////////
// Property "newAssignmentOutput6"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>newAssignmentOutput6</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getNewAssignmentOutput6
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setNewAssignmentOutput6
	   */
	public static final Property newAssignmentOutput6 = newProperty(0, new BHonEnum(), null);
	
	 /**
	   * Get the <code>newAssignmentOutput6</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#newAssignmentOutput6
	   */
	public BHonEnum getNewAssignmentOutput6() { return (BHonEnum)get(newAssignmentOutput6); }
	
	 /**
	   * Set the <code>newAssignmentOutput6</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#newAssignmentOutput6
	   */
	public void setNewAssignmentOutput6(BHonEnum v) { set(newAssignmentOutput6,v,null); }

////////////////////////////////////////////////////////////////
// Property "newAssignmentOutput7"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>newAssignmentOutput7</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getNewAssignmentOutput7
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setNewAssignmentOutput7
	   */
	public static final Property newAssignmentOutput7 = newProperty(0, new BHonEnum(), null);
	
	 /**
	   * Get the <code>newAssignmentOutput7</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#newAssignmentOutput7
	   */
	public BHonEnum getNewAssignmentOutput7() { return (BHonEnum)get(newAssignmentOutput7); }
	
	 /**
	   * Set the <code>newAssignmentOutput7</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#newAssignmentOutput7
	   */
	public void setNewAssignmentOutput7(BHonEnum v) { set(newAssignmentOutput7,v,null); }

////////////////////////////////////////////////////////////////
// Property "newAssignmentOutput8"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>newAssignmentOutput8</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getNewAssignmentOutput8
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setNewAssignmentOutput8
	   */
	public static final Property newAssignmentOutput8 = newProperty(0, new BHonEnum(), null);
	
	 /**
	   * Get the <code>newAssignmentOutput8</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#newAssignmentOutput8
	   */
	public BHonEnum getNewAssignmentOutput8() { return (BHonEnum)get(newAssignmentOutput8); }
	
	 /**
	   * Set the <code>newAssignmentOutput8</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#newAssignmentOutput8
	   */
	public void setNewAssignmentOutput8(BHonEnum v) { set(newAssignmentOutput8,v,null); }

////////////////////////////////////////////////////////////////
// Property "existingAssignmentOutput1"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>existingAssignmentOutput1</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getExistingAssignmentOutput1
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setExistingAssignmentOutput1
	   */
	public static final Property existingAssignmentOutput1 = newProperty(0,  new BHonString() ,null);
	
	 /**
	   * Get the <code>existingAssignmentOutput1</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#existingAssignmentOutput1
	   */
	public BHonString getExistingAssignmentOutput1() { return (BHonString)get(existingAssignmentOutput1); }
	
	 /**
	   * Set the <code>existingAssignmentOutput1</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#existingAssignmentOutput1
	   */
	public void setExistingAssignmentOutput1(BHonString v) { set(existingAssignmentOutput1,v,null); }

////////////////////////////////////////////////////////////////
// Property "existingAssignmentOutput2"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>existingAssignmentOutput2</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getExistingAssignmentOutput2
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setExistingAssignmentOutput2
	   */
	public static final Property existingAssignmentOutput2 = newProperty(0,  new BHonString() ,null);
	
	 /**
	   * Get the <code>existingAssignmentOutput2</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#existingAssignmentOutput2
	   */
	public BHonString getExistingAssignmentOutput2() { return (BHonString)get(existingAssignmentOutput2); }
	
	 /**
	   * Set the <code>existingAssignmentOutput2</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#existingAssignmentOutput2
	   */
	public void setExistingAssignmentOutput2(BHonString v) { set(existingAssignmentOutput2,v,null); }

////////////////////////////////////////////////////////////////
// Property "existingAssignmentOutput3"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>existingAssignmentOutput3</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getExistingAssignmentOutput3
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setExistingAssignmentOutput3
	   */
	public static final Property existingAssignmentOutput3 = newProperty(0,  new BHonString(), null);
	
	 /**
	   * Get the <code>existingAssignmentOutput3</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#existingAssignmentOutput3
	   */
	public BHonString getExistingAssignmentOutput3() { return (BHonString)get(existingAssignmentOutput3); }
	
	 /**
	   * Set the <code>existingAssignmentOutput3</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#existingAssignmentOutput3
	   */
	public void setExistingAssignmentOutput3(BHonString v) { set(existingAssignmentOutput3,v,null); }

////////////////////////////////////////////////////////////////
// Property "existingAssignmentOutput4"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>existingAssignmentOutput4</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getExistingAssignmentOutput4
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setExistingAssignmentOutput4
	   */
	public static final Property existingAssignmentOutput4 = newProperty(0,  new BHonString() ,null);
	
	 /**
	   * Get the <code>existingAssignmentOutput4</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#existingAssignmentOutput4
	   */
	public BHonString getExistingAssignmentOutput4() { return (BHonString)get(existingAssignmentOutput4); }
	
	 /**
	   * Set the <code>existingAssignmentOutput4</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#existingAssignmentOutput4
	   */
	public void setExistingAssignmentOutput4(BHonString v) { set(existingAssignmentOutput4,v,null); }

////////////////////////////////////////////////////////////////
// Property "existingAssignmentOutput5"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>existingAssignmentOutput5</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getExistingAssignmentOutput5
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setExistingAssignmentOutput5
	   */
	public static final Property existingAssignmentOutput5 = newProperty(0,  new BHonString() ,null);
	
	 /**
	   * Get the <code>existingAssignmentOutput5</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#existingAssignmentOutput5
	   */
	public BHonString getExistingAssignmentOutput5() { return (BHonString)get(existingAssignmentOutput5); }
	
	 /**
	   * Set the <code>existingAssignmentOutput5</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#existingAssignmentOutput5
	   */
	public void setExistingAssignmentOutput5(BHonString v) { set(existingAssignmentOutput5,v,null); }

////////////////////////////////////////////////////////////////
// Property "existingAssignmentOutput6"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>existingAssignmentOutput6</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getExistingAssignmentOutput6
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setExistingAssignmentOutput6
	   */
	public static final Property existingAssignmentOutput6 = newProperty(0,  new BHonString() ,null);
	
	 /**
	   * Get the <code>existingAssignmentOutput6</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#existingAssignmentOutput6
	   */
	public BHonString getExistingAssignmentOutput6() { return (BHonString)get(existingAssignmentOutput6); }
	
	 /**
	   * Set the <code>existingAssignmentOutput6</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#existingAssignmentOutput6
	   */
	public void setExistingAssignmentOutput6(BHonString v) { set(existingAssignmentOutput6,v,null); }

////////////////////////////////////////////////////////////////
// Property "existingAssignmentOutput7"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>existingAssignmentOutput7</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getExistingAssignmentOutput7
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setExistingAssignmentOutput7
	   */
	public static final Property existingAssignmentOutput7 = newProperty(0,  new BHonString(), null);
	
	 /**
	   * Get the <code>existingAssignmentOutput7</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#existingAssignmentOutput7
	   */
	public BHonString getExistingAssignmentOutput7() { return (BHonString)get(existingAssignmentOutput7); }
	
	 /**
	   * Set the <code>existingAssignmentOutput7</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#existingAssignmentOutput7
	   */
	public void setExistingAssignmentOutput7(BHonString v) { set(existingAssignmentOutput7,v,null); }

////////////////////////////////////////////////////////////////
// Property "existingAssignmentOutput8"
////////////////////////////////////////////////////////////////
	
	 /**
	   * Slot for the <code>existingAssignmentOutput8</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#getExistingAssignmentOutput8
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#setExistingAssignmentOutput8
	   */
	public static final Property existingAssignmentOutput8 = newProperty(0,  new BHonString() ,null);
	
	 /**
	   * Get the <code>existingAssignmentOutput8</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#existingAssignmentOutput8
	   */
	public BHonString getExistingAssignmentOutput8() { return (BHonString)get(existingAssignmentOutput8); }
	
	 /**
	   * Set the <code>existingAssignmentOutput8</code> property.
	   * @see com.honeywell.ascot.beans.BVavCustomWiringBean#existingAssignmentOutput8
	   */
	public void setExistingAssignmentOutput8(BHonString v) { set(existingAssignmentOutput8,v,null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
	
  static Class beanClass;

  public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(beanClass == null ? (beanClass = classForName("[Lcom.honeywell.ascot.beans.BVavCustomWiringBean;",false)) : beanClass);
	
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
