package com.lanvebex.catvbtjbase;

import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the maker's message library: it reads the message catalogs that callers register.
 */
public class CATVBTMsg
{
	private static final List<ResourceBundle> Catalogs = new CopyOnWriteArrayList<>();
	private static final StackWalker Walker = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

	/**
	 * The catalog is a properties file beside the caller's classes, so it is looked up with the
	 * caller's class loader: in the workbench that is the caller's bundle.
	 */
	public static void addNLSFile(String iName)
	{
		Catalogs.add(ResourceBundle.getBundle(iName, Locale.getDefault(), Walker.getCallerClass().getClassLoader()));
	}

	/**
	 * The text of the first catalog that has the key, else the key itself.
	 */
	public static String get(String iKey)
	{
		for (ResourceBundle catalog : Catalogs)
			if (catalog.containsKey(iKey))
				return catalog.getString(iKey);
		return iKey;
	}
}
