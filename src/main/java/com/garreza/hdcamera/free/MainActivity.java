/*
 * A full-screen camera screen that shows a filtered GL preview, takes photos (optionally after a
 * countdown or cropped square) and records video. Clicks go through onClick, which is gated by
 * isOk. A single shared runnable either counts down and captures, or, while tvTime is visible
 * (video mode), ticks the recording clock once a second. Saved photos and finished videos send
 * their path as a Message to the handler, which scans the file and loads a thumbnail into the
 * gallery button. The mode picker sets the visibility of tvTime, imGallery and the top and bottom
 * masks, and other code reads these visibilities as the current mode.
 */
package com.garreza.hdcamera.free;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garreza.hdcamera.free.adapter.AdapterFilter;
import com.garreza.hdcamera.free.adapter.AdapterMode;
import com.garreza.hdcamera.free.custom.MyCamera;
import com.garreza.hdcamera.free.dialog.DialogRate;
import com.garreza.hdcamera.free.until.OtherUntil;
import com.garreza.hdcamera.free.until.SetCamera;
import com.garreza.hdcamera.free.until.ShareUntil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.hn.home_lib.service.ServiceLove;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.wysaid.camera.CameraInstance;
import org.wysaid.myUtils.FileUtil;
import org.wysaid.myUtils.ImageUtil;
import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.view.CameraGLSurfaceView;
import org.wysaid.view.CameraRecordGLSurfaceView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private MyCamera mCameraView;
    private ImageView imFlash;
    private ImageView imCount;
    private ImageView imAction;
    private ImageView imGallery;
    /**
     * Seconds already counted in the current countdown; reset to 0 when the picture is taken.
     */
    private int count = 0;
    /**
     * Countdown length chosen through SetCamera.setCount; with 0 the first run of runnable shoots
     * at once.
     */
    private int countTotle = 0;
    /**
     * Folder where photos and videos are written, built in setup.
     */
    private String path;
    /**
     * File name of the latest photo or recording; endRecordingOK reads it back to build the path
     * it sends.
     */
    private String name;
    private ShareUntil shareUntil;
    private Handler handler;
    /**
     * False until the camera reports it is created, and again while a picture is being taken;
     * onClick ignores every click while it is false.
     */
    private boolean isOk = false;
    private TextView tvCount;
    private boolean isDynamic = false;
    private RelativeLayout rlFilter;
    private AdapterMode adapterMode;
    private DiscreteScrollView scrollView;
    private TextView tvTime;
    private String recordFilename;
    private View vTop, vBottom;
    private RecyclerView rvFilter;
    private SeekBar sbFilter;
    private ImageView imDone;
    /**
     * Filter config used for the preview and passed to takePicture, so the saved photo gets the
     * same filter; it is also re-applied in createOver.
     */
    private String mCurrentConfig = "";
    /**
     * Filter strength in the range 0 to 1, set from the seek bar, re-applied in onResume and
     * passed to takePicture.
     */
    private float intensity = 1.0f;

    /**
     * Lets the native filter library load images by name from the app's assets; it is registered
     * at the end of setup.
     */
    public CGENativeLibrary.LoadImageCallback mLoadImageCallback = new CGENativeLibrary.LoadImageCallback() {

        @Override
        public Bitmap loadImage(String name, Object arg) {
            AssetManager am = MainActivity.this.getAssets();
            InputStream is;
            try {
                is = am.open(name);
            } catch (IOException e) {
                // A missing asset yields a null bitmap instead of an exception.
                return null;
            }
            Bitmap bmp = BitmapFactory.decodeStream(is);
            // The bitmap is already decoded here, so a failure to close the stream is ignored.
            try {
                is.close();
            } catch (IOException e) {
            }
            return bmp;
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            // Frees the bitmap that loadImage decoded, once the library hands it back through this
            // call.
            bmp.recycle();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView. setup runs before initView
        // because initView uses path and shareUntil.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        setup();
        initView();
        startService(new Intent(this, ServiceLove.class));
    }

    private void setup() {
        // For example, this gives the public Pictures directory followed by a subfolder named
        // after the app.
        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator +
                getResources().getString(R.string.app_name);
        shareUntil = new ShareUntil(this);

        // Created on the UI thread, so the worker thread and the recording callbacks reach the
        // views through it. Each message carries a saved file path.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                String str = (String) msg.obj;
                // The scan broadcast adds the new file to the media store. Glide then loads a
                // 300x300 thumbnail, which replaces the spinning loading icon.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + str)));
                Glide.with(MainActivity.this).load(str).asBitmap().override(300, 300).
                        fitCenter().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imGallery.clearAnimation();
                        imGallery.setAlpha(1.0f);
                        imGallery.setImageBitmap(resource);
                    }
                });
                return true;
            }
        });

        // From here on, asset images needed by filter configs are resolved through
        // mLoadImageCallback.
        CGENativeLibrary.setLoadImageCallback(mLoadImageCallback, null);
    }

    private void initView() {
        mCameraView = findViewById(R.id.myGLSurfaceView);
        mCameraView.presetCameraForward(shareUntil.isSwitchCamera());
        mCameraView.presetRecordingSize(720, 1280);
        int[] size = shareUntil.getSizePhoto();
        // A first element of -1 means no size has been saved, so 2048x2048 is used.
        if (size[0] != -1) {
            mCameraView.setPictureSize(size[0], size[1], true);
        } else {
            mCameraView.setPictureSize(2048, 2048, true);
        }
        mCameraView.setPictureSize(2048, 2048, true);
        mCameraView.setZOrderOnTop(false);
        mCameraView.presetCameraForward(shareUntil.isSwitchCamera());
        mCameraView.setZOrderMediaOverlay(true);

        mCameraView.setOnCreateCallback(new CameraGLSurfaceView.OnCreateCallback() {
            @Override
            public void createOver(boolean isOk) {
                if (isOk) {
                    MainActivity.this.isOk = true;
                    int[] size = shareUntil.getSizePhoto();
                    if (size[0] != -1) {
                        if (size[0] != mCameraView.cameraInstance().getParams().getPictureSize().width) {
                            mCameraView.setPictureSize(size[0], size[1], true);
                        }
                    }
                    mCameraView.setFilterWithConfig(mCurrentConfig);
                    SetCamera.setFlash(shareUntil, mCameraView);

                }
            }
        });
        imFlash = findViewById(R.id.im_flash);
        imCount = findViewById(R.id.im_count);
        imAction = findViewById(R.id.im_action);
        imGallery = findViewById(R.id.im_gallery);
        imFlash.setOnClickListener(this);
        imCount.setOnClickListener(this);
        imAction.setOnClickListener(this);
        imGallery.setOnClickListener(this);
        findViewById(R.id.im_setting).setOnClickListener(this);
        findViewById(R.id.im_sw_camera).setOnClickListener(this);
        findViewById(R.id.im_dynamic).setOnClickListener(this);
        tvCount = findViewById(R.id.tv_count);
        // The gallery button starts out showing the latest image found in path.
        OtherUntil.setImageGallery(this, imGallery, path);
        SetCamera.setImFlash(shareUntil, imFlash);
        tvTime = findViewById(R.id.tv_time_video);
        ImageView imFilter = findViewById(R.id.im_filter);
        imFilter.setOnClickListener(this);
        rlFilter = findViewById(R.id.rl_filter);
        scrollView = findViewById(R.id.picker);
        // Tapping a mode item only scrolls to it; the mode itself changes in the scroll listener
        // below.
        adapterMode = new AdapterMode(this, new AdapterMode.OnClickCallBack() {
            @Override
            public void onItemClick(int pos) {
                scrollView.smoothScrollToPosition(pos);
            }
        });
        scrollView.setAdapter(adapterMode);
        // The picker starts on item 1, the photo mode.
        scrollView.smoothScrollToPosition(1);
        scrollView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                adapterMode.setPos(scrollView.getCurrentItem());
                if (scrollView.getCurrentItem() == 0) {
                    OtherUntil.checkFile(path);
                    imAction.setImageResource(R.drawable.sel_im_action_video);
                    tvTime.setVisibility(View.VISIBLE);
                    imGallery.setVisibility(View.INVISIBLE);
                } else {
                    imGallery.setVisibility(View.VISIBLE);
                    imAction.setImageResource(R.drawable.sel_im_action);
                    tvTime.setVisibility(View.GONE);
                    if (scrollView.getCurrentItem() == 2) {
                        if (vTop.getVisibility() == View.INVISIBLE) {
                            vTop.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.anim_top_t_b));
                            vBottom.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.anim_bot_b_t));
                            vTop.setVisibility(View.VISIBLE);
                            vBottom.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (vTop.getVisibility() == View.VISIBLE) {
                            vTop.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.anim_top_b_t));
                            vBottom.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.anim_bot_t_b));
                            vTop.setVisibility(View.INVISIBLE);
                            vBottom.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });

        View viewCenter = findViewById(R.id.view_c);
        // The centre view is made a square whose side is the shorter screen edge, so a 1080x1920
        // screen gives 1080x1080, which frames the square crop.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        if (w < h) {
            viewCenter.setLayoutParams(new LinearLayout.LayoutParams(w, w));
        } else {
            viewCenter.setLayoutParams(new LinearLayout.LayoutParams(h, h));
        }
        vTop = findViewById(R.id.view_t);
        vBottom = findViewById(R.id.view_b);


        sbFilter = findViewById(R.id.sb_filter);
        imDone = findViewById(R.id.im_done);
        imDone.setOnClickListener(this);
        sbFilter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is mapped to 0..1 and clamped, so 75 gives 0.75. It is applied to the
                // preview as the user drags.
                intensity = progress / 100.0f;
                if (intensity > 1)
                    intensity = 1;
                if (intensity < 0)
                    intensity = 0;
                mCameraView.setFilterIntensity(intensity);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        rvFilter = findViewById(R.id.rv_filter);
        rvFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        AdapterFilter adapterFilter = new AdapterFilter(this, new AdapterFilter.FilterOnClick() {
            @Override
            public void onItemClick(int pos, boolean isNone) {
                // The "none" item swaps the filter list for the intensity seek bar and the done
                // button. Any other item applies the config at pos and remembers it for later
                // captures.
                if (isNone) {
                    rvFilter.setVisibility(View.GONE);
                    rvFilter.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, android.R.anim.fade_out));
                    sbFilter.setVisibility(View.VISIBLE);
                    imDone.setVisibility(View.VISIBLE);
                    sbFilter.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, android.R.anim.fade_in));
                    imDone.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, android.R.anim.fade_in));
                } else {
                    mCameraView.setFilterWithConfig(OtherUntil.EFFECT_CONFIGS[pos]);
                    mCurrentConfig = OtherUntil.EFFECT_CONFIGS[pos];
                }
            }
        });
        rvFilter.setAdapter(adapterFilter);
    }

    @Override
    public void onClick(View v) {
        if (isOk) {
            switch (v.getId()) {
                // Done leaves intensity editing and brings the filter list back.
                case R.id.im_done:
                    rvFilter.setVisibility(View.VISIBLE);
                    rvFilter.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    sbFilter.setVisibility(View.GONE);
                    imDone.setVisibility(View.GONE);
                    sbFilter.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
                    imDone.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
                    break;
                case R.id.im_gallery:
                    // The gallery button is hidden in video mode, so a tap there does nothing.
                    if (imGallery.getVisibility() == View.VISIBLE)
                        startActivity(new Intent(MainActivity.this, GalleryActivity.class));
                    break;
                case R.id.im_flash:
                    shareUntil.putStatusFlash();
                    SetCamera.setFlash(shareUntil, mCameraView);
                    SetCamera.setImFlash(shareUntil, imFlash);
                    break;
                case R.id.im_count:
                    // tvTime is gone outside video mode, so the countdown length can only be
                    // changed there; the same check guards the setting and action cases.
                    if (tvTime.getVisibility() == View.GONE)
                        countTotle = SetCamera.setCount(countTotle, imCount);
                    break;
                case R.id.im_setting:
                    if (tvTime.getVisibility() == View.GONE) {
                        // The supported picture sizes are passed to the settings screen as JSON
                        // under "data".
                        List<Camera.Size> lst = mCameraView.cameraInstance().getParams().getSupportedPictureSizes();
                        Intent intent = new Intent(MainActivity.this, ActivitySetting.class);
                        Gson gson = new Gson();
                        String result = gson.toJson(lst);
                        intent.putExtra("data", result);
                        startActivity(intent);
                    }
                    break;
                case R.id.im_action:
                    if (tvTime.getVisibility() == View.GONE) {
                        if (isOk) {
                            // Cleared before the shot so further presses are ignored until the
                            // saving thread, or a failed capture, sets it back to true.
                            isOk = false;
                            handler.post(runnable);
                        }
                    } else {
                        // In video mode the action button starts or stops the recording.
                        videoRecording();
                    }

                    break;
                case R.id.im_sw_camera:
                    shareUntil.putSwitchCamera();
                    mCameraView.switchCamera();
                    break;
                case R.id.im_dynamic:
                    // This toggles the preview filter but leaves mCurrentConfig as it was.
                    if (!isDynamic) {
                        mCameraView.setFilterWithConfig("#unpack @dynamic mf 10 0");
                    } else {
                        mCameraView.setFilterWithConfig("");
                    }
                    isDynamic = !isDynamic;
                    break;
                case R.id.im_filter:
                    // Shows or hides the filter panel with a fade.
                    if (rlFilter.getVisibility() == View.GONE) {
                        rlFilter.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                        rlFilter.setVisibility(View.VISIBLE);
                    } else {
                        rlFilter.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
                        rlFilter.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Shared by the countdown and the video timer, and the branch is chosen by tvTime's
     * visibility. While count is below countTotle, each run shows the seconds left, increments
     * count and posts itself again a second later. For example, countTotle 3 shows 3, 2, 1, and
     * the fourth run, three seconds after the first, takes the shot.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (tvTime.getVisibility() == View.GONE) {
                if (count >= countTotle) {
                    // Resetting count lets the next press start a fresh countdown. onResume treats
                    // count > 0 as an interrupted countdown.
                    count = 0;
                    tvCount.setVisibility(View.GONE);
                    if (imGallery.getVisibility() != View.VISIBLE)
                        imGallery.setVisibility(View.VISIBLE);
                    // The gallery shows a spinning loading icon at half alpha until the handler
                    // loads the thumbnail.
                    imGallery.setImageResource(R.drawable.ic_loading);
                    imGallery.setAlpha(0.5f);
                    imGallery.startAnimation(OtherUntil.animRotate(1 * 1000));
                    if (shareUntil.isSound()) {
                        // The shutter sound player releases itself when playback completes.
                        MediaPlayer mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.take);
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                        mediaPlayer.start();

                    }
                    OtherUntil.checkFile(path);
                    // For example iCamera1700000000000.jpg, named by the current time in
                    // milliseconds.
                    name = "iCamera" + System.currentTimeMillis() + ".jpg";
                    // Passes the current config and intensity so the saved picture matches the
                    // preview.
                    mCameraView.takePicture(new CameraGLSurfaceView.TakePictureCallback() {
                        @Override
                        public void takePictureOK(final Bitmap bmp) {
                            if (bmp != null) {
                                // Saving runs off the UI thread, and isOk is set back from this
                                // thread once the file is written.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String savedPath;
                                        // Square mode: crop the picture to its centred square
                                        if (vTop.getVisibility() == View.VISIBLE) {
                                            Bitmap square;

                                            // The crop keeps the centred square. For example,
                                            // 1536x2048 starts at y = (2048-1536)/2 = 256 and is
                                            // 1536x1536, while a landscape picture is offset along
                                            // x instead.
                                            if (bmp.getWidth() < bmp.getHeight()) {
                                                square = Bitmap.createBitmap(bmp, 0, (bmp.getHeight() - bmp.getWidth()) / 2, bmp.getWidth(), bmp.getWidth());
                                            } else {
                                                square = Bitmap.createBitmap(bmp, (bmp.getWidth() - bmp.getHeight()) / 2, 0, bmp.getHeight(), bmp.getHeight());
                                            }
                                            savedPath = ImageUtil.saveBitmap(square, path + "/" + name);
                                        } else {
                                            savedPath = ImageUtil.saveBitmap(bmp, path + "/" + name);
                                        }
                                        // The source bitmap is no longer needed once it has been
                                        // saved.
                                        bmp.recycle();
                                        isOk = true;
                                        Message message = new Message();
                                        message.obj = savedPath;
                                        handler.sendMessage(message);
                                    }
                                }).start();

                            } else {
                                // A failed capture only re-enables clicks; no file or message is
                                // produced.
                                isOk = true;
                            }
                        }
                    }, null, mCurrentConfig, intensity, true);
                } else {
                    // Countdown tick: the remaining seconds fade out on tvCount.
                    if (tvCount.getVisibility() == View.GONE)
                        tvCount.setVisibility(View.VISIBLE);
                    handler.postDelayed(this, 1 * 1000);
                    tvCount.setText(String.valueOf(countTotle - count));
                    tvCount.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, android.R.anim.fade_out));
                    count++;
                }
            } else {
                // Video timer: time counts recorded seconds and is shown as text.
                handler.postDelayed(this, 1 * 1000);
                time++;
                tvTime.setText(OtherUntil.longToString(time));
            }
        }
    };
    /**
     * Blocks videoRecording from running again until the start or end callback arrives.
     */
    private boolean isValid = true;
    /**
     * Seconds shown on tvTime; reset to 0 whenever a recording stops.
     */
    private int time = 0;
    /**
     * Set in onPause when it ends a recording, so onResume starts a new one.
     */
    private boolean recordOnResume;

    /**
     * Starts a recording when none is running and stops it otherwise. isValid keeps a second call
     * from acting before the camera view answers the first.
     */
    private void videoRecording() {
        if (!isValid)
            return;
        isValid = false;
        if (!mCameraView.isRecording()) {
            // tvTime is visible in video mode, so this starts the timer branch of runnable, whose
            // first tick comes a second after the start.
            handler.postDelayed(runnable, 1 * 1000);
            tvTime.setText(OtherUntil.longToString(time));
            // A red translucent clear colour marks that recording is under way.
            mCameraView.setClearColor(1.0f, 0.0f, 0.0f, 0.3f);
            // For example rec_1700000000000.mp4 inside path.
            name = "rec_" + System.currentTimeMillis() + ".mp4";
            recordFilename = path + "/" + name;
            mCameraView.startRecording(recordFilename, new CameraRecordGLSurfaceView.StartRecordingCallback() {
                @Override
                public void startRecordingOver(boolean success) {
                    // On success the video path is stored in lastVideoPath.txt in the public
                    // Pictures directory.
                    if (success)
                        FileUtil.saveTextContent(recordFilename, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "lastVideoPath.txt");
                    else {
                        // Nothing is recording, so the timer and the red tint stop again.
                        handler.removeCallbacks(runnable);
                        time = 0;
                        mCameraView.setClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    isValid = true;
                }
            });
        } else {
            // Stopping cancels the timer, resets it and clears the tint. endRecordingOK then sends
            // the file path to the handler for the scan and thumbnail.
            handler.removeCallbacks(runnable);
            time = 0;
            tvTime.setText(OtherUntil.longToString(time));
            mCameraView.setClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            mCameraView.endRecording(new CameraRecordGLSurfaceView.EndRecordingCallback() {
                @Override
                public void endRecordingOK() {
                    isValid = true;
                    Message message = new Message();
                    message.obj = path + "/" + name;
                    handler.sendMessage(message);
                }
            });
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // A countdown is held and a recording ended before the camera goes; onResume starts them
        // again.
        handler.removeCallbacks(runnable);
        // Remembers whether a recording was running so onResume can start a new one.
        recordOnResume = mCameraView.isRecording();
        if (recordOnResume)
            videoRecording();
        // The camera is stopped and the view released before the view itself pauses.
        CameraInstance.getInstance().stopCamera();
        mCameraView.release(null);
        mCameraView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCameraView.onResume();
        // Re-applies the stored intensity. An interrupted countdown resumes with its next tick a
        // second later.
        mCameraView.setFilterIntensity(intensity);
        if (recordOnResume)
            videoRecording();
        else if (count > 0)
            handler.postDelayed(runnable, 1 * 1000);
    }

    @Override
    public void onBackPressed() {
        // Finishes at once if the rating has already been given; otherwise the dialog's callback
        // finishes the activity.
        DialogRate dialogRate = new DialogRate(this, new DialogRate.DialogCallBack() {
            @Override
            public void callBack() {
                MainActivity.this.finish();
            }
        });
        if(dialogRate.checkRated()){
            finish();
        }else {
            dialogRate.show();
        }
    }
}
