package com.lanvebex.catvbteclipse;

/**
 * Stand-in for the maker's companion plug-in: it holds the application proxy and the CAA view that
 * the server's lines go to. It needs no activation, so getDefault also works outside OSGi.
 */
public class CAAProjectsPlugin
{
	private static final CAAProjectsPlugin plugin = new CAAProjectsPlugin();
	private final IApplicationProxy Application = new CAAApplicationProxy();
	private volatile CAAView ActiveView;

	public static CAAProjectsPlugin getDefault()
	{
		return plugin;
	}

	public IApplicationProxy getApplicationProxy()
	{
		return Application;
	}

	public void SetActiveCAAView(CAAView iView)
	{
		ActiveView = iView;
	}

	public CAAView GetActiveCAAView()
	{
		return ActiveView;
	}
}
