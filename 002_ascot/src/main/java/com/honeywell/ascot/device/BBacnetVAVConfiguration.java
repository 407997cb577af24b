package com.honeywell.ascot.device;

import com.honeywell.ascot.objects.BBacnetAccessoryLoopViewPoint;
import com.honeywell.ascot.objects.BBacnetCustomSensorPoint;
import com.honeywell.ascot.objects.BBacnetDeviceInfoNetworkObject;
import com.honeywell.ascot.objects.BBacnetHolidayViewPoint;
import com.honeywell.ascot.objects.BBacnetScheduleViewPoint;
import com.honeywell.ascot.objects.BBacnetVAVAlarmsInhibitObject;
import com.honeywell.ascot.objects.BBacnetVAVConfigurationViewPoint;
import com.honeywell.ascot.objects.BBacnetVAVControlParameterViewPoint;
import com.honeywell.ascot.objects.BBacnetVAVErrors;
import com.honeywell.ascot.objects.BBacnetVAVFlowSetpointsViewPoint;
import com.honeywell.ascot.objects.BBacnetVAVInputsViewPoint;
import com.honeywell.ascot.objects.BBacnetVAVNetworkObject;
import com.honeywell.ascot.objects.BBacnetVAVOutputsViewPoint;
import com.honeywell.ascot.objects.BBacnetVAVPIDViewPoint;
import com.honeywell.ascot.objects.BBacnetVAVTempSetpointsViewPoint;

import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BBacnetVAVConfiguration is a struct of all struct which should be a 
 * complete configuration of a VAV Controller.  The structure 
 * has bacnet components that are used to store the VAV properties 
 * (e.g. inputs, outputs, etc).
 */
public class BBacnetVAVConfiguration extends BStruct {
   /**
    * Slot for configuration of the VAV Controller.
    */
   public static final Property configuration = newProperty( 4, new BBacnetVAVConfigurationViewPoint(), null );
   
   /**
    * Slot for outputs of the VAV Controller.
    */
   public static final Property outputs = newProperty( 4, new BBacnetVAVOutputsViewPoint(), null );

   /**
    * Slot for inputs of the VAV Controller.
    */
   public static final Property inputs = newProperty( 4, new BBacnetVAVInputsViewPoint(), null );
   
   /**
    * Slot for custom sensors of the VAV Controller.
    */
   public static final Property customsensor = newProperty( 4, new BBacnetCustomSensorPoint(), null );
   
   /**
    * Slot for temperature setpoints of the VAV Controller.
    */
   public static final Property tempsetpoints = newProperty( 4, new BBacnetVAVTempSetpointsViewPoint(), null );
   
   /**
    * Slot for flow setpoints of the VAV Controller.
    */
   public static final Property flowsetpoints = newProperty( 4, new BBacnetVAVFlowSetpointsViewPoint(), null );
   
   /**
    * Slot for control parameters of the VAV Controller.
    */
   public static final Property controlparameters = newProperty( 4, new BBacnetVAVControlParameterViewPoint(), null );
   
   /**
    * Slot for schedule of the VAV Controller.
    */
   public static final Property schedule = newProperty( 4, new BBacnetScheduleViewPoint(), null );
   
   /**
    * Slot for holiday of the VAV Controller.
    */
   public static final Property holiday = newProperty( 4, new BBacnetHolidayViewPoint(), null );
   
   /**
    * Slot for PID of the VAV Controller.
    */
   public static final Property pid = newProperty( 4, new BBacnetVAVPIDViewPoint(), null );
   
   /**
    * Slot for Networks of the VAV Controller.
    */
   public static final Property networks = newProperty( 4, new BBacnetVAVNetworkObject(), null );
   
   /**
    * Slot for Alarms Inhibit of the VAV Controller.
    */
   public static final Property alarmsInhibit = newProperty( 4, new BBacnetVAVAlarmsInhibitObject(), null );
   
   /**
    * Slot for the Accessory Loop of the VAV Controller.
    */
   public static final Property accessoryloop = newProperty( 4, new BBacnetAccessoryLoopViewPoint(), null );
   
