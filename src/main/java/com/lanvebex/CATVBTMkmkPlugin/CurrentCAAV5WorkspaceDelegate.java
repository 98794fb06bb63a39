/*
 * Context-menu action that reads the selected item's text as a project name, opens the project,
 * makes it the active project and writes the name into ToolsData/Eclipse/WSName when that file is
 * missing. It then queues SetCurrentWs or OpenCNextWS for the mkmk addin, depending on what the
 * application's IsOpenWorkspace returns for that name. Appli keeps the proxy from the latest run.
 * A CoreException at any step stops the rest and shows its status in an error dialog.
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

public class CurrentCAAV5WorkspaceDelegate implements
		IWorkbenchWindowActionDelegate {

	private IWorkbenchWindow window;
	private ISelection selection;
	private IApplicationProxy Appli;
	
	public CurrentCAAV5WorkspaceDelegate()
	{
		super();
	}

	public void dispose() {
	}

	public void init(IWorkbenchWindow window) 
	{
		this.window = window;
	}

	public void run(IAction action) 
	{
		
		System.out.println("Action : SetCurrentWS");
		// Recuperation de la selection du menu clic droit
		// On traite la selection comme un String

		String selection = this.selection.toString();
		
	    EclipsePluginPlugin pc = EclipsePluginPlugin.getDefault();
		
		CATVBTEclipseMkmkAddin mkmkAddin = pc.getMkmkAddin();
		
		if (mkmkAddin != null) 
		{
			Appli = pc.getApplicationProxy();
			
		    // Selection is a project name.
		    String projectName  = selection.substring(3, selection.length()-1);
		    IWorkspace theWorkspace = ResourcesPlugin.getWorkspace();
		    // The name is the selection text between index 3 and its last character, exclusive; a
		    // 9-character text yields 5 characters. The handle exists even if the project does
		    // not.
		    IProject theProject = theWorkspace.getRoot().getProject(projectName);
		    
		    try {
		    	if (theProject.isOpen() == false) {
		    		theProject.open(new NullProgressMonitor());
		    	}
		    	// With no explicit location, the path becomes the platform location plus the
		    	// project name, e.g. /ws and Foo give /ws/Foo.
		    	if ( theProject.getDescription().getLocation() == null)	{
		    		IPath thePath = Platform.getLocation().append(projectName);
		    		theProject.getDescription().setLocation(thePath);
		    	}
		    	Appli.SetActiveProject(new IGenericProjectProxy(theProject));
		    	// stockage du nom du WS comme attribut du projet
		    	IFolder myFolder = theProject.getFolder("ToolsData");
				// Folders are created parent first, ToolsData then Eclipse, with force and local
				// set; folders that already exist are reused.
				if 	(myFolder.exists() == false) {
					myFolder.create(true, true, null);
				}
				IFolder myUFolder = myFolder.getFolder("Eclipse");
				if 	(myUFolder.exists() == false) {
					myUFolder.create(true, true, null);
				}
				IFile myFile = myUFolder.getFile("WSName");
				// An existing WSName file keeps its content, so a later run does not overwrite it;
				// the new content is the project name in the platform default charset.
				if (myFile.exists() == false) {
					InputStream is = new ByteArrayInputStream(projectName.getBytes());	
					myFile.create(is,false,null);
				}
				
				// A result of 0 queues SetCurrentWs; any other value queues OpenCNextWS, on the
				// same thread pool.
				if (Appli.IsOpenWorkspace(projectName)== 0)
			    	EclipsePluginPlugin.threadpool.RegisterNewThreadRequest(new CAACommandRunnable("SetCurrentWs",mkmkAddin));
				else
			    	EclipsePluginPlugin.threadpool.RegisterNewThreadRequest(new CAACommandRunnable("OpenCNextWS",mkmkAddin));		    	
		    	
			} catch (CoreException e) {ErrorDialog.openError(null, null, null, e.getStatus());}
		}
	}
	
	public void selectionChanged(IAction action, ISelection selection) 
	{
		this.selection = selection;
	}
}
