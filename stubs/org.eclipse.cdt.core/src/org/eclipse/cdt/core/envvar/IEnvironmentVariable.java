/* Stand-in for CDT's IEnvironmentVariable. */
package org.eclipse.cdt.core.envvar;

public interface IEnvironmentVariable {
	String getName();

	String getValue();
}
