/* Stand-in for CDT's CdtVariableException. */
package org.eclipse.cdt.core.cdtvariables;

public class CdtVariableException extends Exception {
	private static final long serialVersionUID = 1L;

	public CdtVariableException(String message) {
		super(message);
	}
}
