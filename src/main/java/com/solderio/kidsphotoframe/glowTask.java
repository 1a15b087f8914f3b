/*
 * Applies GlowFilter in the background to mirTask.newBmp1 when a mirrored image exists, or else to
 * MainActivity.baseBmp, and shows the result in MainActivity.img. onPreExecute opens a progress
 * dialog that cannot be cancelled, doInBackground reads the pixels, turns exact opaque red pixels
 * yellow, filters them and builds an ARGB_8888 bitmap, and onPostExecute displays it and closes
 * the dialog. The result also stays in the static newBmp.
 */
package com.solderio.kidsphotoframe;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import ru.photoeditor.filtres.GlowFilter;

public class glowTask extends AsyncTask<String, String, String> {


	public static Boolean bmflag = false;
	private Context myctx;
	public static Bitmap newBmp = null;
	private ProgressDialog PD;
	public glowTask(Context context){
		myctx=context;
	}
	@Override
	protected String doInBackground(String... arg0) {
		bmflag=true;
		GlowFilter filter = new GlowFilter();
		if(mirTask.newBmp1 == null){
		 // getPixels fills the array row by row with stride equal to the width, giving
		 // width*height entries, e.g. 320x240 gives 76800.
		 pixels = new int[MainActivity.baseBmp.getWidth() * MainActivity.baseBmp.getHeight()];
		MainActivity.baseBmp.getPixels(pixels, 0, MainActivity.baseBmp.getWidth(), 0, 0, MainActivity.baseBmp.getWidth(),
				MainActivity.baseBmp.getHeight());
		// opaque red pixels are turned into opaque yellow
		for ( int i=0; i<pixels.length; i++ ){
			// Only fully opaque pure red matches; any other colour, including red with partial
			// alpha, reaches the filter unchanged.
			if ( pixels[i] == 0xffff0000 )
				pixels[i] = 0xffffff00;
		}
		 filteredPixels = filter.filter( pixels, MainActivity.baseBmp.getWidth(), MainActivity.baseBmp.getHeight() );
		newBmp=Bitmap.createBitmap(filteredPixels,MainActivity.baseBmp.getWidth(), MainActivity.baseBmp.getHeight(),Bitmap.Config.ARGB_8888);
		}
		else{
		 pixels = new int[mirTask.newBmp1.getWidth() * mirTask.newBmp1.getHeight()];
		mirTask.newBmp1.getPixels(pixels, 0, mirTask.newBmp1.getWidth(), 0, 0, mirTask.newBmp1.getWidth(),
				mirTask.newBmp1.getHeight());
		for ( int i=0; i<pixels.length; i++ ){
			if ( pixels[i] == 0xffff0000 )
				pixels[i] = 0xffffff00;
		}
		filteredPixels = filter.filter( pixels, mirTask.newBmp1.getWidth(),mirTask.newBmp1.getHeight() );
		// The output uses the source's width and height, so the glow image replaces the displayed
		// one at the same size.
		newBmp=Bitmap.createBitmap(filteredPixels,mirTask.newBmp1.getWidth(), mirTask.newBmp1.getHeight(),Bitmap.Config.ARGB_8888);
		}
		
		return null;
	}
	/**
	 * Runs on the UI thread, so setting the ImageView here is allowed.
	 */
	protected void onPostExecute(String result) {
		
		MainActivity.img.setImageBitmap(newBmp);
		
		PD.dismiss();
	}
	protected void onPreExecute() {
		PD = new ProgressDialog(myctx);
		PD.setTitle("Please Wait..");
		PD.setMessage("Applying Effect...");
		PD.setCancelable(false);
		PD.show();
		
	}
	/**
	 * Kept as fields, so the arrays from the last run stay in memory until the next run reassigns
	 * them.
	 */
	int[]pixels; int[]filteredPixels;
}
