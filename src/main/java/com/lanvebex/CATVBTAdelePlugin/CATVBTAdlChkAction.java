/*
 * Fixes the shared delegate's command to "adl_chk", which run() queues as a CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlChkAction extends CATVBTAdeleActionDelegate {

  public CATVBTAdlChkAction() {
    super("adl_chk");
  }
}
