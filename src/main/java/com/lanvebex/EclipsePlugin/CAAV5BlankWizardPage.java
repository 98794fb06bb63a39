package com.lanvebex.EclipsePlugin;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;

/**
 * The a blank window to make available to end user an eclipse editor in order to modify a CAAV5 viewer
 */

public class CAAV5BlankWizardPage extends WizardPage {

	private IWorkbench workbench;
	
	/**
	 * Constructor for CAAV5BlankWizardPage.
	 */
	public CAAV5BlankWizardPage(IWorkbench workbench) {
		super("CAAV5 Project Creation");
		setTitle("Create CAAV5 Project");
		setDescription("Create a new CAAV5 project resource.");
		this.workbench = workbench;
	}

	/**
	 * This method is responsible for forcing an eclipse window creation and close it immediately
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
			
		// The page is complete at once because it collects no input.
		setPageComplete (true);
		//  force a paint
		setControl(container);
		
		// The first paint of the empty page finishes the wizard, so the command starts as soon as
		// the dialog shows. The listener removes itself first so later repaints do not finish
		// again.
		container.addPaintListener (new PaintListener () {
			public void paintControl (PaintEvent e) {
				// don't work again
				((Composite)e.widget).removePaintListener (this);
				IWizard wizard = getWizard ();
				// finish the wizard
				wizard.performFinish ();
				// close current wizard dialog
				IWizardContainer container = wizard.getContainer ();
				// Only a WizardDialog with a live shell is closed; any other container stays open.
				if (container instanceof WizardDialog) {
					WizardDialog dialog = (WizardDialog)container;
					if (dialog.getShell () != null) {
						dialog.getShell ().close ();
					}
				}
			}
		});
	}

    public boolean finish() {
        return true;
    }
	
}
