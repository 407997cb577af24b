/*
 * Analog output bean for an accessory loop; the only things it adds to BAnalogOutputBean are its
 * type registration and loop-qualified assignment reporting.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.outputs.BAnalogOutputBean;
import com.honeywell.ascot.util.UtilityClass;

import java.util.List;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BAccessoryLoopAnalogOutputBean extends BAnalogOutputBean
{

// +BEGIN BLOCK(BAccessoryLoopAnalogOutputBean)
// ----------------------------------------------------------------------------
// BAccessoryLoopAnalogOutputBean
// ----------------------------------------------------------------------------

// ----------------------------------------------------------------------------
// Type
// ----------------------------------------------------------------------------

/**
 * @return the Type for this instance.
 */
public Type getType() { return TYPE; }

/**
 * @return the <code>Type</code> for the
 * <code>BAccessoryLoopAnalogOutputBean</code> class.
 */
public static final Type TYPE = Sys.loadType(BAccessoryLoopAnalogOutputBean.class);

// +END BLOCK(BAccessoryLoopAnalogOutputBean)


public void addValidAssignments(List assignedValues) {
	// A pin above zero marks the output assigned, and it is then added as loop name, hyphen,
	// output name. Those names come from the grandparent, which must implement IAccessoryLoopBean
	// or the cast throws ClassCastException. Zero or negative pins add nothing, and the trace line
	// records the output name.
	if (getPin().getValue()>0) {
		IAccessoryLoopBean accLoopBean = (IAccessoryLoopBean) getParent().getParent();
		assignedValues.add(accLoopBean.getLoopName().getValue()+'-'+getOutputName().getValue());
		UtilityClass.LOG.trace("Valid Assignment : getOutputName().getValue():"+getOutputName().getValue());

	}
}

}
