/* Stand-in for CDT's EnvironmentVariable: a name, a value, how it applies and its list delimiter. */
package org.eclipse.cdt.core.envvar;

public class EnvironmentVariable implements IEnvironmentVariable {
	protected String fName;
	protected String fValue;
	protected int fOperation;
	protected String fDelimiter;

	public EnvironmentVariable(String name, String value, int op, String delimiter) {
		fName = name;
		fValue = value;
		fOperation = op;
		fDelimiter = delimiter;
	}

	public String getName() {
		return fName;
	}

	public String getValue() {
		return fValue;
	}
}
