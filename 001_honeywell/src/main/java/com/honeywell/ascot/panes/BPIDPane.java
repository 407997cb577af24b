/*
 * Shows and edits the cooling and heating PID parameters of a device configuration as one wizard
 * pane: a throttling range, an integral value and a derivative value for each side.
 * makeStaticReferences takes the widgets out of the layout's property map. load then sends a
 * "wizard.LoadPid" request and fills the fields from the PID bean held in the session's
 * DeviceConfigBean. unload sends the request named by getUnloadURI after writing the field values
 * into the request's PIDBean. Both requests go through anonymous UIRequestHandler subclasses built
 * from the parent BUIFWContainer's controller and session id, so makeStaticReferences must run
 * before load, unload or the populate methods.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BPIDBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.field.BFloatTextField;
import com.honeywell.field.BIntegerTextField;
import com.honeywell.field.BPaneBase;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.StepContainerException;

import java.util.Map;

import javax.baja.log.Log;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.util.Lexicon;

/**
 * BPIDPane
 * 
 */

public class BPIDPane extends BPaneBase {

    //-------------------------------------------------------------------------
    // BUILT-IN ENGINE METHODS
    //-------------------------------------------------------------------------

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //---------------------------------------------------------------
    // Type
    //---------------------------------------------------------------

    /**
    * Method to get the runtime type of this object.
    */

    public Type getType() { return TYPE; }

    /**
     * Assigned once in the static block below from the resolved class; getType returns it for
     * every instance.
     */
    public static final Type TYPE;

    /**
    * Method to load this class.
    */

    static Class loadClass(String s, boolean isArray)
    {
        try
        {
            Class c = Class.forName(s);
            // With isArray false the element type of the array class is returned, which is the pane
            // class; with isArray true the array class itself comes back.
            if (isArray)
                return c;
            else
                return c.getComponentType();
        }
        catch(ClassNotFoundException e)
        {
            // A missing class becomes NoClassDefFoundError, an Error rather than a checked
            // exception, so a bad name aborts the class's static initialisation instead of
            // yielding null.
            String msg = e.getMessage();
            throw new NoClassDefFoundError(msg);
        }
    }

    /**
     * Holds the resolved class after the first lookup; it is null when the static block first
     * runs, so the lookup happens there.
     */
    static Class cachedClass;
    static
    {
        Class loadClass;
        // The string is the JVM descriptor of a BPIDPane array, so with isArray false the
        // component type returned is BPIDPane.class itself.
        if((loadClass = cachedClass) == null)
            loadClass = cachedClass = loadClass("[Lcom.honeywell.ascot.panes.BPIDPane;", false);
        
        TYPE = Sys.loadType(loadClass);
        // The log is named after the module that owns TYPE, so it can only be created after TYPE
        // is loaded; the final LOG may be assigned here although its declaration comes later in
        // the file.
        LOG = Log.getLog(TYPE.getModule().getModuleName());
    }

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    
    public static final Log LOG;
    
    //-------------------------------------------------------------------------
    // Fields
    //-------------------------------------------------------------------------


    private Lexicon lx;
    
    private BLabel lblCoolingThrottlingValue;
    private BLabel lblCoolingIntegralValue;
    private BLabel lblCoolingDerivativeValue;
    private BLabel lblHeatingThrottlingValue;
    private BLabel lblHeatingintegralValue;
    private BLabel lblHeatingDerivativeValue;
    /**
     * Throttling ranges are float fields and integral and derivative values are integer fields,
     * matching the float and integer helper calls in populateBean and populateWidgets.
     */
    private BFloatTextField txtCoolingThrottlingRange;
    private BIntegerTextField txtCoolingIntegralRange;
    private BIntegerTextField txtCoolingDerivativeRange;
    private BFloatTextField txtHeatingThrottlingRange;
    private BIntegerTextField txtHeatingIntegralRange;
    private BIntegerTextField txtHeatingDerivativeRange;
    /**
     * Unit labels are filled next to each value by populateWidgets.
     */
    private BLabel lblCoolingThrottlingUnit;
    private BLabel lblCoolingIntegralUnit;
    private BLabel lblCoolingDerivativeUnit;
    private BLabel lblHeatingThrottlingUnit;
    private BLabel lblHeatingintegralUnit;
    private BLabel lblHeatingDerivativeUnit;
    private BLabel lblCoolingThrottlingRange;
    private BLabel lblCoolingIntegralRange;
    private BLabel lblCoolingDerivativeRange;
    private BLabel lblHeatingThrottlingRange;
    private BLabel lblHeatingintegralRange;
    private BLabel lblHeatingDerivativeRange;

    //-------------------------------------------------------------------------
    // Constructor
    //-------------------------------------------------------------------------

    public BPIDPane()
    {
        // The lexicon is set at construction, so it is ready before load or unload passes it into
        // a UIRequestHandler.
        initLexicon();
    }

