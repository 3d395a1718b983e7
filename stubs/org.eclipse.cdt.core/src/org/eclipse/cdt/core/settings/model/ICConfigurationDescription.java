/* Stand-in for CDT's ICConfigurationDescription: here only the user variables that a configuration stores. */
package org.eclipse.cdt.core.settings.model;

import org.eclipse.cdt.core.cdtvariables.IStorableCdtVariables;

public interface ICConfigurationDescription {
	IStorableCdtVariables getUserVariables();
}
