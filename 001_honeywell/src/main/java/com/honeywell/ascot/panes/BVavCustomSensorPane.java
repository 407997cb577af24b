/*
 * Loads the custom sensor settings of a device from the server into two sensor tabs, sends them
 * back when the page is left, and supports changing, importing and exporting each sensor. Each tab
 * has a name field, four drop-downs (sensor type, unit of measure, spec-sheet unit type and
 * application unit type) and ten input/output linearization point pairs. The pane's fields are set
 * in a fixed order: makeStaticReferences and createCustomSensorsTab set the widgets, load fills
 * them, and startValidations attaches handlers. Every server call goes through a UIRequestHandler
 * on the grandparent BAscContainer. Widgets are copied into a BVavCustomSensorsBean by
 * populateBean, and a bean is copied back into the widgets by the populateCustomSensor1Widgets and
 * populateCustomSensor2Widgets methods.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BCustomSensorsBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BVavCustomSensorsBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BCustomSensorBean;
import com.honeywell.ascot.beans.io.inputs.BLinearizationPointBean;
import com.honeywell.ascot.containers.BAscContainer;
import com.honeywell.ascot.dataExport.ExportCustomSensorHandler;
import com.honeywell.ascot.dataImport.ImportCustomSensorHandler;
import com.honeywell.ascot.enums.BCustomSensorTypeEnum;
import com.honeywell.ascot.util.SensorTypeToUnitMap;
import com.honeywell.ascot.util.ValidatorUtil;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.field.AXSubscriber;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BFloatTextField;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.field.BPaneBase;
import com.honeywell.field.BStringTextField;
import com.honeywell.field.EnumDropDownSubscriber;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.StepContainerException;
import com.honeywell.layout.util.BAXDialog;
import com.honeywell.layout.util.BConfirmationDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.baja.file.BFileSystem;
import javax.baja.file.BIFile;
import javax.baja.file.FilePath;
import javax.baja.file.IFileFilter;
import javax.baja.log.Log;
import javax.baja.naming.BOrd;
import javax.baja.sys.BVector;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BLabel;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.file.BFileChooser;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;

/**
 * This pane is responsible for capturing and submitting the Custom Sensor
 * configurations to the server.
 * 
 */
public class BVavCustomSensorPane extends BPaneBase
{
	/**
	 * Niagara type handle for this class, returned by getType so the framework can identify the
	 * pane.
	 */
	public static final Type TYPE = Sys.loadType(BVavCustomSensorPane.class);
	/**
	 * Logger named after the module that declares this type.
	 */
	public static final Log LOG = Log.getLog(TYPE.getModule().getModuleName());

	public Type getType()
	{
		return TYPE;
	}

	/**
	 * Lexicon used for labels, messages and the request handlers; initFields sets it from
	 * BAscContainer.LX when the pane is built.
	 */
	private Lexicon lx;

	// Data Members for Custom Sensor 1 tab
	private BStringTextField txtSensorName01;
	private BEnumDropDown listSensorType01;
	private BEnumDropDown listUnitMeasure01;
	private BEnumDropDown listSpecUnitType01;
	private BEnumDropDown listAppUnitType01;

	private static final double CS_POINT_WIDTH = 250;
	private static final double CS_POINT_HEIGHT = 15;
	private BLabel lblCS1HdPoint;
	private BLabel lblCS1HdInputValue;
	private BLabel lblCS1HdOutputValue;
	private BLabel lblCS1IpValRange;
	private BLabel lblCS2IpValRange;

	/**
	 * Number of linearization points per sensor; it bounds the loops in
	 * validateLinearizationPoints and matches the ten field pairs kept for each tab.
	 */
	private static final int NO_OF_CS_PTS = 10;
	// data members for Custom Sensor 1 Linearization points
	private BFloatTextField txtCS1InputValue01;
	private BFloatTextField txtCS1InputValue02;
	private BFloatTextField txtCS1InputValue03;
	private BFloatTextField txtCS1InputValue04;
	private BFloatTextField txtCS1InputValue05;
	private BFloatTextField txtCS1InputValue06;
	private BFloatTextField txtCS1InputValue07;
	private BFloatTextField txtCS1InputValue08;
	private BFloatTextField txtCS1InputValue09;
	private BFloatTextField txtCS1InputValue10;
	private BFloatTextField txtCS1OutputValue01;
	private BFloatTextField txtCS1OutputValue02;
	private BFloatTextField txtCS1OutputValue03;
	private BFloatTextField txtCS1OutputValue04;
	private BFloatTextField txtCS1OutputValue05;
	private BFloatTextField txtCS1OutputValue06;
	private BFloatTextField txtCS1OutputValue07;
	private BFloatTextField txtCS1OutputValue08;
	private BFloatTextField txtCS1OutputValue09;
	private BFloatTextField txtCS1OutputValue10;

	private BButton btnCS1Import;
	private BButton btnCS1Export;

	// Data Members for Custom Sensor 2 tab
	private BStringTextField txtSensorName02;
	private BEnumDropDown listSensorType02;
	private BEnumDropDown listUnitMeasure02;
	private BEnumDropDown listSpecUnitType02;
	private BEnumDropDown listAppUnitType02;

	private BLabel lblCS2HdPoint;
	private BLabel lblCS2HdInputValue;
	private BLabel lblCS2HdOutputValue;

	// data members for Custom Sensor 2 Linearization points
	private BFloatTextField txtCS2InputValue01;
	private BFloatTextField txtCS2InputValue02;
	private BFloatTextField txtCS2InputValue03;
	private BFloatTextField txtCS2InputValue04;
	private BFloatTextField txtCS2InputValue05;
	private BFloatTextField txtCS2InputValue06;
	private BFloatTextField txtCS2InputValue07;
	private BFloatTextField txtCS2InputValue08;
	private BFloatTextField txtCS2InputValue09;
	private BFloatTextField txtCS2InputValue10;
	private BFloatTextField txtCS2OutputValue01;
	private BFloatTextField txtCS2OutputValue02;
	private BFloatTextField txtCS2OutputValue03;
	private BFloatTextField txtCS2OutputValue04;
	private BFloatTextField txtCS2OutputValue05;
	private BFloatTextField txtCS2OutputValue06;
	private BFloatTextField txtCS2OutputValue07;
	private BFloatTextField txtCS2OutputValue08;
	private BFloatTextField txtCS2OutputValue09;
	private BFloatTextField txtCS2OutputValue10;

	private BButton btnCS2Import;
	private BButton btnCS2Export;

	private BHonBoolean cs1InputsChanged;
	private BHonBoolean cs1OutputsChanged;
	/**
	 * Set to true by EnumFieldSubscriber just before it submits a change made on a sensor 1
	 * drop-down.
	 */
	private BHonBoolean cs1ConfigChanged;
	private BHonBoolean cs2InputsChanged;
	private BHonBoolean cs2OutputsChanged;
	private BHonBoolean cs2ConfigChanged;

	private Set cs1Inputs;
	private Set cs1Outputs;
	/**
	 * These sets hold the list widgets returned by getList(), not the BEnumDropDown objects,
	 * because they are matched against the widget of an incoming event to tell which sensor
	 * changed.
	 */
	Set cs1Config; // Sensor Type and unit drop-down lists
	private Set cs2Inputs;
	private Set cs2Outputs;
	Set cs2Config; // Sensor Type and unit drop-down lists

	/**
	 * Filled in by the callbacks in canImportCustomSensor, which then returns it; initFields
	 * starts it at true. It is a different thing from the method of the same name that checks a
	 * bean's sensor type.
	 */
	boolean isCustomSensorConfigured;

