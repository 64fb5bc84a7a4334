/*
 * Shows one photo full screen with pinch zoom, and saves it to the device on request. The photo's
 * url arrives through the routed photoUrl field; when it is empty, an optional drawable id from
 * the intent is shown instead. The title bar's back button and a tap on the unzoomed photo close
 * the screen. The download button schedules downloadPicTask, which creates a timestamped file
 * under the app root's saved folder and submits a file request that writes the photo into that
 * exact file, with toasts reporting the outcome.
 */
package com.yy.mobile.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.yy.mobile.android.arouter.facade.annotation.Autowired;
import com.yy.mobile.android.arouter.facade.annotation.Route;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.file.FileRequest;
import com.yy.mobile.file.FileRequestException;
import com.yy.mobile.file.FileRequestManager;
import com.yy.mobile.file.FileResponseErrorListener;
import com.yy.mobile.file.FileResponseListener;
import com.yy.mobile.file.data.DefaultFileDataParam;
import com.yy.mobile.file.data.FileDataParam;
import com.yy.mobile.file.data.FilePutResult;
import com.yy.mobile.file.data.SavePhotoWithUrlRequest;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.photoView.PhotoView;
import com.yy.mobile.ui.widget.photoView.PhotoViewAttacher;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;

import java.io.File;

/**
 * The activity to load the photo, and the photo can be zoom.
 */
@Route(path = "/common/PhotoDisplayActivity", name = "查看大图")
public class PhotoDisplayActivity extends BaseActivity {

    private static final String TAG = "PhotoDisplayActivity";

    private SimpleTitleBar mTitleBar;

    public static final String PHOTO_URL = "photoUrl";
    /**
     * Filled from the route parameter named by PHOTO_URL; both empty and null take the
     * default-drawable path in onCreate.
     */
    @Autowired(name = PHOTO_URL, desc = "大图的Url")
    String mPhotoUrl;

    private PhotoView mPhoto;

    private FrameLayout mContainer;

    private boolean isVisible;

    /**
     * Intent extra key of the drawable resource id shown when no photo url is given.
     */
    public static final String PHOTO_DEFAULT_DRAWABLE_ID = "DEFAULT_ID";

    public static final String LOG_TAG = "PhotoDisplayActivity";

    private Bitmap mBitmap;

