/*
 * Abstract binding base whose only exposed view is a RecyclerView, which the constructor stores
 * after passing the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView recyclerView;

	public RecyclerListBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount,
	                              @NonNull RecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
	}
}
