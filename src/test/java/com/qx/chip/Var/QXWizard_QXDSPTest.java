/*
 * Checks that a freshly constructed QXWizard_QXDSP disposes without throwing.
 */
package com.qx.chip.Var;

import org.junit.Test;

public class QXWizard_QXDSPTest {
	@Test
	public void aPageThatWasNeverShownDisposes() {
		new QXWizard_QXDSP().dispose();
	}
}
