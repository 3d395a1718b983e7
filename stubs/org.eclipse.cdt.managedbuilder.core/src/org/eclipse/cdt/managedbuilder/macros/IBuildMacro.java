/* Stand-in for CDT's IBuildMacro: a build variable of the managed build. */
package org.eclipse.cdt.managedbuilder.macros;

import org.eclipse.cdt.core.cdtvariables.ICdtVariable;

public interface IBuildMacro extends ICdtVariable {
}
