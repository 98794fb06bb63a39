/*
 * Fixes the shared delegate's command to "adl_co_single", which run() queues as a
 * CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlCoSingleAction extends CATVBTAdeleActionDelegate {

  public CATVBTAdlCoSingleAction() {
    super("adl_co_single");
  }

}
