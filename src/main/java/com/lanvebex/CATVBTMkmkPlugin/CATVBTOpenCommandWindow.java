package com.lanvebex.CATVBTMkmkPlugin;

/**
 * Command command_line
 */
public class CATVBTOpenCommandWindow extends CATVBTMkmkActionDelegate  {

	public CATVBTOpenCommandWindow() { 
		// Command name sent unchanged to the mkmk addin.
		super("command_line");
	}
	
}
