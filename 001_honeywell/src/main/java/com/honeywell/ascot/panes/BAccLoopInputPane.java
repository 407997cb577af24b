/*
 * Builds and runs a wizard pane that configures the five inputs of one accessory loop: main
 * sensor, setpoint, loop disable, occupancy status and reset sensor. Each input is a row of a
 * widget table with a source dropdown, and a name cell that holds either a name dropdown or a text
 * field. The widgets come from the reference map passed to makeStaticReferences. load fetches the
 * name lists, requests shared-input loads and fills the widgets from the bean given to
 * setMainAccLoopBean. Each dropdown change sends a validation request that populateBean builds on
 * a copy of that bean, and populateWidgets redraws the table from the reply. unload sends the
 * final widget state to the unload URI.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;
import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.enums.BAccLoopAnalogInputEnum;
import com.honeywell.ascot.enums.BMainSensorStagedInputSourceEnum;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.field.BPaneBase;
import com.honeywell.field.BStringTextField;
import com.honeywell.field.BWidgetTable;
import com.honeywell.field.EnumDropDownSubscriber;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.BStepModifiedEvent;
import com.honeywell.layout.container.StepContainerException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.baja.gx.BSize;
import javax.baja.log.Log;
import javax.baja.sys.BComplex;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BVector;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.util.Lexicon;

/**
 * Pane for one loop's input table. loopPrefix picks which widgets in the reference map belong to
 * this pane, and loopName picks which loop inside the main bean it reads and edits.
 */
