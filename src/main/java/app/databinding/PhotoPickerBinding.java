/*
 * Abstract binding for a selectable DeviceGroup row with check, icon and text views and a nested
 * recycler, each stored under its parameter name. The DeviceGroup is a public field with no setter
 * in this class, so assigning it marks nothing dirty here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import discovery.DeviceGroup;

public abstract class PhotoPickerBinding extends ViewDataBinding {
  public DeviceGroup item;
  public final AppCompatImageView checkView;
  public final AppCompatImageView iconView;
  public final RecyclerView recycler;
  public final AppCompatTextView textView;
  public PhotoPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView checkView, AppCompatImageView iconView, RecyclerView recycler,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkView = checkView;
    this.iconView = iconView;
    this.recycler = recycler;
    this.textView = textView;
  }
}
