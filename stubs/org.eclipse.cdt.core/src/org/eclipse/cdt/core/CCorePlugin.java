/*
 * Stand-in for CDT's CCorePlugin (CDT is not served by Maven Central): hands out the build
 * variable manager and the supplier of user-defined variables.
 */
package org.eclipse.cdt.core;

import org.eclipse.cdt.core.cdtvariables.ICdtVariableManager;
import org.eclipse.cdt.core.cdtvariables.IUserVarSupplier;
import org.eclipse.cdt.internal.core.cdtvariables.UserVariables;

public class CCorePlugin {
	private static final CCorePlugin plugin = new CCorePlugin();
	private static final UserVariables userVariables = new UserVariables();

	public static CCorePlugin getDefault() {
		return plugin;
	}

	public ICdtVariableManager getCdtVariableManager() {
		return userVariables;
	}

	public static IUserVarSupplier getUserVarSupplier() {
		return userVariables;
	}
}
