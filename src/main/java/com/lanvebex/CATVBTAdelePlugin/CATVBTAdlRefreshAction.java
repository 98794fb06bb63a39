/*
 * Fixes the shared delegate's command to "adl_refresh", which run() queues as a
 * CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlRefreshAction extends CATVBTAdeleActionDelegate {

  public CATVBTAdlRefreshAction() {
    super("adl_refresh");
  }
}
