/*
 * Builds the wizard page where each digital input is configured through a source drop-down and a
 * name text field, plus one drop-down for the occupancy sensor operation type. load sends
 * "cvahuWizard.LoadDigitalInputs" and passes the returned CvahuDigitalInputsConfigurationBean to
 * populateWidgets. unload fills the same bean through populateBean and sends it back.
 * startValidations attaches an EnumFieldSubscriber to every drop-down, so each change sends a
 * per-field request carrying the whole page's values. The response refills every widget, shows or
 * collapses the occupancy sensor expandable pane and fires a step-modified event. Widgets are
 * always reached by id through getUiCreator(), so the ids below must match the ids in the pane's
 * layout.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.containers.BAscContainer;
import com.honeywell.ascot.containers.BCvahuContainer;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.baja.ui.creator.BajaUICreator;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.field.BPaneBase;
import com.honeywell.field.BStringTextField;
import com.honeywell.field.EnumDropDownSubscriber;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.BPxPaneBase;
import com.honeywell.layout.container.BStepModifiedEvent;
import com.honeywell.layout.container.StepContainerException;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BExpandablePane;
import javax.baja.util.Lexicon;

/**
 * This class provides user interface component for Configuring the
 * CVAHU Digital Inputs
 * 
 */
public class BCvahuDigitalInputsPane extends BPxPaneBase
{

  /*
   * Widget ids used to look up the widgets of this pane.
   */

  public static final Type  TYPE          = Sys.loadType(BCvahuDigitalInputsPane.class);
  /**
   * Each input has two ids: the plain id names its source drop-down and the "Name" id names its
   * text field. All pairs are handled in the same order by populateWidgets, populateBean and
   * startValidations.
   */
  private static final String WM_OCC_OVERRIDE = "wmOccOverride";
  private static final String WM_OCC_OVERRIDE_NAME = "wmOccOverrideName";
  private static final String FAN_STATUS = "fanStatus";
  private static final String FAN_STATUS_NAME = "fanStatusName";
  private static final String SHUT_DOWN = "shutdown";
  private static final String SHUT_DOWN_NAME = "shutdownName";
  private static final String DIRTY_FILTER = "dirtyFilter";
  private static final String DIRTY_FILTER_NAME = "dirtyFilterName";
  private static final String SMOKE_ALARM = "smokeAlarm";
  private static final String SMOKE_ALARM_NAME = "smokeAlarmName";
  private static final String OCC_SENSOR = "occSensor";
  private static final String OCC_SENSOR_NAME = "occSensorName";
  private static final String ECONO_ENABLE = "econoEnable";
  private static final String ECONO_ENABLE_NAME = "econoEnableName";
  private static final String IAQ_OVRD = "iaqOverride";
  private static final String IAQ_OVRD_NAME = "iaqOverrideName";
  private static final String MONITOR_SWITCH = "monitorSwitch";
  private static final String MONITOR_SWITCH_NAME = "monitorSwitchName";
  private static final String COIL_FREEZE = "coilfrz";
  private static final String COIL_FREEZE_NAME = "coilfrzName";
  private static final String WINDOW_SWITCH = "windowSwitch";
  private static final String WINDOW_SWITCH_NAME = "windowSwitchName";
  private static final String WSHP_ENABLE = "wshpEnable";
  private static final String WSHP_ENABLE_NAME = "wshpEnableName";
  /**
   * Unlike the input ids, this drop-down has no name field, and it binds directly to the bean's
   * occSensorOpType rather than to an input bean's inputSource.
   */
  private static final String OCC_SENSOR_OPERATION = "occSensorOperation";
  
  /**
   * Id of the expandable pane that showSetpointExpandablePane and hideSetpointExpandablePane open
   * and close.
   */
  private static final String OCC_SENSOR_EXPANDABLE = "occupancySensorExpandable";
  /* 
   * Summary background colors of the expandable pane
   */
  private static final int BRUSH_HIGHLIGHT_COL = 0xDCE6F2;
  /**
   * Packed RGB values for BColor.make: the highlight colour marks the pane's summary when it is
   * expanded, and the default colour when it is collapsed.
   */
  private static final int BRUSH_DEF_COL       = 0xC0C0C0;

