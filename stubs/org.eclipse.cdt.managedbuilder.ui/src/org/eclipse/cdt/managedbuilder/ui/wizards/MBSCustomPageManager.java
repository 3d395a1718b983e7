/* Stand-in for CDT's MBSCustomPageManager: the properties that custom wizard pages publish, by page ID. */
package org.eclipse.cdt.managedbuilder.ui.wizards;

import java.util.HashMap;
import java.util.Map;

public class MBSCustomPageManager {
	private static final Map<String, Map<String, Object>> pageProperties = new HashMap<>();

	public static void addPageProperty(String pageID, String key, Object value) {
		pageProperties.computeIfAbsent(pageID, id -> new HashMap<>()).put(key, value);
	}

	public static Object getPageProperty(String pageID, String key) {
		Map<String, Object> properties = pageProperties.get(pageID);
		return properties == null ? null : properties.get(key);
	}
}
