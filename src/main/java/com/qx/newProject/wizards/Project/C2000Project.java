/*
 * Describes a C2000 example project picked in a wizard, and copies it to a target directory under
 * new names. The Builder gathers the wizard's choices. The constructor then scans the example
 * directory to find the core0, core1 and bootloader entries, drops to single core when no core1
 * entry exists, picks the entries to copy and records which config files already exist.
 * ExportProject copies those entries, renames descriptors and folders, then writes any missing
 * config files, in that order. basePath is shared state: it starts as the example directory and is
 * moved to the renamed copy during ResetProjectName.
 */
package com.qx.newProject.wizards.Project;

import com.qx.utils.FileUtils;
import com.qx.utils.ProjectConfigUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class C2000Project {
	
	/************************************************************************
	 *							属性                                     
	 ************************************************************************/
	private String projectName;
	/**
	 * Also names the copy's top folder under targetAddress and is written as the chip in generated
	 * config files; an example entry equal to it counts as core0.
	 */
	private String templatePath;
	private String templateName;
	private Boolean isDualCoreProject;
	private Boolean isRAMProject;
	/**
	 * Hold entry names found in the example directory; after ResetProjectName they hold the new
	 * folder names, which GetProjectPaths uses.
	 */
	private String core0ProjectName;
	private String core1ProjectName;
	private String targetAddress;
	private String bootloaderProjName;
	
	/**
	 * Entries copied by ExportProject; names ending in core1 are excluded once the project counts
	 * as single core.
	 */
	private String[] exportFiles;

	//!私有属性，来管理此处对话框添加的条件要求
	private Boolean isDualCoreProjectNature = false;
	/**
	 * Joined to entry names with no separator added, so paths only resolve if it ends with a
	 * separator.
	 */
	private String exampleProjectPath;
	
	/**
	 * Filled once by initProjectFeatures, from projectName only.
	 */
	private C2000ProjectFeatures ffeatures = new C2000ProjectFeatures();
	/**
	 * 这个basePath表示这个向导创建项目的路径
	 */
	private String basePath;
	
	/************************************************************************
	 *				C2000工程各级cfg文件是否存在             
	 ************************************************************************/
	private Boolean hascfgBase;
	/**
	 * Set by hasCfg against the example directory before copying; makeProjectcfgFile skips writing
	 * the config file at each level whose flag is true.
	 */
	private Boolean hascfgCore0;
	private Boolean hascfgCore1;
	/************************************************************************
	 *							这里要用到我们的建造者模式                                     
	 ************************************************************************/
	public static class Builder{
		private String projectName;
		private String templatePath;
		private String templateName;
		private Boolean isDualCoreProject;
		/**
		 * Both optional flags default to false unless their chained setters are called before
		 * FinishBuild.
		 */
		private Boolean isRAMProject = false;
		private String targetAddress;
		private Boolean isDualCoreProjectNature = false;
		private String exampleProjectPath;
		
		public Builder(String projectName, String templatePath, String templateName, String exampleProjectPath,
				Boolean isDualCoreProject, String targetAddress) {
			this.projectName = projectName;
			this.templatePath = templatePath;
			this.exampleProjectPath = exampleProjectPath;
			this.isDualCoreProject = isDualCoreProject;
			this.targetAddress = targetAddress;
			this.templateName = templateName;
		}
		

		public Builder setisRAMProject(Boolean isRAMProject) {
			this.isRAMProject = isRAMProject;
			return this;
		}
		
		public Builder setisDualCoreProjectNature(Boolean isDualCoreProjectNature) {
			this.isDualCoreProjectNature = isDualCoreProjectNature;
			return this;
		}
		
		/**
		 * Each call builds a new C2000Project, which scans the example directory right away in its
		 * constructor.
		 */
		public C2000Project FinishBuild() {
			return new C2000Project(this);
		}
	}
	
	/************************************************************************
	 *				构造函数                                     
	 ************************************************************************/
	public C2000Project(Builder builder) {
		// basePath starts as the example directory so that the scan below and the copy sources in
		// ExportProject read from it.
		templatePath 			= builder.templatePath;
		templateName			= builder.templateName;
		projectName 			= builder.projectName;
		exampleProjectPath 		= builder.exampleProjectPath;
		isDualCoreProject 		= builder.isDualCoreProject;
		isRAMProject 			= builder.isRAMProject;
		targetAddress 			= builder.targetAddress;
		basePath                = exampleProjectPath;
		
		isDualCoreProjectNature = builder.isDualCoreProjectNature;
		
		//！完成初始化
		String Files[] = FileUtils.listFilesAndFolders(basePath);
		// One entry can satisfy several tests, and a later match overwrites an earlier one.
		// Example: entries [a_core0, a_core1, bootloader_a] with isDualCoreProject true give
		// core0=a_core0, core1=a_core1, bootloader=bootloader_a; with it false, core1 stays null
		// and the project becomes single core.
		for(int i=0;i<Files.length;i++) {
			if(Files[i].endsWith("core0") || Files[i].equals(templateName)) {
				this.core0ProjectName = Files[i];
			}
			if(Files[i].endsWith("core1") && isDualCoreProject) {
				this.core1ProjectName = Files[i];
			}
			if(Files[i].startsWith("bootloader")) {
				this.bootloaderProjName = Files[i];
			}
		}
		
		//! 如果双核工程没有找到core1项目，就强制转换为单核工程
		if(core1ProjectName == null) {
			this.isDualCoreProject = false;
		}
		
		//!决定哪些文件不用复制
		if(!isDualCoreProject) {
			// Example: entries [a_core0, a_core1, bootloader_a] in single-core mode export only
			// a_core0 and bootloader_a.
			List<String> exportFilesList=new ArrayList<String>();
			for(String file:Files) {
				if(!file.endsWith("core1")) {
					exportFilesList.add(file);
				}
			}
			
			this.exportFiles = exportFilesList.toArray(new String[0]);
		}
		else {
			//! 直接赋值
			this.exportFiles = Files;
		}
		// Must follow the scan, because the core0 and core1 config paths it checks are built from
		// the names found above.
		hasCfg();
		
		initProjectFeatures();
		
	}
	/********************************************************
	 *			根据项目规则，初始化feature功能！
	 ********************************************************/
	private void initProjectFeatures() {
		/*先初始化是不是RTOS工程*/
		this.ffeatures.setIsRTOS(isRTOSProject());
		this.ffeatures.setIsFixedDualCore(isFixedDualCoreProject());
		
	}
	
	/********************************************************
	 *			return 是否是双核Rtos工程
	 ********************************************************/
	public boolean isDualCoreProjectAndRTOSProject() {
		// True only when the name contains RTOS in any case and the project still counts as dual
		// core after the constructor's core1 check.
		if(ffeatures.isRTOS() && isDualCoreProject) {
			return true;
		}
		return false;
	}
	
	/********************************************************
	 *			检测c2000工程中的下级配置是否存在。
	 ********************************************************/
	public void hasCfg() {
		// Flags are reset first so that a repeat call reflects only the files present now.
		hascfgBase = false;
		hascfgCore0 = false;
		hascfgCore1 = false;
		FileUtils.listFolders(exampleProjectPath);
		
		//base project
		File cfgBase = new File(exampleProjectPath+ProjectConfigUtils.PROJECT_CONFIG_FILE);
		// The checks look in the example directory, so they record config files that the copy will
		// carry over.
		if(cfgBase.exists()) {
			hascfgBase = true;
		}
		
		//core0 project
		File cfgCore0 = new File(exampleProjectPath+core0ProjectName+File.separator+ProjectConfigUtils.PROJECT_CONFIG_FILE);
		if(cfgCore0.exists()) {
			hascfgCore0 = true;
		}
		
		//core1 project
		File cfgCore1 = new File(exampleProjectPath+core1ProjectName+File.separator+ProjectConfigUtils.PROJECT_CONFIG_FILE);
		if(cfgCore1.exists()) {
			hascfgCore1 = true;
		}
		
	}
	/********************************************************
	 *							将工程复制到指定的地方      		 
	 ********************************************************/
	public void ExportProject() {
		
		
		// Each entry goes to targetAddress + templateName + separator + entry; for example,
		// targetAddress "/ws/" and templateName "tmpl" put entry "a_core0" at /ws/tmpl/a_core0.
		for(int i=0;i<exportFiles.length;i++) {
			String sourcePath = basePath+exportFiles[i];
			String targetPath = targetAddress+templateName+File.separator+exportFiles[i];
			FileUtils.copyDirAndFiles(sourcePath,targetPath);
		}
		
		//! 这里把名字改了
		ResetProjectName();
		//生成工程的配置文件
		makeProjectcfgFile();
	}
	
	/********************************************************
	 *							修改项目中的名字      		 
	 ********************************************************/
	public void ResetProjectName() {
		
		/*****************************************************
		 * 模版路径	
		 		-C2000Ware
		-Example
			-全部的工程	
		******************************************************/
		basePath = targetAddress+templateName+File.separator;
		
		// With basePath now pointing into the copy, this edit and every later one change copied
		// files, not the example. The bootloader descriptor is always renamed to
		// projectName_bootloader.
		String bootLoaderPath = basePath+bootloaderProjName+File.separator+".project";
		String newbootloaderName = projectName+"_bootloader";
		FileUtils.modifyProjectName(bootLoaderPath, newbootloaderName);
		/*****************************************************
		 *	先修改项目名字
		 ******************************************************/
		if(isDualCoreProject) {
			// Dual core only: the core1 descriptor is renamed to projectName_core1 while its
			// folder still has the old name.
			String projectDescribePath_core1  = basePath+core1ProjectName+File.separator+".project";
			String newCore1ProjectName = projectName+"_core1";
			FileUtils.modifyProjectName(projectDescribePath_core1, newCore1ProjectName);
			
			
		}
		

		String projectDescribePath_core0  = basePath+core0ProjectName+File.separator+".project";
		// Example: projectName "motor" gives motor_core0 here, unless the check below replaces it
		// with plain "motor".
		String newCore0ProjectName = projectName+"_core0";
		
		// A single-core-nature project gives core0 the plain project name; this choice also
		// decides the top-level naming below.
		if(isDualCoreProjectNature==false) {
			newCore0ProjectName = projectName;
		}
		FileUtils.modifyProjectName(projectDescribePath_core0, newCore0ProjectName);
		
		/*****************************************************
		 *	再修改项目文件夹的名字
		 ******************************************************/
		//rename core1 first then update the path name
		if(isDualCoreProject) {
			String newCore1ProjectName = projectName+"_core1";
			// Folders are renamed only after the descriptors are edited, because the descriptor
			// paths above use the old folder names; the name field is updated so GetProjectPaths
			// points at the new folder.
			FileUtils.renameDir(basePath+core1ProjectName, newCore1ProjectName);
			core1ProjectName = newCore1ProjectName;
		}
		//rename core0
		FileUtils.renameDir(basePath+core0ProjectName, newCore0ProjectName);
		core0ProjectName = newCore0ProjectName;
		
		/*****************************************************
		 *	修改外层的名字
		 ******************************************************/
		String projectPath = basePath+".project";
		// Reference comparison is intentional here: newCore0ProjectName is the same String object
		// as projectName only when it was set to it above (single-core nature), so "!=" means
		// core0 got the "_core0" suffix and the top project can take the plain name; otherwise the
		// top gets "_top" to avoid clashing with core0.
		if(projectName != newCore0ProjectName) {
			FileUtils.modifyProjectName(projectPath, projectName);
			// Renaming the top folder changes the path, so basePath takes what renameDir returns.
			// Example: "motor" with dual-core nature yields core0 motor_core0 and top folder
			// motor; without it, core0 motor and top motor_top.
			basePath = FileUtils.renameDir(targetAddress+templateName, projectName);
		}
		else {

			String newName = projectName+"_top";
			FileUtils.modifyProjectName(projectPath, newName);
			basePath = FileUtils.renameDir(targetAddress+templateName, newName);
		}
	}
	
	/***************************************************
	 *		IDE中很多的配置！会被隐藏写进这里
	 *		功能：生成工程下面的配置文件
	 * *************************************************/
	private void makeProjectcfgFile() {
		
		// This local shadows the basePath field and holds the top-level config file path;
		// GetProjectPath only gives the renamed copy once ResetProjectName has run, so
		// ExportProject calls this last.
		String basePath = GetProjectPath() + File.separator + ProjectConfigUtils.PROJECT_CONFIG_FILE;
 		if(!hascfgBase) {
			ProjectConfigUtils.makeProjectConfigFile(basePath);
			// Written only when the example had no top-level config file; it is tagged with
			// PROJECT_LEVEL_PARENT, while the core files below are tagged with PROJECT_LEVEL_SUB.
			ProjectConfigUtils.addcfg(basePath, ProjectConfigUtils.CHIP_FAMLIY, ProjectConfigUtils.CHIP_FAMLIY_C2000);
			ProjectConfigUtils.addcfg(basePath, ProjectConfigUtils.SPECIFY_CHIP, templateName);
			if(isDualCoreProject) {
				ProjectConfigUtils.addcfg(basePath, ProjectConfigUtils.CORE_CNT, ProjectConfigUtils.CORE_CNT_DUAL);
			}
			else {
				ProjectConfigUtils.addcfg(basePath, ProjectConfigUtils.CORE_CNT, ProjectConfigUtils.CORE_CNT_SINGLE);
			}
			ProjectConfigUtils.addcfg(basePath, ProjectConfigUtils.PROJECT_LEVEL, ProjectConfigUtils.PROJECT_LEVEL_PARENT);
		}
		
		// Holds one path for single core and two for dual, matching the isDualCoreProject test
		// below, which is the only place index 1 is read.
		String[] corePaths = GetProjectPaths();
		String core0Path = corePaths[0] + File.separator + ProjectConfigUtils.PROJECT_CONFIG_FILE;
		// Each core file records its own core id, 0 here and 1 below, so the two subprojects can
		// be told apart.
		if(!hascfgCore0) {
			ProjectConfigUtils.makeProjectConfigFile(core0Path);
			ProjectConfigUtils.addcfg(core0Path, ProjectConfigUtils.CHIP_FAMLIY, ProjectConfigUtils.CHIP_FAMLIY_C2000);
			ProjectConfigUtils.addcfg(core0Path, ProjectConfigUtils.SPECIFY_CHIP, templateName);
			ProjectConfigUtils.addcfg(core0Path, ProjectConfigUtils.CORE, ProjectConfigUtils.CORE_ID_0);
			ProjectConfigUtils.addcfg(core0Path, ProjectConfigUtils.PROJECT_LEVEL, ProjectConfigUtils.PROJECT_LEVEL_SUB);
		}
		
		if(isDualCoreProject && core0Path.length()>1) {
			String core1Path = corePaths[1] + File.separator + ProjectConfigUtils.PROJECT_CONFIG_FILE;
			if(!hascfgCore1) {
				ProjectConfigUtils.makeProjectConfigFile(core1Path);
				ProjectConfigUtils.addcfg(core1Path, ProjectConfigUtils.CHIP_FAMLIY, ProjectConfigUtils.CHIP_FAMLIY_C2000);
				ProjectConfigUtils.addcfg(core1Path, ProjectConfigUtils.SPECIFY_CHIP, templateName);
				ProjectConfigUtils.addcfg(core1Path, ProjectConfigUtils.CORE, ProjectConfigUtils.CORE_ID_1);
				ProjectConfigUtils.addcfg(core1Path, ProjectConfigUtils.PROJECT_LEVEL, ProjectConfigUtils.PROJECT_LEVEL_SUB);
			}
		}
	}
	
	
	/*
	 * 判断项目名中是否带有RTOS标志
	 */
	private boolean isRTOSProject() {
		boolean isRTOSProject = false;
		if(this.projectName != null) {
			// The match ignores case; for example, "motor_rtos" and "MotorRTOS" both count as
			// RTOS.
			isRTOSProject = this.projectName.toUpperCase().contains("RTOS");
		}
		
		return isRTOSProject;
	}
	
	/*
	 * 判断项目名中是否带有固定双核(2CORE)标志
	 */
	private boolean isFixedDualCoreProject() {
		boolean res = false;
		if(this.projectName != null) {
			// For example, "demo_2core" and "Demo_2Core" match, but "demo_dual" does not.
			res = this.projectName.toUpperCase().contains("2CORE");
			
		}
		
		return res;
	}
	/************************************************************************
	 *			返回core0和core1的文件路径				 
	************************************************************************/
	public String[] GetProjectPaths() {
		String[] projectPaths;
		// The length follows isDualCoreProject, which the constructor may have forced to false;
		// callers must not read index 1 unless that flag is true.
		if(isDualCoreProject) {
			projectPaths = new String[2];
			projectPaths[0] = basePath+File.separator+core0ProjectName;
			projectPaths[1] = basePath+File.separator+core1ProjectName;
		}
		else {
			projectPaths = new String[1];
			projectPaths[0] = basePath+File.separator+core0ProjectName;			
		}
		return projectPaths;
	}
	/**
	 * Returns the example directory before ExportProject and the renamed copy after it.
	 */
	public String GetProjectPath() {
		return basePath;
	}
}
