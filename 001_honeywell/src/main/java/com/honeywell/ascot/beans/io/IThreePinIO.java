/*
 * Extends the base pin contract with getters and setters for a second and third pin.
 */
package com.honeywell.ascot.beans.io;

import com.honeywell.ascot.beans.BHonInteger;

public interface IThreePinIO extends IOInterface
{
  public BHonInteger getPin2();
  public void setPin2(BHonInteger bval);

  public BHonInteger getPin3();
  public void setPin3(BHonInteger bval);

}
