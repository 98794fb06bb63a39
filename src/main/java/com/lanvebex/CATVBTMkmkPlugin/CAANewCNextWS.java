/*
 * Wizard that binds the plugin's mkmk addin, not the code-generator one, to the NewCNextWS command
 * name.
 */
package com.lanvebex.CATVBTMkmkPlugin;

import com.lanvebex.EclipsePlugin.CAAEclipseWizard;

/**
 * Command NewCNextWS
 */
public class CAANewCNextWS extends CAAEclipseWizard 
{
	public CAANewCNextWS() { super(); }

	public boolean initializeAddinAndString() 
	{
        Addin = Plugin.getMkmkAddin();
		// Without that addin it returns false.
		if (Addin != null)
		{
			CommandName = "NewCNextWS";
			return true;
		}
		else
		{
			return false;
		}
	}
}
