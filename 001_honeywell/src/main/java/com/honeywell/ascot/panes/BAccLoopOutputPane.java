/*
 * Builds and drives the outputs page of one accessory loop. The page has a table of five outputs
 * (modulating, auxiliary and three stages), each with an assignment drop down and a name field,
 * plus two collapsible panes: one for modulating output settings and one for staged control. The
 * host passes a map of prebuilt widgets to makeStaticReferences, and createUI binds them.
 * startValidations then attaches subscribers, and load fills the widgets from the loop bean that
 * loopName selects in mainloopBean. Each drop-down or staged-control change sends a request
 * carrying a copy of the main bean, filled from the widgets by populateBean, and the response is
 * written back through populateWidgets before the step container is told which steps changed.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.enums.BStageControlActionEnum;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.field.AXSubscriber;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BFloatTextField;
import com.honeywell.field.BIntegerTextField;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.field.BPaneBase;
import com.honeywell.field.BStringTextField;
import com.honeywell.field.BWidgetTable;
import com.honeywell.field.EnumDropDownSubscriber;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.BStepModifiedEvent;
import com.honeywell.layout.container.StepContainerException;

import java.util.Map;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BSize;
import javax.baja.log.Log;
import javax.baja.sys.BComplex;
import javax.baja.sys.BEnum;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BExpandablePane;
import javax.baja.util.Lexicon;

/**
* This is the main Pane for the Accessory Loop Outputs UI to GUI capability
*/
public class BAccLoopOutputPane extends BPaneBase
{
	/**
	 * Some Constants for SIZE_X, SIZE_Y 
	 */
	public static final int SIZE_X =188;  
	/**
	 * Every drop-down and text-field cell in the outputs table is wrapped in a canvas of SIZE_X by
	 * SIZE_Y, that is 188 by 20.
	 */
	public static final int SIZE_Y  =20;
	
	
	/**
	 * Some Constants For Panel Background Default Color 
	 */
	public static final int COLOR_DEFAULT  =192;
	public static final int COLOR_RGB_RED=220;
	public static final int COLOR_RGB_GREEN=230;
	public static final int COLOR_RGB_BLUE=242;
    /**
     * TYPE is read by getType and by LOG for its module name, so TYPE must be initialised before
     * LOG, which the declaration order ensures.
     */
    public static final Type TYPE = Sys.loadType(BAccLoopOutputPane.class);
    
    public Type getType()
    {
        return TYPE;
    }
    
    public static final Log LOG = Log.getLog(TYPE.getModule().getModuleName());

    /**
     * Module lexicon, assigned in initFields from the constructor. doLayoutAccOutputSettings reads
     * it for the radio labels, and every drop-down fill and request handler receives it, so it
     * must be set before makeStaticReferences runs.
     */
    protected Lexicon lx;
    /**
	 * Lexicon file for getting localized texts.
	 */
	private Lexicon lex = null;
    /**
     * for getting the main loopname to be set for identifying
     * the loop whose output is getting changed
     */
    protected String loopPrefix = "L1";
    /**
     * Name of this loop's child in mainloopBean. load and every request use it to pick the loop,
     * and it is sent as ChangedBean on unload and as LoopName on drop-down changes. loopPrefix is
     * prepended to every widget key read from the map; for example, prefix "L2" reads
     * "L2tblOutputs".
     */
    protected String loopName = "loop1";

    private BLabel hdOutput;
    private BLabel hdOutputAssignment;
    private BLabel hdOutputName;
    /**
     * lblOutput through lblStage3, and the five drop downs and name fields that follow them, are
     * created in doLayoutMainOutput rather than taken from the widget map; the three hd labels
     * come from the map.
     */
    private BLabel lblOutput;
    private BLabel lblAuxiliaryOutput;
    private BLabel lblStage1;
    private BLabel lblStage2;
    private BLabel lblStage3;
    private BEnumDropDown listOutput;
	private BEnumDropDown listAuxiliaryOutput;
	private BEnumDropDown listStage1;
	private BEnumDropDown listStage2;
	private BEnumDropDown listStage3;
	private BStringTextField txtOutput;
	private BStringTextField txtAuxiliaryOutput;
	private BStringTextField txtStage1;
	private BStringTextField txtStage2;
	private BStringTextField txtStage3;
    private BLabel lblAnalogOutputControl;
    private BLabel lblAnalogOutputMode;
    private BLabel lblPWMPeriod;
    private BLabel lblPWMZeroScale;
    private BLabel lblPWMFullScale;
    private BLabel lblFloatingMotorTravelTime;
    private BLabel lblStartupSyncPos;
    private BLabel lblStartupDelay;
    private BLabel lblAutoSyncPos;
    private BLabel lblAutoSyncInterval;
	/**
	 * Unit labels are handed to setFloatText and setIntText in populateWidgets together with their
	 * matching fields.
	 */
	private BLabel lblPWMPeriodUnit;
    private BLabel lblPWMZeroScaleUnit;
    private BLabel lblPWMFullScaleUnit;
    private BLabel lblPWMRule;
    private BLabel lblFloatingMotorTravelTimeUnit;
    private BLabel lblStartupDelayUnit;
    private BLabel lblAutoSyncIntervalUnit;
    private BEnumDropDown listAnalogOutputControl;
    private BEnumDropDown listAnalogOutputMode;
    private BFloatTextField txtPWMPeriod;
	private BFloatTextField txtPWMZeroScale;
	private BFloatTextField txtPWMFullScale;
	private BFloatTextField txtFloatingMotorTravelTime;
	private BEnumDropDown listStartupSyncPos;
	private BFloatTextField txtStartupDelay;
    private BEnumDropDown listAutoSyncPos;
	private BIntegerTextField txtAutoSyncInterval;
    private BEnumDropDown listAction;
    private BEnumDropDown listUnoccSync;
	protected BEnumDropDown listNetworkSync;
	private BWidgetTable tblOutputs;
    private BWidget paneAnalogSettings;
    private BWidget panePWMSettings;
	private BWidget paneFloatingSettings;
	private BBorderPane bpAnalogSettings;
	private BBorderPane bpPWMSettings;
	private BBorderPane bpFloatingSettings;
	/**
	 * Radio buttons choosing the staged control action; populateBean maps rbConvensional to
	 * StagedOutput and any other state to ThermostatWith3CPH.
	 */
	private BRadioButton rbConvensional;
	private BRadioButton rbThermostat;
	private ToggleCommandGroup stagedControlCommandGroup;
	private BWidget paneOutputSettings;
	private BWidget paneStagedControl;
	private BExpandablePane expaneOutput;
	private BExpandablePane stagedControl;
	private ExpandablePaneSubscriber expaneSubscriber;
	/**
	 * Whether rbThermostat was selected after the last populateWidgets.
	 * StagedControlActionSubscriber compares against it so that it sends a request only when the
	 * selection differs.
	 */
	private boolean lastSelectedStagedControlActionType ;
	/**
	 * brushHighLight marks an expanded pane's summary and brushDefault a collapsed one. Both are
	 * built in initFields, which must run before doLayoutAccOutputSettings applies brushDefault.
	 */
	private BBrush brushHighLight ;
	private BBrush brushDefault ;

