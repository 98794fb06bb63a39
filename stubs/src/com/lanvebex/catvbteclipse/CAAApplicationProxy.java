/*
 * Keeps the active project and open workspace names; IsOpenWorkspace answers 0 for a listed name,
 * else 1.
 */
package com.lanvebex.catvbteclipse;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

/**
 * Stand-in for the companion plug-in's application proxy: it keeps the active project and the
 * workspaces that the stand-in server has open.
 */
public class CAAApplicationProxy implements IApplicationProxy
{
	public static final String MKMK_MARKER = "com.lanvebex.catvbteclipse.mkmkmarker";

	public volatile IGenericProjectProxy ActiveProject;
	public final Set<String> OpenWorkspaces = ConcurrentHashMap.newKeySet();

	public int GetPseudoProcessId()
	{
		return (int) ProcessHandle.current().pid();
	}

	public void DeleteMkmkMarkers()
	{
		try {
			ResourcesPlugin.getWorkspace().getRoot().deleteMarkers(MKMK_MARKER, true, IResource.DEPTH_INFINITE);
		} catch (CoreException e) {
			System.out.println(e.toString());
		}
	}

	public void SetActiveProject(IGenericProjectProxy iProject)
	{
		ActiveProject = iProject;
	}

	public int IsOpenWorkspace(String iWorkspace)
	{
		return OpenWorkspaces.contains(iWorkspace) ? 0 : 1;
	}
}
