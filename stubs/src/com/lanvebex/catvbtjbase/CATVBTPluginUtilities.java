package com.lanvebex.catvbtjbase;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Stand-in for the maker's plug-in utilities. The server installation folder is the system
 * property com.lanvebex.serverInstallationPath (the current folder when unset).
 */
public class CATVBTPluginUtilities
{
	public static URL getServerInstallationPath()
	{
		File folder = new File(System.getProperty("com.lanvebex.serverInstallationPath", ""));
		try {
			// The trailing slash lets relative URLs resolve inside the folder.
			return new URL("file", null, folder.getAbsolutePath() + "/");
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}
}
