/* Stand-in for the Niagara framework (com.tridium.workbench.job.BJobBar), written from this project's callers. */
package com.tridium.workbench.job;

import javax.baja.job.BJob;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/** A bar showing the progress of a job. */
public class BJobBar extends BWidget
{
  public BJobBar() { }

  /**
   * This stub only keeps the job; the real bar also shows its progress.
   */
  public void load(BJob job) { this.job = job; }
  public BJob getJob() { return job; }

  private BJob job;

  public static final Type TYPE = Sys.loadType(BJobBar.class);
  public Type getType() { return TYPE; }
}
