/*
 * Intro-page action that opens the QX new-project wizard in a dialog on the active workbench
 * window. The dialog subclass catches the Finish button and closes the welcome page before the
 * normal button handling runs, so cancelling leaves the welcome page open.
 */
package com.qx.newProject.actions;

import com.qx.newProject.wizards.NewProjectProxyWizard;

import java.util.Properties;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.intro.IIntroManager;
import org.eclipse.ui.intro.IIntroPart;
import org.eclipse.ui.intro.IIntroSite;
import org.eclipse.ui.intro.config.IIntroAction;

public class NewQXProjectAction implements IIntroAction {
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.intro.config.IIntroAction#run(org.eclipse.ui.intro.IIntroSite,
	 *      java.util.Properties)
	 */
	public void run(IIntroSite site, Properties params) {
		IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		// With no active window there is no shell to parent the dialog, so the action does
		// nothing.
		if (window == null)
			return;
		NewProjectProxyWizard wizard = new NewProjectProxyWizard();
		WizardDialog dialog = new WizardDialog(window.getShell(), wizard) {
			protected void buttonPressed(int buttonId) {
				// The welcome page closes on any Finish press, even if the wizard's finish then
				// fails.
				if (buttonId == IDialogConstants.FINISH_ID)
					closeWelcomePage();
				super.buttonPressed(buttonId);
			}
		};
		dialog.open();
	}

	private void closeWelcomePage() {
		IIntroManager manager = PlatformUI.getWorkbench().getIntroManager();
		IIntroPart part = manager.getIntro();
		if (part != null)
			manager.closeIntro(part);
	}

}
