/*
 * Fixes the shared delegate's command to "adl_import", which run() queues as a CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlImportAction extends CATVBTAdeleActionDelegate {
  public CATVBTAdlImportAction() {
    super("adl_import");
  }
}
