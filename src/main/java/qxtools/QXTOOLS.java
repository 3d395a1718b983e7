package qxtools;

import java.io.File;

/**
 * Locations of the IDE's qxtools folder, which lies in the folder the IDE is started from.
 */
public class QXTOOLS {
	private static String getqxtoolsPath() {
		// user.dir is read on every call, so changing that property moves every path built from
		// it.
		return System.getProperty("user.dir") + File.separator + "qxtools" + File.separator;
	}

	/** The project templates folder, ending with a separator. */
	public static String gettemplatePath() {
		return getqxtoolsPath() + "templates" + File.separator;
	}

	/** The toolchains folder, ending with a separator. */
	public static String gettoolchainPath() {
		return getqxtoolsPath() + "toolchain" + File.separator;
	}

	public static String switch2LinuxStylePath(String path) {
		// Only backslashes change. Drive letters stay.
		return path.replace('\\', '/');
	}
}
