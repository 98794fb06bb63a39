package com.lanvebex.CATVBTAdelePlugin;

import com.lanvebex.EclipsePlugin.EclipsePluginPlugin;
import com.lanvebex.catvbteclipse.CAACommandRunnable;
import com.lanvebex.catvbteclipse.CAAProjectsPlugin;
import com.lanvebex.catvbteclipse.CAAView;
import com.lanvebex.catvbteclipse.IApplicationProxy;
import com.lanvebex.catvbtjbase.CATVBTMsg;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Base class for the workbench menu actions. Each subclass only supplies the command name that run
 * passes to the Adele add-in.
 */
public abstract class CATVBTAdeleActionDelegate implements IWorkbenchWindowActionDelegate {
    private IWorkbenchWindow window;
    private ISelection selection;
    private IApplicationProxy Appli;
  
    private String Action;

    /**
     * myAction is the command name handed unchanged to CAACommandRunnable.
     */
    public CATVBTAdeleActionDelegate(String myAction) {
      Action=myAction;
    }

	/**
	 * The action has been activated. The argument of the
	 * method represents the 'real' action sitting
	 * in the workbench UI.
	 * @see IWorkbenchWindowActionDelegate#run
	 */
	public void run(IAction action) {
	  EclipsePluginPlugin EclipsePlugin = EclipsePluginPlugin.getDefault();
      CATVBTEclipseAdeleAddin adeleAddin=EclipsePlugin.getAdeleAddin();
      // Without an Adele add-in, run does nothing: no view is opened, no command is queued and
      // there is no refresh.
      if (adeleAddin != null) {
      
        Appli = EclipsePlugin.getApplicationProxy();     
      
        System.out.println("Id :"+ action.getId().toString());
        
        CAAView view=null;
        
	      // search the related Eclipse CAAView 
	      try {
	      // showView opens the CAA view or brings it forward. Any exception in this chain,
	      // including a failed cast, is only printed and leaves view null.
	      view = (CAAView)window.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.lanvebex.catvbteclipse.CAAView");
	      }
	      catch(Exception e){
	        System.out.println(e.toString());
	      }
	      
	      // With no view, the command is not queued and the user gets an error dialog instead.
	      if (view == null) {
	       Status error = new Status(Status.ERROR , "CAAV5Plugin" , 1 , CATVBTMsg.get("CAAViewError.InitFail"), null);
         ErrorDialog mess = new ErrorDialog(null, CATVBTMsg.get("CAAViewError.InitFail"),CATVBTMsg.get("CAAViewError.NoCAAView"), error, Status.ERROR );
         mess.open();
	      }
	      else {
	        // Set the active view before queuing the command. The runnable may start at once on a
	        // pool thread.
	        CAAProjectsPlugin.getDefault().SetActiveCAAView(view);
        
	        // now execute the associated Command
	        EclipsePluginPlugin.threadpool.RegisterNewThreadRequest
          (new CAACommandRunnable(Action,adeleAddin));
        
	        // Refreshes every resource below the workspace root, queued behind the command so that it
	        // sees the command's changes. The NullProgressMonitor shows no progress and offers no cancel.
	        int depth = IResource.DEPTH_INFINITE;
	        IProgressMonitor monitor  = new NullProgressMonitor();
	        IWorkspaceRoot root = EclipsePluginPlugin.getWorkspace ().getRoot ();
        
	        EclipsePluginPlugin.threadpool.RegisterNewThreadRequest (() -> {
	        try {
	          root.refreshLocal (depth, monitor);
	        }
          catch(CoreException e){
            // A failed refresh is only logged, because the command has already run.
            System.out.println(e.toString());
          }
	        });
	      } 
	  }
	}
	
	/**
	 * Selection in the workbench has been changed. We 
	 * can change the state of the 'real' action here
	 * if we want, but this can only happen after 
	 * the delegate has been created.
	 * @see IWorkbenchWindowActionDelegate#selectionChanged
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		this.selection = selection;
	}

	/**
	 * We can use this method to dispose of any system
	 * resources we previously allocated.
	 * @see IWorkbenchWindowActionDelegate#dispose
	 */
	public void dispose() {
	}

	/**
	 * Caches the workbench window, used to show the CAA view.
	 * @see IWorkbenchWindowActionDelegate#init
	 */
	public void init(IWorkbenchWindow window) {
		this.window = window;
	}
}
