/*
 * Provides a workbench view for one device component with two main tabs: a table of monitoring
 * points showing read values, write widgets and units, and an editor for day schedules and
 * holidays. doLoadValue captures the device, its managers and its state component, then starts an
 * AsyncLoader. The loader's doLoadUIAsync callback checks that monitoring is allowed, builds the
 * widget tree, fills the table, schedule and holidays, and starts UpdateThread. Table rows are
 * tracked by arrays indexed like params and by maps keyed on parameter name, which the polling
 * thread uses to refresh the labels. Each write button marks the device as in use in the
 * Monitoring operation, writes, then restores Configuration and clears the in-use flag in a
 * finally block.
 */
package com.honeywell.ascot.views.onlineOperations.monitoring;

import com.honeywell.ascot.async.loader.AsyncLoader;
import com.honeywell.ascot.async.loader.IAsyncLoadableUI;
import com.honeywell.ascot.beans.BOnlineOpCheckBean;
import com.honeywell.ascot.beans.onlineOperations.monitoring.MonitoringParamDetails;
import com.honeywell.ascot.beans.schedule.BChangedHolidayMonthBean;
import com.honeywell.ascot.beans.schedule.BDefaultHoliday;
import com.honeywell.ascot.beans.schedule.BHoliday;
import com.honeywell.ascot.beans.schedule.BHolidayArray;
import com.honeywell.ascot.beans.schedule.BHolidaysBean;
import com.honeywell.ascot.beans.schedule.BSaveScheduleDayBean;
import com.honeywell.ascot.beans.schedule.BScheduleBean;
import com.honeywell.ascot.beans.schedule.BScheduleDayBean;
import com.honeywell.ascot.beans.schedule.BScheduleHolidayBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.enums.BDeviceOperationEnum;
import com.honeywell.ascot.factory.FactoryManager;
import com.honeywell.ascot.factory.IDeviceNetworkInterfaceFactory;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.handler.ScheduleEventHandler;
import com.honeywell.ascot.monitoring.IMonitoringInfo;
import com.honeywell.ascot.onlineOperations.monitoring.IMonitoringHandler;
import com.honeywell.ascot.onlineOperations.monitoring.MonitoringManager;
import com.honeywell.ascot.panes.schedule.BHolidayFE;
import com.honeywell.ascot.panes.schedule.ScheduleDay;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.util.ui.SubscriberInterface;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.beans.IScheduleDay;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BFloatTextField;
import com.honeywell.field.BScheduleFE;
import com.honeywell.layout.container.StepContainerException;
import com.honeywell.layout.util.BAXDialog;
import com.honeywell.layout.util.BErrorDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BFont;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.log.Log;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BTime;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BLabel;
import javax.baja.ui.BMenu;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BSeparator;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BOrientation;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.ui.pane.BTabbedPane;
import javax.baja.workbench.view.BWbComponentView;

/**
 * Monitoring Workbench View implementation.
 * It allows the user to view current values of the monitoring points and write values
 * to the writable monitoring points displayed on the view.
 */
