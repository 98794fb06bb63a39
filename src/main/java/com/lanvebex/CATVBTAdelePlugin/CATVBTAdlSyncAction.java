/*
 * Fixes the shared delegate's command to "adl_sync", which run() queues as a CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlSyncAction extends CATVBTAdeleActionDelegate {

  public CATVBTAdlSyncAction() {
    super("adl_sync");
  }
}
