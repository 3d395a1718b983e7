/* Stand-in for CDT's IUserVarSupplier: user variables of a configuration or, for null, of the workspace. */
package org.eclipse.cdt.core.cdtvariables;

import org.eclipse.core.runtime.CoreException;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;

public interface IUserVarSupplier {
	ICdtVariable createMacro(ICdtVariable copy, ICConfigurationDescription contextData);

	IStorableCdtVariables getWorkspaceVariablesCopy();

	boolean setWorkspaceVariables(IStorableCdtVariables vars) throws CoreException;

	void storeWorkspaceVariables(boolean force);
}
