package com.lanvebex.RPC;

/**
 * Stand-in for the application's RPC string: it only carries its text.
 */
public class CATString
{
	public String string;

	public CATString(String iString)
	{
		string = iString;
	}
}
