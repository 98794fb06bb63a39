/*
 * Fixes the shared delegate's command to "adl_mk_dir", which run() queues as a CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlMkDirAction extends CATVBTAdeleActionDelegate {
  public CATVBTAdlMkDirAction() {
    super("adl_mk_dir");
  }
}
