/*
 * Checks the app's start-up under Robolectric. It expects deploy type production in both the
 * system and app properties, the push module's info under the name pushnotifications, and the
 * Rhino prototype bound for the module class. It then checks the launcher activity's title and
 * window background.
 */
package nl.gallerio.luchtpunt;

import static org.junit.Assert.assertEquals;

import android.util.TypedValue;

import com.arellomobile.push.PushnotificationsModulePrototype;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.runtime.rhino.KrollBindings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LuchtpuntApplicationTest {
	@Test
	public void startsTheAppAndOpensItsActivity() {
		LuchtpuntApplication app = (LuchtpuntApplication) RuntimeEnvironment.getApplication();
		assertEquals("production", app.getSystemProperties().getString("ti.deploytype", null));
		assertEquals("production", app.getAppProperties().getString("ti.deploytype", null));
		// The expected id, com.melrivia.push, differs from the Java package of the module class,
		// com.arellomobile.push.
		assertEquals("com.melrivia.push", KrollModule.getCustomModuleInfo("pushnotifications").getId());
		assertEquals(PushnotificationsModulePrototype.class, KrollBindings.getExternalBinding("com.arellomobile.push.PushnotificationsModule"));

		LuchtpuntActivity activity = Robolectric.setupActivity(LuchtpuntActivity.class);
		assertEquals("Luchtpunt", activity.getTitle());
		TypedValue background = new TypedValue();
		activity.getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
		// With resolveRefs true, resolveAttribute follows references down to the drawable's
		// resource id.
		assertEquals(R.drawable.background, background.resourceId);
	}
}
