// Stands for CJT CameraView's result callback (com.cjt2325.cameralibrary.listener.JCameraLisenter, the
// library's own spelling; not served here), written from the app's caller.
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraLisenter {
    void onCaptureSuccess(Bitmap bitmap);

    void onRecordSuccess(String url, Bitmap firstFrame);
}
