/*
 * Supplies fixed application metadata to the Titanium runtime. When constructed, it writes the
 * same deployment settings into both the system and the app property stores. Every getter returns
 * a constant, so changing app metadata means editing this class.
 */
package nl.gallerio.luchtpunt;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;

public final class LuchtpuntAppInfo implements ITiAppInfo {
	private static final String LCAT = "AppInfo";

	/**
	 * Each setting goes into both stores so either one gives the same answer: default UI unit dp,
	 * production deploy type, fastdev off.
	 */
	public LuchtpuntAppInfo(TiApplication application) {
		TiProperties appSystemProperties = application.getSystemProperties();
		TiProperties appProperties = application.getAppProperties();
		appSystemProperties.setString("ti.ui.defaultunit", "dp");
		appProperties.setString("ti.ui.defaultunit", "dp");
		appSystemProperties.setBool("ti.android.bug2373.finishfalseroot", true);
		appProperties.setBool("ti.android.bug2373.finishfalseroot", true);
		appSystemProperties.setString("ti.deploytype", "production");
		appProperties.setString("ti.deploytype", "production");
		appSystemProperties.setBool("ti.android.fastdev", false);
		appProperties.setBool("ti.android.fastdev", false);
	}

	public String getId() {
		return "nl.gallerio.luchtpunt";
	}

	public String getName() {
		return "Luchtpunt";
	}

	public String getVersion() {
		return "1.5";
	}

	public String getPublisher() {
		return "publisher";
	}

	public String getUrl() {
		return "http://";
	}

	public String getCopyright() {
		return "2012 by Example Studio";
	}

	public String getDescription() {
		return "not specified";
	}

	public String getIcon() {
		return "appicon.png";
	}

	public boolean isAnalyticsEnabled() {
		return true;
	}

	public String getGUID() {
		return "00000000-0000-0000-0000-000000000000";
	}
	
	public boolean isFullscreen() {
		return false;
	}

	public boolean isNavBarHidden() {
		return false;
	}
}
