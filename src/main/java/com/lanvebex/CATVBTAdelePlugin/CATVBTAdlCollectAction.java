/*
 * Fixes the shared delegate's command to "adl_collect", which run() queues as a
 * CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlCollectAction extends CATVBTAdeleActionDelegate {
  public CATVBTAdlCollectAction() {
    super("adl_collect");
  }
}
