/* Stand-in for CDT's IManagedBuildInfo: the build settings of a project. */
package org.eclipse.cdt.managedbuilder.core;

public interface IManagedBuildInfo {
	IManagedProject getManagedProject();
}