//@ baja:type 
public class BMonitoringView extends BWbComponentView implements IAsyncLoadableUI,SubscriberInterface{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  /**
   * Type for this instance of BMonitoringView
   */
  public Type getType() { return TYPE; }
  /**
   * Registers this class with the Baja type system; getType returns it for every instance.
   */
  public static final Type TYPE =  Sys.loadType(
	com.honeywell.ascot.views.onlineOperations.monitoring.BMonitoringView.class);
  /**
   * Shared logger for the trace messages written while building and refreshing the table.
   */
  public static final Log LOG = Log.getLog("asc.monitoring");
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /**
   * Called when value is populated in this view
   */
  protected void doLoadValue(BObject value, Context cx) throws Exception
  {
	  // The base view loads the value first; the device checks later read the device back through
	  // getCurrentValue rather than from the fields set here.
	  super.doLoadValue(value, cx);
	  		// The same object is kept twice: as a BComponent for Baja actions and leasing, and as
	  		// IAscotDevice for device calls, so the value must be both or the cast throws.
	  		deviceObj = (BComponent) value;
	  		ascotDevice = (IAscotDevice) value;
	        BDeviceInfo deviceInfo = UtilityClass.constructDeviceInfoBean(deviceObj);
	        // The monitoring manager comes from ModelFactoryManager, chosen by the device info
	        // bean, and is used later both to read point values and to write them.
	        monitoringMgr = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getMonitoringManager();
			// The context is kept for the device display name in the title built by
			// createDefaultView; the device is then leased before its state is read.
			context = cx;
			((BComponent) ascotDevice).lease(0, 100);
	        // The state component answers the online, commissioned and in-use checks; the device's
	        // cleanMonitoringFolder action then runs before the handler is set up.
	        deviceState = UtilityClass.getAscotDeviceState((BComponent)value);
	        ((BComponent)ascotDevice).invoke(((BComponent)ascotDevice).getAction("cleanMonitoringFolder"), null); 		

			// The handler comes from a second factory, FactoryManager; if this fails, an error
			// dialog is shown but loading goes on, and doLoadUIAsync looks the handler up again.
			try{         
		        deviceFactory = FactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean((BComponent)ascotDevice));
		        monitoringHandler = deviceFactory.getMonitoringHandler((IAscotDevice)deviceObj);
		        // Leases the components the handler asks for, with depth 1, so their values are
		        // available before the table is read.
		        BComponent.lease(monitoringHandler.getComponentsToRegister(ascotDevice), 1);      
			}catch(Exception e){
				showError(getTextFromLexicon("Error while retrieving configured name"));
				e.printStackTrace();
			}
		    // Subscribes to the state component with depth 1 before the asynchronous load begins.
		    registerForComponentEvents(deviceState, 1);
	        // Hands off to the loader, which calls back into doLoadUIAsync with itself so that
	        // progress and aborts can be tracked there.
	        AsyncLoader.load(this);	        
  
  }

	/**
	 * Reads the points from the device, replaces params and the writable index list, lets the
	 * handler adjust the details, refreshes the mode label and appends the rows; both the load and
	 * the Reset button run it.
	 */
	private final void fetchParamsAndLoadTable() throws Exception{		
		List parameterList=null;
		
		try{
		    	// On failure an error dialog is shown and the method returns, so params and the
		    	// table keep their previous contents.
		    	parameterList= monitoringMgr.updateMonitoringParams(ascotDevice);
		}catch(Exception e){
			e.printStackTrace();
			LOG.trace("Exception thrown in fetchParamsAndLoadTable when getMonitoringPoints is called");
			showError(getTextFromLexicon("SystemError"));
			return;
		}
		
		// A null list ends the method quietly with params unchanged.
		if (parameterList == null) return;
		
		params = (MonitoringParamDetails[]) parameterList.toArray(new MonitoringParamDetails[parameterList.size()]);
		// A fresh index list is needed before loadTable, because identifyWritableParams only
		// appends to it.
		modifiedParamsIndeces = new ArrayList();
		
		 try{
			// The handler updates the details in place; if it or the mode refresh throws, a dialog
			// is shown and the table is still built from the details as they stand.
			monitoringHandler.updateMonitoringParamDetails(params);
			updateModeDependentTasks();			
		 }catch(Exception e){
			showError(getTextFromLexicon("Error while retrieving points"));	
			e.printStackTrace();
		 }
		
		loadTable(params);
	}

	/**
	 * Adds one row of four cells to gpTablePane for each parameter that is both configured and
	 * displayed: name, read text, write widget and unit. The read label and unit cell of each row
	 * are also stored in widgetMap and unitMap under the parameter name, so UpdateThread can
	 * refresh them. Skipped parameters leave null entries in the arrays.
	 */
	private final  void loadTable(MonitoringParamDetails parameters[]) throws Exception {

		BLabel lblrecWriteVal = null;
		BLabel lblReadVal=null;		

	    // The arrays are sized to the full parameter count, so index i matches params[i] and the
	    // entries of modifiedParamsIndeces.
	    lblName = new BLabel[parameters.length];
		widgetWriteVal = new BWidget[parameters.length];
		widgetReadVal = new BWidget[parameters.length];
		widgetUnit = new BWidget[parameters.length];
		
		BWidget configCombobox= new BWidget();
		// These labels, not the dropdowns or fields kept in widgetReadVal, are what the read
		// column shows; UpdateThread rewrites their text.
		BLabel[] lblWriteValText = new BLabel[parameters.length];
		
	    String paramUnitText;	
		// The monitoring info decides whether a numeric value is shown as an integer and is passed
		// to the handler when write widgets are filled.
		IMonitoringInfo monitoringInfo=ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean((BComponent)ascotDevice)).getMonitoringInfo();
		for (int i = 0; i < parameters.length; i++) {
			String writeParamName = "";			
			String parameterConfiguredName=parameters[i].getConfiguredName();
			// With no configured name, the parameter name is used as a lexicon key for the label
			// text.
			if(parameterConfiguredName==null){
				parameterConfiguredName=getTextFromLexicon(parameters[i].getParamName());
			}
			lblName[i] = new BLabel(new StringBuffer(" ").append(parameterConfiguredName).toString());
			LOG.trace(new StringBuffer().append("Parameter Name: ").append(parameterConfiguredName).toString());
            boolean isConfigured=parameters[i].isConfigured();
            boolean isDisplayed= parameters[i].isDisplayed();
            LOG.trace(new StringBuffer().append("isConfigured: ").append(isConfigured).append(" isDisplayed: ").append(isDisplayed).toString());
            // A non-empty write parameter name sends writes through another parameter: the write
            // cell is built from the writable parameter whose name matches case-insensitively.
            if(parameters[i].getWriteParamName()!=null&&!parameters[i].getWriteParamName().equalsIgnoreCase(""))
				writeParamName = parameters[i].getWriteParamName();
			LOG.trace(new StringBuffer().append("writeParamName: ").append(writeParamName).toString());
            
            if (isConfigured && isDisplayed) { // Only if the parameter is displayed and is configured
					if (!isConfigured) {
						lblName[i].setForeground(BBrush
								.makeSolid(BColor.red));
						lblReadVal = new BLabel(getLexicon().getText("not_applicable"));
						lblReadVal.setHalign(BHalign.center);
						widgetReadVal[i] = lblReadVal; 
						lblWriteValText[i]=lblReadVal;
						lblrecWriteVal = new BLabel(getLexicon().getText("not_applicable"));
						widgetWriteVal[i] = lblrecWriteVal;
						widgetUnit[i] = new BLabel(getLexicon().getText("not_applicable"));			
					} else {
						// Enum parameters get dropdown-based cells; all others get numeric text
						// cells.
						boolean ifEnumType = parameters[i].isEnum();
						boolean isWritable = parameters[i].isWritable();
						LOG.trace(new StringBuffer().append("isEnum: ").append(ifEnumType).append(" isWriteable: ").append(isWritable).toString());
						BEnumDropDown readValDD;
						if (ifEnumType == true) {
							readValDD = new BEnumDropDown();
							LOG.trace(new StringBuffer().append("parameters[i].getReadEnumVal().getEnum(): ").append(parameters[i].getReadEnumVal().getEnum()).toString());
							readValDD.setEnum(parameters[i].getReadEnumVal().getEnum(), getLexicon());
							widgetReadVal[i] = readValDD;
							// An index of -1 means the dropdown has no selected value, so the read
							// text shows "Loading" instead of a lexicon tag.
							if(-1==readValDD.getSelectedIndex()){
								lblWriteValText[i]=new BLabel("Loading");
							}else{
								LOG.trace(new StringBuffer().append("readValDD.getSelectedEnum().getTag()): ").append(readValDD.getSelectedEnum().getTag()).toString());
								lblWriteValText[i] = new BLabel(getTextFromLexicon(readValDD.getSelectedEnum().getTag()));
							}			
							BEnumDropDown writeValDD = new BEnumDropDown();
							if (isWritable == true) {
								// Every parameter is scanned, so if several writable parameters
								// match the name, the last one decides the write cell; for
								// example, matches at 3 and 7 leave the widget built from 7.
								if(!writeParamName.equalsIgnoreCase("")){
									for(int j=0; j < parameters.length; j++){
										if(parameters[j].getParamName().equalsIgnoreCase(writeParamName) && 
												parameters[j].isWritable()){
											if(parameters[j].isEnum()==true){
												writeValDD = new BEnumDropDown();
												writeValDD.setEnum(parameters[j].getReadEnumVal().getEnum(), getLexicon());
												monitoringHandler.updateWritableValues(parameters[j], writeValDD, getLexicon(), monitoringInfo);
												widgetWriteVal[i] = writeValDD;
											}else{
												BFloatTextField floatTextField = new BFloatTextField();
												// The field starts with this row's read value, while
												// limits and precision come from the matched write
												// parameter j.
												floatTextField.setText(Double.toString(parameters[i].getReadFloatVal().getValue()));
												floatTextField.setLimitCheck(parameters[j].getMin(), parameters[j].getMax(), lblName[i].getText());
												floatTextField.setPrecisionCheck(parameters[j].getPrecision());	
												floatTextField.setAllowNaN(true);
												widgetWriteVal[i] = floatTextField;
											}
										}			
									}	
								}else{
									// Without a separate write parameter, the dropdown uses this
									// parameter's enum and the handler fills its writable values.
									writeValDD.setEnum(parameters[i].getReadEnumVal().getEnum(), getLexicon());
									monitoringHandler.updateWritableValues(parameters[i], writeValDD, getLexicon(), monitoringInfo);
								}
								// When no writable match was found, the cell falls back to
								// writeValDD, which has no enum set if a write parameter name was
								// given.
								if(widgetWriteVal[i] == null) widgetWriteVal[i] = writeValDD;
							} else {
								lblrecWriteVal = new BLabel(getLexicon().getText("not_applicable"));
								widgetWriteVal[i] = lblrecWriteVal;
							}
							// Enum rows have no unit, so the unit cell shows the not-applicable
							// text.
							widgetUnit[i] = new BLabel(getLexicon().getText("not_applicable"));
						} else {
							String unitText="";
							BFloatTextField numericField = new BFloatTextField();
							// Double.toString of NaN is "NaN", which this case-insensitive compare
							// matches, so an unreadable value shows the invalid text.
							if (Double.toString(parameters[i].getReadFloatVal().getValue()).equalsIgnoreCase("Nan")) {
								numericField.setText(getTextFromLexicon("monitoring_invalid"));
							}else{
								// Integer display cuts the string form at its decimal point, which
								// truncates rather than rounds; for example, "21.7" is shown as
								// "21".
								if(isParameterInteger(parameters[i], monitoringInfo)){
									BDouble doubleValue = BDouble.make(parameters[i].getReadFloatVal().getValue());
									String stringVal = doubleValue.toString();
									int index = stringVal.indexOf(".");
									String valueWithoutDecimal = stringVal.substring(0,index);
									numericField.setText(valueWithoutDecimal);
								}else{
									numericField.setText(Double.toString(parameters[i].getReadFloatVal().getValue()));
								}								
							}		
							paramUnitText=parameters[i].getUnitSymbol();
							widgetReadVal[i] = numericField;
							// The read column label copies the field text at build time; later
							// updates go through widgetMap.
							lblWriteValText[i] = new BLabel(numericField.getText());
							// The text "null", compared case-insensitively, marks a parameter with
							// no unit symbol.
							if (!parameters[i].getUnitSymbol().equalsIgnoreCase("null")) {
								widgetUnit[i] = new BLabel(paramUnitText);
							}else{
								widgetUnit[i] = new BLabel(getLexicon().getText("not_applicable"));
							}			
							// The same name lookup as for enum rows; here an enum target only gets
							// its enum set, without the handler filling writable values.
							if(!writeParamName.equalsIgnoreCase("")){
								for(int j=0;j<parameters.length;j++){
									if(parameters[j].getParamName().equalsIgnoreCase(writeParamName) && 
											parameters[j].isWritable()){
												if(parameters[j].isEnum()==true){
													BEnumDropDown writeEnum = new BEnumDropDown();
													writeEnum.setEnum(parameters[j].getReadEnumVal().getEnum(), getLexicon());
													widgetWriteVal[i] = writeEnum;
												}else{
													BFloatTextField floatTextField = new BFloatTextField();
													floatTextField.setAllowNaN(true);
													floatTextField.setText(Double.toString(parameters[i].getReadFloatVal().getValue()));
													floatTextField.setLimitCheck(parameters[j].getMin(), parameters[j].getMax(), lblName[i].getText());
													floatTextField.setPrecisionCheck(parameters[j].getPrecision());					
													widgetWriteVal[i] = floatTextField;
												}
									}			
								}										
							} else{
								// Without a write parameter, a writable numeric row gets a field
								// filled by the handler and bounded by its own min, max and
								// precision, and NaN is allowed; a read-only row gets the
								// not-applicable text.
								BFloatTextField writeNumericField = new BFloatTextField();
								if (isWritable == true) {	
									monitoringHandler.updateWritableValues(parameters[i],writeNumericField,getLexicon(), monitoringInfo);
									writeNumericField.setLimitCheck(parameters[i].getMin(), parameters[i].getMax(), lblName[i].getText());
									writeNumericField.setPrecisionCheck(parameters[i].getPrecision());	
									writeNumericField.setAllowNaN(true);
								
									widgetWriteVal[i] = writeNumericField;
								} else {
									lblrecWriteVal = new BLabel(getLexicon().getText("not_applicable"));
									widgetWriteVal[i] = lblrecWriteVal;
								}
							}
						}
						// The read widget is disabled so it cannot be edited; the table itself
						// shows the text label.
						widgetReadVal[i].setEnabled(false);
			        }
					// The four-slot widget array is reused for every row, so it only holds the
					// cells of the row being added.
					widget[0] = lblName[i];
					widget[1] = widgetReadVal[i];
					widget[2] = widgetWriteVal[i];
					widget[3] = widgetUnit[i];
					// lblReadVal now holds the label that goes into the read column and into
					// widgetMap.
					lblReadVal = lblWriteValText[i];
					
					//#ffb4b3b3  -- box colr for parameter and writable 
					//name -  width - 230, height - 21
					gpTablePane.add(null,makeWidgetContainer(widget[0], 230, 21, "#ffb4b3b3", lblName[i].getForeground().getPaint().toString(), BHalign.make(0), 2, false, false, FONT_SIZE_NORMAL));
					
					//#ffeeece1  -- box colr for read val and unit
					//read val - width - 190, height - 21
					gpTablePane.add(null,makeWidgetContainer(lblReadVal, 190, 21, "#ffeeece1", "#00000000", BHalign.make(0), 2, false, false, FONT_SIZE_NORMAL));
					
					//write val - width - 190, height - 21
					gpTablePane.add(null,makeWidgetContainer(widget[2], 190, 21, "#ffb4b3b3", "#00000000", BHalign.make(0), 2, false, false, FONT_SIZE_NORMAL));
					
					//Units - width - 90, height - 21
					gpTablePane.add(null,makeWidgetContainer(widget[3], 90, 21, "#ffeeece1", "#00000000", BHalign.make(0), 2, false, false, FONT_SIZE_NORMAL));
					
					// Keys are parameter names, so a repeated name replaces the earlier row's
					// entry and only the last row is refreshed by UpdateThread.
					widgetMap.put(parameters[i].getParamName(), lblReadVal);
					unitMap.put(parameters[i].getParamName(), widget[3]);
					// Records the native unit symbol per parameter name next to the displayed
					// unit.
					nativeUnitMap.put(parameters[i].getParamName(), parameters[i].getNativeUnitSymbol());
            }
        }
		// Runs after the rows exist, so the write button's index list matches the parameters that
		// got rows.
		identifyWritableParams();		
	}
	
	private final boolean isParameterInteger(MonitoringParamDetails aParam, IMonitoringInfo iMonitoringInfo){
		// Delegates the integer-display decision to the model-specific monitoring info.
		return iMonitoringInfo.isParameterInteger(aParam);
	}
	
	/**
	 * Checks if device is online, commissioned, not in use and other requirements and returns the string
	 * @return String error value
	 */
	private final String isMonitoringAllowed()
	{
		// The state is re-read each time, and one checkForOnlineOperations call asks for the
		// online, in-use and commissioned checks together.
		deviceState = UtilityClass.getAscotDeviceState(deviceObj);	

		BOnlineOpCheckBean onlineOpCheckBean = new BOnlineOpCheckBean();
		onlineOpCheckBean.setCheckOnline(true);
		onlineOpCheckBean.setCheckInUse(true);
		onlineOpCheckBean.setCheckCommisioned(true);
		BInteger deviceStatus = (BInteger)deviceState.invoke(deviceState.getAction("checkForOnlineOperations"), onlineOpCheckBean); 
		// Any non-null result counts as refusal: 0 selects the online message, 2 the in-use
		// message and 1 the not-in-sync message; a dialog is shown and the text returned, while
		// null means monitoring may go ahead.
		if(deviceStatus!=null){
			String lexicon = null;
			if(deviceStatus.getInt()==0){
				lexicon = "monitoring_device_online_error";
			}else if(deviceStatus.getInt()==2){
				lexicon = "monitoring_device_inUse_error";
			}else if(deviceStatus.getInt()==1){
				lexicon = "monitoring.device.not.in.sync.error";
			}
			showError(lexicon);
			return getTextFromLexicon(lexicon);
		}
		return null;

	}

	private final boolean isDeviceOnline() {			
		// Reads the device from the current view value, refreshes deviceState and returns the
		// BBoolean answer of the isDeviceOnline action; UpdateThread calls it every pass.
		deviceObj = (BComponent) getCurrentValue();
		deviceState = UtilityClass.getAscotDeviceState(deviceObj);	    	
	    BBoolean deviceStatus = (BBoolean) deviceState.invoke(deviceState.getAction("isDeviceOnline"), null);
	    if (!deviceStatus.getBoolean()){
	    	return false;
	    }else{	    	
	    	return true;
	    }
	}
	
	private final boolean  isDeviceCommissioned() {
		deviceObj = (BComponent) getCurrentValue();
		deviceState= UtilityClass.getAscotDeviceState(deviceObj);	
		// With no state component, the device counts as not commissioned.
		if(deviceState==null) return false;
	    BBoolean deviceStatus = (BBoolean) deviceState.invoke(deviceState.getAction("isDeviceCommissioned"), null);
	    if(!deviceStatus.getBoolean()){
	    	return false;
	    }else{	    	
	    	return true;
		}
	}
	private final boolean isWizardSaveInProgress(){
		deviceState = UtilityClass.getAscotDeviceState(deviceObj);
		// True only while the device's current operation is WizardSaveInProgress; UpdateThread
		// uses it to replace the view with a message.
		if (((BDeviceState) deviceState).getOperation().equals(BDeviceOperationEnum.WizardSaveInProgress))
			return true;
		else 
			return false;
	}

	private final void showError(String string) {
		// The argument is looked up in the lexicon before the error dialog opens, so callers pass
		// lexicon keys.
		BAXDialog.error(this, getTextFromLexicon(string));
	}

	/**
	 * Retrieves the appropriate value from the lexicon for the given key
	 */
	private final String getTextFromLexicon(String string) {
		// Looks up the key in this view's lexicon.
		return getLexicon().getText(string);
	}
	
	/**
	 * Component events cause no action here; values are refreshed by polling in UpdateThread.
	 */
	public void handleComponentEvent(final BComponentEvent event) {
	}

	/**
	 * Called when the view is initialized.Here,the widgets in the view are 
	 * initialized and the subscribers for each of them are added.
	 * 
	 *
	 */
	protected void createDefaultView() throws Exception {		
		
		// Builds the whole widget tree; it needs ascotDevice and context from doLoadValue. The
		// result is wrapped in scrollPane, and doLoadUIAsync sets it as content only after the
		// data is loaded.
		gpTablePane = new BGridPane(EVENT_COUNT);
		BGridPane gpHolidayTabbedPane = null;
		BTabbedPane tabbedPane=new BTabbedPane();
		mainTabbedPane =new BTabbedPane();
				
		// The schedule editor holds EVENT_COUNT events per day.
		scheduleFE = new BScheduleFE(EVENT_COUNT);
		BGridPane gpAnalog = new BGridPane(); //Set the size of panel
		gpAnalog.setSize(SCHED_HOL_PANE_WIDTH,SCHED_HOL_PANE_HEIGHT);
		BGridPane pane = new BGridPane(0);
		// Thin spacer rows above and below the schedule editor.
		pane.add(null,makeWidgetContainer(new BNullWidget(), 500, 1, "#00A000E0", "#00000000", BHalign.make(0), 5, false, false, FONT_SIZE_NORMAL));
		pane.setHalign(BHalign.left);
		pane.add("tempCa", scheduleFE);
		pane.add(null,makeWidgetContainer(new BNullWidget(), 500, 1, "#00A000E0", "#00000000", BHalign.make(0), 5, false, false, FONT_SIZE_NORMAL));
		// The schedule and holiday tabs are built here and placed in their own main tab below.
		tabbedPane.addPane("Schedule",pane);

		//Create the instance of Holiday Front End class - which contains the drop down, buttons to add etc
		gpHolidayTabbedPane = new BGridPane();
	    // The holiday editor gets this view as its owner.
	    holidayFE = new BHolidayFE(this);
	    //Add the holiday front end to the grid pane 
	    gpHolidayTabbedPane.add("tempHa", holidayFE);
	    
	    tabbedPane.addPane("Holiday",gpHolidayTabbedPane);

		//name -  width - 230, height - 21
		gpTablePane.add(null, makeWidgetContainer(new BLabel(getTextFromLexicon("name")), 230, 21, "#006699", "#ffffffff",BHalign.make(1), 2, false, false,FONT_SIZE_NORMAL));
		
		//read val - width - 190, height - 21
		gpTablePane.add(null,makeWidgetContainer(new BLabel(getTextFromLexicon("read_value")), 190, 21, "#006699","#ffffffff", BHalign.make(1), 2, false, false,FONT_SIZE_NORMAL));
		
		//write val - width - 190, height - 21
		gpTablePane.add(null,makeWidgetContainer(new BLabel(getTextFromLexicon("write_value")), 190, 21, "#006699","#ffffffff", BHalign.make(1), 2, false, false,FONT_SIZE_NORMAL));

		//Units - width - 90, height - 21
		gpTablePane.add(null,makeWidgetContainer(new BLabel(getTextFromLexicon("Monitoring_Point_Unit")), 90, 21, "#006699","#ffffffff", BHalign.make(1), 2, false, false,FONT_SIZE_NORMAL));
		outerPane = new BGridPane(0);
		// The view title is filled with the device display name, using the context stored by
		// doLoadValue.
		CharSequence args[] = {  ((BComplex)ascotDevice).getDisplayName(context) };
		String textValue = getLexicon().getText("monitoring_title",args);

		BLabel title = new BLabel(textValue);
		monitoringPane = new BGridPane(0);		
		monitoringPane.add("widgetTable", gpTablePane);		
		scrollPane = new BScrollPane();    
		// Write sends the table values; Reset re-reads the points and rebuilds the rows.
		bWriteMonitoring = new BButton(getTextFromLexicon("write_button_text"));
		bResetMonitoring = new BButton(getTextFromLexicon("reset_button_text"));   
		//name -  width - 600, height - 20
		BGridPane bButtonPanel = new BGridPane(2);
		bButtonPanel.setHalign(BHalign.left); 
		bButtonPanel.setValign(BValign.top);
		bButtonPanel.add(null,makeWidgetContainer(new BNullWidget(), 600, 20, "#00A000E0", "#00000000", BHalign.make(1), 15, false, false, FONT_SIZE_NORMAL));
		bButtonPanel.add("writeBtn", bWriteMonitoring);
        BGridPane bBottomBarGridTop = new BGridPane(3);
        bBottomBarGridTop.add(null,makeWidgetContainer(new BLabel(getTextFromLexicon("current_mode_txt")), 85, 19, "#00A000E0",  "#00000000", BHalign.make(1), 0, false, false, FONT_SIZE_NORMAL));
        lblCurrentModeStatus = new BLabel();
        // The bordered label that updateModeDependentTasks fills with the device mode text.
        bBottomBarGridTop.add(null,makeWidgetContainer(lblCurrentModeStatus, 120, 19, "#ffeeece1",  "#00000000", BHalign.make(1), 0, true, false, FONT_SIZE_NORMAL));
        bBottomBarGridTop.add(null,makeWidgetContainer(new BNullWidget(), 280, 20, "#00A000E0", "#00000000", BHalign.make(1), 15, false, false, FONT_SIZE_NORMAL));
        bBottomBarGridTop.setValign(BValign.top);
        bBottomBarGridTop.setHalign(BHalign.left);
        BGridPane bBottomBarGridBottom = new BGridPane(0);
        bBottomBarGridBottom.add(null,makeWidgetContainer(new BLabel("  "+getTextFromLexicon("monitoring_note_unconfigured")), 300, 19, "#00A000E0",  "#00000000", BHalign.make(0), 0, false, true, FONT_SIZE_NORMAL));
        bBottomBarGridBottom.add(null,makeWidgetContainer(new BLabel("  "+getTextFromLexicon("monitoring_note_write_values")), 600, 38, "#00A000E0",  "#00000000", BHalign.make(0), 0, false, false, FONT_SIZE_NORMAL));
        bBottomBarGridBottom.add(null,makeWidgetContainer(new BLabel("  "+getTextFromLexicon("monitoring_note_unconfigured1")), 300, 19, "#00A000E0",  "#00000000", BHalign.make(0), 0, false, false, FONT_SIZE_NORMAL));
        bBottomBarGridBottom.add(null,makeWidgetContainer(new BLabel("  "+getTextFromLexicon("monitoring_note_manualMode")), 600, 19, "#00A000E0",  "#00000000", BHalign.make(0), 0, false, false, FONT_SIZE_NORMAL));
        bBottomBarGridBottom.add(null,makeWidgetContainer(new BLabel("  "+getTextFromLexicon("monitoring_note_write_to_controller")), 640, 30, "#00A000E0",  "#00000000", BHalign.make(0), 0, false, false, FONT_SIZE_NORMAL));
        bBottomBarGridBottom.setValign(BValign.top);  
        
      
        monitoringPane.add("note1Grid", bButtonPanel);
    	// A separate write button for the schedule and holiday tab, handled by its own subscriber.
    	bWriteScheduleHoliday = new BButton(getTextFromLexicon("write_button_text"));

        outerPane.add(null,makeWidgetContainer(title, 715, 17, "#4764AE",  "#ffffffff", BHalign.make(0), 5, false, true, FONT_SIZE_HEADING_2));
        outerPane.add("bottomBar", bBottomBarGridTop);
        gridSchedulePane = new BGridPane(0);
        gridSchedulePane.add("scheduleTabs", tabbedPane);
        gridSchedulePane.add("writeScheduleBtn", bWriteScheduleHoliday);
        // The two main tabs; the tab-change subscriber compares the selected pane with
        // gridSchedulePane to switch event registrations.
        mainTabbedPane.addPane("Monitoring", monitoringPane);
        mainTabbedPane.addPane("Schedule", gridSchedulePane);
        outerPane.add("outerPane", mainTabbedPane);
        
        outerPane.add("note2Grid", bBottomBarGridBottom);
        outerPane.setValign(BValign.top);  
        outerPane.setHalign(BHalign.left);
		// These subscribers react to day selection and to apply requests from the schedule editor.
		new DaySelectionChangeSubscriber().subscribe(scheduleFE);		
		new ApplyEventSubscriber().subscribe(scheduleFE);   
		scrollPane.setContent(outerPane); 
		// Subscribers are attached only after all the buttons and the tabbed pane exist.
		addSubscribers();
	}

	private final void addSubscribers() {
		// Write handler: it walks every displayed, configured and writable row in
		// modifiedParamsIndeces, reads the write widget, and validates numeric fields. It collects
		// the valid values, checks the device state, then writes the list and reports any
		// validation errors afterwards.
		new WidgetSubscriber() {
			public final void actionPerformed(final BWidgetEvent event) {
				try{
					// Sized to the index count; rows that fail validation keep a null slot and are
					// not added to paramList.
					MonitoringParamDetails paramDetails[] = new MonitoringParamDetails[modifiedParamsIndeces.size()];
					BEnum writeEnumVal=null;
					String paramName="";
					String alertStr = "";
					int alertCount = 1;					
					Map alertMap = new HashMap();
					boolean isErrorEvent= false;
					boolean isNumericError= false;
					List paramList=new ArrayList();
					int count = 0;
					for(int i=0;i<modifiedParamsIndeces.size();i++){
						paramName = getTextFromLexicon(params[((Integer)modifiedParamsIndeces.get(i)).intValue()].getParamName());
						if(widgetWriteVal[((Integer)modifiedParamsIndeces.get(i)).intValue()] instanceof BEnumDropDown){
							// The selected enum is stored on the shared params entry, so the
							// parameter object itself carries the write value.
							writeEnumVal= ((BEnumDropDown)widgetWriteVal[((Integer)modifiedParamsIndeces.get(i)).intValue()]).getSelectedEnum();
							
							paramDetails[i] = params[((Integer)modifiedParamsIndeces.get(i)).intValue()];
							paramDetails[i].setWriteEnumVal(new BStatusEnum(writeEnumVal));
						}else if(widgetWriteVal[((Integer)modifiedParamsIndeces.get(i)).intValue()] instanceof BFloatTextField){
							try{
								// When the unit cell is a non-empty label, its text is passed to
								// validateRange along with the value.
								if( widgetUnit[(((Integer)modifiedParamsIndeces.get(i)).intValue())] != null && widgetUnit[(((Integer)modifiedParamsIndeces.get(i)).intValue())] instanceof BLabel){
									if(!((BLabel)(widgetUnit[(((Integer)modifiedParamsIndeces.get(i)).intValue())])).getText().equalsIgnoreCase(""))
										((BFloatTextField)widgetWriteVal[((Integer)modifiedParamsIndeces.get(i)).intValue()]).validateRange(((BLabel)(widgetUnit[(((Integer)modifiedParamsIndeces.get(i)).intValue())])).getText());
									else
										((BFloatTextField)widgetWriteVal[((Integer)modifiedParamsIndeces.get(i)).intValue()]).validateRange();
								}
								else
									((BFloatTextField)widgetWriteVal[((Integer)modifiedParamsIndeces.get(i)).intValue()]).validateRange();
							}catch (NumberFormatException e) {
								e.printStackTrace();
								isErrorEvent = true;
								isNumericError = true;
								// Numeric errors build a numbered list; for example, two bad
								// fields A and B give "\t1. A\n\t2. B\n".
								alertStr += "\t" + alertCount++ + ". " + paramName
										+ '\n';
								continue;
							} catch (StepContainerException e) {
								e.printStackTrace();
								isErrorEvent = true;
								String messageValue = e.getMessage();
								// Range errors are keyed by message in alertMap, so identical
								// messages appear once in the dialog.
								alertMap.put(messageValue, "");
								continue;
							}
							// Parsed only after validation passed, since the continue statements
							// above skip failing rows.
							double value = Double.parseDouble(((BFloatTextField)widgetWriteVal[((Integer)modifiedParamsIndeces.get(i)).intValue()]).getText());
							
							paramDetails[i] = params[((Integer)modifiedParamsIndeces.get(i)).intValue()];
							paramDetails[i].setWriteFloatVal(new BStatusNumeric(value));
						}						
						paramList.add(paramDetails[i]);
					}
				
					
					// The device must be online, commissioned and not in use; any failed check
					// returns before the state is changed.
					deviceState = UtilityClass.getAscotDeviceState(deviceObj);
					if(!isDeviceOnline(deviceState)){
						showError("monitoring_device_online_error");
						return;
					}
					if(!isDeviceCommissioned(deviceState)){
						showError(getTextFromLexicon("monitoring.device.not.in.sync.error"));
						return;
					}
					if(isDeviceInUse(deviceState)){
						showError("monitoring.device.in.use.command");
						return;
					}
					try {
						// The device is marked as in the Monitoring operation and in use before
						// the write, and the finally block always undoes both.
						deviceState.invoke(deviceState.getAction("setOperationState"), BDeviceOperationEnum.Monitoring);
						deviceState.invoke(deviceState.getAction("setDeviceInUse"), null);
						monitoringMgr.setMonitoringPoints((IAscotDevice) deviceObj, paramList);
				          		// Validation errors gathered earlier are reported only after the
				          		// write call succeeded; numeric errors are merged into one
				          		// formatted message.
				          		if(isErrorEvent){
									if(isNumericError){
										String alertStr1 =getLexicon().getText("monitoring.numeric.format",new String[]{alertStr});
										alertMap.put(alertStr1, "");
									}
									new BErrorDialog(BMonitoringView.this,alertMap).show();
								}else{
									BAXDialog.message(BMonitoringView.this, getTextFromLexicon("Monitoring.MsgCommitSuccess"));
									}
						} catch (Exception e) {
							BAXDialog.error(BMonitoringView.this, getTextFromLexicon("monitoring.error.writing"));
							e.printStackTrace();
						}finally{
							// The state component is fetched again so the reset goes to the
							// device's current state object.
							deviceState = UtilityClass.getAscotDeviceState(deviceObj);
							deviceState.invoke(deviceState.getAction("setOperationState"), BDeviceOperationEnum.Configuration);
							deviceState.invoke(deviceState.getAction("resetDeviceInUse"), null);
							// The button is enabled again whatever the outcome of the write.
							bWriteMonitoring.setEnabled(true);
						}
				}catch(Exception e){
					BAXDialog.error(BMonitoringView.this, getTextFromLexicon("monitoring.error.writing"));
					e.printStackTrace();
			}
			}  
		}.subscribe(bWriteMonitoring);
		// Schedule and holiday write: the holidays from the editor are wrapped into a holidays
		// bean, given the lexicon and stored in scheduleHolidayBean, then written with the same
		// checks and state marking as the monitoring write.
		new WidgetSubscriber() {

			public final void actionPerformed(final BWidgetEvent event) {

				try{
					BHoliday[] holidaysArray= holidayFE.getConfiguredHolidays();
					BHolidayArray holidays = new BHolidayArray();
					holidays.setHolidays(holidaysArray);
					BHoliday[] holidays2 = holidays.getConfiguredHolidays();
					if(holidays2 != null && holidays2.length > 0){
						for(int i=0;i<holidays2.length;i++)
							holidays2[i].setLx(getLexicon());
					}
					BHolidaysBean holidaysBean = new BHolidaysBean();
					holidaysBean.setListOfHolidays(holidays);
					// scheduleHolidayBean must already be loaded by loadScheduleFE or
					// loadHolidayTab before this button is used.
					scheduleHolidayBean.setHolidaysBean(holidaysBean);

					deviceState = UtilityClass.getAscotDeviceState(deviceObj);
					if(!isDeviceOnline(deviceState)){
						showError("monitoring_device_online_error");
						return;
					}
					if(!isDeviceCommissioned(deviceState)){
						showError(getTextFromLexicon("monitoring.device.not.in.sync.error"));
						return;
					}
					if(isDeviceInUse(deviceState)){
						showError("monitoring.device.in.use.command");
						return;
					}
					try {
						deviceState.invoke(deviceState.getAction("setOperationState"), BDeviceOperationEnum.Monitoring);
						deviceState.invoke(deviceState.getAction("setDeviceInUse"), null);
						//Save schedule and holidays.
					    ScheduleEventHandler.writeScheduleDayConfig(scheduleHolidayBean,deviceObj,getLexicon());
						BAXDialog.message(BMonitoringView.this, getTextFromLexicon("Monitoring.MsgCommitSuccess"));
					}catch (Exception e) {
						BAXDialog.error(BMonitoringView.this, getTextFromLexicon("monitoring.error.writing"));
						e.printStackTrace();
					}finally{
						deviceState = UtilityClass.getAscotDeviceState(deviceObj);
						deviceState.invoke(deviceState.getAction("setOperationState"), BDeviceOperationEnum.Configuration);
						deviceState.invoke(deviceState.getAction("resetDeviceInUse"), null);
						// The finally block restores Configuration, clears in-use and enables the
						// button again even after a failed write.
						bWriteScheduleHoliday.setEnabled(true);
					}
				}catch(Exception e){
					BAXDialog.error(BMonitoringView.this, getTextFromLexicon("monitoring.error.writing"));
					e.printStackTrace();
				}
			}
		}.subscribe(bWriteScheduleHoliday);
		new WidgetSubscriber() {
			public final void actionPerformed(final BWidgetEvent event) {
				try {
					// Reset reads the points again and appends rows from the new details.
					fetchParamsAndLoadTable();
				} catch(Exception exception) { 
					exception.printStackTrace(); 
				} 
			}
		}.subscribe(bResetMonitoring);
		
		new WidgetSubscriber() {
			public final void modified(BWidgetEvent event) {
				try{
					// Selecting the Schedule tab drops all subscriptions and subscribes to the
					// device state with depth 1 and to the manual-mode component, if any; any
					// other tab subscribes to the monitoring point folder with depth 2.
					if(event.getWidget() instanceof BTabbedPane){
						if(((BTabbedPane)event.getWidget()).getSelectedPane().equals(gridSchedulePane)){	
							manualModeComponent = monitoringHandler.getManualModeComponent();
							deviceState = UtilityClass.getAscotDeviceState(deviceObj);
							
							//Un-registering all the subscriptions 
							unregisterForAllComponentEvents();
							//Register for manual mode  subscription
							registerForComponentEvents(deviceState, 0x1);
							if(manualModeComponent != null) registerForComponentEvents(manualModeComponent);						
						}
						else{
							//Monitoring point folder
							registerForComponentEvents(ascotDevice.getMonitoringPointFolder(), 2);						
						}
					}
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}
		}.subscribe(mainTabbedPane);
	} 


	/**
	 * Called on click of Apply event button to save the schedule day input by the user.
	 * 
	 * @throws Exception
	 */
	private final void applyEvent() throws Exception {
		// Saves the day being edited: the selected index and the edited events go into a save
		// bean, which is stored in scheduleHolidayBean, and then all schedule slots are redrawn.
		BSaveScheduleDayBean saveBean = new BSaveScheduleDayBean();
		saveBean.setSavedScheduleIndex(scheduleFE.getSelectedIndex());
		BScheduleDayBean dayBean = new BScheduleDayBean();
		// The ScheduleDay wraps dayBean; the bean is handed to saveBean after the editor has
		// filled the wrapper.
		ScheduleDay scheduleDay = new ScheduleDay(dayBean);     
		scheduleDay = (ScheduleDay)scheduleFE.getUpdatedScheduleDay(scheduleDay);
		saveBean.setSavedSchedule(dayBean);
		//Save schedule and holidays.
	 	ScheduleEventHandler.saveScheduleDayConfig(saveBean,scheduleHolidayBean,deviceObj);
	 	// Redraws all slots from the saved bean; this shows the first schedule's events, so the
	 	// edited day's events are set again on the next line.
	 	populateWidgets(scheduleHolidayBean.getScheduleBean());
	    scheduleFE.setEventFields(scheduleDay);
    }
 
	/**
	 * The fields of schedule and holidays are populated by fetching their current 
	 * values and the lexicon is set.
	 * 
	 * @throws Exception
	 */

	private final void loadScheduleFE() throws Exception {
		
		// Builds the popup menu, loads the schedule and holiday configuration, and shows the
		// selected day before filling all slots.
		int selectedIndex = 0;
		
		// Copy, Paste and Delete commands act on the day selected in the schedule editor.
		scheduleCopyMenu.add(getLexicon().get("Copy"), new CopyScheduleCommand());
		scheduleCopyMenu.add(getLexicon().get("Paste"), new PasteScheduleCommand());
		scheduleCopyMenu.add("Seperator", new BSeparator(BOrientation.horizontal));
		scheduleCopyMenu.add(getLexicon().get("Delete"), new DeleteScheduleCommand());
		
		scheduleFE.setScheduleBarPopupMenu(scheduleCopyMenu);
		
		selectedIndex = scheduleFE.getSelectedIndex();
		// This bean is shared with the write button, applyEvent, day selection and loadHolidayTab.
		scheduleHolidayBean = ScheduleEventHandler.loadScheduleConfig(deviceObj);
		scheduleBean = scheduleHolidayBean.getScheduleBean();
		BScheduleDayBean selectedScheduleBean = scheduleBean.getSummaryBean().getScheduleProperty(selectedIndex);
		ScheduleDay selectedScheduleDay = new ScheduleDay(selectedScheduleBean);
		
		// A failure shows a system error and returns, which skips populateWidgets, so the slots
		// stay unfilled.
		try{
			scheduleFE.setEventFields(selectedScheduleDay);			
		}catch(Exception e){		
			e.printStackTrace();
			LOG.trace("Failed when setEventFields is called"); 
			BAXDialog.error(this, UIUtilityClass.getLexicon().get("SystemError"));
			return;
		}
		try{
			scheduleFE.setSelectedSchedule(selectedScheduleDay);	
		}catch(Exception e){		
			e.printStackTrace();
			LOG.trace("Failed when setSelectedSchedule is called"); 
			BAXDialog.error(this, UIUtilityClass.getLexicon().get("SystemError"));
			return;
		}
		populateWidgets(scheduleBean);		
    }
	/**
	 * Updates the schedule view with the selected schedule and
	 * the event time set for this schedule. The event list 
	 * box is updated with the event configured for this day. 
	 */
	 public void updateDayEvents(int index,BScheduleDayBean scheduleDayBean){
		    // Selects the slot first, then shows the given day's events; errors become a system
		    // error dialog.
		    scheduleFE.setSelectedIndex(index);
		    ScheduleDay scheduleDay = new ScheduleDay(scheduleDayBean);
		    try {
				scheduleFE.updateDayEvents(index,scheduleDay);
			} catch (Exception e) {
				e.printStackTrace();
				LOG.trace("Exception thrown in updateDayEvents when updateDayEvents is called.");
				showError("SystemError");
			}
		}
		private final void populateWidgets(BScheduleBean scheduleBean) {
		  try{  
			  ScheduleDay scheduleDay = null;
				// Exactly slots 0 to 7 are filled, so the summary must hold at least eight
				// schedules, or the exception is caught and printed with the slots partly filled.
				BScheduleDayBean[] schedules = scheduleBean.getSummaryBean().getSchedules();
				
				for(int i=0;i<8;i++){
					scheduleDay = new ScheduleDay(schedules[i]);
					scheduleFE.setSchedule(i,scheduleDay); 
				}
				
			//Get the selected schedule index
				int selectedIndex = scheduleFE.getSelectedIndex();
				
			//Show the events of the first schedule for the selected index
				BScheduleDayBean scheduleDayBean = schedules[0];  	
				// Keeps the editor's current slot but shows the events of schedules[0]; for
				// example, with slot 3 selected the event list shows schedule 0's events.
				updateDayEvents(selectedIndex,scheduleDayBean); 
			}catch (Exception e) {
			  	e.printStackTrace();
			}            
		}
  
	private final void populateWidgets(BHolidaysBean bHolidaysBean) {
			// Sets the lexicon on the holidays, then clears the editor list so holidays are not
			// added twice.
			ScheduleEventHandler.setLexiconForHolidays(bHolidaysBean, getLexicon());
			holidayFE.clearList();        
			BHolidayArray bHolidayArray = bHolidaysBean.getListOfHolidays();
			int configHolidays = bHolidayArray.getConfiguredHolidaysCount();
			BHoliday[] holidaysList = null;
		    holidaysList = new BHoliday[configHolidays];        
			for(int i=0;i<configHolidays;i++) {
				// Each entry ends up as the holiday at index i of bHolidayArray; only configured
				// holidays are copied.
				holidaysList[i] = new BHoliday(getLexicon());
				if(bHolidayArray.getHoliday(i) instanceof BDefaultHoliday) {
					holidaysList[i] = (BDefaultHoliday)bHolidayArray.getHoliday(i);
				}
				else {
					holidaysList[i] = bHolidayArray.getHoliday(i);
				}
			}
			holidayFE.addHolidays(holidaysList);
		}
	/**
	 * Identify all the writable parameters and add their indices into an array list
	 * 
	 */
	private final void identifyWritableParams(){
		  // Collects the index of each displayed, writable and configured parameter; for example,
		  // A writable, B hidden and C writable give [0, 2]. A null params leaves the list
		  // unchanged.
		  for(int i = 0; ((params!=null) && (i<params.length)); i++){
			   if(params[i].isDisplayed()&&params[i].isWritable()&& params[i].isConfigured()){		//Displayed, Writable and Configured	   
				   modifiedParamsIndeces.add(new Integer(i));
			   }
		  }
	}

	public void deactivated(){
		// Clearing the flag ends the polling loop after its current pass and sleep.
		super.deactivated();
		if(t !=null)
			 t.setUpdateThreadNeeded(false);
	}
	/*
	 *Load holiday tab.  
    */
   public void loadHolidayTab() throws Exception{
	   // Loads the configuration only if loadScheduleFE has not done so yet.
	   if(scheduleHolidayBean == null){
		   scheduleHolidayBean  = ScheduleEventHandler.loadScheduleConfig(deviceObj);
	   }
	   populateWidgets(scheduleHolidayBean.getHolidaysBean());
   }
   /**
    * Update the day drop down for the month selected in the holiday front end.
    * @throws Exception
    */
   public void updateDay() throws Exception{
	   BChangedHolidayMonthBean changedMonthBean = new BChangedHolidayMonthBean();
	   // The holiday editor fills the month bean, the handler works out the days, and the day
	   // dropdown is redrawn from the result.
	   changedMonthBean = holidayFE.setMonthForChangedHolidayMonthBean(changedMonthBean);
	   changedMonthBean = ScheduleEventHandler.changeHolidayMonth(changedMonthBean);
	   holidayFE.updateDayDropdown(changedMonthBean);
   }
   
   public void doLoadUIAsync(AsyncLoader loader) {
		try{ 
			// Subscribes to the monitoring point folder with depth 2 before any checks, so the
			// default Monitoring tab has its subscription.
			registerForComponentEvents(ascotDevice.getMonitoringPointFolder(), 2);
			deviceState = UtilityClass.getAscotDeviceState(deviceObj);
			
			loader.setProgress(10);
			// After each progress step an abort stops the load, leaving whatever content was
			// already set.
			if(loader.isAborted()){
				return;
			}
			String errorMsg = null;
			String text = isMonitoringAllowed();
			
			// When monitoring is refused, the refusal text replaces the view and the polling
			// thread is never started.
			if(text !=null){
				errorMsg = text;
				 BLabel bLabel = new BLabel(errorMsg);
				 setContent(makeWidgetContainer(bLabel, 580,90, "#ffd4d4d4", "#00000000", BHalign.make(0), 5, false, false,14));
				 return;
			} 
			loader.setProgress(30);
			if(loader.isAborted()){
				return;
			}
			
			// The handler is looked up again here; a failure shows a dialog and loading goes on.
			try{            
		        deviceFactory = FactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean((BComponent)ascotDevice));
		        monitoringHandler = deviceFactory.getMonitoringHandler((IAscotDevice)deviceObj);
			}catch(Exception e){
				showError(getTextFromLexicon("Error while retrieving configured name"));
				e.printStackTrace();
			}
		    
			// A failure while building the view is reported, but loading still goes on to fetch
			// the data.
			try{
				createDefaultView(); 
			}catch(Exception e){
				showError(getTextFromLexicon("Error while creating the view"));
				e.printStackTrace();
			}
			loader.setProgress(60);
			if(loader.isAborted()){
				return;
			}
	        // The table, schedules and holidays are filled before the scroll pane becomes the
	        // content.
	        fetchParamsAndLoadTable();
	        loadScheduleFE();
	        loadHolidayTab();
	        loader.setProgress(90);
	        if(loader.isAborted()){
	        	return;
	        }
	        setContent(scrollPane);
	        loader.setProgress(100);
	        // Polling starts only after a complete load and runs until deactivated clears its flag
	        // or a device check stops it.
	        t  = new UpdateThread();
	        t.setUpdateThreadNeeded(true);
	        t.start();
		}
		catch(Exception e){
			// Any other failure replaces the content with a system error message.
			e.printStackTrace();
			showError(getTextFromLexicon("Monitoring.SystemError"));
			 setContent(makeWidgetContainer(new BLabel(getTextFromLexicon("Monitoring.SystemError")), 580,95, "#ffd4d4d4", "#00000000", BHalign.make(0), 5, false, false, 14));
		} 
	}
   
   /**
    * Wraps a widget in a fixed-size canvas inside a filled border pane so the table cells line up
    * in width and height. For labels, the font, colour and alignment are applied too; note that
    * bgColor is used as the label's text colour, and a padding of 0 gives zero insets.
    */
   private final BBorderPane makeWidgetContainer(BWidget widget, int width, int height, String fillBrush, String bgColor, BHalign halign, int padding, boolean setBorder, boolean isBold, int fontSize) {
		BFont font;
		if (isBold)
			font = BFont.make(BFont.DEFAULT.getName(), fontSize, 1);
		else
			font = BFont.make(BFont.DEFAULT.getName(), fontSize); 
		
		BBorderPane borderPane = new BBorderPane();
		BCanvasPane canvasPane = new BCanvasPane();
		canvasPane.setViewSize(BSize.make(width, height));

		// The widget fills the whole canvas, so the cell's width and height define its size.
		widget.setBounds(0, 0, width, height);
		canvasPane.add(null, widget);
		canvasPane.setHalign(BHalign.center);
		canvasPane.setValign(BValign.center);
		canvasPane.setViewSize(BSize.make(width, height));
		
		
		borderPane.setContent(canvasPane);
		borderPane.setFill(BBrush.make(fillBrush));
		
		if (widget instanceof BLabel) {
			BLabel labelWidget = (BLabel)widget;
			labelWidget.setFont(font);
			labelWidget.setForeground(BBrush.make(bgColor));
			labelWidget.setHalign(halign);
		}
		if (padding != 0)
			borderPane.setPadding(BInsets.make(padding));
		else
			borderPane.setPadding(BInsets.make(0));
		
		if (setBorder == true)
			borderPane.setBorder(BBorder.DEFAULT);
		else
			borderPane.setBorder(BBorder.none);
		
		borderPane.setVisible(true);
		borderPane.setEnabled(true);
		
		return borderPane;
	}

	private final boolean isDeviceOnline(BComponent stateComponent) {
	    // Overload that takes the state component already fetched by a write handler instead of
	    // reading the current view value.
	    BBoolean deviceStatus = (BBoolean) stateComponent.invoke(stateComponent.getAction("isDeviceOnline"), null);
	    if (!deviceStatus.getBoolean()){
	    	return false;
	    }else{
	    	return true;
	    }
	}

	private final boolean isDeviceInUse(BComponent stateComponent) {
	    // True when the state component reports that another operation has the device in use.
	    BBoolean deviceStatus = (BBoolean) stateComponent.invoke(stateComponent.getAction("isDeviceInUse"), null);
	    if (deviceStatus.getBoolean()){
	    	return true;
	    }else{
	    	return false;
	    }
	}

	private final boolean isDeviceCommissioned(BComponent stateComponent) {
	    // Reads the isDeviceCommissioned action from the given state component.
	    BBoolean deviceStatus = (BBoolean) stateComponent.invoke(stateComponent.getAction("isDeviceCommissioned"), null);
	    if (!deviceStatus.getBoolean()){
	    	return false;
	    }else{
	    	return true;
	    }
	}
   
   class ApplyEventSubscriber extends Subscriber{
		public void actionPerformed(BWidgetEvent event) {
			
		}
			
		public void event(BComponentEvent event) {
			// Only an event with id 5 whose value is a true BBoolean triggers applyEvent.
			if (event.getId() == 5){
				BValue newValue = event.getValue();
				//Apply only when the value is a true boolean
				if(newValue instanceof BBoolean && ((BBoolean)newValue).getBoolean()){
					try {
						applyEvent();
					}catch (LocalizableRuntimeException e) {
						// The duplicate-time error gets its own message; other localizable errors
						// show their lexicon key through showError.
						if(e.getLexiconKey().equalsIgnoreCase("duplicate_scheduleTime_configured_error")){
						showError(getTextFromLexicon("SchedulePage_DuplicateTimeConfig"));
						}else{
							showError(e.getLexiconKey());	
						}
					}catch(Exception e){
						e.printStackTrace();
						// Other failures show the stack trace of the exception in the error
						// dialog.
						BAXDialog.error(BMonitoringView.this, e.getStackTrace());
					}
				}
			}	
		}
		
		/**
		 * The schedule-day argument is ignored; both constructors build the same subscriber.
		 */
		public ApplyEventSubscriber(IScheduleDay scheduleDay){	}  			
		public ApplyEventSubscriber(){}					
	}
   
    private class DaySelectionChangeSubscriber extends Subscriber { 
		public void event(BComponentEvent event) {
			
			// On an id 5 event with a BInteger value, the events of the day with that index are
			// shown from scheduleHolidayBean, which must already be loaded.
			if (event.getId() == 5){
				BValue newValue = event.getValue();
				if(newValue instanceof BInteger){
					int selIndex = ((BInteger) newValue).getInt();	
					BScheduleBean scheduleBean = scheduleHolidayBean.getScheduleBean();
					BScheduleDayBean scheduleDayBean = scheduleBean.getSummaryBean().getScheduleProperty(selIndex);
					ScheduleDay scheduleDay = new ScheduleDay(scheduleDayBean);
					try {
						scheduleFE.updateDayEvents(selIndex,scheduleDay);
					} catch (Exception e) {
						showError(getTextFromLexicon("SystemError"));
					}
				}
			}
		}
    	
	} 
  
  class CopyScheduleCommand extends Command
	{
	  CopyScheduleCommand()
	  {
	    // The command is bound to the schedule editor and appears in its popup menu.
	    super(scheduleFE, "Copy");
	  }
	  
	  
	  public  CommandArtifact doInvoke()
	  throws Exception
	  { 
		// Only the index is remembered, so Paste copies that slot as it is when pasted, including
		// any edits made after Copy.
		copiedSchedule =scheduleFE.getSelectedIndex();
	    return null;
	  }
	}
	
	class PasteScheduleCommand extends Command
	{
	  PasteScheduleCommand()
	  {
	    super(scheduleFE, "Paste");
	  }
	  
	  public  CommandArtifact doInvoke()
	    throws Exception
	  {
		  // -1, set by initFields, means nothing has been copied yet, so Paste does nothing.
		  if(copiedSchedule == -1){
			  return null;
		  }
	
		  // Reads from the scheduleBean field that loadScheduleFE set.
		  BScheduleDayBean schedule = scheduleBean.getSummaryBean().getScheduleProperty(copiedSchedule); 
		  updateCurrentSchedule(schedule);
		  return null;
	  }
	}
	
	class DeleteScheduleCommand extends Command
	{
	  DeleteScheduleCommand()
	  {
	    super(scheduleFE, "Delete");
	  }
	  
	  public  CommandArtifact doInvoke()
	  throws Exception
	  { 
		  // Delete replaces the selected day with a fresh bean whose events are all cleared.
		  BScheduleDayBean newSchedule = getScheduleAfterDeletion(new BScheduleDayBean());
		  updateCurrentSchedule(newSchedule);
		  return null;
	  }

	  private final BScheduleDayBean getScheduleAfterDeletion(BScheduleDayBean selectedSchedule){
		  //Updated the selected bean for schedule day to remove all events
		  //Set all the times to midnight
		  try {
			for(int eventCount=0;eventCount<EVENT_COUNT;eventCount++){
				// Every one of the EVENT_COUNT events is set to midnight with state -1.
				selectedSchedule.setEvent(eventCount,BTime.MIDNIGHT,-1);				
			}
		  }
		  catch(Exception e){
			  e.printStackTrace();
		  }
		  return selectedSchedule;
	 }
	}
	/**
	 * Update the time and state values of the corresponding
	 * schedules in case of copy, paste and delete actions.
	 * The event list box is cleared first and then the events
	 * of the copied schedule are populated in the list box.
	 * @param sourceSchedule This is the template schedule to
	 * save the day event configurations to.
	 */
	private final void updateCurrentSchedule(BScheduleDayBean sourceSchedule) {
		  // Puts the source schedule into the selected slot of scheduleBean through setSchedule,
		  // rebuilds a ScheduleDay from that slot and refreshes the editor; nothing is sent to the
		  // device until the write button is used.
		  try{
			  int index = scheduleFE.getSelectedIndex();  
			  scheduleBean.getSummaryBean().getScheduleProperty(index).setSchedule(sourceSchedule);
			  ScheduleDay scheduleDay = new ScheduleDay(scheduleBean.getSummaryBean().getScheduleProperty(index));
			  scheduleFE.setSelectedSchedule(scheduleDay);
			  scheduleFE.populateScheduleFields(scheduleDay);
		  }
		  catch(Exception e){
			  e.printStackTrace();
		  }
		  
	  }
	/**
	 * Updates the current mode label from the device mode
	 * 
	 */
	private final void updateModeDependentTasks() {
		// The device mode string is used as a lexicon key; lblCurrentModeStatus must already
		// exist, so createDefaultView has to run before the table is fetched.
		lblCurrentModeStatus.setText(getLexicon().getText(ascotDevice.getDeviceMode()));
	}


  /**
   * Tab content holding the point table and the write button.
   */
  private		     BGridPane				    monitoringPane;	
  private 			 BScrollPane                scrollPane;
  private 			 BGridPane		 		    outerPane;
  /**
   * Four-column grid: a header row from createDefaultView, then one row per shown parameter.
   */
  private 			 BGridPane		            gpTablePane;
  private 			 BLabel[]                   lblName;
  private            BWidget[]                  widgetReadVal;
  /**
   * Write widget per parameter index, read by the write handler; entries are dropdowns, numeric
   * fields, labels or null.
   */
  private            BWidget[]                  widgetWriteVal;
  /**
   * Unit cell per parameter index; its label text is used when validating range.
   */
  private            BWidget[]                  widgetUnit;
  private			 BButton                    bResetMonitoring;
  private 			 BButton                    bWriteMonitoring;
  private 			 BButton                    bWriteScheduleHoliday;
  private 			 BWidget[]                  widget; // widgets of the current table row
  private 			 BLabel                     lblCurrentModeStatus;
  /**
   * Maps a parameter name to the label shown in its read column.
   */
  private            Map						widgetMap;
  /**
   * Maps a parameter name to its unit cell, cast to BLabel by UpdateThread.
   */
  private            Map						unitMap;
  private 			 Map 						nativeUnitMap;
  private 			 List    modifiedParamsIndeces; //An array consisting of all the indices of the writable parameters
  private            BScheduleFE                scheduleFE;
  private            BHolidayFE                 holidayFE;
  /**
   * Loaded schedule and holiday configuration shared by the editors, applyEvent and the schedule
   * write button.
   */
  private        	 BScheduleHolidayBean	    scheduleHolidayBean;
  private            IAscotDevice               ascotDevice;
  private            BComponent                 deviceObj;
  private            IDeviceNetworkInterfaceFactory deviceFactory;
  private            IMonitoringHandler               monitoringHandler;
  private 			 Context					context;
  private			 MonitoringManager		    monitoringMgr;
  /**
   * Current point details; the arrays and the index list are indexed the same way.
   */
  private            MonitoringParamDetails[]   params;
  private            BMenu                      scheduleCopyMenu;
  /**
   * Slot index chosen by Copy, or -1 when nothing has been copied.
   */
  private 			 int						copiedSchedule;
  /**
   * Schedule part of the loaded configuration, changed in memory by Paste and Delete.
   */
  BScheduleBean	 scheduleBean;
  private BTabbedPane mainTabbedPane;
  /**
   * State component re-fetched by many methods, including the polling thread.
   */
  private BComponent deviceState;
  private BGridPane  gridSchedulePane;
  private BComponent manualModeComponent;
  /**
   * Polling thread started by doLoadUIAsync and stopped through deactivated.
   */
  private UpdateThread  t;
  private static final int  NO_OF_WIDGETS_IN_TBLE = 4;    
  private static final int NO_OF_SCHED_WIDGETS = 4;
  private static final int SCHED_HOL_PANE_HEIGHT = 300;      // Height of the Schedule n holiday panel
  private static final int SCHED_HOL_PANE_WIDTH = 400;     // Width of the Schedule n holiday panel
  
  public static final int SCHEDULEFE_X = 10;
  public static final int SCHEDULEFE_Y = 26;
  private static final int FONT_SIZE_HEADING_2 = 14;
  private static final int FONT_SIZE_NORMAL = 12;
  /**
   * Events per schedule day; it is also used as the column count of the point table.
   */
  public static final int EVENT_COUNT = 4;
  
