/*
 * Fixes the shared delegate's command to "adl_ds_ws", which run() queues as a CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlDsWsAction extends CATVBTAdeleActionDelegate {

  public CATVBTAdlDsWsAction() {
    super("adl_ds_ws");
  }
}
