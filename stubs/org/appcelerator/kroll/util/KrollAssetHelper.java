// Stand-in for the Titanium SDK.
package org.appcelerator.kroll.util;

public class KrollAssetHelper {
	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt crypt) {
		assetCrypt = crypt;
	}

	/**
	 * Declares no methods here, whereas Titanium's declares readAsset.
	 */
	public interface AssetCrypt {
	}
}
