package com.lanvebex.catvbteclipse;

import org.eclipse.core.resources.IProject;

/**
 * Stand-in for the companion plug-in's handle on a workbench project.
 */
public class IGenericProjectProxy
{
	public final IProject Project;

	public IGenericProjectProxy(IProject iProject)
	{
		Project = iProject;
	}
}
