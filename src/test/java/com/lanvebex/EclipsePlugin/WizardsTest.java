/*
 * Runs each new-project wizard as the New dialog would: init with an empty selection, then
 * addPages, then performFinish. Four wizards queue their command on the code generator add-in
 * mock, and the workspace wizard queues its command on the Mkmk one. With no add-in granted,
 * finishing still returns true but builds and opens exactly one ErrorDialog.
 */
package com.lanvebex.EclipsePlugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.verify;

import com.lanvebex.CATVBTCodeGeneratorPlugin.*;
import com.lanvebex.CATVBTMkmkPlugin.CAANewCNextWS;
import com.lanvebex.CATVBTMkmkPlugin.CATVBTEclipseMkmkAddin;

import java.util.List;

import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.mockito.MockedConstruction;

class WizardsTest extends JobTestSupport
{
	@BeforeAll
	static void becomeTheUserInterfaceThread()
	{
		// A wizard takes its images from the display of the thread that makes it.
		Display.getDefault();
	}

	/**
	 * As the New dialog runs a wizard; the blank page's first paint then calls performFinish.
	 */
	private boolean finish(CAAEclipseWizard wizard)
	{
		// An empty selection, so no wizard starts from a selected resource.
		wizard.init(mock(IWorkbench.class), StructuredSelection.EMPTY);
		wizard.addPages();
		// The result is what the tests assert: true lets the dialog close.
		return wizard.performFinish();
	}

	@Test
	void eachNewWizardSendsItsCommandOnFinish() throws Exception
	{
		CATVBTEclipseCodeGeneratorAddin generator = granted("CodeGeneratorAddin", CATVBTEclipseCodeGeneratorAddin.class);
		CATVBTEclipseMkmkAddin mkmk = granted("MkmkAddin", CATVBTEclipseMkmkAddin.class);
		// List order matters: the four code generator texts are compared in order, and
		// CAANewCNextWS alone goes to Mkmk.
		for (CAAEclipseWizard wizard : List.of(new CAANewCNextFramework(), new CAANewCNextModule(), new CAANewCNextTestCase(),
				new CAANewCNextWebService(), new CAANewCNextWS()))
			assertTrue(finish(wizard));

		assertEquals(List.of("FrameworkBuilder", "JavaModuleBuilder", "TestCaseBuilder", "NewWebService"), commands(generator));
		assertEquals(List.of("NewCNextWS"), commands(mkmk));
	}

	@Test
	void aWizardWithoutAddinShowsADialogAndStillCloses() throws Exception
	{
		// No add-in is granted in this test.
		try (MockedConstruction<ErrorDialog> dialogs = mockConstruction(ErrorDialog.class)) {
			assertTrue(finish(new CAANewCNextFramework()));
			// Exactly one dialog for the one wizard.
			assertEquals(1, dialogs.constructed().size());
			verify(dialogs.constructed().get(0)).open();
		}
	}
}