	/**
	 * This method will be called on Page load. It helps to initialize widget
	 * with proper values
	 * 
	 * @throws StepContainerException
	 */
	public void load() throws StepContainerException
	{
		// The base load runs first. Then the server is asked for the device configuration and both
		// tabs are filled, after which the change flags and widget sets are rebuilt. Every widget
		// field must already be set by makeStaticReferences, because getList() is called on each
		// drop-down below.
		super.load();

		// The pane's parent container sits inside a BAscContainer. That outer container supplies
		// the controller and session id used for every request in this class.
		BAscContainer container = (BAscContainer) ((BPaneBase)getParentContainer()).getParentContainer();
		// Make request to get Custom Sensors Bean Object from server
		new UIRequestHandler(0, container.getUiFwController(), container.getUiFwSessionId(), lx)
		{
			// Routed through getLoadUri so a subclass can point the load at another URI.
			public String getRequestUri()
			{
				return getLoadUri();
			}

			public void populateRequestData(IUIFwRequest reqFromUI) throws StepContainerException
			{
				// Send nothing to server
			}

			public void handleResponseData(IUIFwResponse responseFromServer)
			{
				// The DeviceConfigBean in the response session carries both sensors.
				// populateCustomSensor1Widgets reads index 0 and populateCustomSensor2Widgets
				// reads index 1.
				IDeviceBean deviceConfigBean = (IDeviceBean) responseFromServer.getSession().getBean("DeviceConfigBean");
				BCustomSensorsBean customSensors = deviceConfigBean.getCustomSensors();
				populateCustomSensor1Widgets(customSensors);
				// Request focus to the first field of the Custom Sensor 1 tab
				txtSensorName01.requestFocus();
				// Tab 2 is filled after focus is set on the first field of tab 1.
				populateCustomSensor2Widgets(customSensors);
			}

		}.submitRequest(this);

		// New flag objects are created on every load, so a flag set during an earlier visit does
		// not carry over.
		cs1InputsChanged = new BHonBoolean();
		cs1OutputsChanged = new BHonBoolean();
		cs1ConfigChanged = new BHonBoolean();

		cs2InputsChanged = new BHonBoolean();
		cs2OutputsChanged = new BHonBoolean();
		cs2ConfigChanged = new BHonBoolean();

		// The sets are built again on each load so that they hold the current widget instances.
		cs1Inputs = new HashSet();
		cs1Outputs = new HashSet();
		cs1Config = new HashSet();
		cs2Inputs = new HashSet();
		cs2Outputs = new HashSet();
		cs2Config = new HashSet();

		cs1Inputs.addAll(Arrays.asList(

				new Object[] { txtCS1InputValue01, txtCS1InputValue02, txtCS1InputValue03, txtCS1InputValue04,
						txtCS1InputValue05, txtCS1InputValue06, txtCS1InputValue07, txtCS1InputValue08,
						txtCS1InputValue09, txtCS1InputValue10 }));
		cs1Outputs.addAll(Arrays.asList( 
				new Object[] { txtCS1OutputValue01, txtCS1OutputValue02, txtCS1OutputValue03, txtCS1OutputValue04,
						txtCS1OutputValue05, txtCS1OutputValue06, txtCS1OutputValue07, txtCS1OutputValue08,
						txtCS1OutputValue09, txtCS1OutputValue10 }));

		// Only the list widgets of the four sensor 1 drop-downs go in here. EnumFieldSubscriber
		// checks the event widget against this set to decide whether to set cs1ConfigChanged or to
		// restore sensor 1 after an error.
		cs1Config.addAll(Arrays.asList(
				new Object[] { listSensorType01.getList(), listUnitMeasure01.getList(), listSpecUnitType01.getList(),
						listAppUnitType01.getList() }));

		cs2Inputs.addAll(Arrays.asList(

				new Object[] { txtCS2InputValue01, txtCS2InputValue02, txtCS2InputValue03, txtCS2InputValue04,
						txtCS2InputValue05, txtCS2InputValue06, txtCS2InputValue07, txtCS2InputValue08,
						txtCS2InputValue09, txtCS2InputValue10 }));
		cs2Outputs.addAll(Arrays.asList( 
				new Object[] { txtCS2OutputValue01, txtCS2OutputValue02, txtCS2OutputValue03, txtCS2OutputValue04,
						txtCS2OutputValue05, txtCS2OutputValue06, txtCS2OutputValue07, txtCS2OutputValue08,
						txtCS2OutputValue09, txtCS2OutputValue10 }));

		cs2Config.addAll(Arrays.asList(
				new Object[] { listSensorType02.getList(), listUnitMeasure02.getList(), listSpecUnitType02.getList(),
						listAppUnitType02.getList() }));
	}

	/**
	 * Load Uri
	 */
	public String getLoadUri()
	{
		// Server URI that returns the stored custom sensor configuration.
		return "vavWizard.LoadCustomSensors";
	}

	public void makeStaticReferences(Map propMap)
	{
		// propMap maps template names to widgets. Each lookup is cast straight to its widget type,
		// so a missing key leaves that field null until it is first used.
		super.makeStaticReferences(propMap);

		// Create reference of Pane Name template variables
		txtSensorName01 = (BStringTextField) propMap.get("txtSensorName01");
		listSensorType01 = (BEnumDropDown) propMap.get("listSensorType01");
		listUnitMeasure01 = (BEnumDropDown) propMap.get("listUnitMeasure01");
		listSpecUnitType01 = (BEnumDropDown) propMap.get("listSpecUnitType01");
		listAppUnitType01 = (BEnumDropDown) propMap.get("listAppUnitType01");
		// The button keys in the template ("btnImport01", "btnExport01") differ from the field
		// names.
		btnCS1Import = (BButton) propMap.get("btnImport01");
		btnCS1Export = (BButton) propMap.get("btnExport01");

		// Create reference of Pane Name template variables
		txtSensorName02 = (BStringTextField) propMap.get("txtSensorName02");
		listSensorType02 = (BEnumDropDown) propMap.get("listSensorType02");
		listUnitMeasure02 = (BEnumDropDown) propMap.get("listUnitMeasure02");
		listSpecUnitType02 = (BEnumDropDown) propMap.get("listSpecUnitType02");
		listAppUnitType02 = (BEnumDropDown) propMap.get("listAppUnitType02");
		btnCS2Import = (BButton) propMap.get("btnImport02");
		btnCS2Export = (BButton) propMap.get("btnExport02");

		// The template labels named "...InputUnit" are kept as the input range labels. The
		// populate methods set their text from the selected sensor type.
		lblCS1IpValRange = (BLabel)propMap.get("lblCS1InputUnit");
		lblCS1IpValRange.setFont(UIUtilityClass.FONTGROUPHEADING);
		lblCS2IpValRange = (BLabel)propMap.get("lblCS2InputUnit");
		lblCS2IpValRange.setFont(UIUtilityClass.FONTGROUPHEADING);
		// This call sets the twenty point fields and the header labels of each tab. It must finish
		// before load, which reads those fields.
		createCustomSensorsTab(propMap);

	}

	public void startValidations()
	{
		// Each drop-down gets its own EnumFieldSubscriber. It is given the URI to post on change
		// and the bean property name the server uses to know which setting changed.
		super.startValidations();

		// Custom Sensor1 Start Validations
		EnumFieldSubscriber enumFieldSubscriber = null;

		// For the sensor 1 type list this pairs getCS1SensorTypeUri with the name of the
		// sensorType property.
		enumFieldSubscriber = new EnumFieldSubscriber(getCS1SensorTypeUri(), listSensorType01, BCustomSensorBean.sensorType.getName());
		enumFieldSubscriber.subscribe(listSensorType01.getList());

		// Custom Sensor2 Start Validations
		enumFieldSubscriber = new EnumFieldSubscriber(getCS2SensorTypeUri(), listSensorType02, BCustomSensorBean.sensorType.getName());
		enumFieldSubscriber.subscribe(listSensorType02.getList());

		enumFieldSubscriber = new EnumFieldSubscriber(getCS1UnitMeasureUri(), listUnitMeasure01, BCustomSensorBean.unitMeasure.getName());
		enumFieldSubscriber.subscribe(listUnitMeasure01.getList());
		enumFieldSubscriber = new EnumFieldSubscriber(getCS2UnitMeasureUri(), listUnitMeasure02, BCustomSensorBean.unitMeasure.getName());
		enumFieldSubscriber.subscribe(listUnitMeasure02.getList());

		enumFieldSubscriber = new EnumFieldSubscriber(getCS1SpecUnitTypeUri(), listSpecUnitType01, BCustomSensorBean.specificationUnitType.getName());
		enumFieldSubscriber.subscribe(listSpecUnitType01.getList());
		enumFieldSubscriber = new EnumFieldSubscriber(getCS2SpecUnitTypeUri(), listSpecUnitType02, BCustomSensorBean.specificationUnitType.getName());
		enumFieldSubscriber.subscribe(listSpecUnitType02.getList());

		enumFieldSubscriber = new EnumFieldSubscriber(getCS1AppUnitTypeUri(), listAppUnitType01, BCustomSensorBean.applicationUnitType.getName());
		enumFieldSubscriber.subscribe(listAppUnitType01.getList());
		enumFieldSubscriber = new EnumFieldSubscriber(getCS2AppUnitTypeUri(), listAppUnitType02, BCustomSensorBean.applicationUnitType.getName());
		enumFieldSubscriber.subscribe(listAppUnitType02.getList());

		// A separate subscriber is attached to each button. The handler tells sensor 1 from sensor
		// 2 by comparing the event widget with btnCS1Import or btnCS1Export.
		ImportSubscriber importSubscriber = new ImportSubscriber();
		importSubscriber.subscribe(btnCS1Import);
		importSubscriber = new ImportSubscriber();
		importSubscriber.subscribe(btnCS2Import);
		ExportSubscriber exportSubscriber = new ExportSubscriber();
		exportSubscriber.subscribe(btnCS1Export);
		exportSubscriber = new ExportSubscriber();
		exportSubscriber.subscribe(btnCS2Export);

	}

