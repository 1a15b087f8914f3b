/*
 * Runs DiffuseFilter in the background on the mirrored image in mirTask.newBmp1, or on
 * MainActivity.baseBmp when there is none. Each branch copies the source into an ARGB int array,
 * turns exact opaque red pixels yellow, filters the array and builds an ARGB_8888 bitmap of the
 * same size. As in the other effect tasks, a progress dialog that cannot be cancelled is shown
 * first and then closed after the result is put into MainActivity.img.
 */
package com.solderio.kidsphotoframe;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import ru.photoeditor.filtres.DiffuseFilter;

public class diffuseTask extends AsyncTask<String, String, String> {


	public static Boolean bmflag = false;
	private Context myctx;
	public static Bitmap newBmp = null;
	private ProgressDialog PD;
	public diffuseTask(Context context){
		myctx=context;
	}
	@Override
	protected String doInBackground(String... arg0) {
		bmflag=true;
		DiffuseFilter filter = new DiffuseFilter();
		if(mirTask.newBmp1 == null){
			// One int per pixel, stored row by row with a stride equal to the width, e.g. 200x100
			// gives 20000 entries.
			int[] pixels = new int[MainActivity.baseBmp.getWidth() * MainActivity.baseBmp.getHeight()];
			MainActivity.baseBmp.getPixels(pixels, 0, MainActivity.baseBmp.getWidth(), 0, 0, MainActivity.baseBmp.getWidth(),
					MainActivity.baseBmp.getHeight());
			// opaque red pixels are turned into opaque yellow
			for ( int i=0; i<pixels.length; i++ ){
				// Only an exact match changes: 0xffff0000 becomes 0xffffff00, while a near-red
				// such as 0xfffe0000 or a red with alpha below 0xff is left unchanged.
				if ( pixels[i] == 0xffff0000 )
					pixels[i] = 0xffffff00;
			}
			filteredPixels = filter.filter( pixels, MainActivity.baseBmp.getWidth(), MainActivity.baseBmp.getHeight());
			// createBitmap reads width*height entries from filteredPixels, so the filter output
			// must be at least that long.
			newBmp=Bitmap.createBitmap(filteredPixels,MainActivity.baseBmp.getWidth(), MainActivity.baseBmp.getHeight(),Bitmap.Config.ARGB_8888);
		}
		else{
			int[] pixels = new int[mirTask.newBmp1.getWidth() * mirTask.newBmp1.getHeight()];
			mirTask.newBmp1.getPixels(pixels, 0, mirTask.newBmp1.getWidth(), 0, 0, mirTask.newBmp1.getWidth(),mirTask.newBmp1.getHeight());
			for ( int i=0; i<pixels.length; i++ ){
				if ( pixels[i] == 0xffff0000 )
					pixels[i] = 0xffffff00;
			}
			filteredPixels = filter.filter( pixels, mirTask.newBmp1.getWidth(),mirTask.newBmp1.getHeight() );
			newBmp=Bitmap.createBitmap(filteredPixels,mirTask.newBmp1.getWidth(), mirTask.newBmp1.getHeight(),Bitmap.Config.ARGB_8888);
			newBmp=Bitmap.createBitmap(filteredPixels,mirTask.newBmp1.getWidth(), mirTask.newBmp1.getHeight(),Bitmap.Config.ARGB_8888);
		}

		return null;
	}
	/**
	 * Runs on the UI thread after doInBackground returns, so newBmp is fully built when it is
	 * shown.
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
	 * Holds the latest filter output; it is reassigned on each run.
	 */
	int[]filteredPixels;
}