    /**
     * Computed once, when the class loads, from the public DCIM directory.
     */
    public static final String ALBUM_PATH = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM).getAbsolutePath() + "/yyimage/";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_photo_display);
        mPhoto = findViewById(R.id.photo_container);
        mTitleBar =  findViewById(R.id.title_bar);
        mContainer =  findViewById(R.id.photo_display);
        isVisible =  false;
        mTitleBar.setBottomLineVisibility(false);
        // -1 marks a missing extra; with no url and no extra, the photo view is left empty.
        int defaultDrawableId = getIntent().getIntExtra(PHOTO_DEFAULT_DRAWABLE_ID, -1);
        if (TextUtils.isEmpty(mPhotoUrl)) {
            if (defaultDrawableId != -1) {
                mPhoto.setImageDrawable(getResources().getDrawable(defaultDrawableId));
                MLog.debug(LOG_TAG, "use default drawable");
            }
        } else {
            // Both branches load the url with the same placeholder; GIFs just skip the loadImage()
            // wrapper.
            if (!ImageLoader.isGif(mPhotoUrl)) {
                loadImage();
            } else {
                ImageLoader.loadImage(mPhoto, mPhotoUrl, R.drawable.icon_default_live);
            }
        }
        initListener();
    }
    
    /**
     * Decides from mBitmap's size whether the photo is shown unscaled, so mBitmap must be set
     * before this runs.
     */
    public void initView() {
        int screenWidth = ResolutionUtils.getScreenWidth(this);
        int screenHeight = ResolutionUtils.getScreenHeight(this);
        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();

        // Example: on a 1080x1920 screen, a 500x900 bitmap passes (500 < 540, 900 < 960), while a
        // 600x900 one keeps the default scaling.
        if (w < screenWidth / 2 && h < screenHeight / 2) {
            // 图片的宽度和高度都小于屏幕宽、高的一半，则默认是1: 1 显示。防止图片由于较小，而拉伸。
            mPhoto.setScaleType(ImageView.ScaleType.CENTER);
            // Both zoom steps rise by 2 so a small centred image can still be enlarged noticeably.
            mPhoto.setMaximumScale(mPhoto.getMaximumScale() + 2);
            mPhoto.setMediumScale(mPhoto.getMediumScale() + 2);
        }
    }
    
    public void loadImage() {
        //imageloader 图片显示采用ImageView，load的是url地址，那么内部就应该使用loader.load(imageview,url,drawableid）;
        ImageLoader.loadImage(mPhoto, mPhotoUrl, R.drawable.icon_default_live);
    }

    /**
     * If you want to do something more for the Activity, please override this method.
     */
    public void initListener () {

        mTitleBar.setLeftBtn(R.drawable.shortvideo_back_normal_selector,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDisplayActivity.this.finish();
            }
        });

        mTitleBar.setRightBtn(R.drawable.xiazaitupian_icon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save runs through the scheduled task runner with no delay instead of inside
                // the click handler.
                ScheduledTask.getInstance().scheduledDelayed(downloadPicTask,0);
            }
        });

        mPhoto.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

            @Override
            public void onPhotoTap(View view, float x, float y) {
                // A tap closes the screen only at exactly scale 1.0; while zoomed, taps do nothing
                // here.
                if (mPhoto.getScale() == 1.0f) {
                    PhotoDisplayActivity.this.finish();
                }
            }
        });
    }

    /**
     * Ensures the target directory exists, then saves; if mkdirs fails, nothing is saved and no
     * toast appears.
     */
    private Runnable downloadPicTask = new Runnable() {

        @Override
        public void run() {
            // save image
            File dirFile = new File(BasicConfig.getInstance().getRootDir().getAbsolutePath() + "/saved/");
            if (!dirFile.exists()) {
                boolean suc =  dirFile.mkdirs();
                if(suc){
                    save(dirFile);
                }
            } else {
                save(dirFile);
            }
        }

        private void save(File dirFile) {
            try {
                // The extension comes from the url: GIF first, then JPEG, and anything else is
                // written as .png.
                String surfix = "";
                if (ImageLoader.isGif(mPhotoUrl)) {
                    surfix = ".gif";
                } else if (ImageLoader.isJpg(mPhotoUrl)) {
                    surfix = ".jpg";
                } else {
                    surfix = ".png";
                }
                // Names the file after the current time in milliseconds, so a value of 123456 with
                // a JPEG url gives 123456.jpg.
                String photoFileName = System.currentTimeMillis() + surfix;
                final File destFile = new File(dirFile, photoFileName);
                // Any file with that name is removed and an empty one is created, so the request
                // always writes into a fresh file.
                if (destFile.exists()) {
                    destFile.delete();
                }
                destFile.createNewFile();
                // The request writes the downloaded photo into destFile.
                FileDataParam param = new DefaultFileDataParam(CoreManager.YYMOBILE_DIR_NAME+File.separator+"saved",photoFileName);

                try {
                    FileRequest request = new MySavePhotoWithUrlRequest(
                            PhotoDisplayActivity.this, param, mPhotoUrl, destFile);
                    request.setSuccessListener(new FileResponseListener<FilePutResult>() {
                        @Override
                        public void onResponse(FilePutResult response) {
                            MLog.info(TAG, "DownloadPicTask destFile=" + destFile.getAbsolutePath());
                            // The long toast shows the folder the photo went to, not the full file
                            // path.
                            Toast.makeText(PhotoDisplayActivity.this, "图片保存至" + destFile.getParent(), android.widget.Toast.LENGTH_LONG).show();
                        }
                    });
                    request.setErrorListener(new FileResponseErrorListener() {
                        @Override
                        public void onErrorResponse(FileRequestException error) {
                            Toast.makeText(PhotoDisplayActivity.this, "保存失败!", android.widget.Toast.LENGTH_SHORT).show();
                            MLog.error(TAG, "save pic error:" + error.getMessage());
                        }
                    });
                    // Success and failure are reported asynchronously through the two listeners
                    // set above.
                    FileRequestManager.instance().submitFileRequest(request);
                } catch (FileRequestException e) {
                    MLog.error(TAG, "Save photo error.", e);
                }
            } catch (Exception e) {
                Toast.makeText(PhotoDisplayActivity.this, "保存失败!", android.widget.Toast.LENGTH_SHORT).show();
                MLog.error(TAG, "save pic error:" + e.getMessage());
            }
        }
    };
    /**
     * Sets a black status bar with light icons and content that fits the system windows, then
     * returns true.
     */
    protected boolean handleStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(android.R.color.black)
                .statusBarDarkFont(false)
                .init();
        return true;
    }

    /**
     * Lets the caller choose the exact output file that the base save request writes to.
     */
    public static class MySavePhotoWithUrlRequest extends SavePhotoWithUrlRequest {
        private File mDestFile;
        public MySavePhotoWithUrlRequest(Context context, FileDataParam config, String url,
                                    File destFile) throws FileRequestException {
            super(context, config, url);
            mDestFile = destFile;
        }
        /**
         * Ignores the requested name and always returns the file given to the constructor.
         */
        public File getDataFile(String name) throws FileRequestException {
            return mDestFile;
        }
    }
}
