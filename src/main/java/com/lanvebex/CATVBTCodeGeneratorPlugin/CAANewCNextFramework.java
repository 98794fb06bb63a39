/*
 * Wizard that binds the plugin's code-generator addin to the FrameworkBuilder command name.
 */
package com.lanvebex.CATVBTCodeGeneratorPlugin;

import com.lanvebex.EclipsePlugin.CAAEclipseWizard;

/**
 * Command FrameworkBuilder
 */
public class CAANewCNextFramework extends CAAEclipseWizard {
	public CAANewCNextFramework() { super(); }
	
	public boolean initializeAddinAndString()
	{
        Addin = Plugin.getCodeGeneratorAddin();
		// A null addin returns false and leaves CommandName unchanged.
		if (Addin != null)
		{
			CommandName = "FrameworkBuilder";
			return true;
		}
		else
			return false;
	}
}
