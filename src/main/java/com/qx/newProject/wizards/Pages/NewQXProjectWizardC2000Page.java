/*
 * Builds the wizard page for a new C2000 project. It scans the template folder into one
 * ChipProjects per chip family subfolder, each holding the example folders that have a single-core
 * or dual-core layout, then shows the families in the Target combo and the chosen family's
 * examples in a table. Changing the target refills the table, resets the dual-core checkbox and
 * reloads the description; picking a table row updates the checkbox and description. The current
 * choice is found by index: the combo index selects from chipPrjList and the table row index
 * selects from that family's project list, so both lists must keep the widgets' order.
 */
package com.qx.newProject.wizards.Pages;

import com.qx.utils.FileUtils;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;

public class NewQXProjectWizardC2000Page extends WizardPage {
    
    /**
     * Describes one example folder and classifies it by which subfolders named after the chip it
     * directly contains.
     */
    class ProjectDescibe {
        public String projectPath;
        public String chipName;
        public boolean isDualCoreProject;
        public boolean isSingleCoreProject;
        public String exampleFloderName;
        public ProjectDescibe(String projectPath, String chipName, String exampleFloderName) {
            this.projectPath = projectPath;
            this.chipName = chipName;
            this.exampleFloderName = exampleFloderName;

            boolean existCore0 = doesFolderExist(projectPath, chipName + _suffix0);
            boolean existCore1 = doesFolderExist(projectPath, chipName + _suffix1);
            this.isDualCoreProject = existCore0 && existCore1;
            
            // Example with chip "chipA": subfolders chipA_core0 and chipA_core1 give dual true and
            // single false; only chipA_core0 gives single true; only chipA gives single true;
            // chipA plus both core folders gives both flags true.
            this.isSingleCoreProject = doesFolderExist(projectPath, chipName) || (existCore0 && !existCore1);
        }
        // 方法用于检查指定文件夹下是否存在特定名称的子文件夹
        public boolean doesFolderExist(String path, String folderName) {
            // 创建 File 对象
            File directory = new File(path);
            // 获取目录中的文件和文件夹列表
            File[] listOfFiles = directory.listFiles();
            // 检查 listOfFiles 是否为 null（防止 NullPointerException）
            if (listOfFiles != null) {
                // 遍历文件夹列表
                for (File file : listOfFiles) {
                    // 检查是否是文件夹并且名称是否与指定名称相同
                    if (file.isDirectory() && file.getName().equals(folderName)) {
                        return true;
                    }
                }
            } else {
                return false;
            }
            // 如果没有找到指定的文件夹
            return false;
        }
        /**
         * True when the folder name contains "2CORE" in any letter case, for example "demo_2core";
         * a null name gives false, and updateBtnDualCore then forces the dual-core checkbox on.
         */
        public boolean isFixedDualCoreProject() {
            boolean isFixedDualCoreProject = false;
            if (this.exampleFloderName != null) {
                isFixedDualCoreProject = this.exampleFloderName.toUpperCase().contains("2CORE");
            }
            return isFixedDualCoreProject;
        }
        /**
         * True only when the folder name contains "RTOS" in any letter case and the folder has
         * both core subfolders.
         */
        public boolean isRTOSAndDualCoreProject() {
            if (isRTOSProject() && isDaulCoreProjectNature()) {
                return true;
            } else {
                return false;
            }
        }
        public boolean isRTOSProject() {
            boolean isRTOSProject = false;
            if (this.exampleFloderName != null) {
                isRTOSProject = this.exampleFloderName.toUpperCase().contains("RTOS");
            }
            return isRTOSProject;
        }
        public boolean isDaulCoreProjectNature() {
            return this.isDualCoreProject;
        }
        public boolean isSingleCoreProjectNature() {
            return this.isSingleCoreProject;
        }
        public String getProjectChipName() {
            return this.chipName;
        }
        /**
         * For chip "chipA" this gives "chipA_core0", and the next method gives "chipA_core1".
         */
        public String getProjectCore0Name() {
            return this.chipName + _suffix0;
        }
        public String getProjectCore1Name() {
            return this.chipName + _suffix1;
        }
        public String getExampleFolderName() {
            return this.exampleFloderName;
        }
    }