/**
 * Polls the device once a second while the view is active:
 * <ul>
 * <li>Check the device state and enable or disable the write buttons.
 * <li>Update the current mode and the read values and units on the monitoring screen.
 * </ul>
 */
  private class UpdateThread extends Thread{
    	/**
    	 * Loop flag; deactivated clears it from outside, and the device checks clear it to stop
    	 * polling.
    	 */
    	private boolean isUpdateThreadNeeded = false;
    	
		public boolean isUpdateThreadNeeded() {
			return isUpdateThreadNeeded;
		}
		public void setUpdateThreadNeeded(boolean isUpdateThreadNeeded) {
			this.isUpdateThreadNeeded = isUpdateThreadNeeded;
		}
		public void run(){

			while (isUpdateThreadNeeded){
				BLabel readLbl;
				BLabel readUnitBL;
				// Without a device the thread ends at once.
				if(ascotDevice == null)
				{
					return;
				}
	    		// While a wizard save runs, the view shows a message and the loop goes on to check
	    		// again.
	    		if(isWizardSaveInProgress()){
	    			showError("monitoring.wizardSaveInProgress.error");
	    			BLabel bLabel = new BLabel(getTextFromLexicon("monitoring.wizardSaveInProgress.error"));
	    			setContent(makeWidgetContainer(bLabel, 580,90, "#ffd4d4d4", "#00000000", BHalign.make(0), 5, false, false, 14));
	    			isUpdateThreadNeeded = true;
	    			continue;
	    		}
		    	try{
		    		// An offline or uncommissioned device replaces the view with a message and
		    		// ends polling; an exception in these checks only retries.
		    		if(!isDeviceOnline()){
		    			showError("monitoring_device_online_error");
		    			BLabel bLabel = new BLabel(getTextFromLexicon("monitoring_device_online_error"));
		    			setContent(makeWidgetContainer(bLabel, 580,90, "#ffd4d4d4", "#00000000", BHalign.make(0), 5, false, false, 14));
		    			isUpdateThreadNeeded = false;
		    			break;
		    		}else if(!isDeviceCommissioned()){
		    			showError("monitoring.device.not.in.sync.error");
		    			BLabel bLabel = new BLabel(getTextFromLexicon("monitoring.device.not.in.sync.error"));  
		    			setContent(makeWidgetContainer(bLabel, 580,90, "#ffd4d4d4", "#00000000", BHalign.make(0), 5, false, false, 14));
		    			isUpdateThreadNeeded = false;
		    			break;
		    		}		    			    	
			    	}catch(Exception e){
			    		isUpdateThreadNeeded = true;
			    		continue;
			    	}
		        deviceState = UtilityClass.getAscotDeviceState((BComponent)ascotDevice);
		        if(bWriteMonitoring != null && bWriteScheduleHoliday != null){
			        // Both write buttons are disabled while the device operation is Download or
			        // Upload and enabled in any other operation.
			        if (!((BDeviceState) deviceState).getOperation().equals(BDeviceOperationEnum.Download) && (!((BDeviceState) deviceState).getOperation().equals(BDeviceOperationEnum.Upload))) {
			   			bWriteMonitoring.setEnabled(true); 
			   			bWriteScheduleHoliday.setEnabled(true);
			   		}
			   		else{
			   			bWriteMonitoring.setEnabled(false); 
			   			bWriteScheduleHoliday.setEnabled(false);	
			   		}
		        }
		    			updateModeDependentTasks();
		    			List parameterList = null;
		    			try {
							// Re-reads all points each pass and updates only the rows found in
							// widgetMap.
							parameterList = monitoringMgr.updateMonitoringParams(ascotDevice);
			        		monitoringHandler.updateMonitoringParamDetails((MonitoringParamDetails[]) parameterList.toArray(new MonitoringParamDetails[parameterList.size()]));
			        		String notApplicable = getLexicon().getText("not_applicable");
			        		String paramUnitText="";
			        		for (Iterator iterator = parameterList.iterator(); iterator
											.hasNext();) {
								MonitoringParamDetails monitoringParamDetails = (MonitoringParamDetails) iterator.next();
								readLbl = (BLabel)widgetMap.get(monitoringParamDetails.getParamName());
								readUnitBL = (BLabel)unitMap.get(monitoringParamDetails.getParamName());
					        	// A point with no table row is skipped.
					        	if(readLbl == null){
									continue;
								}
								if(monitoringParamDetails.isEnum()){
									// Enum read values show the lexicon text of the current tag.
									readLbl.setText(getTextFromLexicon(monitoringParamDetails.getReadEnumVal().getEnum().getTag()));
								}else{
									String value = "";
									// Numeric values use the same NaN and integer formatting as
									// loadTable, so refreshed text matches the first build.
									if (Double.toString(monitoringParamDetails.getReadFloatVal().getValue()).equalsIgnoreCase("Nan")){										
										value = getTextFromLexicon("monitoring_invalid");
									} else{
										IMonitoringInfo monitoringInfo=ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean((BComponent)ascotDevice)).getMonitoringInfo();
										if(isParameterInteger(monitoringParamDetails, monitoringInfo)){
											BDouble doubleValue = BDouble.make(monitoringParamDetails.getReadFloatVal().getValue());
											String stringVal = doubleValue.toString();
											int index = stringVal.indexOf(".");
											String valueWithoutDecimal = stringVal.substring(0,index);
											value = valueWithoutDecimal;
										}else{
											value = Double.toString(monitoringParamDetails.getReadFloatVal().getValue());
										}
									}
									paramUnitText=monitoringParamDetails.getUnitSymbol();
									// Also sets the unit label, using the not-applicable text when
									// the symbol is the text "null".
									if (!monitoringParamDetails.getUnitSymbol().equalsIgnoreCase("null")) {
										readUnitBL.setText(paramUnitText);
									}else{
										readUnitBL.setText(notApplicable);
									}
									readLbl.setText(value);									
								}
							}							
						} catch (Exception e) {							
							e.printStackTrace();
						}
		    			
						
						try {
							// Waits one second between passes; an interruption only prints its
							// trace and polling goes on.
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
		}

  }

	/**
	 * Initialize all the private data members of BMonitoringView class 
	 */
	private final void initFields(){
	    monitoringMgr = null;
		// Four slots, one for each cell in a table row.
		widget = new BWidget[4];
		widgetMap = new HashMap();
		unitMap = new HashMap();
		nativeUnitMap = new HashMap();
	 scheduleHolidayBean = null;
	   scheduleCopyMenu = new BMenu();
     // -1 marks that no schedule has been copied yet.
     copiedSchedule  = -1;
     
   }

   /**
    * Constructor for BMonitoringView bean which calls the initFields() method
    */
   public BMonitoringView()
   {
	   // Sets up the maps, the widget buffer and the popup menu before any value is loaded.
	   initFields();
   }
}
