/*
 * Fixes the shared delegate's command to "adl_ci", which run() queues as a CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlCiAction extends CATVBTAdeleActionDelegate {

  public CATVBTAdlCiAction() {
    super("adl_ci");
  }
}
