package com.lanvebex.CATVBTMkmkPlugin;

public class CATVBTVcgenAction extends CATVBTMkmkActionDelegate {

	public CATVBTVcgenAction() { 
		// Command name sent unchanged to the mkmk addin.
		super("VCGen");
	}
	
}
