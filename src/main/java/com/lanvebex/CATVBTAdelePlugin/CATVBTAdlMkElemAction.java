/*
 * Fixes the shared delegate's command to "adl_mk_elem", which run() queues as a
 * CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlMkElemAction extends CATVBTAdeleActionDelegate {
  public CATVBTAdlMkElemAction() {
    super("adl_mk_elem");
  }
}
