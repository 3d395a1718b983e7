/* Stand-in for CDT's IOption: one tool option. */
package org.eclipse.cdt.managedbuilder.core;

public interface IOption {
	String getId();
}
