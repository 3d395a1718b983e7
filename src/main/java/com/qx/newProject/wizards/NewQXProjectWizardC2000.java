/*
 * Two-page wizard that creates a QX C2000 project: a standard name and location page, then a
 * configuration page given the template root path. On finish it gathers the page values, builds a
 * C2000Project through its Builder, and exports it. It then imports each resulting project
 * directory into the workspace and opens a main*.c file in an editor. addPages sets templatePath,
 * which performFinish later passes to the builder. getGenerator returns null, so this wizard does
 * its own finish work.
 */
package com.qx.newProject.wizards;

import com.qx.newProject.wizards.Pages.NewQXProjectWizardC2000Page;
import com.qx.newProject.wizards.Project.C2000Project;

import java.io.File;
import java.net.URL;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.tools.templates.core.IGenerator;
import org.eclipse.tools.templates.ui.TemplateWizard;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;
import org.eclipse.ui.ide.IDE;
import org.osgi.framework.Bundle;

import qxtools.QXTOOLS;

public class NewQXProjectWizardC2000 extends TemplateWizard {
	/**
	 * Bundle id used to find the wizard banner icon.
	 */
	private final String PlugID = "QXDSPToolChain";

	private WizardNewProjectCreationPage mainPage;

	private NewQXProjectWizardC2000Page pageConfig;

	private String templatePath;

	private C2000Project project;

	@Override
	public void addPages() {

		initProperty();
		// Adds a working-set group to the standard page and refuses to go on when the target
		// directory already exists.
		mainPage = new WizardNewProjectCreationPage("basicNewProjectPage") {
			@Override
			public void createControl(Composite parent) {
				super.createControl(parent);
				createWorkingSetGroup(((Composite) getControl()),
						NewQXProjectWizardC2000.this.getSelection(),
						new String[] { "org.eclipse.ui.resourceWorkingSetPage" });
				Dialog.applyDialogFont(getControl());
			}

			@Override
			public boolean canFlipToNextPage() {
				String locationString = this.getLocationPath().toString()
						+ File.separator;
				String projectNameString = mainPage.getProjectName();
				File file = new File(locationString + projectNameString);
				// An empty name skips this check, so the parent page's own validation reports that
				// case.
				if (file.exists() && projectNameString.length() != 0) {
					this.setErrorMessage("That project already exists, enter a new name.");
					return false;
				}
				return super.canFlipToNextPage();
			}
		};
		mainPage.setTitle("New QX C2000 Project");
		mainPage.setDescription("Specify properties of new QX C2000 project.");
		// Starts incomplete, so Next stays disabled until the page's validation marks it complete.
		mainPage.setPageComplete(false);

		Bundle bundle = Platform.getBundle(PlugID);
		URL url = FileLocator.find(bundle, new Path("icons/image.png"), null);
		ImageDescriptor image = ImageDescriptor.createFromURL(url);
		mainPage.setImageDescriptor(image);
		addPage(mainPage);

		pageConfig = new NewQXProjectWizardC2000Page(
				"Config C2000 Project", templatePath);
		addPage(pageConfig);
		// The config page starts complete, so Finish is on as soon as it is shown.
		pageConfig.setPageComplete(true);
	}

	private void initProperty() {
		templatePath = QXTOOLS.gettemplatePath();
	}

	@Override
	public boolean canFinish() {
		// Finish is off on the first page, which forces the user through the config page; there it
		// follows that page's completeness.
		if (getContainer().getCurrentPage() == mainPage) {
			return false;
		} else if (getContainer().getCurrentPage() == pageConfig) {
			return pageConfig.isPageComplete();
		}

		return super.canFinish();
	}

	@Override
	protected IGenerator getGenerator() {
		return null;
	}

	/**
	 * Creates a workspace project named after the last path segment, at that path, opens it, then
	 * opens the first top-level file whose name starts with "main" and ends with ".c". A
	 * CoreException, such as a project with that name already existing, is printed and shown in an
	 * error dialog.
	 */
	public void openProject(String projectPathFile) {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IPath projectPath = Path.fromOSString(projectPathFile);
		IProjectDescription description = workspace
				.newProjectDescription(projectPath.lastSegment());
		description.setLocation(projectPath);
		IProject project = workspace.getRoot().getProject(
				description.getName());
		try {
			project.create(description, null);
			// Open the project, we don't need a progress monitor.
			project.open(null);

			for (IResource res : project.members()) {
				if (res instanceof IFile && res.getName().startsWith("main") && res.getName().endsWith(".c"))
				{
					IDE.openEditor(
									PlatformUI.getWorkbench()
											.getActiveWorkbenchWindow()
											.getActivePage(), (IFile) res);
					
					// Only the first matching file found is opened.
					return ;
				}
				
			}
		} catch (CoreException e) {
			System.out.println("Open Error!" + projectPathFile);
			ErrorDialog.openError(getShell(), "Open Error!", projectPathFile, e.getStatus());
		}
	}

	public void openProjects(String[] projectPaths) {
		// Goes from last to first, so projectPaths[0] is imported last and its main file opens
		// last.
		for (int i = projectPaths.length -1; i >= 0; i--)
		{
			openProject(projectPaths[i]);
		}
	}

	@Override
	public boolean performFinish() {
		String projectName = mainPage.getProjectName();
		String workPlacePathString = mainPage.getLocationPath().toString()
				+ File.separator;
		String projectTemplateNameString = pageConfig.getTargetTemplate();
		String exampleProjectPath = pageConfig.getExampleProjectPath();
		Boolean isRAMProject = pageConfig.isRAMProject();
		
		Boolean isDualCoreProjectNature = pageConfig.isDualCoreProjectNature();
		
		Boolean isDualCoreProject = pageConfig.createDualCoreProject();
				

		System.out.println("This C2000 Project is Finished");
		System.out.println("This C2000 Project Name:" + mainPage.getProjectName());
		System.out.println("This C2000 Project Location:"+ mainPage.getLocationPath());
		System.out.println("This C2000 Project TemplateName:"+ projectTemplateNameString);
		System.out.println("This C2000 Project isRAMProject:"+ isRAMProject);
		System.out.println("This C2000 Project isDualCoreProject:" + isDualCoreProject);
		System.out.println("This C2000 Project isDualCoreProjectNature:" + isDualCoreProjectNature);

        // The builder takes the name, template root, chosen template, example path, dual-core flag
        // and workspace location with a trailing separator.
        C2000Project.Builder builder = 
		new C2000Project.Builder(projectName,templatePath,projectTemplateNameString,exampleProjectPath,isDualCoreProject,workPlacePathString);
		
		project = builder.setisRAMProject(isRAMProject)
				.setisDualCoreProjectNature(isDualCoreProjectNature).FinishBuild();
		
		// Export runs first; the directories named by GetProjectPaths are then imported as
		// workspace projects.
		project.ExportProject();
		openProjects(project.GetProjectPaths());
		
		// The parent project is imported after its child projects only when the config page asks
		// for it; finish then reports success either way.
		if (pageConfig.isImportParentProject())
		{
			openProject(project.GetProjectPath());
		}
		
		return true;
	}
}
