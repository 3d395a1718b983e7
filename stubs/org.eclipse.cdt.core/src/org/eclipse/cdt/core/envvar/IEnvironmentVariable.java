/* Stand-in for CDT's IEnvironmentVariable. */
package org.eclipse.cdt.core.envvar;

public interface IEnvironmentVariable {
	int ENVVAR_REPLACE = 1;

	String getName();

	String getValue();
}
