/* Stand-in for CDT's ICdtVariable: a named build variable holding a text or a list of texts. */
package org.eclipse.cdt.core.cdtvariables;

public interface ICdtVariable {
	int VALUE_PATH_DIR = 5;

	String getName();

	int getValueType();

	String getStringValue();

	String[] getStringListValue() throws CdtVariableException;
}
