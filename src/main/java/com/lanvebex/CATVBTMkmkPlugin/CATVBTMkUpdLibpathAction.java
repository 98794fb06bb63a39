package com.lanvebex.CATVBTMkmkPlugin;

/**
 * Command MkUpdateLibpath
 */
public class CATVBTMkUpdLibpathAction extends CATVBTMkmkActionDelegate {

	/**
	 * Command name sent unchanged to the mkmk addin.
	 */
	public CATVBTMkUpdLibpathAction() { 
		super("MkUpdateLibpath");
	}
	
}
