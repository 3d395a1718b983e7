/*
 * Part of the CDT stand-in: the variable manager and user variable supplier. Configuration
 * variables live in the configuration; workspace variables live here, in memory only. A copy
 * handed out by getWorkspaceVariablesCopy is detached until setWorkspaceVariables takes it.
 */
package org.eclipse.cdt.internal.core.cdtvariables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.cdt.core.cdtvariables.ICdtVariable;
import org.eclipse.cdt.core.cdtvariables.ICdtVariableManager;
import org.eclipse.cdt.core.cdtvariables.IStorableCdtVariables;
import org.eclipse.cdt.core.cdtvariables.IUserVarSupplier;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;

public class UserVariables implements ICdtVariableManager, IUserVarSupplier {
	private IStorableCdtVariables workspace = new StorableVariables();

	public ICdtVariable[] getVariables(ICConfigurationDescription cfg) {
		List<ICdtVariable> all = new ArrayList<>(Arrays.asList(workspace.getMacros()));
		if (cfg != null) {
			all.addAll(Arrays.asList(cfg.getUserVariables().getMacros()));
		}
		return all.toArray(new ICdtVariable[0]);
	}

	public ICdtVariable createMacro(ICdtVariable copy, ICConfigurationDescription contextData) {
		IStorableCdtVariables target = contextData == null ? workspace : contextData.getUserVariables();
		return target.createMacro(copy);
	}

	public IStorableCdtVariables getWorkspaceVariablesCopy() {
		IStorableCdtVariables copy = new StorableVariables();
		for (ICdtVariable variable : workspace.getMacros()) {
			copy.createMacro(variable);
		}
		return copy;
	}

	public boolean setWorkspaceVariables(IStorableCdtVariables vars) {
		workspace = vars;
		return true;
	}

	/**
	 * Stores nothing, unlike CDT, which saves workspace variables to its preferences.
	 */
	public void storeWorkspaceVariables(boolean force) {
	}
}
