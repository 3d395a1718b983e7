/* Stand-in for CDT's IToolChain: the tool-chain of a configuration. */
package org.eclipse.cdt.managedbuilder.core;

public interface IToolChain {
	ITool[] getTools();

	String getName();
}
