/*
 * Validates an output pin change the same way as ChangeOutput, but pin assignment goes through
 * FlexFloatTerminalAssignmentHandler instead of TerminalAssignmentHandler.
 */
package com.honeywell.ascot.actions.outputs;

import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.BOffsetMap;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.io.FlexFloatTerminalAssignmentHandler;

public class ChangeFlexFloatingOutput extends ChangeOutput {

  /**
   * Passes the same arguments as the base version, including the constant 0 and the current
   * session, so only the handler differs.
   */
  protected void assignPin(IDeviceBean devBean, BOutputBean bean,
		BHonString currentOutName,
		BDeviceInfo devInfoBean,
		BOffsetMap offsetMapBean) throws Exception{
	  FlexFloatTerminalAssignmentHandler.getInstance().setPinAssignment(
		devBean, currentOutName.getValue(), bean, 0, devInfoBean, offsetMapBean, getSession());
  }
}
