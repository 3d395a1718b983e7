/*
 * Static helpers that read and rewrite the CDT managed-build settings of a workspace project. They
 * can set the mcpu compiler option in every configuration, report a toolchain name, or change tool
 * commands ending in "exe" so they end in "bin". Each String-name overload looks up the project in
 * the workspace root and delegates to its IProject version. isLinux compares the running
 * platform's OS string with "linux".
 */
package com.qx.linux.support;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Platform;

public class ToolChainChangeUtills
{
	public static boolean isLinux(){
		return "linux".equals(Platform.getOS());
	}
	
	/**
	 * Returns str unchanged when either argument is null or str does not end with suffix; e.g.
	 * ("clang.exe", "exe") gives "clang.".
	 */
	public static String removeSuffix(String str, String suffix) {
		if (str != null && suffix != null) {
			if (str.endsWith(suffix)) {

				return str.substring(0, str.length() - suffix.length());
			}
			return str;
		} else {
			return str;
		}
	}
	
	public static void modifiyChipFamily(String ProjectName,String ChipFamily)
	{
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(ProjectName);
		modifiyChipFamily(project,ChipFamily);
	}
	
	/**
	 * Every option on every tool of every configuration gets ChipFamily if its id matches the
	 * regex; the regex must match the whole id, and its unescaped dots match any character.
	 */
	public static void modifiyChipFamily(IProject project,String ChipFamily)
	{
		IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
		IConfiguration[] configurations = buildInfo.getManagedProject().getConfigurations();
		for (IConfiguration configuration : configurations)
		{
			IToolChain toolChain = configuration.getToolChain();
			for(ITool tooll : toolChain.getTools())
			{
				for (IOption option : tooll.getOptions())
					if (option.getId().matches(".*toolchain.compiler.general.mcpu"))
					{
						ManagedBuildManager.setOption(configuration, tooll, option, ChipFamily);
					}
			}
		}
	}
	
	/**
	 * Each configuration with a toolchain overwrites the result, so the last one wins when there
	 * are several; null comes back when no configuration has a toolchain.
	 */
	public static String getProjectToolChainName(IProject project){
		String toolchainName = null;
		IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
		IConfiguration[] configurations = buildInfo.getManagedProject().getConfigurations();
		for (IConfiguration configuration : configurations)
		{
			IToolChain toolChain = configuration.getToolChain();
			if(toolChain!=null)
				toolchainName = toolChain.getName();
		}
		return toolchainName;
	}
	
	public static void swichClang2LinuxVersion(IProject project){
		IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
		IConfiguration[] configurations = buildInfo.getManagedProject().getConfigurations();
		for (IConfiguration configuration : configurations)
		{
			IToolChain toolChain = configuration.getToolChain();
			for(ITool tooll : toolChain.getTools()){
				String toolCommand = tooll.getToolCommand();
				// Only commands ending in "exe" change, e.g. "clang.exe" becomes "clang.bin";
				// others are left as they are. The new command is set on the tool only, and
				// nothing here saves the build info.
				if(toolCommand!=null&&toolCommand.endsWith("exe")){
					toolCommand = removeSuffix(toolCommand, "exe")+"bin";
					tooll.setToolCommand(toolCommand);
				}
			}
		}
	}
	
	public static void swichClang2LinuxVersion(String ProjectName){
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(ProjectName);
		swichClang2LinuxVersion(project);
	}

}
