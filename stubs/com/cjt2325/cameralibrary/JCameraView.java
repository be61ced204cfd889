// Stands for CJT CameraView (com.cjt2325.cameralibrary.JCameraView, not served here). The camera is a
// device, so this is a plain FrameLayout stand-in with the members the app calls: a dark preview area,
// a left (close) button and a shutter button. A tap on the shutter "takes" a photo: a blank frame of
// the view's size goes to JCameraLisenter.onCaptureSuccess. A long press asks to record: without the
// RECORD_AUDIO permission it reports ErrorListener.onAudioPermissionError, otherwise onError, since the
// stand-in has no recorder. The save path, features and quality are only held.
package com.cjt2325.cameralibrary;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraLisenter;

public class JCameraView extends FrameLayout {

    private String saveVideoPath;
    private int features;
    private int mediaQuality;
    private boolean previewing;
    private ErrorListener errorListener;
    private JCameraLisenter jCameraLisenter;
    private ClickListener leftClickListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int wrap = LayoutParams.WRAP_CONTENT;
        int margin = (int) (32 * context.getResources().getDisplayMetrics().density);

        ImageView shutter = new ImageView(context);
        shutter.setImageResource(android.R.drawable.ic_menu_camera);
        shutter.setOnClickListener(v -> capture());
        shutter.setOnLongClickListener(v -> {
            record();
            return true;
        });
        LayoutParams shutterParams = new LayoutParams(wrap, wrap, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        shutterParams.bottomMargin = margin;
        addView(shutter, shutterParams);

        ImageView left = new ImageView(context);
        left.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        left.setOnClickListener(v -> {
            if (leftClickListener != null) leftClickListener.onClick();
        });
        LayoutParams leftParams = new LayoutParams(wrap, wrap, Gravity.BOTTOM | Gravity.START);
        leftParams.bottomMargin = margin;
        leftParams.setMarginStart(margin);
        addView(left, leftParams);
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    public void setFeatures(int features) {
        this.features = features;
    }

    public void setMediaQuality(int quality) {
        mediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener listener) {
        errorListener = listener;
    }

    public void setJCameraLisenter(JCameraLisenter listener) {
        jCameraLisenter = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void onResume() {
        previewing = true;
    }

    public void onPause() {
        previewing = false;
    }

    private void capture() {
        if (!previewing || jCameraLisenter == null) return;
        Bitmap frame = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        jCameraLisenter.onCaptureSuccess(frame);
    }

    private void record() {
        if (errorListener == null) return;
        if (getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            errorListener.onAudioPermissionError();
        } else {
            errorListener.onError();
        }
    }
}
