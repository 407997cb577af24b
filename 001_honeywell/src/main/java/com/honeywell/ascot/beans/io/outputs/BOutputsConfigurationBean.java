package com.honeywell.ascot.beans.io.outputs;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.IAscotBean;

import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 * Container whose output children are found by slot position; also tracks whether the custom
 * wiring step has been modified.
 */
public abstract class BOutputsConfigurationBean extends BAscotBean implements IAscotBean
{

//////////////////////////////////////////////////////////////////////////
// Property
//////////////////////////////////////////////////////////////////////////

   /* Property to check if custom Wiring step is modified any number of time. */
   
   public static final Property isCustomWiringStepModified = newProperty(0,
   			                                                                new BHonBoolean(), null);
   
   
//////////////////////////////////////////////////////////////////////////
// Property Accessor
//////////////////////////////////////////////////////////////////////////
   
   /*
    * Gets the Is Custom Wiring Step Modified
    */
   
   
   public BHonBoolean getIsCustomWiringStepModified()
   {
	return ( BHonBoolean ) get(isCustomWiringStepModified);   
   }
   
   /*
    * Sets the Is Custom Wiring Step Modified
    */
   
   public void setIsCustomWiringStepModified( BHonBoolean value )
   {
	set(isCustomWiringStepModified,value,null);   
   }
     
   
//////////////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////////////
   
   public Type getType() { return TYPE; }
   
   public static final Type TYPE = Sys.loadType(BOutputsConfigurationBean.class);

   
//////////////////////////////////////////////////////////////////////////
// Outputs Configuration Processing
//////////////////////////////////////////////////////////////////////////

	/**
	 * Get Output. 
	 * @param iPosition int corresponding output position.
	 */
	public BOutputBean getOutput( int iPosition )
	{
		// Positions are zero-based and count only slots holding a BOutputBean, so other slots
		// between outputs do not shift the numbering.
		BOutputBean outputBean = null;						/* return */
		int iVisibleIndex = 0;		
        Slot[]                  pSlots      = getSlotsArray();
        
        for ( int iIndex = 0; iIndex < getSlotCount(); iIndex++ )
        {
           Slot             pSlot         =  pSlots[iIndex];
           if( get( pSlot.getName() ) instanceof BOutputBean )
           {
        	   iVisibleIndex++; 
        	   // iVisibleIndex is already incremented, so position 0 matches the first output
        	   // found.
        	   if( iPosition == iVisibleIndex - 1 )
        	   {
        		   outputBean = ((BOutputBean) get(pSlot.getName())); 
        		   break;
        	   }
           }
        }
	
		
		// Null when the position is negative or beyond the number of outputs.
		return outputBean; 
	}
	

//////////////////////////////////////////////////////////////////////////
//Utility
//////////////////////////////////////////////////////////////////////////

	 /* 
	  * Gets the name of the output for error.
	  * 
	  * @param  iOutputPosition output position
	  * @param lexicon lexicon instance
	  * 
	  * @return sOuputName name of the output. 
	  * 
	  */	
	 public String getOutputNameForError(String iOutputPosition, Lexicon lexicon)
     {
  	   // The lexicon key is built from the position, e.g. "2" gives "outputsCfg.2.outputName".
  	   String sOuputName = "";	    	
  	   sOuputName = lexicon.getText ("outputsCfg." + iOutputPosition +  ".outputName");
  	   return sOuputName;    
     }
}
