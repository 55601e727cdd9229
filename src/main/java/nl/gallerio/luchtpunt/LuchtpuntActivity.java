/*
 * Launcher activity that takes all its behavior from Titanium's root activity.
 */
package nl.gallerio.luchtpunt;

import org.appcelerator.titanium.TiRootActivity;

public final class LuchtpuntActivity extends TiRootActivity {
}
