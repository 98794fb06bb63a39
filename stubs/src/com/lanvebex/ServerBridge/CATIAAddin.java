package com.lanvebex.ServerBridge;

import com.lanvebex.RPC.CATRPCRemoteConnection;
import com.lanvebex.RPC.CATString;
import com.lanvebex.catvbteclipse.CAAApplicationProxy;
import com.lanvebex.catvbteclipse.CAAProjectsPlugin;
import com.lanvebex.catvbteclipse.CAAView;
import com.lanvebex.catvbteclipse.IApplicationProxy;

/**
 * Stand-in for an add-in living in the application's server. It runs no build or source-control
 * tool: it reports each command it is handed on standard output and in the active CAA view.
 */
public class CATIAAddin
{
	private String Name;
	private IApplicationProxy Application;

	public CATIAAddin(String iAddinName)
	{
		Name = iAddinName;
	}

	public CATIAAddin(CATRPCRemoteConnection iRemoteConnection, int iPort)
	{
		Name = "Addin:" + iPort;
	}

	/**
	 * 0 once the server has taken off, -1 otherwise.
	 */
	public int CreateInstance()
	{
		return CATICAALicenseManager.ServerStarted ? 0 : -1;
	}

	public void DestroyInstance()
	{
	}

	public void SetApplicationProcess(int iProcessId)
	{
	}

	public void SetEclipseWindow(long iWindowHandle)
	{
	}

	public void SetApplication(IApplicationProxy iApplication)
	{
		Application = iApplication;
	}

	public IApplicationProxy GetApplication()
	{
		return Application;
	}

	public void ExecuteCommand(CATString iCommand, IApplicationProxy iApplication, Integer oResult)
	{
		CAAApplicationProxy application = (CAAApplicationProxy) iApplication;
		String project = application.ActiveProject == null ? "none" : application.ActiveProject.Project.getName();
		String line = Name + ": " + iCommand.string + " (project " + project + ")";
		System.out.println(line);
		CAAView view = CAAProjectsPlugin.getDefault().GetActiveCAAView();
		if (view != null)
			view.Append(line);
		// These commands leave the project's workspace open in the server.
		if (iCommand.string.equals("OpenCNextWS") || iCommand.string.equals("NewCNextWS") || iCommand.string.equals("SetCurrentWs"))
			application.OpenWorkspaces.add(project);
	}
}
