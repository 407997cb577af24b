package com.honeywell.ascot.beans.io.outputs;

import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.ITwoPinIO;
import com.honeywell.ascot.device.OutputPinDetail;

import java.util.List;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BString;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The Class BFloatingOutputBean is an analog output
 * driven by two pins, one to open and one to close.
 */
public class BFloatingOutputBean
    extends BAnalogOutputBean
    implements ITwoPinIO
{
    /*+ ------------------------------------------------------------ +*/
    /*+ BOG TYPE DEFINITION (DO NOT EDIT THIS SECTION) +*/
    /*+ ------------------------------------------------------------ +*/
    // @formatter:off
    // Property "pin2"
    public static final Property pin2 = newProperty(0, new BHonInteger(), null);
    public BHonInteger getPin2() { return (BHonInteger)get(pin2); }
    public void setPin2(BHonInteger v) { set(pin2, v, null); }
    
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BFloatingOutputBean.class);
    // @formatter:on
    /*+ ------------------------------------------------------------ +*/
    /*+ END BOG TYPE DEFINITION +*/
    /*+ ------------------------------------------------------------ +*/
    
    
    @Override
    public void copyTo(IOInterface ioIf)
    {
        super.copyTo(ioIf);
        if (ioIf instanceof BFloatingOutputBean)
        {
            BFloatingOutputBean    floatingOutputBean = (BFloatingOutputBean) ioIf;
            floatingOutputBean.getPin2().setValue(this.getPin2().getValue());
        }
    }

    @Override
    public boolean isPinChanged(
    		IOInterface previousIoIf,
    		IOInterface latestIoIf)
    {
        if ( !(previousIoIf instanceof BFloatingOutputBean)  ||
        		 !(latestIoIf instanceof BFloatingOutputBean)	 )
        {   return true;        }
        
        if ((((BFloatingOutputBean)previousIoIf).getPin().getValue()
                == ((BFloatingOutputBean)latestIoIf).getPin().getValue())  &&
            (((BFloatingOutputBean)previousIoIf).getPin2().getValue()
                == ((BFloatingOutputBean)latestIoIf).getPin2().getValue())    )
        {   return false;   }
        
        return true;
    }

    @Override
	public void addInvalidAssignments(List invalidPoints)
    {    	
    	BHonInteger pin1 = this.getPin();
    	if(-1 == pin1.getValue() )
    	{
    		String port = getOutputName().getValue();
    					  port = port + "-OPEN"; 
    		invalidPoints.add(port);
    	}
    	BHonInteger pin2 = this.getPin2();
    	if(-1 == pin2.getValue() )
    	{
    		String port = getOutputName().getValue(); 
					   port = port + "-CLOSE";
    		invalidPoints.add(port);
    	}
    }

    @Override
	public void addValidAssignments(List validPoints)
	{
		
		BHonInteger pin1 = this.getPin();
		if (pin1.getValue() > 0)
    	{
			String port = getOutputName().getValue();
			       port = port + "-OPEN";
    		validPoints.add(port);
    	}
		BHonInteger pin2 = this.getPin2();
		if (pin2.getValue() > 0)
    	{
			String port = getOutputName().getValue();
			       port = port + "-CLOSE"; 
    		validPoints.add(port);
    	}
	}
    
    public boolean isAssignable(boolean compatibilityCheck)
    {
        boolean isTypeAssignable = false; 

        if (super.isAssignable(compatibilityCheck))
        {
            
            BHonInteger bhObj = getPin2();
            if(bhObj.getValue() > 0)
            {
            	isTypeAssignable = true;
            }
        }
        return isTypeAssignable;
    }
    
	/**
     * {@inheritDoc}
     */
    @Override
	public void addToCompatibleAssignemnts(
		BVector bv, 
		OutputPinDetail bpd, 
		String moduleName)
	{
	    	String outputName = null;
	    	String bdcName = null;
			if (moduleName != null &&  moduleName.length() > 0)
			{
					
		    	/* Entries for BFloatingOutputBean in slot sheet dropdown
		    	 * BDC02_FL05_OPEN
		    	 * BDC02_FL05_CLOSE
		    	 */
				outputName = moduleName + '_' + this.getName() + "_" + "OPEN";
                bdcName = moduleName + '-' + this.getOutputName().getValue();
                bdcName += "-" + "OPEN";
                bv.add(SlotPath.escape(outputName), BString.make(bdcName));
                
                outputName = moduleName + '_' + this.getName() + "_" + "CLOSE";
                bdcName = moduleName + '-' + this.getOutputName().getValue();
                bdcName += "-" + "CLOSE";
                bv.add(SlotPath.escape(outputName), BString.make(bdcName));
			}
			else
			{
				outputName = this.getName() + "_" + "OPEN";
                bdcName = this.getOutputName().getValue();
                bdcName += "-" + "OPEN";
                bv.add(SlotPath.escape(outputName), BString.make(bdcName));
                
                outputName = this.getName() + "_" + "CLOSE";
                bdcName = this.getOutputName().getValue();
                bdcName += "-" + "CLOSE";
                bv.add(SlotPath.escape(outputName), BString.make(bdcName));
            }    
	}
	
    /**
    * {@inheritDoc}
    */
   public boolean isCurrentSelection(int bdcValue )
   {
       boolean currentSelection = false;
       
		if ((bdcValue == this.getPin().getValue()) ||
       	    (bdcValue== this.getPin2().getValue()) )
       	{
			currentSelection = true;
       	}
       	
       return currentSelection;    
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public BString getSelectedDisplayName(
       int bdcDOValue, 
       OutputPinDetail pinDetail,
       BString assignment)
   {
       if (this.getPin().getValue() == bdcDOValue)                  
       {   
           assignment = BString.make(assignment.getString() + "_OPEN");
       }                   
       else if (this.getPin2().getValue() == bdcDOValue)                  
       {   
           assignment = BString.make(assignment.getString() + "_CLOSE");
       }                
       return assignment;
   }

}
