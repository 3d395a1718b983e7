/*
 * Keeps the running plug-in in a static field, set after the base start and cleared before the
 * base stop, so getInstance gives null outside that span.
 */
package com.qx.Var;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The QXDSPToolChain bundle's activator.
 */
public class Activator extends AbstractUIPlugin {
	private static Activator instance;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		instance = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		instance = null;
		super.stop(context);
	}

	public static Activator getInstance() {
		return instance;
	}
}
