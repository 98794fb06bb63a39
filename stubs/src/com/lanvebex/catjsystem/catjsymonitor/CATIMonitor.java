package com.lanvebex.catjsystem.catjsymonitor;

/**
 * Stand-in for the maker's trace monitor. A level traces while tracing is on and the level is at
 * most the system property com.lanvebex.trace.level (1 when unset).
 */
public class CATIMonitor
{
	private final String Name;

	CATIMonitor(String iName)
	{
		Name = iName;
	}

	public boolean isTracing(int iLevel)
	{
		return CATMonitorManager.Tracing && iLevel <= Integer.getInteger("com.lanvebex.trace.level", 1);
	}

	public void traceText(String iText)
	{
		System.out.println(Name + ": " + iText);
	}
}
