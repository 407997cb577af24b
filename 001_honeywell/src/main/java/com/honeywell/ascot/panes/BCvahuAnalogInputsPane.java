/*
 * Binds a wizard page of analog sensor inputs to a BCvahuModulatingInputsCfgBean, which it
 * exchanges with a UI framework controller through UIRequestHandler requests. load asks the server
 * for the bean, requests custom sensor names into customSensorNameMap, fills each source drop-down
 * and name field, and collapses both expandable panes; unload copies the widgets back into the
 * bean and sends it. startValidations attaches an EnumFieldSubscriber to each drop-down list, so
 * each selection change sends the whole page plus the changed value, then repaints the widgets,
 * toggles the panes and fires a step-modified event. Widgets are always looked up by string id
 * through getUiCreator, so ids in the layout and in this code must match.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.containers.BAscContainer;
import com.honeywell.ascot.containers.BCvahuContainer;
import com.honeywell.ascot.enums.BCvahuSpaceTempZioEnum;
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

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BVector;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BExpandablePane;
import javax.baja.util.Lexicon;

/**
 * A Baja pane whose Type is registered in the static block below; it keeps no widget references
 * and finds each widget again by id every time it needs one.
 */
public class BCvahuAnalogInputsPane extends BPxPaneBase
{

    public BCvahuAnalogInputsPane()
    {
        // Fields are set here rather than at declaration, so lx, both brushes and an empty
        // customSensorNameMap exist before the first load.
        initMembers();
    }

    public Type getType()
    {
        return TYPE;
    }

    public BComponent getParentContainer()
    {
        // Climbs two levels: this pane's parent must be a BPaneBase, and that pane's own parent is
        // returned. Callers cast the result to BUIFWContainer or BAscContainer, so any other
        // parent type makes those casts throw ClassCastException.
        BPaneBase basePane = (BPaneBase)super.getParentContainer();
        return basePane.getParentContainer();
    }

    public void load()
        throws StepContainerException
    {
        BUIFWContainer container = (BUIFWContainer)getParentContainer();
        // This request sends no data of its own; the answer carries the bean under
        // "CvahuAnalogInputsConfigurationBean", which the callback renders.
        UIRequestHandler requesthandler = new UIRequestHandler(0, container.getUiFwController(), container.getUiFwSessionId(), BAscContainer.LEXICON) {

            public void populateRequestData(IUIFwRequest request)
                throws StepContainerException
            {
            }

            public void handleResponseData(IUIFwResponse response)
            {
                // Sensor names are requested ahead of populateWidgets, which reads
                // customSensorNameMap. The panes are then collapsed with their default background
                // whatever values were loaded.
                pane.getCustomSensorNames();
                BCvahuModulatingInputsCfgBean bean = (BCvahuModulatingInputsCfgBean)response.getBean("CvahuAnalogInputsConfigurationBean");
                pane.populateWidgets(bean);
                pane.setExpandablePanesVisible(false);
            }

            public String getRequestUri()
            {
                return "cvahuWizard.LoadAnalogInputs";
            }

            final BCvahuAnalogInputsPane pane;

            
            {
                // Instance initializer of the anonymous handler; it keeps the enclosing pane so
                // the callbacks can reach its package and private methods. The other handlers in
                // this class do the same.
                pane = BCvahuAnalogInputsPane.this;
            }
        };
        // A StepContainerException from submission propagates out of load, whereas
        // getCustomSensorNames catches its own.
        requesthandler.submitRequest(this);
    }

    private void getCustomSensorNames()
    {
        BAscContainer container = (BAscContainer)getParentContainer();
        try
        {
            UIRequestHandler requesthandler = new UIRequestHandler(0, container.getUiFwController(), container.getUiFwSessionId(), lx) {

                public void populateRequestData(IUIFwRequest request)
                    throws StepContainerException
                {
                }

                public void handleResponseData(IUIFwResponse response)
                {
                    // Slot names of the returned vector are sensor keys and its BHonString
                    // children hold the display text. Keys and texts are paired by index, so the
                    // vector must hold only BHonString children, in slot order.
                    BVector sensorNames = (BVector)response.getBean("CustomSensorNames");
                    Slot slots[] = sensorNames.getSlotsArray();
                    Class beanClass;
                    // Resolves BHonString.class once and caches it in a static field. loadClass
                    // turns the array descriptor into its component type: "[L...BHonString;" names
                    // BHonString[], whose component is BHonString.
                    if((beanClass = BCvahuAnalogInputsPane.honStringClass) == null)
                        beanClass = BCvahuAnalogInputsPane.honStringClass = BCvahuAnalogInputsPane.loadClass("[Lcom.honeywell.ascot.beans.BHonString;", false);
                    BHonString names[] = (BHonString[])sensorNames.getChildren(beanClass);
                    // Each entry maps a slot name to a one-element Object array holding its text.
                    // put replaces an existing key, so a later response refreshes names but leaves
                    // keys it no longer sends in the map.
                    for(int i = 0; i < slots.length; i++)
                        pane.customSensorNameMap.put(slots[i].getName(), new Object[] {
                            names[i].getValue()
                        });

                }

                public String getRequestUri()
                {
                    return "wizard.GetCustomSensorNames";
                }

                final BCvahuAnalogInputsPane pane;

            
            {
                pane = BCvahuAnalogInputsPane.this;
            }
            };
            requesthandler.submitRequest(this);
        }
        catch(StepContainerException e)
        {
            // A failed submission is printed and swallowed, so load goes on to fill the widgets
            // with whatever customSensorNameMap already holds.
            e.printStackTrace();
        }
    }

