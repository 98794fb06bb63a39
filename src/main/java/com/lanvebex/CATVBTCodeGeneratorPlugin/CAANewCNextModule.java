/*
 * Wizard that binds the plugin's code-generator addin to the JavaModuleBuilder command name.
 */
package com.lanvebex.CATVBTCodeGeneratorPlugin;

import com.lanvebex.EclipsePlugin.CAAEclipseWizard;

/**
 * Command JavaModuleBuilder
 */
public class CAANewCNextModule extends CAAEclipseWizard {
	public CAANewCNextModule() { super(); }
	
	public boolean initializeAddinAndString()
	{
        Addin = Plugin.getCodeGeneratorAddin();
		// A null addin returns false and CommandName keeps its earlier value.
		if (Addin != null)
		{
			CommandName = "JavaModuleBuilder";
			return true;
		}
		else
			return false;
	}
}