public class BAccLoopInputPane
  extends BPaneBase
{
 public static final Type TYPE = Sys.loadType(BAccLoopInputPane.class);

 public static final Log  LOG = Log.getLog(TYPE.getModule().getModuleName());

 public Type getType()   { return TYPE;  }

 /**
  * Listens to one row's source dropdown. On each change it sends the whole loop input state to the
  * validation URI given at construction, then redraws the table from the reply. On error it writes
  * back the source value held in the session's device bean.
  */
 class InputSourceSubscriber
   extends EnumDropDownSubscriber
 {
   /**
    * The single-argument form clears the request fields through init. startValidations only builds
    * instances with the three-argument constructor.
    */
   public InputSourceSubscriber(BEnumDropDown ddRef)
   {
     super(ddRef);
	 init();
   }

   /**
    * ddRef is the row's source dropdown, and beanNameStr is that input's slot name in the inputs
    * configuration bean, such as the mainSensor slot name. reqPath is the validation request URI
    * returned by getRequestUri.
    */
   public InputSourceSubscriber(BEnumDropDown ddRef, String beanNameStr, String reqPath)
   {
     super(ddRef);
     this.ddRef = ddRef;
     this.reqPath = reqPath;
     this.changedBeanNameStr = beanNameStr;
   }

   /**
    * Builds a request handler whose callbacks read this subscriber's fields, and submits it with
    * the outer pane. The event is then always passed to the base subscriber, even when submission
    * threw and the exception was printed.
    */
   public void actionPerformed(BWidgetEvent event)
   {
     try
     {
       // The controller and session id come from the enclosing container found by
       // getUIFWContainer. lx is the module lexicon loaded in the outer init.
       UIRequestHandler requestHandler = new UIRequestHandler(3, getUIFWContainer().getUiFwController(), getUIFWContainer().getUiFwSessionId(), lx)
       {
         public String getRequestUri()
         {
           return reqPath;
         }

         public void populateRequestData(IUIFwRequest uifwRequest)
         throws StepContainerException
         {
           // Writes this dropdown's current selection into the ChangedBean enum the request
           // already carries, so the request holds the newly chosen source.
           UIUtilityClass.copyEnumBeanProperties((BHonEnum)uifwRequest.getBean("ChangedBean"), ddRef);

           //Fill the input bean acc to the changes
           BMainAccessoryLoopBean mainBean = (BMainAccessoryLoopBean)mainloopBean.newCopy();

           //Access the loop wrt loopName
           BAccessoryLoopBean accLoop =  (BAccessoryLoopBean) mainBean.get(loopName);
           // The request is built on a newCopy of mainloopBean, so the pane's loaded bean is not
           // changed by filling in widget state. The copy's inputs bean is what populateBean fills
           // next.
           BAccessoryLoopInputsConfigurationBean accessoryLoopInputs = accLoop.getInputs();

           // Every row of the copy is overwritten from the current widgets, so the request carries
           // all five inputs, not only the one that changed.
           populateBean(accessoryLoopInputs);
           // The inputs bean and the whole main-bean copy are both sent. The AccessoryLoop bean in
           // the response is what handleError later writes into.
           uifwRequest.addBean("AccessoryloopInputBean",accessoryLoopInputs);
           uifwRequest.addBean("AccessoryLoop",mainBean);

           //Populating ChangedInput Bean
           BInputBean changedInpuBean = (BInputBean)accessoryLoopInputs.get(changedBeanNameStr);
           // The changed input's source is copied from this row's dropdown before the input is
           // sent as ChangedInput.
           UIUtilityClass.copyEnumBeanProperties(changedInpuBean.getInputSource(),ddRef);
           uifwRequest.addBean("ChangedInput",changedInpuBean);

           //Populating Changed BeanName
           BHonString honStr = new BHonString();
           // The slot name and the loop name travel as string beans, so the request names the
           // exact input of the exact loop that changed.
           honStr.setValue(changedBeanNameStr);
           uifwRequest.addBean("ChangedBeanName",honStr);

           BHonString honStrLoopName = new BHonString();
           honStrLoopName.setValue(loopName);
           uifwRequest.addBean("LoopName", honStrLoopName);
         }

         // On a failed validation, reads the changed input from the session's DeviceConfigBean for
         // this loop. It copies that input's source value into the response's AccessoryLoop bean
         // and redraws the table from it. Any exception in this path is printed and swallowed.
         protected void handleError(IUIFwResponse uifwResponse)
         {
           try
           {
             BAccessoryLoopInputsConfigurationBean accessoryLoopInputs =   ((BAccessoryLoopBean) ((IDeviceBean)uifwResponse.getSession().getBean("DeviceConfigBean")).getAccessoryLoop(loopName)).getInputs();

             // Set by the three-argument constructor. When it is null, nothing is written back and
             // the table is not redrawn.
             if (changedBeanNameStr != null)
             {
              BInputBean changedInput = (BInputBean) accessoryLoopInputs.get(changedBeanNameStr);

			  // newCopy gives the response bean its own enum value rather than the one held by the
			  // session bean.
			  BAccessoryLoopInputsConfigurationBean accessorInput = ((BAccessoryLoopBean) ((BMainAccessoryLoopBean) uifwResponse.getBean("AccessoryLoop")).get(loopName)).getInputs();
			  ((BInputBean)accessorInput.get(changedBeanNameStr)).getInputSource().setValue((BEnum)changedInput.getInputSource().getValue().newCopy());

               populateWidgets(accessorInput);
             }
           }
           catch (Exception e)
           {
             e.printStackTrace();
           }
         }
         // On success, redraws every row from the returned inputs bean, fires a step-modified
         // event for the changed steps, and marks the view of this dropdown as modified.
         public void handleResponseData(IUIFwResponse uifwResponse)
         {
           BAccessoryLoopInputsConfigurationBean accessoryLoopInputs =  (BAccessoryLoopInputsConfigurationBean)uifwResponse.getBean("AccessoryloopInputBean");
           populateWidgets(accessoryLoopInputs);
           fireStepModified(uifwResponse);
           BLayoutUtil.setViewModified(ddRef);
         }

       };
       // pane is the captured outer instance, because inside the anonymous handler "this" refers
       // to the handler.
       requestHandler.submitRequest(pane);
     }
     catch (StepContainerException e)
     {
       e.printStackTrace();
     }
     // Runs after the request is submitted, whether or not submitRequest threw.
     super.actionPerformed(event);
   }

   /**
    * Clears the three request fields. Only the single-argument constructor calls this.
    */
   private void init()
   {
	   ddRef = null;
	   reqPath = null;
	   changedBeanNameStr = null;
   }
   /**
    * Row source dropdown, validation URI and input slot name. The three-argument constructor sets
    * them, and the request callbacks read them.
    */
   private BEnumDropDown ddRef;
   private String reqPath;
   private String changedBeanNameStr;
   /**
    * Outer pane, passed to submitRequest from inside the anonymous handler.
    */
   final BAccLoopInputPane pane = BAccLoopInputPane.this;

 }

 /**
  * Listens to one row's name dropdown, the list inside that row's canvas pane, and validates the
  * chosen name. The request URI depends on what the row's source dropdown shows at the time of the
  * change.
  */
 class InputNameSubscriber
   extends EnumDropDownSubscriber
 {
   public InputNameSubscriber(BEnumDropDown ddRef)
   {
     super(ddRef);
	 init();
   }

   /**
    * ipSrcDDRef is the row's source dropdown and ddRef its name dropdown. The base subscriber is
    * bound to the name dropdown, and beanNameStr is the input's slot name.
    */
   public InputNameSubscriber(BEnumDropDown ipSrcDDRef,BEnumDropDown ddRef, String beanNameStr)
   {
     super(ddRef);
     this.ipSrcDDRef = ipSrcDDRef;
     this.ddRef = ddRef;
     this.changedBeanNameStr = beanNameStr;
   }

   public void actionPerformed(BWidgetEvent event)
   {
     UIRequestHandler requestHandler = new UIRequestHandler(3, getUIFWContainer().getUiFwController(), getUIFWContainer().getUiFwSessionId(), lx)
     {
       // Chooses the URI on each call. A main application output source gives getMainAppOPURI, and
       // any other source gives getSharedIPURI. For example, the setPoint slot with a SharedInput
       // source yields the setpoint shared-input validation URI. Both lookups return null for a
       // slot name they do not know.
       public String getRequestUri()
       {
    	 String target = null ;
    	 if (ipSrcDDRef.getSelectedEnum().getTag().equals(BAccLoopAnalogInputEnum.MainApplicationOutput.getTag()))
    	  target = getMainAppOPURI(changedBeanNameStr);
    	 else
    	  target = getSharedIPURI(changedBeanNameStr);

         return target;
       }

       public void populateRequestData(IUIFwRequest uifwRequest)
       throws StepContainerException
       {
         // ChangedBean takes the name dropdown's selection, while ChangedInput below takes its
         // source from the source dropdown.
         UIUtilityClass.copyEnumBeanProperties((BHonEnum)uifwRequest.getBean("ChangedBean"), ddRef);

         //Fill the input bean acc to the changes
         BMainAccessoryLoopBean mainBean = (BMainAccessoryLoopBean)mainloopBean.newCopy();

       //Access the loop wrt loopName
         BAccessoryLoopBean accLoop =  (BAccessoryLoopBean) mainBean.get(loopName);
         BAccessoryLoopInputsConfigurationBean accessoryLoopInputs = accLoop.getInputs();

         populateBean(accessoryLoopInputs);
         uifwRequest.addBean("AccessoryloopInputBean",accessoryLoopInputs);
         uifwRequest.addBean("AccessoryLoop",mainBean);

         //Populating ChangedInput Bean
         BInputBean changedInpuBean = (BInputBean)accessoryLoopInputs.get(changedBeanNameStr);
         // Uses ipSrcDDRef, not ddRef, because the changed input's source field must match the
         // row's source dropdown.
         UIUtilityClass.copyEnumBeanProperties(changedInpuBean.getInputSource(),ipSrcDDRef);
         uifwRequest.addBean("ChangedInput",changedInpuBean);

         //Populating Changed BeanName
         BHonString honStr = new BHonString();
         honStr.setValue(changedBeanNameStr);
         uifwRequest.addBean("ChangedBeanName",honStr);

         BHonString honStrLoopName = new BHonString();
         honStrLoopName.setValue(loopName);
         uifwRequest.addBean("LoopName", honStrLoopName);
       }

       // On a failed validation, writes back only the field that matches the current source. For
       // main application output or shared input, the value is copied from the session's
       // DeviceConfigBean into the response bean. For any other source nothing is copied, but the
       // table is still redrawn from the response bean.
       protected void handleError(IUIFwResponse uifwResponse)
       {
         try
         {
           BAccessoryLoopInputsConfigurationBean accessoryLoopInputs =   ((BAccessoryLoopBean) ((IDeviceBean)uifwResponse.getSession().getBean("DeviceConfigBean")).getAccessoryLoop(loopName)).getInputs();

           if (changedBeanNameStr != null)
           {
            BInputBean changedInput = (BInputBean) accessoryLoopInputs.get(changedBeanNameStr);

			BAccessoryLoopInputsConfigurationBean accessorInput = ((BAccessoryLoopBean) ((BMainAccessoryLoopBean) uifwResponse.getBean("AccessoryLoop")).get(loopName)).getInputs();
		    // The cast to the analog input bean type throws for any other input bean type. The
		    // exception is caught below and printed, and the table is not redrawn.
		    BAccessoryLoopAnalogInputBean  input = (BAccessoryLoopAnalogInputBean)accessorInput.get(changedBeanNameStr);
		    if (ipSrcDDRef.getSelectedEnum().getTag().equals(BAccLoopAnalogInputEnum.MainApplicationOutput.getTag()))
	    	{
	    		BAccessoryLoopAnalogInputBean temp = (BAccessoryLoopAnalogInputBean)changedInput;
	    		input.getMainApplicationOutput().setValue((BEnum)temp.getMainApplicationOutput().getValue().newCopy());
	    	}else if (ipSrcDDRef.getSelectedEnum().getTag().equals(BAccLoopAnalogInputEnum.SharedInput.getTag()))
	    	{
	    		BAccessoryLoopAnalogInputBean temp = (BAccessoryLoopAnalogInputBean)changedInput;
	    		input.getSharedInput().setValue((BEnum)temp.getSharedInput().getValue().newCopy());
	    	}

             populateWidgets(accessorInput);
           }
         }
         catch (Exception e)
         {
           e.printStackTrace();
         }
       }
       // Redraws all rows from the returned inputs bean, fires the step-modified event, and marks
       // the name dropdown's view as modified.
       public void handleResponseData(IUIFwResponse uifwResponse)
       {
         BAccessoryLoopInputsConfigurationBean accessoryLoopInputs =  (BAccessoryLoopInputsConfigurationBean)uifwResponse.getBean("AccessoryloopInputBean");
         populateWidgets(accessoryLoopInputs);
         fireStepModified(uifwResponse);
         fireStepModified(uifwResponse);
         BLayoutUtil.setViewModified(ddRef);
       }

     };
     // A submission failure is printed and swallowed. This class does not call the base
     // actionPerformed, unlike InputSourceSubscriber.
     try
     {
       requestHandler.submitRequest(pane);
     }
     catch (StepContainerException e)
     {
       e.printStackTrace();
     }
   }

   /**
    * Clears both dropdown references and the slot name. Only the single-argument constructor calls
    * this.
    */
   private void init()
   {
	   ipSrcDDRef = null;
	   ddRef = null;
	   changedBeanNameStr = null;
   }
   /**
    * Name dropdown, the row's source dropdown, and the input slot name, all read by the request
    * callbacks.
    */
   private BEnumDropDown ddRef;
   private BEnumDropDown ipSrcDDRef;
   private String changedBeanNameStr;
   /**
    * Outer pane, passed to submitRequest from inside the anonymous handler.
    */
   final BAccLoopInputPane pane = BAccLoopInputPane.this;

 }

 /**
  * Tag of the shared-input value in the staged main-sensor source enum. checkAndLoadSharedInputs
  * compares each input's source tag to this. populateBean compares against the analog input enum's
  * SharedInput tag instead.
  */
 public static final String SHARED_INPUT = BMainSensorStagedInputSourceEnum.SharedInput.getTag();

 /**
  * Looks up the table, header labels, row labels, source dropdowns and text fields by loopPrefix
  * plus a fixed key. With the default prefix L1, the main sensor dropdown is the map entry
  * "L1listMainSensor". The name dropdowns and their canvas panes are created here rather than
  * looked up. The header labels and the table are dereferenced right away, so the map must contain
  * them.
  */
 private void createUI(Map map) {

	 lblMainSensor = (BLabel)map.get(loopPrefix + "lblMainSensor");
		lblSetpoint = (BLabel)map.get(loopPrefix + "lblSetpoint");
		lblResetSensor = (BLabel)map.get(loopPrefix + "lblResetSensor");
		lblOccStatus = (BLabel)map.get(loopPrefix + "lblOccStatus");
		lblLoopDisable = (BLabel)map.get(loopPrefix + "lblLoopDisble");

		//Dropdowns
		listMainSensor = (BEnumDropDown)map.get(loopPrefix + "listMainSensor");
		listSetpoint = (BEnumDropDown)map.get(loopPrefix + "listSetpoint");
		listResetSensor = (BEnumDropDown)map.get(loopPrefix + "listResetSensor");
		listOccStatus = (BEnumDropDown)map.get(loopPrefix + "listOccStatus");
		listLoopDisable = (BEnumDropDown)map.get(loopPrefix + "listLoopDisble");

		//Dropdowns
		listMainSensorInputNames =  new BEnumDropDown();
		listSetpointInputNames =  new BEnumDropDown();
		listResetSensorInputNames =  new BEnumDropDown();
		listOccStatusInputName =  new BEnumDropDown();
		listLoopDisableInputNames =  new BEnumDropDown();

		//New CanvasPane
		mainSensorNameCP = new BCanvasPane();
		// Each name dropdown sits in its own SIZE_X by SIZE_Y canvas pane (160 by 20).
		// populateWidgets places the pane, not the bare dropdown, in column 2 of the table.
		mainSensorNameCP.setViewSize(BSize.make(SIZE_X,SIZE_Y));
	    mainSensorNameCP.add("listMSName", listMainSensorInputNames);

	    setPointNameCP = new BCanvasPane();
	    setPointNameCP.setViewSize(BSize.make(SIZE_X,SIZE_Y));
	    setPointNameCP.add("listSPName",  listSetpointInputNames);

	    resetSensorNameCP = new BCanvasPane();
	    resetSensorNameCP .setViewSize(BSize.make(SIZE_X,SIZE_Y));
	    resetSensorNameCP.add("listRSName",    listResetSensorInputNames);

	   occStatusNameCP	 = new BCanvasPane();
	   occStatusNameCP.setViewSize(BSize.make(SIZE_X,SIZE_Y));
	   occStatusNameCP.add("listOSName",    listOccStatusInputName);

		 loopDisableNameCP = new BCanvasPane();
		 loopDisableNameCP.setViewSize(BSize.make(SIZE_X,SIZE_Y));
		 loopDisableNameCP.add("listLDName",   listLoopDisableInputNames);

	//Textfields
	   txtMainSensor = (BStringTextField)map.get(loopPrefix + "txtMainSensor");
		txtSetpoint = (BStringTextField)map.get(loopPrefix + "txtSetpoint");
		txtOccStatus = (BStringTextField)map.get(loopPrefix + "txtOccStatus");
		txtResetSensor = (BStringTextField)map.get(loopPrefix + "txtResetSensor");
		txtLoopDisable  = (BStringTextField)map.get(loopPrefix + "txtLoopDisble");

	 //INIT UI ELEMENTS
	 tblInputs = (BWidgetTable)map.get(loopPrefix + "tblInputs");
	 lblHdInput = (BLabel)map.get(loopPrefix + "lblHdInput");
	 lblHdInputSource = (BLabel)map.get(loopPrefix + "lblHdInputSource");
	 lblHdInputName = (BLabel)map.get(loopPrefix + "lblHdInputName");

	 // Header labels use the utility class's heading brushes for background and foreground.
	 lblHdInput.setBackground(UIUtilityClass.BRUSHHEADINGBKGRND);
	 lblHdInputSource.setBackground(UIUtilityClass.BRUSHHEADINGBKGRND);
	 lblHdInputName.setBackground(UIUtilityClass.BRUSHHEADINGBKGRND);

	 lblHdInput.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
	 lblHdInputSource.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
	 lblHdInputName.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);

	// The table is fixed at the pane origin with size BOUNDS_WIDTH by BOUNDS_HEIGHT (420 by 200).
	tblInputs.setBounds(0,0,BOUNDS_WIDTH,BOUNDS_HEIGHT);

  }

 /**
  * Must be set before makeStaticReferences, because createUI builds every lookup key from it. init
  * defaults it to L1.
  */
 public void setLoopPrefix(String prefix) { loopPrefix = prefix; }
 /**
  * Slot name of the loop inside the main bean. Every request and every bean lookup reads it, and
  * init defaults it to loop1.
  */
 public void setLoopName(String name) { loopName = name;}
 public String getLoopName() { return loopName ;}

 /**
  * Resolves the widgets, then creates both name maps empty so load can fill them. Because the maps
  * are replaced on each call, names loaded earlier are dropped by a second call.
  */
 public void makeStaticReferences(Map widgetRefs)
 {
   super.makeStaticReferences(widgetRefs);
   // lex keeps the base pane's lexicon. All text in this class is read through lx, the module
   // lexicon.
   lex = getLexicon();

   createUI(widgetRefs);

   customSensorNameMap = new HashMap() ;
   inputsNameMap = new HashMap();
 }

 /**
  * Binds one source subscriber and one name subscriber per row, ten in all. Each name subscriber
  * is given its row's source dropdown so it can choose the URI. Each subscriber is attached to its
  * dropdown's list, and no reference to it is kept here.
  */
 public void startValidations()
 {
    super.startValidations();
	 new InputSourceSubscriber(listMainSensor,BAccessoryLoopInputsConfigurationBean.mainSensor.getName(),getMainSensorSubscriberURI()).subscribe(listMainSensor.getList());
	 new InputSourceSubscriber(listSetpoint,BAccessoryLoopInputsConfigurationBean.setPoint.getName(),getSetPointSubscriberURI()).subscribe(listSetpoint.getList());
	 new InputSourceSubscriber(listResetSensor,BAccessoryLoopInputsConfigurationBean.resetSensor.getName(),getResetSensorSubscriberURI()).subscribe(listResetSensor.getList());
	 new InputSourceSubscriber(listOccStatus,BAccessoryLoopInputsConfigurationBean.occupancyStatus.getName(),getOccupancyStatusSubscriberURI()).subscribe(listOccStatus.getList());
	 new InputSourceSubscriber(listLoopDisable,BAccessoryLoopInputsConfigurationBean.loopDisable.getName(),getLoopDisableSubscriberURI()).subscribe(listLoopDisable.getList());

	 new InputNameSubscriber(listMainSensor,listMainSensorInputNames,BAccessoryLoopInputsConfigurationBean.mainSensor.getName()).subscribe(listMainSensorInputNames.getList());
	 new InputNameSubscriber(listSetpoint,listSetpointInputNames,BAccessoryLoopInputsConfigurationBean.setPoint.getName()).subscribe(listSetpointInputNames.getList());
	 new InputNameSubscriber(listResetSensor,listResetSensorInputNames,BAccessoryLoopInputsConfigurationBean.resetSensor.getName()).subscribe(listResetSensorInputNames.getList());
	 new InputNameSubscriber(listOccStatus,listOccStatusInputName,BAccessoryLoopInputsConfigurationBean.occupancyStatus.getName()).subscribe(listOccStatusInputName.getList());
	 new InputNameSubscriber(listLoopDisable,listLoopDisableInputNames,BAccessoryLoopInputsConfigurationBean.loopDisable.getName()).subscribe(listLoopDisableInputNames.getList());
 }

 /**
  * The values argument is not read; only the base reset runs.
  */
 public void reset(BAccessoryLoopInputsConfigurationBean values) throws Exception
 {
   super.reset();
 }

