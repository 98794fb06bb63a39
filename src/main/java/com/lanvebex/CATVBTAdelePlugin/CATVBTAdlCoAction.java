/*
 * Fixes the shared delegate's command to "adl_co", which run() queues as a CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlCoAction extends CATVBTAdeleActionDelegate {

  public CATVBTAdlCoAction() {
    super("adl_co");
  }
}
