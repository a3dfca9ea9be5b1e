/*
 * Builds a full-screen interstitial: load downloads and decodes the image at data[0] on the
 * calling thread, sizes it against the screen and puts it in a centered container with an
 * InterstitialClickHandler. After contacting the optional view URL at data[2], it hands container
 * and image to the listener and calls host.resume. The host's dismissed flag is checked after
 * decoding and again before the handover, so a dismissed ad never reaches the listener. Load
 * failures call listener.onLoadFailed and LifecycleDispatcher.pauseSession; cancelDecode, from any
 * thread, stops a running decode through the shared decodeOptions.
 */
package com.dorrinex.lib.core.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.Surface;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrinex.lib.ad.InterstitialAdLoader;
import com.dorrinex.lib.ad.LifecycleDispatcher;
import com.dorrinex.lib.config.AdServerConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class InterstitialBasicAd
{
    private LinearLayout container;

    private ImageView imageView;
    private Activity activity;
    private InterstitialAdLoader host;
    private InterstitialViewListener listener;
    private int backgroundRes;

    /**
     * Package-visible so DecodeCancelTask can reach it; replaced on every load, so a cancel
     * reaches only the decode currently running.
     */
    BitmapFactory.Options decodeOptions;

    /**
     * backgroundRes -1 leaves the container without a background.
     */
    public InterstitialBasicAd(Activity activity, int backgroundRes)
    {
        this.activity = activity;
        this.backgroundRes = backgroundRes;
    }

    /**
     * The cancel request runs on its own thread, so this returns at once; a cancelled decode makes
     * decodeStream return null.
     */
    public void cancelDecode() {
        new Thread(new DecodeCancelTask(this)).start();

    }

    public void load(InterstitialAdLoader host, int rotation, boolean portrait, InterstitialViewListener listener, String data[])
    {
        if(AdServerConfig.isNonProduction())
        {
            Log.d("PromoKit", "Loading InterstitialBasic");
        }

        if(container != null) {
            // reset only logs in non-production; the old container is replaced just below.
            reset();
        }

        this.host = host;
        this.listener = listener;
        container = new LinearLayout(activity);
        // 1 is LinearLayout.VERTICAL, -1 below is MATCH_PARENT and 17 is Gravity.CENTER, so the
        // image sits in the middle of a container filling its parent.
        container.setOrientation(1);

        android.view.ViewGroup.LayoutParams layout = new android.view.ViewGroup.LayoutParams(-1, -1);
        container.setLayoutParams(layout);

        container.setGravity(17);

        if(backgroundRes != -1) {
            container.setBackgroundResource(backgroundRes);
        }

        // A missing image URL is caught before any network access; like the later failures it
        // calls onLoadFailed and pauseSession and returns.
        if(data[0].equals("null") || data[0].equals("")) {
            Log.e("PromoKit", (new StringBuilder(String.valueOf(getClass().getName()))).append(".load(...) : The image url parameter is undefined.").toString());
            listener.onLoadFailed();
            LifecycleDispatcher.pauseSession();
            return;
        }

        URL imageURL = null;
        try
        {
            imageURL = new URL(data[0]);
        }
        catch(MalformedURLException e)
        {
            if(e != null && e.getMessage() != null)
                Log.e("PromoKit", e.getMessage());
            listener.onLoadFailed();
            LifecycleDispatcher.pauseSession();
            return;
        }

        Bitmap image = null;
        try
        {
            HttpURLConnection conn = (HttpURLConnection)imageURL.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();

            decodeOptions = new BitmapFactory.Options();
            image = BitmapFactory.decodeStream(is, null, decodeOptions);
            is.close();
            conn.disconnect();
            // If the host was dismissed during download or decode, load stops here without calling
            // the listener; this comes before the bitmap is used, which matters because a
            // cancelled decode yields null.
            if(this.host.dismissed) return;



            int w = image.getWidth();
            int h = image.getHeight();
            boolean portraitAd = false;

            if(w < h) portraitAd = true;

            if(AdServerConfig.isNonProduction())
            {
                Log.d("PromoKit", "Ad size: "+ w + "x" + h + ", portrait: "+ portraitAd);
            }

            int width = 0;
            int height = 0;
            // Screen size follows the caller's portrait flag and rotation: for !portrait at 0 or
            // 180 degrees and for portrait at 90 or 270 degrees the display's reported width and
            // height are used as they are, in the other two cases they are swapped; a reported
            // 1080x1920 display with portrait true at ROTATION_0 gives width 1920, height 1080.
            if (!portrait) {
                if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
                    width = activity.getWindowManager().getDefaultDisplay().getWidth();
                    height = activity.getWindowManager().getDefaultDisplay().getHeight();
                } else {
                    width = activity.getWindowManager().getDefaultDisplay().getHeight();
                    height = activity.getWindowManager().getDefaultDisplay().getWidth();
                }
            } else {
                if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
                    width = activity.getWindowManager().getDefaultDisplay().getHeight();
                    height = activity.getWindowManager().getDefaultDisplay().getWidth();
                } else {
                    width = activity.getWindowManager().getDefaultDisplay().getWidth();
                    height = activity.getWindowManager().getDefaultDisplay().getHeight();
                }
            }


            if(AdServerConfig.isNonProduction())
            {
                Log.d("PromoKit", "PhoneSize: "+ width +"x"+ height);
            }

            float adRatio = ((float)w / (float)h);

            if(AdServerConfig.isNonProduction())
            {
                Log.d("PromoKit", "Ad Ratio: "+ adRatio);
            }


            int adjustWidth, adjustHeight;
            adjustWidth = w;
            adjustHeight = h;


            // When not portrait the image is doubled only if both doubled sides fit, so 300x250 on
            // a 1280x720 screen becomes 600x500; when portrait it is always doubled and the clamps
            // below shrink it back if needed.
            if(!portrait) { //screen is landscape
                if(adjustWidth * 2 > width || adjustHeight * 2 > height) { //can we double the ad size?
                    //no
                } else {
                    adjustWidth*=2;
                    adjustHeight*=2;
                }
            } else {
                adjustWidth*=2;
                adjustHeight*=2;
            }

            //the image is too large for the screen, scale down...
            if(adjustWidth > width) {
                // Clamping keeps the aspect ratio: a doubled 1200x1000 image (ratio 1.2) on width
                // 1080 becomes 1080x900; the height clamp runs second and can only shrink the size
                // further.
                adjustWidth = width;
                adjustHeight = Math.round((float)adjustWidth/adRatio);
            }
            if(adjustHeight > height) {
                adjustHeight = height;
                adjustWidth = Math.round((float)adjustHeight*adRatio);
            }




            if(AdServerConfig.isNonProduction())
            {
                Log.d("PromoKit", "Ad size to display: "+ adjustWidth +"x"+ adjustHeight);
            }



            imageView = new ImageView(activity);
            imageView.setImageBitmap(image);
            android.view.ViewGroup.LayoutParams imageParams = new android.view.ViewGroup.LayoutParams(adjustWidth, adjustHeight);
            imageView.setLayoutParams(imageParams);
            container.addView(imageView);
            // The click handler takes the target data[1], cid data[3], slot id data[7] and
            // tracking URL data[4], in that parameter order.
            imageView.setOnClickListener(new InterstitialClickHandler(activity, this.listener, data[1], data[3], data[7], data[4]));


        }
        catch(IOException e)
        {
            if(e != null && e.getMessage() != null)
                Log.e("PromoKit", e.getMessage());
            // Download and decode I/O errors take the same failure path as a missing URL.
            listener.onLoadFailed();
            LifecycleDispatcher.pauseSession();
            return;
        }

        // Second dismissed check: a dismiss after the image was built still keeps the views from
        // the listener and skips host.resume.
        if(!this.host.dismissed) {
            if(!data[2].equals("null") && !data[2].equals("")) {
                URL viewURL = null;

                try
                {
                    viewURL = new URL(data[2]);
                }
                catch(MalformedURLException e)
                {
                    if(e != null && e.getMessage() != null)
                    {
                        Log.e("PromoKit", e.getMessage());
                    }
                }

                if(viewURL != null)
                {
                    try
                    {
                        HttpURLConnection conn = (HttpURLConnection)viewURL.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        conn.disconnect();
                    }
                    catch(IOException e)
                    {
                        if(e != null && e.getMessage() != null)
                        {
                            Log.e("PromoKit", e.getMessage());
                        }
                    }
                }
            }

            // The container goes to the listener before the image view it already holds, and
            // host.resume runs only after both are handed over.
            this.listener.onContainerReady(container);
            this.listener.onImageReady(imageView);
            this.host.resume();
        }



    }

    /**
     * Asks the listener to remove the image view; before a successful load that view is still
     * null.
     */
    public void refreshImage() {
        listener.onImageRemoved(imageView);
    }

    public void reset()
    {
        if(AdServerConfig.isNonProduction())
        {
            Log.d("PromoKit", "Reset InterstitialBasic");
        }


    }


}
