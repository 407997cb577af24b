/*
 * Declares access to a fourth pin on top of the three-pin contract.
 */
package com.honeywell.ascot.beans.io;

import com.honeywell.ascot.beans.BHonInteger;

public interface IFourPinIO extends IOInterface, IThreePinIO {
	
	public BHonInteger getPin4();
	public void setPin4(BHonInteger bval);

}
