package com.lanvebex.CATVBTAdelePlugin;

import com.lanvebex.EclipsePlugin.EclipsePluginPlugin;
import com.lanvebex.RPC.CATString;
import com.lanvebex.catvbteclipse.IApplicationProxy;
import com.lanvebex.catvbteclipse.IGenericProjectProxy;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Runs adl_co on one selected project by calling the add-in directly, without the CAA view, the
 * thread pool or a refresh.
 */
public class CheckOutWorkspaceDelegate implements IWorkbenchWindowActionDelegate
 {

    private IWorkbenchWindow window;
    private ISelection selection;
    private IApplicationProxy Appli;

    
	/**
	 * We can use this method to dispose of any system
	 * resources we previously allocated.
	 * @see IWorkbenchWindowActionDelegate#dispose
	 */
	public void dispose() {
	}
	
	/**
	 * Caches the workbench window.
	 * @see IWorkbenchWindowActionDelegate#init
	 */
	public void init(IWorkbenchWindow window) {
		this.window = window;
	}
   
	public void run(IAction action) {
		System.out.println("Action : adl_co");
		
		// The selection text must look like "[P/MyFw]", where length 8 and substring(3,7) give
		// "MyFw". Text shorter than four characters throws.
		String SelName = selection.toString();
		// strip the selection's leading "[P/" and trailing "]" to get the project name
		String ProjectName =SelName.substring(3,SelName.length()-1);
		
	    IWorkspace workspace = ResourcesPlugin.getWorkspace();
	    IWorkspaceRoot root = workspace.getRoot();
	    IProject project = root.getProject(ProjectName);
	    try {
	    	// Only projects with the CAA V5 nature get the command. hasNature throws CoreException
	    	// for a missing or closed project, and the catch below then shows the error.
	    	if (project.hasNature("com.lanvebex.InfraTools.CAAV5ProjectNature"))
	    	{
	    		System.out.println ("The project has the CAANature");
	    		String Location = project.getLocation().toString();
	    		
	    		EclipsePluginPlugin EclipsePlugin = EclipsePluginPlugin.getDefault();
	            CATVBTEclipseAdeleAddin adeleAddin=EclipsePlugin.getAdeleAddin();
	            // Without an Adele add-in there is nothing to run the command.
	            if (adeleAddin == null)
	            	return;
	      	
	            Appli = EclipsePlugin.getApplicationProxy(); 
	    	  // ExecuteCommand receives the application proxy, not the project, so the project
	    	  // must be made active first.
	    	  Appli.SetActiveProject(new IGenericProjectProxy(project));	
	        
	    	  CATString catstring = new CATString("adl_co");
	    	  Integer RetVal =  new Integer(0);
	    	  
	    	   adeleAddin.ExecuteCommand(catstring,Appli,RetVal);
	    	   
	     } else
	     System.out.println ("The selected Project is not a CAA Project");
	    	  
	    } catch(CoreException e) { ErrorDialog.openError(null, null, null, e.getStatus()); }	    

	}


	public void selectionChanged(IAction action, ISelection selection) {
		this.selection = selection;
	}

}