   /**
    * Slot for Device Information.
    */
   public static final Property deviceInfo = newProperty( 4, new BBacnetDeviceInfoNetworkObject(), null );
   
   /**
    * Slot for Device Errors.
    */
   public static final Property errors = newProperty( 4, new BBacnetVAVErrors(), null );
   
   /**
    * This is the Type instance for this type.
    */
   public static final Type TYPE = Sys.loadType( BBacnetVAVConfiguration.class );
   
   /**
    * Get the view point of configuration of the VAV Controller.
    */
   public BBacnetVAVConfigurationViewPoint getConfiguration() { return ( BBacnetVAVConfigurationViewPoint )get( configuration ); }
   
   /**
    * Set the view point of configuration of the VAV Controller.
    */
   public void setConfiguration( BBacnetVAVConfigurationViewPoint viewPoint ) { this.set( configuration, viewPoint, null ); }
   
   /**
    * Get the view of outputs of the VAV Controller.
    */
   public BBacnetVAVOutputsViewPoint getOutputs() { return ( BBacnetVAVOutputsViewPoint )get( outputs ); }
   
   /**
    * Set the view of outputs of the VAV Controller.
    */
   public void setOutputs( BBacnetVAVOutputsViewPoint viewPoint ) { this.set( outputs, viewPoint, null ); }

   /**
    * Get the view of inputs of the VAV Controller.
    */
   public BBacnetVAVInputsViewPoint getInputs() { return ( BBacnetVAVInputsViewPoint )get( inputs ); }
   
   /**
    * Set the view of inputs of the VAV Controller.
    */
   public void setInputs( BBacnetVAVInputsViewPoint viewPoint ) { this.set( inputs, viewPoint, null ); }
   
   /**
    * Get the view of custom sensor of the VAV Controller.
    */
   public BBacnetCustomSensorPoint getCustomsensor() { return ( BBacnetCustomSensorPoint )get( customsensor ); }
   
   /**
    * Set the view of custom sensor of the VAV Controller.
    */
   public void setCustomsensor( BBacnetCustomSensorPoint viewPoint ) { this.set( customsensor, viewPoint, null ); }
   
   /**
    * Get the view of temperature setpoints of the VAV Controller.
    */
   public BBacnetVAVTempSetpointsViewPoint getTempsetpoints() { return ( BBacnetVAVTempSetpointsViewPoint )get( tempsetpoints ); }
   
   /**
    * Set the view of temperature setpoints of the VAV Controller.
    */
   public void setTempsetpoints( BBacnetVAVTempSetpointsViewPoint viewPoint ) { this.set( tempsetpoints, viewPoint, null ); }

   /**
    * Get the view of flow setpoints of the VAV Controller.
    */
   public BBacnetVAVFlowSetpointsViewPoint getFlowsetpoints() { return ( BBacnetVAVFlowSetpointsViewPoint )get( flowsetpoints ); }
   
   /**
    * Set the view of flow setpoints of the VAV Controller.
    */
   public void setFlowsetpoints( BBacnetVAVFlowSetpointsViewPoint viewPoint ) { this.set( flowsetpoints, viewPoint, null ); }
   
   /**
    * Get the view of Control Parameters of the VAV Controller.
    */
   public BBacnetVAVControlParameterViewPoint getControlparameters() { return ( BBacnetVAVControlParameterViewPoint )get( controlparameters ); }
   
   /**
    * Set the view of Control Parameters of the VAV Controller.
    */
   public void setControlparameters( BBacnetVAVControlParameterViewPoint viewPoint ) { this.set( controlparameters, viewPoint, null ); }
   
   /**
    * Get the view of Schedule of the VAV Controller.
    */
   public BBacnetScheduleViewPoint getSchedule() { return ( BBacnetScheduleViewPoint )get( schedule ); }
   
   /**
    * Set the view of Schedule of the VAV Controller.
    */
   public void setSchedule( BBacnetScheduleViewPoint viewPoint ) { this.set( schedule, viewPoint, null ); }
   
