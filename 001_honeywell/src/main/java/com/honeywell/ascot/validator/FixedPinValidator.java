/*
 * Decides whether one input or output bean is wired to an allowed pin set and points at an allowed
 * vendor point. Each element of possibleAssignments is a list of Integer pins; the bean's pins
 * must all appear in one of these lists. Its input source tag (for BInputBean) or output
 * assignment tag (for BOutputBean) must also be in validVendorPoints. Only when both hold is the
 * result true.
 */
package com.honeywell.ascot.validator;

import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.IThreePinIO;
import com.honeywell.ascot.beans.io.ITwoPinIO;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.util.UtilityClass;

import java.util.Iterator;
import java.util.List;

public class FixedPinValidator {
	
	public boolean isValidAssignment(IOInterface ioBean, List possibleAssignments, List validVendorPoints) {
		
		boolean isValid = false;
		
		// The loop stops at the first pin list that fits, so isValid reflects that list, or the
		// last list tried if none fit; an empty possibleAssignments leaves it false.
		Iterator it = possibleAssignments.iterator();
		
		while (it.hasNext()) {
			List pins = (List) it.next();
			
			UtilityClass.LOG.trace("Pins size: " + pins.size());
			
			// The pin is boxed to Integer so that contains() compares by equals against the
			// Integer elements of the list.
			Integer pin1 = new Integer(ioBean.getPin().getValue());
			UtilityClass.LOG.trace("pin1: " + pin1);
			
			UtilityClass.LOG.trace("pins.contains(pin1): " + pins.contains(pin1));
			
			isValid = pins.contains(pin1);
			
			// The second pin is checked for every bean with a second pin, two-pin or three-pin; the
			// third pin is checked only when the list length matches the bean's three-pin interface.
			if (ioBean instanceof ITwoPinIO) {
				Integer pin2 = new Integer(((ITwoPinIO) ioBean).getPin2().getValue());
				
				isValid = isValid && pins.contains(pin2);
			}
			
			if (ioBean instanceof IThreePinIO) {
				Integer pin2 = new Integer(((IThreePinIO) ioBean).getPin2().getValue());
				
				isValid = isValid && pins.contains(pin2);
			}
			
			if (3 == pins.size() && ioBean instanceof IThreePinIO) {
				Integer pin3 = new Integer(((IThreePinIO) ioBean).getPin3().getValue());
				
				isValid = isValid && pins.contains(pin3);
			}

			// Example: for a two-pin bean on pins 1 and 2, the lists [[5,6],[1,2]] fail on the
			// first and succeed on the second, ending the search.
			if (isValid)
				break;
		}
		
		// A bean that is neither BInputBean nor BOutputBean keeps this false, so it can never be a
		// valid assignment whatever its pins.
		boolean isValidPointInVendorRange = false;
		
		if (ioBean instanceof BInputBean) {
			UtilityClass.LOG.trace("validSelections.contains(((BInputBean)ioBean).getInputSource().getValue().getTag()): " + validVendorPoints.contains(((BInputBean)ioBean).getInputSource().getValue().getTag()));
			
			isValidPointInVendorRange = validVendorPoints.contains(((BInputBean)ioBean).getInputSource().getValue().getTag());
		} else if (ioBean instanceof BOutputBean) {
			isValidPointInVendorRange = validVendorPoints.contains(((BOutputBean)ioBean).getOutputAssignment().getValue().getTag());
		}
		
		boolean isAssignmentValid = false;
		if (isValid && isValidPointInVendorRange)
			isAssignmentValid = true;
		
		return isAssignmentValid;
	}
}
