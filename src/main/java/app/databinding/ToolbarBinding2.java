/*
 * Declares a toolbar layout's binding base. Of the views its constructor receives it keeps the
 * title text and the CustomToolbar, and it adds a ConfirmLoginVm variable whose setter subclasses
 * implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.customView.CustomToolbar;

import app.teacher.me.ConfirmLoginVm;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final CustomToolbar toolbar;
    /**
     * Not assigned here; it holds what a subclass's setViewState stores, or null before that.
     */
    @Nullable
    public ConfirmLoginVm mViewState;

    public ToolbarBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel, AppCompatImageView thirdIcon, AppCompatImageView fourthIcon, AppCompatTextView fourthLabel, AppCompatTextView fifthLabel, AppCompatTextView titleText, CustomToolbar toolbar, AppCompatTextView sixthLabel) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    public abstract void setViewState(@Nullable ConfirmLoginVm viewState);
}
