/*
 * Fixes the shared delegate's command to "adl_attach", which run() queues as a CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlAttachAction extends CATVBTAdeleActionDelegate {
  public CATVBTAdlAttachAction() {
    super("adl_attach");
  }
}