    /**
     * Set by setMainAccLoopBean. load skips population while it is null, but every request calls
     * newCopy() on it, so it must be set before any drop-down, radio or unload request is sent.
     */
    protected BMainAccessoryLoopBean mainloopBean;

    /**
     * Order matters: doLayoutMainOutput builds the table rows first, doLayoutAccOutputSettings
     * then binds the two expandable panes, and only after both exist can the subscriber attach to
     * expaneOutput and stagedControl.
     */
    private final void createUI(Map AccLoopOutputParentMap)
	{
        doLayoutMainOutput(AccLoopOutputParentMap);
        doLayoutAccOutputSettings(AccLoopOutputParentMap);

        expaneSubscriber = new ExpandablePaneSubscriber();
        expaneSubscriber.subscribe(this.expaneOutput);
        expaneSubscriber.subscribe(this.stagedControl);
	}

    /**
     * Creates the row labels, drop downs and name fields, fetches the heading labels and the table
     * from the map and styles the headings, then lets setWidgetValues place the rows. The three
     * heading keys and the table key must be present, since each lookup result is used straight
     * away.
     */
    private final void doLayoutMainOutput(Map childMap)
    {
        lblOutput			   = new BLabel("Modulating Output");
		lblAuxiliaryOutput     = new BLabel("Auxiliary Output");
		lblStage1			   = new BLabel("Stage 1");
		lblStage2			   = new BLabel("Stage 2");
	    lblStage3			   = new BLabel("Stage 3");
	    
	    listOutput             = new BEnumDropDown();
		listAuxiliaryOutput    = new BEnumDropDown();
		listStage1             = new BEnumDropDown();
		listStage2             = new BEnumDropDown();
		listStage3             = new BEnumDropDown();
	
	    txtOutput               = new BStringTextField() ; 
	    txtAuxiliaryOutput      = new BStringTextField() ; 
	    txtStage1 	    		= new BStringTextField() ;
	    txtStage2               = new BStringTextField() ;
	    txtStage3               = new BStringTextField() ;
		

		this.hdOutput = (BLabel)childMap.get(this.loopPrefix + "hdOutput");
        this.hdOutputAssignment = (BLabel)childMap.get(this.loopPrefix + "hdOutputAssignment");
        this.hdOutputName = (BLabel)childMap.get(this.loopPrefix + "hdOutputName");
        this.hdOutput.setBackground(UIUtilityClass.BRUSHHEADINGBKGRND);
		this.hdOutputAssignment.setBackground(UIUtilityClass.BRUSHHEADINGBKGRND);
        this.hdOutputName.setBackground(UIUtilityClass.BRUSHHEADINGBKGRND);
		this.hdOutput.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
        this.hdOutputAssignment.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
        this.hdOutputName.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);

        // The table's size and bounds are fixed at 570 by 450 whatever the pane's own size is.
        this.tblOutputs	= (BWidgetTable)childMap.get(loopPrefix + "tblOutputs");
        this.tblOutputs.setSize(570,450);
		this.tblOutputs.setBounds(0,0,570,450);

        // setWidgetValues needs tblOutputs and the widgets created above, so it cannot run any
        // earlier.
        setWidgetValues();
        
        BLayoutUtil.setToolTipOnWidget(lblOutput, "acc.output.mod_output.tooltip");
		BLayoutUtil.setToolTipOnWidget(lblAuxiliaryOutput, "acc.output.aux_output.tooltip");
		BLayoutUtil.setToolTipOnWidget(lblStage1, "acc.output.stg1_output.tooltip");
		BLayoutUtil.setToolTipOnWidget(lblStage2, "acc.output.stg2_output.tooltip");
		BLayoutUtil.setToolTipOnWidget(lblStage3, "acc.output.stg3_output.tooltip");
		
