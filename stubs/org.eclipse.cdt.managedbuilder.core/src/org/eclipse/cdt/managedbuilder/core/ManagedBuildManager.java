/*
 * Stand-in for CDT's ManagedBuildManager. A project's build settings live in its .cproject file,
 * written as this stand-in's own plain XML:
 *   <cproject><configuration id name><toolChain id name><tool id name command>
 *   <option id value/></tool></toolChain><macro name type value/></configuration></cproject>
 * getBuildInfo hands out one object per project, which saveBuildInfo writes back.
 */
package org.eclipse.cdt.managedbuilder.core;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.managedbuilder.internal.core.BuildElement;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ManagedBuildManager {
	public static final String BUILD_DEFINITIONS = "org.eclipse.cdt.managedbuilder.core.buildDefinitions";
	private static final String SETTINGS_FILE = ".cproject";
	private static final Map<IProject, BuildElement> buildInfos = new HashMap<>();

	/** The project's build settings, read from its .cproject once; null where it has none. */
	public static synchronized IManagedBuildInfo getBuildInfo(IProject project) {
		BuildElement info = buildInfos.get(project);
		File file = info == null && project.getLocation() != null ? settingsFile(project) : null;
		if (file != null && file.isFile()) {
			try {
				Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
				info = new BuildElement(document.getDocumentElement());
				buildInfos.put(project, info);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/** The new project's build settings: the configurations of every contributed project type. */
	public static synchronized IManagedBuildInfo createBuildInfo(IProject project) throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = document.createElement("cproject");
		document.appendChild(root);
		for (IConfigurationElement type : Platform.getExtensionRegistry().getConfigurationElementsFor(BUILD_DEFINITIONS)) {
			for (IConfigurationElement configuration : type.getChildren("configuration")) {
				copy(configuration, root);
			}
		}
		BuildElement info = new BuildElement(root);
		buildInfos.put(project, info);
		return info;
	}

	private static void copy(IConfigurationElement from, Element parent) {
		Element to = parent.getOwnerDocument().createElement(from.getName());
		for (String name : from.getAttributeNames()) {
			to.setAttribute(name, from.getAttribute(name));
		}
		parent.appendChild(to);
		for (IConfigurationElement child : from.getChildren()) {
			copy(child, to);
		}
	}

	/**
	 * config and tool are ignored and the option itself changes, unlike CDT, which may give the
	 * holder a new option and returns it.
	 */
	public static void setOption(IConfiguration config, ITool tool, IOption option, String value) {
		((BuildElement) option).setValue(value);
	}

	public static ICConfigurationDescription getDescriptionForConfiguration(IConfiguration config) {
		return (ICConfigurationDescription) config;
	}

	/** Writes the project's build settings to its .cproject; false where it has none. */
	public static synchronized boolean saveBuildInfo(IProject project, boolean force) {
		BuildElement info = buildInfos.get(project);
		if (info == null) {
			return false;
		}
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(info.getElement().getOwnerDocument()),
					new StreamResult(settingsFile(project)));
			project.refreshLocal(IResource.DEPTH_ONE, null);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private static File settingsFile(IProject project) {
		return project.getLocation().append(SETTINGS_FILE).toFile();
	}
}
