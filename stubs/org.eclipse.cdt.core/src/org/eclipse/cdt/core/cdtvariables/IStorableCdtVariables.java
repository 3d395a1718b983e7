/* Stand-in for CDT's IStorableCdtVariables: a changeable set of user variables. */
package org.eclipse.cdt.core.cdtvariables;

public interface IStorableCdtVariables {
	ICdtVariable createMacro(ICdtVariable copy);

	ICdtVariable[] getMacros();
}
