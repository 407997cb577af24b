package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * AccessoryLoop
 * 
 */
public class BVavAccessoryLoopBean extends BMainAccessoryLoopBean
{

	////////////////////////////////////////////////////////////////
	// Property "loop1"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code loop1} property.
	 * @see #getLoop1
	 * @see #setLoop1
	 */
	public static final Property loop1 = newProperty(0, new BAccessoryLoopBean(), null);
	
	/**
	 * Get the {@code loop1} property.
	 * @see #loop1
	 */
	public BAccessoryLoopBean getLoop1() { return (BAccessoryLoopBean)get(loop1); }
	
	/**
	 * Set the {@code loop1} property.
	 * @see #loop1
	 */
	public void setLoop1(BAccessoryLoopBean v) { set(loop1, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "loop2"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code loop2} property.
	 * @see #getLoop2
	 * @see #setLoop2
	 */
	public static final Property loop2 = newProperty(0, new BAccessoryLoopBean(), null);
	
	/**
	 * Get the {@code loop2} property.
	 * @see #loop2
	 */
	public BAccessoryLoopBean getLoop2() { return (BAccessoryLoopBean)get(loop2); }
	
	/**
	 * Set the {@code loop2} property.
	 * @see #loop2
	 */
	public void setLoop2(BAccessoryLoopBean v) { set(loop2, v, null); }
	

	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////
	
	@Override
	public Type getType() { return TYPE; }
	/**
	 * TYPE resolves this class from its array descriptor. The three caches below are filled lazily
	 * by the constructor.
	 */
	static Class cachedVavAccessoryLoopBeanClass;
	public static final Type TYPE = Sys.loadType(cachedVavAccessoryLoopBeanClass != null ? cachedVavAccessoryLoopBeanClass : (cachedVavAccessoryLoopBeanClass = loadClass("[Lcom.honeywell.ascot.beans.BVavAccessoryLoopBean;", false)));
	static Class cachedAccessoryLoopBeanClass;
	static Class cachedOutputBeanClass;
	static Class cachedInputBeanClass;
	/**
	 * Unwraps an array descriptor to its element class when isArray is false, which every caller
	 * here passes.
	 */
	static Class loadClass(String s, boolean isArray)
	{
		try {
			Class c = Class.forName(s);
			if (isArray) return c;
			else return c.getComponentType();
		} catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
	}
	
    /**
     * Default constructor
     */
    public BVavAccessoryLoopBean(){
    	//  Das ist der Code der einen eindeutigen Namen für die Leistungsstufen der Zusatzeinrichtungen erzeugt.
    	BAccessoryLoopBean[] accLoopList = (BAccessoryLoopBean[]) this.getChildren(cachedAccessoryLoopBeanClass != null ? cachedAccessoryLoopBeanClass : (cachedAccessoryLoopBeanClass = loadClass("[Lcom.honeywell.ascot.beans.BAccessoryLoopBean;", false)));
        // The counters and name buffers are reused by both loops below. Each loop resets the
        // counters at its start.
        int counterVarAL = 0;
        int counterTransOut = 0;
        String newName = null;
        String tempString = null;
		// The construction-time output names of each child BAccessoryLoopBean are prefixed with
		// its 1-based position. For example, output "Fan" in the second loop becomes "L2_Fan". The
		// same name in different loops therefore ends up distinct.
		for (counterVarAL = 0; counterVarAL < accLoopList.length ; counterVarAL++)
		{ 
			// Only children of the BOutputBean type are renamed. If a loop has none, the array is
			// empty and nothing changes.
			BOutputBean[] transientOutputList = (BOutputBean[]) accLoopList[counterVarAL].getOutputs().getChildren(cachedOutputBeanClass != null ? cachedOutputBeanClass : (cachedOutputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false)));		
			for (counterTransOut = 0; counterTransOut < transientOutputList.length; counterTransOut++)
			{
				newName = transientOutputList[counterTransOut].getOutputName().getValue();
				// The prefix is added to the existing value, so the rename must run once per
				// instance. Running it again would give names like "L1_L1_Fan".
				tempString = new StringBuffer().append('L').append(counterVarAL+1).append('_').append(newName).toString();
				transientOutputList[counterTransOut].getOutputName().setValue(tempString);
			} 
		}
		
		
		//TODO Generalize the inputs output naming
				//  Das ist der Code der einen eindeutigen Namen für die Leistungsstufen der Zusatzeinrichtungen erzeugt.
				for (counterVarAL = 0; counterVarAL < accLoopList.length ; counterVarAL++)
				{ 
					// Inputs get the same "L<n>_" prefix as outputs, using the same loop
					// numbering.
					BInputBean[] transientInputList = (BInputBean[]) accLoopList[counterVarAL].getInputs().getChildren(cachedInputBeanClass != null ? cachedInputBeanClass : (cachedInputBeanClass = loadClass("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false)));		
					for (counterTransOut = 0; counterTransOut < transientInputList.length; counterTransOut++)
					{
						newName = transientInputList[counterTransOut].getInputName().getValue();
						tempString = new StringBuffer().append('L').append(counterVarAL+1).append('_').append(newName).toString();
						transientInputList[counterTransOut].getInputName().setValue(tempString);
					} 
				}
    }

}