/**
 * Loop bean read by every request. It must be set before load, because checkAndLoadSharedInputs
 * dereferences it without a null check, while the widget fill in load does check for null.
 */
private BMainAccessoryLoopBean mainloopBean;

public void setMainAccLoopBean(BMainAccessoryLoopBean loopBean)
{
	mainloopBean = loopBean;
}
/**
 * The order is: base load, both name requests into their maps, shared-input loads, then the widget
 * fill. The name requests are submitted before populateWidgets, which reads the maps as the
 * replacement map and the shared-input tag map.
 */
public void load()
  throws StepContainerException
{
  super.load();

  getCustomSensorNames();
  getInputNames();

  //checkAndLoadSharedInputs - this checks for shared input and do load
  checkAndLoadSharedInputs();

  //populate widget from mainloopBean
  if(mainloopBean != null)
  {
	  BAccessoryLoopBean  accLoopBean = ((BAccessoryLoopBean) mainloopBean.get(loopName));
	  BAccessoryLoopInputsConfigurationBean accLoopInputs =accLoopBean.getInputs();
	  populateWidgets(accLoopInputs);
  }
  // Focus starts on the main sensor source dropdown, the first table row.
  listMainSensor.requestFocus();
}

/**
 * For each input whose source tag equals SHARED_INPUT, sends a load request with that input's URI,
 * its current source enum and its slot name. Inputs with any other source are skipped. The checks
 * run in the order main sensor, setpoint, loop disable, occupancy status, reset sensor, so at most
 * five requests are sent.
 */
