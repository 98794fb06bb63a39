/*
 * Activates the plug-in, connects it to a server process through a license manager, and creates
 * three server-side addins lazily on first request, tearing them down again on stop. start() sets
 * the communication root, creates the license manager and the shared thread pool, and takes the
 * application proxy only when the manager's instance creation succeeds. Each addin getter requests
 * a license, creates the addin in the server, then binds it to the application proxy and the first
 * workbench window's shell handle, caching it in a field so later calls return it directly.
 * start() must run before the getters and stop(), which use Lm, Application and mon. stop()
 * destroys the addins before the license manager.
 */
package com.lanvebex.EclipsePlugin;

import com.lanvebex.CATVBTAdelePlugin.CATVBTEclipseAdeleAddin;
import com.lanvebex.CATVBTCodeGeneratorPlugin.CATVBTEclipseCodeGeneratorAddin;
import com.lanvebex.CATVBTMkmkPlugin.CATVBTEclipseMkmkAddin;
import com.lanvebex.RPC.CATRPCPseudoCom;
import com.lanvebex.ServerBridge.CATICAALicenseManager;
import com.lanvebex.catjsystem.catjsymonitor.CATIMonitor;
import com.lanvebex.catjsystem.catjsymonitor.CATMonitorManager;
import com.lanvebex.catvbteclipse.CAACommandRunnable;
import com.lanvebex.catvbteclipse.CAAProjectsPlugin;
import com.lanvebex.catvbteclipse.CAASequencedThreadPool;
import com.lanvebex.catvbteclipse.IApplicationProxy;
import com.lanvebex.catvbtjbase.CATVBTMsg;
import com.lanvebex.catvbtjbase.CATVBTPluginUtilities;
import com.lanvebex.catvbtjbase.CATVBTTrace;

