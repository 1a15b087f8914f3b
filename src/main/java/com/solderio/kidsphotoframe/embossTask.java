/*
 * Embosses an image in the background and shows the result in MainActivity.img, using the same
 * progress-dialog sequence as the other effect tasks. doInBackground first reads and filters
 * MainActivity.baseBmp. It then builds a new pixel array from the chosen source, which is
 * mirTask.newBmp1 if it is set and otherwise baseBmp, and filters that array too. Only the second
 * result becomes newBmp. Each pass turns exact opaque red pixels (0xffff0000) into opaque yellow
 * before filtering. The class is package-private, so only classes in this package can start it.
 */
package com.solderio.kidsphotoframe;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import ru.photoeditor.filtres.EmbossFilter;

class embossTask extends AsyncTask< String, String, String >{

    public static Boolean bmflag = false;
    private Context myctx;
    public static Bitmap newBmp = null;
    ProgressDialog PD;
    public embossTask( Context context ){
        myctx=context;
    }
    @Override
    protected String doInBackground(String... arg0) {
        bmflag=true;
        EmbossFilter filter = new EmbossFilter();
        // The filteredPixels produced by this first pass is replaced in both branches below before
        // newBmp is built.
        pixels = new int[MainActivity.baseBmp.getWidth() * MainActivity.baseBmp.getHeight()];
        MainActivity.baseBmp.getPixels(pixels, 0, MainActivity.baseBmp.getWidth(), 0, 0, MainActivity.baseBmp.getWidth(),
                MainActivity.baseBmp.getHeight());
        // opaque red pixels are turned into opaque yellow
        for ( int i=0; i<pixels.length; i++ ){
            if ( pixels[i] == 0xffff0000 )
                pixels[i] = 0xffffff00;
        }
        filteredPixels = filter.filter( pixels, MainActivity.baseBmp.getWidth(), MainActivity.baseBmp.getHeight() );
        // A null newBmp1 means no mirror has been applied, so the unflipped base image is used.
        if(mirTask.newBmp1 == null){
            pixels = new int[MainActivity.baseBmp.getWidth() * MainActivity.baseBmp.getHeight()];
            MainActivity.baseBmp.getPixels(pixels, 0, MainActivity.baseBmp.getWidth(), 0, 0, MainActivity.baseBmp.getWidth(),
                    MainActivity.baseBmp.getHeight());
            for ( int i=0; i<pixels.length; i++ ){
                if ( pixels[i] == 0xffff0000 )
                    pixels[i] = 0xffffff00;
            }
            filteredPixels = filter.filter( pixels, MainActivity.baseBmp.getWidth(), MainActivity.baseBmp.getHeight() );
            newBmp=Bitmap.createBitmap(filteredPixels,MainActivity.baseBmp.getWidth(), MainActivity.baseBmp.getHeight(),Bitmap.Config.ARGB_8888);
        }
        else{
            // The array is sized from the mirrored bitmap, which has the same width and height as
            // baseBmp because flipping does not change dimensions.
            pixels = new int[mirTask.newBmp1.getWidth() * mirTask.newBmp1.getHeight()];
            mirTask.newBmp1.getPixels(pixels, 0, mirTask.newBmp1.getWidth(), 0, 0, mirTask.newBmp1.getWidth(),mirTask.newBmp1.getHeight());
            for ( int i=0; i<pixels.length; i++ ){
                if ( pixels[i] == 0xffff0000 )
                    pixels[i] = 0xffffff00;
            }
            filteredPixels = filter.filter( pixels, mirTask.newBmp1.getWidth(),mirTask.newBmp1.getHeight() );
            // The new bitmap is ARGB_8888 whatever the source config was, because the filter works
            // on ARGB ints.
            newBmp=Bitmap.createBitmap(filteredPixels,mirTask.newBmp1.getWidth(), mirTask.newBmp1.getHeight(),Bitmap.Config.ARGB_8888);
        }

        return null;
    }
    /**
     * The dialog is closed only after the image is set, so the user cannot interact with the
     * screen while the effect is being applied.
     */
    protected void onPostExecute(String result) {

        MainActivity.img.setImageBitmap(newBmp);

        PD.dismiss();
    }
    protected void onPreExecute() {
        super.onPreExecute();
        PD = new ProgressDialog(myctx);
        PD.setTitle("Please Wait..");
        PD.setMessage("Applying Effect...");
        PD.setCancelable(false);
        PD.show();

    }
    /**
     * Both arrays are fields rather than locals, so they keep the last run's data until the next
     * run replaces them.
     */
    int[]pixels; int[]filteredPixels;

}
