/*
 * Edits the control parameters of a VAV device in a wizard step: flow set-point fields with unit
 * labels, two further float fields and two enumeration drop-downs. Widget references come from the
 * layout map in makeStaticReferences. load fetches values from the UI framework controller and
 * fills the widgets, and unload copies the widgets back into a request bean and submits it.
 * startValidations attaches subscribers that send each drop-down change to the controller and
 * refresh the pane from its answer; every request goes through UIRequestHandler with the
 * container's controller, session id and lx.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BVavControlParametersBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.containers.BVavContainer;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BFloatTextField;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.field.BPaneBase;
import com.honeywell.field.EnumDropDownSubscriber;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.BStepModifiedEvent;
import com.honeywell.layout.container.StepContainerException;

import java.util.Map;

import javax.baja.log.Log;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.util.Lexicon;

public class BVavControlParametersPane extends BPaneBase
{
	/**
	 * Lexicon passed to every request handler and used to fill the drop-downs; the constructor
	 * sets it from BVavContainer.LX, so it exists before load or unload run.
	 */
	private Lexicon lx;

	public static final Log LOG;

	public static final Type TYPE;

	static Class typeClass;

	/**
	 * Group heading whose text load switches between Damper Position and Flow Control, depending
	 * on the device's pressure type.
	 */
	private BLabel lblFlowCtrl;

	private BLabel lblControlParamWindow;

	private BLabel lblControlParamReheat;

	private BLabel lblControlParamMinimum;

	private BLabel lblControlParamMaximum;

	private BLabel lblControlParamStandby;

	private BLabel lblControlParamPressurize;

	private BLabel lblControlParamDepressurize;

	private BLabel lblControlParamEmergencyPurge;

	private BLabel lblControlParamNightPurge;

	private BLabel lblControlParamMorningWarmup;

	private BLabel lblMorningWarmupType;

	/**
	 * Heading label for the other-parameters group, given the same heading font as lblFlowCtrl.
	 */
	private BLabel lblOtherParamsters;

	private BFloatTextField txtControlParamWindow;

	private BFloatTextField txtControlParamReheat;

	private BFloatTextField txtControlParamMinimum;

	private BFloatTextField txtControlParamMaximum;

	private BFloatTextField txtControlParamStandby;

	private BFloatTextField txtControlParamPressurize;

	private BFloatTextField txtControlParamDepressurize;

	private BFloatTextField txtControlParamEmergencyPurge;

	private BFloatTextField txtControlParamNightPurge;

	private BFloatTextField txtControlParamMorningWarmup;

	private BLabel lblControlParamWindowUnit;

	private BLabel lblControlParamReheatUnit;

	private BLabel lblControlParamMinimumUnit;

	private BLabel lblControlParamMaximumUnit;

	private BLabel lblControlParamStandbyUnit;

	private BLabel lblControlParamPressurizeUnit;

	private BLabel lblControlParamDepressurizeUnit;

	private BLabel lblControlParamEmergencyPurgeUnit;

	private BLabel lblControlParamNightPurgeUnit;

	private BLabel lblControlParamMorningWarmupUnit;

	private BFloatTextField txtUnOccupiedMinFlowPosition;

	private BLabel lblUnOccupiedMinFlowPositionUnit;

	private BFloatTextField txtFlowTrackingOffset;

	private BLabel lblFlowTrackingOffsetUnit;

	/**
	 * Unlike the float fields, these drop-downs trigger a controller round trip on each change
	 * through EnumFieldSubscriber.
	 */
	private BEnumDropDown listMorningWarmupType;

	private BEnumDropDown listTerminalLoadCalculationType;

	/**
	 * Base references are resolved first, then labels, then text fields and drop-downs; the pane
	 * fields stay null until this runs, and load, unload and startValidations all read them.
	 */
	public void makeStaticReferences(Map map)
	{
		super.makeStaticReferences(map);
		getLabelReferences(map);
		getTextFieldReferences(map);
	}

	public Type getType()
	{
		return TYPE;
	}

	/**
	 * Each lookup casts the value stored under a layout key; an absent key leaves the field null,
	 * and for the two heading labels the setFont call that follows then throws
	 * NullPointerException.
	 */
	public void getLabelReferences(Map map)
	{
		lblFlowCtrl = (BLabel) map.get("lbl_cp_flow_ctrl");
		lblFlowCtrl.setFont(UIUtilityClass.FONTGROUPHEADING);
		lblControlParamWindow = (BLabel) map.get("lbl_cp_window");
		lblControlParamReheat = (BLabel) map.get("lbl_cp_reheat");
		lblControlParamMinimum = (BLabel) map.get("lbl_cp_minimum");
		lblControlParamMaximum = (BLabel) map.get("lbl_cp_maximum");
		lblControlParamStandby = (BLabel) map.get("lbl_cp_standby");
		lblControlParamPressurize = (BLabel) map.get("lbl_cp_pressurize");
		lblControlParamDepressurize = (BLabel) map.get("lbl_cp_depressurize");
		lblControlParamEmergencyPurge = (BLabel) map
				.get("lbl_cp_emergency_purge");
		lblControlParamNightPurge = (BLabel) map.get("lbl_cp_night_purge");
		lblControlParamMorningWarmup = (BLabel) map
				.get("lbl_cp_morning_warmup");
		lblControlParamWindowUnit = (BLabel) map.get("lbl_cp_window_unit");
		lblControlParamReheatUnit = (BLabel) map.get("lbl_cp_reheat_unit");
		lblControlParamMinimumUnit = (BLabel) map.get("lbl_cp_minimum_unit");
		lblControlParamMaximumUnit = (BLabel) map.get("lbl_cp_maximum_unit");
		lblControlParamStandbyUnit = (BLabel) map.get("lbl_cp_standby_unit");
		lblControlParamPressurizeUnit = (BLabel) map
				.get("lbl_cp_pressurize_unit");
		lblControlParamDepressurizeUnit = (BLabel) map
				.get("lbl_cp_depressurize_unit");
		lblControlParamEmergencyPurgeUnit = (BLabel) map
				.get("lbl_cp_emergency_purge_unit");
		lblControlParamNightPurgeUnit = (BLabel) map
				.get("lbl_cp_night_purge_unit");
		lblControlParamMorningWarmupUnit = (BLabel) map
				.get("lbl_cp_morning_warmup_unit");
		lblUnOccupiedMinFlowPositionUnit = (BLabel) map
				.get("lbl_cp_unoccupied_min_flow_pos_unit");
		lblFlowTrackingOffsetUnit = (BLabel) map
				.get("lbl_cp_flow_tracking_offset_unit");
		lblMorningWarmupType = (BLabel) map.get("lbl_morning_warmup_type");
		lblOtherParamsters = (BLabel) map.get("lbl_controlparams_other_params");
		lblOtherParamsters.setFont(UIUtilityClass.FONTGROUPHEADING);

	}

	/**
	 * Resolves the float fields and the two drop-downs; the matching unit labels are already held
	 * from getLabelReferences.
	 */
	public void getTextFieldReferences(Map map)
	{
		txtControlParamWindow = (BFloatTextField) map.get("txt_cp_window");
		txtControlParamReheat = (BFloatTextField) map.get("txt_cp_reheat");
		txtControlParamMinimum = (BFloatTextField) map.get("txt_cp_minimum");
		txtControlParamMaximum = (BFloatTextField) map.get("txt_cp_maximum");
		txtControlParamStandby = (BFloatTextField) map.get("txt_cp_standby");
		txtControlParamPressurize = (BFloatTextField) map
				.get("txt_cp_pressurize");
		txtControlParamDepressurize = (BFloatTextField) map
				.get("txt_cp_depressurize");
		txtControlParamEmergencyPurge = (BFloatTextField) map
				.get("txt_cp_emergency_purge");
		txtControlParamNightPurge = (BFloatTextField) map
				.get("txt_cp_night_purge");
		txtControlParamMorningWarmup = (BFloatTextField) map
				.get("txt_cp_morning_warmup");
		txtUnOccupiedMinFlowPosition = (BFloatTextField) map
				.get("txt_cp_unoccupied_min_flow_pos");
		txtFlowTrackingOffset = (BFloatTextField) map
				.get("txt_cp_flow_tracking_offset");
		listMorningWarmupType = (BEnumDropDown) map
				.get("list_morning_warmup_type");
		listTerminalLoadCalculationType = (BEnumDropDown) map
				.get("list_terminal_load_calculation_type");
	}

	/**
	 * Runs the base load, then sends a load request whose response is applied to the widgets, and
	 * finally requests focus for the window field.
	 */
	public void load() throws StepContainerException
	{
		super.load();
		// The parent container must be a BVavContainer; any other container type makes this cast
		// throw ClassCastException.
		BVavContainer bcontainer = (BVavContainer) getParentContainer();
		(new UIRequestHandler(0, bcontainer.getUiFwController(), bcontainer
				.getUiFwSessionId(), lx)
		{

			public final String getRequestUri()
			{
				return "vavWizard.LoadControlParam";
			}

			public final void handleResponseData(IUIFwResponse response)
			{
				// The response session holds the whole device configuration: only its control
				// parameters fill the widgets, but its configuration also decides the heading
				// text.
				BVavDeviceConfigBean vavDeviceConfigBean = (BVavDeviceConfigBean) response
						.getSession().getBean("DeviceConfigBean");
				BVavControlParametersBean vavControlParametersBean = vavDeviceConfigBean
						.getControlParameters();
				pane.populateWidgets(vavControlParametersBean);
				// The tag comparison is exact and case-sensitive: PressureDependent shows Damper
				// Position, and any other tag shows Flow Control.
				if (vavDeviceConfigBean.getConfiguration().getPressureType()
						.getValue().getTag().equals("PressureDependent"))
					pane.lblFlowCtrl.setText("Damper Position");
				else
					pane.lblFlowCtrl.setText("Flow Control");
			}

			// A load request carries no data; the values arrive only in the response.
			public final void populateRequestData(
					IUIFwRequest iuifwrequest1)
					throws StepContainerException
			{
			}

			final BVavControlParametersPane pane;

			{
				// Instance initializer captures the enclosing pane so the callbacks can reach its
				// private fields and methods.
				pane = BVavControlParametersPane.this;
			}
		}).submitRequest(this);
		txtControlParamWindow.requestFocus();
	}

	/**
	 * Attaches one subscriber per drop-down, each with its own request URI; called before
	 * makeStaticReferences, getList would be invoked on a null drop-down and throw
	 * NullPointerException.
	 */
	public void startValidations()
	{
		super.startValidations();
		new EnumFieldSubscriber(listMorningWarmupType,
				"vavWizard.OnChangeMorningWarmupType")
				.subscribe(listMorningWarmupType.getList());
		new EnumFieldSubscriber(listTerminalLoadCalculationType,
				"vavWizard.OnChangeTerminalLoadCalculationType")
				.subscribe(listTerminalLoadCalculationType.getList());
	}

	public void reset() throws Exception
	{
		super.reset();
	}

	/**
	 * Base unload runs first, then the current widget values are written into the request bean
	 * named VavControlParametersBean and submitted; the response is ignored.
	 */
	public void unload() throws StepContainerException
	{
		super.unload();
		BVavContainer vavContainer = (BVavContainer) getParentContainer();
		(new UIRequestHandler(1, vavContainer.getUiFwController(),
				vavContainer.getUiFwSessionId(), lx)
		{

			public final String getRequestUri()
			{
				return "vavWizard.UnloadControlParam";
			}

			public final void handleResponseData(IUIFwResponse response)
			{
			}

			public final void populateRequestData(
					IUIFwRequest request)
					throws StepContainerException
			{
				BVavControlParametersBean vavControlParametersBean = (BVavControlParametersBean) request
						.getBean("VavControlParametersBean");
				pane.populateBean(vavControlParametersBean);
			}

			final BVavControlParametersPane pane;

			{
				pane = BVavControlParametersPane.this;
			}
		}).submitRequest(this);
	}

	public void save() throws Exception
	{
	}

	/**
	 * Copies widget values into the bean, the reverse of populateWidgets; both methods cover the
	 * same twelve floats and two enums, so a new parameter needs an entry in each.
	 */
	private final void populateBean(BVavControlParametersBean vavControlParametersBean)
	{
		UIUtilityClass.copyFloatBeanProperties(vavControlParametersBean .getWindow(), txtControlParamWindow);
		UIUtilityClass.copyFloatBeanProperties( vavControlParametersBean.getReheat(), txtControlParamReheat);
		UIUtilityClass.copyFloatBeanProperties(vavControlParametersBean.getMinimum(), txtControlParamMinimum);
		UIUtilityClass.copyFloatBeanProperties(vavControlParametersBean.getMaximum(), txtControlParamMaximum);
		UIUtilityClass.copyFloatBeanProperties(vavControlParametersBean.getStandby(), txtControlParamStandby);
		UIUtilityClass.copyFloatBeanProperties(vavControlParametersBean.getPressurize(), txtControlParamPressurize);
		UIUtilityClass.copyFloatBeanProperties(vavControlParametersBean .getDepressurize(), txtControlParamDepressurize);
		UIUtilityClass.copyFloatBeanProperties(vavControlParametersBean .getEmergencyPurge(), txtControlParamEmergencyPurge);
		UIUtilityClass.copyFloatBeanProperties(vavControlParametersBean .getNightPurge(), txtControlParamNightPurge);
		UIUtilityClass.copyFloatBeanProperties(vavControlParametersBean .getMorningWarmup(), txtControlParamMorningWarmup);
		UIUtilityClass.copyFloatBeanProperties(vavControlParametersBean .getUnOccMinFlowPosition(), txtUnOccupiedMinFlowPosition);
		UIUtilityClass.copyFloatBeanProperties(vavControlParametersBean .getFlowTrackingOffset(), txtFlowTrackingOffset);
		UIUtilityClass.copyEnumBeanProperties(vavControlParametersBean
				.getMorningWarmupType(), listMorningWarmupType);
		UIUtilityClass.copyEnumBeanProperties(vavControlParametersBean
				.getTerminalLoadCalculation(),
				listTerminalLoadCalculationType);
	}

	/**
	 * Shows each float value with its unit label, and fills each drop-down from the bean's enum
	 * using lx, passing no label.
	 */
	private final void populateWidgets(BVavControlParametersBean vavControlParametersBean)
	{
		UIUtilityClass.setFloatText(vavControlParametersBean .getWindow(), txtControlParamWindow, lblControlParamWindowUnit);
		UIUtilityClass.setFloatText(vavControlParametersBean .getReheat(), txtControlParamReheat,lblControlParamReheatUnit);
		UIUtilityClass.setFloatText(vavControlParametersBean .getMinimum(), txtControlParamMinimum,lblControlParamMinimumUnit);
		UIUtilityClass.setFloatText(vavControlParametersBean .getMaximum(), txtControlParamMaximum,lblControlParamMaximumUnit);
		UIUtilityClass.setFloatText(vavControlParametersBean .getStandby(), txtControlParamStandby,lblControlParamStandbyUnit);
		UIUtilityClass.setFloatText(vavControlParametersBean .getPressurize(), txtControlParamPressurize,
						lblControlParamPressurizeUnit);
		UIUtilityClass.setFloatText(vavControlParametersBean .getDepressurize(), txtControlParamDepressurize,
						lblControlParamDepressurizeUnit);
		UIUtilityClass.setFloatText(vavControlParametersBean .getEmergencyPurge(), txtControlParamEmergencyPurge,
						lblControlParamEmergencyPurgeUnit);
		UIUtilityClass.setFloatText(vavControlParametersBean .getNightPurge(), txtControlParamNightPurge,
						lblControlParamNightPurgeUnit);
		UIUtilityClass.setFloatText(vavControlParametersBean .getMorningWarmup(), txtControlParamMorningWarmup,
						lblControlParamMorningWarmupUnit);
		new BHonString();
		UIUtilityClass.setFloatText(vavControlParametersBean .getUnOccMinFlowPosition(), txtUnOccupiedMinFlowPosition,
						lblUnOccupiedMinFlowPositionUnit);
		UIUtilityClass.setFloatText(vavControlParametersBean .getFlowTrackingOffset(), txtFlowTrackingOffset,
						lblFlowTrackingOffsetUnit);
		UIUtilityClass.fillEnumDropDown(listMorningWarmupType, vavControlParametersBean
						.getMorningWarmupType(), (BLabel) null, lx);
		UIUtilityClass.fillEnumDropDown(listTerminalLoadCalculationType, vavControlParametersBean
						.getTerminalLoadCalculation(), (BLabel) null, lx);
	}

	/**
	 * Asks the container which steps the changed device configuration affects, then fires a
	 * BStepModifiedEvent carrying that array on the step registered under this pane's name.
	 */
	private final void fireStepModified(
			IUIFwResponse response)
	{
		BVavDeviceConfigBean vavDeviceConfigBean = (BVavDeviceConfigBean) response
				.getSession().getBean("DeviceConfigBean");
		BVavContainer vavContainer = (BVavContainer) getParentContainer();
		int modifiedSteps[] = vavContainer.getModifiedSteps(vavDeviceConfigBean);
		vavContainer.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(modifiedSteps));
	}

	// Loads the named class; unless array is true, the component type of the array descriptor is returned
	static Class classFor(String className, boolean array)
	{
		try
		{
			Class clazz = Class.forName(className);
			if (!array)
				clazz = clazz.getComponentType();
			return clazz;
		} catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	private final void initLexicon()
	{
		lx = BVavContainer.LX;
	}

	public BVavControlParametersPane()
	{
		initLexicon();
	}

	/**
	 * Resolves this class from its array descriptor and registers its Type, then creates LOG from
	 * that Type's module; LOG reads TYPE, so the order matters.
	 */
	static
	{
		Class clazz = typeClass;
		if (clazz == null)
		{
			clazz = classFor(
					"[Lcom.honeywell.ascot.panes.BVavControlParametersPane;",
					false);
			typeClass = clazz;
		}
		TYPE = Sys.loadType(clazz);
		LOG = Log.getLog(TYPE.getModule().getModuleName());
	}

	/**
	 * Listens to one drop-down and, on each action, makes a round trip to the controller using the
	 * URI given at construction.
	 */
	class EnumFieldSubscriber extends EnumDropDownSubscriber
	{

		@Override
		public void actionPerformed(BWidgetEvent event)
		{
			// The parent is read as the more general BUIFWContainer, since only its controller and
			// session id are needed here.
			BUIFWContainer buifwcontainer = (BUIFWContainer) pane
					.getParentContainer();
			try
			{
				(new UIRequestHandler(3, buifwcontainer
						.getUiFwController(), buifwcontainer
						.getUiFwSessionId(), pane.lx)
				{

					public final String getRequestUri()
					{
						return subscriber.reqPathENum;
					}

					public final void handleResponseData(
							IUIFwResponse response)
					{
						// Other steps are notified first; then the widgets are refilled from the
						// ControlParameters bean the controller returns, and the drop-down's view
						// is marked modified.
						subscriber.pane.fireStepModified(response);
						BVavControlParametersBean vavControlParametersBean = (BVavControlParametersBean) response
								.getBean("ControlParameters");
						subscriber.pane.populateWidgets(vavControlParametersBean);
						BLayoutUtil.setViewModified(subscriber.ddRefEnum);
					}

					public final void populateRequestData(
							IUIFwRequest request)
							throws StepContainerException
					{
						// The request carries both the changed drop-down, as ChangedBean, and the
						// full current widget state, as ControlParameters, so the controller also
						// sees float edits that have not been unloaded yet.
						UIUtilityClass.copyEnumBeanProperties(
								(BHonEnum) request.getBean("ChangedBean"),
								subscriber.ddRefEnum);
						BVavControlParametersBean vavControlParametersBean = (BVavControlParametersBean) request
								.getBean("ControlParameters");
						subscriber.pane.populateBean(vavControlParametersBean);
					}

					final BVavControlParametersPane.EnumFieldSubscriber subscriber;

					{
						subscriber = BVavControlParametersPane.EnumFieldSubscriber.this;
					}
				}).submitRequest(pane);
			} catch (Exception exception)
			{
				exception.printStackTrace();
			}
		}

		private final void initFields()
		{
			ddRefEnum = null;
			reqPathENum = null;
		}

		public EnumFieldSubscriber(BEnumDropDown dropDown)
		{
			super(dropDown);
			pane = BVavControlParametersPane.this;

			initFields();
		}

		/**
		 * Form used by startValidations: the drop-down goes to the base class and is also kept as
		 * ddRefEnum for the request.
		 */
		public EnumFieldSubscriber(BEnumDropDown dropDown,
				String reqPath)
		{
			super(dropDown);
			pane = BVavControlParametersPane.this;

			initFields();
			ddRefEnum = dropDown;
			reqPathENum = reqPath;
		}

		/**
		 * Drop-down whose value is sent as ChangedBean and whose view is marked modified after the
		 * response.
		 */
		private BEnumDropDown ddRefEnum;

		/**
		 * Request URI sent on each change, for example vavWizard.OnChangeMorningWarmupType.
		 */
		private String reqPathENum;

		final BVavControlParametersPane pane;
	}
}
