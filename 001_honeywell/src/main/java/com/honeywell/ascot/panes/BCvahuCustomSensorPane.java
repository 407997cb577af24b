/*
 * Reuses the VAV custom sensor pane for the CVAHU wizard by overriding each request URI getter
 * with a fixed path. Unlike the loop panes, none of these paths includes a loop name, so every
 * call returns the same string. Paired getters for custom sensors 1 and 2 cover changes to sensor
 * type, unit of measure, spec sheet unit type and application unit type, plus a configuration
 * check.
 */
package com.honeywell.ascot.panes;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BCvahuCustomSensorPane extends BVavCustomSensorPane
{

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    public Type getType()  { return TYPE; }
    public static final Type TYPE = Sys.loadType(BCvahuCustomSensorPane.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

   
   		public BCvahuCustomSensorPane() 
        {
        }

        /**
         * Load and unload share the "cvahuWizard." prefix with a capital W, which is not the
         * "cvahuwizard." prefix used by the loop output pane.
         */
        public String getUnloadURI()
        {
            return "cvahuWizard.UnloadCustomSensors";
        }
        
        public String getLoadUri()
        {
            return "cvahuWizard.LoadCustomSensors";
        }
        
        /**
         * Each sensor 1 getter has a sensor 2 counterpart that differs only in the sensor number
         * within the action name.
         */
        protected String getCS1SensorTypeUri()
        {
            return "cvahuWizard.OnChangeCustomSensor1SensorType";
        }
        protected String getCS2SensorTypeUri()
        {
            return "cvahuWizard.OnChangeCustomSensor2SensorType";
        }
        protected String getCS1UnitMeasureUri()
        {
            return "cvahuWizard.OnChangeCustomSensor1UnitMeasure";
        }
        protected String getCS2UnitMeasureUri()
        {
            return "cvahuWizard.OnChangeCustomSensor2UnitMeasure";
        }
        protected String getCS1SpecUnitTypeUri()
        {
            return "cvahuWizard.OnChangeCustomSensor1SpecSheetUnitType";
        }
        protected String getCS2SpecUnitTypeUri()
        {
            return "cvahuWizard.OnChangeCustomSensor2SpecSheetUnitType";
        }
        protected String getCS1AppUnitTypeUri()
        {
            return "cvahuWizard.OnChangeCustomSensor1ApplnUnitType";
        }
        protected String getCS2AppUnitTypeUri()
        {
            return "cvahuWizard.OnChangeCustomSensor2ApplnUnitType";
        }
        /**
         * The config check paths start with a lowercase "customSensor" and carry no "OnChange"
         * prefix, unlike the change URIs above.
         */
        protected String getCS1ConfigChkUri()
        {
            return "cvahuWizard.customSensor1ConfigCheck";
        }
        protected String getCS2ConfigChkUri()
        {
            return "cvahuWizard.customSensor2ConfigCheck";
        }
}
