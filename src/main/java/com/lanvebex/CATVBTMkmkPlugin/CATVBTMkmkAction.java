package com.lanvebex.CATVBTMkmkPlugin;

/**
 * Command mkmk
 */
public class CATVBTMkmkAction extends CATVBTMkmkActionDelegate {

	/**
	 * This is the only name for which the base class clears mkmk markers and saves the workspace
	 * before queueing.
	 */
	public CATVBTMkmkAction() { 
		super("mkmk");
	}
	
}