private final void checkAndLoadSharedInputs()
{
	BAccessoryLoopInputsConfigurationBean accessoryLoopInputs = ((BAccessoryLoopBean) mainloopBean.get(loopName)).getInputs();

	//do load for shared inputs separately
	if ((accessoryLoopInputs.getMainSensor().getInputSource().getValue()).getTag().equals(SHARED_INPUT))
	{
		loadSharedInput(getLoadMainSensorSharedInputReqUri(),accessoryLoopInputs.getMainSensor().getInputSource().getValue(),BAccessoryLoopInputsConfigurationBean.mainSensor.getName());
	}

	if ((accessoryLoopInputs.getSetPoint().getInputSource().getValue()).getTag().equals(SHARED_INPUT))
	{
		loadSharedInput(getLoadSetpointSharedInputReqUri(),accessoryLoopInputs.getSetPoint().getInputSource().getValue(),BAccessoryLoopInputsConfigurationBean.setPoint.getName());
	}

	if ((accessoryLoopInputs.getLoopDisable().getInputSource().getValue()).getTag().equals(SHARED_INPUT))
	{
		loadSharedInput(getLoadLoopDisableSharedInputReqUri(),accessoryLoopInputs.getLoopDisable().getInputSource().getValue(),BAccessoryLoopInputsConfigurationBean.loopDisable.getName());
	}

	if ((accessoryLoopInputs.getOccupancyStatus().getInputSource().getValue()).getTag().equals(SHARED_INPUT))
	{
		loadSharedInput(getLoadOccStatusSharedInputReqUri(),accessoryLoopInputs.getOccupancyStatus().getInputSource().getValue(),BAccessoryLoopInputsConfigurationBean.occupancyStatus.getName());
	}

	if ((accessoryLoopInputs.getResetSensor().getInputSource().getValue()).getTag().equals(SHARED_INPUT))
	{
		loadSharedInput(getLoadResetSensorSharedInputReqUri(),accessoryLoopInputs.getResetSensor().getInputSource().getValue(),BAccessoryLoopInputsConfigurationBean.resetSensor.getName());
	}
}
/**
 * The arguments are stored on the handler with put and read back with get inside the callbacks,
 * rather than captured. The response is not read.
 */
private final void loadSharedInput(String reqUri, BEnum sharedIpSrcEnum, String slotName)
{
	try {
		UIRequestHandler uiHandler = new UIRequestHandler(0,getUIFWContainer().getUiFwController(),getUIFWContainer().getUiFwSessionId(),lx)
		{
			public String getRequestUri() {
				return (String)get("reqUri");
			}

			// LoopName, ChangedBean and ChangedBeanName are beans the request already carries, and
			// they are only given values here. The inputs bean added is the loop's own bean from
			// mainloopBean, not a copy.
			public void populateRequestData(IUIFwRequest uifwRequest) throws StepContainerException
			{
				((BHonString)uifwRequest.getBean("LoopName")).setValue(loopName);
				uifwRequest.addBean("AccessoryloopInputBean", ((BAccessoryLoopBean) mainloopBean.get(loopName)).getInputs());
				((BHonEnum)uifwRequest.getBean("ChangedBean")).setValue((BEnum)get("sharedIpSrcEnum"));
				((BHonString)uifwRequest.getBean("ChangedBeanName")).setValue((String)get("slotName"));
			}

			public void handleResponseData(IUIFwResponse uifwResponse) {
			}
		};

		uiHandler.put("reqUri", reqUri);
		uiHandler.put("sharedIpSrcEnum", sharedIpSrcEnum);
		uiHandler.put("slotName", slotName);
		uiHandler.submitRequest(this);
	} catch (StepContainerException e) {
		e.printStackTrace();
	}
}
/**
 * Requests the input-name list and stores it in inputsNameMap, keyed by slot name. Each value is a
 * one-element array holding the name string, the same shape as the lexicon entries in
 * getReplacementMapMonSensor.
 */
