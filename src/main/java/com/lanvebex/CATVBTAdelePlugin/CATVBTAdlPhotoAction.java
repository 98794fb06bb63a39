/*
 * Fixes the shared delegate's command to "adl_photo", which run() queues as a CAACommandRunnable.
 */
package com.lanvebex.CATVBTAdelePlugin;

public class CATVBTAdlPhotoAction extends CATVBTAdeleActionDelegate {

  public CATVBTAdlPhotoAction() {
    super("adl_photo");
  }
}
