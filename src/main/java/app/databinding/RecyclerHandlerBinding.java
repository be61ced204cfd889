/*
 * Abstract base keeping a RecyclerView in listView and requiring subclasses to accept a
 * ClassMainAlbumVM through setHandler.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.belrebex.ClassMainAlbumVM;

/**
 * Holds a list view. Subclasses decide how a ClassMainAlbumVM handler is applied.
 */
public abstract class RecyclerHandlerBinding extends ViewDataBinding {
    public final RecyclerView listView;

    public RecyclerHandlerBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView listView
    ) {
        super(bindingComponent, root, localFieldCount);
            this.listView = listView;
    }

    /**
     * Declared without a body, so every concrete subclass must supply it.
     */
    public abstract void setHandler(ClassMainAlbumVM model);
}