    /**
     * Holds the examples of one chip family; exampleProjectList keeps only folders classified as
     * single- or dual-core, in listing order, while exampleProjectNames keeps every subfolder
     * name, so the two are indexed differently once a folder is skipped.
     */
    public class ChipProjects {
        private List<ProjectDescibe> exampleProjectList;
        private String chipName;
        private String[] exampleProjectNames;

        /**
         * chipFloderPath must end with a separator because each example path is built by plain
         * string concatenation; InitComboOption passes one ending in File.separator.
         */
        public ChipProjects(String chipFloderPath, String chipName) {
            this.exampleProjectList = new ArrayList<>();
            this.chipName = chipName;
            this.exampleProjectNames = FileUtils.listFolders(chipFloderPath);
            for (int i = 0; i < this.exampleProjectNames.length; i++) {
                ProjectDescibe prj = new ProjectDescibe(chipFloderPath + exampleProjectNames[i], chipName, exampleProjectNames[i]);
                boolean isDual = prj.isDaulCoreProjectNature();
                boolean isSingle = prj.isSingleCoreProjectNature();
                if (isDual || isSingle) {
                    this.exampleProjectList.add(prj);
                }
            }
        }
        public List<ProjectDescibe> getProjectList() {
            return exampleProjectList;
        }
        public String getChipFamilyName() {
            return this.chipName;
        }
        public boolean hasExampleProject() {
            return !this.exampleProjectList.isEmpty();
        }
        public String[] getExampleProjectFloderNames() {
            return this.exampleProjectNames;
        }
    }
    
    /**
     * Bundle ID used both to find the page banner icon and to load the icon shown on every table
     * row.
     */
    private final String PlugID = "QXDSPToolChain";
    private final String description = "Specify properties of new QX C2000 project";
    private final String title = "New a QX C2000 Project";
    /**
     * Appended to a chip name to form the per-core subfolder names that ProjectDescibe looks for.
     */
    public static final String _suffix0 = "_core0";
    public static final String _suffix1 = "_core1";
    public static final String _suffix_top = "_top";
    /**
     * Root folder whose subfolders are chip families; it must end with a separator because family
     * paths are concatenated onto it.
     */
    private final String templatePath;

	private Combo comboTarget;
	
    private List<ProjectDescibe> projectList;
    /**
     * Holds only families that have at least one example, added in the same order as their names
     * go into comboTarget, so a combo index is also an index into this list.
     */
    private List<ChipProjects> chipPrjList;
    	
	private Combo comboRAM_Flash;
	private Button btnDualCore;
    private Button btnImportParentProject;
    
    /**
     * Reads the description JSON once, when this page object is created.
     */
    private ProjectDescriptionProvider prjDesc = new ProjectDescriptionProvider();
  
    private Table exampleProjectTable;
    /**
     * Created in the constructor, shared by all table rows, and disposed in dispose because an SWT
     * Image is not released with its widgets.
     */
    private Image projectImage;
    private Text descriptionText;
    
    public NewQXProjectWizardC2000Page(String pageName, String tempPath) {
        super(pageName);
        this.templatePath = tempPath;
        setDescription(description);
        setTitle(title);
        Bundle bundle = Platform.getBundle(PlugID); // 使用实际的 Bundle ID
        URL url = FileLocator.find(bundle, new Path("icons/image.png"), null);
        ImageDescriptor imageDescriptor = ImageDescriptor.createFromURL(url);
        setImageDescriptor(imageDescriptor);
        
        projectImage = AbstractUIPlugin.imageDescriptorFromPlugin(PlugID, "icons/project.png").createImage();
    }

	public void dispose() {
        if (projectImage != null) {
            projectImage.dispose();
        }
		super.dispose();
	}
	
