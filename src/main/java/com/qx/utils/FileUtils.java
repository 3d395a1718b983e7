package com.qx.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Iterator;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class FileUtils {

	/** Names of the files and folders in path, sorted; none for a missing folder. */
	public static String[] listFilesAndFolders(String path) {
		// File.list gives null for a missing folder, a plain file or an I/O error. Callers get an
		// empty array instead.
		String[] names = new File(path).list();
		if (names == null) {
			return new String[0];
		}
		// File.list promises no order, so the names are sorted to keep listings stable.
		Arrays.sort(names);
		return names;
	}

	/** Names of the sub-folders of path, sorted; none for a missing folder. */
	public static String[] listFolders(String path) {
		return Arrays.stream(listFilesAndFolders(path))
				.filter(name -> new File(path, name).isDirectory())
				.toArray(String[]::new);
	}

	/** Copies a file, or a folder with all it holds, to targetPath, making the folders it needs. */
	public static void copyDirAndFiles(String sourcePath, String targetPath) {
		Path source = Paths.get(sourcePath);
		Path target = Paths.get(targetPath);
		// Files.walk yields the source first and each folder before its contents. A plain file as
		// the source is copied to targetPath itself, because its relative path is empty.
		try (Stream<Path> paths = Files.walk(source)) {
			for (Iterator<Path> it = paths.iterator(); it.hasNext();) {
				Path from = it.next();
				Path to = target.resolve(source.relativize(from).toString());
				if (Files.isDirectory(from)) {
					Files.createDirectories(to);
				} else {
					Files.createDirectories(to.getParent());
					Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		} catch (IOException e) {
			// Any I/O failure ends the walk there. Files already copied stay.
			System.out.println("Copy Error! " + sourcePath + " -> " + targetPath + ": " + e);
		}
	}

	/** Sets the project's own name in a .project file; a missing or unreadable file is only reported. */
	public static void modifyProjectName(String projectFilePath, String projectName) {
		File file = new File(projectFilePath);
		if (!file.isFile()) {
			System.out.println("No project file: " + projectFilePath);
			return;
		}
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
			// Only direct children of the root are looked at, so nested names, such as a build
			// command's, stay unchanged.
			for (Node node = document.getDocumentElement().getFirstChild(); node != null; node = node.getNextSibling()) {
				if ("name".equals(node.getNodeName())) {
					node.setTextContent(projectName);
					break;
				}
			}
			// The file is written back even when no name element was found.
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(file));
		} catch (Exception e) {
			System.out.println("Can't rename the project in " + projectFilePath + ": " + e);
		}
	}

	/** Renames the folder at path to newName within its parent and returns its new path. */
	public static String renameDir(String path, String newName) {
		File dir = new File(path);
		File renamed = new File(dir.getParentFile(), newName);
		// Renaming to the same name counts as success. The new path is returned even when the
		// rename failed.
		if (!dir.equals(renamed) && !dir.renameTo(renamed)) {
			System.out.println("Rename Error! " + path + " -> " + newName);
		}
		return renamed.getPath();
	}
}
