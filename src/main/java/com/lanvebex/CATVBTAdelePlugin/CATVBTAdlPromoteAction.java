/*
 * Fixes the shared delegate's command to "adl_promote", which run() queues as a
 * CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlPromoteAction extends CATVBTAdeleActionDelegate {

  public CATVBTAdlPromoteAction() {
    super("adl_promote");
  }
}