	/**
	 * Repacks the shell each time the page is shown so the dialog resizes to fit its groups.
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			getShell().pack();
		}
	}
	
    /**
     * The combos must exist before InitComboOption fills them, and the table is built after, so it
     * is filled for the target already selected.
     */
    public void createControl(Composite parent) {
		Composite control = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		control.setLayout(layout);
        createTargetConfigGroup(control);
        createCompilerGroup(control);
        createTemplatePreviewGroup(control);
        InitComboOption();
        createExampleProjectTableGroup(control);
        InitTemlatePreview();
		setControl(control);
	}

    /**
     * Empty when no family has examples; otherwise the lookup uses the target name, the selected
     * folder name and the checkbox state, not the folder's own dual-core nature.
     */
    private String getProjectTextDescribe() {
        ProjectDescibe prj = getPrjDescribeSelect();
        if (prj == null) {
            return "";
        }
        return prjDesc.getProjectDescription(getTargetTemplate(), prj.getExampleFolderName(), createDualCoreProject());
    }

    public String getTargetTemplate() {
        return comboTarget.getText();
    }

    /**
     * Compares the whole combo text with "RAM"; the only option InitComboOption adds is "RAM and
     * Flash", so with those options this returns false.
     */
    public boolean isRAMProject() {
        return comboRAM_Flash.getText().equals("RAM");
    }

    public boolean isDualCoreProjectNature() {
        return this.getPrjDescribeSelect().isDaulCoreProjectNature();
    }

    /**
     * Adds a trailing separator so callers can append file names straight onto the path.
     */
    public String getExampleProjectPath() {
        return this.getPrjDescribeSelect().projectPath + File.separator;
    }

    /**
     * Reads the checkbox, which updateBtnDualCore may have forced on or off for the selected
     * example.
     */
    public boolean createDualCoreProject() {
        return btnDualCore.getSelection();
    }

    public boolean isImportParentProject() {
        return btnImportParentProject.getSelection();
    }

