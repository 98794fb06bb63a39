package com.lanvebex.catvbteclipse;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.ViewPart;

/**
 * Stand-in for the companion plug-in's CAA view: it shows the lines that the server writes.
 */
public class CAAView extends ViewPart
{
	private Text Lines;

	public void createPartControl(Composite iParent)
	{
		Lines = new Text(iParent, SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL);
	}

	public void setFocus()
	{
		Lines.setFocus();
	}

	/**
	 * May be called from any thread; the line is added on the UI thread.
	 */
	public void Append(String iLine)
	{
		Display.getDefault().asyncExec(() -> {
			if (!Lines.isDisposed())
				Lines.append(iLine + "\n");
		});
	}
}
