/*
 * Abstract holder for a resource list layout's views: an icon, close, share and more images, an
 * action button and a RecyclerView, plus a GradeSchoolViewModel variable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import occupation.vm.GradeSchoolViewModel;

/**
 * Abstract holder for the resource list views. setViewModel is implemented by a subclass.
 */
public abstract class ResourceListBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final AppCompatImageView closeView;
    public final AppCompatButton actionButton;
    public final AppCompatImageView shareView;
    public final RecyclerView itemList;
    public final AppCompatImageView moreView;
    /**
     * Bound variable slot; a subclass implements setViewModel to store it and schedule a rebind.
     */
    public GradeSchoolViewModel resource;

    public ResourceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconView, AppCompatImageView closeView, AppCompatButton actionButton
        , AppCompatImageView shareView, RecyclerView itemList, AppCompatImageView titleView
        , AppCompatImageView moreView, AppCompatTextView titleText) {
        // Passes the binding component, root and observed-field count up before assigning the view
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.closeView = closeView;
        this.actionButton = actionButton;
        this.shareView = shareView;
        this.itemList = itemList;
        this.moreView = moreView;
    }
    public abstract void setViewModel(GradeSchoolViewModel resource);

}