  /**
   * Lexicon passed to fillEnumDropDown and to the per-field change requests, while load and unload
   * pass BAscContainer.LEXICON instead.
   */
  private Lexicon         lx;
  /**
   * Both brushes are built once by initFields in the constructor, so they are never null when the
   * expandable pane is shown or hidden.
   */
  private BBrush          brushHighLight;
  private BBrush          brushDefault;

  public Type getType()
  {
    return (TYPE);
  }

  /**
   * Returns the parent container of the enclosing pane.
   **/
  public BComponent getParentContainer()
  {
    // Walks two levels up: the direct parent must be a BPaneBase, and its own parent is the wizard
    // container. load casts the result to BUIFWContainer and the other callers cast it to
    // BAscContainer, so a different hierarchy fails with a ClassCastException.
    BPaneBase base = (BPaneBase) super.getParentContainer();
    return base.getParentContainer();
  }

  /**
   * This method is responsible for making a LOAD Request to the Server. The
   * response is used to fill the widgets via populateWidgets().
   * 
   * @throws StepContainerException
   */

  public void load() throws StepContainerException
  {
    // The controller and session id come from the container, so the request belongs to the
    // wizard's current session.
    BUIFWContainer container = (BUIFWContainer) getParentContainer();
    new UIRequestHandler(0, container.getUiFwController(), container.getUiFwSessionId(),
        BAscContainer.LEXICON)
    {
      public final String getRequestUri()
      {
        // URI of the server handler that returns the current digital inputs configuration.
        return "cvahuWizard.LoadDigitalInputs";
      }

      public final void populateRequestData(IUIFwRequest request) throws StepContainerException
      {
        //Nothing to send on load.
      }

      public final void handleResponseData(IUIFwResponse response)
      {
        // The same bean key is used by unload and by every change request, so the server must
        // return it under exactly this name.
        BCvahuBinaryInputsCfgBean beanWithClientData = (BCvahuBinaryInputsCfgBean) response
            .getBean("CvahuDigitalInputsConfigurationBean");
        populateWidgets(beanWithClientData);
        // After every load the occupancy sensor pane starts collapsed with the default summary
        // colour, whatever the loaded operation type is.
        setExpandablePanesVisible(false);
      }
    }.submitRequest(BCvahuDigitalInputsPane.this);
  }

