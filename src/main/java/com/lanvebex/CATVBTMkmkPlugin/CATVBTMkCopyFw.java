package com.lanvebex.CATVBTMkmkPlugin;

/**
 * Command MkCopyFw
 */
public class CATVBTMkCopyFw extends CATVBTMkmkActionDelegate {

	/**
	 * Command name sent unchanged to the mkmk addin.
	 */
	public CATVBTMkCopyFw() { 
		super("MkCopyFw");
	}
	
}
