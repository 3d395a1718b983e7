/*
 * Exercises the file and config helpers on temporary folders: listing, renaming the name in
 * .project, copying and renaming folders, and adding config keys. It also checks that failures on
 * missing files are only reported, and covers QXTOOLS path conversion and TestForPath.checkpath
 * against the CDT stub's in-memory variables.
 */
package com.qx.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Properties;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.cdtvariables.ICdtVariable;
import org.eclipse.cdt.managedbuilder.internal.macros.BuildMacro;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import qxtools.QXTOOLS;

public class UtilsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void listingsOfAMissingFolderAreEmpty() {
		String missing = tmp.getRoot() + "/missing";
		// File.list gives null for a missing folder, which the listing turns into an empty array.
		assertEquals(0, FileUtils.listFolders(missing).length);
		assertEquals(0, FileUtils.listFilesAndFolders(missing).length);
	}

	@Test
	public void listFoldersLeavesFilesOut() throws IOException {
		tmp.newFolder("b");
		tmp.newFolder("a");
		tmp.newFile("c.txt");
		// The folders were created b then a, yet come back sorted, and c.txt is left out.
		assertArrayEquals(new String[] { "a", "b" }, FileUtils.listFolders(tmp.getRoot().getPath()));
	}

	@Test
	public void modifyProjectNameChangesOnlyTheProjectsOwnName() throws IOException {
		File dotProject = tmp.newFile(".project");
		Files.write(dotProject.toPath(), ("<projectDescription><name>old</name><buildSpec><buildCommand>"
				+ "<name>builder</name></buildCommand></buildSpec></projectDescription>").getBytes());
		FileUtils.modifyProjectName(dotProject.getPath(), "new");
		String text = new String(Files.readAllBytes(dotProject.toPath()));
		// Only the root's first name child is changed, so the builder's nested name stays.
		assertTrue(text, text.contains("<name>new</name>") && text.contains("<name>builder</name>"));
	}

	@Test
	public void missingFilesAreOnlyReported() {
		File missing = new File(tmp.getRoot(), "none/.project");
		// The .project and the config file are missing, so neither call writes anything. The walk
		// over a missing source fails before any target folder is made.
		FileUtils.modifyProjectName(missing.getPath(), "new");
		ProjectConfigUtils.addcfg(missing.getPath(), ProjectConfigUtils.CORE, ProjectConfigUtils.CORE_ID_0);
		FileUtils.copyDirAndFiles(missing.getPath(), tmp.getRoot() + "/copy");
		assertFalse(missing.exists());
		assertFalse(new File(tmp.getRoot(), "copy").exists());
	}

	@Test
	public void configSettingsAreKeptTogether() throws IOException {
		String path = tmp.getRoot() + "/prj/" + ProjectConfigUtils.PROJECT_CONFIG_FILE;
		// This also creates the missing prj folder.
		ProjectConfigUtils.makeProjectConfigFile(path);
		ProjectConfigUtils.addcfg(path, ProjectConfigUtils.CORE, ProjectConfigUtils.CORE_ID_1);
		ProjectConfigUtils.addcfg(path, ProjectConfigUtils.CORE_CNT, ProjectConfigUtils.CORE_CNT_DUAL);
		// createNewFile leaves an existing file untouched, so both keys survive. Each addcfg loads
		// the whole file, sets one key and stores all keys back.
		ProjectConfigUtils.makeProjectConfigFile(path);
		Properties cfg = new Properties();
		try (Reader reader = new FileReader(path)) {
			cfg.load(reader);
		}
		assertEquals(ProjectConfigUtils.CORE_ID_1, cfg.getProperty(ProjectConfigUtils.CORE));
		assertEquals(ProjectConfigUtils.CORE_CNT_DUAL, cfg.getProperty(ProjectConfigUtils.CORE_CNT));
	}

	@Test
	public void copyAndRenameMakeTheFoldersTheyNeed() throws IOException {
		File source = tmp.newFolder("src", "sub");
		Files.write(new File(source, "main.c").toPath(), "x".getBytes());
		// The source root relativizes to an empty path, so its contents land directly in a/b, and
		// the missing a/b is created on the way.
		FileUtils.copyDirAndFiles(tmp.getRoot() + "/src", tmp.getRoot() + "/a/b");
		assertTrue(new File(tmp.getRoot(), "a/b/sub/main.c").isFile());
		// The folder is renamed within its parent, so a/b becomes a/c and its contents move with
		// it.
		String renamed = FileUtils.renameDir(tmp.getRoot() + "/a/b", "c");
		assertEquals(new File(tmp.getRoot(), "a/c").getPath(), renamed);
		assertTrue(new File(renamed, "sub/main.c").isFile());
	}

	@Test
	public void windowsPathsBecomeLinuxStyle() {
		// Only backslashes change, and the drive letter stays.
		assertEquals("C:/qx/toolchain_8slot", QXTOOLS.switch2LinuxStylePath("C:\\qx\\toolchain_8slot"));
		assertEquals("/opt/qx", QXTOOLS.switch2LinuxStylePath("/opt/qx"));
	}

	@Test
	public void checkpathStoresTheExtendedPath() throws Exception {
		// With no configuration, the stub stores Path among its workspace variables. These are
		// kept in a static object, so the variable lives on for later tests in the same JVM.
		CCorePlugin.getUserVarSupplier().createMacro(new BuildMacro("Path", ICdtVariable.VALUE_PATH_DIR, new String[] { "/bin" }), null);
		TestForPath.checkpath();
		// Passing null lists only the workspace variables, where checkpath is expected to have
		// added "abc" after "/bin".
		for (ICdtVariable variable : CCorePlugin.getDefault().getCdtVariableManager().getVariables(null)) {
			if (variable.getName().equals("Path")) {
				assertArrayEquals(new String[] { "/bin", "abc" }, variable.getStringListValue());
			}
		}
	}
}
