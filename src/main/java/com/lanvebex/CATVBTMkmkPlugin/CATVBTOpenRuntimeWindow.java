package com.lanvebex.CATVBTMkmkPlugin;

/**
 * Command runtime
 */
public class CATVBTOpenRuntimeWindow extends CATVBTMkmkActionDelegate  {

	public CATVBTOpenRuntimeWindow() { 
		// Command name sent unchanged to the mkmk addin.
		super("runtime");
	}
	
}
