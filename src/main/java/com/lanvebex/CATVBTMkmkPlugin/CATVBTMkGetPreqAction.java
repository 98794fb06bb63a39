package com.lanvebex.CATVBTMkmkPlugin;

/**
 * Command InstallPrereq
 */
public class CATVBTMkGetPreqAction extends CATVBTMkmkActionDelegate {

	/**
	 * Command name sent unchanged to the mkmk addin.
	 */
	public CATVBTMkGetPreqAction() { 
		super("InstallPrereq");
	}
	
}