		// Only the five name fields are registered here; the drop downs are marked modified by
		// their subscribers after each response.
		BLayoutUtil.registerForViewModified(txtOutput);
		BLayoutUtil.registerForViewModified(txtAuxiliaryOutput);
		BLayoutUtil.registerForViewModified(txtStage1);
		BLayoutUtil.registerForViewModified(txtStage2);
		BLayoutUtil.registerForViewModified(txtStage3);
    }
    
    /**
     * Binds the modulating-settings widgets, unit labels, both expandable panes and both radio
     * buttons from the map with loopPrefix keys, such as "L1listOpAction". Being protected, it can
     * be overridden, but whatever it binds must cover every field that populateWidgets,
     * populateBean and startValidations touch.
     */
    protected void doLayoutAccOutputSettings(Map childMap) 
    {
    	
    	this.lblAnalogOutputMode = (BLabel)childMap.get(this.loopPrefix + "lblOpAnalogOutputMode");
    	this.lblAnalogOutputControl = (BLabel)childMap.get(this.loopPrefix + "lblOpAnalogOutputControl");
    	this.lblPWMPeriod = (BLabel)childMap.get(this.loopPrefix + "lblOpPWMPeriod");
    	this.lblPWMZeroScale = (BLabel)childMap.get(this.loopPrefix + "lblOpPWMZeroScale");
    	this.lblPWMFullScale = (BLabel)childMap.get(this.loopPrefix + "lblOpPWMFullScale");
    	this.lblFloatingMotorTravelTime = (BLabel)childMap.get(this.loopPrefix + "lblOpFloatingMotorTravelTime");
    	this.lblStartupSyncPos = (BLabel)childMap.get(this.loopPrefix + "lblOpStartupSyncPos");
    	this.lblStartupDelay = (BLabel)childMap.get(this.loopPrefix + "lblOpStartupDelay");
    	this.lblAutoSyncPos = (BLabel)childMap.get(this.loopPrefix + "lblOpAutoSyncPos");
    	this.lblAutoSyncInterval = (BLabel)childMap.get(this.loopPrefix + "lblOpAutoSyncInterval");
	
	    this.listAnalogOutputMode = (BEnumDropDown)childMap.get(this.loopPrefix + "listOpAnalogOutputMode");
	    this.listAnalogOutputControl = (BEnumDropDown)childMap.get(this.loopPrefix + "listOpAnalogOutputControl");
		this.txtPWMPeriod = (BFloatTextField)childMap.get(this.loopPrefix + "txtOpPWMPeriod");
		this.txtPWMZeroScale = (BFloatTextField)childMap.get(this.loopPrefix + "txtOpPWMZeroScale");
		this.txtPWMFullScale = (BFloatTextField)childMap.get(this.loopPrefix + "txtOpPWMFullScale");
		this.txtFloatingMotorTravelTime = (BFloatTextField)childMap.get(this.loopPrefix + "txtOpFloatingMotorTravelTime");
		this.listStartupSyncPos = (BEnumDropDown)childMap.get(this.loopPrefix + "listOpStartupSyncPos");
		this.txtStartupDelay = (BFloatTextField)childMap.get(this.loopPrefix + "txtOpStartupDelay");
		this.listAutoSyncPos = (BEnumDropDown)childMap.get(this.loopPrefix + "listOpAutoSyncPos");
		this.txtAutoSyncInterval = (BIntegerTextField)childMap.get(this.loopPrefix + "txtOpAutoSyncInterval");
		this.listAction = (BEnumDropDown)childMap.get(this.loopPrefix + "listOpAction");
		this.listUnoccSync	= (BEnumDropDown)childMap.get(this.loopPrefix + "listOpUnoccSync");
		this.listNetworkSync = (BEnumDropDown)childMap.get(this.loopPrefix + "listOpNetworkSync");
		this.lblPWMPeriodUnit = (BLabel)childMap.get(this.loopPrefix + "lblOpPWMPeriodUnit");
		this.lblPWMZeroScaleUnit = (BLabel)childMap.get(this.loopPrefix + "lblOpPWMZeroScaleUnit");
		this.lblPWMFullScaleUnit = (BLabel)childMap.get(this.loopPrefix + "lblOpPWMFullScaleUnit");
		this.lblPWMRule = (BLabel)childMap.get(this.loopPrefix + "lblOpPWMRule");
		this.lblFloatingMotorTravelTimeUnit = (BLabel)childMap.get(this.loopPrefix + "lblOpFloatingMotorTravelTimeUnit");
		this.lblStartupDelayUnit = (BLabel)childMap.get(this.loopPrefix + "lblOpStartupDelayUnit");
		this.lblAutoSyncIntervalUnit = (BLabel)childMap.get(this.loopPrefix + "lblOpAutoSyncIntervalUnit");
	    
	    this.expaneOutput = (BExpandablePane)childMap.get(this.loopPrefix + "expaneOutput");
	    this.expaneOutput.setSummaryBackground(brushDefault);
	    this.rbConvensional = (BRadioButton)childMap.get(this.loopPrefix + "rbConvensional");
	    this.rbThermostat = (BRadioButton)childMap.get(this.loopPrefix + "rbThermostat");
	    // Each radio gets a ToggleCommand labelled from the lexicon, and both commands are added
	    // to stagedControlCommandGroup so the two radios are grouped as one choice.
	    this.rbConvensional.setCommand(new ToggleCommand(rbConvensional,lx.getText("Conventional")),false,false);
	    this.rbThermostat.setCommand(new ToggleCommand(rbThermostat,lx.getText("ThermostatWith3CPH")),false,false);
		this.stagedControlCommandGroup = new ToggleCommandGroup();
		stagedControlCommandGroup.add((ToggleCommand)rbConvensional.getCommand());
		stagedControlCommandGroup.add((ToggleCommand)rbThermostat.getCommand());

		this.stagedControl = (BExpandablePane)childMap.get(this.loopPrefix + "expaneStgCtrl");
	    this.stagedControl.setSummaryBackground(brushDefault);
    }

	/**
	 * Rebuilds the table body. It deletes every row after the first, then appends five rows in
	 * fixed order (modulating, auxiliary, stage 1, 2, 3), each holding a label, the drop down in
	 * one canvas and the name field in another. Starting from 6 rows, index 1 is removed five
	 * times and the result is again 1 + 5 = 6, so repeated calls do not pile up rows.
	 */
	private final void setWidgetValues()
	{
		// Always removing index 1 shifts the next row into that slot, so the loop stops when only
		// row 0 remains; a table with one row or none skips the loop.
		while(tblOutputs.getRowCount()>1)
		{
			tblOutputs.removeRow(1);
		}
		// These texts, padded with tabs and spaces, replace the ones given when the labels were
		// constructed.
		this.lblOutput.setText(" Modulating Output\t\t\t     ");
        this.lblAuxiliaryOutput.setText(" Auxiliary Output \t\t\t    ");
        this.lblStage1.setText(" Stage 1  \t\t\t   ");
        this.lblStage2.setText(" Stage 2  \t\t\t   ");
        this.lblStage3.setText(" Stage 3 \t\t\t   ");
        
        { // Outputs
        	
        	// Each widget goes into its own canvas under a fixed child name, and the canvas fixes
        	// the cell's view size.
        	BCanvasPane cp = new BCanvasPane();
        	cp.setViewSize(BSize.make(SIZE_X,SIZE_Y));
        	cp.add("listOutput",listOutput);
        	
			BCanvasPane cp1 = new BCanvasPane();
			cp1.setViewSize(BSize.make(SIZE_X,SIZE_Y));
			cp1.add("txtOutput",txtOutput);
			
			
		    tblOutputs.addRow(new BWidget[]{this.lblOutput, cp, cp1});
		    
        }
        { // Auxiliary Outputs
		
			BCanvasPane cp = new BCanvasPane();
			cp.setViewSize(BSize.make(SIZE_X,SIZE_Y));
			cp.add("listAuxiliaryOutput",listAuxiliaryOutput);
			
			BCanvasPane cp1 = new BCanvasPane();
			cp1.setViewSize(BSize.make(SIZE_X,SIZE_Y));
			cp1.add("txtAuxiliaryOutput",txtAuxiliaryOutput);
			
			
			tblOutputs.addRow(new BWidget[]{this.lblAuxiliaryOutput, cp, cp1});
        }
        { // Stage 1
			
			BCanvasPane cp = new BCanvasPane();
			cp.setViewSize(BSize.make(SIZE_X,SIZE_Y));
			cp.add("listStage1",listStage1);
			 
			BCanvasPane cp1 = new BCanvasPane();
			cp1.setViewSize(BSize.make(SIZE_X,SIZE_Y));
			cp1.add("txtStage1",txtStage1);
			
			tblOutputs.addRow(new BWidget[]{this.lblStage1,cp,cp1});
		 }
		 { // Stage 2
			BCanvasPane cp = new BCanvasPane();
			cp.setViewSize(BSize.make(SIZE_X,SIZE_Y));
			cp.add("listStage2",listStage2);

			BCanvasPane cp1 = new BCanvasPane();
			cp1.setViewSize(BSize.make(SIZE_X,SIZE_Y));
			cp1.add("txtStage2",txtStage2);
			
			tblOutputs.addRow(new BWidget[]{this.lblStage2, cp, cp1});
		 }
		 { // Stage 3
			BCanvasPane cp = new BCanvasPane();
			cp.setViewSize(BSize.make(SIZE_X,SIZE_Y));
			cp.add("listStage3",listStage3);
			
			BCanvasPane cp1 = new BCanvasPane();
			cp1.setViewSize(BSize.make(SIZE_X,SIZE_Y));
			cp1.add("txtStage3",txtStage3);

			tblOutputs.addRow(new BWidget[]{this.lblStage3, cp, cp1});
		 }
    }

    /**
     * Entry point through which the host hands over the widget map. The base class processes it
     * first, then createUI binds and builds the page. setLoopPrefix must already have been called,
     * because every lookup key is built from loopPrefix.
     */
    public void makeStaticReferences(Map map)
    {
       super.makeStaticReferences(map);
		
       createUI(map);
		
    }

	
	/**
	 * Attaches one EnumFieldSubscriber to each of the twelve drop downs and one
	 * StagedControlActionSubscriber to both radios. Only the five assignment drop downs get a bean
	 * property name; the seven settings drop downs get an empty string. It reads the bound
	 * widgets, so it must follow makeStaticReferences.
	 */
	public void startValidations()
	{
		// Each property name comes from the outputs bean's own slot, so it matches the child name
		// that handleError later fetches with get().
		new EnumFieldSubscriber(listOutput,BAccessoryLoopOutputsConfigurationBean.modulatingOutput.getName(),getModulationOutputURI()).subscribe(listOutput.getList());	
		new EnumFieldSubscriber(listAuxiliaryOutput,BAccessoryLoopOutputsConfigurationBean.auxOutput.getName(),getAuxiliaryOutputURI()).subscribe(listAuxiliaryOutput.getList());
		new EnumFieldSubscriber(listStage1,BAccessoryLoopOutputsConfigurationBean.stage1Output.getName(),getStage1OutputURI()).subscribe(listStage1.getList());
		new EnumFieldSubscriber(listStage2,BAccessoryLoopOutputsConfigurationBean.stage2Output.getName(),getStage2OutputURI()).subscribe(listStage2.getList());
		new EnumFieldSubscriber(listStage3, BAccessoryLoopOutputsConfigurationBean.stage3Output.getName(),getStage3OutputURI()).subscribe(listStage3.getList());

		new EnumFieldSubscriber(listAnalogOutputControl,"",getAnalogOutputControlURI()).subscribe(listAnalogOutputControl.getList());
		new EnumFieldSubscriber(listAnalogOutputMode,"",getAnalogOutputModeURI()).subscribe(listAnalogOutputMode.getList());
		new EnumFieldSubscriber(listStartupSyncPos,"",getStartUpSynchronizationPositionURI()).subscribe(listStartupSyncPos.getList());
		new EnumFieldSubscriber(listAutoSyncPos,"",getAutoSynchronizationPositionURI()).subscribe(listAutoSyncPos.getList());
		new EnumFieldSubscriber(listAction,"",getActionURI()).subscribe(listAction.getList());
		new EnumFieldSubscriber(listUnoccSync, "", getUnoccSyncPositionURI()).subscribe(listUnoccSync.getList());
		new EnumFieldSubscriber(listNetworkSync, "", getNetworkSyncPositionURI()).subscribe(listNetworkSync.getList());
		StagedControlActionSubscriber stagedControlActionSubscriber = new StagedControlActionSubscriber();
		stagedControlActionSubscriber.subscribe(rbThermostat);
		stagedControlActionSubscriber.subscribe(rbConvensional);
		
	}

	public void reset(BAccessoryLoopOutputsConfigurationBean loopOutputBean) throws Exception
	{
		super.reset();
	}
	
	public void setMainAccLoopBean(BMainAccessoryLoopBean mainBean) {
		this.mainloopBean = mainBean;
    }

	public void setLoopPrefix(String prefix) { loopPrefix = prefix; }
	public void setLoopName(String name) { loopName = name; }
	public String getLoopName() { return loopName; }

    /**
     * After the base load, fills every widget from this loop's outputs and collapses both panes,
     * which reopen only through drop-down responses or manual expansion. loopName must name a
     * BAccessoryLoopBean child of mainloopBean. Focus goes to the modulating-output drop down even
     * when no bean is set.
     */
    public void load() throws StepContainerException
    { 
        super.load();
	    if(this.mainloopBean != null)
	    {
	    	populateWidgets(((BAccessoryLoopBean)mainloopBean.get(this.loopName)).getOutputs());
	    	hideOutputs();
	    	hideStagedControl();
	    }
		this.listOutput.requestFocus();
    }

	/**
	 * After the base unload, sends a request to getUnloadURI with handler code 1. It carries the
	 * loop name, a copy of the main bean with the widget values folded in, and that copy's outputs
	 * bean; the response is not processed.
	 */
	public void unload() throws StepContainerException 
	{
		super.unload();
		new UIRequestHandler(1, getUIFWContainer().getUiFwController(), getUIFWContainer()
			.getUiFwSessionId(), lx) 
			{
				
			  public final String getRequestUri() 
			  {
				return getUnloadURI();
			  }

			  public final void handleResponseData(IUIFwResponse response) 
			  {
			  
			  }
			  
			  public final void populateRequestData(IUIFwRequest request) throws StepContainerException 
			  {
					// ChangedBean is read as a string bean here and set to the loop name, whereas
					// the drop-down requests treat ChangedBean as an enum bean.
					BHonString beanName = (BHonString) request.getBean("ChangedBean");
					beanName.setValue(loopName);
					// populateBean writes into the outputs of this copy, and both that outputs
					// bean and the whole copy are attached to the request.
					BMainAccessoryLoopBean mainInstanceBean = (BMainAccessoryLoopBean)mainloopBean.newCopy();
					BAccessoryLoopBean accBean = (BAccessoryLoopBean)mainInstanceBean.get(loopName);
					BAccessoryLoopOutputsConfigurationBean outputConfigurationBean = accBean.getOutputs();
					populateBean(outputConfigurationBean);
					request.addBean("AccessoryloopOutputBean", outputConfigurationBean);
					request.addBean("MainAccessoryLoopBean", mainInstanceBean);
			  }
       }.submitRequest(BAccLoopOutputPane.this);
	}

    public void save() throws Exception
    {
    }

	
	
	/**
	 * Reverse of populateWidgets: copies each widget's current value into the matching property of
	 * the given outputs bean. It covers the modulating output with its analog, PWM and floating
	 * settings, the auxiliary output, the three stages and finally the staged control action.
	 * Callers pass the outputs of a newCopy() of mainloopBean, so the request carries the
	 * on-screen state.
	 */
	protected void populateBean(BAccessoryLoopOutputsConfigurationBean outputBean) {
	   	
		UIUtilityClass.copyEnumBeanProperties(outputBean.getModulatingOutput().getOutputAssignment(), listOutput);
		UIUtilityClass.copyStringBeanProperties(outputBean.getModulatingOutput().getOutputName(), txtOutput);
		UIUtilityClass.copyEnumBeanProperties(outputBean.getModulatingOutput().getAnalogOutputSettings().getAnalogOpCtrl(),listAnalogOutputControl);
		UIUtilityClass.copyEnumBeanProperties(outputBean.getModulatingOutput().getAnalogOutputSettings().getAnalogOpMode(),listAnalogOutputMode);
		UIUtilityClass.copyFloatBeanProperties(outputBean.getModulatingOutput().getPwmOutputSettings().getPwmPeriod(),txtPWMPeriod);
		UIUtilityClass.copyFloatBeanProperties(outputBean.getModulatingOutput().getPwmOutputSettings().getPwmFullScale(),txtPWMFullScale);
		UIUtilityClass.copyFloatBeanProperties(outputBean.getModulatingOutput().getPwmOutputSettings().getPwmZeroScale(),txtPWMZeroScale);
		UIUtilityClass.copyFloatBeanProperties(outputBean.getModulatingOutput().getFloatingOutputSettings().getFloatingMotorTravelTime(),txtFloatingMotorTravelTime);
		UIUtilityClass.copyEnumBeanProperties(outputBean.getModulatingOutput().getFloatingOutputSettings().getStartupSyncPosition(),listStartupSyncPos);
		UIUtilityClass.copyFloatBeanProperties(outputBean.getModulatingOutput().getFloatingOutputSettings().getStartupDelay(),txtStartupDelay);
		UIUtilityClass.copyEnumBeanProperties(outputBean.getModulatingOutput().getFloatingOutputSettings().getAutoSyncPosition(),listAutoSyncPos);
		UIUtilityClass.copyIntegerBeanProperties(outputBean.getModulatingOutput().getFloatingOutputSettings().getAutoSyncInterval(),txtAutoSyncInterval);
		UIUtilityClass.copyEnumBeanProperties(outputBean.getModulatingOutput().getFloatingOutputSettings().getAction(),listAction);
		UIUtilityClass.copyEnumBeanProperties (outputBean.getModulatingOutput().getFloatingOutputSettings().getUnoccSync(),listUnoccSync);
		UIUtilityClass.copyEnumBeanProperties(outputBean.getModulatingOutput().getFloatingOutputSettings().getNetworkSync(),listNetworkSync);

		UIUtilityClass.copyEnumBeanProperties(outputBean.getAuxOutput().getOutputAssignment(), listAuxiliaryOutput);
		UIUtilityClass.copyStringBeanProperties(outputBean.getAuxOutput().getOutputName(), txtAuxiliaryOutput);
		
		UIUtilityClass.copyEnumBeanProperties(outputBean.getStage1Output().getOutputAssignment(), listStage1);
		UIUtilityClass.copyStringBeanProperties(outputBean.getStage1Output().getOutputName(), txtStage1);
	    
	    UIUtilityClass.copyEnumBeanProperties(outputBean.getStage2Output().getOutputAssignment(), listStage2);
		UIUtilityClass.copyStringBeanProperties(outputBean.getStage2Output().getOutputName(), txtStage2);
		
		UIUtilityClass.copyEnumBeanProperties(outputBean.getStage3Output().getOutputAssignment(), listStage3);
		UIUtilityClass.copyStringBeanProperties(outputBean.getStage3Output().getOutputName(), txtStage3);
		
		// Only rbConvensional is checked: if it is selected the action becomes StagedOutput, and
		// in every other case, thermostat selected or neither, it becomes ThermostatWith3CPH.
		if(rbConvensional.getSelected())
			outputBean.getStagedControlAction().setValue(BStageControlActionEnum.StagedOutput);
		else
			outputBean.getStagedControlAction().setValue(BStageControlActionEnum.ThermostatWith3CPH);
	}
	
	/**
	 * Writes an outputs bean into the widgets. Drop downs go through fillEnumDropDown; text fields
	 * go through setStringText, setFloatText or setIntText, with the float and int fields also
	 * getting their unit label. Then the radios follow the staged control action. Any exception is
	 * printed and rethrown as a LocalizableRuntimeException for module ascCommon with the original
	 * message, which ends the call and leaves later widgets untouched.
	 */
	protected void populateWidgets (BAccessoryLoopOutputsConfigurationBean outputBean)
	{
	    	try  
			{
	    		UIUtilityClass.fillEnumDropDown(listOutput, outputBean.getModulatingOutput().getOutputAssignment(), (BLabel)null, lx);
				UIUtilityClass.setStringText(outputBean.getModulatingOutput().getOutputName(), txtOutput, null, false);
				UIUtilityClass.fillEnumDropDown(listAnalogOutputControl, outputBean.getModulatingOutput().getAnalogOutputSettings().getAnalogOpCtrl(), (BLabel)null, lx);
				UIUtilityClass.fillEnumDropDown(listAnalogOutputMode, outputBean.getModulatingOutput().getAnalogOutputSettings().getAnalogOpMode(), (BLabel)null, lx);
				UIUtilityClass.setFloatText(outputBean.getModulatingOutput().getPwmOutputSettings().getPwmPeriod(),txtPWMPeriod,this.lblPWMPeriodUnit);
				UIUtilityClass.setFloatText(outputBean.getModulatingOutput().getPwmOutputSettings().getPwmFullScale(),txtPWMFullScale,this.lblPWMFullScaleUnit);
	    		UIUtilityClass.setFloatText(outputBean.getModulatingOutput().getPwmOutputSettings().getPwmZeroScale(),txtPWMZeroScale,this.lblPWMZeroScaleUnit);
				UIUtilityClass.setFloatText(outputBean.getModulatingOutput().getFloatingOutputSettings().getFloatingMotorTravelTime(),txtFloatingMotorTravelTime,this.lblFloatingMotorTravelTimeUnit);
				UIUtilityClass.fillEnumDropDown(listStartupSyncPos, outputBean.getModulatingOutput().getFloatingOutputSettings().getStartupSyncPosition(), (BLabel)null, lx);
				UIUtilityClass.setFloatText(outputBean.getModulatingOutput().getFloatingOutputSettings().getStartupDelay(),txtStartupDelay,this.lblStartupDelayUnit);
				UIUtilityClass.fillEnumDropDown(listAutoSyncPos, outputBean.getModulatingOutput().getFloatingOutputSettings().getAutoSyncPosition(), (BLabel)null, lx);
				UIUtilityClass.setIntText(outputBean.getModulatingOutput().getFloatingOutputSettings().getAutoSyncInterval(),txtAutoSyncInterval,this.lblAutoSyncIntervalUnit);
				UIUtilityClass.fillEnumDropDown(listAction, outputBean.getModulatingOutput().getFloatingOutputSettings().getAction(), (BLabel)null, lx);
				UIUtilityClass.fillEnumDropDown(listUnoccSync, outputBean.getModulatingOutput().getFloatingOutputSettings().getUnoccSync(), (BLabel)null, lx);
				UIUtilityClass.fillEnumDropDown(listNetworkSync, outputBean.getModulatingOutput().getFloatingOutputSettings().getNetworkSync(), (BLabel)null, lx);
	    		
				UIUtilityClass.fillEnumDropDown(listAuxiliaryOutput, outputBean.getAuxOutput().getOutputAssignment(), (BLabel)null, lx);
				UIUtilityClass.setStringText(outputBean.getAuxOutput().getOutputName(), txtAuxiliaryOutput, null, false);
				
				UIUtilityClass.fillEnumDropDown(listStage1, outputBean.getStage1Output().getOutputAssignment(), (BLabel)null, lx);
				UIUtilityClass.setStringText(outputBean.getStage1Output().getOutputName(), txtStage1, null, false);
				
				UIUtilityClass.fillEnumDropDown(listStage2, outputBean.getStage2Output().getOutputAssignment(), (BLabel)null, lx);
				UIUtilityClass.setStringText(outputBean.getStage2Output().getOutputName(), txtStage2, null, false);
			
				UIUtilityClass.fillEnumDropDown(listStage3, outputBean.getStage3Output().getOutputAssignment(), (BLabel)null, lx);
				UIUtilityClass.setStringText(outputBean.getStage3Output().getOutputName(), txtStage3, null, false);
				
				// Tags are compared ignoring case; a tag that is neither StagedOutput nor
				// ThermostatWith3CPH leaves both radios as they were.
				String tag = outputBean.getStagedControlAction().getValue().getTag();
				if(tag.equalsIgnoreCase("StagedOutput"))
					rbConvensional.setSelected(true);
				else if(tag.equalsIgnoreCase("ThermostatWith3CPH"))
					rbThermostat.setSelected(true);
				
				// Both radios are enabled or disabled together, following the action's IsEnabled
				// flag.
				if(outputBean.getStagedControlAction().getIsEnabled()) {
					rbConvensional.setEnabled(true);
					rbThermostat.setEnabled(true);
				}
				else
				{
					rbConvensional.setEnabled(false);
					rbThermostat.setEnabled(false);
				}
				// Recorded after the radios are set, so the next radio event is compared with what
				// the bean said rather than with the click that triggered this refresh.
				lastSelectedStagedControlActionType = rbThermostat.getSelected();
			}
	    	catch (Exception ee) {
	    		ee.printStackTrace();
				throw new LocalizableRuntimeException("ascCommon",ee.getMessage()) ;
			}
    }
	
	
	public void setBounds(double x,double y,double w,double h) 
	{
		super.setBounds(x, y, w, h);
	}
	/**
	 * Expands the modulating-settings pane with the highlight brush and collapses the
	 * staged-control pane if it is open, so at most one of the two is expanded after the call.
	 */
	private final void showOutputs()
	{
		expaneOutput.setExpanded(true);
		expaneOutput.setSummaryBackground(brushHighLight);
		if(stagedControl.isExpanded())
			stagedControl.setExpanded(false);
	}
	/**
	 * Collapses the pane and restores the default summary brush; load calls this and
	 * hideStagedControl so the page starts with both panes closed.
	 */
	private final void hideOutputs()
	{
		expaneOutput.setExpanded(false);
		expaneOutput.setSummaryBackground(brushDefault);
	}
	/**
	 * Mirror of showOutputs for the staged-control pane: expanding it collapses the
	 * modulating-settings pane.
	 */
	private final void showStagedControl()
	{
		stagedControl.setExpanded(true);
		stagedControl.setSummaryBackground(brushHighLight);
		if(expaneOutput.isExpanded())
			expaneOutput.setExpanded(false);
	}
	private final void hideStagedControl()
	{
		stagedControl.setExpanded(false);
		stagedControl.setSummaryBackground(brushDefault);
	}
	/**
	 * Listens to one drop down. On each action it sends the changed value and a snapshot of all
	 * widgets to reqPath, then applies the response: it refreshes the widgets, opens or closes the
	 * panes, notifies the step container and marks the drop down modified. changedBeanNameStr
	 * names the output property for assignment drop downs and is empty for settings drop downs,
	 * which decides whether handleError restores anything.
	 */
	protected class EnumFieldSubscriber extends EnumDropDownSubscriber
	{
		private BEnumDropDown ddRef;
		private String reqPath;
		private String changedBeanNameStr;
		
		/**
		 * Building and submitting happen inside a try, so any failure is printed and
		 * super.actionPerformed still runs afterwards; handler code 3 is the same one the radio
		 * subscriber uses.
		 */
		public void actionPerformed(final BWidgetEvent ev)
		{
			try
			{
				new UIRequestHandler(3, getUIFWContainer().getUiFwController(), getUIFWContainer()
					.getUiFwSessionId(), lx) 
					{
					
					  public final String getRequestUri() 
					  {
					  	BAccLoopOutputPane.LOG.trace("in acc loop --- reqPath:" + reqPath);
						return reqPath;
					  }
		
					  // Runs on a failed response. It reads the session's device configuration
					  // bean and takes this loop's outputs from it as the last accepted values.
					  protected final void handleError(IUIFwResponse aResponse)
					  {
			              try
			              {
							IDeviceBean webSessionBean = (IDeviceBean)aResponse.getSession().getBean("DeviceConfigBean");
							BAccessoryLoopOutputsConfigurationBean outputsBean = ((BAccessoryLoopBean)webSessionBean.getAccessoryLoop(loopName)).getOutputs();
				    		// Only the five output assignment subscribers carry a bean name; the
				    		// settings drop downs pass an empty string, so they skip this branch.
				    		if(changedBeanNameStr != null && changedBeanNameStr.length() > 0)
							{
								// restore the previous assignment of the changed output from the session copy
								BOutputBean sessionOutput = (BOutputBean)outputsBean.get(changedBeanNameStr);
								// The restored assignment is written into the response's
								// AccessoryLoop bean, reached here through getAccLoopOutputs, and
								// that bean is then shown by populateWidgets.
								BAccessoryLoopOutputsConfigurationBean accOutputBean = (BAccessoryLoopOutputsConfigurationBean)((BAccessoryLoopBean)((BMainAccessoryLoopBean)aResponse.getBean("AccessoryLoop")).get(loopName)).getAccLoopOutputs();
								((BOutputBean)accOutputBean.get(changedBeanNameStr)).getOutputAssignment().setValue((BEnum)sessionOutput.getOutputAssignment().getValue().newCopy());
								populateWidgets(accOutputBean);
							}
						  }
						  catch(Exception ee)
						  {
							  ee.printStackTrace();
						  }
					  }
				
					  // Refreshes every widget from the response's AccessoryLoop bean before the
					  // pane checks, because those checks read the drop downs' new selections.
					  public final void handleResponseData(IUIFwResponse aResponse) 
					  {
						BAccessoryLoopOutputsConfigurationBean outputsBean = ((BAccessoryLoopBean)((BMainAccessoryLoopBean)aResponse.getBean("AccessoryLoop")).get(loopName)).getOutputs();
			    		populateWidgets(outputsBean);
						// Staged-control rule: if this drop down is a stage and now shows
						// DigitalControl, the pane opens; otherwise it closes only when no stage
						// shows DigitalControl. For example, if stage 1 is already DigitalControl
						// and stage 2 changes to another tag, neither branch matches and the pane
						// keeps its state.
						if(((ddRef == listStage1)||(ddRef == listStage2)||(ddRef == listStage3)) && ("DigitalControl".equals(ddRef.getSelectedEnumTag())))
						{
							showStagedControl();
						}
						else if(!("DigitalControl".equals(listStage1.getSelectedEnumTag())) &&
						!("DigitalControl".equals(listStage2.getSelectedEnumTag())) &&
						!("DigitalControl".equals(listStage3.getSelectedEnumTag())))
						{
							hideStagedControl();
						}
						// Same rule for the modulating-settings pane, using listOutput and the
						// AnalogControl, FloatingControl and PWMControl tags. Only one drop down
						// changed, so at most one pane opens, but the other rule can still close
						// its pane. For example, setting stage 1 to DigitalControl while
						// listOutput holds none of those tags opens staged control and closes the
						// settings pane.
						if((ddRef == listOutput) &&
							(("AnalogControl".equals(ddRef.getSelectedEnumTag())) ||
							("FloatingControl".equals(ddRef.getSelectedEnumTag())) ||
							("PWMControl".equals(ddRef.getSelectedEnumTag()))))
						{
							showOutputs();
						}
						else if(!("AnalogControl".equals(listOutput.getSelectedEnumTag())) &&
						!("FloatingControl".equals(listOutput.getSelectedEnumTag())) &&
						!("PWMControl".equals(listOutput.getSelectedEnumTag())))
						{
							hideOutputs();
						}
					// Step notification and view-modified marking follow the widget refresh, so
					// both run once per successful response.
					fireStepModified(aResponse);
					BLayoutUtil.setViewModified(ddRef);
				}
					  	// Fills the request. ChangedBean gets the drop down's value, and a copy of
					  	// the main bean gets all widget values. The value is also sent as the
					  	// assignment of a new BOutputBean under ChangedOutput, along with
					  	// ChangedBeanName (empty for settings drop downs) and LoopName.
					  	public final void populateRequestData(IUIFwRequest aRequest) throws StepContainerException
					  	{
							UIUtilityClass.copyEnumBeanProperties((BHonEnum)aRequest.getBean("ChangedBean"),ddRef);
							BMainAccessoryLoopBean mainInstanceBean = (BMainAccessoryLoopBean)mainloopBean.newCopy();
							BAccessoryLoopBean accBean = (BAccessoryLoopBean)mainInstanceBean.get(loopName);
							BAccessoryLoopOutputsConfigurationBean outputBean = accBean.getOutputs();
				    		populateBean(outputBean);
							aRequest.addBean("AccessoryloopOutputBean", outputBean);
							aRequest.addBean("AccessoryLoop", mainInstanceBean);
							BOutputBean changedOutput = new BOutputBean();
			    			UIUtilityClass.copyEnumBeanProperties(changedOutput.getOutputAssignment(),ddRef);
							aRequest.addBean("ChangedOutput", changedOutput);
							BHonString beanName = new BHonString();
							beanName.setValue(changedBeanNameStr);
							aRequest.addBean("ChangedBeanName",beanName);
							BHonString aloopName = new BHonString();
							aloopName.setValue(loopName);
							aRequest.addBean("LoopName",aloopName);
					 	}
						
				}.submitRequest(BAccLoopOutputPane.this);
			}
			catch(Exception ee)
			{
				ee.printStackTrace();
			}
			super.actionPerformed(ev);
		}
		
		public void focusGained(BFocusEvent event) {
		}
		/**
		 * This form leaves the drop-down reference, URI and property name all null.
		 */
		public EnumFieldSubscriber(BEnumDropDown dropDown) {
			super(dropDown);
			initFields();
		}
		
		/**
		 * The delegated constructor runs initFields first, so the three assignments after it are
		 * the values that remain; doing them before this(dropDown) is not allowed, and initFields
		 * would null them anyway.
		 */
		public EnumFieldSubscriber(BEnumDropDown dropDown, String param,String requestUri ) {
			this(dropDown);
			this.ddRef = dropDown;
			this.reqPath = requestUri;
			this.changedBeanNameStr = param;
		}
		
		private final void initFields()
		{
			ddRef = null;
			reqPath = null;
			changedBeanNameStr = null;
		}
	}

	/**
	 * Each getter supplies the request URI for one action. They are public and overridable, so a
	 * subclass can route the same widgets to other server handlers without changing the
	 * subscribers.
	 */
	public String getUnloadURI()
	{
		return "AccLoop.UnloadAccLoopOutputConfiguration";
	}
	public String getModulationOutputURI()
	{
		return "AccessoryLoops.Outputs.OnChangeModulatingOutput";
	}
	public String getAuxiliaryOutputURI()
	{
		return "AccessoryLoops.Outputs.OnChangeAuxiliaryOutputDestination";
	}
	public String getStage1OutputURI()
	{
		return "AccessoryLoops.Outputs.OnChangeStage1OutputDestination";
	}
	public String getStage2OutputURI()
		{
		    	return "AccessoryLoops.Outputs.OnChangeStage2OutputDestination";
	}
	public String getStage3OutputURI()
	{		
		return "AccessoryLoops.Outputs.OnChangeStage3OutputDestination"; 
	}	
	public String getAnalogOutputControlURI()
	{		
		return "AccessoryLoops.Outputs.OnChangeAnalogOutputControl"; 
	}
	public String getAnalogOutputModeURI()
	{		
		return "AccessoryLoops.Outputs.OnChangeAnalogOutputMode"; 
	}
	public String getStartUpSynchronizationPositionURI()
	{		
		return "AccessoryLoops.Outputs.OnChangeStartUpSynchronizationPosition"; 
	}
	public String getAutoSynchronizationPositionURI()
	{		
		return "AccessoryLoops.Outputs.OnChangeActionAutoSynchronizationPosition"; 
	}
	public String getStagedControlActionURI()
	{		
		return "AccessoryLoops.Outputs.OnChangeStagedControlAction"; 
	}
	public String getActionURI()
	{		
		return "AccessoryLoops.Outputs.OnChangeFloatAction"; 
	}
	public String getUnoccSyncPositionURI() 
	{
		return "AccessoryLoops.Outputs.OnChangeUnOccSyncPosition";
	}
	public String getNetworkSyncPositionURI()
	{
		return "AccessoryLoops.Outputs.OnChangeNetworkSyncPosition";
	}

	/**
	 * initFields runs here so lx and both brushes exist before makeStaticReferences needs them.
	 */
	public BAccLoopOutputPane()
	{
		super();
      	initFields();
	}
	
	private final void initFields()
	{
		lx = TYPE.getModule().getLexicon();
		lex = null;
		loopPrefix = "L1";
		loopName = "loop1";
		lastSelectedStagedControlActionType = false;
		// Highlight is RGB 220, 230, 242 and default is grey 192, 192, 192, the same numbers as
		// the COLOR_ constants above.
		brushHighLight = BBrush.makeSolid(BColor.make(220, 230, 242));
		brushDefault = BBrush.makeSolid(BColor.make(192, 192, 192));
	}
	
	/**
	 * Reads the device configuration bean from the response's session and asks the container which
	 * step indexes it marks as modified. It then fires that array as a BStepModifiedEvent on the
	 * step named "Accessory Loops", which must exist in the container.
	 */
	public void fireStepModified(IUIFwResponse aResponse)
    {
		IDeviceBean webSessionBean = (IDeviceBean)aResponse.getSession().getBean("DeviceConfigBean");
		BUIFWContainer stepContainer = getUIFWContainer();
		int[] stepArray = stepContainer.getModifiedSteps(webSessionBean);
		stepContainer.getStep("Accessory Loops").fireStepModified(new BStepModifiedEvent(stepArray));	
    }
	
	/**
	 * Walks up from this pane until it finds a BUIFWContainer, following BPaneBase ancestors
	 * through getParentContainer and anything else through getParent. The loop has no other exit,
	 * so the pane must sit under such a container before any request is sent.
	 */
	public BUIFWContainer getUIFWContainer ()
	{
		BComplex c = getParentContainer();
		while (!(c instanceof BUIFWContainer))
		{
			if (c instanceof BPaneBase )
			{
				c = ((BPaneBase)c).getParentContainer();
			}
			else
				c = c.getParent();
		}
		return (BUIFWContainer)c;
	}
	
	/**
	 * Reacts to the user expanding or collapsing either pane by running the matching show or hide
	 * method, so the highlight brush and the one-open-at-a-time rule also hold for manual
	 * toggling.
	 */
	class ExpandablePaneSubscriber extends WidgetSubscriber
	{
		public void actionPerformed(BWidgetEvent ev)
		{
			super.actionPerformed(ev);
			if(ev.getWidget() == expaneOutput)
			{
				if(expaneOutput.isExpanded())
					showOutputs();
				else
					hideOutputs();
			}
			else if(ev.getWidget() == stagedControl)
			{
				if(stagedControl.isExpanded())
					showStagedControl();
				else
					hideStagedControl();
			}
		}
	}
	/**
	 * Subscribed to both radios. It returns at once when rbThermostat's state equals
	 * lastSelectedStagedControlActionType. For example, after loading StagedOutput the field is
	 * false; clicking the thermostat radio makes getSelected true, so a request is sent. The
	 * response's populateWidgets then sets the field to true, and a repeated event returns early.
	 */
	class StagedControlActionSubscriber extends AXSubscriber
	{
		public void actionPerformed(final BWidgetEvent ev)
		{
			if(lastSelectedStagedControlActionType == rbThermostat.getSelected())
				return ;
			try 
			{
				new UIRequestHandler(3, getUIFWContainer().getUiFwController(), getUIFWContainer()
				.getUiFwSessionId(), lx) 
				{
				
					public final String getRequestUri() 
					{
						return getStagedControlActionURI();
					}
			
					// The refresh also updates lastSelectedStagedControlActionType through
					// populateWidgets, then the step container is notified and rbThermostat is
					// marked modified.
					public final void handleResponseData(IUIFwResponse aResponse) 
					{
						BAccessoryLoopOutputsConfigurationBean outputsBean = ((BAccessoryLoopBean)((BMainAccessoryLoopBean)aResponse.getBean("AccessoryLoop")).get(loopName)).getOutputs();
						populateWidgets(outputsBean);
						fireStepModified(aResponse);
						BLayoutUtil.setViewModified(rbThermostat);
					}
				
					// ChangedBean carries the new action enum chosen from rbConvensional; the rest
					// of the payload is the same widget snapshot that populateBean builds for the
					// other requests.
					public final void populateRequestData(IUIFwRequest aRequest) throws StepContainerException 
					{
						BHonEnum stagedControlAction = (BHonEnum)aRequest.getBean("ChangedBean");
						if(rbConvensional.isSelected())
							stagedControlAction.setValue(BStageControlActionEnum.StagedOutput.getEnum());
						else
							stagedControlAction.setValue(BStageControlActionEnum.ThermostatWith3CPH.getEnum());
						BMainAccessoryLoopBean mainInstanceBean = (BMainAccessoryLoopBean)mainloopBean.newCopy();
						BAccessoryLoopBean accBean = (BAccessoryLoopBean)mainInstanceBean.get(loopName);
						BAccessoryLoopOutputsConfigurationBean outputBean = accBean.getOutputs();
			  			populateBean(outputBean);
						aRequest.addBean("AccessoryloopOutputBean", outputBean);
						aRequest.addBean("AccessoryLoop", mainInstanceBean);
					}
					   	
			   }.submitRequest(BAccLoopOutputPane.this);
			}
			catch(Exception ee)
			{
				ee.printStackTrace();
			}
		}
	}
}
