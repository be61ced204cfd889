// Stands for CJT CameraView's button callback (com.cjt2325.cameralibrary.listener.ClickListener, not
// served here); the app passes it as a lambda to JCameraView.setLeftClickListener.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
