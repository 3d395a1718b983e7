package com.qx.utils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

/**
 * The project config file that the IDE keeps in each project folder: one "key=value" setting a line.
 */
public class ProjectConfigUtils {
	public static final String PROJECT_CONFIG_FILE = ".qxproject";

	public static final String CHIP_FAMLIY = "chipFamily";
	public static final String CHIP_FAMLIY_C2000 = "C2000";
	public static final String SPECIFY_CHIP = "chip";
	public static final String CORE_CNT = "coreCount";
	public static final String CORE_CNT_SINGLE = "1";
	public static final String CORE_CNT_DUAL = "2";
	public static final String CORE = "core";
	public static final String CORE_ID_0 = "0";
	public static final String CORE_ID_1 = "1";
	public static final String PROJECT_LEVEL = "projectLevel";
	public static final String PROJECT_LEVEL_PARENT = "parent";
	public static final String PROJECT_LEVEL_SUB = "sub";

	/** Creates an empty config file at path, with its folders; an existing file is kept. */
	public static void makeProjectConfigFile(String path) {
		File file = new File(path);
		file.getParentFile().mkdirs();
		try {
			// createNewFile leaves an existing file as it is, so settings already in it are kept.
			file.createNewFile();
		} catch (IOException e) {
			System.out.println("Can't create the project config file " + path + ": " + e.getMessage());
		}
	}

	/** Sets key to value in the config file at path; a missing file is only reported. */
	public static void addcfg(String path, String key, String value) {
		Properties cfg = new Properties();
		// The whole file is loaded first so the other settings survive the rewrite.
		try (Reader reader = new FileReader(path)) {
			cfg.load(reader);
			cfg.setProperty(key, value);
		} catch (IOException e) {
			System.out.println("Can't read the project config file " + path + ": " + e.getMessage());
			// Nothing is written after a failed read, so a missing file is never created here.
			return;
		}
		try (Writer writer = new FileWriter(path)) {
			// Properties.store adds a date comment line and escapes keys and values.
			cfg.store(writer, null);
		} catch (IOException e) {
			System.out.println("Can't write the project config file " + path + ": " + e.getMessage());
		}
	}
}
