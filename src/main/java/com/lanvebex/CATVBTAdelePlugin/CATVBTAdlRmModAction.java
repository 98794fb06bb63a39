/*
 * Fixes the shared delegate's command to "adl_rm_mod", which run() queues as a CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlRmModAction extends CATVBTAdeleActionDelegate {
  public CATVBTAdlRmModAction() {
    super("adl_rm_mod");
  }
}
