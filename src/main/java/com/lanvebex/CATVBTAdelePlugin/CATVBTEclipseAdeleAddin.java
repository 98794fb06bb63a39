/*
 * Adele add-in type the action delegates pass to their commands; both constructors forward their
 * arguments unchanged to the superclass.
 */
package com.lanvebex.CATVBTAdelePlugin;

import com.lanvebex.RPC.CATRPCRemoteConnection;

public class CATVBTEclipseAdeleAddin extends com.lanvebex.ServerBridge.CATIAAddin
{

  public CATVBTEclipseAdeleAddin(CATRPCRemoteConnection iRemoteConnection, int iPort)
  {
    super(iRemoteConnection,iPort);
  }

  public CATVBTEclipseAdeleAddin(String iAddinName)
  {
    super(iAddinName);
  }
}
