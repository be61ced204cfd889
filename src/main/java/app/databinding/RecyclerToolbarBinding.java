/*
 * Abstract binding that pairs a RecyclerView and a CustomToolbar with an included ItemStatsBinding
 * for the content area. The nested binding is a separate ViewDataBinding with its own views and
 * state, reached through contentLayout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.customView.CustomToolbar;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
  
// views
    public final ItemStatsBinding contentLayout;
    public final RecyclerView recycler;
    public final CustomToolbar toolbar;

    public RecyclerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemStatsBinding contentLayout, androidx.recyclerview.widget.RecyclerView recycler, com.obvario.mrzy.customView.CustomToolbar toolbar
           ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.recycler = recycler;
        this.toolbar = toolbar;
        
    }
  }
