/*
 * Abstract binding base holding an icon and a list view from its layout, plus a keyword string and
 * a ScanVm model; both are public fields with abstract setters, so a concrete subclass stores them
 * and schedules the rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.scan2.ScanVm;

public abstract class RecyclerBinding3 extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public final RecyclerView listView;

  public String keyword;

  public ScanVm dataModel;

  public RecyclerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, View divider, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.listView = listView;
  }

  public abstract void setKeyword(String keyword);

  public abstract void setDataModel(ScanVm dataModel);
}
