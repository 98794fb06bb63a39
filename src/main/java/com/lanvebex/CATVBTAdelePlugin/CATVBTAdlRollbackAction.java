/*
 * Fixes the shared delegate's command to "adl_rollback_elem", which run() queues as a
 * CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlRollbackAction extends CATVBTAdeleActionDelegate {
  public CATVBTAdlRollbackAction() {
    super("adl_rollback_elem");
  }
}
