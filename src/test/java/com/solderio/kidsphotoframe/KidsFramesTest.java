/*
 * Checks under Robolectric that the app's launcher activity is Kids_Frames with no title bar,
 * shows frame tiles kid_frm1 to kid_frm25 (15 and 19 excepted) and a banner, and that a tile tap
 * stores its number in Kids_Frames.frame_count and starts MainActivity. launch() is shared with
 * MainActivityTest, which reaches the editor through it.
 */
package com.solderio.kidsphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KidsFramesTest {

	/** Starts the manifest's launcher entry, as Android does. */
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The manifest's launcher entry decides which class starts, so a change there is caught by
		// the instanceof check below.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() drives the activity through create, start and resume before the views are read.
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	@Test
	public void startShowsTheFrameTilesAndTheBanner() throws Exception {
		Activity activity = launch();
		assertTrue(activity instanceof Kids_Frames);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		for (int n = 1; n <= 25; n++) {
			int id = activity.getResources().getIdentifier("kid_frm" + n, "id", activity.getPackageName());
			View tile = activity.findViewById(id);
			// Tiles 15 and 19 have no view, so findViewById returns null for them. Every other
			// tile must exist with a background set.
			if (n == 15 || n == 19) {
				assertNull(tile);
			} else {
				assertNotNull(tile.getBackground());
			}
		}
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
	}

	@Test
	public void tappingATileRecordsItsNumberAndOpensTheEditor() throws Exception {
		Activity activity = launch();
		// The first tap shows the loaded interstitial. show() unloads it and posts the close
		// callback to the main looper, which has not run yet.
		activity.findViewById(R.id.kid_frm12).performClick();
		assertEquals(12, Kids_Frames.frame_count);
		// The interstitial is up: the editor waits for it to close.
		assertNull(shadowOf(activity).getNextStartedActivity());

		// With the ad still up none is loaded, so another tap opens the editor at once.
		activity.findViewById(R.id.kid_frm3).performClick();
		assertEquals(3, Kids_Frames.frame_count);
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// Idling runs the close callback posted by the first tap's show(), which starts the editor
		// a second time.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
