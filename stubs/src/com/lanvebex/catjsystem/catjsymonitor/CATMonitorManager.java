package com.lanvebex.catjsystem.catjsymonitor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's monitor library: one monitor per name, and the switch that turns
 * tracing on and off for all of them.
 */
public class CATMonitorManager
{
	public static volatile boolean Tracing = false;
	private static final Map<String, CATIMonitor> Monitors = new ConcurrentHashMap<>();

	public static CATIMonitor get(String iName)
	{
		return Monitors.computeIfAbsent(iName, CATIMonitor::new);
	}
}
