/* Stand-in for CDT's IEnvironmentVariableProvider: looks a build environment variable up. */
package org.eclipse.cdt.managedbuilder.envvar;

import org.eclipse.cdt.core.envvar.IEnvironmentVariable;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;

public interface IEnvironmentVariableProvider {
	IEnvironmentVariable getVariable(String variableName, IConfiguration cfg, boolean resolveMacros);
}
