package com.solderio.kidsphotoframe;

import java.io.IOException;
import java.io.InputStream;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

/**
 * Shows the frame chosen in Kids_Frames over a picked photo and runs the effect and flip tasks on
 * it. The tasks read baseBmp, img and mirMode.
 */
public class MainActivity extends Activity implements OnClickListener {
	public static Bitmap baseBmp;
	public static ImageView img;
	/** 1 flips vertically, 2 horizontally; read by mirTask. */
	public static int mirMode;
	static final int PICK_PHOTO = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		img = (ImageView) findViewById(R.id.img);
		((ImageView) findViewById(R.id.frame)).setImageResource(getResources().getIdentifier(
				"frm" + Kids_Frames.frame_count, "drawable", getPackageName()));

		int[] buttons = { R.id.photo, R.id.grey, R.id.blur, R.id.diffuse, R.id.emboss,
				R.id.glow, R.id.flip_vertical, R.id.flip_horizontal };
		for (int id : buttons)
			findViewById(id).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every task needs a picture, so until one is picked each button opens the picker.
		if (baseBmp == null) {
			pickPhoto();
			return;
		}
		switch (v.getId()) {
		case R.id.photo:
			pickPhoto();
			break;
		case R.id.grey:
			new blackTask(this).execute();
			break;
		case R.id.blur:
			new blurTask(this).execute();
			break;
		case R.id.diffuse:
			new diffuseTask(this).execute();
			break;
		case R.id.emboss:
			new embossTask(this).execute();
			break;
		case R.id.glow:
			new glowTask(this).execute();
			break;
		case R.id.flip_vertical:
			mirMode = 1;
			new mirTask(this).execute();
			break;
		case R.id.flip_horizontal:
			mirMode = 2;
			new mirTask(this).execute();
			break;
		default:
			break;
		}
	}

	private void pickPhoto() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, PICK_PHOTO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick changes nothing.
		if (requestCode != PICK_PHOTO || resultCode != RESULT_OK)
			return;
		try (InputStream in = getContentResolver().openInputStream(data.getData())) {
			baseBmp = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return;
		}
		// A flip of the last photo must not stick to the new one.
		mirTask.newBmp1 = null;
		img.setImageBitmap(baseBmp);
	}
}
