/* Stand-in for CDT's IBuildMacroProvider: looks a macro up in a context level. */
package org.eclipse.cdt.managedbuilder.macros;

public interface IBuildMacroProvider {
	IBuildMacro getMacro(String macroName, int contextType, Object contextData, boolean includeParentContexts);
}
