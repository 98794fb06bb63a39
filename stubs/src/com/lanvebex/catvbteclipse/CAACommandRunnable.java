package com.lanvebex.catvbteclipse;

import com.lanvebex.RPC.CATString;
import com.lanvebex.ServerBridge.CATIAAddin;

/**
 * Stand-in for the companion plug-in's command request: it runs one command on its add-in, with
 * the add-in's application.
 */
public class CAACommandRunnable implements Runnable
{
	private final String Command;
	private final CATIAAddin Addin;

	public CAACommandRunnable(String iCommand, CATIAAddin iAddin)
	{
		Command = iCommand;
		Addin = iAddin;
	}

	public void run()
	{
		Addin.ExecuteCommand(new CATString(Command), Addin.GetApplication(), Integer.valueOf(0));
	}
}
