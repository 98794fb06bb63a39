/*
 * Wizard that binds the plugin's code-generator addin to the NewWebService command name.
 */
package com.lanvebex.CATVBTCodeGeneratorPlugin;

import com.lanvebex.EclipsePlugin.CAAEclipseWizard;

/**
 * Command NewWebService
 */
public class CAANewCNextWebService extends CAAEclipseWizard {

	public CAANewCNextWebService() { super(); }

	public boolean initializeAddinAndString() 
	{
        Addin = Plugin.getCodeGeneratorAddin();
		// When no addin is available it returns false and sets no command name.
		if (Addin != null)
		{
			CommandName = "NewWebService";
			return true;
		}
		else
		{
			return false;
		}
	}
}
