/*
 * Applies the choices made on the QXWizard_QXDSP page to the new managed-build project. run reads
 * back the page properties that the wizard stored under PAGE_ID, so that page must have published
 * the toolchain path, project name and chip family first. It then adds a TOOLHOME directory macro
 * to each build configuration and writes the chip family into the matching mcpu options. On Linux
 * it also adjusts the project through ToolChainChangeUtills, and it saves the build info last so
 * that all of these edits are kept.
 */
package com.qx.chip.Var;

import com.qx.linux.support.ToolChainChangeUtills;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.cdtvariables.ICdtVariable;
import org.eclipse.cdt.core.cdtvariables.ICdtVariableManager;
import org.eclipse.cdt.core.cdtvariables.IUserVarSupplier;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.internal.macros.BuildMacro;
import org.eclipse.cdt.managedbuilder.ui.wizards.MBSCustomPageManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;

import qxtools.QXTOOLS;

public class QXFinishOpration_QXDSP implements Runnable{
	protected String Macro_Dir ;
	protected String Project_Name;
	protected String Macro_Name;
	protected String Chip_Family;
	
	// 获取向导页面的一些变量
	protected void FetchInformation() {
		// 工具链路径向导变量
		Macro_Dir = (String) MBSCustomPageManager.getPageProperty(QXWizard_QXDSP.PAGE_ID, QXWizard_QXDSP.TOOLHOME_PATH);
		// The raw path from the page is passed through QXTOOLS.switch2LinuxStylePath before run
		// uses it as the macro value.
		Macro_Dir = QXTOOLS.switch2LinuxStylePath(Macro_Dir);
		// 新建项目名字向导变量
		Project_Name = (String) MBSCustomPageManager.getPageProperty(QXWizard_QXDSP.PAGE_ID, QXWizard_QXDSP.Project_Name_ID);
		// 工具链路径向导变量名字
		Macro_Name = QXWizard_QXDSP.Macro_Name;
		// 工具链芯片型号向导变量
		Chip_Family = (String) MBSCustomPageManager.getPageProperty(QXWizard_QXDSP.PAGE_ID, QXWizard_QXDSP.Chip_Family_ID);
	}
	
	private static final ICdtVariableManager vmgr = CCorePlugin.getDefault().getCdtVariableManager();
	/**
	 * This is the shared user-variable supplier that run uses to create the macro at configuration
	 * scope.
	 */
	private final static IUserVarSupplier fUserSup = CCorePlugin.getUserVarSupplier();
	
	// 将项目所有配置中各工具的 mcpu 选项设置为向导中选择的芯片型号
	private void modifiyChipFamily(String projectName, String chipFamily) {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
		IConfiguration[] configurations = buildInfo.getManagedProject().getConfigurations();
		for (IConfiguration config : configurations) {
			IToolChain toolChain = config.getToolChain();
			for (ITool tool:toolChain.getTools()){
				IOption[] options = tool.getOptions();
				for(IOption option:options){
					// String.matches must match the whole id, so the leading .* allows any prefix,
					// and the dots match any character. Every matching option in every tool of
					// every configuration gets the same chipFamily value.
					if(option.getId().matches(".*toolchain.compiler.general.mcpu")) {
						ManagedBuildManager.setOption(config, tool, option, chipFamily);
					}
	            }
	        }
	    }
	}
	
	// 将 src/<项目名>.c 中的 $(fieldName) 占位符替换为 fieldValue
	private void modifyTemplateValue(IProject project, String fieldName, String fieldValue) throws IOException {
		String filePathStr = project.getFile("src" + File.separator + project.getName() + ".c").toString();
		Path filePath = Paths.get(filePathStr);
		String fileContent = new String(Files.readAllBytes(filePath));
		fileContent = fileContent.replace("$(" + fieldName + ")", fieldValue);
		Files.write(filePath, fileContent.getBytes(StandardCharsets.UTF_8));
	}
	
	public void run() {
		FetchInformation();
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(Project_Name);
		if (!project.exists()) {
			return;
		}
		
		IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
		// When the project has no managed build info, nothing is changed and nothing is saved.
		if (buildInfo == null) return;
		
		IConfiguration[] configurations = buildInfo.getManagedProject().getConfigurations();
		
		// 在每个配置中添加工具链路径宏
		for (IConfiguration config : configurations) {
			// A separate macro object is built for each configuration. Each one pairs Macro_Name
			// with Macro_Dir as a directory-path value, and createMacro stores it in that
			// configuration's description.
			BuildMacro macro = new BuildMacro(Macro_Name, ICdtVariable.VALUE_PATH_DIR, Macro_Dir);
			ICConfigurationDescription cfgd = ManagedBuildManager.getDescriptionForConfiguration(config);
			fUserSup.createMacro(macro, cfgd);
		}
		
		//修改新建项目的芯片种类
		modifiyChipFamily(Project_Name,Chip_Family);
		
		// 修改新建项目的Linux路径问题
		boolean isLinuxOS = ToolChainChangeUtills.isLinux();
		// This step runs only on Linux. It comes after the mcpu edits and before the save, so its
		// changes are saved as well.
		if (isLinuxOS) {
			ToolChainChangeUtills.swichClang2LinuxVersion(Project_Name);
		}
		 // The save comes last so that the macros, mcpu values and Linux edits above are written
		 // together. The true argument forces the write.
		 ManagedBuildManager.saveBuildInfo(project, true);
	}
}
