/* Stand-in for CDT's IUserVarSupplier: user variables of a configuration or, for null, of the workspace. */
package org.eclipse.cdt.core.cdtvariables;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;

public interface IUserVarSupplier {
	ICdtVariable createMacro(ICdtVariable copy, ICConfigurationDescription contextData);

	IStorableCdtVariables getWorkspaceVariablesCopy();

	void storeWorkspaceVariables(boolean force);
}
