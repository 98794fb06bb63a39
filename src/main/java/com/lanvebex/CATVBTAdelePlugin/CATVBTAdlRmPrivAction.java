/*
 * Fixes the shared delegate's command to "adl_rm_priv", which run() queues as a
 * CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlRmPrivAction extends CATVBTAdeleActionDelegate {
  public CATVBTAdlRmPrivAction() {
    super("adl_rm_priv");
  }
}