	private final void initLexicon() {
        // A static lexicon of BUIFWContainer, shared with the request handlers this pane builds.
        lx = BUIFWContainer.LX;
	}
	
    //-------------------------------------------------------------------------
    // Implementation
    //-------------------------------------------------------------------------

    public void load() throws StepContainerException {
    	// The base load runs first; the parent is then cast to BUIFWContainer, which throws
    	// ClassCastException if the pane sits in any other container type.
    	super.load();
        BUIFWContainer container = (BUIFWContainer)getParentContainer();
    	UIRequestHandler loadRequestHandler = 
            new UIRequestHandler(0, 
                                 container.getUiFwController(), 
                                 container.getUiFwSessionId(),
                                 lx ) {
        
                public final String getRequestUri() {
                    return "wizard.LoadPid";
                }

                // The load request is sent without any added data.
                public final void populateRequestData(IUIFwRequest request) {
                    
                }

                public final void handleResponseData(IUIFwResponse uiFwResponse) {
                    // The device configuration bean is read from the response's session and cast
                    // to IDeviceBean; its PID bean is then copied into the six fields and their
                    // unit labels.
                    IDeviceBean deviceConfigBean = (IDeviceBean)uiFwResponse.getSession().getBean("DeviceConfigBean");
                    BPIDBean pidBean = deviceConfigBean.getPIDBean();
                    populateWidgets(pidBean);
                }

            };
            // The handler is submitted with this pane, and only then does focus move to the
            // cooling throttling field; that field must already have been set by
            // makeStaticReferences, or this line throws NullPointerException.
            loadRequestHandler.submitRequest(this);
            //setting focus to txtCoolingThrottlingRange
            txtCoolingThrottlingRange.requestFocus();
    }
    
    /**
     * @see com.honeywell.field.BPaneBase#makeStaticReferences(java.util.Map)
     */
    public void makeStaticReferences(Map private_properties) {
        // The base class wiring runs first. The two group headings then get the heading font, and
        // a missing "lbl_Cool" or "lbl_Heat" entry throws NullPointerException here.
        super.makeStaticReferences(private_properties);
        
        //set label style
        ((BLabel)private_properties.get("lbl_Cool")).setFont(UIUtilityClass.FONTGROUPHEADING);
        ((BLabel)private_properties.get("lbl_Heat")).setFont(UIUtilityClass.FONTGROUPHEADING);

                
        // Each widget is looked up by its layout key and cast. A key mapped to a widget of another
        // class throws ClassCastException, while a missing key leaves the field null until it is
        // first used.
        this.lblCoolingThrottlingValue = (BLabel)private_properties.get("lbl_cooling_throttling_range");
        this.lblCoolingIntegralValue = (BLabel)private_properties.get("lbl_cooling_integral_time");
        this.lblCoolingDerivativeValue = (BLabel)private_properties.get("lbl_cooling_derivative_time");
        this.lblHeatingThrottlingValue = (BLabel)private_properties.get("lbl_heating_throttling_range");
        this.lblHeatingintegralValue = (BLabel)private_properties.get("lbl_heating_integral_time");
        this.lblHeatingDerivativeValue = (BLabel)private_properties.get("lbl_heating_derivative_time");
        this.txtCoolingThrottlingRange = (BFloatTextField)private_properties.get("txt_cooling_throttling_range");
        this.txtCoolingIntegralRange = (BIntegerTextField)private_properties.get("txt_cooling_integral_time");
        this.txtCoolingDerivativeRange = (BIntegerTextField)private_properties.get("txt_cooling_derivative_time");
        this.txtHeatingThrottlingRange = (BFloatTextField)private_properties.get("txt_heating_throttling_range");
        this.txtHeatingIntegralRange = (BIntegerTextField)private_properties.get("txt_heating_integral_time");
        this.txtHeatingDerivativeRange = (BIntegerTextField)private_properties.get("txt_heating_derivative_time");

        // Unit labels use the value's key plus "_unit" and range labels use it plus "_rg", so
        // renaming a widget in the layout means changing every form of its key here.
        this.lblCoolingThrottlingUnit = (BLabel)private_properties.get("lbl_cooling_throttling_range_unit");
        this.lblCoolingIntegralUnit = (BLabel)private_properties.get("lbl_cooling_integral_time_unit");
        this.lblCoolingDerivativeUnit = (BLabel)private_properties.get("lbl_cooling_derivative_time_unit");
        this.lblHeatingThrottlingUnit = (BLabel)private_properties.get("lbl_heating_throttling_range_unit");
        this.lblHeatingintegralUnit = (BLabel)private_properties.get("lbl_heating_integral_time_unit");
        this.lblHeatingDerivativeUnit = (BLabel)private_properties.get("lbl_heating_derivative_time_unit");
        this.lblCoolingThrottlingRange = (BLabel)private_properties.get("lbl_cooling_throttling_range_rg");
        this.lblCoolingIntegralRange = (BLabel)private_properties.get("lbl_cooling_integral_time_rg");
        this.lblCoolingDerivativeRange = (BLabel)private_properties.get("lbl_cooling_derivative_time_rg");
        this.lblHeatingThrottlingRange = (BLabel)private_properties.get("lbl_heating_throttling_range_rg");
        this.lblHeatingintegralRange = (BLabel)private_properties.get("lbl_heating_integral_time_rg");
        this.lblHeatingDerivativeRange = (BLabel)private_properties.get("lbl_heating_derivative_time_rg");

        
        
    }
    