    void populateWidgets(BCvahuModulatingInputsCfgBean bean)
    {
        try
        {
            // Each input pairs a source drop-down with a name text field. All drop-downs except
            // the setpoint, monitor sensor and knob-type ones receive customSensorNameMap and the
            // "customSensorTag" key.
            BajaUICreator uiCreator = getUiCreator();
            UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("spaceTemperature"), bean.getSpaceTempInputCfg().getInputSource(), null, lx, customSensorNameMap, "customSensorTag");
            UIUtilityClass.setStringText(bean.getSpaceTempInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("spaceTemperatureName"), null, false);
            UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("spaceTemp1"), bean.getSpaceTemp1InputCfg().getInputSource(), null, lx, customSensorNameMap, "customSensorTag");
            UIUtilityClass.setStringText(bean.getSpaceTemp1InputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("SpaceTemp1Name"), null, false);
            UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("spaceTemp2"), bean.getSpaceTemp2InputCfg().getInputSource(), null, lx, customSensorNameMap, "customSensorTag");
            UIUtilityClass.setStringText(bean.getSpaceTemp2InputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("SpaceTemp2Name"), null, false);
            UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("spaceTemp3"), bean.getSpaceTemp3InputCfg().getInputSource(), null, lx, customSensorNameMap, "customSensorTag");
            UIUtilityClass.setStringText(bean.getSpaceTemp3InputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("SpaceTemp3Name"), null, false);
            UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("spaceTemp4"), bean.getSpaceTemp4InputCfg().getInputSource(), null, lx, customSensorNameMap, "customSensorTag");
            UIUtilityClass.setStringText(bean.getSpaceTemp4InputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("SpaceTemp4Name"), null, false);
            UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("spaceTemp5"), bean.getSpaceTemp5InputCfg().getInputSource(), null, lx, customSensorNameMap, "customSensorTag");
            UIUtilityClass.setStringText(bean.getSpaceTemp5InputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("SpaceTemp5Name"), null, false);
            // The setpoint and knob-type drop-downs use the shorter overload, which takes no
            // replacement map.
            UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("spaceTemperatureSetpoint"), bean.getSpaceTempSetPtInputCfg().getInputSource(), (BLabel)null, lx);
            UIUtilityClass.setStringText(bean.getSpaceTempSetPtInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("spaceTemperatureSetpointName"), null, false);
            UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("dat"), bean.getDatInputCfg().getInputSource(), null, lx, customSensorNameMap, "customSensorTag");
            UIUtilityClass.setStringText(bean.getDatInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("datName"), null, false);
            UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("rat"), bean.getRatInputCfg().getInputSource(), null, lx, customSensorNameMap, "customSensorTag");
            UIUtilityClass.setStringText(bean.getRatInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("ratName"), null, false);
            UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("mat"), bean.getMixedAirTempInputCfg().getInputSource(), null, lx, customSensorNameMap, "customSensorTag");
            UIUtilityClass.setStringText(bean.getMixedAirTempInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("matName"), null, false);
            UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("filterStaticPress"), bean.getFilterStaticPress().getInputSource(), null, lx, customSensorNameMap, "customSensorTag");
            UIUtilityClass.setStringText(bean.getFilterStaticPress().getInputName(), (BStringTextField)uiCreator.getWidgetById("filterStaticPressName"), null, false);
            UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("spaceRH"), bean.getSpaceHumidityInputCfg().getInputSource(), null, lx, customSensorNameMap, "customSensorTag");
            UIUtilityClass.setStringText(bean.getSpaceHumidityInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("spaceRHName"), null, false);
            UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("spaceCO2"), bean.getSpaceCO2InputCfg().getInputSource(), null, lx, customSensorNameMap, "customSensorTag");
            UIUtilityClass.setStringText(bean.getSpaceCO2InputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("spaceCO2Name"), null, false);
            UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("oat"), bean.getOatInputCfg().getInputSource(), null, lx, customSensorNameMap, "customSensorTag");
            UIUtilityClass.setStringText(bean.getOatInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("oatName"), null, false);
            UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("oaRH"), bean.getOutdoorHumidityInputCfg().getInputSource(), null, lx, customSensorNameMap, "customSensorTag");
            UIUtilityClass.setStringText(bean.getOutdoorHumidityInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("oaRHName"), null, false);
            UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("oaEnth"), bean.getOutdoorEnthalpyInputCfg().getInputSource(), null, lx, customSensorNameMap, "customSensorTag");
            UIUtilityClass.setStringText(bean.getOutdoorEnthalpyInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("oaEnthName"), null, false);
            UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("raRH"), bean.getRetAirHumInputCfg().getInputSource(), null, lx, customSensorNameMap, "customSensorTag");
            UIUtilityClass.setStringText(bean.getRetAirHumInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("raRHName"), null, false);
            UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("raCO2"), bean.getRetAirCO2InputCfg().getInputSource(), null, lx, customSensorNameMap, "customSensorTag");
            UIUtilityClass.setStringText(bean.getRetAirCO2InputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("raCO2Name"), null, false);
            UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("raEnth"), bean.getRetAirEnthalpyInputCfg().getInputSource(), null, lx, customSensorNameMap, "customSensorTag");
            UIUtilityClass.setStringText(bean.getRetAirEnthalpyInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("raEnthName"), null, false);
            // The monitor sensor drop-down gets its own map, three fixed lexicon labels merged
            // with the custom sensor names, and a null tag instead of "customSensorTag".
            BEnumDropDown monitorSensorDropDown = (BEnumDropDown)uiCreator.getWidgetById("monitorSensor");
            Map map = new HashMap();
            getReplacementMapMonSensor(map);
            UIUtilityClass.fillEnumDropDown(monitorSensorDropDown, bean.getMonitorSensorInputCfg().getInputSource(), null, lx, map, null);
            UIUtilityClass.setStringText(bean.getMonitorSensorInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("monitorSensorName"), null, false);
            UIUtilityClass.fillEnumDropDown((BEnumDropDown)uiCreator.getWidgetById("setPointKnobType"), bean.getSetPointKnobType(), (BLabel)null, lx);
        }
        catch(Exception e)
        {
            // A failure stops filling at the widget that threw: widgets before it show the new
            // bean, those after keep their previous values, and the error is only printed.
            e.printStackTrace();
        }
    }

    private void getReplacementMapMonSensor(Map map)
    {
        // Built-in entries are put first, so a custom sensor whose key equals one of these three
        // replaces the lexicon text. Example: a custom key "UI_CO2" would overwrite the text from
        // "Monitor_Sensor_UI_CO2".
        map.put("UI_RH_0_10vdc", new Object[] {
            lx.getText("Monitor_Sensor_UI_RH_0_10vdc")
        });
        map.put("UI_RH_2_10vdc", new Object[] {
            lx.getText("Monitor_Sensor_UI_RH_2_10vdc")
        });
        map.put("UI_CO2", new Object[] {
            lx.getText("Monitor_Sensor_UI_CO2")
        });
        if(customSensorNameMap != null)
        {
            Iterator iterator = customSensorNameMap.keySet().iterator();
            // Copies every key of customSensorNameMap into the given map; the values put are the
            // same Object array references, not new arrays.
            do
            {
                if(!iterator.hasNext())
                    break;
                String s = (String)iterator.next();
                map.put(s, customSensorNameMap.get(s));
            } while(true);
        }
    }

    public void unload()
        throws StepContainerException
    {
        // The base unload runs before the widgets are read back into the request bean.
        super.unload();
        BAscContainer container = (BAscContainer)getParentContainer();
        UIRequestHandler requesthandler = new UIRequestHandler(1, container.getUiFwController(), container.getUiFwSessionId(), BAscContainer.LEXICON) {

            public String getRequestUri()
            {
                return "cvahuWizard.UnloadAnalogInputs";
            }

            public void populateRequestData(IUIFwRequest request)
                throws StepContainerException
            {
                // The request bean is filled from the widgets and sent to
                // "cvahuWizard.UnloadAnalogInputs"; the response is ignored.
                BCvahuModulatingInputsCfgBean bean = (BCvahuModulatingInputsCfgBean)request.getBean("CvahuAnalogInputsConfigurationBean");
                pane.populateBean(bean);
            }

            public void handleResponseData(IUIFwResponse response)
            {
            }

            final BCvahuAnalogInputsPane pane;

            
            {
                pane = BCvahuAnalogInputsPane.this;
            }
        };
        requesthandler.submitRequest(this);
    }

    protected void populateBean(BCvahuModulatingInputsCfgBean bean)
    {
        try
        {
            // Mirror of populateWidgets: every drop-down selection and name text is copied into
            // the matching bean field. When an input is added, its pair must be added here, in
            // populateWidgets and in startValidations. An exception stops copying midway and is
            // only printed, so the bean can end up partly filled.
            BajaUICreator uiCreator = getUiCreator();
            UIUtilityClass.copyEnumBeanProperties(bean.getSpaceTempInputCfg().getInputSource(), (BEnumDropDown)uiCreator.getWidgetById("spaceTemperature"));
            UIUtilityClass.copyStringBeanProperties(bean.getSpaceTempInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("spaceTemperatureName"));
            UIUtilityClass.copyEnumBeanProperties(bean.getSpaceTemp1InputCfg().getInputSource(), (BEnumDropDown)uiCreator.getWidgetById("spaceTemp1"));
            UIUtilityClass.copyStringBeanProperties(bean.getSpaceTemp1InputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("SpaceTemp1Name"));
            UIUtilityClass.copyEnumBeanProperties(bean.getSpaceTemp2InputCfg().getInputSource(), (BEnumDropDown)uiCreator.getWidgetById("spaceTemp2"));
            UIUtilityClass.copyStringBeanProperties(bean.getSpaceTemp2InputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("SpaceTemp2Name"));
            UIUtilityClass.copyEnumBeanProperties(bean.getSpaceTemp3InputCfg().getInputSource(), (BEnumDropDown)uiCreator.getWidgetById("spaceTemp3"));
            UIUtilityClass.copyStringBeanProperties(bean.getSpaceTemp3InputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("SpaceTemp3Name"));
            UIUtilityClass.copyEnumBeanProperties(bean.getSpaceTemp4InputCfg().getInputSource(), (BEnumDropDown)uiCreator.getWidgetById("spaceTemp4"));
            UIUtilityClass.copyStringBeanProperties(bean.getSpaceTemp4InputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("SpaceTemp4Name"));
            UIUtilityClass.copyEnumBeanProperties(bean.getSpaceTemp5InputCfg().getInputSource(), (BEnumDropDown)uiCreator.getWidgetById("spaceTemp5"));
            UIUtilityClass.copyStringBeanProperties(bean.getSpaceTemp5InputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("SpaceTemp5Name"));
            UIUtilityClass.copyEnumBeanProperties(bean.getSpaceTempSetPtInputCfg().getInputSource(), (BEnumDropDown)uiCreator.getWidgetById("spaceTemperatureSetpoint"));
            UIUtilityClass.copyStringBeanProperties(bean.getSpaceTempSetPtInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("spaceTemperatureSetpointName"));
            UIUtilityClass.copyEnumBeanProperties(bean.getDatInputCfg().getInputSource(), (BEnumDropDown)uiCreator.getWidgetById("dat"));
            UIUtilityClass.copyStringBeanProperties(bean.getDatInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("datName"));
            UIUtilityClass.copyEnumBeanProperties(bean.getRatInputCfg().getInputSource(), (BEnumDropDown)uiCreator.getWidgetById("rat"));
            UIUtilityClass.copyStringBeanProperties(bean.getRatInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("ratName"));
            UIUtilityClass.copyEnumBeanProperties(bean.getMixedAirTempInputCfg().getInputSource(), (BEnumDropDown)uiCreator.getWidgetById("mat"));
            UIUtilityClass.copyStringBeanProperties(bean.getMixedAirTempInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("matName"));
            UIUtilityClass.copyEnumBeanProperties(bean.getFilterStaticPress().getInputSource(), (BEnumDropDown)uiCreator.getWidgetById("filterStaticPress"));
            UIUtilityClass.copyStringBeanProperties(bean.getFilterStaticPress().getInputName(), (BStringTextField)uiCreator.getWidgetById("filterStaticPressName"));
            UIUtilityClass.copyEnumBeanProperties(bean.getSpaceHumidityInputCfg().getInputSource(), (BEnumDropDown)uiCreator.getWidgetById("spaceRH"));
            UIUtilityClass.copyStringBeanProperties(bean.getSpaceHumidityInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("spaceRHName"));
            UIUtilityClass.copyEnumBeanProperties(bean.getSpaceCO2InputCfg().getInputSource(), (BEnumDropDown)uiCreator.getWidgetById("spaceCO2"));
            UIUtilityClass.copyStringBeanProperties(bean.getSpaceCO2InputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("spaceCO2Name"));
            UIUtilityClass.copyEnumBeanProperties(bean.getOatInputCfg().getInputSource(), (BEnumDropDown)uiCreator.getWidgetById("oat"));
            UIUtilityClass.copyStringBeanProperties(bean.getOatInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("oatName"));
            UIUtilityClass.copyEnumBeanProperties(bean.getOutdoorHumidityInputCfg().getInputSource(), (BEnumDropDown)uiCreator.getWidgetById("oaRH"));
            UIUtilityClass.copyStringBeanProperties(bean.getOutdoorHumidityInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("oaRHName"));
            UIUtilityClass.copyEnumBeanProperties(bean.getOutdoorEnthalpyInputCfg().getInputSource(), (BEnumDropDown)uiCreator.getWidgetById("oaEnth"));
            UIUtilityClass.copyStringBeanProperties(bean.getOutdoorEnthalpyInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("oaEnthName"));
            UIUtilityClass.copyEnumBeanProperties(bean.getRetAirHumInputCfg().getInputSource(), (BEnumDropDown)uiCreator.getWidgetById("raRH"));
            UIUtilityClass.copyStringBeanProperties(bean.getRetAirHumInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("raRHName"));
            UIUtilityClass.copyEnumBeanProperties(bean.getRetAirEnthalpyInputCfg().getInputSource(), (BEnumDropDown)uiCreator.getWidgetById("raEnth"));
            UIUtilityClass.copyStringBeanProperties(bean.getRetAirEnthalpyInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("raEnthName"));
            UIUtilityClass.copyEnumBeanProperties(bean.getRetAirCO2InputCfg().getInputSource(), (BEnumDropDown)uiCreator.getWidgetById("raCO2"));
            UIUtilityClass.copyStringBeanProperties(bean.getRetAirCO2InputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("raCO2Name"));
            UIUtilityClass.copyEnumBeanProperties(bean.getMonitorSensorInputCfg().getInputSource(), (BEnumDropDown)uiCreator.getWidgetById("monitorSensor"));
            UIUtilityClass.copyStringBeanProperties(bean.getMonitorSensorInputCfg().getInputName(), (BStringTextField)uiCreator.getWidgetById("monitorSensorName"));
            UIUtilityClass.copyEnumBeanProperties(bean.getSetPointKnobType(), (BEnumDropDown)uiCreator.getWidgetById("setPointKnobType"));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public void startValidations()
    {
        BajaUICreator uiCreator = getUiCreator();
        EnumFieldSubscriber subscriber;
        // Each drop-down's inner list, not the drop-down, is subscribed, so events report the list
        // as their widget; hideUnhidePanes and multiStageExPaneExpandabel compare against
        // getList() for that reason. The third argument is the bean property name used to restore
        // the value on error.
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("spaceTemperature"), "cvahuWizard.OnChangeOfSpaceTempIn", BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName(), false);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("spaceTemperature")).getList());
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("spaceTemp1"), "cvahuWizard.OnChangeOfSpaceTemp1In", BCvahuModulatingInputsCfgBean.spaceTemp1InputCfg.getName(), false);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("spaceTemp1")).getList());
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("spaceTemp2"), "cvahuWizard.OnChangeOfSpaceTemp2In", BCvahuModulatingInputsCfgBean.spaceTemp2InputCfg.getName(), false);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("spaceTemp2")).getList());
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("spaceTemp3"), "cvahuWizard.OnChangeOfSpaceTemp3In", BCvahuModulatingInputsCfgBean.spaceTemp3InputCfg.getName(), false);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("spaceTemp3")).getList());
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("spaceTemp4"), "cvahuWizard.OnChangeOfSpaceTemp4In", BCvahuModulatingInputsCfgBean.spaceTemp4InputCfg.getName(), false);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("spaceTemp4")).getList());
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("spaceTemp5"), "cvahuWizard.OnChangeOfSpaceTemp5In", BCvahuModulatingInputsCfgBean.spaceTemp5InputCfg.getName(), false);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("spaceTemp5")).getList());
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("spaceTemperatureSetpoint"), "cvahuWizard.OnChangeOfSpaceTempStptIn", BCvahuModulatingInputsCfgBean.spaceTempSetPtInputCfg.getName(), false);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("spaceTemperatureSetpoint")).getList());
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("dat"), "cvahuWizard.OnChangeOfDATIn", BCvahuModulatingInputsCfgBean.datInputCfg.getName(), false);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("dat")).getList());
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("rat"), "cvahuWizard.OnChangeOfRATIn", BCvahuModulatingInputsCfgBean.ratInputCfg.getName(), false);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("rat")).getList());
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("mat"), "cvahuWizard.OnChangeOfMixAirTempIn", BCvahuModulatingInputsCfgBean.mixedAirTempInputCfg.getName(), false);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("mat")).getList());
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("filterStaticPress"), "cvahuWizard.OnChangeOfFltrStatPressIn", BCvahuModulatingInputsCfgBean.filterStaticPress.getName(), false);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("filterStaticPress")).getList());
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("spaceCO2"), "cvahuWizard.OnChangeOfSpaceCO2In", BCvahuModulatingInputsCfgBean.spaceCO2InputCfg.getName(), false);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("spaceCO2")).getList());
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("spaceRH"), "cvahuWizard.OnChangeOfSpaceHumIn", BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName(), false);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("spaceRH")).getList());
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("oat"), "cvahuWizard.OnChangeOfOATIn", BCvahuModulatingInputsCfgBean.oatInputCfg.getName(), false);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("oat")).getList());
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("oaRH"), "cvahuWizard.OnChangeOfOAHumIn", BCvahuModulatingInputsCfgBean.outdoorHumidityInputCfg.getName(), false);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("oaRH")).getList());
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("oaEnth"), "cvahuWizard.OnChangeOfOutdoorEnthalpyIn", BCvahuModulatingInputsCfgBean.outdoorEnthalpyInputCfg.getName(), false);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("oaEnth")).getList());
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("monitorSensor"), "cvahuWizard.OnChangeOfMonitorSenIn", BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName(), false);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("monitorSensor")).getList());
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("raRH"), "cvahuWizard.OnChangeOfRAHumIn", BCvahuModulatingInputsCfgBean.retAirHumInputCfg.getName(), false);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("raRH")).getList());
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("raCO2"), "cvahuWizard.OnChangeOfRACO2In", BCvahuModulatingInputsCfgBean.retAirCO2InputCfg.getName(), false);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("raCO2")).getList());
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("raEnth"), "cvahuWizard.OnChangeOfRAEnthalpyIn", BCvahuModulatingInputsCfgBean.retAirEnthalpyInputCfg.getName(), false);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("raEnth")).getList());
        // Only the knob type passes true, so its change travels as the ChangedBean enum itself,
        // while every other input wraps its selection in a new BInputBean.
        subscriber = new EnumFieldSubscriber((BEnumDropDown)uiCreator.getWidgetById("setPointKnobType"), "cvahuWizard.OnChangeOfSetPointKnobType", BCvahuModulatingInputsCfgBean.setPointKnobType.getName(), true);
        subscriber.subscribe(((BEnumDropDown)uiCreator.getWidgetById("setPointKnobType")).getList());
        // Name fields trigger no server request on edit; they are only registered with BLayoutUtil
        // for view-modified tracking and are read back later by populateBean.
        BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("spaceTemperatureName"));
        BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("SpaceTemp1Name"));
        BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("SpaceTemp2Name"));
        BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("SpaceTemp3Name"));
        BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("SpaceTemp4Name"));
        BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("SpaceTemp5Name"));
        BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("spaceTemperatureSetpointName"));
        BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("datName"));
        BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("ratName"));
        BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("matName"));
        BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("filterStaticPressName"));
        BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("spaceRHName"));
        BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("spaceCO2Name"));
        BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("oaEnthName"));
        BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("oaRHName"));
        BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("oatName"));
        BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("raCO2Name"));
        BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("raEnthName"));
        BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("raRHName"));
        BLayoutUtil.registerForViewModified(uiCreator.getWidgetById("monitorSensorName"));
        // One subscriber serves both panes and tells them apart by the event widget.
        ExpandablePaneSubscriber expandablePaneSubscriber = new ExpandablePaneSubscriber();
        expandablePaneSubscriber.subscribe(getUiCreator().getWidgetById("spaceTempSetpointExpandable"));
        expandablePaneSubscriber.subscribe(getUiCreator().getWidgetById("multiSpacetempExpandable"));
    }

    void hideUnhidePanes(BCvahuModulatingInputsCfgBean bean, BWidget widget)
    {
        // Called after each successful drop-down change. The setpoint pane stays expanded only
        // when the change came from the setpoint or knob-type list and the knob type is enabled;
        // any other change collapses it. Example: picking a setpoint source with the knob type
        // enabled expands it, then changing "dat" collapses it again.
        BEnumDropDown setpointDropDown = (BEnumDropDown)getUiCreator().getWidgetById("spaceTemperatureSetpoint");
        BEnumDropDown knobTypeDropDown = (BEnumDropDown)getUiCreator().getWidgetById("setPointKnobType");
        if((widget == setpointDropDown.getList() || widget == knobTypeDropDown.getList()) && bean.getSetPointKnobType().getIsEnabled())
            showSetpointExpandablePane();
        else
            hideSetpointExpandablePane();
        // The multi-space-temperature pane expands only when one of the six space temperature
        // lists changed and the main space temperature source passes isSpaceTempMultiStageInput.
        // Example: choosing AvgSpcTemp in spaceTemperature expands it; changing "rat" afterwards
        // collapses it.
        if(multiStageExPaneExpandabel(widget) && isSpaceTempMultiStageInput(bean))
            showSpaceTempMultiStageExPane();
        else
            hideSpaceTempMultiStageExPane();
    }

    private boolean multiStageExPaneExpandabel(BWidget widget)
    {
        BEnumDropDown spaceTempDropDown = (BEnumDropDown)getUiCreator().getWidgetById("spaceTemperature");
        BEnumDropDown spaceTemp1DropDown = (BEnumDropDown)getUiCreator().getWidgetById("spaceTemp1");
        BEnumDropDown spaceTemp2DropDown = (BEnumDropDown)getUiCreator().getWidgetById("spaceTemp2");
        BEnumDropDown spaceTemp3DropDown = (BEnumDropDown)getUiCreator().getWidgetById("spaceTemp3");
        BEnumDropDown spaceTemp4DropDown = (BEnumDropDown)getUiCreator().getWidgetById("spaceTemp4");
        BEnumDropDown spaceTemp5DropDown = (BEnumDropDown)getUiCreator().getWidgetById("spaceTemp5");
        // Identity checks against each of the six space temperature lists; the result is true if
        // the event widget is any one of them.
        boolean flag = false;
        if(widget == spaceTempDropDown.getList())
            flag = true;
        if(widget == spaceTemp1DropDown.getList())
            flag = true;
        if(widget == spaceTemp2DropDown.getList())
            flag = true;
        if(widget == spaceTemp3DropDown.getList())
            flag = true;
        if(widget == spaceTemp4DropDown.getList())
            flag = true;
        if(widget == spaceTemp5DropDown.getList())
            flag = true;
        return flag;
    }

    private boolean isSpaceTempMultiStageInput(BCvahuModulatingInputsCfgBean bean)
    {
        // Only the main spaceTemperature source is tested, not spaceTemp1 to spaceTemp5. True for
        // MaxSpcTemp, MinSpcTemp, AvgSpcTemp or SmartSpcTemp, compared ignoring case; any other
        // tag leaves the flag false.
        String tag = bean.getSpaceTempInputCfg().getInputSource().getValue().getTag();
        boolean flag = false;
        if(tag.equalsIgnoreCase(BCvahuSpaceTempZioEnum.MaxSpcTemp.getTag()))
            flag = true;
        if(tag.equalsIgnoreCase(BCvahuSpaceTempZioEnum.MinSpcTemp.getTag()))
            flag = true;
        if(tag.equalsIgnoreCase(BCvahuSpaceTempZioEnum.AvgSpcTemp.getTag()))
            flag = true;
        if(tag.equalsIgnoreCase(BCvahuSpaceTempZioEnum.SmartSpcTemp.getTag()))
            flag = true;
        return flag;
    }

    private void setExpandablePanesVisible(boolean flag)
    {
        // load calls this with false so the page starts with both panes collapsed.
        if(flag)
        {
            showSetpointExpandablePane();
            showSpaceTempMultiStageExPane();
        } else
        {
            hideSetpointExpandablePane();
            hideSpaceTempMultiStageExPane();
        }
    }

    private void hideSetpointExpandablePane()
    {
        // Expanding and collapsing always pair with a summary brush, so a pane's colour reflects
        // its state: brushDefault when collapsed, brushHighLight when expanded.
        BExpandablePane paneToHide = (BExpandablePane)getUiCreator().getWidgetById("spaceTempSetpointExpandable");
        paneToHide.setExpanded(false);
        paneToHide.setSummaryBackground(brushDefault);
    }

    private void hideSpaceTempMultiStageExPane()
    {
        BExpandablePane paneToHide = (BExpandablePane)getUiCreator().getWidgetById("multiSpacetempExpandable");
        paneToHide.setExpanded(false);
        paneToHide.setSummaryBackground(brushDefault);
    }

    private void showSetpointExpandablePane()
    {
        BExpandablePane widget = (BExpandablePane)getUiCreator().getWidgetById("spaceTempSetpointExpandable");
        widget.setExpanded(true);
        widget.setSummaryBackground(brushHighLight);
    }

    private void showSpaceTempMultiStageExPane()
    {
        BExpandablePane widget = (BExpandablePane)getUiCreator().getWidgetById("multiSpacetempExpandable");
        widget.setExpanded(true);
        widget.setSummaryBackground(brushHighLight);
    }

    void fireStepModified(IUIFwResponse response)
    {
        // Reads the device configuration from the response's session, asks the container which
        // steps it affects, and fires a step-modified event carrying that array on the step named
        // "CVAHU Inputs".
        BCvahuDeviceConfigBean deviceConfig = (BCvahuDeviceConfigBean)response.getSession().getBean("DeviceConfigBean");
        BAscContainer container = (BAscContainer)getParentContainer();
        int modifiedSteps[] = container.getModifiedSteps(deviceConfig);
        container.getStep("CVAHU Inputs").fireStepModified(new BStepModifiedEvent(modifiedSteps));
    }

    // Loads the named class; for an array class name without the flag, returns its component type.
    static Class loadClass(String name, boolean keepArrayType)
    {
        Class loaded;
        try
        {
            // Example: "[L...BCvahuAnalogInputsPane;" loads the array class and, with
            // keepArrayType false, returns BCvahuAnalogInputsPane.class.
            loaded = Class.forName(name);
            if(!keepArrayType)
                loaded = loaded.getComponentType();
        }
        catch(ClassNotFoundException e)
        {
            String message = e.getMessage();
            // A missing class becomes a NoClassDefFoundError with the same message; being an Error
            // it needs no throws clause, so the static initializer can call this method.
            throw new NoClassDefFoundError(message);
        }
        return loaded;
    }

    private void initMembers()
    {
        // The map starts empty and is filled from the sensor name response. lx here is
        // BCvahuContainer.LX, while load and unload hand BAscContainer.LEXICON to their handlers.
        customSensorNameMap = new HashMap();
        lx = BCvahuContainer.LX;
        // Same numbers as BRUSH_HIGHLIGHT_COL and BRUSH_DEF_COL, written as literals.
        brushHighLight = BBrush.makeSolid(BColor.make(14477042));
        brushDefault = BBrush.makeSolid(BColor.make(12632256));
    }

    /**
     * Baja Type of this class, assigned once in the static block.
     */
    public static final Type TYPE;
    /**
     * Widget ids; the methods repeat these strings as literals, so renaming a layout id means
     * changing both the constant and every literal.
     */
    private static final String SPACE_TEMPERATURE_SETPOINT_NAME = "spaceTemperatureSetpointName";
    private static final String SPACE_TEMPERATURE_NAME = "spaceTemperatureName";
    private static final String SPACE_TEMPERATURE = "spaceTemperature";
    private static final String SPACE_TEMPERATURE1_NAME = "SpaceTemp1Name";
    private static final String SPACE_TEMPERATURE2_NAME = "SpaceTemp2Name";
    private static final String SPACE_TEMPERATURE3_NAME = "SpaceTemp3Name";
    private static final String SPACE_TEMPERATURE4_NAME = "SpaceTemp4Name";
    private static final String SPACE_TEMPERATURE5_NAME = "SpaceTemp5Name";
    private static final String SPACE_TEMPERATURE1 = "spaceTemp1";
    private static final String SPACE_TEMPERATURE2 = "spaceTemp2";
    private static final String SPACE_TEMPERATURE3 = "spaceTemp3";
    private static final String SPACE_TEMPERATURE4 = "spaceTemp4";
    private static final String SPACE_TEMPERATURE5 = "spaceTemp5";
    private static final String SPACE_TEMPERATURE_SETPOINT = "spaceTemperatureSetpoint";
    private static final String SPACE_RH = "spaceRH";
    private static final String SPACE_RH_NAME = "spaceRHName";
    private static final String SPACE_CO2 = "spaceCO2";
    private static final String SPACE_CO2_NAME = "spaceCO2Name";
    private static final String OAT = "oat";
    private static final String OAT_NAME = "oatName";
    private static final String OA_RH = "oaRH";
    private static final String OA_RH_NAME = "oaRHName";
    private static final String OA_ENTH = "oaEnth";
    private static final String OA_ENTH_NAME = "oaEnthName";
    private static final String DAT = "dat";
    private static final String DAT_NAME = "datName";
    private static final String RAT = "rat";
    private static final String RAT_NAME = "ratName";
    private static final String RA_RH = "raRH";
    private static final String RA_RH_NAME = "raRHName";
    private static final String RA_CO2 = "raCO2";
    private static final String RA_CO2_NAME = "raCO2Name";
    private static final String RA_ENTH = "raEnth";
    private static final String RA_ENTH_NAME = "raEnthName";
    private static final String MAT = "mat";
    private static final String MAT_NAME = "matName";
    private static final String FILTER_STATIC_PRESS = "filterStaticPress";
    private static final String FILTER_STATIC_PRESS_NAME = "filterStaticPressName";
    private static final String MONITOR_SENSOR = "monitorSensor";
    private static final String MONITOR_SENSOR_NAME = "monitorSensorName";
    private static final String SETPOINT_KNOB_TYPE = "setPointKnobType";
    private static final String SPACE_TEMP_SETPOINT_EXPANDABLE = "spaceTempSetpointExpandable";
    private static final String SPC_TEMP_MULTI_EXPANDABLE = "multiSpacetempExpandable";
    /**
     * Colour values handed to BColor.make; initMembers repeats them as literals.
     */
    private static final int BRUSH_HIGHLIGHT_COL = 14477042;
    private static final int BRUSH_DEF_COL = 12632256;
    /**
     * Sensor key to a one-element Object array of display text, filled by getCustomSensorNames and
     * read by populateWidgets and getReplacementMapMonSensor.
     */
    private Map customSensorNameMap;
    private Lexicon lx;
    private BBrush brushHighLight;
    private BBrush brushDefault;
    /**
     * Class caches filled on first use: paneClass by the static block, honStringClass by the first
     * sensor-name response.
     */
    static Class paneClass;
    static Class honStringClass;

    static 
    {
        // Resolves this class through loadClass and registers it with Sys.loadType when the class
        // is initialised, so TYPE is set before any instance exists.
        Class class1;
        if((class1 = paneClass) == null)
            class1 = paneClass = loadClass("[Lcom.honeywell.ascot.panes.BCvahuAnalogInputsPane;", false);
        TYPE = Sys.loadType(class1);
    }

    /**
     * Listens to one drop-down list; each selection sends the whole page plus the changed value to
     * requestPath, then applies the server's answer or, on error, restores the stored value.
     */
    class EnumFieldSubscriber extends EnumDropDownSubscriber
    {

        public void actionPerformed(final BWidgetEvent event)
        {
            BAscContainer container = (BAscContainer)pane.getParentContainer();
            try
            {
                // event is final so the anonymous handler can pass its widget to hideUnhidePanes
                // once the response arrives.
                UIRequestHandler requestHandler = new UIRequestHandler(3, container.getUiFwController(), container.getUiFwSessionId(), pane.lx) {

                    public String getRequestUri()
                    {
                        return requestPath;
                    }

                    public void handleResponseData(IUIFwResponse response)
                    {
                        // On success the returned bean repaints every widget, so values the server
                        // derives from this change show at once; then the panes, the step-modified
                        // event and this drop-down's view-modified flag are updated, in that
                        // order.
                        BCvahuModulatingInputsCfgBean bean = (BCvahuModulatingInputsCfgBean)response.getBean("CvahuAnalogInputsConfigurationBean");
                        pane.populateWidgets(bean);
                        pane.hideUnhidePanes(bean, event.getWidget());
                        pane.fireStepModified(response);
                        BLayoutUtil.setViewModified(dropDown);
                    }

                    protected void handleError(IUIFwResponse response)
                    {
                        // On error the changed property in the response bean is reset from a
                        // newCopy of the value in the session's device configuration, and the
                        // widgets are repainted from it, so the drop-down goes back to its stored
                        // selection. With beanName null nothing is restored.
                        BCvahuDeviceConfigBean deviceConfig = (BCvahuDeviceConfigBean)response.getSession().getBean("DeviceConfigBean");
                        BCvahuModulatingInputsCfgBean sessionInputs = deviceConfig.getInputsCfg().getModulatingInputsConfiguration();
                        if(beanName != null)
                        {
                            BCvahuModulatingInputsCfgBean responseInputs = (BCvahuModulatingInputsCfgBean)response.getBean("CvahuAnalogInputsConfigurationBean");
                            // For the knob type the property is a BHonEnum itself; for inputs it
                            // is a BInputBean whose input source holds the enum.
                            if(isInputSettingsField)
                            {
                                BHonEnum sessionEnum = (BHonEnum)sessionInputs.get(beanName);
                                ((BHonEnum)responseInputs.get(beanName)).setValue((BEnum)sessionEnum.getValue().newCopy());
                            } else
                            {
                                BInputBean sessionInputBean = (BInputBean)sessionInputs.get(beanName);
                                BInputBean inputBean = ((BInputBean)responseInputs.get(beanName));
                                inputBean.getInputSource().setValue((BEnum)sessionInputBean.getInputSource().getValue().newCopy());
                            }
                            pane.populateWidgets(responseInputs);
                        }
                    }

                    public void populateRequestData(IUIFwRequest request)
                        throws StepContainerException
                    {
                        // All widgets are copied into the request bean before the changed value is
                        // added, so the server receives the complete page.
                        BCvahuModulatingInputsCfgBean bean = (BCvahuModulatingInputsCfgBean)request.getBean("CvahuAnalogInputsConfigurationBean");
                        pane.populateBean(bean);
                        if(isInputSettingsField)
                        {
                            BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
                            UIUtilityClass.copyEnumBeanProperties(changedBean, dropDown);
                        } else
                        {
                            // A fresh BInputBean carries only the new selection as "ChangedInput",
                            // and the same enum value is also set on ChangedBean, so both request
                            // entries hold the choice.
                            BInputBean inputBean = new BInputBean();
                            UIUtilityClass.copyEnumBeanProperties(inputBean.getInputSource(), dropDown);
                            request.addBean("ChangedInput", inputBean);
                            ((BHonEnum)request.getBean("ChangedBean")).setValue(inputBean.getInputSource().getValue());
                        }
                        // ChangedBeanName is written only if the request already contains it; it
                        // receives the property name given to the constructor.
                        BHonString changedBeanName = (BHonString)request.getBean("ChangedBeanName");
                        if(changedBeanName != null)
                            changedBeanName.setValue(beanName);
                    }
                };
                requestHandler.submitRequest(pane);
            }
            catch(Exception e)
            {
                // Errors while building or submitting are printed; super.actionPerformed still
                // runs afterwards.
                e.printStackTrace();
            }
            super.actionPerformed(event);
        }

        BEnumDropDown dropDown;
        String requestPath;
        String beanName;
        boolean isInputSettingsField;
        final BCvahuAnalogInputsPane pane;

        private final void initFields()
        {
            // Resets the fields to defaults; the constructor calls this before assigning its
            // arguments, so the arguments are what remain.
            dropDown = null;
            requestPath = null;
            beanName = null;
            isInputSettingsField = false;
        }

        public EnumFieldSubscriber(BEnumDropDown dropDown, String requestPath, String beanName, boolean isInputSettingsField)
        {
            // The base subscriber receives the drop-down; the outer pane is kept in pane because
            // actionPerformed calls its package and private methods.
            super(dropDown);
            pane = BCvahuAnalogInputsPane.this;
            initFields();
            this.dropDown = dropDown;
            this.requestPath = requestPath;
            this.beanName = beanName;
            this.isInputSettingsField = isInputSettingsField;
        }
    }


    /**
     * Keeps summary colours in step when a user expands or collapses a pane by hand.
     */
    class ExpandablePaneSubscriber extends WidgetSubscriber
    {

        public void actionPerformed(BWidgetEvent event)
        {
            // The base handler runs first; events from widgets other than the two panes are
            // ignored.
            super.actionPerformed(event);
            BExpandablePane spaceTempPane = (BExpandablePane)pane.getUiCreator().getWidgetById("spaceTempSetpointExpandable");
            BExpandablePane multispctempPane = (BExpandablePane)pane.getUiCreator().getWidgetById("multiSpacetempExpandable");
            if(event.getWidget() == spaceTempPane)
            {
                // show and hide re-apply the expanded state the user just set, so the visible
                // effect is the colour change.
                if(spaceTempPane.isExpanded())
                    pane.showSetpointExpandablePane();
                else
                    pane.hideSetpointExpandablePane();
            } else
            if(event.getWidget() == multispctempPane)
            {
                if(multispctempPane.isExpanded())
                    pane.showSpaceTempMultiStageExPane();
                else
                    pane.hideSpaceTempMultiStageExPane();
            }
        }

        final BCvahuAnalogInputsPane pane;

        ExpandablePaneSubscriber()
        {
            super();
            pane = BCvahuAnalogInputsPane.this;
        }
    }

}
