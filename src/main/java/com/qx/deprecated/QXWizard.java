/*
 * Abstract CDT wizard page with a text field and a Browse button for the TOOLHOME folder. It
 * publishes the folder and the project name as page properties under pageID for later steps. The
 * constructor calls setPageID, then setDefaultMacroDir, then stores the default path, so a
 * subclass's setPageID must assign pageID before any property is written. Both typed edits and
 * Browse selections rewrite the TOOLHOME_PATH property. isCustomPageComplete copies the project
 * name from the standard new-project page each time it is asked and always reports the page
 * complete.
 */
package com.qx.deprecated;

import java.io.File;

import org.eclipse.cdt.managedbuilder.ui.wizards.MBSCustomPage;
import org.eclipse.cdt.managedbuilder.ui.wizards.MBSCustomPageManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;

/**
 * Settings Wizard.
 * */
public abstract class QXWizard extends MBSCustomPage {
	/**
	 * Returned by both getName and getTitle.
	 */
	private final String Name="QXDSP TOOLHOME"; //Wizard TAB Name 
	public static final String Macro_Name="TOOLHOME";// Environment Macro name
	/**
	 * Only a relative suffix; setDefaultMacroDir prefixes it with the working directory before the
	 * page uses it.
	 */
	protected String Macro_Dir_Defualt="\\qxtools\\toolchain\\3slot_320f\\"; //Environment Macro default path
	public static final String Discribe="${TOOLHOME} is a Macro that determines the toolchain "
									   +"your project is built with, and you can change it according"
									   + " to the actual path of your toolchain."; //a description about macro
	/**
	 * Keys under which the path and the project name are stored as page properties.
	 */
	public static final String TOOLHOME_PATH="QXDSPTOOLHOME";//Tool chain path ID
	public static final String PAGE_ID="QXDSPToolChain.wizardPage";//Page ID
	public static final String Project_Name_ID="QXProjectName";
	
	/**
	 * Root control of the page, null until createControl runs.
	 */
	private Composite composite; //Current Wizard Composite
	private Text TOOLHOME_Dir; // Tool Chain Macro setting text.
	private Button DirBrowseButton; // Browse Button.

	protected abstract void setPageID();
	@Override
	public String getName(){
		return Name;
	}
	@Override
	public void createControl(Composite parent) {
		createTOOLHOMEGroup(parent);
		createOtherControls(parent);
	}
	protected abstract void createOtherControls(Composite parent);

