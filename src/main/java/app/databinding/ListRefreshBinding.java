/*
 * Declares view references for a refreshable list layout with back, more and add icons and a text
 * label, plus one nullable Boolean variable that is set through an abstract setter. The
 * constructor receives seven views and keeps six of them as fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ListRefreshBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView addIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView moreIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    // variables
    @Nullable
    public Boolean flag;

    /**
     * Two image parameters have similar names. addImage2, not addImage, becomes addIcon, and
     * textView8 becomes emptyLabel, so subclasses must keep this exact order.
     */
    public ListRefreshBinding(Object _bindingComponent, View root_, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerList
        , androidx.appcompat.widget.AppCompatTextView textView8
        , androidx.appcompat.widget.AppCompatImageView addImage
        , SmartRefreshLayout refreshLayout
        , androidx.appcompat.widget.AppCompatImageView backImage
        , androidx.appcompat.widget.AppCompatImageView moreImage
        , androidx.appcompat.widget.AppCompatImageView addImage2
    ) {
        super(_bindingComponent, root_, localFieldCount);
        this.addIcon = addImage2;
        this.backIcon = backImage;
        this.emptyLabel = textView8;
        this.moreIcon = moreImage;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
    }
    /**
     * The value may be null, so an implementation that unboxes it without a check throws
     * NullPointerException.
     */
    public abstract void setFlag(@Nullable Boolean Flag);
}
