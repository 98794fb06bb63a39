/*
 * Shared base for menu actions that each pass one fixed command name to the constructor. run shows
 * the CAAView, registers it with CAAProjectsPlugin as the active view and queues that command on
 * the plugin's thread pool for the mkmk addin. For the exact name mkmk it first deletes mkmk
 * markers and saves the workspace. Without an mkmk addin run does nothing, and if the view cannot
 * be shown an error dialog appears and no command is queued.
 */
package com.lanvebex.CATVBTMkmkPlugin;

import com.lanvebex.EclipsePlugin.EclipsePluginPlugin;
import com.lanvebex.catvbteclipse.CAACommandRunnable;
import com.lanvebex.catvbteclipse.CAAProjectsPlugin;
import com.lanvebex.catvbteclipse.CAAView;
import com.lanvebex.catvbtjbase.CATVBTMsg;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public abstract class CATVBTMkmkActionDelegate implements IWorkbenchWindowActionDelegate 
{

	private IWorkbenchWindow window;
	private ISelection selection;
	/**
	 * Command name fixed by the subclass constructor; it is matched with equals, so only the exact
	 * string mkmk takes the marker-and-save branch.
	 */
	private String Action;
	public Thread thread;
	
	public CATVBTMkmkActionDelegate(String action)
	{
		super();
		this.Action = action;
	}

	public void dispose() 
	{
	}

	public void init(IWorkbenchWindow window) 
	{
		this.window = window;
	}
	
	public void run(IAction action) 
	{
	    EclipsePluginPlugin pc = EclipsePluginPlugin.getDefault();
		
		CATVBTEclipseMkmkAddin mkmkAddin = pc.getMkmkAddin();
		
		if (mkmkAddin != null) 
		{
	   		CAAView myView = null;
	   		
	  		try 
	   		{
	  			IWorkbenchPage activePage = window.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	   			// Any failure here, including a view that is not a CAAView, is caught and printed,
	   			// and myView stays null.
	   			myView = (CAAView)activePage.showView("com.lanvebex.catvbteclipse.CAAView");
	   		}
	  		catch (Exception e)
	   		{
	   			System.out.println(e.toString());
	   		}
	   		// A null view means the error dialog is shown and the command is never queued.
	   		if (myView == null) 
	   		{
	            // Creates the dialog
	            Status theStatus = new Status(IStatus.ERROR,
                                  "CAAV5Plugin",
                                   1,
                                   CATVBTMsg.get("CAAViewError.NoCAAView"),
                                   null);
	            ErrorDialog theDialog = new ErrorDialog(
	                               null,
                                   CATVBTMsg.get("CAAViewError.title"),
                                   CATVBTMsg.get("CAAViewError.InitFail"),
                                   theStatus, 
                                   IStatus.ERROR);
	            theDialog.open();
	   		}
	   		else
	   		{
	   			CAAProjectsPlugin theCAAProjectsPlugin = CAAProjectsPlugin.getDefault();
	   			theCAAProjectsPlugin.SetActiveCAAView(myView);
	    		// mkmk_link and every other name skip marker deletion and saving.
	    		if (Action.equals("mkmk"))
	    		{
	    			// Old mkmk markers are removed before the workspace is saved and the build is
	    			// queued.
	    			mkmkAddin.GetApplication().DeleteMkmkMarkers();
	    			// Save the workspace before building
	    			NullProgressMonitor theMonitor = new NullProgressMonitor();
	    			try
	    			{
	    				// A full save before the build; if it fails only a message is printed and
	    				// the build is still queued.
	    				EclipsePluginPlugin.getWorkspace().save(true, theMonitor);
	    			}
	    			catch (CoreException e)
	    			{
	    				System.out.println("Enable to save workspace");
	    			}
	    		} 	    			
				EclipsePluginPlugin.threadpool.RegisterNewThreadRequest(new CAACommandRunnable(Action,mkmkAddin));
	   		}
		}
	}
	
	public void selectionChanged(IAction action, ISelection selection) 
	{
		this.selection = selection;
	}
}