    private void createTargetConfigGroup(Composite parent) {
		Group group = new Group(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		group.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		group.setLayoutData(gd);
		group.setText("Target Config");

        Composite comp = new Composite(group, SWT.NONE);
		GridLayout layout1 = new GridLayout();
		// Five columns: each label takes one cell and each combo spans four, filling a row; the
		// two checkboxes span three and two, so they share one row.
		layout1.numColumns = 5;
		comp.setLayout(layout1);
		GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
		comp.setLayoutData(gd1);

		Label labelTarget = new Label(comp, SWT.NONE);
		labelTarget.setText("Target:");
		labelTarget.setToolTipText("choose a special chip");
        labelTarget.setLayoutData(new GridData(SWT.FILL,
                                                SWT.CENTER, true, false));
		comboTarget = new Combo(comp, SWT.DROP_DOWN | SWT.READ_ONLY);
		GridData gd_comboTarget = new GridData();
		gd_comboTarget.horizontalSpan = 4;
		gd_comboTarget.widthHint = 200;
		comboTarget.setLayoutData(gd_comboTarget);
        // Every change to the target text refreshes the table, checkbox and description through
        // targetSelectChanged.
        comboTarget.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                targetSelectChanged();
            }
        });

		Label labelRAM_Flash = new Label(comp, SWT.NONE);
		labelRAM_Flash.setText("RAM/Flash:");
		labelRAM_Flash.setToolTipText("");
        labelRAM_Flash.setLayoutData(new GridData(SWT.FILL,
                                                SWT.CENTER, true, false));
		comboRAM_Flash = new Combo(comp, SWT.DROP_DOWN | SWT.READ_ONLY);
		GridData gd_comboRAM_Flash = new GridData();
		gd_comboRAM_Flash.horizontalSpan = 4;
		gd_comboRAM_Flash.widthHint = 200;
		comboRAM_Flash.setLayoutData(gd_comboRAM_Flash);
		comboRAM_Flash.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
            }
        });
		// TODO run on flash

		btnDualCore = new Button(comp, SWT.CHECK);
		btnDualCore.setText("Create a dual-core project");
		btnDualCore.setToolTipText("create a dual-core project, a core 0 and core 1 project will be created");

		GridData gd_btnCore = new GridData();
		gd_btnCore.horizontalSpan = 3;
		btnDualCore.setLayoutData(gd_btnCore);
        // The description depends on the checkbox state, so it is reloaded here, and the shell is
        // repacked to fit.
        btnDualCore.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                updataTemlatePreview();
                updateProjectTextDescribe();
                getShell().pack();
            }
        });

        btnImportParentProject = new Button(comp, SWT.CHECK);
		btnImportParentProject.setText("Import Parent Project");
		btnImportParentProject.setToolTipText("");

		GridData gd_btnImportParentProject = new GridData();
		gd_btnImportParentProject.horizontalSpan = 2;
        btnImportParentProject.setLayoutData(gd_btnImportParentProject);
        btnImportParentProject.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updataTemlatePreview();
                getShell().pack();
            }
        });
    }

    private void createTemplatePreviewGroup(Composite parent) {
	}

    private void createExampleProjectTableGroup(Composite parent) {
        Group group = new Group(parent, SWT.NONE);
        group.setText("Project templates and examples");
        group.setLayout(new GridLayout(2, false));
        group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        
        exampleProjectTable = new Table(group, SWT.BORDER | SWT.V_SCROLL);
        GridData tableGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        exampleProjectTable.setLayoutData(tableGridData);
        // Fills rows for the current target and selects the first one before the listener is
        // attached.
        updateExamplePrjTable();
        exampleProjectTable.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateBtnDualCore();
                updateProjectTextDescribe();
            }
        });

        descriptionText = new Text(group, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.H_SCROLL);
        GridData textGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        textGridData.widthHint = 200;
        descriptionText.setLayoutData(textGridData);
        // Shows the description of the row selected when the table was filled.
        updateProjectTextDescribe();
    }

    private void createCompilerGroup(Composite parent) {
		Group group = new Group(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		group.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		group.setLayoutData(gd);
		group.setText("Compiler Config");

        Composite comp = new Composite(group, SWT.NONE);
		GridLayout layout1 = new GridLayout();
		layout1.numColumns = 5;
        layout1.marginHeight = 0;
		comp.setLayout(layout1);
		GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
		comp.setLayoutData(gd1);

		Label labelTOOLHOME = new Label(comp, SWT.NONE);
		labelTOOLHOME.setText("TOOLHOME:");
        labelTOOLHOME.setLayoutData(new GridData(SWT.FILL,
                                                SWT.CENTER, true, false));
		Text TOOLHOME_TEXT = new Text(comp, SWT.SINGLE);
		GridData gd_TOOLHOME_TEXT = new GridData();
		gd_TOOLHOME_TEXT.horizontalSpan = 4;
		gd_TOOLHOME_TEXT.widthHint = 200;
		TOOLHOME_TEXT.setLayoutData(gd_TOOLHOME_TEXT);
        TOOLHOME_TEXT.setText("QX-IDE TOOLHOME");
        TOOLHOME_TEXT.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
            }
        });

		Label labelToolChain = new Label(comp, SWT.NONE);
		labelToolChain.setText("ToolChain:");
        labelToolChain.setLayoutData(new GridData(SWT.FILL,
                                                SWT.CENTER, true, false));
		Combo comboToolChain = new Combo(comp, SWT.DROP_DOWN | SWT.READ_ONLY);
		GridData gd_comboToolChain = new GridData();
		gd_comboToolChain.horizontalSpan = 4;
		gd_comboToolChain.widthHint = 200;
		comboToolChain.setLayoutData(gd_comboToolChain);
		comboToolChain.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
            }
        });
        comboToolChain.add("QX C2000 ToolChain");
        comboToolChain.select(0);
	}
	
    // 初始化模板预览
    private void InitTemlatePreview(){
        updataTemlatePreview();
        getShell().pack();
    }

    private void updateProjectTextDescribe() {
        descriptionText.setText(getProjectTextDescribe());
    }

    /**
     * The table may still be null when the target combo's listener first runs during
     * InitComboOption; clearing it first stops rows from piling up over repeated target changes.
     */
    private void updateExamplePrjTable() {
        if (exampleProjectTable == null) {
            return;
        } else {
            exampleProjectTable.removeAll();
        }
        ChipProjects chipPrj = getChipPrj();
        if (chipPrj == null) {
            return;
        }
        // 表格行号与 getProjectList() 下标一一对应
        List<ProjectDescibe> examplePrjs = chipPrj.getProjectList();
		for (int i = 0; i < examplePrjs.size(); i++) {
            TableItem item = new TableItem(exampleProjectTable, SWT.NONE);
            item.setText(examplePrjs.get(i).getExampleFolderName());
            item.setImage(projectImage);
        }
        // Selecting the first row gives getPrjDescribeSelect a valid row right after a refill.
        if (exampleProjectTable.getItemCount() > 0) {
            exampleProjectTable.setSelection(0);
        }
    }
    private void updataTemlatePreview() {
        // 加载对应的 Example 例程 TODO 暂时生成之前加载, 不提供预览
	}  	
	
	/**
	 * The checks run in order and the last match wins: dual enables the box, single clears and
	 * disables it, fixed dual checks and disables it; a folder that is both dual and single ends
	 * cleared and disabled, and a dual-only folder named with "2core" ends checked and disabled.
	 */
	private void updateBtnDualCore() {
        ProjectDescibe prj = getPrjDescribeSelect();
        if (prj != null) {
            if (prj.isDaulCoreProjectNature()) {
                btnDualCore.setEnabled(true);
            }
            if (prj.isSingleCoreProjectNature()) {
                btnDualCore.setSelection(false);
                btnDualCore.setEnabled(false);
            }
            if (prj.isFixedDualCoreProject()) {
                btnDualCore.setSelection(true);
                btnDualCore.setEnabled(false);
            }
        }
    }
	// 更新下拉框的选项，写在这里以便于调用
	private void InitComboOption() {
        this.chipPrjList = new ArrayList<>();
        if (templatePath != null) {
            String[] chipFamilyNames = FileUtils.listFolders(this.templatePath);
            for (int i = 0; i < chipFamilyNames.length; i++) {
                ChipProjects chipPrj = new ChipProjects(this.templatePath + chipFamilyNames[i] + File.separator, chipFamilyNames[i]);
                if (chipPrj.hasExampleProject()) {
                    comboTarget.add(chipFamilyNames[i]);
                    this.chipPrjList.add(chipPrj);
                }
            }
            comboTarget.select(0);
        }
        comboRAM_Flash.add("RAM and Flash");
        comboRAM_Flash.select(0);
        btnDualCore.setSelection(false);
        btnImportParentProject.setSelection(false);
	}

	/**
	 * Before the combo exists, the first family is used.
	 */
	private ChipProjects getChipPrj() {
        if (!this.chipPrjList.isEmpty()) {
            int index = 0;
            if (comboTarget != null) {
                index = comboTarget.getSelectionIndex();
            }
            return chipPrjList.get(index);
        } else {
            return null;
        }
    }

	/**
	 * The table row index is used directly as an index into the family's project list, because the
	 * table was filled from that list in order; before the table exists, the first example is
	 * used.
	 */
	private ProjectDescibe getPrjDescribeSelect() {
        ChipProjects chipProjSelected = getChipPrj();
        if (chipProjSelected == null) {
            return null;
        }
        int exampleProjectIndex = 0;
        if (exampleProjectTable != null) {
            exampleProjectIndex = exampleProjectTable.getSelectionIndex();
        }
        return chipProjSelected.getProjectList().get(exampleProjectIndex);
    }

    private void targetSelectChanged() {
        updateExamplePrjTable();
        updateBtnDualCore();
        updataTemlatePreview();
        // The new chip's first example shows its own description; the first call comes before the
        // description text exists.
        if (descriptionText != null) {
            updateProjectTextDescribe();
        }
    }
}
