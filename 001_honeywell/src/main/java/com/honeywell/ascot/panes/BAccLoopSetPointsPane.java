package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopSetPointBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.field.BFloatTextField;
import com.honeywell.field.BPaneBase;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.StepContainerException;

import java.util.Map;

import javax.baja.log.Log;
import javax.baja.sys.BComplex;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.util.Lexicon;

/**
 * Purpose: Pane for the setpoints and setpoint reset values of an accessory loop.
 * Special Logic: When the loop name changes on the loop config pane, the child panes
 * are set the loop names via a fcn call.  As the wizard scanner unloads the panes
 * the new loop name is unloaded
 * Inherits From: BPaneBase
 *
 */
public class BAccLoopSetPointsPane extends BPaneBase
{
   /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

   public Type getType() { return TYPE; }
   static Class cachedClass;

    /**
     * TYPE is resolved through the array class name and its component type, so loadClass must be
     * able to run before the class body has finished initialising; cachedClass keeps the first
     * result.
     */
    public static final Type TYPE = Sys.loadType(cachedClass = cachedClass==null?loadClass("[Lcom.honeywell.ascot.panes.BAccLoopSetPointsPane;", false):cachedClass);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

   public static final int BOUNDS = 40;	//USED to size the thickness of the buttons pane

   /**
    * The log is named after the module that owns TYPE, so it can only be built after TYPE is
    * loaded, which the field order here guarantees.
    */
   public static final Log LOG = Log.getLog(TYPE.getModule().getModuleName());//! debug log

   private Lexicon lx;

   /** prefix to pick up controls from xml. Is reset as per the loop being configured*/
   private String loopPrefix;

   /**
    * Key into the main accessory loop bean; load and unload both look up the loop bean under this
    * name, so it must match a loop the main bean holds.
    */
   private String loopName;

   private BLabel lblHdSetpoints, lblHdSetpointReset, lblOccupied, lblStandBy,
   lblUnOcc, lblMaxResetVal, lblMaxResetAmt, lblMinResetVal, lblMinResetAmt,
   lblOccupiedUnit, lblStandByUnit, lblUnOccUnit, lblMaxResetValUnit, lblMaxResetAmtUnit, lblMinResetValUnit, lblMinResetAmtUnit;

   /**
    * Not read or written in the code of this pane.
    */
   private boolean stepModified;
   private BFloatTextField txtOccupied, txtStandBy, txtUnOcc, txtMaxResetVal, txtMaxResetAmt,txtMinResetVal,txtMinResetAmt;

   private BMainAccessoryLoopBean mainloopBean;
   /**
    * Set method for setting the loop prefix
    * @param prefix
    */
   public void setLoopPrefix(String prefix)
   {
       // Must be set before makeStaticReferences, since every widget key is this prefix plus a
       // fixed control name, for example "L1" + "txtOccupiedSetpoint".
       loopPrefix = prefix;
   }

   /**
    * Set method for setting the loop name
    * @param loopname
    */
   public void setLoopName(String loopname)
   {
       this.loopName = loopname;
   }
   /**
    * Get method for the loop name
    * @return String
    */
   public String getLoopName()
   {
       return loopName;
   }

   /**
    * Picks up the widgets of the current loop from the control map.
    */
   public void makeStaticReferences(Map controls)
   {
       // The base class is given the map first, and then this pane's own widgets are picked from
       // the same map.
       super.makeStaticReferences(controls);

       lblHdSetpoints= (BLabel)controls.get(loopPrefix + "lblSensorPointsTitle");

       lblHdSetpointReset = (BLabel)controls.get(loopPrefix + "lblSensorPointResetTitle");

       // The two header labels are used straight away, so a prefix with no matching title controls
       // in the map fails here rather than later.
       lblHdSetpoints.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);
       lblHdSetpointReset.setForeground(UIUtilityClass.BRUSHHEADINGFRGRND);

       lblOccupied = (BLabel)controls.get(loopPrefix + "lblOccupiedSetpoint");
       txtOccupied = (BFloatTextField)controls.get(loopPrefix + "txtOccupiedSetpoint");
       lblOccupiedUnit = (BLabel) controls.get(loopPrefix + "lblOccupiedSetpointUnit");

       lblStandBy = (BLabel) controls.get(loopPrefix + "lblStandbySetpoint");
       txtStandBy = (BFloatTextField) controls.get(loopPrefix + "txtStandbySetpoint");
       lblStandByUnit = (BLabel) controls.get(loopPrefix + "lblStandbySetpointUnit");

       lblUnOcc = (BLabel) controls.get(loopPrefix + "lblUnoccupiedSetpoint");
       txtUnOcc = (BFloatTextField) controls.get(loopPrefix + "txtUnoccupiedSetpoint");
       lblUnOccUnit = (BLabel) controls.get(loopPrefix + "lblUnoccupiedSetpointUnit");