protected void getInputNames()
{
	try {
		UIRequestHandler uiHandler = new UIRequestHandler(0,getUIFWContainer().getUiFwController(),getUIFWContainer().getUiFwSessionId(),lx)
		{
			public String getRequestUri() {
				return "wizard.GetInputNames";
			}

			public void populateRequestData(IUIFwRequest uifwRequest) throws StepContainerException
			{
			}

			public void handleResponseData(IUIFwResponse uifwResponse) {
				BVector inputNamesVector = (BVector)uifwResponse.getBean("InputNames");
				Slot[] slotsArr = inputNamesVector.getSlotsArray();
				BHonString[] inputNames =   inputNamesVector.getChildren(BHonString.class);

				Slot s;
				// Pairs slot i with child i by index: the name of slot i becomes the key, and the
				// string value of child i becomes the label.
				for(int i = 0 ; i < slotsArr.length ; i++)
				{
					s = slotsArr[i];
					inputsNameMap.put(s.getName(), new Object[] {inputNames[i].getValue()});
				}
			}
		};
		uiHandler.submitRequest(this);
	} catch (StepContainerException e) {
		e.printStackTrace();
	}

}
/**
 * Requests the custom sensor names and stores them in customSensorNameMap, with the same
 * slot-name-to-one-element-array shape. getReplacementMapMonSensor later merges them into the
 * sensor source labels.
 */
