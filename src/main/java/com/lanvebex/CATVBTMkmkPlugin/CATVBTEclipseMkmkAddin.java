/*
 * Mkmk addin type that only forwards a name to the CATIAAddin constructor.
 */
package com.lanvebex.CATVBTMkmkPlugin;

import com.lanvebex.ServerBridge.CATIAAddin;

public class CATVBTEclipseMkmkAddin extends CATIAAddin {

	public CATVBTEclipseMkmkAddin(String name) { super(name); }
	
}
