/*
 * Fixes the shared delegate's command to "adl_promotesimul", which run() queues as a
 * CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlSimulPromoteAction extends CATVBTAdeleActionDelegate {

  public CATVBTAdlSimulPromoteAction() {
    super("adl_promotesimul");
  }
}
