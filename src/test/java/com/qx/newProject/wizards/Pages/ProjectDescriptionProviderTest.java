/*
 * Tests lookups in the project-description JSON, which the provider finds under qxtools/templates
 * in the folder named by user.dir. Each test points user.dir at a temporary folder and puts it
 * back afterwards.
 */
package com.qx.newProject.wizards.Pages;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProjectDescriptionProviderTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private String userDir;

	@Before
	public void startInTempFolder() {
		userDir = System.getProperty("user.dir");
		// QXTOOLS builds the templates path from user.dir, so this makes the provider read the
		// temporary folder.
		System.setProperty("user.dir", tmp.getRoot().getPath());
	}

	@After
	public void restoreUserDir() {
		// Restored so later tests in the same JVM see the real folder.
		System.setProperty("user.dir", userDir);
	}

	private ProjectDescriptionProvider providerOf(String json) throws IOException {
		File file = new File(tmp.getRoot(), "qxtools/templates/" + ProjectDescriptionProvider.JSON_FILE_NAME);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), json.getBytes());
		return new ProjectDescriptionProvider();
	}

	@Test
	public void descriptionIsLookedUpByChipExampleAndCoreCount() throws IOException {
		ProjectDescriptionProvider provider = providerOf(
				"{\"F28\": {\"led\": {\"single\": \"one core\", \"dual\": \"two cores\"}, \"adc\": {\"single\": \"adc\"}}}");
		assertEquals("one core", provider.getProjectDescription("F28", "led", false));
		assertEquals("two cores", provider.getProjectDescription("F28", "led", true));
		// adc has no dual entry, and the lookup gives "" instead of falling back to the single
		// entry.
		assertEquals("", provider.getProjectDescription("F28", "adc", true));
		assertEquals("", provider.getProjectDescription("F28", "uart", false));
		assertEquals("", provider.getProjectDescription("F29", "led", false));
	}

	@Test
	public void missingOrBrokenFileGivesNoDescription() throws IOException {
		assertEquals("", new ProjectDescriptionProvider().getProjectDescription("F28", "led", false));
		// A truncated JSON file gives "" instead of throwing.
		assertEquals("", providerOf("{\"F28\": ").getProjectDescription("F28", "led", false));
	}
}
