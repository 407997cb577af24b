/*
 * Keeps calibration offsets per network parameter in two parallel vectors: offsetParams holds each
 * source param and offsetValues holds its BFloat offset under the same slot name. setCalOffset
 * updates or appends a pair, and swapCalOffsets exchanges the offsets of two mapped sources. Both
 * find a source by walking offsetParams and comparing with equals, then use that slot name to
 * reach offsetValues.
 */
package com.honeywell.ascot.beans.io;

import com.honeywell.ascot.network.INetworkParam;

import javax.baja.sys.BComponent;
import javax.baja.sys.BFloat;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BOffsetMap extends BComponent 
{
	/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off
	  // properties
	  public static final Property offsetParams = newProperty(0, new BVector(), null);
	  public BVector getOffsetParams() { return (BVector)get(offsetParams); }
	  public void setOffsetParams(BVector v) { set(offsetParams, v, null); }
	  
	  public static final Property offsetValues = newProperty(0, new BVector(), null);
	  public BVector getOffsetValues() { return (BVector)get(offsetValues); }
	  public void setOffsetValues(BVector v) { set(offsetValues, v, null); }
//@formatter:on
  /*- ------------ END BAJA AUTO GENERATED CODE -------------- -*/
  ////////////////////////////////////////////////////////////////
  // Fw fields
  ////////////////////////////////////////////////////////////////
	
	public static final Type TYPE = Sys.loadType(BOffsetMap.class);
	
	@Override
	public Type getType() { return TYPE; }
	
	/**
	* Method used to set the cal offset value in the bean for the defined source.
	* Adds a new entry when the source is not yet mapped.
	*/
	public void setCalOffset(INetworkParam source, float offset) 
	{
		boolean found = false;
		for (int i = 0; i < getOffsetParams().getSlotCount(); i++) 
		{
			if (source.equals(getOffsetParams().get(getOffsetParams().getSlotsArray()[i].getName()))) 
			{
				found = true;
				getOffsetValues().set(getOffsetParams().getSlotsArray()[i].getName(), BFloat.make(offset));
				break;
			}

		}
		if (found == false) 
		{
			// A name ending in '?' asks Niagara to generate a unique slot name; both vectors use
			// the same pattern, so the new param and its offset are expected to get matching
			// names. The cast requires source to be a BValue.
			getOffsetParams().add("param?", (BValue) source);
			getOffsetValues().add("param?", BFloat.make(offset));
		}
	}

	/**
	* Swaps the cal offset values stored for the two sources.
	*/
	public void swapCalOffsets(INetworkParam sourceRemove, INetworkParam sourceAdd) 
	{
		BFloat stayingOffsetValue = null;
		BFloat removingOffsetValue = null;
		String getOffsetNameStaying = null;
		String getOffsetNameRemoving = null;
		INetworkParam offsetParam = null;

		for (int i = 0; i < getOffsetParams().getSlotCount(); i++) 
		{
			String getOffsetName = getOffsetParams().getSlotsArray()[i].getName();
			if (sourceRemove.equals(getOffsetParams().get(getOffsetName))) 
			{
				stayingOffsetValue = (BFloat) getOffsetValues().get(getOffsetName);
				getOffsetNameStaying = getOffsetName;
			
			} 
			else if (sourceAdd.equals(getOffsetParams().get(getOffsetName))) 
			{ 
				removingOffsetValue = (BFloat) getOffsetValues().get(getOffsetName);
				getOffsetNameRemoving = getOffsetName;
			}

			// The locals keep the values read before any write, so once both sources are found,
			// each later iteration repeats the same two sets and the swap is not undone. Example:
			// A 1.5 and B -0.5 end as A -0.5 and B 1.5; if either source is absent, or both are
			// equal, nothing changes.
			if(stayingOffsetValue != null && removingOffsetValue != null)
			{
				getOffsetValues().set(getOffsetNameStaying, removingOffsetValue);
				getOffsetValues().set(getOffsetNameRemoving, stayingOffsetValue);
			}
		}

	}
}
