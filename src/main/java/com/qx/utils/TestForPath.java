/*
 * Scans the workspace-level CDT build variables for one named path, in any letter case, and saves
 * a workspace user variable of the same name and type whose list value has "abc" appended; each
 * variable name is printed along the way.
 */
package com.qx.utils;

import java.util.Arrays;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.cdtvariables.ICdtVariable;
import org.eclipse.cdt.core.cdtvariables.ICdtVariableManager;
import org.eclipse.cdt.core.cdtvariables.IStorableCdtVariables;
import org.eclipse.cdt.core.cdtvariables.IUserVarSupplier;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.managedbuilder.internal.macros.BuildMacro;
import org.eclipse.core.runtime.CoreException;

public class TestForPath {
	public static void checkpath(){
		ICdtVariableManager vmgr = CCorePlugin.getDefault().getCdtVariableManager();

		IUserVarSupplier userSupplier = CCorePlugin.getUserVarSupplier();

		IStorableCdtVariables prefVars = userSupplier.getWorkspaceVariablesCopy();

		// A null configuration asks the manager for variables not tied to any build configuration.
		ICConfigurationDescription configDescription = null;
		ICdtVariable pathMacro = null;

		for (ICdtVariable variable : vmgr.getVariables(configDescription)) {
			System.out.println(variable.getName());
		    if (variable.getName().toLowerCase().equals("path")) {
		    	System.out.println("yes");
		        // If several names match, the last one seen wins.
		        pathMacro = variable;
		    }
		}

		if (pathMacro != null) {
		    try {
		        String[] paths = pathMacro.getStringListValue();
		        // E.g. ["a", "b"] becomes ["a", "b", null] and its last slot is then set to "abc".
		        String[] pathList = Arrays.copyOf(paths, paths.length + 1);
		        pathList[pathList.length-1] = "abc";

		        prefVars.createMacro(new BuildMacro(pathMacro.getName(), pathMacro.getValueType(), pathList));

		        // The new macro goes into a workspace copy, which takes effect once set back and stored.
		        userSupplier.setWorkspaceVariables(prefVars);
		        userSupplier.storeWorkspaceVariables(true);
		    } catch (CoreException ex) {
		        ex.printStackTrace();
		    }
		}
	}
}
