/*
 * Concrete TOOLHOME page for C2000 projects, storing its properties under its own page ID and
 * adding no extra controls.
 */
package com.qx.deprecated;

import org.eclipse.swt.widgets.Composite;

/**
 * Settings Wizard for C2000 project.
 * */
@Deprecated
public class QXWizard_C2000 extends QXWizard{
	public static final String PAGE_ID="QXDSPToolChain.wizardPage_C2000";
	@Override
	protected void setPageID() {
		super.pageID=PAGE_ID;
	}
	@Override
	protected void createOtherControls(Composite parent) {
	}
}
