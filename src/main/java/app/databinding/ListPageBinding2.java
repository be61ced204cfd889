/*
 * Abstract binding for a list page: a RecyclerView with title, subtitle, count and footer texts, a
 * divider and an empty-state view, plus an untyped items list variable. A concrete subclass
 * locates the views and passes them to the constructor, which stores them in public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class ListPageBinding2 extends ViewDataBinding {
  
// views
    public final androidx.recyclerview.widget.RecyclerView listRecycler;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final android.widget.TextView countText;
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    public final android.view.View divider;
    public final android.view.View emptyView;
    /**
     * A raw List with no element type and no setter in this class; it stays null until something
     * assigns it.
     */
    public List items;

    public ListPageBinding2(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView listRecycler, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView subtitleText, android.widget.TextView countText, androidx.appcompat.widget.AppCompatTextView footerText, android.view.View divider, android.view.View listFooter, android.view.View emptyView, android.view.View listFooterDivider
          ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listRecycler = listRecycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.footerText = footerText;
        this.divider = divider;
        this.emptyView = emptyView;
        
    }
  }
