package com.lanvebex.EclipsePlugin;

import com.lanvebex.ServerBridge.CATIAAddin;
import com.lanvebex.catvbteclipse.CAACommandRunnable;
import com.lanvebex.catvbteclipse.IApplicationProxy;
import com.lanvebex.catvbtjbase.CATVBTMsg;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Base wizard that runs a single command of a CATIA Addin when finished.
 * Subclasses define the Addin and the command name to launch.
 */

public abstract class CAAEclipseWizard extends Wizard implements INewWizard 
{

	//===========================
	// Attributes 
	//===========================
	
	private IApplicationProxy Appli;
	private IStructuredSelection selection;
	private IWorkbench workbench;
	
	protected CATIAAddin 		Addin=null;
	protected EclipsePluginPlugin	Plugin;
	CAAV5BlankWizardPage mainPage=null;
	
	protected String CommandName = null;
	
	//===========================
	// Methods
	//===========================
	
	/**
	 * Constructor for CAAEclipseWizard.
	 */
	
	public CAAEclipseWizard() {
		super();
	}
	
	/**
	 * We will initialize file creation by a selection 
	 */
	
	public void init(IWorkbench workbench, IStructuredSelection selection) 
	{
		this.selection = selection;
		this.workbench = workbench;
		Plugin = EclipsePluginPlugin.getDefault();
		Appli = Plugin.getApplicationProxy();
        // Runs after Plugin and Appli are set, so a subclass may use the plugin inside it. The
        // boolean it returns is ignored; performFinish only checks Addin and CommandName.
        initializeAddinAndString();
	}

    /**
     * Initializes Addin and Command name
     * When finished() is called, Eclipse Plugin will launch
     * the Command if Addin is defined to a valid Addin 
     * pointer and CommandName not null
     */
    public abstract boolean initializeAddinAndString();

	/**
	 * We actually do not query the user for any question. We will only perform
	 * a Command.
	 * 
	 * @see Wizard.performFinish()
	 */
	
	public boolean performFinish() {
	
	// Both must be set by initializeAddinAndString. If either is null, an error dialog is shown
	// and no command is run.
	if ( Addin != null && CommandName != null )
	{
	     	// The command goes to the plugin's shared thread pool instead of running on the UI
	     	// thread.
	     	EclipsePluginPlugin.threadpool.RegisterNewThreadRequest ( new CAACommandRunnable(CommandName,Addin)  );
	}
	else
	{
	   Status status = new Status(IStatus.ERROR,"CAAV5Plugin",1,CATVBTMsg.get("CAAServerError.NoMkmkAddin"), null);
       ErrorDialog dialog = new ErrorDialog(getShell(),CATVBTMsg.get("CAAServerError.title"), CATVBTMsg.get("CAAServerError.NoMkmkAddin"), status, IStatus.ERROR);
       dialog.open();
	}	
	// Returns true on both paths, so the wizard closes even after the error dialog.
	return true;
	}
	
	/**
	 * The wizard can always be finished.
	 */
	
	public boolean canFinish (){
		// No page asks for input, so finishing never waits on the user.
		return true;
	}

	/**
	 * Adding the page to the wizard.
	 */

	public void addPages() {
		mainPage = new CAAV5BlankWizardPage(workbench);
		addPage(mainPage);
	}
}
