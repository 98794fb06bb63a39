/*
 * Runs project pop-up actions on a deep-stubbed project named MyFw, which the workspace root
 * returns for that name. Each test checks the command queued on the Mkmk add-in mock and that the
 * active project was set to a proxy on this very project. Opening or making a workspace writes the
 * project name into ToolsData/Eclipse/WSName when that file does not exist. Further tests cover
 * check-out, which reaches the Adele add-in only for a project with the CAA V5 nature, a closed
 * project that must be opened before its description is read, and a failing open that shows its
 * status in a dialog.
 */
package com.lanvebex.EclipsePlugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.isNull;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.lanvebex.CATVBTAdelePlugin.CATVBTEclipseAdeleAddin;
import com.lanvebex.CATVBTAdelePlugin.CheckOutWorkspaceDelegate;
import com.lanvebex.CATVBTMkmkPlugin.*;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedConstruction;

class ProjectActionsTest extends JobTestSupport
{
	private final IProject project = mock(IProject.class, RETURNS_DEEP_STUBS);
	private CATVBTEclipseMkmkAddin mkmk;

	@BeforeEach
	void selectProject() throws Exception
	{
		// The form Eclipse resources print, a type letter then the full path; the root's
		// getProject answers this same mock for MyFw.
		when(project.toString()).thenReturn("P/MyFw");
		when(workspace.getRoot().getProject("MyFw")).thenReturn(project);
		mkmk = granted("MkmkAddin", CATVBTEclipseMkmkAddin.class);
	}

	/**
	 * As the project's pop-up menu runs an action: the selection, then run.
	 */
	private void popUp(IWorkbenchWindowActionDelegate delegate)
	{
		// A fresh action mock for each pop-up.
		IAction action = mock(IAction.class);
		// The selection comes before run, as in the workbench, so the delegate knows its project
		// when it runs.
		delegate.selectionChanged(action, new StructuredSelection(project));
		delegate.run(action);
	}

	private void assertSent(String... expected) throws Exception
	{
		assertEquals(List.of(expected), commands(mkmk));
		// Matches by identity: the proxy's Project field must be this mock, not an equal one.
		verify(application, atLeastOnce()).SetActiveProject(argThat(proxy -> proxy.Project == project));
	}

	private IFile wsName()
	{
		// Deep stubs return the same mock for the same chain and names, so tests can stub and
		// verify this file across calls.
		return project.getFolder("ToolsData").getFolder("Eclipse").getFile("WSName");
	}

	private String writtenWSName() throws Exception
	{
		ArgumentCaptor<InputStream> content = ArgumentCaptor.forClass(InputStream.class);
		// Exactly (stream, false, null) must be passed; the text is read from the last stream
		// captured.
		verify(wsName(), atLeastOnce()).create(content.capture(), eq(false), isNull());
		return new String(content.getValue().readAllBytes());
	}

	@Test
	void openWorkspaceWritesWSNameThenOpensIt() throws Exception
	{
		popUp(new OpenCAAV5WorkspaceDelegate());
		assertSent("OpenCNextWS");
		assertEquals("MyFw", writtenWSName());
	}

	@Test
	void setCurrentWorkspaceSetsAnOpenOneAndOpensAClosedOne() throws Exception
	{
		// 0 means open: the first pop-up sets the open workspace current, and the second, seeing
		// 1, opens it and writes WSName.
		when(application.IsOpenWorkspace("MyFw")).thenReturn(0, 1);
		popUp(new CurrentCAAV5WorkspaceDelegate());
		popUp(new CurrentCAAV5WorkspaceDelegate());
		assertSent("SetCurrentWs", "OpenCNextWS");
		assertEquals("MyFw", writtenWSName());
	}

	@Test
	void newSourceControlWorkspace() throws Exception
	{
		popUp(new NewCAAV5SCMWorkspaceDelegate());
		assertSent("NewCNextWS");
	}

	@Test
	void javadoc() throws Exception
	{
		popUp(new CATVBTJavaDocAction());
		assertSent("mkDocJava");
	}

	@Test
	void lcaAssignmentEditor() throws Exception
	{
		popUp(new CATVBTLCAAssignmentEditor());
		assertSent("LCAAssignmentEditor");
	}

