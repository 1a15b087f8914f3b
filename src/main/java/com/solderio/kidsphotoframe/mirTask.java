/*
 * Flips MainActivity.baseBmp in the background according to MainActivity.mirMode and puts the
 * result in MainActivity.img. The flipped bitmap is kept in the static newBmp1, which the effect
 * tasks check first and use instead of baseBmp while it is not null. Unlike those tasks, it shows
 * no progress dialog.
 */
package com.solderio.kidsphotoframe;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

public class mirTask extends AsyncTask<String, String, String> {
	public static Bitmap newBmp1 = null;
	private Context myctx;
	private ProgressDialog PD;
	
	public mirTask(Context context){
		myctx=context;
	}
	@Override
	protected String doInBackground(String... arg0) {
		newBmp1 = flip(MainActivity.baseBmp, MainActivity.mirMode);
		return null;
	}
	protected void onPostExecute(String result) {
		
		MainActivity.img.setImageBitmap(newBmp1);
		
	}
	protected void onPreExecute() {
		
	}
	
	/**
	 * Type 1 scales y by -1, giving a vertical flip, and type 2 scales x by -1, giving a
	 * horizontal flip; any other value leaves the matrix as the identity, so the copy is not
	 * flipped. createBitmap places the mirrored pixels back at the origin, so the output keeps the
	 * source's width and height.
	 */
	public static Bitmap flip(Bitmap src, int type) {
        // create new matrix for transformation
        Matrix matrix = new Matrix();
        // if vertical
        if(type == 1) {
            // y = y * -1
            matrix.preScale(1.0f, -1.0f);
        }
        // if horizontal
        if(type == 2) {
            // x = x * -1
            matrix.preScale(-1.0f, 1.0f);
        }
        // return transformed image
        
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
                                    matrix, true);
    }
}