	/**
	 * Five-column grid: the label takes the first column and the inner composite spans the other
	 * four (numColumns - 1), holding the text field and the Browse button.
	 */
	private void createTOOLHOMEGroup(Composite parent) {//Create the row for the tool chain path
		composite = new Composite(parent, SWT.NONE);
		
		Composite comp = composite;
		GridLayout layout = new GridLayout();
		layout.numColumns = 5;
		layout.marginHeight = 0;
		comp.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		comp.setLayoutData(gd);
		
		
		Label label = new Label(comp, SWT.NONE);
		label.setText("${"+Macro_Name+"}:");
		label.setToolTipText(Discribe);
		
		Composite local = new Composite(comp, SWT.NONE);
		GridLayout layout1 = new GridLayout();
		layout1.numColumns = 3;
		layout1.marginHeight = 0;
		layout1.marginWidth = 0;
		local.setLayout(layout1);
		GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
		gd1.horizontalSpan = ((GridLayout)comp.getLayout()).numColumns - 1;
		local.setLayoutData(gd1);
		
		TOOLHOME_Dir= new Text(local, SWT.SINGLE | SWT.BORDER);
		gd1= new GridData(GridData.FILL_HORIZONTAL);
		TOOLHOME_Dir.setLayoutData(gd1);
		// Set before the listener is attached, so it does not fire an update; the constructor has
		// already stored this same default as the property.
		TOOLHOME_Dir.setText(Macro_Dir_Defualt);
		// A typed or pasted path updates the page property, as a Browse selection does.
		TOOLHOME_Dir.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				updatePathProperty();
			}
		});
		TOOLHOME_Dir.setToolTipText("Select tools Floder");
		
		DirBrowseButton = new Button(local, SWT.NONE);
		DirBrowseButton.setText("Browse");
		DirBrowseButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				browseButtonSelected("Select a Floder", TOOLHOME_Dir);
			}
		});
		
	}
	private void updatePathProperty(){
		MBSCustomPageManager.addPageProperty(pageID, QXWizard.TOOLHOME_PATH, TOOLHOME_Dir.getText());
	}
	/**
	 * Takes the first WizardNewProjectCreationPage among the wizard's pages; if there is none, the
	 * property keeps its old value.
	 */
	private void updateProjectNameProperty(){
		IWizardPage[] pages=getWizard().getPages();
		for(IWizardPage wizardPage:pages){
			if(wizardPage instanceof WizardNewProjectCreationPage){
				MBSCustomPageManager.addPageProperty(pageID, QXWizard.Project_Name_ID, 
						((WizardNewProjectCreationPage)wizardPage).getProjectName());
				break;
			}
		}
	}
	/**
	 * The dialog starts at the parent of the current text up to its last separator. For example
	 * "C:\qxtools\toolchain\3slot_320f\" starts at "C:\qxtools\toolchain\3slot_320f". A cancel
	 * leaves both the text and the property unchanged.
	 */
	private void browseButtonSelected(String title, Text text) {
		Display dis=Display.getCurrent();
		Shell shell =new Shell(dis);
		DirectoryDialog dialog=new DirectoryDialog(shell, SWT.NONE);
		dialog.setText(title);
		String str = text.getText().trim();
		int lastSeparatorIndex = str.lastIndexOf(File.separator);
		if (lastSeparatorIndex != -1) {
			dialog.setFilterPath(str.substring(0, lastSeparatorIndex));
		}
		str = dialog.open();
		if (str != null) {
			text.setText(str);
			updatePathProperty();
		}
		shell.dispose();
	}
	
	/**
	 * The working directory is prepended to the suffix, e.g. "C:\eclipse" gives
	 * "C:\eclipse\qxtools\toolchain\3slot_320f\". An override should set Macro_Dir_Defualt,
	 * because the constructor publishes it right afterwards.
	 */
	protected void setDefaultMacroDir(){//Set the default macro value, and you can  override this function for a more convenient result.
		String projectBasePath = System.getProperty("user.dir"); 
		Macro_Dir_Defualt=projectBasePath+Macro_Dir_Defualt;
	}
	
	/**
	 * These calls run before subclass field initializers, so setPageID may only use static values,
	 * as QXWizard_C2000 does with its constant.
	 */
	public QXWizard() {//must override  setpageID() function
		setPageID();//Set the ID of the page.
		setDefaultMacroDir();
		MBSCustomPageManager.addPageProperty(pageID, QXWizard.TOOLHOME_PATH, Macro_Dir_Defualt);
	}

	@Override
	public void dispose() {
		// composite is created only in createControl, so getControl and setVisible expect
		// createControl to have run first.
		if (composite != null) {
			composite.dispose();
		}
	}

	@Override
	public Control getControl() {
		return composite;
	}

	@Override
	public String getDescription() {
		return Discribe;
	}

	@Override
	public String getErrorMessage() {
		// The page never reports an error or a message.
		return null;
	}

	@Override
	public Image getImage() {
		// Uses the hosting wizard's default page image.
		return  wizard.getDefaultPageImage();
	}

	@Override
	public String getMessage() {
		return null;
	}

	@Override
	public String getTitle() {
		return Name;
	}

	/**
	 * Help and the setters below ignore their arguments; title and description stay fixed.
	 */
	@Override
	public void performHelp() {
		
	}

	@Override
	public void setDescription(String description) {
		
	}

	@Override
	public void setImageDescriptor(ImageDescriptor image) {
		
	}

	@Override
	public void setTitle(String title) {
		
	}

	@Override
	public void setVisible(boolean visible) {
		// Needs createControl to have run first, since composite is null until then.
		composite.setVisible(visible);
	}
	@Override
	protected boolean isCustomPageComplete() {
		// Runs on every completeness check, so the project name property follows the latest name
		// entered.
		updateProjectNameProperty();
		return true;
	}
}
