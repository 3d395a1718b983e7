/*
 * Runnable that finishes a newly created project: it writes one folder-path user macro into every
 * build configuration, saves the build info and then adds linked resources. Subclasses fill
 * Macro_Name, Macro_Dir and Project_Name in FetchInformation, which run calls first. They add
 * links in AddLinkedRecources, which run calls last.
 */
package com.qx.deprecated;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.cdtvariables.ICdtVariable;
import org.eclipse.cdt.core.cdtvariables.ICdtVariableManager;
import org.eclipse.cdt.core.cdtvariables.IUserVarSupplier;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.internal.macros.BuildMacro;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;

/**
 * Do some initialization for project created.<br>
 * */
public abstract class QXFinishOperation implements Runnable {
	private static final ICdtVariableManager vmgr = CCorePlugin.getDefault().getCdtVariableManager();
	private static final IUserVarSupplier fUserSup = CCorePlugin.getUserVarSupplier();
	protected String Macro_Dir;
	protected String Project_Name;
	protected String Macro_Name;
	protected abstract void FetchInformation();
	protected abstract void AddLinkedRecources();
	
	@Override
	public void run() {
		FetchInformation();
		IProject project=ResourcesPlugin.getWorkspace().getRoot().getProject(Project_Name);
		// Returns quietly when the project is missing or has no managed build info, so no macros
		// and no links are added.
		if(!project.exists())return;
		IManagedBuildInfo buildInfo=ManagedBuildManager.getBuildInfo(project);
		if(buildInfo==null)return;
		IConfiguration[] configs=buildInfo.getManagedProject().getConfigurations();
		for(IConfiguration config:configs){
			// Each configuration gets its own macro object with the same name and value.
			BuildMacro macro=new BuildMacro(Macro_Name, ICdtVariable.VALUE_PATH_DIR, Macro_Dir);
			ICConfigurationDescription cfgd = ManagedBuildManager.getDescriptionForConfiguration(config);
			fUserSup.createMacro(macro, cfgd);
		}
		// Saved before the links are added, so the new macros are persisted first.
		ManagedBuildManager.saveBuildInfo(project, true);
		AddLinkedRecources();
	}
}