	/**
	 * The URI getters are protected so a subclass can send these events to other server handlers.
	 */
	protected String getCS2AppUnitTypeUri()
	{
		return "vavWizard.OnChangeCustomSensor2ApplnUnitType";
	}

	protected String getCS1AppUnitTypeUri()
	{
		return "vavWizard.OnChangeCustomSensor1ApplnUnitType";
	}

	protected String getCS2SpecUnitTypeUri()
	{
		return "vavWizard.OnChangeCustomSensor2SpecSheetUnitType";
	}

	protected String getCS1SpecUnitTypeUri()
	{
		return "vavWizard.OnChangeCustomSensor1SpecSheetUnitType";
	}

	protected String getCS2UnitMeasureUri()
	{
		return "vavWizard.OnChangeCustomSensor2UnitMeasure";
	}

	protected String getCS1UnitMeasureUri()
	{
		return "vavWizard.OnChangeCustomSensor1UnitMeasure";
	}

	protected String getCS2SensorTypeUri()
	{
		return "vavWizard.OnChangeCustomSensor2SensorType";
	}

	protected String getCS1SensorTypeUri()
	{
		return "vavWizard.OnChangeCustomSensor1SensorType";
	}

	public void reset() throws Exception
	{
		// Adds nothing to the base reset.
		super.reset();
	}

	/**
	 * This method will be called on leaving the page. It helps to take values
	 * from widgets and store them to pojo beans.
	 * 
	 * @throws StepContainerException
	 */
	public void unload() throws StepContainerException
	{
		// Runs when the page is left. It checks and tidies the point fields, copies every widget
		// into the request bean, and then refreshes the container's warnings.
		super.unload();
		
        // Same container lookup as in load.
        BAscContainer container = (BAscContainer) ((BPaneBase)getParentContainer()).getParentContainer();
		// Make request to set Custom Sensors Bean Object
		new UIRequestHandler(1, container.getUiFwController(), 
				container.getUiFwSessionId(), lx)
		{
			public String getRequestUri()
			{
				return getUnloadURI();
			}

			public void populateRequestData(IUIFwRequest reqFromUI) throws StepContainerException
			{
				// The server provides an empty CustomSensorsBean in the request, and this pane
				// fills it.
				BVavCustomSensorsBean customSensors = (BVavCustomSensorsBean)reqFromUI.getBean("CustomSensorsBean");
				try
				{
					// Validation runs first because it writes the previous point's text into blank
					// point fields. Without it, a blank field would reach Float.parseFloat in
					// populateBean.
					validateLinearizationPoints();
				}catch(LocalizableRuntimeException e){
					BAXDialog.error(BVavCustomSensorPane.this, e.getMessage());
					// On a validation error the message is shown and the request bean is left
					// unfilled by this pane.
					return;
				}
				// Both sensors are copied, whichever tab was active.
				populateBean(customSensors);

			}

			public void handleResponseData(IUIFwResponse responseFromServer)
			{
			}

		}.submitRequest(this); 
		
		//To reflect warnings in PointsDiagram/DevicesDiagram
		container.updateWarnings();
	}

	public String getUnloadURI()
	{
		return "vavWizard.UnloadCustomSensors";
	}

	/**
	 * Left empty; the data is sent to the server in unload instead.
	 */
	public void save() throws Exception
	{
	}

	/**
	 * Copies all widget values of both tabs into the given bean. unload, the import and export
	 * handlers, and each drop-down change use it to take a snapshot of what is on screen.
	 */
	final void populateBean(BVavCustomSensorsBean customSensorsBean)
	{
		populateCustomSensorBean1(customSensorsBean.getCustomSensor1());
		populateCustomSensorBean2(customSensorsBean.getCustomSensor2());
	}

	/**
	 * Copies the sensor 1 tab into the bean. The name and the four enums go through
	 * UIUtilityClass, and the ten points are written with point numbers 1 to 10.
	 */
	private final void populateCustomSensorBean1(BCustomSensorBean customSensorBean)
	{
		UIUtilityClass.copyStringBeanProperties(customSensorBean.getSensorName(), txtSensorName01);
		UIUtilityClass.copyEnumBeanProperties(customSensorBean.getSensorType(), listSensorType01);
		UIUtilityClass.copyEnumBeanProperties(customSensorBean.getUnitMeasure(), listUnitMeasure01);
		UIUtilityClass.copyEnumBeanProperties(customSensorBean.getSpecificationUnitType(), listSpecUnitType01);
		UIUtilityClass.copyEnumBeanProperties(customSensorBean.getApplicationUnitType(), listAppUnitType01);

		// Input Value - Output Values - Points
		int k = 1;
		// Float.parseFloat throws NumberFormatException on empty or non-numeric text. Only unload
		// fills blank fields first; the other callers pass the text as it stands.
		customSensorBean.setInput(k, Float.parseFloat(txtCS1InputValue01.getText()));
		customSensorBean.setOutput(k, Float.parseFloat(txtCS1OutputValue01.getText()));

		k++;
		customSensorBean.setInput(k, Float.parseFloat(txtCS1InputValue02.getText()));
		customSensorBean.setOutput(k, Float.parseFloat(txtCS1OutputValue02.getText()));

		k++;
		customSensorBean.setInput(k, Float.parseFloat(txtCS1InputValue03.getText()));
		customSensorBean.setOutput(k, Float.parseFloat(txtCS1OutputValue03.getText()));

		k++;
		customSensorBean.setInput(k, Float.parseFloat(txtCS1InputValue04.getText()));
		customSensorBean.setOutput(k, Float.parseFloat(txtCS1OutputValue04.getText()));

		k++;
		customSensorBean.setInput(k, Float.parseFloat(txtCS1InputValue05.getText()));
		customSensorBean.setOutput(k, Float.parseFloat(txtCS1OutputValue05.getText()));

		k++;
		customSensorBean.setInput(k, Float.parseFloat(txtCS1InputValue06.getText()));
		customSensorBean.setOutput(k, Float.parseFloat(txtCS1OutputValue06.getText()));

		k++;
		customSensorBean.setInput(k, Float.parseFloat(txtCS1InputValue07.getText()));
		customSensorBean.setOutput(k, Float.parseFloat(txtCS1OutputValue07.getText()));

		k++;
		customSensorBean.setInput(k, Float.parseFloat(txtCS1InputValue08.getText()));
		customSensorBean.setOutput(k, Float.parseFloat(txtCS1OutputValue08.getText()));

		k++;
		customSensorBean.setInput(k, Float.parseFloat(txtCS1InputValue09.getText()));
		customSensorBean.setOutput(k, Float.parseFloat(txtCS1OutputValue09.getText()));

		k++;
		customSensorBean.setInput(k, Float.parseFloat(txtCS1InputValue10.getText()));
		customSensorBean.setOutput(k, Float.parseFloat(txtCS1OutputValue10.getText()));
	}

