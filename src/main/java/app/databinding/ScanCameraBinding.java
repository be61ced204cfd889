/*
 * Abstract base binding for a camera scan screen: a CameraX PreviewView, flash and capture
 * buttons, a hint text, an overlay view and a toolbar, plus an included RecyclerBinding3. It also
 * declares a ScanVm view model and the hosting ScanCameraActivity as variables. Subclasses
 * implement the setters and store into mViewModel and mActivity, and the getters return those
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import app.scan2.ScanVm;
import com.obvario.mrzy.common_ui.homo.activity.ScanCameraActivity;
import com.obvario.mrzy.customView.CustomToolbar;

public abstract class ScanCameraBinding extends ViewDataBinding {
  public final RecyclerBinding3 rootView;

  public final PreviewView previewView;

  public final AppCompatImageView flashButton;

  public final CustomToolbar toolbar;

  public final AppCompatTextView hintText;

  public final View overlay;

  public final AppCompatImageView captureButton;

  public ScanVm mViewModel;

  public ScanCameraActivity mActivity;

  /**
   * The preview parameter is stored as previewView, and rootView holds a nested binding object
   * rather than a View.
   */
  public ScanCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerBinding3 rootView, PreviewView preview, AppCompatImageView flashButton,
      CustomToolbar toolbar, AppCompatTextView hintText, View overlay,
      AppCompatImageView captureButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.previewView = preview;
    this.flashButton = flashButton;
    this.toolbar = toolbar;
    this.hintText = hintText;
    this.overlay = overlay;
    this.captureButton = captureButton;
  }

  public abstract void setViewModel(ScanVm viewModel);
  public ScanVm getViewModel() { return mViewModel; }

  public abstract void setActivity(ScanCameraActivity activity);
  public ScanCameraActivity getActivity() { return mActivity; }
}
