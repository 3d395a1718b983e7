/*
 * Stand-in for CDT's new C project wizard. The first page names the project and its location; the
 * pages contributed to newWizardPages follow. Finish creates the project, its build settings from
 * the contributed build definitions, saves them to .cproject, then runs each page's operation.
 */
package org.eclipse.cdt.managedbuilder.ui.wizards;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;
import org.eclipse.ui.wizards.newresource.BasicNewResourceWizard;

/**
 * Unlike CDT's wizard, whose first pages choose a project type and tool-chain, this one opens with
 * the plain workbench page that only names the project and picks its location, and builds the
 * settings from that alone.
 */
public class CProjectWizard extends BasicNewResourceWizard {
	public static final String NEW_WIZARD_PAGES = "org.eclipse.cdt.managedbuilder.ui.newWizardPages";
	private WizardNewProjectCreationPage mainPage;
	private final List<Runnable> operations = new ArrayList<>();

	public CProjectWizard() {
		setWindowTitle("New C Project");
	}

	@Override
	public void addPages() {
		mainPage = new WizardNewProjectCreationPage("basicNewProjectPage");
		mainPage.setTitle("C Project");
		mainPage.setDescription("Create C project of selected type");
		addPage(mainPage);
		for (IConfigurationElement page : Platform.getExtensionRegistry().getConfigurationElementsFor(NEW_WIZARD_PAGES)) {
			try {
				addPage((IWizardPage) page.createExecutableExtension("pageClass"));
				if (page.getAttribute("operationClass") != null) {
					operations.add((Runnable) page.createExecutableExtension("operationClass"));
				}
			} catch (CoreException e) {
				Platform.getLog(getClass()).log(e.getStatus());
			}
		}
	}

	@Override
	public boolean performFinish() {
		IProject project = mainPage.getProjectHandle();
		IProjectDescription description = ResourcesPlugin.getWorkspace().newProjectDescription(project.getName());
		if (!mainPage.useDefaults()) {
			description.setLocationURI(mainPage.getLocationURI());
		}
		try {
			project.create(description, null);
			project.open(null);
			ManagedBuildManager.createBuildInfo(project);
			ManagedBuildManager.saveBuildInfo(project, true);
		} catch (Exception e) {
			MessageDialog.openError(getShell(), "New C Project", e.getMessage());
			return false;
		}
		for (Runnable operation : operations) {
			operation.run();
		}
		selectAndReveal(project);
		return true;
	}
}
