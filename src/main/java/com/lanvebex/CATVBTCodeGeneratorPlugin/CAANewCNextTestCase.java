/*
 * Wizard that binds the plugin's code-generator addin to the TestCaseBuilder command name.
 */
package com.lanvebex.CATVBTCodeGeneratorPlugin;

import com.lanvebex.EclipsePlugin.CAAEclipseWizard;

/**
 * Command TestCaseBuilder
 */
public class CAANewCNextTestCase extends CAAEclipseWizard 
{
	public CAANewCNextTestCase() { super(); }

	public boolean initializeAddinAndString() {
		Addin = Plugin.getCodeGeneratorAddin();
		// A null addin returns false and leaves CommandName untouched.
		if(Addin != null)
		{
			CommandName = "TestCaseBuilder";
			return true;
		}
		else
		{
			return false;
		}
	}
}
