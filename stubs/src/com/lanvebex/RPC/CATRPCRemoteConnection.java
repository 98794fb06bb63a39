package com.lanvebex.RPC;

/**
 * Stand-in for a connection to the application's server: the in-process stand-in server needs none,
 * so it is a type only.
 */
public class CATRPCRemoteConnection
{
}