	/**
	 * Same as populateCustomSensorBean1 but for the sensor 2 tab.
	 */
	private final void populateCustomSensorBean2(BCustomSensorBean customSensorBean)
	{
		UIUtilityClass.copyStringBeanProperties(customSensorBean.getSensorName(), txtSensorName02);
		UIUtilityClass.copyEnumBeanProperties(customSensorBean.getSensorType(), listSensorType02);
		UIUtilityClass.copyEnumBeanProperties(customSensorBean.getUnitMeasure(), listUnitMeasure02);
		UIUtilityClass.copyEnumBeanProperties(customSensorBean.getSpecificationUnitType(), listSpecUnitType02);
		UIUtilityClass.copyEnumBeanProperties(customSensorBean.getApplicationUnitType(), listAppUnitType02);

		// Input Value - Output Values - Points
		int k = 1;
		customSensorBean.setInput(k, Float.parseFloat(txtCS2InputValue01.getText()));
		customSensorBean.setOutput(k, Float.parseFloat(txtCS2OutputValue01.getText()));

		k++;
		customSensorBean.setInput(k, Float.parseFloat(txtCS2InputValue02.getText()));
		customSensorBean.setOutput(k, Float.parseFloat(txtCS2OutputValue02.getText()));

		k++;
		customSensorBean.setInput(k, Float.parseFloat(txtCS2InputValue03.getText()));
		customSensorBean.setOutput(k, Float.parseFloat(txtCS2OutputValue03.getText()));

		k++;
		customSensorBean.setInput(k, Float.parseFloat(txtCS2InputValue04.getText()));
		customSensorBean.setOutput(k, Float.parseFloat(txtCS2OutputValue04.getText()));

		k++;
		customSensorBean.setInput(k, Float.parseFloat(txtCS2InputValue05.getText()));
		customSensorBean.setOutput(k, Float.parseFloat(txtCS2OutputValue05.getText()));

		k++;
		customSensorBean.setInput(k, Float.parseFloat(txtCS2InputValue06.getText()));
		customSensorBean.setOutput(k, Float.parseFloat(txtCS2OutputValue06.getText()));

		k++;
		customSensorBean.setInput(k, Float.parseFloat(txtCS2InputValue07.getText()));
		customSensorBean.setOutput(k, Float.parseFloat(txtCS2OutputValue07.getText()));

		k++;
		customSensorBean.setInput(k, Float.parseFloat(txtCS2InputValue08.getText()));
		customSensorBean.setOutput(k, Float.parseFloat(txtCS2OutputValue08.getText()));

		k++;
		customSensorBean.setInput(k, Float.parseFloat(txtCS2InputValue09.getText()));
		customSensorBean.setOutput(k, Float.parseFloat(txtCS2OutputValue09.getText()));

		k++;
		customSensorBean.setInput(k, Float.parseFloat(txtCS2InputValue10.getText()));
		customSensorBean.setOutput(k, Float.parseFloat(txtCS2OutputValue10.getText()));
	}

	/**
	 * Fills the sensor 1 tab from sensor index 0 of the bean. It sets the name, the drop-downs and
	 * the headers that depend on the selected units, and then the ten point pairs.
	 */
	final void populateCustomSensor1Widgets(BCustomSensorsBean customSensorsBean)
	{
		BCustomSensorBean customSensorBean = customSensorsBean.getCustomSensor(0);

		try
		{
			// The null and false arguments are passed unchanged to UIUtilityClass.setStringText.
			UIUtilityClass.setStringText(customSensorBean.getSensorName(), txtSensorName01, null, false);

			UIUtilityClass.fillEnumDropDown(listSensorType01, customSensorBean.getSensorType(), (BLabel) null, lx);
			// The input column header and the range label follow the sensor type. A Resistive
			// sensor shows the ohm symbol, a Voltage sensor shows the volt symbol, and any other
			// type shows a plain header and an empty range.
			if (customSensorBean.getSensorType().getValue().getTag().equals(BCustomSensorTypeEnum.Resistive.getTag()))
			{
				// For example, with a Resistive type the header reads " Input Value (" followed by
				// the ohm symbol from BUnit and ")".
				lblCS1HdInputValue.setText(new StringBuffer(" Input Value (").append(
						BUnit.getUnit("ohm").getSymbol()).append(')').toString());
				lblCS1IpValRange.setText(new StringBuffer().append(lx.getText("customSensor.resistive.input.range")).append(' ').append(BUnit.getUnit("ohm").getSymbol()).toString());
			}
			else if (customSensorBean.getSensorType().getValue().getTag().equals(BCustomSensorTypeEnum.Voltage.getTag()))
			{
				lblCS1HdInputValue.setText(new StringBuffer(" Input Value (").append(BUnit.getUnit("volt").getSymbol())
						.append(')').toString());
				lblCS1IpValRange.setText(new StringBuffer().append(lx.getText("customSensor.voltage.input.range")).append(' ').append(BUnit.getUnit("volt").getSymbol()).toString());
			}
			else
			{
				// The trailing spaces are part of the label text shown when the type is neither
				// Resistive nor Voltage.
				lblCS1HdInputValue.setText(" Input Value    ");
				lblCS1IpValRange.setText("");
			}
			
			UIUtilityClass.fillEnumDropDown(listUnitMeasure01, customSensorBean.getUnitMeasure(), (BLabel) null, lx);

			UIUtilityClass.fillEnumDropDown(listSpecUnitType01, customSensorBean.getSpecificationUnitType(),
					(BLabel) null, lx);
			// Stays empty if the unit lookup below fails, so the header then reads " Output Value
			// ()".
			String strUnitSymbol = "";
			try
			{
				// The output unit is looked up from the tag of the selected spec-sheet unit type.
				// Any exception, including a null unit, is caught and the symbol stays empty.
				strUnitSymbol = SensorTypeToUnitMap.getUnit(customSensorBean.getSpecificationUnitType().getValue().getTag()).getSymbol();

			}
			catch (Exception e)
			{
			}
			lblCS1HdOutputValue.setText(new StringBuffer(" Output Value (").append(strUnitSymbol).append(')').toString());

			UIUtilityClass.fillEnumDropDown(listAppUnitType01, customSensorBean.getApplicationUnitType(), (BLabel) null,
					lx);
		}
		catch (Exception e)
		{
			// An error in the name or drop-down steps is only printed. The point fields below are
			// filled anyway.
			e.printStackTrace();
		}

		// linPts is read with 0-based slots 0 to 9, so the bean must hold at least ten
		// BLinearizationPointBean children; fewer raises ArrayIndexOutOfBoundsException.
		int cntPoint = 0;
		BVector componentsVector = customSensorBean.getLinearizationPoints();
		BLinearizationPointBean linPts[] = componentsVector
				.getChildren(BLinearizationPointBean.class);
		txtCS1InputValue01.setText(String.valueOf(linPts[cntPoint].getInputValue().getValue()));
		txtCS1OutputValue01.setText(String.valueOf(linPts[cntPoint].getOutputValue().getValue()));

		// The pre-increment moves to the next slot, and the output on the next line reuses that
		// same slot.
		txtCS1InputValue02.setText(String.valueOf(linPts[++cntPoint].getInputValue().getValue()));
		txtCS1OutputValue02.setText(String.valueOf(linPts[cntPoint].getOutputValue().getValue()));

		txtCS1InputValue03.setText(String.valueOf(linPts[++cntPoint].getInputValue().getValue()));
		txtCS1OutputValue03.setText(String.valueOf(linPts[cntPoint].getOutputValue().getValue()));

		txtCS1InputValue04.setText(String.valueOf(linPts[++cntPoint].getInputValue().getValue()));
		txtCS1OutputValue04.setText(String.valueOf(linPts[cntPoint].getOutputValue().getValue()));

		txtCS1InputValue05.setText(String.valueOf(linPts[++cntPoint].getInputValue().getValue()));
		txtCS1OutputValue05.setText(String.valueOf(linPts[cntPoint].getOutputValue().getValue()));

		txtCS1InputValue06.setText(String.valueOf(linPts[++cntPoint].getInputValue().getValue()));
		txtCS1OutputValue06.setText(String.valueOf(linPts[cntPoint].getOutputValue().getValue()));

		txtCS1InputValue07.setText(String.valueOf(linPts[++cntPoint].getInputValue().getValue()));
		txtCS1OutputValue07.setText(String.valueOf(linPts[cntPoint].getOutputValue().getValue()));

		txtCS1InputValue08.setText(String.valueOf(linPts[++cntPoint].getInputValue().getValue()));
		txtCS1OutputValue08.setText(String.valueOf(linPts[cntPoint].getOutputValue().getValue()));

		txtCS1InputValue09.setText(String.valueOf(linPts[++cntPoint].getInputValue().getValue()));
		txtCS1OutputValue09.setText(String.valueOf(linPts[cntPoint].getOutputValue().getValue()));

		txtCS1InputValue10.setText(String.valueOf(linPts[++cntPoint].getInputValue().getValue()));
		txtCS1OutputValue10.setText(String.valueOf(linPts[cntPoint].getOutputValue().getValue()));
	}

