/*
 * Stand-in for CDT's MBSCustomPage: a page that a plug-in adds to the new C project wizard. It
 * knows its wizard (and through it the container) and is complete when isCustomPageComplete says so;
 * the rest of the page is the subclass's.
 */
package org.eclipse.cdt.managedbuilder.ui.wizards;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;

public abstract class MBSCustomPage implements IWizardPage {
	protected String pageID;
	protected IWizard wizard;
	private IWizardPage previousPage;

	protected abstract boolean isCustomPageComplete();

	public boolean isPageComplete() {
		return isCustomPageComplete();
	}

	public boolean canFlipToNextPage() {
		return isPageComplete() && getNextPage() != null;
	}

	public IWizard getWizard() {
		return wizard;
	}

	public void setWizard(IWizard newWizard) {
		wizard = newWizard;
	}

	public IWizardPage getNextPage() {
		return wizard.getNextPage(this);
	}

	public IWizardPage getPreviousPage() {
		return previousPage != null ? previousPage : wizard.getPreviousPage(this);
	}

	public void setPreviousPage(IWizardPage page) {
		previousPage = page;
	}
}
