package com.lanvebex.CATVBTMkmkPlugin;

/**
 * Command mkodt
 */
public class CATVBTMkodtAction extends CATVBTMkmkActionDelegate {

	public CATVBTMkodtAction() { 
		// Command name sent unchanged to the mkmk addin.
		super("mkodt");
	}
	
}
