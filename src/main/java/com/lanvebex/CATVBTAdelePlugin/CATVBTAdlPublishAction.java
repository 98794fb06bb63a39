/*
 * Fixes the shared delegate's command to "adl_publish", which run() queues as a
 * CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlPublishAction extends CATVBTAdeleActionDelegate {

  public CATVBTAdlPublishAction() {
    super("adl_publish");
  }
}
