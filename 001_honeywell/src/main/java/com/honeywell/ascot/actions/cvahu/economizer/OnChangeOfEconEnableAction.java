/*
 * An action whose execute returns at once, setting no forward or beans.
 */
package com.honeywell.ascot.actions.cvahu.economizer;

import com.honeywell.generic.ui.framework.AbstractAction;

public class OnChangeOfEconEnableAction extends AbstractAction {

  public void execute() throws Exception {
  }

}