    /**
     * Defers entirely to the base class; no PID-specific checks are added.
     */
    public void startValidations() {
        super.startValidations();
    }
    
    public void reset() throws Exception {
    	super.reset();
    }
    
    public void unload() throws StepContainerException {
        // The base unload runs before the unload request is built, the reverse of load, where the
        // request follows super.load.
        super.unload();
        BUIFWContainer container = (BUIFWContainer)getParentContainer();
    	UIRequestHandler unloadRequestHandler = 
            new UIRequestHandler(1, 
                                 container.getUiFwController(), 
                                 container.getUiFwSessionId(),
                                 lx ) {
        
                public final String getRequestUri() {
                    // The URI comes from getUnloadURI, so a subclass overriding that method
                    // changes where the unload request goes.
                    return getUnloadURI();
                }

                public final void populateRequestData(IUIFwRequest request) {
                    // The request must already hold a BPIDBean under "PIDBean"; the current field
                    // values are placed into it before the request goes out.
                    BPIDBean pidBean = (BPIDBean)request.getBean("PIDBean");
                    populateBean(pidBean);
                }

                // Nothing is read back from the unload response.
                public final void handleResponseData(IUIFwResponse uiFwResponse) {}

            };
            unloadRequestHandler.submitRequest(this);
       
    }
    
    /**
     * Left empty: values leave this pane only through the unload request.
     */
    public void save() throws Exception {
    }
    

    
    /**
     * Populate the Bean with UI values.
     * 
     */
    void populateBean(BPIDBean bean) {
        // Pairs each of the six bean properties with its text field through UIUtilityClass. Float
        // copies handle the two throttling ranges, and integer copies handle the integral and
        // derivative actions. The pairs are in the same order as populateWidgets, so a new PID
        // parameter needs a line in both methods.
        UIUtilityClass.copyFloatBeanProperties(bean.getCoolingThrottlingRange(), txtCoolingThrottlingRange);
        UIUtilityClass.copyIntegerBeanProperties(bean.getCoolingIntegralAction(), txtCoolingIntegralRange);
        UIUtilityClass.copyIntegerBeanProperties(bean.getCoolingDerivativeAction(), txtCoolingDerivativeRange);
        UIUtilityClass.copyFloatBeanProperties(bean.getHeatingThrottlingRange(), txtHeatingThrottlingRange);
        UIUtilityClass.copyIntegerBeanProperties(bean.getHeatingIntegralAction(), txtHeatingIntegralRange);
        UIUtilityClass.copyIntegerBeanProperties(bean.getHeatingDerivativeAction(), txtHeatingDerivativeRange);
    }
    
    
    
    /**
     * Set Widget values with the Bean values.
     * 
     */
    void populateWidgets(BPIDBean bean) {
        // Each parameter's bean value is written into its field and its unit label through the
        // float or integer helper. For example, the cooling throttling range goes through
        // setFloatText into txtCoolingThrottlingRange and lblCoolingThrottlingUnit.
        UIUtilityClass.setFloatText(bean.getCoolingThrottlingRange(), txtCoolingThrottlingRange, lblCoolingThrottlingUnit);
        UIUtilityClass.setIntText(bean.getCoolingIntegralAction(), txtCoolingIntegralRange, lblCoolingIntegralUnit);
        UIUtilityClass.setIntText(bean.getCoolingDerivativeAction(), txtCoolingDerivativeRange, lblCoolingDerivativeUnit);
        UIUtilityClass.setFloatText(bean.getHeatingThrottlingRange(), txtHeatingThrottlingRange, lblHeatingThrottlingUnit);
        UIUtilityClass.setIntText(bean.getHeatingIntegralAction(), txtHeatingIntegralRange, lblHeatingintegralUnit);
        UIUtilityClass.setIntText(bean.getHeatingDerivativeAction(), txtHeatingDerivativeRange, lblHeatingDerivativeUnit);
    }
    public String getUnloadURI () {
        // A public, non-final method, so the unload handler's URI can be changed by overriding it.
        return "wizard.UnloadPid";
    }

}
