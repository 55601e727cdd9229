// Stand-in for the Titanium SDK.
package org.appcelerator.kroll;

import java.util.HashMap;

public class KrollModule extends KrollProxy {
	private static final HashMap<String, KrollModuleInfo> customModuleInfo = new HashMap<>();

	public static void addCustomModuleInfo(KrollModuleInfo info) {
		customModuleInfo.put(info.getName(), info);
	}

	public static KrollModuleInfo getCustomModuleInfo(String name) {
		return customModuleInfo.get(name);
	}
}
