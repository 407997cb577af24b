package com.honeywell.ascot.beans;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Base for CVAHU step beans; isStepModified records whether the step's settings changed.
 */
public abstract class BAbstractCvahuStepBean extends BAscotBean implements IAscotBean, IStepBean
{

	  //+ BEGIN BLOCK(BAbstractCvahuStepBean)
	  //----------------------------------------------------------------------------
	  // BAbstractCvahuStepBean
	  //----------------------------------------------------------------------------
	   
	  /**
	   * Slot for the <code>isStepModified</code> property.
	   * @see com.honeywell.ascot.beans.BAbstractCvahuStepBean#getIsStepModified
	   * @see com.honeywell.ascot.beans.BAbstractCvahuStepBean#setIsStepModified
	   */
	  public static final Property isStepModified = newProperty(0,new BHonBoolean(),null);
	     
	  /**
	   * Get the <code>isStepModified</code> property.
	   * @see com.honeywell.ascot.beans.BAbstractCvahuStepBean#isStepModified
	   */
	  public BHonBoolean getIsStepModified() { return (BHonBoolean)get(isStepModified); }
	     
	  /**
	   * Set the <code>isStepModified</code> property.
	   * @see com.honeywell.ascot.beans.BAbstractCvahuStepBean#isStepModified
	   */
	  public void setIsStepModified(BHonBoolean f) { set(isStepModified, f, null); }
	     
	  //----------------------------------------------------------------------------
	  // Type
	  //----------------------------------------------------------------------------
	     
	  /**
	   * @return the Type for this instance.
	   */
	  public Type getType() { return TYPE; }
	     
	  /**
	   * @return the <code>Type</code> for the <code>BAbstractCvahuStepBean</code> class.
	   */
	  public static final Type TYPE = Sys.loadType(BAbstractCvahuStepBean.class);
	     
	  //+ END BLOCK(BAbstractCvahuStepBean)
}
