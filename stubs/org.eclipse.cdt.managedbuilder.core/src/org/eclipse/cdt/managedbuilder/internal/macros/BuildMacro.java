/* Stand-in for CDT's BuildMacro: a named macro of a value type holding a text or a list of texts. */
package org.eclipse.cdt.managedbuilder.internal.macros;

import org.eclipse.cdt.managedbuilder.macros.IBuildMacro;

public class BuildMacro implements IBuildMacro {
	private final String name;
	private final int type;
	private final String value;
	private final String[] values;

	public BuildMacro(String name, int type, String value) {
		this.name = name;
		this.type = type;
		this.value = value;
		this.values = null;
	}

	public BuildMacro(String name, int type, String[] value) {
		this.name = name;
		this.type = type;
		this.value = null;
		this.values = value;
	}

	public String getName() {
		return name;
	}

	public int getValueType() {
		return type;
	}

	public String getStringValue() {
		return values == null ? value : String.join(java.io.File.pathSeparator, values);
	}

	public String[] getStringListValue() {
		return values == null ? new String[] { value } : values;
	}
}