private final void getCustomSensorNames()
{
	try {
		UIRequestHandler uiHandler = new UIRequestHandler(0,getUIFWContainer().getUiFwController(),getUIFWContainer().getUiFwSessionId(),lx)
		{
			public String getRequestUri() {
				return "wizard.GetCustomSensorNames";
			}

			public void populateRequestData(IUIFwRequest uifwRequest) throws StepContainerException
			{
			}

			public void handleResponseData(IUIFwResponse uifwResponse) {
				BVector customSensorNamesVec = (BVector)uifwResponse.getBean("CustomSensorNames");
				Slot[] slotsArr = customSensorNamesVec.getSlotsArray();
				BHonString[] cusNames = customSensorNamesVec.getChildren(BHonString.class);

				Slot s;
				// The same index pairing as in getInputNames: slot i's name maps to child i's
				// value.
				for(int i = 0 ; i < slotsArr.length ; i++)
				{
					s = slotsArr[i];
					customSensorNameMap.put(s.getName(), new Object[] {cusNames[i].getValue()});
				}
			}
		};
		uiHandler.submitRequest(this);
	} catch (StepContainerException e) {
		e.printStackTrace();
	}


}


 /**
  * After the base unload, sends the loop's current widget state to the unload URI. Here
  * ChangedBean carries the loop name as a string, and the copy travels under the key
  * MainAccessoryLoopBean rather than AccessoryLoop. The response is not read.
  */
 public void unload()
   throws StepContainerException
 {
   super.unload();

   UIRequestHandler requestHandler = new UIRequestHandler(1, getUIFWContainer().getUiFwController(), getUIFWContainer().getUiFwSessionId(), lx)
   {
     public String getRequestUri()
     {
       return getUnloadURI();
     }

     public void populateRequestData(IUIFwRequest uifwRequest)
       throws StepContainerException
     {
       ((BHonString)uifwRequest.getBean("ChangedBean")).setValue(loopName);
       // As in the validation requests, a copy of mainloopBean is filled from the widgets, so the
       // loaded bean itself stays unchanged.
       BMainAccessoryLoopBean mainBean = (BMainAccessoryLoopBean)mainloopBean.newCopy();

       BAccessoryLoopInputsConfigurationBean accessoryLoopInputs =  ((BAccessoryLoopBean) mainBean.get(loopName)).getInputs();
       populateBean(accessoryLoopInputs);
       uifwRequest.addBean("AccessoryloopInputBean", accessoryLoopInputs);
       uifwRequest.addBean("MainAccessoryLoopBean", mainBean);
     }
     public void handleResponseData(IUIFwResponse uifwResponse){
     }
   };
   requestHandler.submitRequest(this);
 }

  /**
   * Empty here. Widget state leaves this pane through the validation requests and the unload
   * request.
   */
  public void save() throws Exception
 {
 }

 /**
  * Writes the widget state into the given inputs bean row by row. The source dropdown is copied
  * first. Then, by the selected source, the bean takes the name dropdown (main application
  * output), the shared-input value, or the text field for any other source. The shared input uses
  * the table cell in column 2: if that cell still holds the text field, the name dropdown is not
  * shown, and the shared input is set to "Undefined" instead.
  */
 private final void populateBean(BAccessoryLoopInputsConfigurationBean accessoryLoopInputs)
 {
       UIUtilityClass.copyEnumBeanProperties(accessoryLoopInputs.getMainSensor().getInputSource(),listMainSensor);
       if (listMainSensor.getSelectedEnum().getTag().equals(BAccLoopAnalogInputEnum.MainApplicationOutput.getTag()))
         UIUtilityClass.copyEnumBeanProperties(accessoryLoopInputs.getMainSensor().getMainApplicationOutput(),listMainSensorInputNames);
      else if (listMainSensor.getSelectedEnum().getTag().equals(BAccLoopAnalogInputEnum.SharedInput.getTag()))
      {
		  //Set it to undefined as textfield is selected
		  if (tblInputs.getWidgetAt(1,2) == txtMainSensor)
		  {
			// Dynamic enum with ordinal 0 over a range whose only entry is "Undefined", so its tag
			// reads Undefined.
			BDynamicEnum undefEnum = BDynamicEnum.make(0,BEnumRange.make(new String[] {"Undefined"}));
		  	accessoryLoopInputs.getMainSensor().getSharedInput().setValue(undefEnum);
		  }
		  else
		  {
		  	 // The name canvas is in the cell, so the shared input takes the name dropdown's
		  	 // selection.
		  	 UIUtilityClass.copyEnumBeanProperties(accessoryLoopInputs.getMainSensor().getSharedInput(),listMainSensorInputNames);
		  }
       }else
      {
      	// Any source other than main application output or shared input is named by free text.
      	UIUtilityClass.copyStringBeanProperties(accessoryLoopInputs.getMainSensor().getInputName(),txtMainSensor);
      }

      // Setpoint row, table row 2, with the same three-way choice as the main sensor.
      UIUtilityClass.copyEnumBeanProperties(accessoryLoopInputs.getSetPoint().getInputSource(),listSetpoint);
      if (listSetpoint.getSelectedEnum().getTag().equals(BAccLoopAnalogInputEnum.MainApplicationOutput.getTag()))
        UIUtilityClass.copyEnumBeanProperties(accessoryLoopInputs.getSetPoint().getMainApplicationOutput(),listSetpointInputNames);
      else if (listSetpoint.getSelectedEnum().getTag().equals(BAccLoopAnalogInputEnum.SharedInput.getTag()))
      {
		  //Set it to undefined as textfield is selected
		  if (tblInputs.getWidgetAt(2,2) == txtSetpoint)
		  {
			BDynamicEnum undefEnum = BDynamicEnum.make(0,BEnumRange.make(new String[] {"Undefined"}));
		  	accessoryLoopInputs.getSetPoint().getSharedInput().setValue(undefEnum);
		  }
		  else
		  {
		  	 UIUtilityClass.copyEnumBeanProperties(accessoryLoopInputs.getSetPoint().getSharedInput(),listSetpointInputNames);
		  }
       }
      else
      {
      	UIUtilityClass.copyStringBeanProperties(accessoryLoopInputs.getSetPoint().getInputName(),txtSetpoint);
      }

      // Loop disable row, table row 3.
      UIUtilityClass.copyEnumBeanProperties(accessoryLoopInputs.getLoopDisable().getInputSource(), listLoopDisable);
      if (listLoopDisable.getSelectedEnum().getTag().equals(BAccLoopAnalogInputEnum.MainApplicationOutput.getTag()))
        UIUtilityClass.copyEnumBeanProperties(accessoryLoopInputs.getLoopDisable().getMainApplicationOutput(),listLoopDisableInputNames);
      else if (listLoopDisable.getSelectedEnum().getTag().equals(BAccLoopAnalogInputEnum.SharedInput.getTag()))
      {
      	//Set it to undefined as textfield is selected
		  if (tblInputs.getWidgetAt(3,2) == txtLoopDisable)
		  {
			BDynamicEnum undefEnum = BDynamicEnum.make(0,BEnumRange.make(new String[] {"Undefined"}));
		  	accessoryLoopInputs.getLoopDisable().getSharedInput().setValue(undefEnum);
		  }
		  else
		  {
		  	 UIUtilityClass.copyEnumBeanProperties(accessoryLoopInputs.getLoopDisable().getSharedInput(),listLoopDisableInputNames);
		  }
       }
	  else
	  {
		  	UIUtilityClass.copyStringBeanProperties(accessoryLoopInputs.getLoopDisable().getInputName(),txtLoopDisable);
	  }

      // Occupancy status row, table row 4.
      UIUtilityClass.copyEnumBeanProperties(accessoryLoopInputs.getOccupancyStatus().getInputSource(), listOccStatus);
      if (listOccStatus.getSelectedEnum().getTag().equals(BAccLoopAnalogInputEnum.MainApplicationOutput.getTag()))
        UIUtilityClass.copyEnumBeanProperties(accessoryLoopInputs.getOccupancyStatus().getMainApplicationOutput(),listOccStatusInputName);
      else if  (listOccStatus.getSelectedEnum().getTag().equals(BAccLoopAnalogInputEnum.SharedInput.getTag()))
      {
      	//Set it to undefined as textfield is selected
		  if (tblInputs.getWidgetAt(4,2) == txtOccStatus)
		  {
			BDynamicEnum undefEnum = BDynamicEnum.make(0,BEnumRange.make(new String[] {"Undefined"}));
		  	accessoryLoopInputs.getOccupancyStatus().getSharedInput().setValue(undefEnum);
		  }
		  else
		  {
		  	 UIUtilityClass.copyEnumBeanProperties(accessoryLoopInputs.getOccupancyStatus().getSharedInput(),listOccStatusInputName);
		  }
	  }
      else
      {
      	UIUtilityClass.copyStringBeanProperties(accessoryLoopInputs.getOccupancyStatus().getInputName(),txtOccStatus);
      }

      // Reset sensor row, table row 5.
      UIUtilityClass.copyEnumBeanProperties(accessoryLoopInputs.getResetSensor().getInputSource(), listResetSensor);
      if (listResetSensor.getSelectedEnum().getTag().equals(BAccLoopAnalogInputEnum.MainApplicationOutput.getTag()))
        UIUtilityClass.copyEnumBeanProperties(accessoryLoopInputs.getResetSensor().getMainApplicationOutput(),listResetSensorInputNames);
      else if (listResetSensor.getSelectedEnum().getTag().equals(BAccLoopAnalogInputEnum.SharedInput.getTag()))
      {
      	//Set it to undefined as textfield is selected
		  if (tblInputs.getWidgetAt(5,2) == txtResetSensor)
		  {
			BDynamicEnum undefEnum = BDynamicEnum.make(0,BEnumRange.make(new String[] {"Undefined"}));
		  	accessoryLoopInputs.getResetSensor().getSharedInput().setValue(undefEnum);
		  }
		  else
		  {
		  	 UIUtilityClass.copyEnumBeanProperties(accessoryLoopInputs.getResetSensor().getSharedInput(),listResetSensorInputNames);
		  }
      }
      else
      {
      	UIUtilityClass.copyStringBeanProperties(accessoryLoopInputs.getResetSensor().getInputName(),txtResetSensor);
      }
 }
 /**
  * Redraws all five rows from the given bean. The text fields are set first, then each source
  * dropdown is filled. Column 2 then gets the name canvas or the text field, chosen by whether
  * sharedInput, mainApplicationOutput or inputName is visible, checked in that order. If none is
  * visible, the cell keeps its previous widget. Any exception is printed, and the rows after the
  * failing one are left as they were.
  */
 private final void populateWidgets(BAccessoryLoopInputsConfigurationBean accLoopInputs)
 {
     try
     {
		  // Text is set for all five fields even when a field is not in the table, so switching a
		  // row back to text shows the bean's stored name.
		  UIUtilityClass.setStringText(accLoopInputs.getOccupancyStatus().getInputName(),txtOccStatus,null);
		  UIUtilityClass.setStringText(accLoopInputs.getResetSensor().getInputName(),txtResetSensor,null);
		  UIUtilityClass.setStringText(accLoopInputs.getMainSensor().getInputName(),txtMainSensor,null);
		  UIUtilityClass.setStringText(accLoopInputs.getSetPoint().getInputName(),txtSetpoint,null);
		  UIUtilityClass.setStringText(accLoopInputs.getLoopDisable().getInputName(),txtLoopDisable,null);

		  //fill mainsensor dropdown
		  HashMap rMapMonSen = new HashMap();
		  // Main sensor, setpoint and reset sensor share this map: three fixed lexicon labels plus
		  // every custom sensor name.
		  getReplacementMapMonSensor(rMapMonSen);
		  UIUtilityClass.fillEnumDropDown(listMainSensor,accLoopInputs.getMainSensor().getInputSource(),(BLabel)null,lx,rMapMonSen,null);

		  if (accLoopInputs.getMainSensor().getSharedInput().getIsVisible())
	      {
			  // Shared-input names are labelled from inputsNameMap using the inputNameTag key.
			  // Main application output names below are filled from the lexicon alone.
			  UIUtilityClass.fillEnumDropDown(listMainSensorInputNames,accLoopInputs.getMainSensor().getSharedInput(),null,lx,inputsNameMap,"inputNameTag");
			  tblInputs.setWidget(mainSensorNameCP,1,2);
	      }else if (accLoopInputs.getMainSensor().getMainApplicationOutput().getIsVisible())
     	  {
			  UIUtilityClass.fillEnumDropDown(listMainSensorInputNames,accLoopInputs.getMainSensor().getMainApplicationOutput(),(BLabel) null,lx);
			  tblInputs.setWidget(mainSensorNameCP,1,2);
	      }
	      else if (accLoopInputs.getMainSensor().getInputName().getIsVisible())
	      {
			  // When the text field takes the cell, a hidden name dropdown with any selection is
			  // moved back to its first entry. A dropdown with no selection (-1) is left as it is.
			  tblInputs.setWidget(txtMainSensor,1,2);

			  //select the first index of main sensor
			  if (listMainSensorInputNames.getSelectedIndex() != -1)
			    listMainSensorInputNames.setSelectedIndex(0);
	      }

		  //fill setpoint drop down

		  UIUtilityClass.fillEnumDropDown(listSetpoint,accLoopInputs.getSetPoint().getInputSource(),(BLabel)null,lx,rMapMonSen,null);
		  if (accLoopInputs.getSetPoint().getSharedInput().getIsVisible())
	      {
			  UIUtilityClass.fillEnumDropDown(listSetpointInputNames,accLoopInputs.getSetPoint().getSharedInput(),null,lx,inputsNameMap,"inputNameTag");
			  // The row 2 cell gets the setpoint name canvas. Later populateBean calls see it
			  // there and read the dropdown instead of the text field.
			  tblInputs.setWidget(setPointNameCP,2,2);
	      }else if (accLoopInputs.getSetPoint().getMainApplicationOutput().getIsVisible())
     	  {
			  UIUtilityClass.fillEnumDropDown(listSetpointInputNames,accLoopInputs.getSetPoint().getMainApplicationOutput(),(BLabel) null,lx);
			  tblInputs.setWidget(setPointNameCP,2,2);
	      }
	      else if (accLoopInputs.getSetPoint().getInputName().getIsVisible())
	      {
			  tblInputs.setWidget(txtSetpoint,2,2);

			  //select the first index of setpoint
			  if (listSetpointInputNames.getSelectedIndex() != -1)
			    listSetpointInputNames.setSelectedIndex(0);
	      }

		  //fill loop disable drop down

		  HashMap rMapLoopDis= new HashMap();
          // Loop disable has its own map, which only relabels the nviMonDig source with its
          // lexicon text.
          rMapLoopDis.put("nviMonDig", new Object[] {lx.getText("nviMonDigInput")});

          UIUtilityClass.fillEnumDropDown(listLoopDisable,accLoopInputs.getLoopDisable().getInputSource(),(BLabel)null,lx,rMapLoopDis,null);

          if (accLoopInputs.getLoopDisable().getSharedInput().getIsVisible())
	      {
			  UIUtilityClass.fillEnumDropDown(listLoopDisableInputNames,accLoopInputs.getLoopDisable().getSharedInput(),null,lx,inputsNameMap,"inputNameTag");
			  // The row 3 cell gets the loop disable name canvas.
			  tblInputs.setWidget(loopDisableNameCP,3,2);
	      }else if (accLoopInputs.getLoopDisable().getMainApplicationOutput().getIsVisible())
     	  {
			  UIUtilityClass.fillEnumDropDown(listLoopDisableInputNames,accLoopInputs.getLoopDisable().getMainApplicationOutput(),(BLabel) null,lx);
			  tblInputs.setWidget(loopDisableNameCP,3,2);
	      }
	      else if (accLoopInputs.getLoopDisable().getInputName().getIsVisible())
	      {
			  tblInputs.setWidget(txtLoopDisable,3,2);

			  //select the first index of loop disable
			  if (listLoopDisableInputNames.getSelectedIndex() != -1)
			    listLoopDisableInputNames.setSelectedIndex(0);
	      }
         //no replacement map
         UIUtilityClass.fillEnumDropDown(listOccStatus,accLoopInputs.getOccupancyStatus().getInputSource(),(BLabel)null,lx);
		  // Occupancy status uses the same visibility order for its row 4 cell as the other rows.
		  if (accLoopInputs.getOccupancyStatus().getSharedInput().getIsVisible())
	      {
			  UIUtilityClass.fillEnumDropDown(listOccStatusInputName,accLoopInputs.getOccupancyStatus().getSharedInput(),null,lx,inputsNameMap,"inputNameTag");
			  tblInputs.setWidget(occStatusNameCP,4,2);
	      }else if (accLoopInputs.getOccupancyStatus().getMainApplicationOutput().getIsVisible())
     	  {
			  UIUtilityClass.fillEnumDropDown(listOccStatusInputName,accLoopInputs.getOccupancyStatus().getMainApplicationOutput(),(BLabel) null,lx);
			  tblInputs.setWidget(occStatusNameCP,4,2);
	      }
	      else if (accLoopInputs.getOccupancyStatus().getInputName().getIsVisible())
	      {
			  tblInputs.setWidget(txtOccStatus,4,2);

			  //select the first index of occupancy status
			  if (listOccStatusInputName.getSelectedIndex() != -1)
			    listOccStatusInputName.setSelectedIndex(0);
	      }

         // Reset sensor reuses rMapMonSen, built above for the main sensor.
         UIUtilityClass.fillEnumDropDown(listResetSensor,accLoopInputs.getResetSensor().getInputSource(),(BLabel)null,lx,rMapMonSen,null);
		  if (accLoopInputs.getResetSensor().getSharedInput().getIsVisible())
	      {
			  UIUtilityClass.fillEnumDropDown(listResetSensorInputNames,accLoopInputs.getResetSensor().getSharedInput(),null,lx,inputsNameMap,"inputNameTag");
			  tblInputs.setWidget(resetSensorNameCP,5,2);
	      }else if (accLoopInputs.getResetSensor().getMainApplicationOutput().getIsVisible())
     	  {
			  UIUtilityClass.fillEnumDropDown(listResetSensorInputNames,accLoopInputs.getResetSensor().getMainApplicationOutput(),(BLabel) null,lx);
			  tblInputs.setWidget(resetSensorNameCP,5,2);
	      }
	      else if (accLoopInputs.getResetSensor().getInputName().getIsVisible())
	      {
			  tblInputs.setWidget(txtResetSensor,5,2);

			  //select the first index of reset sensor
			  if (listResetSensorInputNames.getSelectedIndex() != -1)
			    listResetSensorInputNames.setSelectedIndex(0);
	      }
     }catch (Exception e)
     {
    	e.printStackTrace();
     }
  }

  /**
   * Adds entries keyed by source tag, each a one-element array of display text. Custom names are
   * added after the three fixed entries, so a custom name with the same key replaces the fixed
   * label. When customSensorNameMap is null, only the three fixed entries are added.
   */
  private final void getReplacementMapMonSensor(Map rMap)
  {
	 rMap.put("UI_RH_0_10vdc", new Object[] {lx.getText("Acc_Loop_Sensor_UI_RH_0_10vdc")});
	 rMap.put("UI_RH_2_10vdc", new Object[] {lx.getText("Acc_Loop_Sensor_UI_RH_2_10vdc")});
	 rMap.put("UI_CO2", new Object[] {lx.getText("Acc_Loop_Sensor_UI_CO2")});
	 if (customSensorNameMap != null)//chk this is not null
	 {
		 Set keys = customSensorNameMap.keySet();
		 Iterator itr =  keys.iterator();
		 while (itr.hasNext())
		 {
			 String next = (String)itr.next();
		 	rMap.put(next,customSensorNameMap.get(next));
		 }
	 }
  }

 /**
  * Asks the container which steps differ for the session's DeviceConfigBean. It then fires one
  * event with those step indexes on the step looked up by the literal name "Accessory Loops".
  */
 private final void fireStepModified(IUIFwResponse uifwResponse)
 {
	   IDeviceBean deviceConfigBean = (IDeviceBean)uifwResponse.getSession().getBean("DeviceConfigBean");
	   BUIFWContainer owner = getUIFWContainer();
	   int[] index = owner.getModifiedSteps(deviceConfigBean);
	   BStepModifiedEvent sme = new BStepModifiedEvent(index);
	   owner.getStep("Accessory Loops").fireStepModified(sme);
 }

 /**
  * Trims BOUNDS (40) from the height, so a layout height of 300 gives the pane 260.
  */
 public void setBounds(double x,double y,double w,double h)
 {
  super.setBounds(x,y,w, h - BOUNDS);
 }

 /**
  * Climbs from the parent container until a BUIFWContainer is found: pane ancestors are crossed by
  * getParentContainer, and other components by getParent. Every request handler calls this for the
  * controller and session id, so the pane must be placed under such a container.
  */
 public BUIFWContainer getUIFWContainer()
  {
    Object container = getParentContainer();
    do
    {
      if ((container instanceof BUIFWContainer))
        return (BUIFWContainer)container;
      if ((container instanceof BPaneBase))
      {
        BPaneBase pane = (BPaneBase)container;
        container = pane.getParentContainer();
      }
      else {
        container = ((BComplex)container).getParent();
      }
    }
    while (true);
  }

