/*
 * Fixes the shared delegate's command to "adl_restore_img", which run() queues as a
 * CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlRestoreAction extends CATVBTAdeleActionDelegate {

  public CATVBTAdlRestoreAction() {
    super("adl_restore_img");
  }
}
