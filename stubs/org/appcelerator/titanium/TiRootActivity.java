// Stand-in for the Titanium SDK.
package org.appcelerator.titanium;

import android.app.Activity;

public class TiRootActivity extends Activity {
}
