package qxEnvironment;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * IDE environment variables: a value saved here outlives the IDE run and wins over the process
 * environment's.
 */
public class PathMaker {
	private static final Preferences saved = Preferences.userNodeForPackage(PathMaker.class);

	/** The saved value, else the process environment's, else "". */
	public static String getEnvironmentVar(String name) {
		// The process environment only supplies the default for a name that has no saved value.
		String value = saved.get(name, System.getenv(name));
		return value == null ? "" : value;
	}

	public static void setEnvironmentVar(String name, String value) {
		saved.put(name, value);
		try {
			saved.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}
}
