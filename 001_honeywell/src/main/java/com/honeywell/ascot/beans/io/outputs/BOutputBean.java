/*
 * Models one output with a display name, an enumerated assignment, a single pin number and three
 * nested setting beans for analog, floating and PWM modes. It implements IOInterface in single-pin
 * form: a pin change means pin 1 differs, a copy transfers the name, assignment, pin and all three
 * settings beans, and the compatible-assignment list gets one entry keyed by the escaped component
 * name. The output mode is not stored on its own but read from enabled flags inside the settings
 * beans. A pin value above 0 means a hardware pin is assigned, and the same test decides whether
 * the output is assignable.
 */
package com.honeywell.ascot.beans.io.outputs;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.OutputPinDetail;
import com.honeywell.ascot.factory.ModelFactoryManager;

import java.util.List;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BString;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BOutputBean extends BAscotBean
		implements
		IOInterface {
	
	/* Prority Names:  START */
	
	public static final Property outputName = newProperty(0,
			new BHonString(), null);

	
	/*
	 * This is the property containing the output assignment.
	 */
	
	public static final Property outputAssignment = newProperty(0,
			new BHonEnum(), null);

	
	
	/* This is the pin assigned */
	
	public static final Property pin = newProperty(0,
			new BHonInteger(), null);
	
	/*
	 * This is the property contains 'AnalogOutputSettings'.
	 */
	
	public static final Property analogOutputSettings = 
		    newProperty(0,new BAnalogControlSettingBean() , null);
	
	/**
	 * Holds the floating-motor settings; isConfiguredAsFloating reads the enabled flag of its
	 * travel time.
	 */
	public static final Property floatingOutputSettings = 
	    newProperty(0,new BFloatingControlSettingBean() , null);
	
	
	/*
	 * This is the property contains 'PwmOutputSettings'.
	 */
	
	public static final Property pwmOutputSettings = 
	    newProperty(0,new BPwmControlSettingBean() , null);
	
	 
	
	/* Prority Names:   END*/
	
	/* Setting of the property: START */
	
	public BHonString getOutputName()
	{
		return (BHonString) get(outputName);
	}
   
	public void setOutputName(BHonString value)
	{
		set(outputName, value, null);
	}

	/* This property is used to store Assignment */
	public BHonEnum getOutputAssignment()
	{
		return (BHonEnum) get(outputAssignment);
	}

	public void setOutputAssignment(BHonEnum value)
	{
		set(outputAssignment, value, null);
	}

	public BHonInteger getPin()
	{
		return (BHonInteger) get(pin);
	}

	public void setPin(BHonInteger value)
	{
		set(pin, value, null);
	}

	public BAnalogControlSettingBean getAnalogOutputSettings() {
		   
	     
			return (BAnalogControlSettingBean) get(analogOutputSettings); 
    }

	public void setAnalogOutputSettings(BAnalogControlSettingBean v) {
	  
		set(analogOutputSettings, v, null);  
    }
	
	
	public BFloatingControlSettingBean getFloatingOutputSettings() {
	   
     
		return (BFloatingControlSettingBean) get(floatingOutputSettings); 
	}

	public void setFloatingOutputSettings(BFloatingControlSettingBean v) {
  
	set(floatingOutputSettings, v, null);  
	}
	
	
	
	public BPwmControlSettingBean getPwmOutputSettings() {
	    
	     
			return (BPwmControlSettingBean) get(pwmOutputSettings); 
	}

	public void setPwmOutputSettings(BPwmControlSettingBean v) {
	  
		set(pwmOutputSettings, v, null);  
	}
	
   
	
	
	
	/* Setting of the property: END */
	
	/*
	 * @return the Type for a component
	 */
	public Type getType()
	{
		return TYPE;
	}

	public static final Type TYPE = Sys.loadType(BOutputBean.class);

	
	/*
	 * Analog Output
	 */
	
	public boolean isConfiguredAsAnalog()
	{
		// Each mode check reads a different settings bean and nothing here excludes the others, so
		// more than one mode check can return true at the same time.
		return getAnalogOutputSettings().getAnalogOpMode().getIsEnabled() ;
	}
	
	
	/*
	 * Floating Output
	 */
	
	public boolean isConfiguredAsFloating()
	{
		return getFloatingOutputSettings().getFloatingMotorTravelTime().getIsEnabled() ;
	}
	
	/*
	 * Pwm Output
	 */
	
	public boolean isConfiguredAsPWM()
	{		
		return getPwmOutputSettings().getPwmPeriod().getIsEnabled(); 
	}
	
	/*
	 * It is called to check if some pin is assigned to assignable element.
	 */
	public boolean isHardwarePin(){

		boolean isHardwarePin = false;
		// A pin of 0 or any negative value, such as the -1 that stage outputs use for invalid
		// stages, means no hardware pin.
		if (getPin().getValue() > 0)
		{
			isHardwarePin = true;
		}
		
		return isHardwarePin;
	}


                ////////////////////////////////////////////////////////////////
                /*
                 * OutputInterface Implementation: [START]
                 */
                ////////////////////////////////////////////////////////////////
	
	public boolean isPinChanged( IOInterface prevOutput )
	{
		// Passes this as the latest output, so all of the comparison logic lives in the
		// two-argument overload.
		return isPinChanged(prevOutput, this);
	}

	/**
	 * Compares the pins of the previous and the latest output; outputs with more pins override it.
	 */
	public boolean isPinChanged( IOInterface prevOutput, IOInterface latestOutput )
	{
	 
		boolean bPinChanged = true;
		
		// A previous output that is not a BOutputBean always counts as changed. Otherwise only pin
		// 1 is compared: pins 4 and 4 give false, and pins 4 and 5 give true.
		if( prevOutput instanceof BOutputBean )
		{
		   bPinChanged = false;
		   if( (latestOutput.getPin().getValue() !=  prevOutput.getPin().getValue()) ){
		   bPinChanged = true;
		   }		    		    
		}		   
	 
		return bPinChanged;	 
	}
	
	 public void copyTo( IOInterface copyToOutput )
     {
	 
		// A target that is not a BOutputBean is left untouched, and no error is raised.
		if( copyToOutput instanceof BOutputBean )
		{
			
		   BOutputBean pStageOuputBean = ( BOutputBean ) copyToOutput;
		
		   
		   
		   // Name, assignment and pin values are copied into the target's existing property
		   // objects.
		   this.getOutputName().copyTo(pStageOuputBean.getOutputName());
		   this.getOutputAssignment().copyTo(pStageOuputBean.getOutputAssignment());
		   this.getPin().copyTo(pStageOuputBean.getPin());
		   
		   
		   
		   
		   // Each settings bean of the target is filled from this bean's matching settings via
		   // copyFrom, so the target keeps its own bean instances.
		   pStageOuputBean.getAnalogOutputSettings().copyFrom(this.getAnalogOutputSettings().asComplex());
		  
		   pStageOuputBean.getFloatingOutputSettings().copyFrom(this.getFloatingOutputSettings().asComplex());
		   
		   pStageOuputBean.getPwmOutputSettings().copyFrom(this.getPwmOutputSettings().asComplex());
	   
		}
	 
     }
   
   /**
    * Neither list is changed for a single-pin output; the four-stage bean overrides both methods
    * to report entries per stage.
    */
   public void addInvalidAssignments( List invalidAssignments ){}

   public void addValidAssignments( List validAssignments ){}
   
   public boolean requiresPinAssignment( BDeviceInfo deviceInfo ) throws Exception
   {
   	// Looks up the device's model factory and asks its type map whether the current assignment's
   	// tag needs a pin. Any exception from the lookup reaches the caller.
   	return( ModelFactoryManager.getInstance().getModelFactory( deviceInfo ).getTypeMap().isPinAssignmentRequired( getOutputAssignment().getValue().getTag() ));      	
   }
   
   public boolean isAssignable( boolean isUsed )
   {
   	boolean  bIsAssignable = false;
   	
   	// Uses the same pin-above-0 test as isHardwarePin.
   	if( getPin().getValue() > 0 )
   	{
   		bIsAssignable = true;
   	}
   	
   	return bIsAssignable;
   }
   

   public void addToCompatibleAssignemnts(BVector compatibleAssignments, 
   		                                  OutputPinDetail pinDetail, 
   		                                  String   sLoopName)
   {
   	// With loop "L1", component name "out2" and output name "Heat", the key is the escaped form of
   	// "L1_out2" and the label is "L1-Heat". Without a loop name they are "out2" and "Heat".
   	if ( sLoopName != null && sLoopName.length() > 0 )
   	{
   		compatibleAssignments.add( SlotPath.escape( sLoopName + '_'  + this.getName()),
   				BString.make( sLoopName + '-'  + getOutputName().getValue() ) );               
   	}
   	else
   	{
   		compatibleAssignments.add( SlotPath.escape( this.getName()),
   				BString.make( getOutputName().getValue() ) );
   	}
   }
   
   
   public boolean isCurrentSelection( int iSelection )
   {   	
   	   
   	// Only pin 1 is compared; the four-stage bean ORs its extra pins onto this result.
   	return  ( iSelection == getPin().getValue() );
   	
   	
   }

   public BString getSelectedDisplayName( int       iSelection, 
                                          OutputPinDetail pinDetail, 
                                          BString         assignment) 
   {

	   // A single-pin output adds no stage suffix, so the passed assignment is returned as it was
	   // given.
	   return assignment;
   }
   
   /*
    * Returns true if  some additional settings are configurable
    */
   public  boolean    areAdditionalSettingsConfigurable()
   {
	   boolean bConfigurable = false;
	   // PWM mode is not part of this test, so an output configured only for PWM reports no
	   // additional configurable settings.
	   if( isConfiguredAsAnalog() || isConfiguredAsFloating() )
	   {
		   bConfigurable = true;
	   }
	   return bConfigurable;
   }
   
   /*
    * Returns the  absolute bean reference of the bean property corresponding to the output assignment .
    */
   public String getSelectionBeanRef()
   {
	   // Joins this bean's reference and the outputAssignment property's slot name with a dot.
	   return this.getBeanRef() + "." + outputAssignment.getName();
   }
   
         ////////////////////////////////////////////////////////////////
         /*
          * OutputInterface Implementation: [END]
          */
         ////////////////////////////////////////////////////////////////
	
	
	
   
   

	public static final String FLOAT_OPEN = "FloatOpen";
	public static final String FLOAT_CLOSE = "FloatClose";
	public static final String FLOAT_NET_SYNC = "NwSync";
	public static final String FLOAT_SYNC_INPUT_DIR = "FloatSyncInputDir";
	public static final String FLOAT_SYNC_INPUT = "FloatSyncInput";
	public static final String FLOAT_UN_OCC_SYNC = "UnoccupiedSync";
	public static final String FLOAT_PWR_UP_DELAY = "PowerUpDelay";
	public static final String FLOAT_PWR_UP_SYNC = "PowerUpSyncPos";
	public static final String FLOAT_SYNC_INTVL = "AutoSyncInterval";
	public static final String FLOAT_AUTO_SYNC = "AutoSyncPos";
	public static final String FLOAT_TRAVEL_TIME = "TravelTime";
	public static final String FLOAT_ACTION = "Action";
	public static final String ANALOG_RANGE = "Range";

}
