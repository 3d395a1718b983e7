/*
 * Supplies a TOOLHOME build environment variable to a configuration, asking the user for its
 * folder the first time it is needed. getVariable asks the provider whether TOOLHOME already
 * exists. If it does not and nothing is cached yet, the nested class opens a folder dialog on the
 * UI thread and builds a replacing variable from the chosen path. A cancelled dialog falls back to
 * the built-in default. The built variable is cached in the instance field path, which both
 * getVariable and getVariables return, so the dialog opens at most once per supplier instance.
 */
package com.qx.deprecated;

import java.io.File;

import org.eclipse.cdt.core.envvar.EnvironmentVariable;
import org.eclipse.cdt.core.envvar.IEnvironmentVariable;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.envvar.IBuildEnvironmentVariable;
import org.eclipse.cdt.managedbuilder.envvar.IConfigurationEnvironmentVariableSupplier;
import org.eclipse.cdt.managedbuilder.envvar.IEnvironmentVariableProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Supplies the defined variables
 * */
@Deprecated
public class QXEnvironmentVariableSupplier implements
		IConfigurationEnvironmentVariableSupplier {
	/**
	 * Cached TOOLHOME variable. It stays null until getVariable finds no existing TOOLHOME and
	 * builds one; getVariables returns whatever it holds at that moment.
	 */
	private IBuildEnvironmentVariable path=null;
	
	/**
	 * Build environment variable made from CDT's plain EnvironmentVariable plus the build
	 * interface; it is only constructed through create.
	 */
	private static class VerboseEnvironmentVariable extends EnvironmentVariable implements IBuildEnvironmentVariable {
		
		private static final String VERBOSE_VAR_NAME = "TOOLHOME";//Define The Name of the Environment Variable
		private static final String VERBOSE_VAR_VALUE = "D:\\toolchains\\toolchain_3slot_320f";//Define the default value of the toolchain;
		
		private VerboseEnvironmentVariable(String name, String value, int op,
				String delimiter) {
			super(name, value, op, delimiter);
		}
		/**
		 * Must run on the UI thread, because SWT's Display.getCurrent gives no display on other
		 * threads; create satisfies this by calling it inside syncExec. The chosen folder, or the
		 * default on cancel, is written into slot 0 of the caller's array.
		 */
		private static void getVARPath(final String[] selectedFilePath){
			//choosing a new tool path.
			Display dis=Display.getCurrent();
			Shell shell=new Shell(dis);
			DirectoryDialog dialog=new DirectoryDialog(shell, SWT.NONE); // Open a dialogue box for folder selection.
			String res=null;
			dialog.setText("Select A TOOL Path For your Project(such as .\\toochiain_3slot_320f)");
			String currentDir = System.getProperty("user.dir");
			// The dialog starts in the parent of the JVM working directory, for example
			// "C:\eclipse\bin" on Windows starts at "C:\eclipse". With no separator no start
			// folder is set.
			final int lastSeparatorIndex = currentDir.lastIndexOf(File.separator);					
			if (lastSeparatorIndex != -1) {
			dialog.setFilterPath(currentDir.substring(0, lastSeparatorIndex));
			}
			res=dialog.open();
			if(res==null)res=VerboseEnvironmentVariable.VERBOSE_VAR_VALUE;
			selectedFilePath[0]=res;
			shell.dispose();
		}
		private static IBuildEnvironmentVariable create() {
			final String[] selectedFilePath=new String[1];
			// Prefilled so the array holds a usable path even before the dialog has run.
			selectedFilePath[0]=VerboseEnvironmentVariable.VERBOSE_VAR_VALUE;
			// syncExec waits for the dialog, so the variable below is built with the chosen folder.
			Display.getDefault().syncExec(new Runnable() {
				
				@Override
				public void run() {
					VerboseEnvironmentVariable.getVARPath(selectedFilePath);
				}
			});			
			// Replaces any TOOLHOME the environment has, with no delimiter.
			return new VerboseEnvironmentVariable(VERBOSE_VAR_NAME,
					selectedFilePath[0], IEnvironmentVariable.ENVVAR_REPLACE,
					null);
		}
	}
	@Override
	public IBuildEnvironmentVariable[] getVariables(IConfiguration configuration,
			IEnvironmentVariableProvider provider) {
		// The lookup result is discarded; the answer is only the cached variable.
		provider.getVariable(VerboseEnvironmentVariable.VERBOSE_VAR_NAME, configuration, true);
		return new IBuildEnvironmentVariable[]{path};
	}

	@Override
	public IBuildEnvironmentVariable getVariable(String variableName,
			IConfiguration configuration, IEnvironmentVariableProvider provider) {
		
		// The name match is case-sensitive, and any other name yields null.
		if (variableName.equals(VerboseEnvironmentVariable.VERBOSE_VAR_NAME)) {
			IEnvironmentVariable res = provider.getVariable(
					VerboseEnvironmentVariable.VERBOSE_VAR_NAME, configuration, true);
			// Both must hold: if the provider already reports TOOLHOME while nothing is cached, no
			// dialog opens and the null cache is returned.
			if (res == null && path==null) {
				path = VerboseEnvironmentVariable.create();
			}
			return path;
		} else
			return null;
	}
}
