/*
 * Fixes the shared delegate's command to "adl_ls_co", which run() queues as a CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlLsCoAction extends CATVBTAdeleActionDelegate {

  public CATVBTAdlLsCoAction() {
    super("adl_ls_co");
  }
}
