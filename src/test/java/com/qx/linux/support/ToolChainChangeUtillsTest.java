package com.qx.linux.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ToolChainChangeUtillsTest {
	@Test
	public void removeSuffixCutsOnlyAnEndingSuffix() {
		assertEquals("clang.", ToolChainChangeUtills.removeSuffix("clang.exe", "exe"));
		assertEquals("exe.clang", ToolChainChangeUtills.removeSuffix("exe.clang", "exe"));
		assertEquals("clang.exe", ToolChainChangeUtills.removeSuffix("clang.exe", null));
		assertNull(ToolChainChangeUtills.removeSuffix(null, "exe"));
	}
}
