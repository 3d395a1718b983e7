/* Stand-in for CDT's ICdtVariableManager: the variables seen in a configuration, or in the workspace for null. */
package org.eclipse.cdt.core.cdtvariables;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;

public interface ICdtVariableManager {
	ICdtVariable[] getVariables(ICConfigurationDescription cfg);
}