	@Test
	void checkOutReachesTheAdeleAddinOnlyForACAAProject() throws Exception
	{
		CATVBTEclipseAdeleAddin adele = granted("AdeleAddin", CATVBTEclipseAdeleAddin.class);
		// The first pop-up sees the nature and queues adl_co; the second does not and queues
		// nothing.
		when(project.hasNature("com.lanvebex.InfraTools.CAAV5ProjectNature")).thenReturn(true, false);
		// A null location in the project description.
		when(project.getDescription().getLocation()).thenReturn(null);
		popUp(new CheckOutWorkspaceDelegate());
		popUp(new CheckOutWorkspaceDelegate());
		// Exactly one command: only the first pop-up reached the add-in.
		assertEquals(List.of("adl_co"), commands(adele));
		verify(application).SetActiveProject(argThat(proxy -> proxy.Project == project));
	}

	@Test
	void aClosedProjectIsOpenedBeforeItsDescriptionIsReadAndGetsItsCommand() throws Exception
	{
		// Stands for the project's open state, which open and isOpen share.
		AtomicBoolean open = new AtomicBoolean();
		IProjectDescription description = project.getDescription();
		when(project.isOpen()).thenAnswer(call -> open.get());
		doAnswer(call -> { open.set(true); return null; }).when(project).open(any());
		// Reading the description of a closed project throws, so a delegate that does not open the
		// project first fails here.
		when(project.getDescription()).thenAnswer(call -> {
			if (!open.get())
				throw new CoreException(Status.error("Resource '/MyFw' is not open."));
			return description;
		});
		// 0 means open, so the current-workspace delegate sends SetCurrentWs.
		when(application.IsOpenWorkspace("MyFw")).thenReturn(0);
		for (IWorkbenchWindowActionDelegate delegate : List.of(new OpenCAAV5WorkspaceDelegate(), new CurrentCAAV5WorkspaceDelegate(),
				new NewCAAV5SCMWorkspaceDelegate(), new CATVBTJavaDocAction(), new CATVBTLCAAssignmentEditor())) {
			// Closed again before each delegate, so every one of them must open the project
			// itself.
			open.set(false);
			popUp(delegate);
		}
		assertSent("OpenCNextWS", "SetCurrentWs", "NewCNextWS", "mkDocJava", "LCAAssignmentEditor");
	}

	@Test
	void aFailingResourceOperationShowsItsErrorAndQueuesNothing() throws Exception
	{
		CoreException failure = new CoreException(Status.error("Could not open MyFw."));
		doThrow(failure).when(project).open(any());
		List<Object> shown = new ArrayList<>();
		// Argument 3 of the ErrorDialog constructor is the status it shows.
		try (MockedConstruction<ErrorDialog> dialogs = mockConstruction(ErrorDialog.class, (dialog, call) -> shown.add(call.arguments().get(3)))) {
			popUp(new CurrentCAAV5WorkspaceDelegate());
			popUp(new NewCAAV5SCMWorkspaceDelegate());
			verify(dialogs.constructed().get(0)).open();
			verify(dialogs.constructed().get(1)).open();
		}
		assertEquals(2, shown.size());
		// assertSame: each dialog shows the exception's own status object.
		assertSame(failure.getStatus(), shown.get(0));
		assertSame(failure.getStatus(), shown.get(1));
		// Neither failed action queued a command.
		assertEquals(List.of(), commands(mkmk));
	}

	@Test
	void checkOutWithoutAnAdeleAddinDoesNothing() throws Exception
	{
		// The nature is present, but no Adele add-in was granted in this test.
		when(project.hasNature("com.lanvebex.InfraTools.CAAV5ProjectNature")).thenReturn(true);
		popUp(new CheckOutWorkspaceDelegate());
		verify(application, never()).SetActiveProject(any());
	}

	@Test
	void anExistingWSNameKeepsItsContent() throws Exception
	{
		// With the file present, the delegate must not create it again.
		when(wsName().exists()).thenReturn(true);
		popUp(new OpenCAAV5WorkspaceDelegate());
		verify(wsName(), never()).create(any(InputStream.class), anyBoolean(), any());
		assertSent("OpenCNextWS");
	}
}
