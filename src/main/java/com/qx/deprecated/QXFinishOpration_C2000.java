package com.qx.deprecated;

import com.qx.utils.LinkUtil;

import org.eclipse.cdt.managedbuilder.ui.wizards.MBSCustomPageManager;

/**
 * Do some initialization for project created.<br>
 * */
@Deprecated
public class QXFinishOpration_C2000 extends QXFinishOperation {
	private final String templatePath="\\templates\\software_lib_driver_template\\software_lib_driver";//The path to the template project folder need to be added
	private final String devicePath="\\qx_c2000\\device"; //The contents of the template project relative to the project root directory need  to be added
	private final String targetFloder="device";//The added project name.
	@Override
	protected void FetchInformation() {
		Macro_Dir=(String)MBSCustomPageManager.getPageProperty(QXWizard_C2000.PAGE_ID, QXWizard.TOOLHOME_PATH);
		Project_Name=(String)MBSCustomPageManager.getPageProperty(QXWizard_C2000.PAGE_ID, QXWizard.Project_Name_ID);
		Macro_Name = QXWizard_C2000.Macro_Name;
		// This read replaces the Project_Name read two lines above, so the project name comes from
		// the "com.qx.base.project" page.
		Project_Name=(String)MBSCustomPageManager.getPageProperty("com.qx.base.project", QXWizard.Project_Name_ID);
	}

	@Override
	protected void AddLinkedRecources() {
		// The linked folder target is templatePath followed by devicePath, both
		// backslash-separated.
		LinkUtil.AddLinkedRecources(Project_Name,targetFloder, templatePath+devicePath);
	}
}
