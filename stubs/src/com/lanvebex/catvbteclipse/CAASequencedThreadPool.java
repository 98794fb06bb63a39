package com.lanvebex.catvbteclipse;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the companion plug-in's request queue: requests run one at a time, in order, on a
 * thread of their own.
 */
public class CAASequencedThreadPool
{
	private final ExecutorService Queue = Executors.newSingleThreadExecutor(request -> {
		Thread thread = new Thread(request, "CAASequencedThreadPool");
		thread.setDaemon(true);
		return thread;
	});

	public void RegisterNewThreadRequest(Runnable iRequest)
	{
		Queue.execute(iRequest);
	}
}
