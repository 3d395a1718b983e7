/* Stand-in for CDT's IManagedProject: the configurations of a project. */
package org.eclipse.cdt.managedbuilder.core;

public interface IManagedProject {
	IConfiguration[] getConfigurations();
}
