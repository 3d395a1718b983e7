/*
 * Builds C2000 projects from example folders laid out as templates/chip/example, exports them into
 * a work folder and checks the result. The checks cover folder names, the name in each .project
 * and the settings in each .qxproject file. One case is a dual-core example, the other an example
 * with a single sub-project named after the chip.
 */
package com.qx.newProject.wizards.Project;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qx.utils.ProjectConfigUtils;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class C2000ProjectTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static void write(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes());
	}

	/**
	 * The builder's nested name tag lets the tests tell the project's own name from a name that
	 * merely comes first in the text.
	 */
	static void dotProject(File folder, String name) throws IOException {
		write(new File(folder, ".project"), "<projectDescription><name>" + name
				+ "</name><buildSpec><buildCommand><name>builder</name></buildCommand></buildSpec></projectDescription>");
	}

	static String projectName(File folder) throws IOException {
		String text = new String(Files.readAllBytes(new File(folder, ".project").toPath()));
		// (?s) lets . cross line breaks, and the lazy .*? stops at the first name tag, the
		// project's own.
		return text.replaceAll("(?s).*?<name>(.*?)</name>.*", "$1");
	}

	static Properties cfg(File folder) throws IOException {
		Properties cfg = new Properties();
		try (Reader reader = new FileReader(new File(folder, ProjectConfigUtils.PROJECT_CONFIG_FILE))) {
			cfg.load(reader);
		}
		return cfg;
	}

	@Test
	public void dualCoreExampleIsCopiedRenamedAndConfigured() throws IOException {
		// The dual example holds F28_core0, F28_core1 and a bootloader, each with its own
		// .project. The top folder is named after the example.
		File example = tmp.newFolder("templates", "F28", "dual_demo");
		dotProject(example, "dual_demo");
		dotProject(new File(example, "F28_core0"), "F28_core0");
		write(new File(example, "F28_core0/main.c"), "int main(void) { return 0; }");
		dotProject(new File(example, "F28_core1"), "F28_core1");
		write(new File(example, "F28_core1/" + ProjectConfigUtils.PROJECT_CONFIG_FILE), "own=yes\n");
		dotProject(new File(example, "bootloader"), "bootloader");
		File work = tmp.newFolder("work");

		C2000Project project = new C2000Project.Builder("demo", tmp.getRoot() + "/templates/", "F28",
				example + File.separator, true, work + File.separator).setisDualCoreProjectNature(true).FinishBuild();
		project.ExportProject();

		File top = new File(work, "demo");
		// The top folder takes the new project's name, and the paths list holds one entry per
		// core, core0 first.
		assertEquals(top.getPath(), project.GetProjectPath());
		assertArrayEquals(new String[] { top + File.separator + "demo_core0", top + File.separator + "demo_core1" },
				project.GetProjectPaths());
		// No folder named after the chip is left in the work folder.
		assertFalse(new File(work, "F28").exists());
		assertEquals("demo", projectName(top));
		assertEquals("demo_core0", projectName(new File(top, "demo_core0")));
		assertEquals("demo_core1", projectName(new File(top, "demo_core1")));
		// The bootloader folder keeps its name, while its .project gets the new name with a
		// "_bootloader" ending.
		assertEquals("demo_bootloader", projectName(new File(top, "bootloader")));
		assertTrue(new File(top, "demo_core0/main.c").isFile());

		// The top folder's settings record two cores, the parent level and the chip, while core0
		// gets its core id and the chip family.
		assertEquals(ProjectConfigUtils.CORE_CNT_DUAL, cfg(top).getProperty(ProjectConfigUtils.CORE_CNT));
		assertEquals(ProjectConfigUtils.PROJECT_LEVEL_PARENT, cfg(top).getProperty(ProjectConfigUtils.PROJECT_LEVEL));
		assertEquals("F28", cfg(top).getProperty(ProjectConfigUtils.SPECIFY_CHIP));
		Properties core0 = cfg(new File(top, "demo_core0"));
		assertEquals(ProjectConfigUtils.CORE_ID_0, core0.getProperty(ProjectConfigUtils.CORE));
		assertEquals(ProjectConfigUtils.CHIP_FAMLIY_C2000, core0.getProperty(ProjectConfigUtils.CHIP_FAMLIY));
		// core1 came with its own config file, which is kept as it was
		Properties core1 = cfg(new File(top, "demo_core1"));
		assertEquals("yes", core1.getProperty("own"));
		assertNull(core1.getProperty(ProjectConfigUtils.CORE));
	}

	@Test
	public void dualCoreRequestWithoutCore1FallsBackToSingleCore() throws IOException {
		File example = tmp.newFolder("templates", "F28", "single_demo");
		dotProject(example, "single_demo");
		// The only sub-project is named after the chip, so there is no core1.
		dotProject(new File(example, "F28"), "F28");
		File work = tmp.newFolder("work");

		C2000Project project = new C2000Project.Builder("solo", tmp.getRoot() + "/templates/", "F28",
				example + File.separator, true, work + File.separator).FinishBuild();
		project.ExportProject();

		// With a single sub-project, the top folder gets a "_top" ending and the sub-project alone
		// takes the plain name.
		File top = new File(work, "solo_top");
		assertArrayEquals(new String[] { top + File.separator + "solo" }, project.GetProjectPaths());
		assertEquals("solo_top", projectName(top));
		assertEquals("solo", projectName(new File(top, "solo")));
		// Here the top folder records one core, and the sub-project records the sub level.
		assertEquals(ProjectConfigUtils.CORE_CNT_SINGLE, cfg(top).getProperty(ProjectConfigUtils.CORE_CNT));
		assertEquals(ProjectConfigUtils.PROJECT_LEVEL_SUB, cfg(new File(top, "solo")).getProperty(ProjectConfigUtils.PROJECT_LEVEL));
	}
}
