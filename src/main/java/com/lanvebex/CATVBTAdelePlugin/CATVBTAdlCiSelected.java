/*
 * Fixes the shared delegate's command to "adl_ci_selected", which run() queues as a
 * CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlCiSelected extends CATVBTAdeleActionDelegate {
  public CATVBTAdlCiSelected() {
    super("adl_ci_selected");
  }
}
