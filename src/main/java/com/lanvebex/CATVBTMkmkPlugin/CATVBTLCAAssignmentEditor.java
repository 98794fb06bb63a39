/*
 * Context-menu action that reads the selected item's text as a project name, opens the project
 * when it is closed, sets it as the application's active project and queues LCAAssignmentEditor on
 * the shared thread pool for the mkmk addin. A CoreException from opening the project or reading
 * its description stops these steps and shows the exception status in an error dialog. With no
 * mkmk addin, run returns without any effect.
 */
package com.lanvebex.CATVBTMkmkPlugin;

import com.lanvebex.EclipsePlugin.EclipsePluginPlugin;
import com.lanvebex.catvbteclipse.CAACommandRunnable;
import com.lanvebex.catvbteclipse.IApplicationProxy;
import com.lanvebex.catvbteclipse.IGenericProjectProxy;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class CATVBTLCAAssignmentEditor implements
		IWorkbenchWindowActionDelegate 
{

	private IWorkbenchWindow window;
	private ISelection selection;
	
	public CATVBTLCAAssignmentEditor()
	{
		super();
	}

	public void dispose() 
	{
	}

	public void init(IWorkbenchWindow window) 
	{
		this.window = window;
		this.selection = null;
	}

	public void run(IAction action) 
	{
		
		System.out.println("Action : LCAAssignementEditor");
		// Recuperation de la selection du menu clic droit
		// On traite la selection comme un String

		String selection = this.selection.toString();
		
	    EclipsePluginPlugin pc = EclipsePluginPlugin.getDefault();
		
		CATVBTEclipseMkmkAddin mkmkAddin = pc.getMkmkAddin();
		
		if (mkmkAddin != null) {
			IApplicationProxy theApplication = pc.getApplicationProxy();
			
		    // Selection is a project name.
		    String projectName  = selection.substring(3, selection.length()-1);
		    IWorkspace theWorkspace = ResourcesPlugin.getWorkspace();
		    // The project name drops the first three characters and the last one of the selection
		    // text; for a 12-character text, indices 3 to 10 remain, 8 characters. The handle is
		    // valid even for a project that does not exist.
		    IProject theProject = theWorkspace.getRoot().getProject(projectName);
		    
		    try {
		    	if (theProject.isOpen() == false) {
		    		theProject.open(new NullProgressMonitor());
		    	}
		    	// A missing location gets a path made of the platform location followed by the
		    	// project name, e.g. /ws and Foo give /ws/Foo.
		    	if ( theProject.getDescription().getLocation() == null)	{
		    		IPath thePath = Platform.getLocation().append(projectName);
		    		theProject.getDescription().setLocation(thePath);
		    	}
		    	theApplication.SetActiveProject(new IGenericProjectProxy(theProject));
		    	// The active project is set first so the queued command is registered with this
		    	// project active.
		    	EclipsePluginPlugin.threadpool.RegisterNewThreadRequest(new CAACommandRunnable("LCAAssignmentEditor",mkmkAddin));		    	
			} catch (CoreException e) {ErrorDialog.openError(null, null, null, e.getStatus());}
		}
	}

	public void selectionChanged(IAction action, ISelection selection) 
	{
		this.selection = selection;
	}

}
