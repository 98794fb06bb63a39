package com.lanvebex.RPC;

/**
 * Stand-in for the application's RPC layer: it only keeps the server's root folder.
 */
public class CATRPCPseudoCom
{
	private static String ComRoot;

	public static void setComRoot(String iRoot)
	{
		ComRoot = iRoot;
	}

	public static String getComRoot()
	{
		return ComRoot;
	}
}
