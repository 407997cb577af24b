/*
 * Digital output inside an accessory loop whose only added behaviour is to report itself, with its
 * loop's name, as an assignment entry when it has a pin.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;
import com.honeywell.ascot.util.UtilityClass;

import java.util.List;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BAccessoryLoopDigitalOutputBean extends BDigitalOutputBean
{

	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BAccessoryLoopDigitalOutputBean.class);
	/**
	 * A positive pin adds an entry such as "Loop1-Stage1 Output". The cast requires the
	 * grandparent to implement IAccessoryLoopBean.
	 */
	public void addValidAssignments(List validAssignmentsList)
	{
		if(getPin().getValue()>0)
		{
			IAccessoryLoopBean accessoryLoop=(IAccessoryLoopBean)getParent().getParent();
			validAssignmentsList.add(accessoryLoop.getLoopName().getValue()+'-'+getOutputName().getValue());
			UtilityClass.LOG.trace("Valid Assignment : getOutputName().getValue():"+getOutputName().getValue());
		}
	}


}
