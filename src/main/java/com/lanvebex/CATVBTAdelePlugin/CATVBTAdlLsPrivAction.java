/*
 * Fixes the shared delegate's command to "adl_ls_priv", which run() queues as a
 * CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlLsPrivAction extends CATVBTAdeleActionDelegate {
  public CATVBTAdlLsPrivAction() {
    super("adl_ls_priv");
  }
}
