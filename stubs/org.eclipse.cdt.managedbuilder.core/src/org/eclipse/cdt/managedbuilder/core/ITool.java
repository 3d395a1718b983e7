/* Stand-in for CDT's ITool: one tool with its command and options. */
package org.eclipse.cdt.managedbuilder.core;

public interface ITool {
	IOption[] getOptions();

	String getToolCommand();

	void setToolCommand(String command);
}