       lblMinResetVal = (BLabel) controls.get(loopPrefix + "lblMinResetSensorValue");
       txtMinResetVal = (BFloatTextField) controls.get(loopPrefix + "txtMinResetSensorValue");
       lblMinResetValUnit = (BLabel) controls.get(loopPrefix + "lblMinResetSensorValueUnit");

       lblMaxResetVal = (BLabel) controls.get(loopPrefix + "lblMaxResetSensorValue");
       txtMaxResetVal = (BFloatTextField) controls.get(loopPrefix + "txtMaxResetSensorValue");
       lblMaxResetValUnit = (BLabel) controls.get(loopPrefix + "lblMaxResetSensorValueUnit");

       lblMinResetAmt = (BLabel) controls.get(loopPrefix + "lblMinResetAmount");
       txtMinResetAmt = (BFloatTextField) controls.get(loopPrefix + "txtMinResetAmount");
       lblMinResetAmtUnit = (BLabel) controls.get(loopPrefix + "lblMinResetAmountUnit");

       lblMaxResetAmt = (BLabel) controls.get(loopPrefix + "lblMaxResetAmount");
       txtMaxResetAmt = (BFloatTextField) controls.get(loopPrefix + "txtMaxResetAmount");
       lblMaxResetAmtUnit = (BLabel) controls.get(loopPrefix + "lblMaxResetAmountUnit");

   }//End of makeStaticReferences(Map controls) method
   
   public void startValidations()
   {
       super.startValidations();
   }
   
   /**
    * Resets the pane
    * @param accessoryLoopSetPointBean
    */
   public void reset(BAccessoryLoopSetPointBean accessoryLoopSetPointBean) throws Exception{
       super.reset();
   }
   
   /**
    * Used to get hold of the main acc loop bean
    * @param mainloopBean
    */
   public void setMainAccLoopBean(BMainAccessoryLoopBean mainloopBean) 
   {
	   this.mainloopBean = mainloopBean;
   }
   
   /**
    * Populates the setpoint widgets from the main acc loop bean at the time of loading.
    */
   public void load() throws StepContainerException
   {
       super.load();

       // With no main bean the widgets keep whatever they already show; the loop bean itself is
       // not checked, so a loopName the main bean does not hold fails on getSetPoints.
       if(mainloopBean != null)
	   {
    	   BAccessoryLoopBean bean = (BAccessoryLoopBean)mainloopBean.get(loopName);
    	   populateWidgets(bean.getSetPoints());
	   }
	   
       // txtOccupied is needed even when no bean was given, so makeStaticReferences must have run
       // before load.
       txtOccupied.requestFocus();



   }//End of void load() method

   /**
    * Function to build an UIFWRequest object and make a call to the controller servlet to process it.
    * @throws StepContainerException
    * @return void
    */
   public void unload() throws StepContainerException
   {
        super.unload();
        // The values go to the controller on unload instead of save, and the request is built
        // against the enclosing container's controller and session.
        new UIRequestHandler(1,getUIFWContainer().getUiFwController(),getUIFWContainer().getUiFwSessionId(),lx){
        	public final String getRequestUri(){
                return getUnloadURI();
            }
            public final void handleResponseData(IUIFwResponse response){
            }
            public final void populateRequestData(IUIFwRequest request) throws StepContainerException{
                // The request is expected to already carry a "ChangedBean" string; it is set to
                // the loop name so the handler knows which loop the setpoints belong to.
                BHonString loopbean = (BHonString)request.getBean("ChangedBean");
                loopbean.setValue(loopName);

                // The user's edits go into a copy, so the main bean held by this pane keeps its
                // loaded values until the controller answers.
                BMainAccessoryLoopBean accLoopBean = (BMainAccessoryLoopBean) mainloopBean.newCopy(); 
                
                // The setpoint bean taken from the copy is both filled and sent on its own, and it
                // stays part of the copied main bean sent beside it.
                BAccessoryLoopSetPointBean accLbean = ((BAccessoryLoopBean)accLoopBean.get(loopName)).getSetPoints();
                populateBean(accLbean);
                request.addBean("AccessoryloopSetPointBean", accLbean);

                request.addBean("MainAccessoryLoopBean", accLoopBean);
            }
        }.submitRequest(this);
   }//End of void unload() method

   /**
    * Does nothing for this pane; the values are sent on unload.
    * @throws Exception
    * @return void
    */
   public void save()
           throws Exception
   {
   }//End of void save() method

   /**
    * Populates configuration data entered from user from available widgets to the bean
    * @param bean
    * @return void
    */
   private final void populateBean(BAccessoryLoopSetPointBean bean){
	   // Each widget maps to exactly one setpoint property; keep this list in step with
	   // populateWidgets when a field is added.
	   UIUtilityClass.copyFloatBeanProperties(bean.getOccupied(), txtOccupied);
	   UIUtilityClass.copyFloatBeanProperties(bean.getStandBy(), txtStandBy);
	   UIUtilityClass.copyFloatBeanProperties(bean.getUnOccupied(), txtUnOcc);
	   UIUtilityClass.copyFloatBeanProperties(bean.getMinResetSensorValue(), txtMinResetVal);
	   UIUtilityClass.copyFloatBeanProperties(bean.getMaxResetSensorValue(), txtMaxResetVal);
	   UIUtilityClass.copyFloatBeanProperties(bean.getMinResetAmount(), txtMinResetAmt);
	   UIUtilityClass.copyFloatBeanProperties(bean.getMaxResetAmount(), txtMaxResetAmt);
   }//End of void populateBean(BAccessoryLoopSetPointBean bean) method

   /**
    * Function to read available configuration data from the bean and populate the widgets.
    * @param bean
    * @return void
    */
   private final void populateWidgets(BAccessoryLoopSetPointBean bean){
	   // Each value is written together with its unit label; the last argument is false for all
	   // seven fields.
	   UIUtilityClass.setFloatText(bean.getOccupied(), txtOccupied, lblOccupiedUnit, false);
	   UIUtilityClass.setFloatText(bean.getStandBy(), txtStandBy, lblStandByUnit, false);
	   UIUtilityClass.setFloatText(bean.getUnOccupied(), txtUnOcc, lblUnOccUnit, false);
	   UIUtilityClass.setFloatText(bean.getMinResetSensorValue(), txtMinResetVal, lblMinResetValUnit, false);
	   UIUtilityClass.setFloatText(bean.getMaxResetSensorValue(), txtMaxResetVal, lblMaxResetValUnit, false);
	   UIUtilityClass.setFloatText(bean.getMinResetAmount(), txtMinResetAmt, lblMinResetAmtUnit, false);
	   UIUtilityClass.setFloatText(bean.getMaxResetAmount(), txtMaxResetAmt, lblMaxResetAmtUnit, false);
   }//End of void populateWidgets(BAccessoryLoopSetPointBean bean) method

   /**
    * Method is overridden from the super(BPaneBase) class. Reduces the height
    * of the pane by BOUNDS.
    */
   public void setBounds(double x, double y, double w, double h)
   {
       // The height given to the pane is BOUNDS less than asked, leaving room for the buttons
       // pane; with h = 500 the pane gets 460.
       super.setBounds(x, y, w, h - BOUNDS);
   }

   /**
    * Method is used to get hold of the enclosing BUIFWContainer
    * @return BUIFWContainer
    */
   public BUIFWContainer getUIFWContainer(){
       // The walk climbs through pane parents until it reaches a BUIFWContainer; it has no stop
       // for a null parent, so the pane must sit inside such a container whenever this is called.
       BComplex parent = this.getParentContainer();
       while(!(parent instanceof BUIFWContainer))
       {
           if(parent instanceof BPaneBase){
               parent = ((BPaneBase)parent).getParentContainer();
           }else{
               parent = parent.getParent();
           }
       }
       return (BUIFWContainer)parent;
   }//End of BUIFWContainer getUIFWContainer() method
   /**
    * URI of the request sent when the pane unloads
    * @return String
    */
   public String getUnloadURI(){
       // Subclasses override this to send the unload request to their own service.
       return "AccLoop.UnloadAccLoopSetpoints";
   }//End of String getUnloadURI() method

   /**
    * Resolves a class through its array type name; the component type is
    * returned unless the array class itself is wanted.
    */
   static Class loadClass(String name, boolean keepArray)
   {
       try
       {
           Class c = Class.forName(name);
           if (!keepArray)
           {
               // With keepArray false, "[Lx.Y;" yields class x.Y; a name that cannot be found
               // becomes a NoClassDefFoundError.
               c = c.getComponentType();
           }
           return c;
       }
       catch (ClassNotFoundException e)
       {
           throw new NoClassDefFoundError(e.getMessage());
       }
   }

   private final void initFields()
   {
       // The lexicon comes from the module of this pane's TYPE and is handed to each unload
       // request.
       lx = TYPE.getModule().getLexicon();

       // Defaults point at the first loop; setLoopPrefix and setLoopName replace them for other
       // loops.
       loopPrefix = "L1";
       loopName = "loop1";
   }//End of void initFields() method

   /**
    * constructor
    */
   public BAccLoopSetPointsPane()
   {
        initFields();
   }
}
