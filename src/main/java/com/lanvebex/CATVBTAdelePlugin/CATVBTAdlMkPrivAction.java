/*
 * Fixes the shared delegate's command to "adl_mk_priv", which run() queues as a
 * CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlMkPrivAction extends CATVBTAdeleActionDelegate {

  public CATVBTAdlMkPrivAction() {
    super("adl_mk_priv");
  }
}
