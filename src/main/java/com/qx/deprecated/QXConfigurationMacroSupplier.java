package com.qx.deprecated;

import java.io.File;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.cdtvariables.ICdtVariable;
import org.eclipse.cdt.core.cdtvariables.ICdtVariableManager;
import org.eclipse.cdt.core.cdtvariables.IUserVarSupplier;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.internal.macros.BuildMacro;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacro;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacroProvider;
import org.eclipse.cdt.managedbuilder.macros.IConfigurationBuildMacroSupplier;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Supplies the defined macros<br>
 * */
@Deprecated
public class QXConfigurationMacroSupplier implements IConfigurationBuildMacroSupplier {
	
	public static String Macro_Name="QXDSP_ewirn";// Configuration macro name
	public static String Macro_Dir="D:\\toolchains\\toolchain_3slot_320f\\test_macro"; // Configuration macro path
	private static final ICdtVariableManager vmgr = CCorePlugin.getDefault().getCdtVariableManager();
	private static final IUserVarSupplier fUserSup = CCorePlugin.getUserVarSupplier();
	
	@Override
	public IBuildMacro getMacro(String macroName, IConfiguration configuration,	IBuildMacroProvider provider) {
		// Only the one configured macro name is answered; every other name yields null so other
		// suppliers can resolve it.
		if(!QXConfigurationMacroSupplier.Macro_Name.equals(macroName))return null;
		// Looks the macro up in the configuration context without searching parent contexts, so a
		// user macro created there by getMacros is what is returned.
		return provider.getMacro(macroName, IBuildMacroProvider.CONTEXT_CONFIGURATION, configuration, false);
	}

	/**
	 * Fills selectedFilePath[0] with the folder picked in a dialog, or Macro_Dir if the dialog is
	 * cancelled. Must run on the UI thread.
	 */
	private static void getVARPath(final String[] selectedFilePath){
		//choosing a new configuration Macro path.
		Display dis=Display.getDefault();
		final Shell shell=new Shell(dis);		
		DirectoryDialog dialog=new DirectoryDialog(shell, SWT.NONE); // Open a dialogue box for folder selection.
		String res=null;
		dialog.setText("Select A TOOL Path For your Project(such as .\\toochiain_3slot_320f)");
		String currentDir = System.getProperty("user.dir");
		// The dialog starts in the parent of the working directory; with no separator in the path
		// no start folder is set.
		final int lastSeparatorIndex = currentDir.lastIndexOf(java.io.File.separator);		
		if (lastSeparatorIndex != -1) {
		dialog.setFilterPath(currentDir.substring(0, lastSeparatorIndex));
		}
		res=dialog.open();
		if(res==null)res=Macro_Dir;	
		selectedFilePath[0]=res;
		shell.dispose();
	}
	@Override
	public IBuildMacro[] getMacros(IConfiguration configuration,	IBuildMacroProvider provider) {
		// The results of the file, option and project lookups are discarded; only the configuration
		// result decides whether a macro must be created.
		provider.getMacro(Macro_Name, IBuildMacroProvider.CONTEXT_FILE, configuration, true);
		provider.getMacro(Macro_Name, IBuildMacroProvider.CONTEXT_OPTION, configuration, false);
		IBuildMacro macro=provider.getMacro(Macro_Name, IBuildMacroProvider.CONTEXT_CONFIGURATION, configuration, false);
		provider.getMacro(Macro_Name, IBuildMacroProvider.CONTEXT_PROJECT, configuration, false);
		// Creation happens only once per configuration: after the user macro exists in the
		// configuration, later calls skip the dialog.
		if(macro==null) {//Check if " Macro_Name " Macro exist or not. if you try to create and reset " Macro_Name " macro, delete it manully.
			final String[] selectedFilePath=new String[1];
			selectedFilePath[0]=Macro_Dir;
			// syncExec blocks until the dialog closes, so selectedFilePath[0] holds the chosen
			// folder, or Macro_Dir on cancel, before the macro is built.
			Display.getDefault().syncExec(new Runnable() {
				
				@Override
				public void run() {				
					QXConfigurationMacroSupplier.getVARPath(selectedFilePath);
				}
			});
			// The macro is created as a folder path with the chosen path as its value.
			BuildMacro newMacro=new BuildMacro(Macro_Name, ICdtVariable.VALUE_PATH_DIR, selectedFilePath[0]);
			ICConfigurationDescription cfgd = ManagedBuildManager.getDescriptionForConfiguration(configuration);
			fUserSup.createMacro(newMacro, cfgd);		
		}		
		// Always returns an empty array; the macro reaches the build through the user variable
		// supplier, not through this return value.
		return new IBuildMacro[0];
	}
}