import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class EclipsePluginPlugin extends AbstractUIPlugin {

	private  String ServerInstallationPath	= null;	
	// The shared instance.
	private static EclipsePluginPlugin plugin;
		
	//Resources bundle.
	private ResourceBundle resourceBundle;
	
	private CATVBTEclipseMkmkAddin MkmkAddin;
	private CATVBTEclipseAdeleAddin AdeleAddin;
	private CATVBTEclipseCodeGeneratorAddin CodeGeneratorAddin;
	private IApplicationProxy Application;
	private CATICAALicenseManager Lm;
	/**
	 * Static and public so wizards can queue command runnables on it; it is built only when null,
	 * so a restart of the plug-in keeps the existing pool.
	 */
	public static CAASequencedThreadPool threadpool = null;
	/**
	 * Assigned in start(); the getters and stop() call it without a null check, so they depend on
	 * start() having run.
	 */
	static CATIMonitor mon = null;
	public CATVBTTrace _trace = null;

	
	/**
	 * The constructor.
	 */
	public EclipsePluginPlugin() {
		super();
		// getDefault() hands out whichever instance was constructed last.
		plugin = this;
		CATVBTMsg.addNLSFile("CATVBTEclipsePlugin");
	}
	
	/**
	 * Returns the shared instance.
	 */
	public static EclipsePluginPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns the workspace instance.
	 */
	public static IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}

	
	/**
	 * Returns the string from the resource bundle, or the key if not found.
	 */
	public static String getResourceString(String key) {
		// Falls back to the key itself when no bundle was loaded or the key is absent, so a
		// missing key "x" returns "x" instead of throwing.
		ResourceBundle bundle = EclipsePluginPlugin.getDefault().getResourceBundle();
		try {
			return (bundle!=null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}
	
	/**
	 * Returns the plugin's resource bundle,
	 */
	public ResourceBundle getResourceBundle() 
	{
		return resourceBundle;
	}

/**
 * This method is called upon plug-in activation
 */	
public void start(BundleContext context) throws Exception {
		super.start(context);
		
		int rc;

						
		// The root is set before the license manager is created, so the first server object is
		// created with it already in place.
		CATRPCPseudoCom.setComRoot(CATVBTPluginUtilities.getServerInstallationPath().getFile());
		System.out.println("ComRoot=" + CATVBTPluginUtilities.getServerInstallationPath().getFile());
		
		Lm = new CATICAALicenseManager();
		
		if (threadpool == null )
		    threadpool = new CAASequencedThreadPool ();           
		
		// First start the takeoff of the server
		rc = Lm.CreateInstance();

		// Only -1 counts as failure. Clearing Lm makes every addin getter skip creation and return
		// its field, which stays null, and leaves Application null.
		if ( -1 == rc ) 
		{
		    System.out.println("Initialization Of Server failed: CATICAALicenseManager.CreateInstance");
			Lm = null;
		
			Status status = new Status(IStatus.ERROR,"CAAV5Plugin",1,CATVBTMsg.get("CAAServerError.InitFail"), null);
			ErrorDialog dialog = new ErrorDialog(null,CATVBTMsg.get("CAAServerError.title"), CATVBTMsg.get("CAAServerError.InitFail"), status, IStatus.ERROR);
			dialog.open();
		}
		else 
			Application = CAAProjectsPlugin.getDefault().getApplicationProxy();

		
		// mon is assigned here, after the server setup, so the dialog path above runs without
		// tracing.
		_trace = new CATVBTTrace ();
		_trace.enableTracing();
		mon = CATMonitorManager.get("CATVBTToolsPlugin");
		
		if (mon.isTracing(1)) 
			mon.traceText("Startup plugin EclipsePlugin");
		

		// A missing bundle leaves resourceBundle null, and getResourceString then returns keys
		// unchanged.
		try {
			resourceBundle = ResourceBundle.getBundle("com.lanvebex.EclipsePlugin.EclipsePluginResources");
		} catch (MissingResourceException x) {
			resourceBundle = null;
		}

	}

/**
 * Returns the cached Mkmk addin, or on the first call requests a license, creates the addin, runs
 * the environment script, binds it, and queues its "InitTck" command. On any failure it shows a
 * dialog and returns null with the field still null, so the next call starts again from the
 * license request.
 */
public CATVBTEclipseMkmkAddin getMkmkAddin()
{
		// Take off of the Server where Addin are running
		
		if ( MkmkAddin == null && Lm != null )
		{
			int   rc;
			// Request a tools license
			Integer iLicenseType = new Integer(2);
			Integer iSeatType = new Integer(1);
			if (mon.isTracing(10)) 
				mon.traceText("Initialisation of Licence");
			
			// Any non-zero result is a failure; no addin object is created in that case.
			rc = Lm.RequestLicense(Application.GetPseudoProcessId(), Application, iLicenseType, iSeatType);
			if ( 0 != rc )
			{
				if (mon.isTracing(10)) 
					mon.traceText("Initialisation of Licence failed");
				MkmkAddin=null;
				
				Status status = new Status(IStatus.ERROR,"CAAV5Plugin",1,CATVBTMsg.get("CAAServerError.InitFail"), null);
				ErrorDialog dialog = new ErrorDialog((Shell)null,CATVBTMsg.get("CAAServerError.title"), CATVBTMsg.get("CAAServerError.NoJIDLicense"), status, IStatus.ERROR);
				dialog.open();
				return (CATVBTEclipseMkmkAddin)null;
			}
			
			
			MkmkAddin = new CATVBTEclipseMkmkAddin("Mkmk");
			
			if (mon.isTracing(10)) 
				mon.traceText("Try to create instance in server");
			
			// On -1 the field is reset before returning, so a half-created addin is never cached.
			if ( MkmkAddin.CreateInstance() == -1 )
			{
				if (mon.isTracing(10)) 
					mon.traceText("Initialisation of MkmkAddin failed");
				MkmkAddin = null;
				Status status = new Status(IStatus.ERROR,"CAAV5Plugin",1,CATVBTMsg.get("CAAServerError.InitFail"), null);
				ErrorDialog dialog = new ErrorDialog(null,CATVBTMsg.get("CAAServerError.title"), CATVBTMsg.get("CAAServerError.NoMkmkAddin"), status, IStatus.ERROR);
				dialog.open();
				return null;
			}
			// Runs a batch script found under the server installation path and blocks until it
			// exits. Any exception is only traced, so a missing script does not stop the addin
			// from being bound.
			try 
			{ 
				if (mon.isTracing(10)) 
					mon.traceText("Dump Eclipse Environment");

				URL URLShell = CATVBTPluginUtilities.getServerInstallationPath();
				URL URLBat = new URL(URLShell,"resources/CATVBTServer/CATVBTWSADEnv.bat" );
				String FileBat = Platform.resolve(URLBat).getFile();	
				Runtime RunTimeInst = Runtime.getRuntime() ;
				String cmd[] = new String[1];
				cmd[0]=FileBat;
				Process RunProc = RunTimeInst.exec (cmd,null);
				RunProc.waitFor();
			}
			catch (Exception e)
			{
				if (mon.isTracing(10)) 
					mon.traceText(e.toString());
		    }
			MkmkAddin.SetApplicationProcess(Application.GetPseudoProcessId());
			MkmkAddin.SetApplication(Application);
			// Takes the first workbench window, so at least one window must be open when this
			// runs.
			MkmkAddin.SetEclipseWindow( getWorkbench().getWorkbenchWindows()[0].getShell().handle );
			// The command runs on the pool's thread, possibly after this method has returned the
			// addin.
			threadpool.RegisterNewThreadRequest ( new CAACommandRunnable("InitTck", MkmkAddin)  );
		}
	 return MkmkAddin;
}

/**
 * Follows the same license, create and bind steps as getMkmkAddin, without the environment script
 * or an initial command.
 */
public CATVBTEclipseCodeGeneratorAddin getCodeGeneratorAddin()
{
		// Take off of the Server where Addin are running
		
		if ( CodeGeneratorAddin == null && Lm != null )
		{
			int   rc;
			// Request a tools license
			Integer iLicenseType = new Integer(2);
			Integer iSeatType = new Integer(1);
			if (mon.isTracing(10)) 
				mon.traceText("Initialisation of Licence");
			
			rc = Lm.RequestLicense(Application.GetPseudoProcessId(), Application, iLicenseType, iSeatType);
			if ( 0 != rc )
			{
				if (mon.isTracing(10)) 
					mon.traceText("Initialisation of Licence failed");
				CodeGeneratorAddin=null;
				
				Status status = new Status(IStatus.ERROR,"CAAV5Plugin",1,CATVBTMsg.get("CAAServerError.InitFail"), null);
				ErrorDialog dialog = new ErrorDialog((Shell)null,CATVBTMsg.get("CAAServerError.title"), CATVBTMsg.get("CAAServerError.NoJIDLicense"), status, IStatus.ERROR);
				dialog.open();
				
				return (CATVBTEclipseCodeGeneratorAddin)null;
			}
			CodeGeneratorAddin = new CATVBTEclipseCodeGeneratorAddin("CodeGenerator");		
			
			if (mon.isTracing(10)) 
				mon.traceText("Try to create instance in server");
			
			if ( CodeGeneratorAddin.CreateInstance() == -1 )
			{
				if (mon.isTracing(10)) 
					mon.traceText("Initialisation of CodeGeneratorAddin faile");
				CodeGeneratorAddin = null;
				Status status = new Status(IStatus.ERROR,"CAAV5Plugin",1,CATVBTMsg.get("CAAServerError.InitFail"), null);
				ErrorDialog dialog = new ErrorDialog(null,CATVBTMsg.get("CAAServerError.title"), CATVBTMsg.get("CAAServerError.NoCodeGeneratorAddin"), status, IStatus.ERROR);
				dialog.open();
				return null;
			}
			CodeGeneratorAddin.SetApplicationProcess(Application.GetPseudoProcessId());
			CodeGeneratorAddin.SetApplication(Application);
			CodeGeneratorAddin.SetEclipseWindow( getWorkbench().getWorkbenchWindows()[0].getShell().handle );
		}
	 return CodeGeneratorAddin;
}

/**
 * Same sequence as getCodeGeneratorAddin, for the Adele addin.
 */
public CATVBTEclipseAdeleAddin getAdeleAddin()
{
		// Take off of the Server where Addin are running
		
		if ( AdeleAddin == null && Lm != null )
		{
			int   rc;
			// Request a tools license
			Integer iLicenseType = new Integer(2);
			Integer iSeatType = new Integer(1);
			if (mon.isTracing(10)) 
				mon.traceText("Initialisation of Licence");
			
			rc = Lm.RequestLicense(Application.GetPseudoProcessId(), Application, iLicenseType, iSeatType);
			if ( 0 != rc )
			{
				if (mon.isTracing(10)) 
					mon.traceText("Initialisation of Licence failed");
				AdeleAddin=null;
				
				Status status = new Status(IStatus.ERROR,"CAAV5Plugin",1,CATVBTMsg.get("CAAServerError.InitFail"), null);
				ErrorDialog dialog = new ErrorDialog((Shell)null,CATVBTMsg.get("CAAServerError.title"), CATVBTMsg.get("CAAServerError.NoJIDLicense"), status, IStatus.ERROR);
				dialog.open();
				
				return (CATVBTEclipseAdeleAddin)null;
			}
			AdeleAddin = new CATVBTEclipseAdeleAddin("Adele");
			
			if (mon.isTracing(10)) 
				mon.traceText("Try to create instance in server");
			
			if ( AdeleAddin.CreateInstance() == -1 )
			{
				if (mon.isTracing(10)) 
					mon.traceText("Initialisation of AdeleAddin failed");
				AdeleAddin = null;
				Status status = new Status(IStatus.ERROR,"CAAV5Plugin",1,CATVBTMsg.get("CAAServerError.InitFail"), null);
				ErrorDialog dialog = new ErrorDialog(null,CATVBTMsg.get("CAAServerError.title"), CATVBTMsg.get("CAAServerError.NoAdeleAddin"), status, IStatus.ERROR);
				dialog.open();
				return null;
			}
			AdeleAddin.SetApplicationProcess(Application.GetPseudoProcessId());
			AdeleAddin.SetApplication(Application);
			AdeleAddin.SetEclipseWindow( getWorkbench().getWorkbenchWindows()[0].getShell().handle );
		}
	 return AdeleAddin;
}

/**
 * Null when the license manager's instance creation failed in start().
 */
public IApplicationProxy getApplicationProxy()
{
    return Application;
}

	/*
	 * This method is called when the plug-in is stopped
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception
	{
		// mon is used unguarded here, so stop() relies on start() having reached the monitor
		// lookup.
		if (mon.isTracing(1)) 
			mon.traceText("EclipsePlugin : shutdown");
		// Markers are removed through the application proxy before the Mkmk addin is destroyed.
		if ( MkmkAddin != null )
		{
			// Cleanup tck Markers
			if ( Application != null )
				Application.DeleteMkmkMarkers();

			// Destroy the addin in the server
			MkmkAddin.DestroyInstance();
		}
		if ( CodeGeneratorAddin != null )
		{
			CodeGeneratorAddin.DestroyInstance();
		}
		if ( AdeleAddin != null )
		{
			AdeleAddin.DestroyInstance();
		}
		// The license manager goes after all addins, since each addin's license was requested
		// through it.
		if ( Lm != null ) 
		{
			Lm.DestroyInstance();
		}
		// Tracing is turned off after all server instances are destroyed; the base class stops last.
		if  ( _trace != null )
		    _trace.disableTracing();
		// The base class is stopped only after every server instance is gone and tracing is off.
		super.stop(context);
	}
}
