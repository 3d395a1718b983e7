/*
 * Stand-in for the templates framework's NewWizard. Its page lists the templates contributed to
 * org.eclipse.tools.templates.ui.templates that carry one of its tags; Next creates the chosen
 * template's wizard, inits it with the workbench and the selection (an empty one where this
 * wizard was never inited), hands it the container and shows its pages, whose wizard finishes.
 */
package org.eclipse.tools.templates.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardNode;
import org.eclipse.jface.wizard.WizardSelectionPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.wizards.newresource.BasicNewResourceWizard;

public class NewWizard extends BasicNewResourceWizard {
	public static final String TEMPLATES = "org.eclipse.tools.templates.ui.templates";
	private final List<String> tags;
	private String templateSelectionPageTitle = "Templates";
	private TemplateSelectionPage templatePage;

	public NewWizard(String[] tags) {
		this.tags = Arrays.asList(tags);
		setForcePreviousAndNextButtons(true);
	}

	public void setTemplateSelectionPageTitle(String title) {
		templateSelectionPageTitle = title;
	}

	@Override
	public void addPages() {
		templatePage = new TemplateSelectionPage();
		addPage(templatePage);
	}

	/**
	 * Finish is the chosen template wizard's: once its pages show, the wizard dialog asks it, and
	 * runs this wizard's performFinish only after that wizard's succeeded.
	 */
	@Override
	public boolean canFinish() {
		return false;
	}

	@Override
	public boolean performFinish() {
		return true;
	}

	private class TemplateNode implements IWizardNode {
		private final IConfigurationElement template;
		private INewWizard wizard;

		TemplateNode(IConfigurationElement template) {
			this.template = template;
		}

		public IWizard getWizard() {
			if (wizard == null) {
				try {
					wizard = (INewWizard) template.createExecutableExtension("wizard");
				} catch (CoreException e) {
					templatePage.setErrorMessage(e.getMessage());
					return null;
				}
				wizard.init(getWorkbench() != null ? getWorkbench() : PlatformUI.getWorkbench(),
						getSelection() != null ? getSelection() : StructuredSelection.EMPTY);
				wizard.setContainer(getContainer());
			}
			return wizard;
		}

		public boolean isContentCreated() {
			return wizard != null;
		}

		public Point getExtent() {
			return new Point(-1, -1);
		}

		public void dispose() {
			if (wizard != null) {
				wizard.dispose();
			}
		}
	}

	private class TemplateSelectionPage extends WizardSelectionPage {
		private final List<TemplateNode> templates = new ArrayList<>();

		TemplateSelectionPage() {
			super("templateSelectionPage");
			setTitle(templateSelectionPageTitle);
			setDescription("Select a template to create the project with.");
			for (IConfigurationElement template : Platform.getExtensionRegistry().getConfigurationElementsFor(TEMPLATES)) {
				for (IConfigurationElement tag : template.getChildren("tagReference")) {
					if (tags.contains(tag.getAttribute("id"))) {
						templates.add(new TemplateNode(template));
						break;
					}
				}
			}
		}

		public void createControl(Composite parent) {
			Composite control = new Composite(parent, SWT.NONE);
			control.setLayout(new GridLayout());
			Table table = new Table(control, SWT.BORDER | SWT.SINGLE);
			table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			Label description = new Label(control, SWT.WRAP);
			description.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
			for (TemplateNode node : templates) {
				new TableItem(table, SWT.NONE).setText(node.template.getAttribute("label"));
			}
			table.addListener(SWT.Selection, event -> {
				TemplateNode node = templates.get(table.getSelectionIndex());
				IConfigurationElement[] text = node.template.getChildren("description");
				description.setText(text.length > 0 ? text[0].getValue() : "");
				setSelectedNode(node);
			});
			setControl(control);
		}
	}
}
