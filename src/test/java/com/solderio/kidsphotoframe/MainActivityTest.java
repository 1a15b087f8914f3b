/*
 * Drives MainActivity through Robolectric. It reaches the editor by tapping a tile in Kids_Frames,
 * feeds a 5x5 test photo to the picker through a registered content URI, taps effect buttons and
 * reads back the bitmap in MainActivity.img. baseBmp and mirTask.newBmp1 are static, so setUp
 * clears them between tests. Tasks run their background step inline, and run() idles the main
 * looper so their results reach img.
 */
package com.solderio.kidsphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Has no content of its own: pick registers the PNG bytes that the resolver returns for it.
	 */
	static final Uri PHOTO = Uri.parse("content://photos/1");

	@Before
	public void setUp() {
		MainActivity.baseBmp = null;
		mirTask.newBmp1 = null;
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** Taps frame tile N in the launcher and starts the activity that it opens. */
	static MainActivity open(int frame) throws Exception {
		Activity frames = KidsFramesTest.launch();
		frames.findViewById(frames.getResources().getIdentifier("kid_frm" + frame, "id",
				frames.getPackageName())).performClick();
		// Without idling, the interstitial's posted close callback never runs and no editor intent
		// would be queued.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(frames).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/** 5x5 black with a white centre, red top left and blue bottom right. */
	static Bitmap photo() {
		Bitmap bitmap = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLACK);
		bitmap.setPixel(2, 2, Color.WHITE);
		bitmap.setPixel(0, 0, Color.RED);
		bitmap.setPixel(4, 4, Color.BLUE);
		return bitmap;
	}

	/** Answers the picker that a tap on button opened with the given photo. */
	static void pick(MainActivity activity, int button, Bitmap bitmap) {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// PNG is lossless, so the decoded baseBmp matches photo() pixel for pixel, which the
		// sameAs check relies on.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		shadowOf(activity.getContentResolver()).registerInputStream(PHOTO,
				new ByteArrayInputStream(png.toByteArray()));
		// With no photo yet, every button opens the picker, so an effect button works here as well
		// as R.id.photo.
		activity.findViewById(button).performClick();
		Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		assertEquals("image/*", picker.getType());
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(PHOTO));
	}

	static MainActivity openWithPhoto() throws Exception {
		MainActivity activity = open(1);
		pick(activity, R.id.photo, photo());
		return activity;
	}

	/** Taps button and returns what img shows once its task has run. */
	static Bitmap run(MainActivity activity, int button) {
		activity.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shown();
	}

	static Bitmap shown() {
		// The cast holds because onActivityResult and the tasks set img through setImageBitmap.
		return ((BitmapDrawable) MainActivity.img.getDrawable()).getBitmap();
	}

	@Test
	public void editorShowsTheFrameAndThePickedPhoto() throws Exception {
		MainActivity activity = open(7);
		ImageView frame = activity.findViewById(R.id.frame);
		// Tile 7 must lead to drawable frm7, so frame_count carries the chosen number into the
		// editor.
		assertEquals(R.drawable.frm7, shadowOf(frame.getDrawable()).getCreatedFromResId());

		// With no photo yet an effect button opens the picker.
		pick(activity, R.id.grey, photo());
		assertTrue(photo().sameAs(MainActivity.baseBmp));
		assertSame(MainActivity.baseBmp, shown());

		// A cancelled pick changes nothing.
		Bitmap before = MainActivity.baseBmp;
		activity.findViewById(R.id.photo).performClick();
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
				Activity.RESULT_CANCELED, null);
		assertSame(before, MainActivity.baseBmp);
		assertSame(before, shown());
	}

	@Test
	public void greyWeighsTheChannels() throws Exception {
		Bitmap grey = run(openWithPhoto(), R.id.grey);
		// Full red gives 76, about 0.3 of 255, and full blue gives 29, about 0.11 of 255, so the
		// channels are weighted unevenly.
		assertEquals(Color.rgb(76, 76, 76), grey.getPixel(0, 0));
		assertEquals(Color.rgb(29, 29, 29), grey.getPixel(4, 4));
	}

	@Test
	public void blurSpreadsTheBrightPixel() throws Exception {
		Bitmap blur = run(openWithPhoto(), R.id.blur);
		// Each value is 255 times a weight over 16, truncated: 4/16 gives 63, 2/16 gives 31 and
		// 1/16 gives 15. The centre's 3x3 neighbourhood holds no corner pixel.
		assertEquals(Color.rgb(63, 63, 63), blur.getPixel(2, 2));
		assertEquals(Color.rgb(31, 31, 31), blur.getPixel(2, 1));
		assertEquals(Color.rgb(15, 15, 15), blur.getPixel(3, 1));
		// Border pixels keep their colour.
		assertEquals(Color.RED, blur.getPixel(0, 0));
	}

	@Test
	public void diffuseScattersThePixels() throws Exception {
		Bitmap diffuse = run(openWithPhoto(), R.id.diffuse);
		// Only the size is checked, plus that the output differs from both the input and an
		// all-zero bitmap.
		assertEquals(5, diffuse.getWidth());
		assertEquals(5, diffuse.getHeight());
		assertFalse(diffuse.sameAs(photo()));
		assertFalse(diffuse.sameAs(Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void embossShadesThePicture() throws Exception {
		Bitmap emboss = run(openWithPhoto(), R.id.emboss);
		// Flat parts, red among them, turn one mid grey; the bright centre stands out.
		assertEquals(0xff7f7f7f, emboss.getPixel(0, 0));
		assertEquals(0xff7f7f7f, emboss.getPixel(4, 0));
		assertNotEquals(0xff7f7f7f, emboss.getPixel(2, 2));
	}

	@Test
	public void glowBrightensAroundTheLightAndTurnsRedYellowFirst() throws Exception {
		Bitmap glow = run(openWithPhoto(), R.id.glow);
		assertEquals(Color.YELLOW, glow.getPixel(0, 0));
		// The black pixel beside the white centre takes some of its light.
		int beside = glow.getPixel(2, 1);
		// Equal red and blue show a grey light, unlike the red-to-yellow change at the corner.
		assertTrue(Color.red(beside) > 0 && Color.red(beside) == Color.blue(beside));
	}

	@Test
	public void flipsMoveTheCornersAndEffectsWorkOnTheFlippedPicture() throws Exception {
		MainActivity activity = openWithPhoto();
		assertEquals(Color.RED, run(activity, R.id.flip_vertical).getPixel(0, 4));
		// Red lands at (4,0), where a horizontal flip of the unflipped photo would put it, not at
		// (4,4).
		assertEquals(Color.RED, run(activity, R.id.flip_horizontal).getPixel(4, 0));
		// Grey finds the red's 76 at (4,0), so it works on the last flipped picture rather than on
		// baseBmp.
		assertEquals(Color.rgb(76, 76, 76), run(activity, R.id.grey).getPixel(4, 0));
	}
}