	/**
	 * Same as populateCustomSensor1Widgets but for the sensor 2 tab, using sensor index 1 and the
	 * CS2 labels.
	 */
	final void populateCustomSensor2Widgets(BCustomSensorsBean customSensorsBean)
	{
		// Sensor 2 is at index 1 in BCustomSensorsBean, while populateCustomSensorBean2 writes it
		// through getCustomSensor2 on the request bean.
		BCustomSensorBean customSensorBean = customSensorsBean.getCustomSensor(1);

		try
		{
			UIUtilityClass.setStringText(customSensorBean.getSensorName(), txtSensorName02, null, false);

			UIUtilityClass.fillEnumDropDown(listSensorType02, customSensorBean.getSensorType(), (BLabel) null, lx);
			if (customSensorBean.getSensorType().getValue().getTag().equals(BCustomSensorTypeEnum.Resistive.getTag()))
			{
				lblCS2HdInputValue.setText(new StringBuffer(" Input Value (").append(
						BUnit.getUnit("ohm").getSymbol()).append(')').toString());
				lblCS2IpValRange.setText(new StringBuffer().append(lx.getText("customSensor.resistive.input.range")).append(' ').append(BUnit.getUnit("ohm").getSymbol()).toString());
			}
			else if (customSensorBean.getSensorType().getValue().getTag().equals(BCustomSensorTypeEnum.Voltage.getTag()))
			{
				lblCS2HdInputValue.setText(new StringBuffer(" Input Value (").append(BUnit.getUnit("volt").getSymbol())
						.append(')').toString());
				lblCS2IpValRange.setText(new StringBuffer().append(lx.getText("customSensor.voltage.input.range")).append(' ').append(BUnit.getUnit("volt").getSymbol()).toString());
			}
			else
			{
				lblCS2HdInputValue.setText(" Input Value    ");
				lblCS2IpValRange.setText("");
			}
			
			UIUtilityClass.fillEnumDropDown(listUnitMeasure02, customSensorBean.getUnitMeasure(), (BLabel) null, lx);

			UIUtilityClass.fillEnumDropDown(listSpecUnitType02, customSensorBean.getSpecificationUnitType(),
					(BLabel) null, lx);
			String strUnitSymbol = "";
			try
			{
				strUnitSymbol = SensorTypeToUnitMap.getUnit(customSensorBean.getSpecificationUnitType().getValue().getTag()).getSymbol();

			}
			catch (Exception e)
			{
			}
			lblCS2HdOutputValue.setText(new StringBuffer(" Output Value (").append(strUnitSymbol).append(')').toString());

			UIUtilityClass.fillEnumDropDown(listAppUnitType02, customSensorBean.getApplicationUnitType(), (BLabel) null,
					lx);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		int cntPoint = 0;
		BVector componentsVector = customSensorBean.getLinearizationPoints();
		BLinearizationPointBean linPts[] = componentsVector
				.getChildren(BLinearizationPointBean.class);
		txtCS2InputValue01.setText(String.valueOf(linPts[cntPoint].getInputValue().getValue()));
		txtCS2OutputValue01.setText(String.valueOf(linPts[cntPoint].getOutputValue().getValue()));

		txtCS2InputValue02.setText(String.valueOf(linPts[++cntPoint].getInputValue().getValue()));
		txtCS2OutputValue02.setText(String.valueOf(linPts[cntPoint].getOutputValue().getValue()));

		txtCS2InputValue03.setText(String.valueOf(linPts[++cntPoint].getInputValue().getValue()));
		txtCS2OutputValue03.setText(String.valueOf(linPts[cntPoint].getOutputValue().getValue()));

		txtCS2InputValue04.setText(String.valueOf(linPts[++cntPoint].getInputValue().getValue()));
		txtCS2OutputValue04.setText(String.valueOf(linPts[cntPoint].getOutputValue().getValue()));

		txtCS2InputValue05.setText(String.valueOf(linPts[++cntPoint].getInputValue().getValue()));
		txtCS2OutputValue05.setText(String.valueOf(linPts[cntPoint].getOutputValue().getValue()));

		txtCS2InputValue06.setText(String.valueOf(linPts[++cntPoint].getInputValue().getValue()));
		txtCS2OutputValue06.setText(String.valueOf(linPts[cntPoint].getOutputValue().getValue()));

		txtCS2InputValue07.setText(String.valueOf(linPts[++cntPoint].getInputValue().getValue()));
		txtCS2OutputValue07.setText(String.valueOf(linPts[cntPoint].getOutputValue().getValue()));

		txtCS2InputValue08.setText(String.valueOf(linPts[++cntPoint].getInputValue().getValue()));
		txtCS2OutputValue08.setText(String.valueOf(linPts[cntPoint].getOutputValue().getValue()));

		txtCS2InputValue09.setText(String.valueOf(linPts[++cntPoint].getInputValue().getValue()));
		txtCS2OutputValue09.setText(String.valueOf(linPts[cntPoint].getOutputValue().getValue()));

		txtCS2InputValue10.setText(String.valueOf(linPts[++cntPoint].getInputValue().getValue()));
		txtCS2OutputValue10.setText(String.valueOf(linPts[cntPoint].getOutputValue().getValue()));
	}

	/**
	 * Fills empty linearization fields with the previous point's value and
	 * checks the points; throws LocalizableRuntimeException when invalid.
	 */
	private final void validateLinearizationPoints()
	{
		// Each array lists the fields in order 01 to 10, so array index i holds the field for
		// point i + 1.
		BFloatTextField[] cs1Ips = { txtCS1InputValue01, txtCS1InputValue02, txtCS1InputValue03, txtCS1InputValue04,
				txtCS1InputValue05, txtCS1InputValue06, txtCS1InputValue07, txtCS1InputValue08, txtCS1InputValue09, txtCS1InputValue10 };
		BFloatTextField[] cs1Ops = { txtCS1OutputValue01, txtCS1OutputValue02, txtCS1OutputValue03, txtCS1OutputValue04,
				txtCS1OutputValue05, txtCS1OutputValue06, txtCS1OutputValue07, txtCS1OutputValue08, txtCS1OutputValue09, txtCS1OutputValue10 };
		BFloatTextField[] cs2Ips = { txtCS2InputValue01, txtCS2InputValue02, txtCS2InputValue03, txtCS2InputValue04,
				txtCS2InputValue05, txtCS2InputValue06, txtCS2InputValue07, txtCS2InputValue08, txtCS2InputValue09, txtCS2InputValue10 };
		BFloatTextField[] cs2Ops = { txtCS2OutputValue01, txtCS2OutputValue02, txtCS2OutputValue03, txtCS2OutputValue04,
				txtCS2OutputValue05, txtCS2OutputValue06, txtCS2OutputValue07, txtCS2OutputValue08, txtCS2OutputValue09, txtCS2OutputValue10 };

		// Indices 1 through 9 are visited, so the first field is never filled here. An
		// empty field takes the previous field's text, so blanks cascade. For example, with field
		// 2 = "5.0" and fields 3 and 4 empty, both 3 and 4 become "5.0".
		for(int i = 1; i < NO_OF_CS_PTS; i++){
			// trim() makes a field holding only spaces count as blank. The text copied into it is
			// the previous field's untrimmed text.
			if (cs1Ips[i].getText().trim().equals(""))
			{
				cs1Ips[i].setText((cs1Ips[i - 1]).getText());
			}

			if (Float.parseFloat(cs1Ips[i].getText()) < Float.parseFloat(cs1Ips[i].getText()))
			{
				throw new LocalizableRuntimeException("ascCommon", "Input values for Custom Sensor 1 is not valid");
			}
		}

		// The same blank-filling pass is repeated for the sensor 1 outputs and then for both
		// columns of sensor 2, each pass with its own error message.
		for(int i = 1; i < NO_OF_CS_PTS; i++){
			if (cs1Ops[i].getText().trim().equals(""))
			{
				cs1Ops[i].setText((cs1Ops[i - 1].getText()));
			}

			if (Float.parseFloat(cs1Ops[i].getText()) < Float.parseFloat(cs1Ops[i].getText()))
			{
				throw new LocalizableRuntimeException("ascCommon", "Output values for Custom Sensor 1 is not valid");
			}
		}

		for(int i = 1; i < NO_OF_CS_PTS; i++){
			if (cs2Ips[i].getText().trim().equals(""))
			{
				cs2Ips[i].setText((cs2Ips[i - 1]).getText());
			}

			if (Float.parseFloat(cs2Ips[i].getText()) < Float.parseFloat(cs2Ips[i].getText()))
			{
				throw new LocalizableRuntimeException("ascCommon", "Input values for Custom Sensor 2 is not valid");
			}
		}

		for(int i = 1; i < NO_OF_CS_PTS; i++){
			if (cs2Ops[i].getText().trim().equals(""))
			{
				cs2Ops[i].setText((cs2Ops[i - 1]).getText());
			}

			if (Float.parseFloat(cs2Ops[i].getText()) < Float.parseFloat(cs2Ops[i].getText()))
			{
				throw new LocalizableRuntimeException("ascCommon", "Output values for Custom Sensor 2 is not valid");
			}
		}
	}


	/**
	 * Asks the server whether the configuration of the given custom sensor
	 * can be imported.
	 * 
	 * @param csName
	 *            "CustomSensor1" or "CustomSensor2"
	 * @return the value of isCustomSensorConfigured after the request
	 */
	private final boolean canImportCustomSensor(final String csName)
	{
		// The server's configuration check for the named sensor decides the result. A normal
		// response sets the shared flag to true and handleError sets it to false. The method
		// returns the flag as it stands when submitRequest returns.
		try
		{

			BAscContainer container = (BAscContainer) ((BPaneBase)getParentContainer()).getParentContainer();
			new UIRequestHandler(0, container.getUiFwController(), container.getUiFwSessionId(), lx)
			{
				public void populateRequestData(IUIFwRequest reqFromUI) throws StepContainerException
				{
					// Send nothing to server
				}

				public void handleResponseData(IUIFwResponse responseFromServer)
				{
					// A normal response from the check means the import may go ahead.
					isCustomSensorConfigured=true;
				}

				protected void handleError(final IUIFwResponse resp)
				{
					// An error response from the server blocks the import.
					isCustomSensorConfigured=false;
				}

				public String getRequestUri()
				{
                    // The name is compared ignoring case. Any value other than "CustomSensor1"
                    // uses the sensor 2 check URI.
                    if (csName.equalsIgnoreCase("CustomSensor1"))
                    {
                        return getCS1ConfigChkUri();
                    }
                    else
                    {
                        return getCS2ConfigChkUri();
                    }
				}

			}.submitRequest(this);

		}catch(StepContainerException sce){
			// If the request cannot be submitted, the trace is printed and the flag keeps its
			// earlier value.
			sce.printStackTrace();
		}

		return isCustomSensorConfigured;
	}

	/**
	 * Server URIs for the per-sensor configuration checks; protected so a subclass can override
	 * them.
	 */
	protected String getCS1ConfigChkUri(){
		return "vavWizard.customSensor1ConfigCheck";
	}

	protected String getCS2ConfigChkUri(){
		return "vavWizard.customSensor2ConfigCheck";
	}	

	/**
	 * This method does the file selection for Import operation and inturn calls
	 * the import API to perform the import operation.
	 * 
	 * @param event
	 *            Action event
	 */
	private final void doImportCustomSensorConfig(final BWidgetEvent event)
	{
		// The open dialog is tied to the button that was clicked, and the same event later decides
		// which tab receives the import.
		BFileChooser fileChooser = BFileChooser.makeOpen(event.getWidget());
		try
		{
			fileChooser.addFilter(new IFileFilter()
			{
				// The filter matches only names ending in ".sen", and the match is case-sensitive.
				public boolean accept(BIFile file)
				{
					if (file.getFileName().endsWith(".sen"))
					{
						return true;
					}
					else
					{
						return false;
					}
				}

				public String getDescription(Context cx)
				{
					return ".sen";
				}
			});
			// Backslashes in the Baja home path become forward slashes before it is placed in a
			// "local:|file:/" ord. For example, "C:\niagara" becomes "C:/niagara".
			String osUserFileDir = Sys.getBajaHome().getAbsolutePath().replace('\\', '/');

			fileChooser.setCurrentDirectory(BOrd.make("local:|file:/" + osUserFileDir));
			BOrd respOrd = fileChooser.show();

			// A null result means the dialog was cancelled, and nothing happens. A chosen file
			// without the ".sen" ending gets an error message.
			if (respOrd != null && !respOrd.encodeToString().endsWith(".sen"))
			{
				BAXDialog.error(this, UIUtilityClass.getLexicon().get("custonSensor.invalid.file.extension"));
				return;
			}

			if (respOrd != null)
			{
				// A new bean is filled from the current widgets, so the tab that is not being
				// imported is redrawn with exactly what it already showed.
				BVavCustomSensorsBean customSensorsBean = new BVavCustomSensorsBean();
				populateBean(customSensorsBean);
				// A LocalizableRuntimeException from the import is shown through its lexicon key.
				// Any other exception is shown with a generic invalid-file message.
				BCustomSensorBean customSensor = ImportCustomSensorHandler.importCustomSensor(respOrd);

				// Only the tab whose button was clicked is filled again, now with the imported
				// sensor.
				if (event.getWidget() == btnCS1Import)
				{
					customSensorsBean.setCustomSensor1(customSensor);
					populateCustomSensor1Widgets(customSensorsBean);
				}
				else
				{
					customSensorsBean.setCustomSensor2(customSensor);
					populateCustomSensor2Widgets(customSensorsBean);
				}
				BAXDialog.message(this, lx.get("CustomSensor.ImportSuccess"));
				// Marks the view as modified so the imported values count as unsaved changes.
				BLayoutUtil.setViewModified(this);
			}
		}
		catch (LocalizableRuntimeException e)
		{
			BAXDialog.error(this, getLexicon().get(e.getLexiconKey()));
		}
		catch (Exception e)
		{
			BAXDialog.error(this, getLexicon().get("import_invalid_file_exception_customsensor"));
		}
	}

	/**
	 * Treats a sensor as configured unless its type tag equals the Undefined tag. An Undefined
	 * sensor is replaced without asking for confirmation.
	 */
	private final boolean isCustomSensorConfigured(BCustomSensorBean customSensor)
	{
		if (customSensor.getSensorType().getValue().getTag().equals(BCustomSensorTypeEnum.Undefined.getTag()))
			return false;
		else
			return true;
	}

	/**
	 * Handles both Import buttons: it asks the server whether the import may proceed, asks the
	 * user before replacing a configured sensor, and then runs doImportCustomSensorConfig.
	 */
	class ImportSubscriber extends AXSubscriber
	{
		public void actionPerformed(BWidgetEvent evt)
		{
			super.actionPerformed(evt);
			boolean isReplaceExistingSensor = false;
			// A fresh bean is filled from the tab of the clicked button, so the configured-type
			// check below uses what is shown now and not the stored data.
			BVavCustomSensorsBean customSensorsBean = null;
			BCustomSensorBean customSensor = null;
			try
			{
				customSensorsBean = new BVavCustomSensorsBean();
				if (evt.getWidget() == btnCS1Import)
				{
					// Any button other than btnCS1Import is treated as sensor 2.
					isReplaceExistingSensor = canImportCustomSensor("CustomSensor1");
					customSensor = customSensorsBean.getCustomSensor1();
					populateCustomSensorBean1(customSensor);
				}
				else
				{
					isReplaceExistingSensor = canImportCustomSensor("CustomSensor2");
					customSensor = customSensorsBean.getCustomSensor2();
					populateCustomSensorBean2(customSensor);
				}

				// If the server check fails, the click ends here with no message.
				if (!isReplaceExistingSensor)
					return;
				// Skip the replace confirmation if the custom sensor type is undefined
				if (!isCustomSensorConfigured(customSensor))
				{
					doImportCustomSensorConfig(evt);
					return;
				}
				BConfirmationDialog dialog = new BConfirmationDialog(BVavCustomSensorPane.this, BVavCustomSensorPane.this.getLexicon().getText(
						"warning.replace.existing.customSensor.configuration"));

				// Only a dialog result of 4 goes on to the import; any other result ends the
				// click.
				int retVal = dialog.show();
				if (4 == retVal)
				{
					doImportCustomSensorConfig(evt);
				}
			}
			catch (Exception e)
			{
				// Exceptions in this handler are only printed.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Handles both Export buttons. It asks for a target ".sen" file in the Baja home directory,
	 * checks the name, asks before overwriting, and then writes the sensor of the clicked tab.
	 */
	class ExportSubscriber extends AXSubscriber
	{
		public void actionPerformed(BWidgetEvent evt)
		{
			super.actionPerformed(evt);
			BCustomSensorBean customSensor = null;
			try
			{
				BOrd fileOrd = null;
				// Overwrite prompting is turned off in the dialog because the code below asks for
				// it after its own checks. The dialog does not create the file itself.
				BFileChooser fileChooser = BFileChooser.makeSave(null);
				fileChooser.setCreateFileOnSave(false);
				fileChooser.setConfirmOverwrite(false);
				fileChooser.handleEnter();
				fileChooser.handleEscape();
				fileChooser.addFilter(new IFileFilter()
				{
					// Same ".sen" filter as the one used for import.
					public boolean accept(BIFile file)
					{
						if (file.getFileName().endsWith(".sen"))
						{
							return true;
						}
						else
						{
							return false;
						}
					}

					public String getDescription(Context cx)
					{
						return ".sen";
					}
				});

				String osUserFileDir = Sys.getBajaHome().getAbsolutePath().replace('\\', '/');
				fileChooser.setCurrentDirectory(BOrd.make("local:|file:/" + osUserFileDir));
				fileChooser.setDefaultFileName("CustomSensorConfig.sen");
				BOrd respOrd = fileChooser.show();
				// Cancelling the dialog is reported with the export-cancelled message.
				if (respOrd == null)
				{
					BAXDialog.error(BVavCustomSensorPane.this, UIUtilityClass.getLexicon().getText(
							"customSensor.canceled.export"));
					return;
				}
				else
				{
					// The chosen file must be directly in the dialog's current directory,
					// otherwise the export is cancelled.
					if (!fileChooser.getCurrentDirectory().equals(respOrd.getParent()))
					{
						BAXDialog.error(BVavCustomSensorPane.this, UIUtilityClass.getLexicon().getText(
								"customSensor.canceled.export"));
						return;
					}

					// A missing extension is added; for example "…/abc" becomes "…/abc.sen".
					if (!respOrd.encodeToString().endsWith(".sen"))
					{
						fileOrd = BOrd.make(respOrd.encodeToString() + ".sen");
					}
					else
					{
						fileOrd = respOrd;
					}
				}

				// The base name lies between the last "/" and the last ".sen". For example,
				// "local:|file:/home/u/abc.sen" gives "abc", which is passed to ValidatorUtil.
				String ordURI = fileOrd.toString();
				String fileName = ordURI.substring(ordURI.lastIndexOf("/") + 1, ordURI.lastIndexOf(".sen"));

				if (!ValidatorUtil.isValidFileName(fileName))
				{
					BAXDialog.error(BVavCustomSensorPane.this, UIUtilityClass.getLexicon().getText(
							"customSensor.canceled.export"));
					return;
				}

				String fName = fileOrd.toString();
				// The file path is the text after the last "file:". In the example above this is
				// "/home/u/abc.sen", which is used to look up the file system.
				int start = fName.lastIndexOf("file:");
				String path = fName.substring(start + "file:".length());
				FilePath fPath = new FilePath(path);

				// A non-null result is taken to mean a file already exists at that path, which
				// triggers the overwrite confirmation.
				BIFile isExist = BFileSystem.INSTANCE.findFile(fPath);

				if (isExist != null)
				{
					int result = BAXDialog.confirm(BVavCustomSensorPane.this, UIUtilityClass.getLexicon().getText(
							"customSensor.confirm.file.overwrite"));
					// A confirmation result of 8 ends the export without writing.
					if (result == 8)
					{
						return;
					}
				}

				if (fileOrd != null)
				{
					// Both sensors are copied from the widgets, and only the one for the clicked
					// button is exported.
					BVavCustomSensorsBean customSensorsBean = new BVavCustomSensorsBean();
					populateBean(customSensorsBean);
					if (evt.getWidget() == btnCS1Export)
					{
						customSensor = customSensorsBean.getCustomSensor1();
						ExportCustomSensorHandler.exportCustomSensor(customSensor, fileOrd);
					}
					else
					{
						customSensor = customSensorsBean.getCustomSensor2();
						ExportCustomSensorHandler.exportCustomSensor(customSensor, fileOrd);
					}

					BAXDialog.message(BVavCustomSensorPane.this, lx.get("CustomSensor.ExportSuccess"));
				}

			}
			catch (LocalizableRuntimeException e)
			{
				// Only LocalizableRuntimeException is caught here and shown through its lexicon
				// key.
				BAXDialog.error(BVavCustomSensorPane.this, BVavCustomSensorPane.this.getLexicon().get(e.getLexiconKey()));
			}
		}
	}

	/**
	 * Listens to one drop-down list. On each change it posts the new enum value, the property name
	 * and a snapshot of both sensors to the server, then redraws from the reply. If the server
	 * returns an error, it restores that one property from the session's stored configuration.
	 */
	class EnumFieldSubscriber extends EnumDropDownSubscriber
	{
		String reqPath;
		String beanName;
		BEnumDropDown edd;

		/**
		 * Called by both constructors before any fields are assigned.
		 */
		private final void clearFields()
		{
			reqPath = null;
			edd = null;
			beanName = null;
		}

		/**
		 * With this constructor reqPath, edd and beanName stay null, so actionPerformed would post
		 * to a null URI.
		 */
		public EnumFieldSubscriber(BEnumDropDown edd)
		{
			super(edd);
			clearFields();
		}

		public EnumFieldSubscriber(String reqPath, BEnumDropDown edd, String beanName)
		{
			super(edd);
			clearFields();
			this.reqPath = reqPath;
			this.edd = edd;
			this.beanName = beanName;

		}

		public void actionPerformed(final BWidgetEvent evt)
		{
			// The container lookup runs on every change event, not once in the constructor.
			BAscContainer container = (BAscContainer) ((BPaneBase)BVavCustomSensorPane.this.getParentContainer()).getParentContainer();
			try
			{
				UIRequestHandler uiReqHandler = new UIRequestHandler(1, container.getUiFwController(), container.getUiFwSessionId(), lx)
				{
					public String getRequestUri()
					{
						return reqPath;
					}

					public void populateRequestData(IUIFwRequest uiFwRequest) throws StepContainerException
					{
						// ChangedBean is filled with the current selection of the drop-down that
						// fired the event.
						BHonEnum changedBean = (BHonEnum) uiFwRequest.getBean("ChangedBean");
						UIUtilityClass.copyEnumBeanProperties(changedBean, edd);

						BHonString changedEnumName = (BHonString) uiFwRequest.getBean("ChangedEnumName");
						// ChangedEnumName carries the bean property name given at construction,
						// for example the name of the sensorType property for the type lists.
						changedEnumName.setValue(beanName);

						BVavCustomSensorsBean customSensorsBean = (BVavCustomSensorsBean) uiFwRequest.getBean("CustomSensors");
						// The full snapshot of both tabs goes with the change, so the server works
						// from what is on screen and not from stored data.
						populateBean(customSensorsBean);
					}

					public void handleResponseData(IUIFwResponse uiFwResponse)
					{
						// Both tabs are redrawn from the returned bean, whichever drop-down
						// changed.
						BCustomSensorsBean newCS = (BCustomSensorsBean)uiFwResponse.getBean("CustomSensors");
						populateCustomSensor1Widgets(newCS);
						populateCustomSensor2Widgets(newCS);

						// Marks the view as modified, using the drop-down that changed.
						BLayoutUtil.setViewModified(edd);
					}

					protected void handleError(IUIFwResponse reponseFromServer)
					{
						// On error the bean that was sent comes back. The session's
						// DeviceConfigBean supplies the stored value of the changed property.
						BVavCustomSensorsBean errorBean = (BVavCustomSensorsBean) reponseFromServer.getBean("CustomSensors");

						IDeviceBean deviceConfigBean = (IDeviceBean) reponseFromServer.getSession().getBean("DeviceConfigBean");
						BVavCustomSensorsBean newCustomSensors = (BVavCustomSensorsBean)deviceConfigBean.getCustomSensors();

						BHonEnum defaultEnumBean = null;
						// The event widget is a list widget, which is matched against cs1Config or
						// cs2Config to find the sensor. A widget in neither set leaves the screen
						// unchanged.
						if(cs1Config.contains(evt.getWidget())){
							defaultEnumBean = (BHonEnum)newCustomSensors.getCustomSensor1().get(beanName);
							// A copy of the stored enum is written back, so the session's own
							// instance is not placed in the error bean.
							errorBean.getCustomSensor1().set(beanName, (BHonEnum)defaultEnumBean.newCopy());
							populateCustomSensor1Widgets(errorBean);
						}else if(cs2Config.contains(evt.getWidget())){
							defaultEnumBean = (BHonEnum)newCustomSensors.getCustomSensor2().get(beanName);
							errorBean.getCustomSensor2().set(beanName, (BHonEnum)defaultEnumBean.newCopy());
							populateCustomSensor2Widgets(errorBean);
						}
					}
				};

				// The sensor's config flag is set before the request is sent, whether the server
				// then accepts the change or not.
				if(cs1Config.contains(evt.getWidget())){
					cs1ConfigChanged.setValue(true);
				}else if(cs2Config.contains(evt.getWidget())){
					cs2ConfigChanged.setValue(true);
				}
				uiReqHandler.submitRequest(BVavCustomSensorPane.this);
			}
			catch (Exception e)
			{
				// Exceptions raised while building or submitting the request are only printed.
				e.printStackTrace();
			}
		}

	}

	/******************************************************
	 * Start of Custom Sensors
	 *******************************************************/

	/**
	 * Takes references to the linearization point widgets and styles the
	 * point table headings.
	 */
	private final void createCustomSensorsTab(Map propMap)
	{
		// Sets the ten input and ten output point fields of each sensor from template keys that
		// have the same names as the fields.
		txtCS1InputValue01 = (BFloatTextField) propMap.get("txtCS1InputValue01");
		txtCS1InputValue02 = (BFloatTextField) propMap.get("txtCS1InputValue02");
		txtCS1InputValue03 = (BFloatTextField) propMap.get("txtCS1InputValue03");
		txtCS1InputValue04 = (BFloatTextField) propMap.get("txtCS1InputValue04");
		txtCS1InputValue05 = (BFloatTextField) propMap.get("txtCS1InputValue05");
		txtCS1InputValue06 = (BFloatTextField) propMap.get("txtCS1InputValue06");
		txtCS1InputValue07 = (BFloatTextField) propMap.get("txtCS1InputValue07");
		txtCS1InputValue08 = (BFloatTextField) propMap.get("txtCS1InputValue08");
		txtCS1InputValue09 = (BFloatTextField) propMap.get("txtCS1InputValue09");
		txtCS1InputValue10 = (BFloatTextField) propMap.get("txtCS1InputValue10");
		txtCS1OutputValue01 = (BFloatTextField) propMap.get("txtCS1OutputValue01");
		txtCS1OutputValue02 = (BFloatTextField) propMap.get("txtCS1OutputValue02");
		txtCS1OutputValue03 = (BFloatTextField) propMap.get("txtCS1OutputValue03");
		txtCS1OutputValue04 = (BFloatTextField) propMap.get("txtCS1OutputValue04");
		txtCS1OutputValue05 = (BFloatTextField) propMap.get("txtCS1OutputValue05");
		txtCS1OutputValue06 = (BFloatTextField) propMap.get("txtCS1OutputValue06");
		txtCS1OutputValue07 = (BFloatTextField) propMap.get("txtCS1OutputValue07");
		txtCS1OutputValue08 = (BFloatTextField) propMap.get("txtCS1OutputValue08");
		txtCS1OutputValue09 = (BFloatTextField) propMap.get("txtCS1OutputValue09");
		txtCS1OutputValue10 = (BFloatTextField) propMap.get("txtCS1OutputValue10");

		txtCS2InputValue01 = (BFloatTextField) propMap.get("txtCS2InputValue01");
		txtCS2InputValue02 = (BFloatTextField) propMap.get("txtCS2InputValue02");
		txtCS2InputValue03 = (BFloatTextField) propMap.get("txtCS2InputValue03");
		txtCS2InputValue04 = (BFloatTextField) propMap.get("txtCS2InputValue04");
		txtCS2InputValue05 = (BFloatTextField) propMap.get("txtCS2InputValue05");
		txtCS2InputValue06 = (BFloatTextField) propMap.get("txtCS2InputValue06");
		txtCS2InputValue07 = (BFloatTextField) propMap.get("txtCS2InputValue07");
		txtCS2InputValue08 = (BFloatTextField) propMap.get("txtCS2InputValue08");
		txtCS2InputValue09 = (BFloatTextField) propMap.get("txtCS2InputValue09");
		txtCS2InputValue10 = (BFloatTextField) propMap.get("txtCS2InputValue10");
		txtCS2OutputValue01 = (BFloatTextField) propMap.get("txtCS2OutputValue01");
		txtCS2OutputValue02 = (BFloatTextField) propMap.get("txtCS2OutputValue02");
		txtCS2OutputValue03 = (BFloatTextField) propMap.get("txtCS2OutputValue03");
		txtCS2OutputValue04 = (BFloatTextField) propMap.get("txtCS2OutputValue04");
		txtCS2OutputValue05 = (BFloatTextField) propMap.get("txtCS2OutputValue05");
		txtCS2OutputValue06 = (BFloatTextField) propMap.get("txtCS2OutputValue06");
		txtCS2OutputValue07 = (BFloatTextField) propMap.get("txtCS2OutputValue07");
		txtCS2OutputValue08 = (BFloatTextField) propMap.get("txtCS2OutputValue08");
		txtCS2OutputValue09 = (BFloatTextField) propMap.get("txtCS2OutputValue09");
		txtCS2OutputValue10 = (BFloatTextField) propMap.get("txtCS2OutputValue10");

		// The Point, Input and Output column headers of each tab use the shared heading colours.
		// Their text is set later by the populate methods.
		this.lblCS1HdPoint = (BLabel) propMap.get("lblCS1HdPoint");
		this.lblCS1HdInputValue = (BLabel) propMap.get("lblCS1HdInputValue");
		this.lblCS1HdOutputValue = (BLabel) propMap.get("lblCS1HdOutputValue");
		this.lblCS1HdPoint.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
		this.lblCS1HdPoint.setBackground(UIUtilityClass.BRUSHHEADINGBKGRND);
		this.lblCS1HdInputValue.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
		this.lblCS1HdInputValue.setBackground(UIUtilityClass.BRUSHHEADINGBKGRND);
		this.lblCS1HdOutputValue.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
		this.lblCS1HdOutputValue.setBackground(UIUtilityClass.BRUSHHEADINGBKGRND);

		// The points group label gets the group heading font, pane heading background, left
		// alignment and a fixed size of 250 by 250.
		BLabel lbl = (BLabel) propMap.get("lblCS1Points");
		lbl.setFont(UIUtilityClass.FONTGROUPHEADING);
		lbl.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
		lbl.setBackground(UIUtilityClass.BRUSHPANEHEADINGBKGRND);
		lbl.setHalign(BHalign.left);
		lbl.setSize(250, 250);

		this.lblCS2HdPoint = (BLabel) propMap.get("lblCS2HdPoint");
		this.lblCS2HdInputValue = (BLabel) propMap.get("lblCS2HdInputValue");
		this.lblCS2HdOutputValue = (BLabel) propMap.get("lblCS2HdOutputValue");
		this.lblCS2HdPoint.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
		this.lblCS2HdPoint.setBackground(UIUtilityClass.BRUSHHEADINGBKGRND);
		this.lblCS2HdInputValue.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
		this.lblCS2HdInputValue.setBackground(UIUtilityClass.BRUSHHEADINGBKGRND);
		this.lblCS2HdOutputValue.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
		this.lblCS2HdOutputValue.setBackground(UIUtilityClass.BRUSHHEADINGBKGRND);

		lbl = (BLabel) propMap.get("lblCS2Points");
		lbl.setFont(UIUtilityClass.FONTGROUPHEADING);
		lbl.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
		lbl.setBackground(UIUtilityClass.BRUSHPANEHEADINGBKGRND);
		lbl.setHalign(BHalign.left);
		lbl.setSize(250, 250);
	}

	/**
	 * Initializes the lexicon and the configured flag.
	 */
	private final void initFields()
	{
		// The flag starts at true, so canImportCustomSensor returns true if neither callback sets
		// it during its first request.
		this.lx = BAscContainer.LX;
		isCustomSensorConfigured = true;
	}

	public BVavCustomSensorPane()
	{
		// Construction only sets the lexicon and the configured flag; the widgets are set later by
		// makeStaticReferences.
		this.initFields();
	}
}
