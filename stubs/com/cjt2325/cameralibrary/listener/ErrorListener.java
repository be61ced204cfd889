// Stands for CJT CameraView's error callback (com.cjt2325.cameralibrary.listener.ErrorListener, not
// served here), written from the app's caller.
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void onAudioPermissionError();
}
