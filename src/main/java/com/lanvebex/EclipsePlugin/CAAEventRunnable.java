package com.lanvebex.EclipsePlugin;

import com.lanvebex.RPC.CATRPCTrace;
import com.lanvebex.ServerBridge.CATIAAddin;

/**
 * The EventRunnable class is associated to events received from CATIA :
 *
 */
public class CAAEventRunnable implements Runnable 
{
//======================
// Attributes
//======================
	
	// Addin the event belongs to
		protected CATIAAddin Addin;
	// Name of the event
		private String Event;

//==================================
// Constructor and methods overrided
//==================================
	
	public CAAEventRunnable(String Evt,CATIAAddin Adn)
	{
		// Both values are kept as given; null is not checked.
		Event = Evt;
		Addin = Adn;
	}
	
	// Does nothing at the moment.
	public void run () 
	{
	}
	
	public void finalize ( )
	{
	 // Only builds a trace object with a destruction message. It runs whenever the garbage
	 // collector reclaims the runnable, not at a fixed time.
	 new CATRPCTrace ("Destroy an event runnable");
	}
}
