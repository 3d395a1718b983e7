/* Stand-in for CDT's IConfiguration: one build configuration. */
package org.eclipse.cdt.managedbuilder.core;

public interface IConfiguration {
	IToolChain getToolChain();
}
