package com.lanvebex.CATVBTMkmkPlugin;

/**
 * Command MkCreateRuntimeView
 */
public class CATVBTMkrtvAction extends CATVBTMkmkActionDelegate {

	public CATVBTMkrtvAction() { 
		// Command name sent unchanged to the mkmk addin.
		super("MkCreateRuntimeView");
	}
	
}