   /**
    * Get the view of Holiday of the VAV Controller.
    */
   public BBacnetHolidayViewPoint getHoliday() { return ( BBacnetHolidayViewPoint )get( holiday ); }
   
   /**
    * Set the view of Holiday of the VAV Controller.
    */
   public void setHoliday( BBacnetHolidayViewPoint viewPoint ) { this.set( holiday, viewPoint, null ); }

   /**
    * Get the view of PID of the VAV Controller.
    */
   public BBacnetVAVPIDViewPoint getPid() { return ( BBacnetVAVPIDViewPoint )get( pid ); }
   
   /**
    * Set the view of PID of the VAV Controller.
    */
   public void setPid( BBacnetVAVPIDViewPoint viewPoint ) { this.set( pid, viewPoint, null ); }
   
   /**
    * Get the view of Network Objects of the VAV Controller.
    */
   public BBacnetVAVNetworkObject getNetworks() { return ( BBacnetVAVNetworkObject )get( networks ); }
   
   /**
    * Set the view of Network Objects of the VAV Controller.
    */
   public void setNetworks( BBacnetVAVNetworkObject networks ) { this.set( BBacnetVAVConfiguration.networks, networks, null ); }
   
   /**
    * Get the view of Alarms Inhibit of the VAV Controller.
    */
   public BBacnetVAVAlarmsInhibitObject getAlarmsInhibit() { return ( BBacnetVAVAlarmsInhibitObject )get( alarmsInhibit ); }
   
   /**
    * Set the view of Alarms Inhibit of the VAV Controller.
    */
   public void setAlarmsInhibit( BBacnetVAVAlarmsInhibitObject alarmsInhibit ) { this.set( BBacnetVAVConfiguration.alarmsInhibit, alarmsInhibit, null ); }
   
   /**
    * Get the view of Accessory Loop of the VAV Controller.
    */
   public BBacnetAccessoryLoopViewPoint getAccessoryloop() { return ( BBacnetAccessoryLoopViewPoint )get( accessoryloop ); }
   
   /**
    * Set the view of Accessory Loop of the VAV Controller.
    */
   public void setAccessoryloop( BBacnetAccessoryLoopViewPoint viewPoint ) { this.set( accessoryloop, viewPoint, null ); }
   
   /**
    * Get the view of Device Information of the VAV Controller.
    */
   public BBacnetDeviceInfoNetworkObject getDeviceInfo() { return ( BBacnetDeviceInfoNetworkObject )get( deviceInfo ); }
   
   /**
    * Set the view of Device Information of the VAV Controller.
    */
   public void setDeviceInfo( BBacnetDeviceInfoNetworkObject deviceInfo ) { this.set( BBacnetVAVConfiguration.deviceInfo, deviceInfo, null ); }
   
   /**
    * Get the view of Device Errors of the VAV Controller.
    */
   public BBacnetVAVErrors getErrors() { return ( BBacnetVAVErrors )get( errors ); }
   
   /**
    * Set the view of Device Errors of the VAV Controller.
    */
   public void setErrors( BBacnetVAVErrors errors ) { this.set( BBacnetVAVConfiguration.errors, errors, null ); }
   
   /**
    * Get the Type instance for this class
    */
   public Type getType() { return TYPE; }
   
   /**
    * Returns the string form of every struct slot, each on a new line.
    */
   public String toString( Context cx) {
      // The result begins with a newline and has one line per struct slot; if there are no struct
      // slots it is an empty string.
      String entry = "";
      // Only slots whose value is a BStruct are visited, in slot order; non-struct slots are
      // skipped.
      for ( SlotCursor loop = this.getSlots(); loop.next(BStruct.class); ) {
         // The cast is guaranteed by the BStruct filter passed to next.
         BStruct config = ( BStruct )loop.get();
         // Each child is printed with a null context, so the caller's context is not passed down.
         entry += "\n" + config.toString(null);
      }
      return entry;
   }
}
