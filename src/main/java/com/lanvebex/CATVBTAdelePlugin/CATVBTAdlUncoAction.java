/*
 * Fixes the shared delegate's command to "adl_unco", which run() queues as a CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlUncoAction extends CATVBTAdeleActionDelegate {
  public CATVBTAdlUncoAction() {
    super("adl_unco");
  }
}
