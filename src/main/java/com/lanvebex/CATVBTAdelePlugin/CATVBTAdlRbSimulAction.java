/*
 * Fixes the shared delegate's command to "adl_rb_simul", which run() queues as a
 * CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlRbSimulAction extends CATVBTAdeleActionDelegate {
  public CATVBTAdlRbSimulAction() {
    super("adl_rb_simul");
  }
}
