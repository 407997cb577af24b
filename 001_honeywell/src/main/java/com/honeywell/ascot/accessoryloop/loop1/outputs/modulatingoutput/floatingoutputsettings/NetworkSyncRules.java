package com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BUnoccupiedSyncEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * This is rules class for NetworkSync on Loop1.Outputs.ModulatingOutput Accessory Loop Module. The parameter is
 * enabled only when the modulating output is assigned to floating control.
 */
public class NetworkSyncRules extends AscotValidator {
	BFacets facets = null;
	BUnit oUnit = null;
	String symbol = "";

	public NetworkSyncRules() {
		initFields();
	}

	/**
	 * This is a required implementation of method in the base class. Widget will be enabled/disabled on screen
	 * depending on the enabled state of the parameter in bean.
	 */

	public void enableDisableWidget(BAscotBean deviceConfig) throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		// Wizard load passes no request, so only the enable state and value are refreshed and
		// nothing is recorded as modified.
		onLoadForWizardLoad(deviceConfig, false, null);

	}

	private final void onLoad(BAscotBean deviceConfig, boolean isFiredByField, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean shellBean = null;
		BEnumRange range = null;
		BEnum enumDef = null;
		
		// get the UI bean for this rule.
		BHonEnum hb = deviceConfig.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.NetworkSync");
		if (request != null && request.getBean("AccessoryLoop") != null) {
			// get the param val from the external shell.
			shellBean = (BAscotBean) request.getBean("AccessoryLoop");
			// The shell value overrides the device config value, so the enable check below works
			// on what the external shell holds.
			hb.setValue(shellBean.getParamAsEnum("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.NetworkSync")
					.getValue());
		}
		String defaultText = "";
		// get the tag of the param on first visit to this pane.
		defaultText = hb.getValue().getTag();
		int count = 0;
		// request is dereferenced here without a null check, so this path requires a non-null
		// request even though the checks above and below allow null.
		BDeviceInfo info = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		boolean recalculate = false;
		int min = 0;
		int max = 0;
		String oldVal = null;
		String initVal = hb.getValue().getTag();
		boolean oldEnabled = hb.getIsEnabled();
		boolean oldVisibility = hb.getIsVisible();
		// enable only when the modulating output is assigned to floating control.
		if (deviceConfig.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingControl")
				) {
			hb.setIsEnabled(true);
		} else {
			hb.setIsEnabled(false);
		}
		hb.setIsVisible(true);		
		if (request != null && request.getBean("AccessoryLoop") != null) {
			shellBean = (BAscotBean) request.getBean("AccessoryLoop");
			// A copy is written back so that the shell and the device config do not share one enum
			// instance.
			shellBean.setParam("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.NetworkSync", hb.newCopy());
		}
		if (isFiredByField) {
			// Recalculation happens only when the value changed, or when the field became enabled
			// or visible; becoming disabled alone does not mark the parameter modified.
			if (!initVal.equals(hb.getValue().getTag()) || (oldEnabled != hb.getIsEnabled() && hb.getIsEnabled())
					|| (oldVisibility != hb.getIsVisible() && hb.getIsVisible())) {
				LOG.trace("fieldName " + "ModulatingOutput.FloatingOutputSettings.NetworkSync" + " initVal " + initVal
						+ " newVal " + hb.getValue().getTag() + " oldEnabled " + oldEnabled + " newEnabled: "
						+ hb.getIsEnabled());
				recalculate = true;
			}
			BModifiedParamsBean modifiedParamsBean = null;

			if (recalculate) {
				BAscotBean tempBean = (BAscotBean) deviceConfig.getParam("AccessoryLoop.Loop1.Outputs");
				String beanPath = tempBean.getBeanRef();
				if (beanPath != null) {
					// The modified-parameter key is the Outputs bean reference plus "_" and the
					// relative path, for example
					// "ref_ModulatingOutput.FloatingOutputSettings.NetworkSync".
					beanPath = beanPath.concat("_"	+ "ModulatingOutput.FloatingOutputSettings.NetworkSync");
					if (request != null)
						modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					if (modifiedParamsBean != null) {
						LOG.trace("bean ref   " + beanPath);
						modifiedParamsBean.addModifiedParam(beanPath);
					}
				}
				// The step flag is raised only for edits made without the external shell bean and
				// only while the field is enabled; a config lacking the flag is tolerated.
				if (shellBean == null && hb.getIsEnabled()) {
					BHonBoolean bow = new BHonBoolean();
					bow.setValue(true);
					try {
						deviceConfig.setParam("AccessoryLoop.isStepModified", bow);
					} catch (InvalidParamException ipexec) {
						// a missing step flag is ignored
					}
				}
			}
			validate(deviceConfig, warningMap, request);
		}
	}

	private final void onLoadForWizardLoad(BAscotBean deviceConfig, boolean isSetProperties, BWarningMap warningMap)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		BEnumRange range = null;
		BEnum enumDef = null;
		// get the UI bean for this rule.
		BHonEnum hb = deviceConfig
				.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.NetworkSync");
		String defaultText = "";
		// get the tag of the param on first visit to this pane.
		defaultText = hb.getValue().getTag();
		// enable only when the modulating output is assigned to floating control.
		if (deviceConfig.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingControl")
			) {
			hb.setIsEnabled(true);
		} else {
			hb.setIsEnabled(false);
		}
		hb.setIsVisible(true);
		if (isSetProperties) {
			// keep the current tag if the enum knows it, otherwise fall back to the first ordinal
			if (unoccupiedSyncEnumClass == null)
				unoccupiedSyncEnumClass = classFor("[Lcom.honeywell.ascot.enums.BUnoccupiedSyncEnum;", false);
			Field[] enumFields = unoccupiedSyncEnumClass.getDeclaredFields();
			for (int i = 0; i < enumFields.length; i++) {
				Class fieldCls = enumFields[i].getType();
				// Only a static field whose type is the enum class itself is used, and the first
				// such field supplies the range for the whole lookup.
				if (fieldCls.equals(unoccupiedSyncEnumClass)) {
					enumDef = (BEnum) enumFields[i].get(null);
					range = enumDef.getRange();
					if (range.isTag(defaultText))
						hb.setValue(range.get(defaultText));
					else
						hb.setValue(range.get(range.getOrdinals()[0]));
					break;
				}
			}
		}
		else
			hb.setValue(BUnoccupiedSyncEnum.make(defaultText));
	}

	public boolean validate() {
		// Error message bean which is set when an exception is thrown
		BAxWzMessageBean msgBean = null;
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			BAscotBean shellBean = null;
			BHonEnum bow = (BHonEnum) request.getBean("ChangedBean");
			// The changed bean replaces the device config value before validation, so validation
			// and the shell copy both see the new value.
			deviceConfig.setParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.NetworkSync",bow);
			boolean bl = validate(deviceConfig, warningMap, request);
			shellBean = (BAscotBean) request.getBean("AccessoryLoop");
			BAscotBean tempBean = (BAscotBean) deviceConfig.getParam("AccessoryLoop.Loop1.Outputs");
			String beanPath = tempBean.getBeanRef();
			BModifiedParamsBean modifiedParamsBean = null;
			if (beanPath != null) {
				beanPath = beanPath.concat("_"
						+ "ModulatingOutput.FloatingOutputSettings.NetworkSync");
				if (request != null)
					modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				if (modifiedParamsBean != null) {
					LOG.trace("bean ref   " + beanPath);
					modifiedParamsBean.addModifiedParam(beanPath);
				}
			}
			// The shell is updated and returned in the response only when the request carried one.
			if (shellBean != null) {
				shellBean.setParam("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.NetworkSync", (bow
						.newCopy()));
				getResponse().addBean("AccessoryLoop", shellBean);
			}
			return bl;
		} catch (LocalizableRuntimeException lre) {
			msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", msgBean);
			getResponse().setForward("failure");
			return (false);
		} catch (Exception ex) {
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(ex.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", msgBean);
			getResponse().setForward("failure");
			return false;
		}

	}

	/**
	 * Constraint Rules when called during field change. onLoad() will be called with isFiredByField param set to true
	 */

	public void onLoadDuringFieldChange(BAscotBean deviceConfig, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		onLoad(deviceConfig, true, warningMap, request);
	}

	/**
	 * Constraint Rules when called on unload or navigate event.
	 */

	public boolean validate(BAscotBean deviceConfig, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
        return true ;
	}

	public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfig) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		BHonEnum uiBean = null;

		BAscotBean sessionConfig = (BAscotBean) session.getBean("DeviceConfigBean");
		// This path is relative to the given config, unlike the "AccessoryLoop."-prefixed paths
		// used elsewhere in this class.
		uiBean = deviceConfig.getParamAsEnum("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.NetworkSync");
		if (uiBean.getIsEnabled()) {

			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean standardBean = (BAscotBean) sessionConfig.newCopy();
			facets = uiBean.getFacets();
			BEngineeringUnitBean eub = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

		}
	}

	/**
	 * Facets and unit start at the platform defaults so later reads never see null.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	// lazily resolved BUnoccupiedSyncEnum class
	static Class unoccupiedSyncEnumClass;

	// loads the named class; when keepArrayType is false, the component type of the named array class is returned
	static Class classFor(String className, boolean keepArrayType) {
		try {
			Class c = Class.forName(className);
			if (!keepArrayType)
				c = c.getComponentType();
			return c;
		} catch (ClassNotFoundException e) {
			String msg = e.getMessage();
			throw new NoClassDefFoundError(msg);
		}
	}

}
