/*
 * Fixes the shared delegate's command to "adl_rm_elem", which run() queues as a
 * CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlRmElemAction extends CATVBTAdeleActionDelegate {
  public CATVBTAdlRmElemAction() {
    super("adl_rm_elem");
  }
}
