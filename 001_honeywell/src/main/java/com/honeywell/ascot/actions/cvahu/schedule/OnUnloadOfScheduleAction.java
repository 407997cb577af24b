/*
 * On leaving the Schedule page, checks the edited override duration and stops with the collected
 * errors if it is rejected. When it is accepted and differs from the value held in the session
 * bean, its property path is added to the modified parameters. The base unload action then runs,
 * and the forward is set to "success".
 */
package com.honeywell.ascot.actions.cvahu.schedule;

import com.honeywell.ascot.actions.schedule.UnloadOfScheduleAction;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.schedule.BScheduleBean;
import com.honeywell.ascot.beans.schedule.BScheduleHolidayBean;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.validator.cvahu.schedule.ScheduleScheduleBeanOverrideDuration;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/*
 * This class is implemented to handle the UNLOAD event on the Schedule page.
 * The override duration is validated first; on an invalid entry the errors are
 * returned with a failure forward. Otherwise a changed override duration is
 * recorded in the modified params and the unload is handed to the base action.
 */
public class OnUnloadOfScheduleAction extends UnloadOfScheduleAction {

	public void execute() throws Exception {
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
		// The edited schedule comes from the request, while sessionBean still holds the values
		// from before this unload.
		BScheduleHolidayBean scheduleHldBean = (BScheduleHolidayBean) request.getBean("ScheduleHolidayBean");
		BCvahuDeviceConfigBean sessionBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
		BVector errors = new BVector();

		boolean areValuesValid = true;
		Map validateMap = new HashMap();
		validateMap.put("SessionBean", sessionBean);

		try {
			// The integer duration is passed as a decimal string, for example 30 becomes "30";
			// only LocalizableRuntimeException is caught, so other failures leave execute without
			// a forward.
			validateMap.put("_Context.currentValue", Integer.toString((scheduleHldBean.getScheduleBean().getOverrideDuration().getValue())));
			com.honeywell.ascot.validator.cvahu.schedule.ScheduleScheduleBeanOverrideDuration localScheduleValidator = new com.honeywell.ascot.validator.cvahu.schedule.ScheduleScheduleBeanOverrideDuration(
					validateMap);
			localScheduleValidator.validate();
		} catch (LocalizableRuntimeException e) {
			BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(e);
			areValuesValid = false;
			errors.add(null, errorBean);

		}

		// On failure the base action is skipped entirely, so nothing from this page is applied.
		if (areValuesValid == false) {
			response.addBean("ErrorMessageBean", errors);
			response.setForward("failure");
			return;
		}
		// The edited duration is compared with the session's stored duration via equivalent, so an
		// unchanged value adds no modified-param entry.
		if (! sessionBean.getScheduleBean().getScheduleBean().getOverrideDuration().equivalent(scheduleHldBean.getScheduleBean().getOverrideDuration())) { 
			BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
			modifiedParamsBean.addModifiedParam(new StringBuffer().append(BCvahuDeviceConfigBean.schedule.getName()).append('.')
					.append(BScheduleHolidayBean.scheduleBean.getName()).append('.').append(
							BScheduleBean.overrideDuration.getName()).toString());
		}
	  // Reached only after validation passed; the base action gets the same request and session,
	  // and any exception from it propagates because this call is outside a try.
	  super.execute();
	  response.setForward("success");
	}

}
