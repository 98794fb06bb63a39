package com.lanvebex.catvbteclipse;

/**
 * Stand-in for the companion plug-in's view of the application, as the plug-in calls it.
 */
public interface IApplicationProxy
{
	int GetPseudoProcessId();

	void DeleteMkmkMarkers();

	void SetActiveProject(IGenericProjectProxy iProject);

	/**
	 * 0 when the server has the named workspace open, else non-zero.
	 */
	int IsOpenWorkspace(String iWorkspace);
}
