/*
 * Fixes the shared delegate's command to "adl_detach", which run() queues as a CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlDetachAction extends CATVBTAdeleActionDelegate {
  public CATVBTAdlDetachAction() {
    super("adl_detach");
  }
}
