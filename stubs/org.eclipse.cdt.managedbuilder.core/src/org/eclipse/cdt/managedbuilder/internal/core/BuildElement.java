/*
 * Part of the CDT stand-in: one element of a project's .cproject, seen as the level of the build
 * model that it is: the root as build info and managed project, then configuration, tool-chain,
 * tool and option. A configuration is also its own configuration description, whose user
 * variables are its <macro> children.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.cdtvariables.ICdtVariable;
import org.eclipse.cdt.core.cdtvariables.IStorableCdtVariables;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.internal.macros.BuildMacro;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * One DOM element stands in for every level of the managed build model, unlike CDT, where build
 * info, managed project, configuration, tool-chain, tool and option are separate classes;
 * getManagedProject and getUserVariables return this same element, each getter wraps the matching
 * children in new wrappers on every call, and each setter writes straight into the element's
 * attributes.
 */
public class BuildElement implements IManagedBuildInfo, IManagedProject, IConfiguration, IToolChain, ITool,
		IOption, ICConfigurationDescription, IStorableCdtVariables {
	private final Element element;

	public BuildElement(Element element) {
		this.element = element;
	}

	public Element getElement() {
		return element;
	}

	private BuildElement[] children(String tag) {
		List<BuildElement> children = new ArrayList<>();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && tag.equals(node.getNodeName())) {
				children.add(new BuildElement((Element) node));
			}
		}
		return children.toArray(new BuildElement[0]);
	}

	public IManagedProject getManagedProject() {
		return this;
	}

	public IConfiguration[] getConfigurations() {
		return children("configuration");
	}

	public IToolChain getToolChain() {
		BuildElement[] toolChains = children("toolChain");
		return toolChains.length == 0 ? null : toolChains[0];
	}

	public ITool[] getTools() {
		return children("tool");
	}

	public IOption[] getOptions() {
		return children("option");
	}

	public String getId() {
		return element.getAttribute("id");
	}

	public String getName() {
		return element.getAttribute("name");
	}

	public String getToolCommand() {
		return element.getAttribute("command");
	}

	public void setToolCommand(String command) {
		element.setAttribute("command", command);
	}

	public void setValue(String value) {
		element.setAttribute("value", value);
	}

	public IStorableCdtVariables getUserVariables() {
		return this;
	}

	public ICdtVariable createMacro(ICdtVariable copy) {
		for (BuildElement old : children("macro")) {
			if (old.getName().equals(copy.getName())) {
				element.removeChild(old.element);
			}
		}
		Element macro = element.getOwnerDocument().createElement("macro");
		macro.setAttribute("name", copy.getName());
		macro.setAttribute("type", String.valueOf(copy.getValueType()));
		macro.setAttribute("value", copy.getStringValue());
		element.appendChild(macro);
		return copy;
	}

	public ICdtVariable[] getMacros() {
		List<ICdtVariable> macros = new ArrayList<>();
		for (BuildElement macro : children("macro")) {
			macros.add(new BuildMacro(macro.getName(), Integer.parseInt(macro.element.getAttribute("type")),
					macro.element.getAttribute("value")));
		}
		return macros.toArray(new ICdtVariable[0]);
	}
}
