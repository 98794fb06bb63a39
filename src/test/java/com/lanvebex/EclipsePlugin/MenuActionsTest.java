/*
 * Runs each menu action delegate as a click would, with init on a deep-stubbed window and then
 * run, and checks the command text each one queues on the Mkmk or Adele add-in mock, in click
 * order. The window's active page answers showView for the CAA view id. When that returns a view
 * mock the commands go through; when it throws PartInitException each menu shows one ErrorDialog
 * and queues nothing. Side effects checked are one marker deletion and one workspace save for the
 * build menu, and one full-depth refresh of the workspace root per source-control action.
 */
package com.lanvebex.EclipsePlugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.lanvebex.CATVBTAdelePlugin.*;
import com.lanvebex.CATVBTMkmkPlugin.*;
import com.lanvebex.catvbteclipse.CAAView;

import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.junit.jupiter.api.Test;
import org.mockito.MockedConstruction;

class MenuActionsTest extends JobTestSupport
{
	/**
	 * The id that showView is stubbed for in each test.
	 */
	private static final String VIEW = "com.lanvebex.catvbteclipse.CAAView";

	private final IWorkbenchWindow window = mock(IWorkbenchWindow.class, RETURNS_DEEP_STUBS);
	private final IAction action = mock(IAction.class);

	/**
	 * init comes before run, as in the workbench, so the delegate has its window when it runs.
	 */
	private void click(IWorkbenchWindowActionDelegate delegate)
	{
		delegate.init(window);
		delegate.run(action);
	}

	@Test
	void buildMenuSendsEachCommandToTheMkmkAddin() throws Exception
	{
		when(window.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(VIEW)).thenReturn(mock(CAAView.class));
		CATVBTEclipseMkmkAddin mkmk = granted("MkmkAddin", CATVBTEclipseMkmkAddin.class);
		// Click order matters: commands returns texts in the order they ran and the list below is
		// compared position by position.
		for (IWorkbenchWindowActionDelegate delegate : List.of(new CATVBTMkmkAction(), new CATVBTMkmkCompilAction(),
				new CATVBTMkodtAction(), new CATVBTMkrtvAction(), new CATVBTOpenCommandWindow(), new CATVBTOpenRuntimeWindow(),
				new CATVBTVcgenAction(), new CATVBTMkCopyFw(), new CATVBTMkGetPreqAction(), new CATVBTMkUpdLibpathAction()))
			click(delegate);

		// Each text is matched to the delegate at the same position; the fourth click,
		// CATVBTMkrtvAction, must give MkCreateRuntimeView.
		assertEquals(List.of("mkmk", "mkmk_link", "mkodt", "MkCreateRuntimeView", "command_line", "runtime", "VCGen",
			"MkCopyFw", "InstallPrereq", "MkUpdateLibpath"), commands(mkmk));
		// Plain verify means times(1): across all ten clicks the markers are deleted once and the
		// workspace is saved once, with true as its first argument.
		verify(application).DeleteMkmkMarkers();
		verify(workspace).save(eq(true), any());
	}

	@Test
	void sourceControlMenuSendsEachCommandToTheAdeleAddinAndRefreshes() throws Exception
	{
		when(window.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(VIEW)).thenReturn(mock(CAAView.class));
		// The one action mock, with this id, is passed to every delegate run in this test.
		when(action.getId()).thenReturn("CAAV5Plugin.action");
		CATVBTEclipseAdeleAddin adele = granted("AdeleAddin", CATVBTEclipseAdeleAddin.class);
		List<IWorkbenchWindowActionDelegate> delegates = List.of(new CATVBTAdlAttachAction(), new CATVBTAdlChkAction(),
			new CATVBTAdlCiAction(), new CATVBTAdlCiSelected(), new CATVBTAdlCoAction(), new CATVBTAdlCoSingleAction(),
			new CATVBTAdlCollectAction(), new CATVBTAdlDetachAction(), new CATVBTAdlDsWsAction(), new CATVBTAdlImportAction(),
			new CATVBTAdlLsCoAction(), new CATVBTAdlLsFwAction(), new CATVBTAdlLsModAction(), new CATVBTAdlLsPrivAction(),
			new CATVBTAdlLsWsAction(), new CATVBTAdlMkDirAction(), new CATVBTAdlMkElemAction(), new CATVBTAdlMkPrivAction(),
			new CATVBTAdlMvElemAction(), new CATVBTAdlPhotoAction(), new CATVBTAdlPromoteAction(), new CATVBTAdlPublishAction(),
			new CATVBTAdlRbSimulAction(), new CATVBTAdlRefreshAction(), new CATVBTAdlRestoreAction(), new CATVBTAdlRmElemAction(),
			new CATVBTAdlRmModAction(), new CATVBTAdlRmPrivAction(), new CATVBTAdlRollbackAction(),
			new CATVBTAdlSimulPromoteAction(), new CATVBTAdlSyncAction(), new CATVBTAdlUncoAction());
		// 32 delegates, clicked in list order.
		for (IWorkbenchWindowActionDelegate delegate : delegates)
			click(delegate);

		// Names do not always mirror the class: CATVBTAdlRestoreAction must send adl_restore_img
		// and CATVBTAdlSimulPromoteAction adl_promotesimul.
		assertEquals(List.of("adl_attach", "adl_chk", "adl_ci", "adl_ci_selected", "adl_co", "adl_co_single", "adl_collect",
			"adl_detach", "adl_ds_ws", "adl_import", "adl_ls_co", "adl_ls_fw", "adl_ls_mod", "adl_ls_priv", "adl_ls_ws",
			"adl_mk_dir", "adl_mk_elem", "adl_mk_priv", "adl_mv_elem", "adl_photo", "adl_promote", "adl_publish",
			"adl_rb_simul", "adl_refresh", "adl_restore_img", "adl_rm_elem", "adl_rm_mod", "adl_rm_priv",
			"adl_rollback_elem", "adl_promotesimul", "adl_sync", "adl_unco"), commands(adele));
		// 32 refreshes, one for each delegate in the list, all at infinite depth.
		verify(workspace.getRoot(), times(32)).refreshLocal(eq(IResource.DEPTH_INFINITE), any());
	}

	@Test
	void withoutACAAViewBothMenusShowADialogAndQueueNothing() throws Exception
	{
		// Makes the view lookup fail, for both menus in this test.
		when(window.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(VIEW)).thenThrow(new PartInitException("no view"));
		when(action.getId()).thenReturn("CAAV5Plugin.action");
		CATVBTEclipseMkmkAddin mkmk = granted("MkmkAddin", CATVBTEclipseMkmkAddin.class);
		CATVBTEclipseAdeleAddin adele = granted("AdeleAddin", CATVBTEclipseAdeleAddin.class);
		// Inside the block ErrorDialog is built as a mock, so no real dialog is made, and
		// constructed lists them in creation order.
		try (MockedConstruction<ErrorDialog> dialogs = mockConstruction(ErrorDialog.class)) {
			click(new CATVBTMkmkAction());
			click(new CATVBTAdlCiAction());
			// One dialog per click: the build menu's first, then the source-control menu's.
			assertEquals(2, dialogs.constructed().size());
			verify(dialogs.constructed().get(0)).open();
			verify(dialogs.constructed().get(1)).open();
		}
		// commands still drains the queue first, so an empty list means nothing was queued, not
		// that it had yet to run.
		assertEquals(List.of(), commands(mkmk));
		assertEquals(List.of(), commands(adele));
		verify(application, never()).DeleteMkmkMarkers();
		verify(workspace.getRoot(), never()).refreshLocal(anyInt(), any());
	}
}