/**
 * Maps an input slot name to its main-application-output validation URI. For example, the
 * occupancyStatus slot name gives the occupancy status URI, and any name not listed gives null.
 */
public String getMainAppOPURI(String beanNameStr)
{
  if (beanNameStr.equals(BAccessoryLoopInputsConfigurationBean.mainSensor.getName()))
   return getMainSensorMainAppOPURI();
  else if(beanNameStr.equals(BAccessoryLoopInputsConfigurationBean.setPoint.getName()))
  return getSetPointMainAppOPURI();
  else if(beanNameStr.equals(BAccessoryLoopInputsConfigurationBean.loopDisable.getName()))
  return getLoopDisableMainAppOPURI();
  else if(beanNameStr.equals(BAccessoryLoopInputsConfigurationBean.occupancyStatus.getName()))
  return getOccupancyStatusMainAppOPURI();
  else if(beanNameStr.equals(BAccessoryLoopInputsConfigurationBean.resetSensor.getName()))
  return getResetSensorMainAppOPURI();

  return null;
}

/**
 * Maps an input slot name to its shared-input validation URI, with the same five names as
 * getMainAppOPURI. Any other name gives null.
 */
public String getSharedIPURI(String beanNameStr)
{
  if(beanNameStr.equals(BAccessoryLoopInputsConfigurationBean.mainSensor.getName()))
   return getMainSensorSharedIPURI();
  else if(beanNameStr.equals(BAccessoryLoopInputsConfigurationBean.setPoint.getName()))
  return getSetPointSharedIPURI();
  else if(beanNameStr.equals(BAccessoryLoopInputsConfigurationBean.loopDisable.getName()))
  return getLoopDisableSharedIPURI();
  else if(beanNameStr.equals(BAccessoryLoopInputsConfigurationBean.occupancyStatus.getName()))
  return getOccupancyStatusSharedIPURI();
  else if(beanNameStr.equals(BAccessoryLoopInputsConfigurationBean.resetSensor.getName()))
  return getResetSensorSharedIPURI();

  return null;
}



