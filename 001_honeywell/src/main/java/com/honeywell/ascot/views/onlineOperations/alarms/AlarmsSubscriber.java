/*
 * Handles clicks and toggles from the alarms view's controls. A Refresh click leases the device
 * and the components that the alarms manager lists, then re-resolves the parent's device state and
 * runs its online check. The view then either shows an error or rebuilds its alarm table. Toggling
 * the auto-refresh check box starts or cancels the parent's periodic refresh timer.
 */
package com.honeywell.ascot.views.onlineOperations.alarms;

import com.honeywell.ascot.beans.BOnlineOpCheckBean;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.layout.util.BAXDialog;

import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

class AlarmsSubscriber extends WidgetSubscriber {
  private BAlarmsView objParent;

  private IAscotDevice device;

  public void actionPerformed(final BWidgetEvent event)
  {
    final BWidget w = event.getWidget();
    if (w == this.objParent.getRefreshBtn()) {
      ((BComponent)this.device).lease();
      // Each listed component is leased to depth 2, so its data is current before the alarm
      // details are read below.
      BComponent[] alComponentsToRegister = this.objParent.alarmsMgr.getComponentsToRegister(
        this.device);
      for (int i = 0; i < alComponentsToRegister.length; ++i) {
        alComponentsToRegister[i].lease(2);
      }
      // The state is re-resolved from the parent's device rather than from the device field, and
      // it is stored back on the parent for later readers.
      this.objParent.deviceState = UtilityClass.getAscotDeviceState((BComponent)this.objParent.ascotDevice);

      BOnlineOpCheckBean bean = new BOnlineOpCheckBean();
      bean.setCheckOnline(true);
      bean.setCheckCommisioned(true);

      BInteger retval = (BInteger)this.objParent.deviceState.invoke(
        this.objParent.deviceState.getAction(
        "checkForOnlineOperations"), bean);

      // A null result means every check passed. Codes 0, 2 and 1 each pick their own lexicon key,
      // and any other code leaves the key null. Any non-null result replaces the view with the
      // message, which also stops auto-refresh.
      if (retval != null) {
        String key = null;
        if (retval.getInt() == 0)
          key = "Alarm.refresh.OnlineDevice.Error";
        else if (retval.getInt() == 2)
          key = "alarms.device.in.use.error";
        else if (retval.getInt() == 1) {
          key = "Alarm.refresh.commissioned.Error";
        }
        String errMsg = this.objParent.getTextFromLexicon(key);
        BAXDialog.error(this.objParent, errMsg);
        this.objParent.setMessageOnView(errMsg);
      } else {
        this.objParent.readAlarmStatusFromManager();
      }
    }
    // Checked separately from the button, so one event can only match the widget that fired it.
    if (w == this.objParent.getAutoAlarmRefreshChk())
      if (this.objParent.getAutoAlarmRefreshChk().getSelected())
        this.objParent.startTimerTask();
      else
        this.objParent.cancelTimerTask();
  }

  public AlarmsSubscriber(BAlarmsView view, IAscotDevice device)
  {
    this.objParent = view;
    this.device = device;
  }
}
