/* Part of the CDT stand-in: user variables kept in memory, one per name. */
package org.eclipse.cdt.internal.core.cdtvariables;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.cdt.core.cdtvariables.ICdtVariable;
import org.eclipse.cdt.core.cdtvariables.IStorableCdtVariables;

public class StorableVariables implements IStorableCdtVariables {
	private final Map<String, ICdtVariable> variables = new LinkedHashMap<>();

	public ICdtVariable createMacro(ICdtVariable copy) {
		variables.put(copy.getName(), copy);
		return copy;
	}

	public ICdtVariable[] getMacros() {
		return variables.values().toArray(new ICdtVariable[0]);
	}
}
