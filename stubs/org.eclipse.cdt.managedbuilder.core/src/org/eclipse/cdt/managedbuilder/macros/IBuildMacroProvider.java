/* Stand-in for CDT's IBuildMacroProvider: looks a macro up in a context level. */
package org.eclipse.cdt.managedbuilder.macros;

public interface IBuildMacroProvider {
	int CONTEXT_FILE = 1;
	int CONTEXT_OPTION = 2;
	int CONTEXT_CONFIGURATION = 3;
	int CONTEXT_PROJECT = 4;

	IBuildMacro getMacro(String macroName, int contextType, Object contextData, boolean includeParentContexts);
}
