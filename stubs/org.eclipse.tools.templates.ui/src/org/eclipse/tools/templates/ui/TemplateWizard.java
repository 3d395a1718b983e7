/* Stand-in for the templates framework's TemplateWizard: a new-resource wizard that a template opens. */
package org.eclipse.tools.templates.ui;

import org.eclipse.tools.templates.core.IGenerator;
import org.eclipse.ui.wizards.newresource.BasicNewResourceWizard;

/**
 * Defines no performFinish, unlike the templates framework's TemplateWizard, which runs the
 * generator on finish; subclasses here must finish themselves.
 */
public abstract class TemplateWizard extends BasicNewResourceWizard {
	protected abstract IGenerator getGenerator();
}