/**
 * The request URIs are fixed strings returned by public, non-final getters, so a subclass can
 * override any of them to send this pane's requests to other paths.
 */
public String getUnloadURI()   { return "AccLoop.UnloadAccLoopInputConfiguration";   }
public String getLoadMainSensorSharedInputReqUri() {return "AccLoop.Inputs.LoadMainSensorSharedInput";}
public String getLoadSetpointSharedInputReqUri() {return "AccLoop.Inputs.LoadMainSensorSharedInput";}
public String getLoadLoopDisableSharedInputReqUri() {return "AccLoop.Inputs.LoadMainSensorSharedInput";}
public String getLoadOccStatusSharedInputReqUri() {return "AccLoop.Inputs.LoadMainSensorSharedInput";}
public String getLoadResetSensorSharedInputReqUri() {return "AccLoop.Inputs.LoadMainSensorSharedInput";}
/**
 * The Subscriber URIs are passed to the source subscribers in startValidations. The MainAppOP and
 * SharedIP URIs are chosen per change by the name subscribers.
 */
public String getMainSensorSubscriberURI()    { return "AccessoryLoops.Inputs.ValidateMainSensor";   }
public String getMainSensorMainAppOPURI()    {  return "AccessoryLoops.Inputs.ValidateMainSensorMainApplicationOutput";   }
public String getMainSensorSharedIPURI()    {  return "AccessoryLoops.Inputs.ValidateMainSensorSharedInput";   }
public String getSetPointSubscriberURI()    {  return "AccessoryLoops.Inputs.ValidateSetPoint";   }
public String getSetPointMainAppOPURI()    {  return "AccessoryLoops.Inputs.ValidateSetPointMainApplicationOutput";   }
public String getSetPointSharedIPURI()    {  return "AccessoryLoops.Inputs.ValidateSetPointSharedInput";   }
public String getLoopDisableSubscriberURI()    {   return "AccessoryLoops.Inputs.ValidateLoopDisable";  }
public String getLoopDisableMainAppOPURI()    {   return "AccessoryLoops.Inputs.ValidateLoopDisableMainApplicationOutput";  }
public String getLoopDisableSharedIPURI()    {   return "AccessoryLoops.Inputs.ValidateLoopDisableSharedInput";  }
public String getOccupancyStatusSubscriberURI()    {  return "AccessoryLoops.Inputs.ValidateOccupancyStatus";   }
public String getOccupancyStatusMainAppOPURI()    {  return "AccessoryLoops.Inputs.ValidateOccupancyStatusMainApplicationOutput";   }
public String getOccupancyStatusSharedIPURI()    {  return "AccessoryLoops.Inputs.ValidateOccupancyStatusSharedInput";   }
public String getResetSensorSubscriberURI()    {  return "AccessoryLoops.Inputs.ValidateResetSensor";   }
public String getResetSensorMainAppOPURI()    {  return "AccessoryLoops.Inputs.ValidateResetSensorMainApplicationOutput";   }
public String getResetSensorSharedIPURI()    {  return "AccessoryLoops.Inputs.ValidateResetSensorSharedInput";   }

 /**
  * Module lexicon set in init. It supplies every label and is passed to every request handler.
  */
 private Lexicon lx;
 private String   loopPrefix;
 private String loopName;

 /*Table UI*/
 private BWidgetTable tblInputs;
 private BLabel lblHdInput;
 private BLabel lblHdInputSource;
 private BLabel lblHdInputName;

 private BLabel	lblMainSensor;
 private BLabel lblSetpoint ;
 private BLabel lblOccStatus ;
 private BLabel lblResetSensor;
 private BLabel lblLoopDisable ;

 //DropDowns
 private BEnumDropDown listMainSensor;
 private BEnumDropDown listSetpoint;
 private BEnumDropDown listOccStatus;
 private BEnumDropDown listResetSensor;
 private BEnumDropDown listLoopDisable ;

 private BCanvasPane mainSensorNameCP;
 private BCanvasPane setPointNameCP;
 private BCanvasPane resetSensorNameCP;
 private BCanvasPane occStatusNameCP;
 private BCanvasPane loopDisableNameCP;

 //Enum dropdowns for InputNames
 private BEnumDropDown listMainSensorInputNames;
 private BEnumDropDown listSetpointInputNames;
 private BEnumDropDown listOccStatusInputName;
 private BEnumDropDown listResetSensorInputNames;
 private BEnumDropDown listLoopDisableInputNames;

 //TextFields
 private BStringTextField txtMainSensor;
 private BStringTextField txtSetpoint;
 private BStringTextField txtOccStatus;
 private BStringTextField txtResetSensor;
 private BStringTextField txtLoopDisable ;

 /**
  * Name canvas size is 160 by 20 and table size is 420 by 200. BOUNDS is the height trim used in
  * setBounds.
  */
 public static final int SIZE_X = 160;
 public static final int SIZE_Y = 20;
 public static final int BOUNDS_WIDTH = 420;
 public static final int BOUNDS_HEIGHT = 200;
 public static final int BOUNDS = 40;

/**
 * Slot name to a one-element label array. The name requests in load fill these maps, and
 * populateWidgets reads them.
 */
private Map customSensorNameMap;
private Map inputsNameMap;
 private Lexicon lex;

/**
 * Defaults select the first loop, with prefix L1 and loop name loop1. Callers set other values
 * through the setters before makeStaticReferences.
 */
private void init()
{
  lx = TYPE.getModule().getLexicon();
  loopPrefix = "L1";
  loopName = "loop1";
  lex = null;
}
/**
 * Only sets defaults. Widgets stay null until makeStaticReferences runs.
 */
public BAccLoopInputPane()  {   init();   }

}
