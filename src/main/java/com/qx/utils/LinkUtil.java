/*
 * Links a project folder to a directory inside this plugin's installed bundle, found by resolving
 * the bundle root and appending a source path.
 */
package com.qx.utils;

import com.qx.Var.Activator;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class LinkUtil {
	public static void AddLinkedRecources(String Project_Name, String targetFloder, String SourcePath){
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(Project_Name);
		IFolder link = project.getFolder(targetFloder); 
	
		// Fallback value if resolving the bundle root fails.
		String pluginRootPath = Activator.getInstance().getBundle().getLocation();
		URL url = Activator.getInstance().getBundle().getEntry("/");
		try {
			pluginRootPath = FileLocator.resolve(url).getPath();
			if(pluginRootPath.startsWith("/")){
				// E.g. "/C:/plugins/x/" becomes "C:/plugins/x/".
				pluginRootPath = pluginRootPath.substring(1);
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// Plain concatenation, so SourcePath must fit directly after the root string.
		IPath location = new Path(pluginRootPath + SourcePath);
		
		try {
			// Errors are only printed; callers cannot tell whether the link was made.
			link.createLink(location, IResource.NONE, null);
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}
	
}
