/*
 * Fixes the shared delegate's command to "adl_ls_ws", which run() queues as a CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlLsWsAction extends CATVBTAdeleActionDelegate {

  public CATVBTAdlLsWsAction() {
    super("adl_ls_ws");
  }
}
