package com.lanvebex.ServerBridge;

import com.lanvebex.RPC.CATRPCPseudoCom;
import com.lanvebex.catvbteclipse.IApplicationProxy;

import java.io.File;

/**
 * Stand-in for the application's server and its licence manager, in-process. CreateInstance is the
 * server's take-off: it succeeds when the com root is an existing folder. RequestLicense stands for
 * a licence server and refuses every seat.
 */
public class CATICAALicenseManager
{
	static volatile boolean ServerStarted = false;

	public int CreateInstance()
	{
		ServerStarted = new File(CATRPCPseudoCom.getComRoot()).isDirectory();
		return ServerStarted ? 0 : -1;
	}

	public int RequestLicense(int iProcessId, IApplicationProxy iApplication, Integer iLicenseType, Integer iSeatType)
	{
		// No licence server answers here: every seat is refused.
		return 1;
	}

	public void DestroyInstance()
	{
		ServerStarted = false;
	}
}
