/*
 * Fixes the shared delegate's command to "adl_mv_elem", which run() queues as a
 * CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlMvElemAction extends CATVBTAdeleActionDelegate {
  public CATVBTAdlMvElemAction() {
    super("adl_mv_elem");
  }
}
