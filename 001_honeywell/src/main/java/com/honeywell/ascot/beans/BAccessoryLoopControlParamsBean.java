package com.honeywell.ascot.beans;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

// *** BAccessoryLoopControlParamsBean ***
//
public class BAccessoryLoopControlParamsBean extends BAscotBean implements IAscotBean
{
  
  //+ BEGIN BLOCK(BAccessoryLoopControlParamsBean)
  //----------------------------------------------------------------------------
  // BAccessoryLoopControlParamsBean
  //----------------------------------------------------------------------------
   
  /**
   * Slot for the <code>pidAction</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#getPidAction
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#setPidAction
   */
  public static final Property pidAction = newProperty(0,new BHonEnum(),null);
   
  /**
   * Get the <code>pidAction</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#pidAction
   */
  public BHonEnum getPidAction() { return (BHonEnum)get(pidAction); }
   
  /**
   * Set the <code>pidAction</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#pidAction
   */
  public void setPidAction(BHonEnum v) { set(pidAction,v,null); }
   
  /**
   * Slot for the <code>throttlingRange</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#getThrottlingRange
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#setThrottlingRange
   */
  public static final Property throttlingRange = newProperty(0,new BHonFloat(),null);
   
  /**
   * Get the <code>throttlingRange</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#throttlingRange
   */
  public BHonFloat getThrottlingRange() { return (BHonFloat)get(throttlingRange); }
   
  /**
   * Set the <code>throttlingRange</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#throttlingRange
   */
  public void setThrottlingRange(BHonFloat v) { set(throttlingRange,v,null); }
   
  /**
   * Slot for the <code>integralTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#getIntegralTime
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#setIntegralTime
   */
  public static final Property integralTime = newProperty(0,new BHonInteger(),null);
   
  /**
   * Get the <code>integralTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#integralTime
   */
  public BHonInteger getIntegralTime() { return (BHonInteger)get(integralTime); }
   
  /**
   * Set the <code>integralTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#integralTime
   */
  public void setIntegralTime(BHonInteger v) { set(integralTime,v,null); }
   
  /**
   * Slot for the <code>derivativeTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#getDerivativeTime
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#setDerivativeTime
   */
  public static final Property derivativeTime = newProperty(0,new BHonInteger(),null);
   
  /**
   * Get the <code>derivativeTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#derivativeTime
   */
  public BHonInteger getDerivativeTime() { return (BHonInteger)get(derivativeTime); }
   
  /**
   * Set the <code>derivativeTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#derivativeTime
   */
  public void setDerivativeTime(BHonInteger v) { set(derivativeTime,v,null); }
   
  /**
   * Slot for the <code>auxDigitalOutputAction</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#getAuxDigitalOutputAction
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#setAuxDigitalOutputAction
   */
  public static final Property auxDigitalOutputAction = newProperty(0,new BHonEnum(),null);
   
  /**
   * Get the <code>auxDigitalOutputAction</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#auxDigitalOutputAction
   */
  public BHonEnum getAuxDigitalOutputAction() { return (BHonEnum)get(auxDigitalOutputAction); }
   
  /**
   * Set the <code>auxDigitalOutputAction</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#auxDigitalOutputAction
   */
  public void setAuxDigitalOutputAction(BHonEnum v) { set(auxDigitalOutputAction,v,null); }
   
  /**
   * Slot for the <code>modulatingControlForAux</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#getModulatingControlForAux
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#setModulatingControlForAux
   */
  public static final Property modulatingControlForAux = newProperty(0,new BHonBoolean(),null);
   
  /**
   * Get the <code>modulatingControlForAux</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#modulatingControlForAux
   */
  public BHonBoolean getModulatingControlForAux() { return (BHonBoolean)get(modulatingControlForAux); }
   
  /**
   * Set the <code>modulatingControlForAux</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#modulatingControlForAux
   */
  public void setModulatingControlForAux(BHonBoolean v) { set(modulatingControlForAux,v,null); }
   
  /**
   * Slot for the <code>modulatingOutputThresholdForAux</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#getModulatingOutputThresholdForAux
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#setModulatingOutputThresholdForAux
   */
  public static final Property modulatingOutputThresholdForAux = newProperty(0,new BHonFloat(),null);
   
