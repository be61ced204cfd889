/*
 * Abstract data-binding base for a layout with a back image, four text views and a ViewPager2,
 * bound to an AlbumPreviewViewModel. The constructor stores the views in final fields; subclasses
 * implement setViewModel, and getViewModel returns mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.belrebex.AlbumPreviewViewModel;

public abstract class ViewPagerActivityBinding extends ViewDataBinding {

    /**
     * Starts null and is the value getViewModel returns.
     */
    public AlbumPreviewViewModel mViewModel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageBack;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFirst;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFourth;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSecond;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textThird;

    @NonNull
    public final ViewPager2 pager;
    /**
     * The text views arrive as first, second, third, fourth, while the fields are declared with
     * fourth before second. The assignments below pair each parameter with its like-named field.
     */
    public ViewPagerActivityBinding(@NonNull Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @NonNull androidx.appcompat.widget.AppCompatImageView imageBack,
            @NonNull androidx.appcompat.widget.AppCompatTextView textFirst,
            @NonNull androidx.appcompat.widget.AppCompatTextView textSecond,
            @NonNull androidx.appcompat.widget.AppCompatTextView textThird,
            @NonNull androidx.appcompat.widget.AppCompatTextView textFourth,
            @NonNull View viewAnalysis,
            @NonNull View header,
            @NonNull ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.pager = pager;
    }
    public abstract void setViewModel(@Nullable AlbumPreviewViewModel viewModel);
    public AlbumPreviewViewModel getViewModel() { return mViewModel; }
}
