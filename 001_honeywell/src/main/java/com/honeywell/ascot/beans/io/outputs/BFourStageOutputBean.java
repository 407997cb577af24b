/*
 * Extends a three-stage output with a fourth pin and widens each IOInterface operation from three
 * stages to four. Pin 1 comes from getPin, pins 2 and 3 from the three-pin interface, and pin 4 is
 * the property declared here. Change detection, assignment listing, compatible-assignment entries,
 * selection tests and display-name suffixing all handle the stages in order 1 to 4. A pin of -1
 * marks a stage as invalid and a pin above 0 marks it as assigned, so 0 falls in neither list.
 */
package com.honeywell.ascot.beans.io.outputs;

import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.io.IFourPinIO;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.IThreePinIO;
import com.honeywell.ascot.device.OutputPinDetail;

import java.util.List;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BString;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BFourStageOutputBean 	extends BThreeStageOutputBean
									implements   IFourPinIO
{
                                             ////////////////////////////////////////////////////////////////
                                             // Property
                                             ////////////////////////////////////////////////////////////////

   
   /* This is the pin assigned for 4th stage. */
   
   public static final Property pin4 = newProperty( 0, new BHonInteger(), null);
  
   
   
                                             ////////////////////////////////////////////////////////////////
                                             // Property Accessors
                                             ////////////////////////////////////////////////////////////////
 
   /*
    * Gets on this property.
    */
   public BHonInteger getPin4() {
   return (BHonInteger) get(pin4); 
   }
   

   /*
    * Sets the given property to the given value.
    */
   public void setPin4(BHonInteger v) {
   set(pin4, v, null); 
   }
   

  
                                             ////////////////////////////////////////////////////////////////
                                             // Type
                                             ////////////////////////////////////////////////////////////////
   // Component
   /*
    * @return the Type for a component
    */
   
   public Type getType()
   {
      return TYPE;
   }
   
   public  static final Type TYPE = Sys.loadType(BFourStageOutputBean.class);
   
   

                                                    
                                             ////////////////////////////////////////////////////////////////
                                             // IOInterface interface implementation [START]
                                             ////////////////////////////////////////////////////////////////
   
   

   public boolean isPinChanged( IOInterface prevOutput )
   {
   	// Starts as "changed", so a previous output that does not implement IFourPinIO counts as a pin
   	// change even if the pins it shares with this one match.
   	boolean  bPinChangedFlag =  true;
   	if( prevOutput instanceof IFourPinIO )
   	{
   		// Gives false only when all four pin values match. For example, previous pins 3,4,5,6
   		// against current pins 3,4,5,7 differ on stage 4, so the conjunction is false and the
   		// method returns true.
   		bPinChangedFlag = !( ( ( getPin().getValue() == prevOutput.getPin().getValue() ) && 
   							     ( getPin2().getValue()  == ( ( IFourPinIO ) prevOutput ).getPin2().getValue()) && 
   								 ( getPin3().getValue()  == ( ( IFourPinIO ) prevOutput ).getPin3().getValue()) &&
   								 ( getPin4().getValue()  == ( ( IFourPinIO ) prevOutput ).getPin4().getValue())  ));   	
   	}
   	return bPinChangedFlag;
   }
   
   public void copyTo( IOInterface copyToOutput )
   {
      // super.copyTo runs in both branches, so the fields the superclass handles are copied to any
      // target; only an IFourPinIO target also receives pin4.
      if( copyToOutput instanceof IFourPinIO )
      {
   	     super.copyTo( copyToOutput );
   	     // Copies this pin4 into the target's own pin4 object through BHonInteger.copyTo; the
   	     // target's pin4 slot itself is not replaced.
   	     this.getPin4().copyTo( ( ( IFourPinIO ) copyToOutput ).getPin4() );
      }
      else
      {
   	      super.copyTo( copyToOutput );	
      }
   	
   }
   
   /**
    * Adds one "<outputName>-StageN" entry, in stage order, for each stage whose pin is exactly -1.
    * For example, name "Fan" with pins -1,2,-1,4 adds "Fan-Stage1" and "Fan-Stage3"; a pin of 0
    * would not be reported.
    */
   public void addInvalidAssignments( List invalidAssignments )
   {
   	if (-1 == getPin().getValue())
   	{		
   		invalidAssignments.add( getOutputName().getValue() + "-Stage1");
   	}
   	if (-1 == getPin2().getValue())
   	{
   		invalidAssignments.add( getOutputName().getValue() + "-Stage2");
   	}
   	if (-1 == getPin3().getValue())
   	{
   		invalidAssignments.add( getOutputName().getValue() + "-Stage3");
   	}
   	if (-1 == getPin4().getValue())
   	{
   		invalidAssignments.add( getOutputName().getValue() + "-Stage4");
   	}
   }

   /**
    * Lists only pins greater than 0, so name "Fan" with pins -1,2,-1,4 adds "Fan-Stage2" and
    * "Fan-Stage4". A pin of 0 appears in neither this list nor the invalid one.
    */
   public void addValidAssignments( List validAssignments )
   {
   	if (getPin().getValue() > 0)
   	{
   		validAssignments.add( getOutputName().getValue() + "-Stage1");
   	}
   	if (getPin2().getValue() > 0)
   	{
   		validAssignments.add( getOutputName().getValue() + "-Stage2");
   	}
   	if (getPin3().getValue() > 0)
   	{
   		validAssignments.add( getOutputName().getValue() + "-Stage3");
   	}
   	if (getPin4().getValue() > 0)
   	{
   		validAssignments.add( getOutputName().getValue() + "-Stage4");
   	}
   }



   /**
    * Always adds four entries, one per stage, whatever the pin values; pinDetail is not read here.
    */
   public void addToCompatibleAssignemnts( BVector compatibleAssignments, 
                                           OutputPinDetail pinDetail, 
                                           String sLoopName ) 
   {
   	

   // A non-empty loop name prefixes both key and label. With loop "L1", component name "out3" and
   // output name "Fan", stage 2 gets the escaped key "L1_out3_STG2" and the label "L1-Fan-Stage2".
   if( sLoopName != null && sLoopName.length() > 0)
   	{
   		compatibleAssignments.add( SlotPath.escape( sLoopName + '_' + this.getName() + "_STG1" ),
   				BString.make( sLoopName + '-' + getOutputName().getValue() + "-Stage1" ) );
   		
   		compatibleAssignments.add( SlotPath.escape( sLoopName + '_' + this.getName() + "_STG2" ),
   				BString.make( sLoopName + '-' + getOutputName().getValue() + "-Stage2" ) );
   		compatibleAssignments.add( SlotPath.escape( sLoopName + '_' + this.getName() + "_STG3" ),
   				BString.make( sLoopName + '-' + getOutputName().getValue() + "-Stage3" ) );
   		compatibleAssignments.add( SlotPath.escape( sLoopName + '_' + this.getName() + "_STG4" ),
   				BString.make( sLoopName + '-' + getOutputName().getValue() + "-Stage4" ) );   		
   	}
   	else
   	{
   		// With a null or empty loop name, the key is the escaped component name plus _STGn and the
   		// label is the output name plus -Stagen.
   		compatibleAssignments.add( SlotPath.escape( this.getName() + "_STG1" ),
   				BString.make( getOutputName().getValue() + "-Stage1") );		
   		compatibleAssignments.add( SlotPath.escape( this.getName() + "_STG2" ),
   				BString.make( getOutputName().getValue() + "-Stage2") );
   		compatibleAssignments.add( SlotPath.escape( this.getName() + "_STG3" ),
   				BString.make( getOutputName().getValue() + "-Stage3") );
   		compatibleAssignments.add( SlotPath.escape( this.getName() + "_STG4" ),
   				BString.make( getOutputName().getValue() + "-Stage4") );
   	}
   	
   }
   
   public boolean isCurrentSelection( int  iSelection )
   {
   	   		
   	// True if the selection matches the superclass check or any of pins 2, 3 or 4. The casts are
   	// on this, so they only choose which interface getter is called.
   	return  super.isCurrentSelection( iSelection) || 
   			iSelection == ( ( IThreePinIO ) this ).getPin2().getValue() ||
   			iSelection == ( ( IThreePinIO ) this ).getPin3().getValue() || 
   			iSelection == ( ( IFourPinIO ) this ).getPin4().getValue() ;
   }

   /**
    * Appends the suffix of the first stage whose pin equals the selection, testing stage 1 first,
    * so the lower stage wins when two stages share a pin value. For example, pins 5,6,7,8 with
    * selection 7 and assignment "Out" give "Out_STG3". If no pin matches, the assignment comes
    * back unchanged.
    */
   public BString getSelectedDisplayName( int       iSelection, 
                                          OutputPinDetail pinDetail, 
                                          BString         assignment) 
   {
   	   	
		   if( iSelection == getPin().getValue())
		   {
		   	assignment = BString.make( assignment.getString() + "_STG1" ); 
		   }
		   else if( iSelection == ( ( IThreePinIO ) this ).getPin2().getValue())
		   {
		   	assignment = BString.make( assignment.getString() + "_STG2");   	
		   }
		   else if( iSelection == ( ( IThreePinIO ) this ).getPin3().getValue())
		   {
		   	assignment = BString.make( assignment.getString() + "_STG3");
		   }
		   else if( iSelection == ( ( IFourPinIO ) this ).getPin4().getValue())
		   {
		   	assignment = BString.make( assignment.getString() + "_STG4");   	   	
		   }  
   
   	  return assignment;
   }
}
