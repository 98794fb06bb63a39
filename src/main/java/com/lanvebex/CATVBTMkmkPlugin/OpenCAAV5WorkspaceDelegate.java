/*
 * Context-menu action that reads the selected item's text as a project name, opens the project if
 * it is closed, and records the name in ToolsData/Eclipse/WSName when that file does not exist. It
 * then sets the project as the application's active project and queues OpenCNextWS on the shared
 * thread pool for the mkmk addin. A CoreException is only printed, with no dialog, and skips every
 * later step. Appli keeps the proxy from the latest run.
 */
package com.lanvebex.CATVBTMkmkPlugin;

import com.lanvebex.EclipsePlugin.EclipsePluginPlugin;
import com.lanvebex.catvbteclipse.CAACommandRunnable;
import com.lanvebex.catvbteclipse.IApplicationProxy;
import com.lanvebex.catvbteclipse.IGenericProjectProxy;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class OpenCAAV5WorkspaceDelegate implements
		IWorkbenchWindowActionDelegate 
{

	private IWorkbenchWindow window;
	private ISelection selection;
	private IApplicationProxy Appli;
	private IMarker marker;

	public OpenCAAV5WorkspaceDelegate()
	{
		super();
	}

	public void dispose() 
	{
	}

	public void init(IWorkbenchWindow window) 
	{
		this.window = window;
		System.out.println("Init");
	}
	
	public void run(IAction action) {
		System.out.println("Action : OpenCNextWS");
		// Recuperation de la selection du menu clic droit
		// On traite la selection comme un String
		String selection = this.selection.toString();
		
	    EclipsePluginPlugin pc = EclipsePluginPlugin.getDefault();
		
		CATVBTEclipseMkmkAddin mkmkAddin = pc.getMkmkAddin();
		
		if (mkmkAddin != null) {
			Appli = pc.getApplicationProxy();
			
		    // Selection is a project name.
		    String projectName  = selection.substring(3, selection.length()-1);
		    // The name is the selection text from index 3 up to, but excluding, its last
		    // character; a 9-character text gives the 5 characters at indices 3 to 7.
		    IProject theProject = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		    
		    try {
		    	
		    	if (theProject.isOpen() == false) {
		    		theProject.open(new NullProgressMonitor());
		    	}
		    	
		    	// With no explicit location, the path is the platform location plus the project
		    	// name, e.g. /ws and Foo give /ws/Foo.
		    	if ( theProject.getDescription().getLocation() == null)	{
		    		IPath thePath = Platform.getLocation().append(projectName);
		    		theProject.getDescription().setLocation(thePath);
		    	}

		    	// Stockage du nom du WS comme attribut du projet
		    	IFolder myFolder = theProject.getFolder("ToolsData");
				// ToolsData must exist before its Eclipse subfolder can be created, so the parent
				// is created first, with force and local set.
				if 	(myFolder.exists() == false) {
					myFolder.create(true, true, null);
				}
				IFolder myUFolder = myFolder.getFolder("Eclipse");
				if 	(myUFolder.exists() == false) {
					myUFolder.create(true, true, null);
				}
				IFile myFile = myUFolder.getFile("WSName");
				// An existing WSName file is left unchanged; a new one holds the project name in
				// the platform default charset.
				if (myFile.exists() == false) {
					InputStream is = new ByteArrayInputStream(projectName.getBytes());	
					myFile.create(is,false,null);
				}

				// Setting current project as active
				Appli.SetActiveProject(new IGenericProjectProxy(theProject));
				// Unlike the set-current action, OpenCNextWS is queued without checking
				// IsOpenWorkspace.
				EclipsePluginPlugin.threadpool.RegisterNewThreadRequest(new CAACommandRunnable("OpenCNextWS",mkmkAddin));

		    } 
			catch (CoreException e) 
		    {System.out.println(e.toString());}
		 }
	}

	public void selectionChanged(IAction action, ISelection selection) 
	{
		this.selection = selection;
	}
}
