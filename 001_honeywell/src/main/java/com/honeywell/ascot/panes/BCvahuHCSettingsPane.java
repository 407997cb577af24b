/*
 * Builds the heat/cool settings step of the wizard. On load it sends a request to the framework
 * controller and copies the returned heat/cool bean into ten numeric text fields and four enum
 * drop-downs, each found by widget id. On unload it copies those widgets back into the request
 * bean. startValidations registers the numeric fields for change tracking and attaches a
 * subscriber to each drop-down. A new selection then sends the changed enum plus the whole pane
 * state to that drop-down's rule URI, refills every widget from the response and tells the parent
 * container which steps changed.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuHeatCoolCfgBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.containers.BAscContainer;
import com.honeywell.ascot.containers.BCvahuContainer;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.baja.ui.creator.BajaUICreator;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BFloatTextField;
import com.honeywell.field.BIntegerTextField;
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

public class BCvahuHCSettingsPane
  extends BPxPaneBase
{
  /**
   * Sets lx before anything else, because populateWidgets and the drop-down subscribers read it
   * for label texts and for filling the drop-downs.
   */
  public BCvahuHCSettingsPane()
  {
    initLexicon();
  }
  
  public Type getType()
  {
    return TYPE;
  }
  
  /**
   * Sends a request with no pane data to the load URI; the widgets are filled only when the
   * handler delivers the response, from the bean stored under CvahuHCSettingsBean. The parent must
   * be a BUIFWContainer, otherwise the cast throws ClassCastException.
   */
  public void load()
    throws StepContainerException
  {
    BUIFWContainer stepContainer = (BUIFWContainer)getParentContainer();
    UIRequestHandler requestHandler = new UIRequestHandler(0, stepContainer.getUiFwController(), stepContainer.getUiFwSessionId(), BAscContainer.LEXICON)
    {
      public void populateRequestData(IUIFwRequest uiFwRequest)
        throws StepContainerException
      {}
      
      // Response side of the load: hands the returned settings bean to populateWidgets on the
      // enclosing pane.
      public void handleResponseData(IUIFwResponse uiFwResponse)
      {
        BCvahuHeatCoolCfgBean bean = (BCvahuHeatCoolCfgBean)uiFwResponse.getBean("CvahuHCSettingsBean");
        BCvahuHCSettingsPane.this.populateWidgets(bean);
      }
      
      public String getRequestUri()
      {
        return "cvahuWizard.LoadHCSettings";
      }
    };
    requestHandler.submitRequest(this);
  }
  
  /**
   * Pushes every bean value into its field and unit label. Each low discharge limit goes through
   * setFloatTextStaticMax with the high-limit lexicon text, and each high limit through
   * setFloatTextStaticMin with the low-limit text, so every limit field is paired with its
   * opposite bound's label. Also called after each drop-down rule response, so it must tolerate
   * being run many times on an already filled pane.
   */
  private void populateWidgets(BCvahuHeatCoolCfgBean bean)
  {
    BajaUICreator uiCreator = getUiCreator();
    
    UIUtilityClass.setFloatTextStaticMax(bean.getDatLoLimitHeating(), (BFloatTextField)uiCreator.getWidgetById("datLowLimHeat"), (BLabel)uiCreator.getWidgetById("datLowLimHeatUnit"), lx.getText("heatCoolCfg.DATHighLimitHeating"));
    UIUtilityClass.setFloatTextStaticMin(bean.getDatHiLimitHeating(), (BFloatTextField)uiCreator.getWidgetById("datHighLimHeat"), (BLabel)uiCreator.getWidgetById("datHighLimHeatUnit"), lx.getText("heatCoolCfg.DATLowLimitHeating"));
    UIUtilityClass.setFloatTextStaticMax(bean.getDatLoLimitCooling(), (BFloatTextField)uiCreator.getWidgetById("datLowLimCool"), (BLabel)uiCreator.getWidgetById("datLowLimCoolUnit"), lx.getText("heatCoolCfg.DATHighLimitCooling"));
    UIUtilityClass.setFloatTextStaticMin(bean.getDatHiLimitCooling(), (BFloatTextField)uiCreator.getWidgetById("datHighLimCool"), (BLabel)uiCreator.getWidgetById("datHighLimCoolUnit"), lx.get("heatCoolCfg.DATLowLimitCooling"));
    UIUtilityClass.setFloatText(bean.getOatLockOutHeating(), (BFloatTextField)uiCreator.getWidgetById("oatHtgLockOut"), (BLabel)uiCreator.getWidgetById("oatHtgLockOutUnit"));
    UIUtilityClass.setFloatText(bean.getOatLockOutCooling(), (BFloatTextField)uiCreator.getWidgetById("oatClgLockOut"), (BLabel)uiCreator.getWidgetById("oatClgLockOutUnit"));
    UIUtilityClass.setFloatText(bean.getUnOccValPosDuringHtg(), (BFloatTextField)uiCreator.getWidgetById("unoccValPosDuringHtg"), (BLabel)uiCreator.getWidgetById("unoccValPosDuringHtgUnit"));
    UIUtilityClass.setFloatText(bean.getUnOccValPosDuringClg(), (BFloatTextField)uiCreator.getWidgetById("unoccValPosDuringClg"), (BLabel)uiCreator.getWidgetById("unoccValPosDuringClgUnit"));
    UIUtilityClass.setIntText(bean.getHtgMinOnOffTime(), (BIntegerTextField)uiCreator.getWidgetById("MinHtgOnOffTime"), (BLabel)uiCreator.getWidgetById("MinHtgOnOffTimeUnit"));
    UIUtilityClass.setIntText(bean.getClgMinOnOffTime(), (BIntegerTextField)uiCreator.getWidgetById("minCoolOnOffTime"), (BLabel)uiCreator.getWidgetById("MinClgOnOffTimeUnit"));
    
    // Drop-downs have no unit label, hence the null label argument; lx is passed through for the
    // fill.
    UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("heatingCPH"), bean.getCphInHtMode(), (BLabel) null, lx);
    UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("HeatingUnOccValPosition"), bean.getHtgUnOccValPos(), (BLabel) null, lx);
    UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("CoolingUnOccValPosition"), bean.getClgUnOccValPos(), (BLabel) null, lx);
    UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("clgCycleRate"), bean.getClgCycleRate(), (BLabel) null, lx);
  }
  
  /**
   * Calls the base unload first, then sends the pane's current values to the unload URI and
   * ignores the response. The request bean is filled inside populateRequestData, which reads the
   * widgets through populateBean, so the widgets must still be reachable when submitRequest runs
   * the handler.
   */
  public void unload()
    throws StepContainerException
  {
    super.unload();
    BAscContainer stepContainer = (BAscContainer)getParentContainer();
    UIRequestHandler requestHandler = new UIRequestHandler(1, stepContainer.getUiFwController(), stepContainer.getUiFwSessionId(), BAscContainer.LEXICON)
    {
      public String getRequestUri()
      {
        return "cvahuWizard.UnloadHCSettings";
      }
      
      public void populateRequestData(IUIFwRequest uiFwRequest)
        throws StepContainerException
      {
        BCvahuHeatCoolCfgBean bean = (BCvahuHeatCoolCfgBean)uiFwRequest.getBean("CvahuHCSettingsBean");
        BCvahuHCSettingsPane.this.populateBean(bean);
      }
      
      public void handleResponseData(IUIFwResponse uiFwResponse) {}
    };
    requestHandler.submitRequest(this);
  }
  
  /**
   * Reverse of populateWidgets: copies each widget's value into the matching bean property using
   * the same ids. A widget renamed in the layout must therefore be renamed here, in
   * populateWidgets and in startValidations. Also called by the drop-down subscriber so that each
   * rule request carries the full pane state.
   */
  protected void populateBean(BCvahuHeatCoolCfgBean bean)
  {
    BajaUICreator uiCreator = getUiCreator();
    
    UIUtilityClass.copyFloatBeanProperties(bean.getDatLoLimitHeating(), (BFloatTextField)uiCreator.getWidgetById("datLowLimHeat"));
    UIUtilityClass.copyFloatBeanProperties(bean.getDatHiLimitHeating(), (BFloatTextField)uiCreator.getWidgetById("datHighLimHeat"));
    UIUtilityClass.copyFloatBeanProperties(bean.getDatLoLimitCooling(), (BFloatTextField)uiCreator.getWidgetById("datLowLimCool"));
    UIUtilityClass.copyFloatBeanProperties(bean.getDatHiLimitCooling(), (BFloatTextField)uiCreator.getWidgetById("datHighLimCool"));
    UIUtilityClass.copyFloatBeanProperties(bean.getOatLockOutHeating(), (BFloatTextField)uiCreator.getWidgetById("oatHtgLockOut"));
    UIUtilityClass.copyFloatBeanProperties(bean.getOatLockOutCooling(), (BFloatTextField)uiCreator.getWidgetById("oatClgLockOut"));
    UIUtilityClass.copyFloatBeanProperties(bean.getUnOccValPosDuringHtg(), (BFloatTextField)uiCreator.getWidgetById("unoccValPosDuringHtg"));
    UIUtilityClass.copyFloatBeanProperties(bean.getUnOccValPosDuringClg(), (BFloatTextField)uiCreator.getWidgetById("unoccValPosDuringClg"));
    UIUtilityClass.copyIntegerBeanProperties(bean.getHtgMinOnOffTime(), (BIntegerTextField)uiCreator.getWidgetById("MinHtgOnOffTime"));
    UIUtilityClass.copyIntegerBeanProperties(bean.getClgMinOnOffTime(), (BIntegerTextField)uiCreator.getWidgetById("minCoolOnOffTime"));
    
    // One variable is reused for the four drop-downs; each copy completes before the next lookup
    // replaces it.
    BEnumDropDown ddEnum = (BEnumDropDown)uiCreator.getWidgetById("heatingCPH");
    UIUtilityClass.copyEnumBeanProperties(bean.getCphInHtMode(), ddEnum);
    
    ddEnum = (BEnumDropDown)uiCreator.getWidgetById("HeatingUnOccValPosition");
    UIUtilityClass.copyEnumBeanProperties(bean.getHtgUnOccValPos(), ddEnum);
    
    ddEnum = (BEnumDropDown)uiCreator.getWidgetById("CoolingUnOccValPosition");
    UIUtilityClass.copyEnumBeanProperties(bean.getClgUnOccValPos(), ddEnum);
    
    ddEnum = (BEnumDropDown)uiCreator.getWidgetById("clgCycleRate");
    UIUtilityClass.copyEnumBeanProperties(bean.getClgCycleRate(), ddEnum);
  }
  
  /**
   * Registers the ten numeric fields for view-modified tracking and wires one subscriber per
   * drop-down, each bound to that drop-down's rule URI. For example, a change in heatingCPH is
   * sent to cvahuWizard.OnChangeHeatingCPH.
   */
  public void startValidations()
  {
    BajaUICreator uiCreator = getUiCreator();
    BLayoutUtil.registerForViewModified((BFloatTextField)uiCreator.getWidgetById("datLowLimHeat"));
    BLayoutUtil.registerForViewModified((BFloatTextField)uiCreator.getWidgetById("datHighLimHeat"));
    BLayoutUtil.registerForViewModified((BFloatTextField)uiCreator.getWidgetById("datLowLimCool"));
    BLayoutUtil.registerForViewModified((BFloatTextField)uiCreator.getWidgetById("datHighLimCool"));
    BLayoutUtil.registerForViewModified((BFloatTextField)uiCreator.getWidgetById("oatHtgLockOut"));
    BLayoutUtil.registerForViewModified((BFloatTextField)uiCreator.getWidgetById("oatClgLockOut"));
    BLayoutUtil.registerForViewModified((BFloatTextField)uiCreator.getWidgetById("unoccValPosDuringHtg"));
    BLayoutUtil.registerForViewModified((BFloatTextField)uiCreator.getWidgetById("unoccValPosDuringClg"));
    BLayoutUtil.registerForViewModified((BIntegerTextField)uiCreator.getWidgetById("minCoolOnOffTime"));
    BLayoutUtil.registerForViewModified((BIntegerTextField)uiCreator.getWidgetById("MinHtgOnOffTime"));
    

    // The subscriber listens on the drop-down's inner list, obtained through getList, while
    // keeping the drop-down itself to read its value and mark it modified.
    new ExecuteEnumRulesSubscriber((BEnumDropDown)getUiCreator().getWidgetById("heatingCPH"), "cvahuWizard.OnChangeHeatingCPH").subscribe(((BEnumDropDown)getUiCreator().getWidgetById("heatingCPH")).getList());
    new ExecuteEnumRulesSubscriber((BEnumDropDown)getUiCreator().getWidgetById("HeatingUnOccValPosition"), "cvahuWizard.OnChangeHeatingUnoccValvePos").subscribe(((BEnumDropDown)getUiCreator().getWidgetById("HeatingUnOccValPosition")).getList());
    new ExecuteEnumRulesSubscriber((BEnumDropDown)getUiCreator().getWidgetById("CoolingUnOccValPosition"), "cvahuWizard.OnChangeCoolingUnoccValvePos").subscribe(((BEnumDropDown)getUiCreator().getWidgetById("CoolingUnOccValPosition")).getList());
    new ExecuteEnumRulesSubscriber((BEnumDropDown)getUiCreator().getWidgetById("clgCycleRate"), "cvahuWizard.OnChangeCoolingCycleRate").subscribe(((BEnumDropDown)getUiCreator().getWidgetById("clgCycleRate")).getList());
  }
  
  /**
   * Widget ids from the pane layout; they must match the literal ids passed to getWidgetById in
   * the methods above.
   */
  private static final String DAT_HEAT_LOW_LIMIT = "datLowLimHeat";
  private static final String DAT_HEAT_HIGH_LIMIT = "datHighLimHeat";
  private static final String DAT_COOL_LOW_LIMIT = "datLowLimCool";
  private static final String DAT_COOL_HIGH_LIMIT = "datHighLimCool";
  
  private static final String DAT_HEAT_LOW_LIMIT_UNIT = "datLowLimHeatUnit";
  private static final String DAT_HEAT_HIGH_LIMIT_UNIT = "datHighLimHeatUnit";
  private static final String DAT_COOL_LOW_LIMIT_UNIT = "datLowLimCoolUnit";
  private static final String DAT_COOL_HIGH_LIMIT_UNIT = "datHighLimCoolUnit";
  
  private static final String MIN_HEAT_ON_OFF_TIME = "MinHtgOnOffTime";
  private static final String MIN_HEAT_ON_OFF_TIME_UNIT = "MinHtgOnOffTimeUnit";
  private static final String MIN_COOL_ON_OFF_TIME = "minCoolOnOffTime";
  private static final String MIN_COOL_ON_OFF_TIME_UNIT = "MinClgOnOffTimeUnit";
  
  private static final String HEAT_CPH = "heatingCPH";
  private static final String HEAT_UNOCC_VALVE_POS = "HeatingUnOccValPosition";
  private static final String COOL_UNOCC_VALVE_POS = "CoolingUnOccValPosition";
  private static final String COOLING_CYCLE_RATE = "clgCycleRate";
  
  private static final String OAT_HEAT_LOCKOUT = "oatHtgLockOut";
  private static final String OAT_HEAT_LOCKOUT_UNIT = "oatHtgLockOutUnit";
  private static final String OAT_COOL_LOCKOUT = "oatClgLockOut";
  private static final String OAT_COOL_LOCKOUT_UNIT = "oatClgLockOutUnit";
  private static final String UNOCC_VAL_POS_HTG = "unoccValPosDuringHtg";
  private static final String UNOCC_VAL_POS_HTG_UNIT = "unoccValPosDuringHtgUnit";
  private static final String UNOCC_VAL_POS_CLG = "unoccValPosDuringClg";
  private static final String UNOCC_VAL_POS_CLG_UNIT = "unoccValPosDuringClgUnit";
  

  /**
   * Drop-down listener that turns a user selection into a rule request. The request carries the
   * selected value and the whole pane, and the response refills all widgets, so values changed in
   * the response bean show up in every field, not only in the one that fired.
   */
  class ExecuteEnumRulesSubscriber
    extends EnumDropDownSubscriber
  {
    /**
     * Drop-down whose value is sent with the request and which is marked modified after the
     * response.
     */
    private BEnumDropDown ddRefEnum;
    
    /**
     * Request URI of the rule for this drop-down.
     */
    private String reqPathENum;
    

    public ExecuteEnumRulesSubscriber(BEnumDropDown ddEnum)
    {
      super(ddEnum);
      clearRefs();
    }
    
    /**
     * clearRefs runs before the assignments, so both fields end up holding the given drop-down and
     * URI.
     */
    public ExecuteEnumRulesSubscriber(BEnumDropDown ddEnum, String reqPathEnum)
    {
      super(ddEnum);
      clearRefs();
      ddRefEnum = ddEnum;
      reqPathENum = reqPathEnum;
    }
    
    private final void clearRefs()
    {
      ddRefEnum = null;
      reqPathENum = null;
    }
    
    /**
     * Runs on each selection change and builds a request handler for reqPathENum with the pane's
     * lexicon. Any exception while building or submitting is printed and swallowed, so a failed
     * rule call leaves the widgets as they were and raises no error to the caller.
     */
    public void actionPerformed(BWidgetEvent we)
    {
      final BUIFWContainer paneComponent = (BUIFWContainer)BCvahuHCSettingsPane.this.getParentContainer();
      
      try
      {
        UIRequestHandler rqh = new UIRequestHandler(3, paneComponent.getUiFwController(), paneComponent.getUiFwSessionId(), lx)
        {
          public String getRequestUri()
          {
            return reqPathENum;
          }
          
          public void handleResponseData(IUIFwResponse uiFwResponse)
          {
            try
            {
              // Order in the response: announce the changed steps, refill the pane from the
              // response bean, and only then mark the drop-down as modified.
              fireStepModified(uiFwResponse);
              
              BCvahuHeatCoolCfgBean bean = (BCvahuHeatCoolCfgBean)uiFwResponse.getBean("CvahuHCSettingsBean");
              
              populateWidgets(bean);
              
              BLayoutUtil.setViewModified(ddRefEnum);
            }
            catch (Exception ex) {
              ex.printStackTrace();
            }
          }
          
          public void populateRequestData(IUIFwRequest uiFwRequest) throws StepContainerException
          {
            // ChangedBean receives the drop-down's current value, and the settings bean gets all
            // widgets through populateBean, so the rule sees the new selection together with the
            // rest of the pane.
            BHonEnum changedEnum = (BHonEnum)uiFwRequest.getBean("ChangedBean");
            UIUtilityClass.copyEnumBeanProperties(changedEnum, ddRefEnum);
            
            BCvahuHeatCoolCfgBean bean = (BCvahuHeatCoolCfgBean)uiFwRequest.getBean("CvahuHCSettingsBean");
            populateBean(bean);
          }
        };
        rqh.submitRequest(BCvahuHCSettingsPane.this);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
  
  /**
   * Reads the device config bean from the response session and asks the container which step
   * indices it changes. It then fires a BStepModifiedEvent carrying those indices on the step
   * named after this pane. The parent must be a BCvahuContainer.
   */
  private final void fireStepModified(IUIFwResponse uiFwResponse)
  {
    BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean)uiFwResponse.getSession().getBean("DeviceConfigBean");
    BCvahuContainer container = (BCvahuContainer)getParentContainer();
    int[] updateSteps = container.getModifiedSteps(deviceConfigBean);
    container.getStep(getPaneName()).fireStepModified(new BStepModifiedEvent(updateSteps));
  }
  
  /**
   * Holds the pane class, filled on first use by the TYPE initialiser.
   */
  static Class cachedPaneClass;
  /**
   * The string is the JVM name of a one-dimensional array of BCvahuHCSettingsPane. Calling
   * loadClassByName with false returns that array's component type, the pane class itself, which
   * Sys.loadType turns into the framework Type.
   */
  public static final Type TYPE = Sys.loadType(cachedPaneClass == null ? (cachedPaneClass = loadClassByName("[Lcom.honeywell.ascot.panes.BCvahuHCSettingsPane;", false)) : cachedPaneClass);
  /**
   * Set once by the constructor to BCvahuContainer.LX.
   */
  private Lexicon lx;
  
  /**
   * With isReal true, returns the named class; with false, returns its component type, which is
   * null for a non-array name. A missing class becomes NoClassDefFoundError, so class
   * initialisation fails.
   */
  static Class loadClassByName(String typeName, boolean isReal) {
    try
    {
      Class cls = Class.forName(typeName);
      return isReal ? cls : cls.getComponentType();
    } catch (ClassNotFoundException nf) { throw new NoClassDefFoundError(nf.getMessage());
    }
  }
  
  private final void initLexicon()
  {
    lx = BCvahuContainer.LX;
  }
}
