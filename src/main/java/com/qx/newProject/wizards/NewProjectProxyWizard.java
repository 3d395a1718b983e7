/*
 * Template-selection wizard limited to templates tagged with the QX sketch tag, with QX window and
 * page titles.
 */
package com.qx.newProject.wizards;

import org.eclipse.tools.templates.ui.NewWizard;

public class NewProjectProxyWizard extends NewWizard {

	private static final String QX_TAG_ID = "com.qx.newProject.Sketch.tag";


	public NewProjectProxyWizard() {
		super(new String[] { QX_TAG_ID });
		setWindowTitle("New QX Project");
		setTemplateSelectionPageTitle("Templates for New QX Project");
	}

}
