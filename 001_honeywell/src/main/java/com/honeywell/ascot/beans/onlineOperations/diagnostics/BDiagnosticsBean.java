/*
 * Groups the binary and modulating diagnostic entries of one diagnostics view, together with a
 * manual mode flag. The setters keep the caller's arrays by reference, so later changes to those
 * arrays show through the getters. Before any setter runs, both getters return null and manual
 * mode is false.
 */
package com.honeywell.ascot.beans.onlineOperations.diagnostics;

public class BDiagnosticsBean
{
  private BBinaryDiagnosticsBean[]     binaryDiagnosticsBean;
  private BModulatingDiagnosticsBean[] modulatingDiagnosticsBean;
  private boolean                      manualMode;
  public BModulatingDiagnosticsBean    m_BModulatingDiagnosticsBean;
  public BBinaryDiagnosticsBean        m_BBinaryDiagnosticsBean;

  public BDiagnosticsBean()
  {
  }

  public BBinaryDiagnosticsBean[] getBinaryDiagnosticsBean()
  {
    return binaryDiagnosticsBean;
  }

  public BModulatingDiagnosticsBean[] getModulatingDiagnosticsBean()
  {
    return modulatingDiagnosticsBean;
  }

  public boolean isManualMode()
  {
    return manualMode;
  }

  public void setBinaryDiagnosticsBean(final BBinaryDiagnosticsBean[] binaryDiagnosticsBean)
  {
    this.binaryDiagnosticsBean = binaryDiagnosticsBean;
  }

  public void setManualMode(final boolean manualMode)
  {
    this.manualMode = manualMode;
  }

  public void setModulatingDiagnosticsBean(final BModulatingDiagnosticsBean[] modulatingDiagnosticsBean)
  {
    this.modulatingDiagnosticsBean = modulatingDiagnosticsBean;
  }

}
