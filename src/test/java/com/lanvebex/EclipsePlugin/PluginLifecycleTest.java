/*
 * Drives EclipsePluginPlugin.start and stop with a mocked bundle context, pointing the server
 * installation path property at a JUnit temporary folder. With an existing folder, start sets a
 * licence manager and takes the application proxy from CAAProjectsPlugin. stop is then checked to
 * delete Mkmk markers and destroy each add-in and the licence manager put into the fields. With a
 * missing folder or a refused licence, the tests record the message of each ErrorDialog made and
 * check that the getters return null.
 */
package com.lanvebex.EclipsePlugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;

import com.lanvebex.CATVBTAdelePlugin.CATVBTEclipseAdeleAddin;
import com.lanvebex.CATVBTCodeGeneratorPlugin.CATVBTEclipseCodeGeneratorAddin;
import com.lanvebex.CATVBTMkmkPlugin.CATVBTEclipseMkmkAddin;
import com.lanvebex.CATVBTMkmkPlugin.CATVBTMkmkAction;
import com.lanvebex.ServerBridge.CATICAALicenseManager;
import com.lanvebex.catvbteclipse.CAAProjectsPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.MockedConstruction;
import org.osgi.framework.BundleContext;

class PluginLifecycleTest extends JobTestSupport
{
	/**
	 * JUnit creates this folder before each test, so it exists when used as the server path.
	 */
	@TempDir
	File server;

	private final BundleContext context = mock(BundleContext.class, RETURNS_DEEP_STUBS);
	private final List<String> dialogMessages = new ArrayList<>();

	private MockedConstruction<ErrorDialog> recordDialogs()
	{
		// Argument 2 of the ErrorDialog constructor is the message text, recorded in creation
		// order.
		return mockConstruction(ErrorDialog.class, (dialog, call) -> dialogMessages.add((String) call.arguments().get(2)));
	}

	@Test
	void startTakesOffTheServerAndStopDestroysAddinsAndLicenceManager() throws Exception
	{
		// System properties are JVM-wide and are not reset here, so the value stays for later
		// tests.
		System.setProperty("com.lanvebex.serverInstallationPath", server.getPath());
		plugin.start(context);

		assertNotNull(get("Lm"));
		assertNotNull(EclipsePluginPlugin.threadpool);
		// assertSame: the plug-in hands out the companion plug-in's own proxy object.
		assertSame(CAAProjectsPlugin.getDefault().getApplicationProxy(), plugin.getApplicationProxy());

		set("Application", application);
		CATVBTEclipseMkmkAddin mkmk = granted("MkmkAddin", CATVBTEclipseMkmkAddin.class);
		CATVBTEclipseAdeleAddin adele = granted("AdeleAddin", CATVBTEclipseAdeleAddin.class);
		CATVBTEclipseCodeGeneratorAddin generator = granted("CodeGeneratorAddin", CATVBTEclipseCodeGeneratorAddin.class);
		CATICAALicenseManager licenceManager = mock(CATICAALicenseManager.class);
		set("Lm", licenceManager);
		plugin.stop(context);

		verify(application).DeleteMkmkMarkers();
		verify(mkmk).DestroyInstance();
		verify(adele).DestroyInstance();
		verify(generator).DestroyInstance();
		verify(licenceManager).DestroyInstance();
	}

	@Test
	void failedTakeOffShowsOneDialogAndNoGetterAsksForALicence() throws Exception
	{
		// The missing subfolder is never created, so the path does not exist.
		System.setProperty("com.lanvebex.serverInstallationPath", new File(server, "missing").getPath());
		try (MockedConstruction<ErrorDialog> dialogs = recordDialogs()) {
			plugin.start(context);
			assertNull(plugin.getMkmkAddin());
			assertNull(plugin.getAdeleAddin());
			assertNull(plugin.getCodeGeneratorAddin());
		}
		// Exactly one dialog in total: the three getter calls after the failed start add none.
		assertEquals(List.of("The CAA V5 server could not be initialised."), dialogMessages);
	}

	@Test
	void refusedLicenceGivesNoAddinAndQueuesNothing() throws Exception
	{
		System.setProperty("com.lanvebex.serverInstallationPath", server.getPath());
		// A plain mock with no deep stubs, so any call on it shows in verifyNoInteractions.
		IWorkbenchWindow window = mock(IWorkbenchWindow.class);
		try (MockedConstruction<ErrorDialog> dialogs = recordDialogs()) {
			plugin.start(context);
			CATVBTMkmkAction build = new CATVBTMkmkAction();
			build.init(window);
			build.run(mock(IAction.class));
			assertNull(plugin.getAdeleAddin());
			assertNull(plugin.getCodeGeneratorAddin());
		}
		// The build action never touched its window, so it did not reach the view lookup.
		verifyNoInteractions(window);
		String refused = "No licence could be obtained for the CAA V5 tools.";
		// Exactly three dialogs are made between start and the two getter calls, each with the
		// refusal text.
		assertEquals(List.of(refused, refused, refused), dialogMessages);
	}
}
