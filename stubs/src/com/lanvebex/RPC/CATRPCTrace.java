package com.lanvebex.RPC;

/**
 * Stand-in for the application's RPC trace: writes its text as one trace line.
 */
public class CATRPCTrace
{
	public CATRPCTrace(String iText)
	{
		System.out.println("CATRPCTrace: " + iText);
	}
}
