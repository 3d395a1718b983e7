/*
 * Builds the custom new-project wizard page where the user picks a chip family and a toolchain
 * directory. It publishes those choices as MBSCustomPageManager properties under PAGE_ID, and
 * QXFinishOpration_QXDSP reads them when the project is finished. The toolchain path comes from
 * one of two mutually exclusive check boxes: a base directory joined with a chip-specific
 * subfolder from chips2DirMap, or a freely chosen other directory. Clicking a check box calls
 * updataTOOLHOME directly. Other edits refresh only the derived chip path and the wizard buttons,
 * and isCustomPageComplete re-runs updataTOOLHOME to pick up the latest text.
 */
package com.qx.chip.Var;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import org.eclipse.cdt.managedbuilder.ui.wizards.MBSCustomPage;
import org.eclipse.cdt.managedbuilder.ui.wizards.MBSCustomPageManager;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;
import org.osgi.framework.Bundle;

import qxEnvironment.PathMaker;

import qxtools.QXTOOLS;

@SuppressWarnings("restriction")
public class QXWizard_QXDSP extends MBSCustomPage {
	// 插件id
	private final String PlugID = "QXDSPToolChain";

	// 向导页面显示的名字
	private final String Name ="QXDSP TOOLHOME";
	/**
	 * getImage creates this image on first use, and dispose releases it.
	 */
	private Image image_self = null;

	// 配置的宏变量名字
	public static final String Macro_Name = "TOOLHOME";

	// 变量默认路径
	protected String Macro_Dir_Defualt = "3slot_320f";

	// 宏变量描述
	public static final String Discribe = "${TOOLHOME} is a Macro that determines the toolchain your project is built with, and you can change it according to the actual path of your toolchain.";
	// 宏变量路径名字id
	public static final String TOOLHOME_PATH = "QXDSPTOOLHOME";
	// 新建项目的名字id
	public static final String Project_Name_ID = "QXProjectName";
	// 芯片型号id
	public static final String Chip_Family_ID = "QX_DSP_chips";
	// 芯片型号与工具链子目录的映射
	private final String[] chipFamilies = {"dspse", "qx320f" ,"dsph5" ,"qxdsph001"};
	/**
	 * initMap fills this map once, in the constructor. Its keys must equal the chipFamilies
	 * entries, because updataAutoTOOLHOME looks up the combo text here.
	 */
	private final HashMap<String, String> chips2DirMap = new HashMap<>();
	/**
	 * This is the environment variable name read into the base field when the page is built. The
	 * Modify button writes it through PathMaker.
	 */
	private final String BaseTOOLHOMEVarName = "BaseTOOLHOME";//工具链基地址变量名
	
	private Composite composite;//整体页面布局
	private Composite compBaseTOOLHOME;//修改工具链基地址页面布局
	private Text otherTOOLHOMEDir;//打印其他工具链地址
	private Button dirBrowseButtonOther;
	private Button dirBrowseButtonBase;
	private Button fUseBaseTOOLHOMEbtn;
	private Button fUseOtherTOOLHOMEbtn;
	private Text  BaseTOOLHOMEDir;//打印改变基工具链地址
	private Combo chipFamilyCombo;
	/**
	 * Holds the path the page publishes under TOOLHOME_PATH. It stays null until updataTOOLHOME
	 * runs with both check boxes created, and a null or empty value keeps the page incomplete.
	 */
	private String fTOOLHOME;
	/**
	 * Shows the base directory joined with the chip's subfolder, or stays empty when that folder
	 * does not exist.
	 */
	private Text chipTOOLHOME;
	private Label chipName;
	
	/**
	 * This is the key for all of this page's properties, and QXFinishOpration_QXDSP reads them
	 * under the same key.
	 */
	public static final String PAGE_ID = "QXDSPToolChain.wizardPage_QXDSP";

