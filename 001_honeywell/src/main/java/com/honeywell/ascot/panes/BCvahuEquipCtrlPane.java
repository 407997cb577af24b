/*
 * Lets the user edit a device's equipment control settings in one wizard step, using seventeen
 * float fields with unit labels and three enum drop-downs. load asks the server for the settings
 * and fills every widget from the returned bean. unload copies every widget back into a request
 * bean and submits it. startValidations turns on change tracking for the float fields and attaches
 * a subscriber to each drop-down. Each drop-down change sends the whole bean plus the changed
 * value to the server and redraws all widgets from the reply. The string constants are the widget
 * ids that all these methods share.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuEquipmentControlCfgBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.containers.BAscContainer;
import com.honeywell.ascot.containers.BCvahuContainer;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.baja.ui.creator.BajaUICreator;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BFloatTextField;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.field.EnumDropDownSubscriber;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.BPxPaneBase;
import com.honeywell.layout.container.BStepModifiedEvent;
import com.honeywell.layout.container.StepContainerException;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.util.Lexicon;

public class BCvahuEquipCtrlPane extends BPxPaneBase
{
	/**
	 * Appended to a field's widget id to find the label that shows its unit; for example
	 * cascadeHeatingDeadBand pairs with cascadeHeatingDeadBandUnit. populateWidgets looks up a
	 * companion label this way for every float widget, but populateBean and startValidations never
	 * use it.
	 */
	private final static String UNIT_SUFFIX							= "Unit";
	
	/** Cascade Heating Throttling Range */
	private final static String CAS_HTG_TR							= "cascadeHeatingThrottlingRange";
	
	/** Cascade Heating Dead Band */
	private final static String CAS_HTG_DB							= "cascadeHeatingDeadBand";
	
	/** Cascade Heating Derivative Gain */
	private final static String CAS_HTG_DG							= "cascadeHeatingDerivativeGain";
	
	/** Cascade Heating Max AO Change */
	private final static String CAS_HTG_MAX_AO_CHG					= "cascadeHeatingMaxAOChange";
	
	/** Cascade Heating Min AO Change */
	private final static String CAS_HTG_MIN_AO_CHG					= "cascadeHeatingMinAOChange";
	
	/** Cascade Cooling Throttling Range */
	private final static String CAS_CLG_TR							= "cascadeCoolingThrottlingRange";
	
	/** Cascade Cooling Dead Band */
	private final static String CAS_CLG_DB							= "cascadeCoolingDeadBand";
	
	/** Cascade Cooling Derivative Gain */
	private final static String CAS_CLG_DG							= "cascadeCoolingDerivativeGain";
	
	/** Cascade Cooling Max AO Change */
	private final static String CAS_CLG_MAX_AO_CHG					= "cascadeCoolingMaxAOChange";
	
	/** Cascade Cooling Min AO Change */
	private final static String CAS_CLG_MIN_AO_CHG					= "cascadeCoolingMinAOChange";

	/** Main Temperature Sensor Control drop down */
	private final static String MAIN_SENSOR							= "mainSensor";

	/** Cascade Control of DAT drop down */
	private final static String CASCADE_CONTROL						= "cascadeControl";

	/** COR Mode drop down */
	private final static String COR_MODE							= "corMode";

	/** Aux Heat Recovery Ramp */
	private final static String AUX_HT_RECOVERY_RMP_FACTOR			= "auxHeatRecoveryRampFactor";
	
	/** Aux Heat Setpoint Droop */
	private final static String AUX_HT_SETPOINT_DROOP				= "auxHeatSetpointDroop";
	
	/** OAT Low Limit HP Lock Out */
	private final static String OAT_LOW_HP_LO						= "oatLowLimitHPLockOut";
	
	/** OAT High Limit HP Lock Out */
	private final static String OAT_HI_HP_LO						= "oatHighLimitHPLockOut";
	
	/** DAT High Limit Control Setpoint */
	private final static String DAT_HIGH_LIMIT_SETPOINT				= "datHiLimSP";
	
	/** DAT High Limit Control Throttling Range */
	private final static String DAT_HIGH_LIMIT_TR					= "datHiLimTR";
	
	/** Dirty Filter Setpoint */
	private final static String DIRTY_FILTER_SETPOINT				= "dirtyFilterSetpoint";
	
	/**
	 * Set once in the constructor from BCvahuContainer.LX. It supplies drop-down item text in
	 * populateWidgets and is the lexicon for the requests the drop-down subscribers send.
	 */
	private Lexicon lx;
	
	/** 
	 * Requests the equipment control settings and fills the widgets with them
	 */
	@Override
	public void load() throws StepContainerException
	{
		// The parent is cast to BUIFWContainer here, while unload and the subscribers cast it to
		// BAscContainer; only its controller and session id are used.
		BUIFWContainer container = (BUIFWContainer)getParentContainer();
		// Request id 0 marks the load; unload uses 1 and drop-down changes use 3. This handler
		// passes BAscContainer.LEXICON rather than the pane's lx.
		UIRequestHandler loadHandler = new UIRequestHandler(0, 
				container.getUiFwController(), container.getUiFwSessionId(), BAscContainer.LEXICON)		
		{
			@Override
			public String getRequestUri()
			{
				return "cvahuWizard.LoadEquipControl";
			}
			
			// The load request carries nothing, so the reply alone decides what the widgets show.
			@Override
			public void populateRequestData(IUIFwRequest request) throws StepContainerException
			{				
			}

			@Override
			public void handleResponseData(IUIFwResponse response)
			{
				// The reply is read under the same key that unload and the subscribers fill, so
				// one bean shape flows both ways.
				BCvahuEquipmentControlCfgBean equipControlBean = (BCvahuEquipmentControlCfgBean)response.getBean("CvahuEquipmentControlBean");
				populateWidgets(equipControlBean);
			}
		};		
		// Widgets are filled only inside handleResponseData, so populateWidgets runs only when a
		// response is handled.
		loadHandler.submitRequest(this);
	}
	
	/** 
	 * Fills the widgets from the given bean
	 */
	private final void populateWidgets(BCvahuEquipmentControlCfgBean equipControlBean)
	{		
		// Each block looks up a float field and its unit label by id and passes both, with the
		// bean's matching value object, to setFloatText. The ids say cascade while the getters say
		// Dat, so the pairings (for example CAS_HTG_TR with getDatHeatThrottlingRange) must match
		// populateBean exactly, or a value would load into one field and save from another.
		BajaUICreator creator = getUiCreator();
		BFloatTextField floatField = (BFloatTextField)creator.getWidgetById(CAS_HTG_TR);
		BLabel label = (BLabel)creator.getWidgetById(CAS_HTG_TR+UNIT_SUFFIX);
		UIUtilityClass.setFloatText(equipControlBean.getDatHeatThrottlingRange(), floatField, label);
		
		floatField = (BFloatTextField)creator.getWidgetById(CAS_HTG_DB);
		label = (BLabel)creator.getWidgetById(CAS_HTG_DB+UNIT_SUFFIX);
		UIUtilityClass.setFloatText(equipControlBean.getDatHeatDeadBand(), floatField, label);
		
		floatField = (BFloatTextField)creator.getWidgetById(CAS_HTG_DG);
		label = (BLabel)creator.getWidgetById(CAS_HTG_DG+UNIT_SUFFIX);
		UIUtilityClass.setFloatText(equipControlBean.getDatHeatDerivativeGain(), floatField, label);
		
		floatField = (BFloatTextField)creator.getWidgetById(CAS_HTG_MAX_AO_CHG);
		label = (BLabel)creator.getWidgetById(CAS_HTG_MAX_AO_CHG+UNIT_SUFFIX);
		UIUtilityClass.setFloatText(equipControlBean.getDatHeatMaxAOChange(), floatField, label);
		
		floatField = (BFloatTextField)creator.getWidgetById(CAS_HTG_MIN_AO_CHG);
		label = (BLabel)creator.getWidgetById(CAS_HTG_MIN_AO_CHG+UNIT_SUFFIX);
		UIUtilityClass.setFloatText(equipControlBean.getDatHeatMinAOChange(), floatField, label);
		
		floatField = (BFloatTextField)creator.getWidgetById(CAS_CLG_TR);
		label = (BLabel)creator.getWidgetById(CAS_CLG_TR+UNIT_SUFFIX);
		UIUtilityClass.setFloatText(equipControlBean.getDatCoolThrottlingRange(), floatField, label);		
		
		floatField = (BFloatTextField)creator.getWidgetById(CAS_CLG_DB);
		label = (BLabel)creator.getWidgetById(CAS_CLG_DB+UNIT_SUFFIX);
		UIUtilityClass.setFloatText(equipControlBean.getDatCoolDeadBand(), floatField, label);		
		
		floatField = (BFloatTextField)creator.getWidgetById(CAS_CLG_DG);
		label = (BLabel)creator.getWidgetById(CAS_CLG_DG+UNIT_SUFFIX);
		UIUtilityClass.setFloatText(equipControlBean.getDatCoolDerivativeGain(), floatField, label);
		
		floatField = (BFloatTextField)creator.getWidgetById(CAS_CLG_MAX_AO_CHG);
		label = (BLabel)creator.getWidgetById(CAS_CLG_MAX_AO_CHG+UNIT_SUFFIX);
		UIUtilityClass.setFloatText(equipControlBean.getDatCoolMaxAOChange(), floatField, label);		
		
		floatField = (BFloatTextField)creator.getWidgetById(CAS_CLG_MIN_AO_CHG);
		label = (BLabel)creator.getWidgetById(CAS_CLG_MIN_AO_CHG+UNIT_SUFFIX);
		UIUtilityClass.setFloatText(equipControlBean.getDatCoolMinAOChange(), floatField, label);

		// Drop-downs get a null unit label and take their item text from lx. This method also runs
		// after every drop-down change, so one selection can reset the other drop-downs and all
		// float fields.
		BEnumDropDown enumDropDown = (BEnumDropDown)creator.getWidgetById(MAIN_SENSOR);
		UIUtilityClass.fillEnumDropDown(enumDropDown, equipControlBean.getMainSensorTempControl(), (BLabel) null, lx);
		
		enumDropDown = (BEnumDropDown)creator.getWidgetById(CASCADE_CONTROL);
		UIUtilityClass.fillEnumDropDown(enumDropDown, equipControlBean.getCascadeCtrlOfDAT(), (BLabel) null, lx);

		enumDropDown = (BEnumDropDown)creator.getWidgetById(COR_MODE);
		UIUtilityClass.fillEnumDropDown(enumDropDown, equipControlBean.getCorMode(), (BLabel) null, lx);
		
		// New local variables start here, but the lookup is the same: the widget id, and the same
		// id plus Unit for the label.
		BFloatTextField floatText = (BFloatTextField)creator.getWidgetById(AUX_HT_RECOVERY_RMP_FACTOR);
		BLabel unitLabel = (BLabel)creator.getWidgetById(AUX_HT_RECOVERY_RMP_FACTOR+UNIT_SUFFIX);
		UIUtilityClass.setFloatText(equipControlBean.getAuxHtRecovRamp(), floatText, unitLabel);
		
		floatText = (BFloatTextField)creator.getWidgetById(AUX_HT_SETPOINT_DROOP);
		unitLabel = (BLabel)creator.getWidgetById(AUX_HT_SETPOINT_DROOP+UNIT_SUFFIX);
		UIUtilityClass.setFloatText(equipControlBean.getAuxHtStptDroop(), floatText, unitLabel);
		
		floatText = (BFloatTextField)creator.getWidgetById(OAT_LOW_HP_LO);
		unitLabel = (BLabel)creator.getWidgetById(OAT_LOW_HP_LO+UNIT_SUFFIX);
		UIUtilityClass.setFloatText(equipControlBean.getOatLoLimitHtPumpLockout(), floatText, unitLabel);
		
		floatText = (BFloatTextField)creator.getWidgetById(OAT_HI_HP_LO);
		unitLabel = (BLabel)creator.getWidgetById(OAT_HI_HP_LO+UNIT_SUFFIX);
		UIUtilityClass.setFloatText(equipControlBean.getOatHiLimitHtPumpLockout(), floatText, unitLabel);
		
		floatText = (BFloatTextField)creator.getWidgetById(DAT_HIGH_LIMIT_SETPOINT);
		unitLabel = (BLabel)creator.getWidgetById(DAT_HIGH_LIMIT_SETPOINT+UNIT_SUFFIX);
		UIUtilityClass.setFloatText(equipControlBean.getDatHiLimitSetpoint(), floatText, unitLabel);
		
		floatText = (BFloatTextField)creator.getWidgetById(DAT_HIGH_LIMIT_TR);
		unitLabel = (BLabel)creator.getWidgetById(DAT_HIGH_LIMIT_TR+UNIT_SUFFIX);
		UIUtilityClass.setFloatText(equipControlBean.getDatHiLimitTR(), floatText, unitLabel);
		
		floatText = (BFloatTextField)creator.getWidgetById(DIRTY_FILTER_SETPOINT);
		unitLabel = (BLabel)creator.getWidgetById(DIRTY_FILTER_SETPOINT+UNIT_SUFFIX);
		UIUtilityClass.setFloatText(equipControlBean.getDirtyFilterSetpoint(), floatText, unitLabel);
	}
	
	/** 
	 * Sends the widget values back when the pane is unloaded
	 */
	@Override
	public void unload() throws StepContainerException
	{
		// The base unload runs first, before any widget value is read into the save request.
		super.unload();	
		BAscContainer ascContainer = (BAscContainer)getParentContainer();
		// Request id 1 marks the save. handleResponseData is empty, so the reply changes nothing
		// on screen.
		UIRequestHandler saveHandler =  new UIRequestHandler(1, 
				ascContainer.getUiFwController(), ascContainer.getUiFwSessionId(), BAscContainer.LEXICON)
		{
			@Override
			public String getRequestUri()
			{
				return "cvahuWizard.UnloadEquipControl";
			}
			@Override
			public void populateRequestData(IUIFwRequest request) throws StepContainerException
			{
				// The request already holds a bean under this key, and it is filled in place
				// rather than replaced.
				BCvahuEquipmentControlCfgBean equipControlBean = (BCvahuEquipmentControlCfgBean)request.getBean("CvahuEquipmentControlBean");
				populateBean(equipControlBean);
			}
			
			@Override
			public void handleResponseData(IUIFwResponse response)
			{			
			}
		};
		saveHandler.submitRequest(this);
	}
	
	/**
	 * Copies the widget values into the given bean
	 */
	protected void populateBean(BCvahuEquipmentControlCfgBean equipControlBean)
	{
		// Mirror of populateWidgets: each widget's value is copied into the matching bean
		// property, without the unit labels. Both unload and every drop-down change use it. A new
		// field therefore needs a line here, in populateWidgets and in startValidations.
		BajaUICreator creator = getUiCreator();
		UIUtilityClass.copyFloatBeanProperties(equipControlBean.getDatHeatThrottlingRange(), (BFloatTextField)creator.getWidgetById(CAS_HTG_TR));
		UIUtilityClass.copyFloatBeanProperties(equipControlBean.getDatHeatDeadBand(), (BFloatTextField)creator.getWidgetById(CAS_HTG_DB));
		UIUtilityClass.copyFloatBeanProperties(equipControlBean.getDatHeatDerivativeGain(), (BFloatTextField)creator.getWidgetById(CAS_HTG_DG));
		UIUtilityClass.copyFloatBeanProperties(equipControlBean.getDatHeatMaxAOChange(), (BFloatTextField)creator.getWidgetById(CAS_HTG_MAX_AO_CHG));
		UIUtilityClass.copyFloatBeanProperties(equipControlBean.getDatHeatMinAOChange(), (BFloatTextField)creator.getWidgetById(CAS_HTG_MIN_AO_CHG));
		
		UIUtilityClass.copyFloatBeanProperties(equipControlBean.getDatCoolThrottlingRange(), (BFloatTextField)creator.getWidgetById(CAS_CLG_TR));
		UIUtilityClass.copyFloatBeanProperties(equipControlBean.getDatCoolDeadBand(), (BFloatTextField)creator.getWidgetById(CAS_CLG_DB));
		UIUtilityClass.copyFloatBeanProperties(equipControlBean.getDatCoolDerivativeGain(), (BFloatTextField)creator.getWidgetById(CAS_CLG_DG));
		UIUtilityClass.copyFloatBeanProperties(equipControlBean.getDatCoolMaxAOChange(), (BFloatTextField)creator.getWidgetById(CAS_CLG_MAX_AO_CHG));
		UIUtilityClass.copyFloatBeanProperties(equipControlBean.getDatCoolMinAOChange(), (BFloatTextField)creator.getWidgetById(CAS_CLG_MIN_AO_CHG));
		
		// Enum properties take the drop-down's current selection.
		UIUtilityClass.copyEnumBeanProperties(equipControlBean.getMainSensorTempControl(), (BEnumDropDown)creator.getWidgetById(MAIN_SENSOR));
		UIUtilityClass.copyEnumBeanProperties(equipControlBean.getCascadeCtrlOfDAT(), (BEnumDropDown)creator.getWidgetById(CASCADE_CONTROL));
		UIUtilityClass.copyEnumBeanProperties(equipControlBean.getCorMode(), (BEnumDropDown)creator.getWidgetById(COR_MODE));
		
		UIUtilityClass.copyFloatBeanProperties(equipControlBean.getAuxHtRecovRamp(), (BFloatTextField)creator.getWidgetById(AUX_HT_RECOVERY_RMP_FACTOR));
		UIUtilityClass.copyFloatBeanProperties(equipControlBean.getAuxHtStptDroop(), (BFloatTextField)creator.getWidgetById(AUX_HT_SETPOINT_DROOP));
		
		UIUtilityClass.copyFloatBeanProperties(equipControlBean.getOatLoLimitHtPumpLockout(), (BFloatTextField)creator.getWidgetById(OAT_LOW_HP_LO));		
		UIUtilityClass.copyFloatBeanProperties(equipControlBean.getOatHiLimitHtPumpLockout(), (BFloatTextField)creator.getWidgetById(OAT_HI_HP_LO));
		
		UIUtilityClass.copyFloatBeanProperties(equipControlBean.getDatHiLimitSetpoint(), (BFloatTextField)creator.getWidgetById(DAT_HIGH_LIMIT_SETPOINT));
		UIUtilityClass.copyFloatBeanProperties(equipControlBean.getDatHiLimitTR(), (BFloatTextField)creator.getWidgetById(DAT_HIGH_LIMIT_TR));
		
		UIUtilityClass.copyFloatBeanProperties(equipControlBean.getDirtyFilterSetpoint(), (BFloatTextField)creator.getWidgetById(DIRTY_FILTER_SETPOINT));
	}
	
	@Override
	public void startValidations()
	{
		BajaUICreator creator = getUiCreator();
		// Only float fields are registered for view-modified tracking. Drop-downs are marked
		// modified instead in the subscriber's handleResponseData, after their server round trip.
		BLayoutUtil.registerForViewModified((BFloatTextField)creator.getWidgetById(CAS_HTG_TR));
		BLayoutUtil.registerForViewModified((BFloatTextField)creator.getWidgetById(CAS_HTG_DB));
		BLayoutUtil.registerForViewModified((BFloatTextField)creator.getWidgetById(CAS_HTG_DG));
		BLayoutUtil.registerForViewModified((BFloatTextField)creator.getWidgetById(CAS_HTG_MAX_AO_CHG));
		BLayoutUtil.registerForViewModified((BFloatTextField)creator.getWidgetById(CAS_HTG_MIN_AO_CHG));
		
		BLayoutUtil.registerForViewModified((BFloatTextField)creator.getWidgetById(CAS_CLG_TR));
		BLayoutUtil.registerForViewModified((BFloatTextField)creator.getWidgetById(CAS_CLG_DB));
		BLayoutUtil.registerForViewModified((BFloatTextField)creator.getWidgetById(CAS_CLG_DG));
		BLayoutUtil.registerForViewModified((BFloatTextField)creator.getWidgetById(CAS_CLG_MAX_AO_CHG));
		BLayoutUtil.registerForViewModified((BFloatTextField)creator.getWidgetById(CAS_CLG_MIN_AO_CHG));
		
		BLayoutUtil.registerForViewModified((BFloatTextField)creator.getWidgetById(AUX_HT_RECOVERY_RMP_FACTOR));
		BLayoutUtil.registerForViewModified((BFloatTextField)creator.getWidgetById(AUX_HT_SETPOINT_DROOP));
		BLayoutUtil.registerForViewModified((BFloatTextField)creator.getWidgetById(OAT_LOW_HP_LO));		
		BLayoutUtil.registerForViewModified((BFloatTextField)creator.getWidgetById(OAT_HI_HP_LO));
		BLayoutUtil.registerForViewModified((BFloatTextField)creator.getWidgetById(DAT_HIGH_LIMIT_SETPOINT));
		BLayoutUtil.registerForViewModified((BFloatTextField)creator.getWidgetById(DAT_HIGH_LIMIT_TR));
		BLayoutUtil.registerForViewModified((BFloatTextField)creator.getWidgetById(DIRTY_FILTER_SETPOINT));
		
		// Each drop-down gets its own request URI and a bean reference, built as the config
		// property name, a dot, and the field property name. The subscriber sends that reference
		// as ChangedBeanName. COR mode shares a generic equipment-control URI rather than having
		// its own.
		BEnumDropDown widget = (BEnumDropDown)creator.getWidgetById(MAIN_SENSOR);
		// The subscriber is attached to the drop-down's list widget, not to the drop-down itself.
		new EnumFieldSubscriber(widget, "cvahuWizard.OnChangeOfMainSensor", BCvahuDeviceConfigBean.equipmentControlCfg.getName() + '.' + BCvahuEquipmentControlCfgBean.mainSensorTempControl.getName())		
				.subscribe(widget.getList());
		
		widget = (BEnumDropDown)creator.getWidgetById(CASCADE_CONTROL);
		new EnumFieldSubscriber(widget, "cvahuWizard.OnChangeOfCascadeControlDAT", BCvahuDeviceConfigBean.equipmentControlCfg.getName() + '.' + BCvahuEquipmentControlCfgBean.cascadeCtrlOfDAT.getName())		
				.subscribe(widget.getList());
		
		widget = (BEnumDropDown)creator.getWidgetById(COR_MODE);	
		new EnumFieldSubscriber(widget, "cvahuWizard.OnChangeOfEquipmentControlDropdown", BCvahuDeviceConfigBean.equipmentControlCfg.getName() + '.' + BCvahuEquipmentControlCfgBean.corMode.getName())
				.subscribe(widget.getList());
	}
	
	/**
	 * Sends each selection change of one drop-down to the server and redraws the whole pane from
	 * the answer. It is an inner class so it can call the pane's populateBean, populateWidgets and
	 * fireStepModified and read lx.
	 */
	private class EnumFieldSubscriber extends EnumDropDownSubscriber
	{
		private BEnumDropDown dropDown;
		private String requestPath;		
		private String beanRef;
		
		@Override
		public void actionPerformed(BWidgetEvent e)
		{
			// A new handler is built for every event, with request id 3 and the pane's lx instead
			// of BAscContainer.LEXICON.
			BAscContainer container = (BAscContainer)BCvahuEquipCtrlPane.this.getParentContainer();
			UIRequestHandler saveHandler = null;
			try
			{
				saveHandler = new UIRequestHandler(3, 
					container.getUiFwController(), container.getUiFwSessionId(), lx)
				{
					@Override
					public String getRequestUri()
					{
						return requestPath;
					}

					@Override
					public void populateRequestData(IUIFwRequest request) throws StepContainerException
					{
						// The changed value is sent twice: alone in ChangedBean, and inside the
						// full bean that populateBean fills next.
						BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
						UIUtilityClass.copyEnumBeanProperties(changedBean, dropDown);

						BCvahuEquipmentControlCfgBean equipControlBean = (BCvahuEquipmentControlCfgBean)request.getBean("CvahuEquipmentControlBean");
						populateBean(equipControlBean);
						
						BHonString beanStr = (BHonString)request.getBean("ChangedBeanName");
						// ChangedBeanName may be absent from the request; in that case no bean
						// reference is sent and the rest of the request goes unchanged.
						if(beanStr != null)
						{
							beanStr.setValue(beanRef);
						}
					}

					@Override
					public void handleResponseData(IUIFwResponse response)
					{
						// The reply bean overwrites every widget, so any dependent settings the
						// server changed show up at once.
						BCvahuEquipmentControlCfgBean equipControlBean = (BCvahuEquipmentControlCfgBean)response.getBean("CvahuEquipmentControlBean");
						populateWidgets(equipControlBean);
						
						// The step-modified event fires before the drop-down is marked as
						// modified.
						fireStepModified(response);
						BLayoutUtil.setViewModified(dropDown);
					}
				};
			
				saveHandler.submitRequest(BCvahuEquipCtrlPane.this);
			}
			catch(Exception exception)
			{
				// A failure while building or submitting the request is only printed, and the
				// event still reaches the base class below.
				exception.printStackTrace();
			}
			// The base handling runs whether or not the request succeeded.
			super.actionPerformed(e);
		}
		
		/**
		 * Clears dropDown and requestPath but leaves beanRef alone; the constructor assigns all
		 * three right after calling this.
		 */
		private final void init()
		{
			dropDown = null;
			requestPath = null;
		}
		
		public EnumFieldSubscriber(BEnumDropDown dd, String requestPath, String beanRef)
		{
			super(dd);
			init();
			
			this.dropDown = dd;
			this.requestPath = requestPath;
			this.beanRef = beanRef;
		}
	}
	
	/**
	 * Reads DeviceConfigBean from the response's session and asks the container which step indices
	 * that bean makes modified. It then fires those indices on the step named Equipment Control.
	 * That name must match the container's label for this step, or getStep finds another step or
	 * none.
	 */
	private final void fireStepModified(IUIFwResponse response)
	{
		BCvahuDeviceConfigBean bean = (BCvahuDeviceConfigBean)response.getSession().getBean("DeviceConfigBean");
		BAscContainer ascContainer = (BAscContainer)getParentContainer();
		int[] modifiedSteps = ascContainer.getModifiedSteps(bean);		
        ascContainer.getStep("Equipment Control").fireStepModified(new BStepModifiedEvent(modifiedSteps));
	}
	
	/**
	 * Sets only lx; no widget is touched until load runs.
	 */
	public BCvahuEquipCtrlPane()
	{
		init();
	}
	
	private final void init()
	{
		lx = BCvahuContainer.LX;
	}
	@Override
	public Type getType() { return TYPE; }
	/**
	 * Registers this class with the Baja type system; getType returns this object so the framework
	 * can identify the pane's class.
	 */
	public final static Type TYPE = Sys.loadType(BCvahuEquipCtrlPane.class); 

}
