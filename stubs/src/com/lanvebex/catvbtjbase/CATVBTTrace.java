package com.lanvebex.catvbtjbase;

import com.lanvebex.catjsystem.catjsymonitor.CATMonitorManager;

/**
 * Stand-in for the maker's trace switch: it turns the monitors' tracing on and off.
 */
public class CATVBTTrace
{
	public void enableTracing()
	{
		CATMonitorManager.Tracing = true;
	}

	public void disableTracing()
	{
		CATMonitorManager.Tracing = false;
	}
}
