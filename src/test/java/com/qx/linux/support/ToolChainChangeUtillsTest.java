/*
 * Tests removeSuffix on edge cases, then checks that the chip and Linux-command changes reach
 * every configuration of a project's build info. That build info comes from a .cproject written to
 * a temporary folder and is saved back through ManagedBuildManager. The project is a proxy, and
 * the build info is looked up per project, so every call must get the same proxy.
 */
package com.qx.linux.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ToolChainChangeUtillsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void removeSuffixCutsOnlyAnEndingSuffix() {
		// Only an ending suffix is cut, and its dot stays. A null suffix leaves the text as it is,
		// and a null text gives null.
		assertEquals("clang.", ToolChainChangeUtills.removeSuffix("clang.exe", "exe"));
		assertEquals("exe.clang", ToolChainChangeUtills.removeSuffix("exe.clang", "exe"));
		assertEquals("clang.exe", ToolChainChangeUtills.removeSuffix("clang.exe", null));
		assertNull(ToolChainChangeUtills.removeSuffix(null, "exe"));
	}

	/** A project of the plain JVM: only its location and its identity are asked for. */
	private IProject projectAt(File location) {
		// getLocation points ManagedBuildManager at the temporary folder. Identity hashCode and
		// equals let its project-keyed map find the same build info on each call, and any other
		// call returns null.
		return (IProject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IProject.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getLocation":
						return new Path(location.getPath());
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					default:
						return null;
					}
				});
	}

	private static String configuration(String toolChain) {
		return "<configuration name='" + toolChain + "'><toolChain name='" + toolChain + "'>"
				+ "<tool command='clang.exe'><option id='qx.toolchain.compiler.general.mcpu' value='dspse'/>"
				+ "<option id='qx.toolchain.compiler.general.mcpu.level' value='2'/></tool>"
				+ "<tool command='ld.exe.sh'><option id='qx.toolchain.linker.general.mcpu' value='dspse'/>"
				+ "<option id='qx.toolchain-compiler.general.mcpu' value='dspse'/></tool></toolChain></configuration>";
	}

	@Test
	public void chipAndLinuxCommandsGoToEveryConfigurationOfTheBuildInfo() throws IOException {
		File settings = new File(tmp.getRoot(), ".cproject");
		Files.write(settings.toPath(), ("<cproject>" + configuration("Debug") + configuration("Release") + "</cproject>").getBytes());
		IProject project = projectAt(tmp.getRoot());

		ToolChainChangeUtills.modifiyChipFamily(project, "qx320f");
		ToolChainChangeUtills.swichClang2LinuxVersion(project);
		// With Debug first and Release second in the file, the name reported is Release's, that of
		// the last configuration.
		assertEquals("Release", ToolChainChangeUtills.getProjectToolChainName(project));
		// saveBuildInfo gives true only when build info was loaded for this very proxy.
		assertTrue(ManagedBuildManager.saveBuildInfo(project, true));

		// The saved file may use double quotes and indented tags, so both are evened out before
		// matching.
		String saved = new String(Files.readAllBytes(settings.toPath())).replace('"', '\'').replaceAll(">\\s+<", "><");
		// Only the compiler mcpu options take the chip, and the level option and the linker's
		// option keep their values. clang.exe becomes clang.bin, while ld.exe.sh is left as it is.
		String expected = "<tool command='clang.bin'><option id='qx.toolchain.compiler.general.mcpu' value='qx320f'/>"
				+ "<option id='qx.toolchain.compiler.general.mcpu.level' value='2'/></tool>"
				+ "<tool command='ld.exe.sh'><option id='qx.toolchain.linker.general.mcpu' value='dspse'/>"
				+ "<option id='qx.toolchain-compiler.general.mcpu' value='qx320f'/></tool>";
		// Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts the
		// matches: 2 means both Debug and Release were changed.
		assertEquals(saved, 2, saved.split(java.util.regex.Pattern.quote(expected), -1).length - 1);
	}
}
