/*
 * Static helpers that load image urls into an ImageView with Glide after converting them to HTTPS,
 * and that clear or trim Glide's memory cache. Every load goes through the six-argument loadImage,
 * which sends urls ending in .gif to an animated GIF request and all other urls to a plain request
 * with a size multiplier and no transformation.
 */
package com.yy.mobile.ui.home.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.httpsparser.HttpsParser;
import com.yy.mobile.util.FP;

public class GlideImageManager {

    /**
     * The same resource serves as placeholder and error image, at full size.
     */
    public static void loadImage(Context context, String url, ImageView imgView, int defaultRes) {
        loadImage(context, url, imgView, defaultRes, defaultRes, 1.0f);
    }

    public static void loadImage(Context context, String url, ImageView imgView, int defaultRes, float sizeScale) {
        loadImage(context, url, imgView, defaultRes, defaultRes, sizeScale);
    }

    public static void loadImage(Context context, String url, ImageView imgView, int defaultRes, int failRes, float sizeScale) {
        // A null context or view makes the call a silent no-op.
        if (context == null || imgView == null) {
            return;
        }
        // The check is case-sensitive, so a url ending in ".GIF" takes the static path.
        if (isGifUrl(url)) {
            // sizeScale does not reach the GIF request.
            loadImageAsGif(context, url, imgView, defaultRes, failRes);
        } else {
            // dontTransform keeps Glide from cropping or fitting the bitmap, leaving display to
            // the view's own scale type.
            Glide.with(context).load(HttpsParser.convertToHttps(url)).apply(new RequestOptions()
                    .placeholder(defaultRes)
                    .sizeMultiplier(sizeScale)
                    .error(failRes)
                    .dontTransform()).into(imgView);
        }



    }


    private static void loadImageAsGif(Context context, String url, ImageView imgView, int defaultRes, int failRes) {
        Glide.with(context)
                .asGif()
                .load(HttpsParser.convertToHttps(url))
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(defaultRes)
                        .error(failRes))
                .into(imgView);

    }


    private static boolean isGifUrl(String url){
        if (!FP.empty(url) && url.endsWith(".gif")){
            return true;
        }
        return false;
    }

    public static void clearMemory(){
        // Does nothing if no application context has been set yet.
        if (BasicConfig.getInstance().getAppContext() != null) {
            Glide.get(BasicConfig.getInstance().getAppContext()).clearMemory();
        }
    }

    /**
     * level is passed straight through to Glide's trimMemory.
     */
    public static void trimMemory(int level){
        if (BasicConfig.getInstance().getAppContext() != null) {
            Glide.get(BasicConfig.getInstance().getAppContext()).trimMemory(level);
        }
    }
}
