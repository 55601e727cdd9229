/*
 * Implements KrollAssetHelper.AssetCrypt without declaring any members.
 */
package nl.gallerio.luchtpunt;

import org.appcelerator.kroll.util.KrollAssetHelper;

public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {
}