  /**
   * Get the <code>modulatingOutputThresholdForAux</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#modulatingOutputThresholdForAux
   */
  public BHonFloat getModulatingOutputThresholdForAux() { return (BHonFloat)get(modulatingOutputThresholdForAux); }
   
  /**
   * Set the <code>modulatingOutputThresholdForAux</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#modulatingOutputThresholdForAux
   */
  public void setModulatingOutputThresholdForAux(BHonFloat v) { set(modulatingOutputThresholdForAux,v,null); }
   
  /**
   * Slot for the <code>auxOutputMinimumOffTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#getAuxOutputMinimumOffTime
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#setAuxOutputMinimumOffTime
   */
  public static final Property auxOutputMinimumOffTime = newProperty(0,new BHonInteger(),null);
   
  /**
   * Get the <code>auxOutputMinimumOffTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#auxOutputMinimumOffTime
   */
  public BHonInteger getAuxOutputMinimumOffTime() { return (BHonInteger)get(auxOutputMinimumOffTime); }
   
  /**
   * Set the <code>auxOutputMinimumOffTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#auxOutputMinimumOffTime
   */
  public void setAuxOutputMinimumOffTime(BHonInteger v) { set(auxOutputMinimumOffTime,v,null); }
   
  /**
   * Slot for the <code>auxOutputRunOnTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#getAuxOutputRunOnTime
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#setAuxOutputRunOnTime
   */
  public static final Property auxOutputRunOnTime = newProperty(0,new BHonInteger(),null);
   
  /**
   * Get the <code>auxOutputRunOnTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#auxOutputRunOnTime
   */
  public BHonInteger getAuxOutputRunOnTime() { return (BHonInteger)get(auxOutputRunOnTime); }
   
  /**
   * Set the <code>auxOutputRunOnTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#auxOutputRunOnTime
   */
  public void setAuxOutputRunOnTime(BHonInteger v) { set(auxOutputRunOnTime,v,null); }
   
  /**
   * Slot for the <code>minOnTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#getMinOnTime
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#setMinOnTime
   */
  public static final Property minOnTime = newProperty(0,new BHonInteger(),null);
   
  /**
   * Get the <code>minOnTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#minOnTime
   */
  public BHonInteger getMinOnTime() { return (BHonInteger)get(minOnTime); }
   
  /**
   * Set the <code>minOnTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#minOnTime
   */
  public void setMinOnTime(BHonInteger v) { set(minOnTime,v,null); }
   
  /**
   * Slot for the <code>maxOffTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#getMaxOffTime
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#setMaxOffTime
   */
  public static final Property maxOffTime = newProperty(0,new BHonInteger(),null);
   
  /**
   * Get the <code>maxOffTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#maxOffTime
   */
  public BHonInteger getMaxOffTime() { return (BHonInteger)get(maxOffTime); }
   
  /**
   * Set the <code>maxOffTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#maxOffTime
   */
  public void setMaxOffTime(BHonInteger v) { set(maxOffTime,v,null); }
   
  /**
   * Slot for the <code>interStageMinOnTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#getInterStageMinOnTime
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#setInterStageMinOnTime
   */
  public static final Property interStageMinOnTime = newProperty(0,new BHonInteger(),null);
   
  /**
   * Get the <code>interStageMinOnTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#interStageMinOnTime
   */
  public BHonInteger getInterStageMinOnTime() { return (BHonInteger)get(interStageMinOnTime); }
   
  /**
   * Set the <code>interStageMinOnTime</code> property.
   * @see com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean#interStageMinOnTime
   */
  public void setInterStageMinOnTime(BHonInteger v) { set(interStageMinOnTime,v,null); }
   
  //----------------------------------------------------------------------------
  // Type
  //----------------------------------------------------------------------------
   
  /**
   * @return the Type for this instance.
   */
  public Type getType() { return TYPE; }
   
  /**
   * @return the <code>Type</code> for the <code>BAccessoryLoopControlParamsBean</code> class.
   */
  public static final Type TYPE = Sys.loadType(BAccessoryLoopControlParamsBean.class);
   
  //+ END BLOCK(BAccessoryLoopControlParamsBean)
}
