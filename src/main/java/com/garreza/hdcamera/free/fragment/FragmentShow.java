/*
 * Shows one saved file whose path is given by setLink, which must be called before the view is
 * created. The extension picks the mode: anything but .mp4 is loaded through Glide as a bitmap and
 * shown sharp over a blurred copy, with a spinning indicator while it loads. An .mp4 goes to the
 * VideoView instead, and taps on the click overlay toggle play and pause, hiding the play icon
 * while the video runs.
 */
package com.garreza.hdcamera.free.fragment;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.VideoView;

import com.garreza.hdcamera.free.R;
import com.garreza.hdcamera.free.until.OtherUntil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class FragmentShow extends Fragment implements View.OnClickListener {

    private VideoView vv;
    private ImageView imPlay, imBg, imShow;
    private String link;

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_show, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        vv = view.findViewById(R.id.video_view);
        imBg = view.findViewById(R.id.im_bg);
        imShow = view.findViewById(R.id.im_view);
        imPlay = view.findViewById(R.id.im_play);

        View viewClick = view.findViewById(R.id.view_click);
        viewClick.setOnClickListener(this);

        // Takes the text from the last dot, so "IMG_1.jpg" gives ".jpg"; the comparison is case
        // sensitive, so ".MP4" takes the image path.
        String typePhoto = link.substring(link.lastIndexOf("."));

        if (!typePhoto.equals(".mp4")) {

            vv.setVisibility(View.GONE);
            viewClick.setVisibility(View.GONE);

            // The play icon serves as a loading spinner until the bitmap arrives.
            imPlay.startAnimation(OtherUntil.animRotate(1000));

            Glide.with(getContext()).load(link).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    imPlay.clearAnimation();
                    imPlay.setVisibility(View.GONE);

                    imShow.setImageBitmap(resource);

                    // Keeps the aspect ratio at a fixed width of 350: a 1000x750 photo gives
                    // 750*350/1000 = 262. Multiplying before dividing keeps integer precision.
                    int nh = resource.getHeight() * 350 / resource.getWidth();

                    Bitmap bmNew = Bitmap.createScaledBitmap(resource, 350, nh, false);

                    // The blur runs on the small copy, which costs less than blurring the full
                    // bitmap, and the result fills the background behind the sharp image.
                    imBg.setImageBitmap(OtherUntil.fastblur(bmNew, 25));

                }
            });

        } else {

            viewClick.setVisibility(View.VISIBLE);

            imBg.setVisibility(View.GONE);
            imShow.setVisibility(View.GONE);

            imPlay.setVisibility(View.VISIBLE);
            imPlay.setImageResource(R.drawable.ic_play);

            vv.setVisibility(View.VISIBLE);
            vv.setVideoPath(link);
            // Moves playback to 100 ms before any start.
            vv.seekTo(100);
            // When the clip ends, the play icon comes back so the next tap restarts it through
            // onClick.
            vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    imPlay.setVisibility(View.VISIBLE);
                    imPlay.setImageResource(R.drawable.ic_play);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Decides from the player's live state, not a stored flag: pausing shows the play icon,
        // and starting fades the icon out and hides it.
        if (vv.isPlaying()) {
            imPlay.setVisibility(View.VISIBLE);
            imPlay.setImageResource(R.drawable.ic_play);
            vv.pause();
        } else {
            vv.start();
            imPlay.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
            imPlay.setVisibility(View.GONE);
            imPlay.setImageResource(R.drawable.ic_pause);
        }
    }
}
