/*
 * Gives each test a fresh plug-in with a mocked application proxy in its private Application
 * field, a request queue, and ResourcesPlugin.getWorkspace answering a deep-stubbed workspace
 * mock. granted puts a mock add-in into a named field of the plug-in, with GetApplication
 * returning that proxy. commands then drains the queue and reads back, in call order, the command
 * texts the mock received. A test calls commands only after the actions that queue requests, since
 * it sees just what ran before its own latch request.
 */
package com.lanvebex.EclipsePlugin;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.when;

import com.lanvebex.RPC.CATString;
import com.lanvebex.ServerBridge.CATIAAddin;
import com.lanvebex.catvbteclipse.CAASequencedThreadPool;
import com.lanvebex.catvbteclipse.IApplicationProxy;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.mockito.MockedStatic;

/**
 * Builds the plug-in as the workbench does and puts add-ins where the getters keep them after a
 * granted seat; the add-ins are mocks that record the commands reaching them.
 */
public abstract class JobTestSupport
{
	protected EclipsePluginPlugin plugin;
	protected IApplicationProxy application = mock(IApplicationProxy.class);
	protected IWorkspace workspace = mock(IWorkspace.class, RETURNS_DEEP_STUBS);
	private MockedStatic<ResourcesPlugin> resources;

	@BeforeEach
	void createPlugin() throws Exception
	{
		// With this flag set, an ErrorDialog that no test mocks returns at once instead of waiting
		// for a user.
		ErrorDialog.AUTOMATED_MODE = true;
		plugin = new EclipsePluginPlugin();
		set("Application", application);
		// The queue is static and outlives each test, so it is made only when absent and every
		// test's requests and latches share one queue.
		if (EclipsePluginPlugin.threadpool == null)
			EclipsePluginPlugin.threadpool = new CAASequencedThreadPool();
		resources = mockStatic(ResourcesPlugin.class);
		resources.when(ResourcesPlugin::getWorkspace).thenReturn(workspace);
	}

	@AfterEach
	void closeWorkspace()
	{
		// Mockito allows one open static mock of a class per thread, so it must be closed before
		// the next test opens another.
		resources.close();
	}

	/**
	 * Only fields declared by EclipsePluginPlugin itself are found; a wrong name throws
	 * NoSuchFieldException.
	 */
	protected void set(String field, Object value) throws Exception
	{
		Field f = EclipsePluginPlugin.class.getDeclaredField(field);
		f.setAccessible(true);
		f.set(plugin, value);
	}

	protected Object get(String field) throws Exception
	{
		Field f = EclipsePluginPlugin.class.getDeclaredField(field);
		f.setAccessible(true);
		return f.get(plugin);
	}

	/**
	 * An add-in of the field's type, set up as the getter leaves it.
	 */
	protected <T extends CATIAAddin> T granted(String field, Class<T> type) throws Exception
	{
		T addin = mock(type);
		when(addin.GetApplication()).thenReturn(application);
		set(field, addin);
		return addin;
	}

	/**
	 * The commands the add-in ran, once every queued request has run.
	 */
	protected static List<String> commands(CATIAAddin addin) throws InterruptedException
	{
		CountDownLatch done = new CountDownLatch(1);
		// The latch request queues behind every earlier one, and requests run one at a time in
		// order, so the count-down proves all of them have run; after 10 seconds the test fails
		// instead of hanging.
		EclipsePluginPlugin.threadpool.RegisterNewThreadRequest(done::countDown);
		assertTrue(done.await(10, TimeUnit.SECONDS));
		// Keeps only ExecuteCommand calls and takes the text of their first argument; calls with
		// "mkmk" then "mkodt" give [mkmk, mkodt].
		return mockingDetails(addin).getInvocations().stream()
			.filter(call -> call.getMethod().getName().equals("ExecuteCommand"))
			.map(call -> ((CATString) call.getArgument(0)).string)
			.collect(Collectors.toList());
	}
}
