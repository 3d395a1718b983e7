/* Stand-in for CDT's IConfigurationEnvironmentVariableSupplier: variables a tool-chain supplies to a configuration. */
package org.eclipse.cdt.managedbuilder.envvar;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;

public interface IConfigurationEnvironmentVariableSupplier {
	IBuildEnvironmentVariable getVariable(String variableName, IConfiguration configuration,
			IEnvironmentVariableProvider provider);

	IBuildEnvironmentVariable[] getVariables(IConfiguration configuration, IEnvironmentVariableProvider provider);
}
