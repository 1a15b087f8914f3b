/*
 * Applies a 3x3 Gaussian blur in the background, either to the mirrored image in mirTask.newBmp1
 * when one exists or to MainActivity.baseBmp. onPreExecute shows a progress dialog that cannot be
 * cancelled, doInBackground computes the blur, and onPostExecute shows the result in
 * MainActivity.img and closes the dialog. The result also stays in the static newBmp, and bmflag
 * becomes true when work starts.
 */
package com.solderio.kidsphotoframe;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import ru.photoeditor.ConvolutionMatrix;

public class blurTask extends AsyncTask<String, String, String> {
    public static Boolean bmflag = false;
    public static Bitmap newBmp = null;
    private Context myctx;
    ProgressDialog PD;

    public blurTask ( Context caller ){
        myctx=caller;
    }
    @Override
    protected String doInBackground(String... arg0) {
        bmflag=true;
        if(mirTask.newBmp1 == null)
            newBmp = applyGaussianBlur(MainActivity.baseBmp);
        else
            newBmp = applyGaussianBlur(mirTask.newBmp1);
        return null;
    }
    /**
     * Runs on the UI thread, which is why the ImageView update is done here and not in
     * doInBackground.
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
     * Factor is 16, the sum of the weights (1+2+1+2+4+2+1+2+1). Dividing by it keeps a flat area
     * at its brightness: for a value of 100, 100*16/16 = 100. Offset 0 adds no bias.
     */
    public static Bitmap applyGaussianBlur ( Bitmap src ){
        double[][] GaussianBlurConfig= {
                { 1, 2, 1 },
                { 2, 4, 2 },
                { 1, 2, 1 }
        };
        ConvolutionMatrix convMatrix = new ConvolutionMatrix( 3 );
        convMatrix.applyConfig( GaussianBlurConfig );
        convMatrix.Factor = 16;
        convMatrix.Offset = 0;
        return ConvolutionMatrix.computeConvolution3x3( src, convMatrix );
    }
}