	/** 设置页面标识、默认工具链路径并初始化芯片映射 */
	public QXWizard_QXDSP() {
		// 向导页标识PAGE_ID
		pageID = PAGE_ID;
		// 变量默认路径
		setDefaultMacroDir();
		// 添加工具链路径页面属性的默认值
		MBSCustomPageManager.addPageProperty(pageID, TOOLHOME_PATH, Macro_Dir_Defualt);
		// The constructor publishes the default toolchain property before any control exists; the
		// map is read only later, once the controls are built.
		initMap();
	}
	
	private void initMap() {
		chips2DirMap.put("dspse" , "toolchain_8slot");
		chips2DirMap.put("qx320f", "toolchain_3slot_320f");
		chips2DirMap.put("dsph5" , "toolchain_5slot");
		chips2DirMap.put("qxdsph001" , "toolchain_8slot_1280bdvic"); 
	}

	public String getName() {
		return Name;
	}

	public void createControl(Composite parent) {
		createTOOLHOMEGroup(parent);
	}

	/**
	 * Builds the base group, then the other group, then the chip combo. The initial enable state
	 * is applied after both groups exist, and the widget data is filled in last because it needs
	 * the combo and chipTOOLHOME.
	 */
	private void createTOOLHOMEGroup(Composite parent) {
		// ** 创建两个组框*/
		composite = new Composite(parent, SWT.NONE);
		GridLayout layout_comp = new GridLayout();
		composite.setLayout(layout_comp);
		
		Group groupBaseTOOLHOME = new Group(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		groupBaseTOOLHOME.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		groupBaseTOOLHOME.setLayoutData(gd);
		groupBaseTOOLHOME.setText("BaseTOOLHOME");     //Group标题
		
		compBaseTOOLHOME = new Composite(groupBaseTOOLHOME, SWT.NONE);
		GridLayout layout1 = new GridLayout();
		layout1.numColumns = 5;
		layout1.marginHeight = 0;
		compBaseTOOLHOME.setLayout(layout1);
		GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
		compBaseTOOLHOME.setLayoutData(gd1);
		
		//** BaseTOOLHOMEbtn按钮事件处理 */
		fUseBaseTOOLHOMEbtn = new Button(compBaseTOOLHOME, SWT.CHECK);
		fUseBaseTOOLHOMEbtn.setText("USE IDE BaseTOOLHOME  [Recommend]");
		GridData gd2 = new GridData();
		gd2.horizontalSpan = 5;//工具链基地址选择 占5列
		fUseBaseTOOLHOMEbtn.setLayoutData(gd2);
		fUseBaseTOOLHOMEbtn.setSelection(true);
		fUseBaseTOOLHOMEbtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				baseTOOLHOMEbtnChanged();
			}
		});
		
		Label label = new Label(compBaseTOOLHOME, SWT.NONE);
		label.setText("${BaseTOOLHOME}:");
		Composite baseDirComp = new Composite(compBaseTOOLHOME, SWT.NONE);
		GridLayout layout2 = new GridLayout();
		layout2.numColumns = 3;
		layout2.marginHeight = 0;
		layout2.marginWidth  = 0;
		baseDirComp.setLayout(layout2);
		GridData gd3 = new GridData(GridData.FILL_HORIZONTAL);
		// The grid has 5 columns, so this spans 5 - 1 = 4 columns, and the label plus this row
		// fill one grid row.
		gd3.horizontalSpan = ((GridLayout) compBaseTOOLHOME.getLayout()).numColumns - 1;
		baseDirComp.setLayoutData(gd3);
		
		BaseTOOLHOMEDir = new Text(baseDirComp, SWT.SINGLE | SWT.BORDER);
		gd3 = new GridData(GridData.FILL_HORIZONTAL);
		BaseTOOLHOMEDir.setLayoutData(gd3);
		BaseTOOLHOMEDir.setToolTipText("Select tools Floder");
		BaseTOOLHOMEDir.addModifyListener(new ModifyListener() {
			// 更新页面
			public void modifyText(ModifyEvent e) {
				// Editing the base directory updates only the derived chip path shown in
				// chipTOOLHOME. fTOOLHOME takes that value only when updataTOOLHOME next runs.
				getWizard().getContainer().updateButtons();
				updataAutoTOOLHOME();// 更新芯片对应的工具链路径
			}
		});
		
		dirBrowseButtonBase = new Button(baseDirComp, SWT.NONE);
		dirBrowseButtonBase.setText("Modify");
		dirBrowseButtonBase.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The base field is written to the environment variable even if the dialog was
				// cancelled. In that case the unchanged text is stored again.
				browseButtonSelected("Select a Floder", BaseTOOLHOMEDir);
				modifyBaseTOOLHOMEVar();
			}
		});
		
		chipName = new Label(compBaseTOOLHOME, SWT.NONE);
		GridData gridData_chipName = new GridData();
		gridData_chipName.horizontalSpan = 1;
		chipName.setLayoutData(gridData_chipName);
				
		chipTOOLHOME = new Text(compBaseTOOLHOME,  SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);
		
		GridData gridData_TOOLHOME = new GridData(GridData.FILL_HORIZONTAL);
		// Fills the 4 columns to the right of the chipName label in the 5-column grid.
		gridData_TOOLHOME.horizontalSpan = ((GridLayout) compBaseTOOLHOME.getLayout()).numColumns - 1;
		chipTOOLHOME.setLayoutData(gridData_TOOLHOME);
		chipTOOLHOME.setEditable(false);
		
		Group groupOtherTOOLHOME = new Group(composite, SWT.NONE);
		GridLayout layout3 = new GridLayout();
		groupOtherTOOLHOME.setLayout(layout3);
		GridData gd4 = new GridData(GridData.FILL_HORIZONTAL);
		groupOtherTOOLHOME.setLayoutData(gd4);
		
		groupOtherTOOLHOME.setText("Other TOOLHOME");
		Composite compOtherTOOLHOME = new Composite(groupOtherTOOLHOME, SWT.NONE);
		
		GridLayout layout4 = new GridLayout();
		layout4.numColumns = 5;
		layout4.marginHeight = 0;
		compOtherTOOLHOME.setLayout(layout4);
		GridData gd5 = new GridData(GridData.FILL_HORIZONTAL);
		compOtherTOOLHOME.setLayoutData(gd5);
		
		/** fUseOtherTOOLHOMEbtn按钮事件处理 */
		fUseOtherTOOLHOMEbtn = new Button(compOtherTOOLHOME, SWT.CHECK);
		fUseOtherTOOLHOMEbtn.setText("USE Other TOOLHOME");
		GridData gd6 = new GridData();
		gd6.horizontalSpan = 5;
		fUseOtherTOOLHOMEbtn.setLayoutData(gd6);
		fUseOtherTOOLHOMEbtn.setSelection(false);
		fUseOtherTOOLHOMEbtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				otherTOOLHOMEbtnChanged();
			}
		});
		
		Label label1 = new Label(compOtherTOOLHOME, SWT.NONE);
		label1.setText("${TOOLHOME}:");
		label1.setToolTipText(Discribe);
		Composite otherDirComp = new Composite(compOtherTOOLHOME, SWT.NONE);
		GridLayout layout5 = new GridLayout();
		layout5.numColumns = 3;
		layout5.marginHeight = 0;
		layout5.marginWidth  = 0;
		otherDirComp.setLayout(layout5);
		GridData gd7 = new GridData(GridData.FILL_HORIZONTAL);
		gd7.horizontalSpan = ((GridLayout) compOtherTOOLHOME.getLayout()).numColumns - 1;
		otherDirComp.setLayoutData(gd7);
		
		otherTOOLHOMEDir = new Text(otherDirComp, SWT.SINGLE | SWT.BORDER);
		gd7 = new GridData(GridData.FILL_HORIZONTAL);
		otherTOOLHOMEDir.setLayoutData(gd7);
		otherTOOLHOMEDir.setToolTipText("Select tools Floder");
		otherTOOLHOMEDir.addModifyListener(new ModifyListener() {
            // 更新页面
			public void modifyText(ModifyEvent e) {
				// Typing here only refreshes the wizard buttons. The text becomes fTOOLHOME when
				// updataTOOLHOME runs with the other box checked.
				getWizard().getContainer().updateButtons();
			}
		});
		dirBrowseButtonOther = new Button(otherDirComp, SWT.NONE);
		dirBrowseButtonOther.setText("Browse");
		dirBrowseButtonOther.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				browseButtonSelected("Select a Floder", otherTOOLHOMEDir);
			}
		});
		// Runs once both groups exist and applies the enable state of the checked base box.
		// chipTOOLHOME is still empty at this point, so fTOOLHOME starts out empty.
		baseTOOLHOMEbtnChanged();
		
		Composite chipFamilyComp = new Composite(composite, SWT.NONE);
		GridData gd8 = new GridData(GridData.FILL_HORIZONTAL);
		// composite uses a default GridLayout with a single column, so this spans that one column.
		gd8.horizontalSpan = ((GridLayout) composite.getLayout()).numColumns;
		chipFamilyComp.setLayoutData(gd8);
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 5;
		gridLayout.marginHeight = 5;
		gridLayout.verticalSpacing = 0;
		gridLayout.horizontalSpacing = 0;
		gridLayout.numColumns = 4;
		chipFamilyComp.setLayout(gridLayout);
				
		Label chipFamilyLabel = new Label(chipFamilyComp, SWT.NONE);
		chipFamilyLabel.setText("chipFamily: "); //芯片类型标签
		GridData gd_chip_label = new GridData();
		gd_chip_label.horizontalSpan = 1;
		chipFamilyLabel.setLayoutData(gd_chip_label);
		
		chipFamilyCombo = new Combo(chipFamilyComp, SWT.DROP_DOWN | SWT.READ_ONLY);
		GridData gd_chip = new GridData(GridData.FILL_HORIZONTAL);
		gd_chip.horizontalSpan = 3;
		chipFamilyCombo.setLayoutData(gd_chip);
		chipFamilyCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updataChipFamily();
			}
		});
		
		// This must run after chipFamilyCombo and chipTOOLHOME exist, because updataAutoTOOLHOME
		// reads both of them.
		initWidgetsData();
	}

	private void initWidgetsData() {
		//** 初始化芯片型号下拉菜单 */
		initchipFamily();
		// initchipFamily has already run updataAutoTOOLHOME while the base field was empty. The
		// call below repeats it once the base directory has been read from the environment
		// variable.
		BaseTOOLHOMEDir.setText(PathMaker.getEnvironmentVar(BaseTOOLHOMEVarName));
		updataAutoTOOLHOME();
	}
	
	/**
	 * Joins the base directory and the chip subfolder and shows the result only if that path
	 * exists. For example, base /opt/qx with chip qx320f gives /opt/qx/toolchain_3slot_320f. If
	 * the path does not exist, the field is cleared.
	 */
	private void updataAutoTOOLHOME() {
		String BaseTOOLHOME = BaseTOOLHOMEDir.getText();
		String chipFamily = chipFamilyCombo.getText();
		String path = "";
		String subPath = "";
		try {
			subPath = chips2DirMap.get(chipFamily);
		}catch(Exception e) {
			
		}
		if(subPath.length()!=0) {
			path = BaseTOOLHOME + File.separator + subPath;
		}
		
		if(Files.exists(Paths.get(path))) {
			chipTOOLHOME.setText(path);
		}else {
			chipTOOLHOME.setText("");
		}
		getWizard().getContainer().updateButtons();
	}
	
	/**
	 * Stores the base field through PathMaker under BaseTOOLHOMEVarName, the same name that
	 * initWidgetsData reads when the page is built.
	 */
	private void modifyBaseTOOLHOMEVar() {
		PathMaker.setEnvironmentVar(BaseTOOLHOMEVarName, BaseTOOLHOMEDir.getText());
		
	}
	
	/***
	 * 当选中的芯片型号改变时，更新芯片路径标签、页面属性和自动工具链路径
	 */
	private void updataChipFamily() {
		setchipNameLabelText(chipFamilyCombo.getText());
		// A relayout is needed because the chipName label text changes length with each chip name.
		compBaseTOOLHOME.layout();
		updatachipFamilyProperty();		
		updataAutoTOOLHOME();
	}
	
	/**
	 * 初始化芯片型号下拉列表框
	 */
	private void initchipFamily() {
		chipFamilyCombo.setItems(chipFamilies);
		// Selecting an item in code fires no SWT selection event, so updataChipFamily is called
		// directly to publish the first chip and its path.
		chipFamilyCombo.select(0);
		updataChipFamily();
	}
	
	/**
	 * 设置工具链路径标签的显示内容
	 */
	private void setchipNameLabelText(String text) {
		// For qx320f, the label reads [qx320f]HOME:.
		String content = "[" + text + "]" + "HOME:";
		chipName.setText(content);
	}
	
	/**
	 * Keeps the two check boxes mutually exclusive: unchecking base checks other, and only the
	 * chosen group's field and button stay enabled. It then recomputes fTOOLHOME and refreshes the
	 * wizard buttons.
	 */
	private void baseTOOLHOMEbtnChanged() {
		if(fUseBaseTOOLHOMEbtn.getSelection()) {
			fUseOtherTOOLHOMEbtn.setSelection(false);
			otherTOOLHOMEDir.setEnabled(false);
			dirBrowseButtonOther.setEnabled(false);
			BaseTOOLHOMEDir.setEnabled(true);
			dirBrowseButtonBase.setEnabled(true);
			
			chipTOOLHOME.setEnabled(true);
		}
		else {
			fUseOtherTOOLHOMEbtn.setSelection(true);
			BaseTOOLHOMEDir.setEnabled(false);
			dirBrowseButtonBase.setEnabled(false);
			chipTOOLHOME.setEnabled(false);
			otherTOOLHOMEDir.setEnabled(true);
			dirBrowseButtonOther.setEnabled(true);
		}
		updataTOOLHOME();
		getWizard().getContainer().updateButtons();
	}
	
	/**
	 * Works like baseTOOLHOMEbtnChanged but for the other check box, so exactly one box is checked
	 * after each click.
	 */
	private void otherTOOLHOMEbtnChanged() {
		if(fUseOtherTOOLHOMEbtn.getSelection()) {
			fUseBaseTOOLHOMEbtn.setSelection(false);
			BaseTOOLHOMEDir.setEnabled(false);
			dirBrowseButtonBase.setEnabled(false);
			chipTOOLHOME.setEnabled(false);
			otherTOOLHOMEDir.setEnabled(true);
			dirBrowseButtonOther.setEnabled(true);
		}
		else {
			fUseBaseTOOLHOMEbtn.setSelection(true);
			otherTOOLHOMEDir.setEnabled(false);
			dirBrowseButtonOther.setEnabled(false);
			
			BaseTOOLHOMEDir.setEnabled(true);
			dirBrowseButtonBase.setEnabled(true);
			chipTOOLHOME.setEnabled(true);
		}
		updataTOOLHOME();
		getWizard().getContainer().updateButtons();
	}
	
	/**
	 * 根据当前选中的按钮确定工具链路径，并更新页面属性
	 */
	public void updataTOOLHOME() {
		// The null checks cover calls made before createControl has built the check boxes. If
		// neither box is selected, fTOOLHOME keeps its previous value but is published again.
		if(fUseBaseTOOLHOMEbtn != null && fUseOtherTOOLHOMEbtn != null) {
			if(fUseBaseTOOLHOMEbtn.getSelection()) {
				// With the base box checked, the published path is the derived chip path. That
				// path is empty when the folder is missing, so the page then stays incomplete.
				fTOOLHOME = chipTOOLHOME.getText();
			}
			else if(fUseOtherTOOLHOMEbtn.getSelection()) {
				fTOOLHOME = otherTOOLHOMEDir.getText();
			}
			updatePathProperty();
		}
	}
		
	// ** 更新页面 芯片改变时 添加属性*/
	private void updatachipFamilyProperty() {
		MBSCustomPageManager.addPageProperty(pageID, Chip_Family_ID, chipFamilyCombo.getText()); 
	}
	
	private void updatePathProperty() {
		MBSCustomPageManager.addPageProperty(pageID, TOOLHOME_PATH, fTOOLHOME);
	}
	/**
	 * Takes the name from the first WizardNewProjectCreationPage in the wizard. If there is no
	 * such page, the property keeps its old value.
	 */
	private void updateProjectNameProperty() {
		IWizardPage[] pages = getWizard().getPages();
		for(IWizardPage wizardPage : pages) {
			if(wizardPage instanceof WizardNewProjectCreationPage) {
				MBSCustomPageManager.addPageProperty(pageID, Project_Name_ID,
						((WizardNewProjectCreationPage)wizardPage).getProjectName());
				break;
			}
		}
	}
	
	/**
	 * Opens a directory chooser on a temporary Shell, starting in the parent of the current text,
	 * so /opt/qx/tools starts in /opt/qx. If the user confirms, the chosen folder is written into
	 * the given field. updatePathProperty then republishes the current fTOOLHOME, and the new text
	 * reaches fTOOLHOME through updataTOOLHOME. The temporary shell is disposed whether or not a
	 * folder was chosen.
	 */
	private void browseButtonSelected(String title, Text text) {
		Display dis = Display.getCurrent();
		Shell shell = new Shell(dis);
		DirectoryDialog dialog = new DirectoryDialog(shell, SWT.NONE);
		dialog.setText(title); // 对话框标题
		String selectedPath = text.getText().trim();
		int lastSeparatorIndex = selectedPath.lastIndexOf(File.separator);
		if(lastSeparatorIndex != -1) {
			dialog.setFilterPath(selectedPath.substring(0, lastSeparatorIndex));
		}
		selectedPath = dialog.open();
		if (selectedPath != null) {
			text.setText(selectedPath);
			updatePathProperty();
		}
		shell.dispose();
	}
	
	// 设置工具链路径变量默认路径
	protected void setDefaultMacroDir() {
		// The toolchain path is joined to the relative default by plain concatenation, with no
		// separator added. This must run before the constructor publishes the default property.
		String toolchainPath = QXTOOLS.gettoolchainPath();
		Macro_Dir_Defualt = toolchainPath + Macro_Dir_Defualt;
	}

	public void dispose() {
		// composite is still null when createControl was never called.
		if (composite != null) {
			composite.dispose();
		}
		// image_self is reset to null so that a later getImage builds a new image rather than
		// returning a disposed one.
		if (image_self != null) {
			image_self.dispose();
			image_self = null;
		}
	}

	public Control getControl() {
		return composite;
	}

	public String getDescription() {
		return Discribe;
	}
	// 错误信息
	public String getErrorMessage() {
		return null;
	}

	// 添加图片
	public Image getImage() {
		// The image is loaded once from icons/image.png in the bundle named by PlugID, then cached
		// until dispose.
		if (image_self == null) {
			// 根据插件ID从已安装的bundles中获取一个Bundle对象
			Bundle bundle = Platform.getBundle(PlugID);
			Path path = new Path("icons/image.png");
			URL url = FileLocator.find(bundle, path, null);
			ImageDescriptor imageDescriptor = ImageDescriptor.createFromURL(url);
			image_self = imageDescriptor.createImage();
		}
		return image_self;
	}
	// 提示信息
	public String getMessage() {
		return null;
	}

	public String getTitle() {
		return Name;
	}

	public void performHelp() {

	}

	/**
	 * The title, description and image setters do nothing. The matching getters always return the
	 * fixed Name, Discribe and bundled icon.
	 */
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
		composite.setVisible(visible);
	}

	/**
	 * Refreshes fTOOLHOME and the project name property each time it is called, so the stored
	 * properties hold the latest values. The page counts as complete only when fTOOLHOME is
	 * neither null nor empty.
	 */
	protected boolean isCustomPageComplete() {
		updataTOOLHOME();
		updateProjectNameProperty();
		if(fTOOLHOME == null || fTOOLHOME.length() == 0) {
			return false;
		}else {
			return true;
		}
	}
	
}
