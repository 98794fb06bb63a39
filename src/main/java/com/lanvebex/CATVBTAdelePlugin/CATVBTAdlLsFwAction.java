/*
 * Fixes the shared delegate's command to "adl_ls_fw", which run() queues as a CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlLsFwAction extends CATVBTAdeleActionDelegate {

  public CATVBTAdlLsFwAction() {
    super("adl_ls_fw");
  }
}
