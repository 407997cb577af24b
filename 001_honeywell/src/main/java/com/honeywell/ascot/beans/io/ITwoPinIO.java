/*
 * Adds a getter and setter for a second pin to the base pin contract.
 */
package com.honeywell.ascot.beans.io;

import com.honeywell.ascot.beans.BHonInteger;

public interface ITwoPinIO extends IOInterface
{
  public BHonInteger getPin2();
  public void setPin2(BHonInteger pin2);
}
