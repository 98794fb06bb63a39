/*
 * Code-generator addin type whose two constructors pass either a remote connection with a server
 * id, or a name, straight to CATIAAddin.
 */
package com.lanvebex.CATVBTCodeGeneratorPlugin;

import com.lanvebex.RPC.CATRPCRemoteConnection;
import com.lanvebex.ServerBridge.CATIAAddin;

public class CATVBTEclipseCodeGeneratorAddin extends CATIAAddin {

	public CATVBTEclipseCodeGeneratorAddin(CATRPCRemoteConnection RemoteConnection,int ServerId) { 
		super(RemoteConnection, ServerId); 
	}

	public CATVBTEclipseCodeGeneratorAddin(String name) { super(name); }
	
}
