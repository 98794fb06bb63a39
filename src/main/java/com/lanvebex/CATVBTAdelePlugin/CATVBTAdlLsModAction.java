/*
 * Fixes the shared delegate's command to "adl_ls_mod", which run() queues as a CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlLsModAction extends CATVBTAdeleActionDelegate {
  public CATVBTAdlLsModAction() {
    super("adl_ls_mod");
  }
}
