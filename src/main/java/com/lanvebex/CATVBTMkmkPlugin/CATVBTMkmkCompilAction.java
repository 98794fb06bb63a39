package com.lanvebex.CATVBTMkmkPlugin;

/**
 * Command mkmk_link
 */
public class CATVBTMkmkCompilAction extends CATVBTMkmkActionDelegate {

	public CATVBTMkmkCompilAction() { 
		// Command name sent unchanged to the mkmk addin.
		super("mkmk_link");
	}
	
}
