package com.solderio.kidsphotoframe;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

/**
 * Greyscales the current picture off the UI thread and shows the result in MainActivity.img. It
 * prefers the mirrored bitmap when one exists.
 */
public class blackTask extends AsyncTask<String, String, String> {
 
	public static Boolean bmflag = false;
	private Context myctx;
	public static Bitmap newBmp = null;
	private ProgressDialog PD;
	public blackTask(Context context){
		myctx=context;
	}
	@Override
	protected String doInBackground(String... arg0) {
		bmflag=true;
		if(mirTask.newBmp1 == null)
		newBmp = doGreyscale(MainActivity.baseBmp);
		else
			newBmp = doGreyscale(mirTask.newBmp1);
		
		return null;
	}
	/**
	 * Runs on the UI thread after doInBackground. PD was created in onPreExecute, so it is set
	 * here.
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
 
	public static Bitmap doGreyscale(Bitmap src) {
	 // constant factors
		 final double GS_RED = 0.299;
		 final double GS_GREEN = 0.587;
		 final double GS_BLUE = 0.114;
	 // create output bitmap
	 Bitmap bmOut = src.copy(src.getConfig(), true);
	 // pixel information
	 int A, R, G, B;
	 int pixel;
	 // get image size
	 int width = src.getWidth();
	 int height = src.getHeight();
	 // scan through every single pixel
	 for(int x = 0; x < width; ++x) {
	 for(int y = 0; y < height; ++y) {
	 // get one pixel color
	 pixel = src.getPixel(x, y);
	 // retrieve color of all channels
	 A = Color.alpha(pixel);
	 R = Color.red(pixel);
	 G = Color.green(pixel);
	 B = Color.blue(pixel);
	 // take conversion up to one single value
	 R = G = B = (int)(GS_RED * R + GS_GREEN * G + GS_BLUE * B);
	 // set new pixel color to output bitmap
	 bmOut.setPixel(x, y, Color.argb(A, R, G, B));
	 }
	 }
	 // return final grayscaled bitmap
	 return bmOut;
	}
 
}
