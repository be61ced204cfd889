/*
 * Declares a searchable list layout with a text input, a clear icon, a multi-state container and a
 * recycler view, together with a ClassGrownupVM model variable. The constructor keeps four of its
 * five views under new field names. The model is set through the abstract setModel and read back
 * through getModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import app.belrebex.ClassGrownupVM;

public abstract class MultiStateListBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clearIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    @NonNull
    public final MultiStateView stateView;
    // variables
    @Nullable
    public ClassGrownupVM mModel;

    /**
     * et_name becomes searchInput, iv_clear_text becomes clearIcon, msv becomes stateView and
     * rv_list becomes itemList. The last view is accepted but not kept.
     */
    public MultiStateListBinding(Object _bindingComponent, View root_, int localFieldCount
        , androidx.appcompat.widget.AppCompatEditText et_name
        , androidx.appcompat.widget.AppCompatImageView iv_clear_text
        , MultiStateView msv
        , androidx.recyclerview.widget.RecyclerView rv_list
        , View xx
    ) {
        super(_bindingComponent, root_, localFieldCount);
        this.searchInput = et_name;
        this.clearIcon = iv_clear_text;
        this.stateView = msv;
        this.itemList = rv_list;
    }
    public abstract void setModel(@Nullable ClassGrownupVM Model);
    /**
     * Returns the field as it is, so the result is null until something assigns mModel.
     */
    public ClassGrownupVM getModel() { return mModel; }
}