  /**
   * Function to fill the Text fields
   * 
   * @param bean
   *          - a bean object
   */
  final void populateWidgets(BCvahuBinaryInputsCfgBean bean)
  {

    // All widgets are filled in one try block. If a lookup returns a widget of the wrong type, or
    // a bean part is missing, the first exception stops the sequence and the later widgets keep
    // their old values; the exception is only printed.
    try
    {
      BajaUICreator uiCreator = getUiCreator();
      // Each input is filled in two steps: the drop-down gets the bean's inputSource enum and the
      // text field gets its inputName, with no label in either case.
      UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(WM_OCC_OVERRIDE), bean
          .getWmOccOverrideInputCfg().getInputSource(), (BLabel) null, lx);
      UIUtilityClass.setStringText(bean.getWmOccOverrideInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(WM_OCC_OVERRIDE_NAME), null, false);
      UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(FAN_STATUS), bean
          .getFanStatusInputCfg().getInputSource(), (BLabel) null, lx);
      UIUtilityClass.setStringText(bean.getFanStatusInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(FAN_STATUS_NAME), null, false);
      UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(SHUT_DOWN), bean
          .getShutdownInputCfg().getInputSource(), (BLabel) null, lx);
      UIUtilityClass.setStringText(bean.getShutdownInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(SHUT_DOWN_NAME), null, false);
      UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(DIRTY_FILTER), bean
          .getDirtyFilterInputCfg().getInputSource(), (BLabel) null, lx);
      UIUtilityClass.setStringText(bean.getDirtyFilterInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(DIRTY_FILTER_NAME), null, false);
      UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(SMOKE_ALARM), bean
          .getSmokeAlarmInputCfg().getInputSource(), (BLabel) null, lx);
      UIUtilityClass.setStringText(bean.getSmokeAlarmInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(SMOKE_ALARM_NAME), null, false);
      UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(OCC_SENSOR), bean
          .getOccSensorInputCfg().getInputSource(), (BLabel) null, lx);
      UIUtilityClass.setStringText(bean.getOccSensorInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(OCC_SENSOR_NAME), null, false);
      UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(COIL_FREEZE), bean
          .getCoilFreezeInputCfg().getInputSource(), (BLabel) null, lx);
      UIUtilityClass.setStringText(bean.getCoilFreezeInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(COIL_FREEZE_NAME), null, false);
      UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(WINDOW_SWITCH), bean
          .getWindowOpenSensorInputCfg().getInputSource(), (BLabel) null, lx);
      UIUtilityClass.setStringText(bean.getWindowOpenSensorInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(WINDOW_SWITCH_NAME), null, false);
      UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(WSHP_ENABLE), bean
          .getWshpEnableInputCfg().getInputSource(), (BLabel) null, lx);
      UIUtilityClass.setStringText(bean.getWshpEnableInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(WSHP_ENABLE_NAME), null, false);
      UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(IAQ_OVRD), bean
          .getIaqOverrideInputCfg().getInputSource(), (BLabel) null, lx);
      UIUtilityClass.setStringText(bean.getIaqOverrideInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(IAQ_OVRD_NAME), null, false);
      UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(MONITOR_SWITCH), bean
          .getMonitorSwitchInputCfg().getInputSource(), (BLabel) null, lx);
      UIUtilityClass.setStringText(bean.getMonitorSwitchInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(MONITOR_SWITCH_NAME), null, false);
      UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(ECONO_ENABLE), bean
          .getEconEnableInputCfg().getInputSource(), (BLabel) null, lx);
      UIUtilityClass.setStringText(bean.getEconEnableInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(ECONO_ENABLE_NAME), null, false);
      // The operation type is taken straight from the bean, so this drop-down has no matching name
      // field.
      UIUtilityClass.fillEnumDropDown((BEnumDropDown) uiCreator.getWidgetById(OCC_SENSOR_OPERATION), bean
          .getOccSensorOpType(), (BLabel) null, lx);
    }
    catch (Exception e)
    {
      // Errors are printed and not rethrown, so load still goes on to collapse the expandable
      // pane.
      e.printStackTrace();
    }

  }

  /**
   * This method is responsible for making a UNLOAD Request to the Server. The
   * request beans are filled via populateBean().
   * 
   * @throws StepContainerException
   */
  public void unload() throws StepContainerException
  {
    // The superclass unload runs before the server request is built.
    super.unload();
    BAscContainer container = (BAscContainer) getParentContainer();
    // The container is cast to BAscContainer here, whereas load casts it to BUIFWContainer.
    new UIRequestHandler(1, container.getUiFwController(), container.getUiFwSessionId(),
        BAscContainer.LEXICON)
    {
      public final String getRequestUri()
      {
        return "cvahuWizard.UnloadDigitalInputs";
      }

      public final void populateRequestData(IUIFwRequest request) throws StepContainerException
      {
        // The request already carries the bean, and the widget values are copied into it before it
        // is sent.
        BCvahuBinaryInputsCfgBean bean = (BCvahuBinaryInputsCfgBean) request
            .getBean("CvahuDigitalInputsConfigurationBean");
        // Only widget values reach the server; this handler ignores the response.
        populateBean(bean);
      }

      public final void handleResponseData(IUIFwResponse response)
      {
        //Nothing to do on response.
      }
    }.submitRequest(BCvahuDigitalInputsPane.this);
  }

  /**
   * Function to copy values from Text Fields to the Beans
   * 
   * @param bean - a bean object
   */
  protected void populateBean(BCvahuBinaryInputsCfgBean bean)
  {
    // Mirrors populateWidgets in the same order, copying widget values back into the bean. An
    // exception part way through leaves the bean partly updated, and that partial bean is still
    // sent by the caller.
    try
    {
      // Each input copies the drop-down into inputSource and the text field into inputName.
      BajaUICreator uiCreator = getUiCreator();
      //Wm Occ Override
      UIUtilityClass.copyEnumBeanProperties(bean.getWmOccOverrideInputCfg().getInputSource(),
          (BEnumDropDown) uiCreator.getWidgetById(WM_OCC_OVERRIDE));
      UIUtilityClass.copyStringBeanProperties(bean.getWmOccOverrideInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(WM_OCC_OVERRIDE_NAME));

      //FanStatus
      UIUtilityClass.copyEnumBeanProperties(bean.getFanStatusInputCfg().getInputSource(),
          (BEnumDropDown) uiCreator.getWidgetById(FAN_STATUS));
      UIUtilityClass.copyStringBeanProperties(bean.getFanStatusInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(FAN_STATUS_NAME));

      //ShutDown
      UIUtilityClass.copyEnumBeanProperties(bean.getShutdownInputCfg().getInputSource(),
          (BEnumDropDown) uiCreator.getWidgetById(SHUT_DOWN));
      UIUtilityClass.copyStringBeanProperties(bean.getShutdownInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(SHUT_DOWN_NAME));

      //DirtyFilter
      UIUtilityClass.copyEnumBeanProperties(bean.getDirtyFilterInputCfg().getInputSource(),
          (BEnumDropDown) uiCreator.getWidgetById(DIRTY_FILTER));
      UIUtilityClass.copyStringBeanProperties(bean.getDirtyFilterInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(DIRTY_FILTER_NAME));

      //SmokeAlarm
      UIUtilityClass.copyEnumBeanProperties(bean.getSmokeAlarmInputCfg().getInputSource(),
          (BEnumDropDown) uiCreator.getWidgetById(SMOKE_ALARM));
      UIUtilityClass.copyStringBeanProperties(bean.getSmokeAlarmInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(SMOKE_ALARM_NAME));

      //occ sensor
      UIUtilityClass.copyEnumBeanProperties(bean.getOccSensorInputCfg().getInputSource(),
          (BEnumDropDown) uiCreator.getWidgetById(OCC_SENSOR));
      UIUtilityClass.copyStringBeanProperties(bean.getOccSensorInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(OCC_SENSOR_NAME));

      //coil freeze
      UIUtilityClass.copyEnumBeanProperties(bean.getCoilFreezeInputCfg().getInputSource(),
          (BEnumDropDown) uiCreator.getWidgetById(COIL_FREEZE));
      UIUtilityClass.copyStringBeanProperties(bean.getCoilFreezeInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(COIL_FREEZE_NAME));

      //Window Open Sensor
      UIUtilityClass.copyEnumBeanProperties(bean.getWindowOpenSensorInputCfg().getInputSource(),
          (BEnumDropDown) uiCreator.getWidgetById(WINDOW_SWITCH));
      UIUtilityClass.copyStringBeanProperties(bean.getWindowOpenSensorInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(WINDOW_SWITCH_NAME));
      //WSHP Enable
      UIUtilityClass.copyEnumBeanProperties(bean.getWshpEnableInputCfg().getInputSource(),
          (BEnumDropDown) uiCreator.getWidgetById(WSHP_ENABLE));
      UIUtilityClass.copyStringBeanProperties(bean.getWshpEnableInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(WSHP_ENABLE_NAME));

      //IAQ Override
      UIUtilityClass.copyEnumBeanProperties(bean.getIaqOverrideInputCfg().getInputSource(),
          (BEnumDropDown) uiCreator.getWidgetById(IAQ_OVRD));
      UIUtilityClass.copyStringBeanProperties(bean.getIaqOverrideInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(IAQ_OVRD_NAME));
     
      //Monitor Switch
      UIUtilityClass.copyEnumBeanProperties(bean.getMonitorSwitchInputCfg().getInputSource(),
          (BEnumDropDown) uiCreator.getWidgetById(MONITOR_SWITCH));
      UIUtilityClass.copyStringBeanProperties(bean.getMonitorSwitchInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(MONITOR_SWITCH_NAME));
    
      //Econo Enable
      UIUtilityClass.copyEnumBeanProperties(bean.getEconEnableInputCfg().getInputSource(),
          (BEnumDropDown) uiCreator.getWidgetById(ECONO_ENABLE));
      UIUtilityClass.copyStringBeanProperties(bean.getEconEnableInputCfg().getInputName(),
          (BStringTextField) uiCreator.getWidgetById(ECONO_ENABLE_NAME));
      //OccSensoOpr
      UIUtilityClass.copyEnumBeanProperties(bean.getOccSensorOpType(),
          (BEnumDropDown) uiCreator.getWidgetById(OCC_SENSOR_OPERATION));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Must run after the layout has created the widgets, because every id is resolved here. Each
   * drop-down gets its own subscriber, carrying the server URI to call on change and the name of
   * the bean property it edits.
   */
  public void startValidations()
  {
    BajaUICreator uiCreator = getUiCreator();
    BEnumDropDown dropDown;
    dropDown = (BEnumDropDown) uiCreator.getWidgetById(WM_OCC_OVERRIDE);
    EnumFieldSubscriber subscriber = new EnumFieldSubscriber(dropDown, "cvahuWizard.OnChangeOfWMOccOvrdBtIn",
        BCvahuBinaryInputsCfgBean.wmOccOverrideInputCfg.getName(), false);
    // The subscriber is attached to the drop-down's list, so the widget reported by later events
    // is the list and not the drop-down. hideUnhidePanes relies on this when it compares the
    // source with getList().
    subscriber.subscribe(dropDown.getList());

    dropDown = (BEnumDropDown) uiCreator.getWidgetById(FAN_STATUS);
    subscriber = new EnumFieldSubscriber(dropDown, "cvahuWizard.OnChangeOfFanStatusIn",
        BCvahuBinaryInputsCfgBean.fanStatusInputCfg.getName(), false);
    subscriber.subscribe(dropDown.getList());

    dropDown = (BEnumDropDown) uiCreator.getWidgetById(SHUT_DOWN);
    subscriber = new EnumFieldSubscriber(dropDown, "cvahuWizard.OnChangeOfShutdownIn",
        BCvahuBinaryInputsCfgBean.shutdownInputCfg.getName(), false);
    subscriber.subscribe(dropDown.getList());

    dropDown = (BEnumDropDown) uiCreator.getWidgetById(DIRTY_FILTER);
    subscriber = new EnumFieldSubscriber(dropDown, "cvahuWizard.OnChangeOfDirtyFilterIn",
        BCvahuBinaryInputsCfgBean.dirtyFilterInputCfg.getName(), false);
    subscriber.subscribe(dropDown.getList());

    dropDown = (BEnumDropDown) uiCreator.getWidgetById(SMOKE_ALARM);
    subscriber = new EnumFieldSubscriber(dropDown, "cvahuWizard.OnChangeOfSmokeAlarmIn",
        BCvahuBinaryInputsCfgBean.smokeAlarmInputCfg.getName(), false);
    subscriber.subscribe(dropDown.getList());

    dropDown = (BEnumDropDown) uiCreator.getWidgetById(OCC_SENSOR);
    subscriber = new EnumFieldSubscriber(dropDown, "cvahuWizard.OnChangeOfOccSenIn",
        BCvahuBinaryInputsCfgBean.occSensorInputCfg.getName(), false);
    subscriber.subscribe(dropDown.getList());

    dropDown = (BEnumDropDown) uiCreator.getWidgetById(COIL_FREEZE);
    subscriber = new EnumFieldSubscriber(dropDown, "cvahuWizard.OnChangeOfCoilFreezeIn",
        BCvahuBinaryInputsCfgBean.coilFreezeInputCfg.getName(), false);
    subscriber.subscribe(dropDown.getList());

    dropDown = (BEnumDropDown) uiCreator.getWidgetById(WINDOW_SWITCH);
    subscriber = new EnumFieldSubscriber(dropDown, "cvahuWizard.OnChangeOfWindowOpenSenIn",
        BCvahuBinaryInputsCfgBean.windowOpenSensorInputCfg.getName(), false);
    subscriber.subscribe(dropDown.getList());

    dropDown = (BEnumDropDown) uiCreator.getWidgetById(WSHP_ENABLE);
    subscriber = new EnumFieldSubscriber(dropDown, "cvahuWizard.OnChangeOfWSHPEnableIn",
        BCvahuBinaryInputsCfgBean.wshpEnableInputCfg.getName(), false);
    subscriber.subscribe(dropDown.getList());

    dropDown = (BEnumDropDown) uiCreator.getWidgetById(IAQ_OVRD);
    subscriber = new EnumFieldSubscriber(dropDown, "cvahuWizard.OnChangeOfOvrdIn",
        BCvahuBinaryInputsCfgBean.iaqOverrideInputCfg.getName(), false);
    subscriber.subscribe(dropDown.getList());

    dropDown = (BEnumDropDown) uiCreator.getWidgetById(MONITOR_SWITCH);
    subscriber = new EnumFieldSubscriber(dropDown, "cvahuWizard.OnChangeOfMonSwtIn",
        BCvahuBinaryInputsCfgBean.monitorSwitchInputCfg.getName(), false);
    subscriber.subscribe(dropDown.getList());

    dropDown = (BEnumDropDown) uiCreator.getWidgetById(ECONO_ENABLE);
    subscriber = new EnumFieldSubscriber(dropDown, "cvahuWizard.OnChangeOfEconEnableIn",
        BCvahuBinaryInputsCfgBean.econEnableInputCfg.getName(), false);
    subscriber.subscribe(dropDown.getList());

    dropDown = (BEnumDropDown) uiCreator.getWidgetById(OCC_SENSOR_OPERATION);
    subscriber = new EnumFieldSubscriber(dropDown, "cvahuWizard.OnChangeOfOccSensorOperation",
        BCvahuBinaryInputsCfgBean.occSensorOpType.getName(), true);
    subscriber.subscribe(dropDown.getList());

    
    // Name text fields are only registered for view-modified tracking; editing them sends no
    // request. Their text reaches the server through populateBean on the next change request or on
    // unload.
    BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(WM_OCC_OVERRIDE_NAME));
    BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(FAN_STATUS_NAME));
    BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(SHUT_DOWN_NAME));
    BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(DIRTY_FILTER_NAME));
    BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(SMOKE_ALARM_NAME));
    BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(OCC_SENSOR_NAME));
    BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(COIL_FREEZE_NAME));
    BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(WINDOW_SWITCH_NAME));
    BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(WSHP_ENABLE_NAME));
    BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(IAQ_OVRD_NAME));
    BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(MONITOR_SWITCH_NAME));
    BLayoutUtil.registerForViewModified(uiCreator.getWidgetById(ECONO_ENABLE_NAME));
  
    /*Subscribe Expandable Panes*/
    ExpandablePaneSubscriber expndPnSub = new ExpandablePaneSubscriber();
    // Keeps the summary colour in line with the expanded state when the user opens or closes the
    // pane.
    expndPnSub.subscribe(getUiCreator().getWidgetById(OCC_SENSOR_EXPANDABLE));
  }
  

  /**
   * Handles selection changes on one input drop-down by sending a server request that validates
   * the change and returns the recalculated configuration.
   */
  class EnumFieldSubscriber extends EnumDropDownSubscriber
  {

    /**
     * All four fields are fixed at construction and read later by the anonymous request handler in
     * actionPerformed.
     */
    BEnumDropDown dropDown;
    String        requestPath;
    String        beanName;
    boolean       isInputSettingsField;

    /**
     * The request is submitted first, and the superclass handler runs afterwards even when
     * submitting throws, because that exception is caught and only printed.
     */
    public void actionPerformed(final BWidgetEvent event)
    {
      BAscContainer container = (BAscContainer) BCvahuDigitalInputsPane.this.getParentContainer();
      try
      {
        new UIRequestHandler(3, container.getUiFwController(),
            container.getUiFwSessionId(), BCvahuDigitalInputsPane.this.lx)
        {
          public final String getRequestUri()
          {
            return EnumFieldSubscriber.this.requestPath;
          }

          public final void populateRequestData(IUIFwRequest request) throws StepContainerException
          {
            // The whole page is copied into the request bean first, so the server sees every
            // current value along with the single changed one.
            BCvahuBinaryInputsCfgBean bean = (BCvahuBinaryInputsCfgBean) request
                .getBean("CvahuDigitalInputsConfigurationBean");
            BCvahuDigitalInputsPane.this.populateBean(bean);
            UtilityClass.LOG.trace("populateRequestData: "+ bean.getOccSensorOpType().getValue());
            // For the operation type, the selection is copied straight into the "ChangedBean"
            // enum. For an input, a new BInputBean receives the selection, is added as
            // "ChangedInput", and its value is also written into "ChangedBean".
            if (EnumFieldSubscriber.this.isInputSettingsField)
            {
            	UIUtilityClass.copyEnumBeanProperties((BHonEnum) request.getBean("ChangedBean"), dropDown);
            }
            else{
            	BInputBean beanToSet = new BInputBean();
            	UIUtilityClass.copyEnumBeanProperties(beanToSet.getInputSource(), dropDown);
            	request.addBean("ChangedInput", beanToSet);
            	
            	((BHonEnum) request.getBean("ChangedBean")).setValue(beanToSet.getInputSource().getValue()); 
            }
            
            // The changed property name is sent only when the request has a "ChangedBeanName"
            // bean; otherwise it is skipped.
            BHonString beanToSet = (BHonString) request.getBean("ChangedBeanName");
            if (beanToSet != null)
              beanToSet.setValue(beanName);
          }

          public final void handleResponseData(IUIFwResponse response)
          {
            // On success every widget is refilled from the server's copy, so values the server
            // derived from this change also appear on the page.
            BCvahuBinaryInputsCfgBean clientResponseBean = (BCvahuBinaryInputsCfgBean) response
                .getBean("CvahuDigitalInputsConfigurationBean");
            UtilityClass.LOG.trace("handleResponseData: "+ clientResponseBean.getOccSensorOpType().getValue().getRange());
            populateWidgets(clientResponseBean);
            // event.getWidget() is the list this subscriber is attached to, which decides whether
            // the occupancy pane opens or closes.
            hideUnhidePanes(clientResponseBean, event.getWidget());
            fireStepModified(response);
            // The drop-down is marked as modified in the view only after a successful response.
            BLayoutUtil.setViewModified(dropDown);
          }

          // Rejected changes are undone by copying the stored value from the session's device
          // configuration back into the response bean and refilling the widgets. For an input
          // field, beanName is the property used to look up the BInputBean on both beans, and only
          // its inputSource is restored. newCopy keeps the two beans from sharing one enum
          // instance. When beanName is null nothing is restored and the widgets stay unchanged.
          protected final void handleError(IUIFwResponse response)
          {
            // for invalid changes, revert the input source to the value in the device configuration
            BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean) response.getSession().getBean("DeviceConfigBean");
            BCvahuBinaryInputsCfgBean inputCfgBean = deviceConfigBean.getInputsCfg().getBinaryInputsConfiguration();
            if (beanName != null)
            {
              BCvahuBinaryInputsCfgBean clientResponseBean = (BCvahuBinaryInputsCfgBean) response
                  .getBean("CvahuDigitalInputsConfigurationBean");
              if (EnumFieldSubscriber.this.isInputSettingsField)
              {
                clientResponseBean.getOccSensorOpType().setValue((BEnum) inputCfgBean.getOccSensorOpType().getValue().newCopy());
              }
              else
              {
                BInputBean previousInputBean = (BInputBean) inputCfgBean.get(beanName);
                BInputBean clientInputBean = (BInputBean)clientResponseBean.get(beanName);
                clientInputBean.getInputSource().setValue((BEnum) previousInputBean.getInputSource().getValue().newCopy());
              }
              populateWidgets(clientResponseBean);
            }
          }
        }.submitRequest(BCvahuDigitalInputsPane.this);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Lets the base drop-down subscriber process the event after the request has been submitted.
      super.actionPerformed(event);
    }

    /**
     * Clears all fields so that the constructor starts from known values before it assigns its
     * arguments.
     */
    private final void resetFields()
    {
      dropDown = null;
      requestPath = null;
      beanName = null;
      isInputSettingsField = false;
    }

    /**
     * super(dropDown) runs before the fields are set, so the base class is bound to the same
     * drop-down that the request handler later reads.
     */
    public EnumFieldSubscriber(BEnumDropDown dropDown, String requestPath, String beanName, boolean isInputSettingsField)
    {
      super(dropDown);
      resetFields();
      this.dropDown = dropDown;
      this.requestPath = requestPath;
      this.beanName = beanName;
      this.isInputSettingsField = isInputSettingsField;
    }
  }


  /**
   * The pane opens only when the change came from the occupancy sensor list or the operation type
   * list and the returned operation type is enabled; any other case collapses it. Example: a fan
   * status change always collapses the pane, and an occupancy sensor change opens it only if
   * occSensorOpType.getIsEnabled() is true.
   */
  final void hideUnhidePanes(BCvahuBinaryInputsCfgBean bean, BWidget source)
  {
    BEnumDropDown eddSrc = (BEnumDropDown) getUiCreator().getWidgetById(OCC_SENSOR);
    BEnumDropDown eddSrc2 = (BEnumDropDown) getUiCreator().getWidgetById(OCC_SENSOR_OPERATION);
    if ((source == eddSrc.getList() || (source == eddSrc2.getList()))
        && (bean.getOccSensorOpType().getIsEnabled()))
    {
      showSetpointExpandablePane();
    }
    else
    {
      hideSetpointExpandablePane();
    }

  }
  
  /**
   * Currently called only by load, and always with false.
   */
  private final void setExpandablePanesVisible(boolean isVisible)
  {
    if (isVisible)
    {
      showSetpointExpandablePane();
    }
    else
    {
      hideSetpointExpandablePane();
    }
  }
  private final void hideSetpointExpandablePane()
  {
    // Collapsing also switches the summary back to the default brush, so colour and state stay in
    // step.
    BExpandablePane expndPn = (BExpandablePane) (Object) getUiCreator().getWidgetById(OCC_SENSOR_EXPANDABLE);
    expndPn.setExpanded(false);
    expndPn.setSummaryBackground(brushDefault);
  }

  private final void showSetpointExpandablePane()
  {
    // Expanding uses the highlight brush created in initFields.
    BExpandablePane expndPn = (BExpandablePane) (Object) getUiCreator().getWidgetById(OCC_SENSOR_EXPANDABLE);
    expndPn.setExpanded(true);
    expndPn.setSummaryBackground(brushHighLight);
  }
  
  /**
   * Reacts to the user opening or closing the expandable pane and reapplies the brush that matches
   * its new state.
   */
  class ExpandablePaneSubscriber extends WidgetSubscriber
  {
    public void actionPerformed(BWidgetEvent event)
    {
      super.actionPerformed(event);
      BExpandablePane clickedPane = (BExpandablePane) (Object) getUiCreator().getWidgetById(OCC_SENSOR_EXPANDABLE);
      // Events from any other widget are ignored. Setting the expanded state again repeats the
      // current state and only updates the colour.
      if (event.getWidget() == clickedPane)
      {
        if (clickedPane.isExpanded())
        {
          showSetpointExpandablePane();
        }
        else
        {
          hideSetpointExpandablePane();
        }
      }
      
    }
  }
  
  /**
   * Reads the device configuration from the session, asks the container which steps differ, and
   * notifies the step named "CVAHU Inputs" with those step indexes. That step name must match the
   * name the container gives the step.
   */
  final void fireStepModified(IUIFwResponse response){
	  BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean)response.getSession().getBean("DeviceConfigBean");
	  BAscContainer container = (BAscContainer)getParentContainer();
	  int[] modifiedSteps = container.getModifiedSteps(deviceConfigBean);
	  container.getStep("CVAHU Inputs").fireStepModified(new BStepModifiedEvent(modifiedSteps));
  }
  
  
  /**
  * Class constructor.
  */
  public BCvahuDigitalInputsPane()
  {
    super();
    initFields();
  }
  
  /*Initializes the lexicon and the summary brushes.
   */
  private final void initFields()
  {
    // The lexicon is shared with the container class rather than loaded for this pane.
    lx = BCvahuContainer.LX;
    brushHighLight = BBrush.makeSolid(BColor.make(BRUSH_HIGHLIGHT_COL));
    brushDefault = BBrush.makeSolid(BColor.make(BRUSH_DEF_COL));
  }
  
  
}
