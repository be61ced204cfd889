/*
 * Abstract binding base for a dialog layout that carries a PageViewModel as its subject. A
 * concrete subclass supplies setSubject, and getSubject returns the mSubject reference as it
 * stands.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.belrebex.PageViewModel;

public abstract class DialogBinding extends ViewDataBinding {
	@NonNull
	public final ToolbarBinding cancelHolder;
	@NonNull
	public final AppCompatCheckBox checkBox;
	@NonNull
	public final AppCompatEditText editText;
	@NonNull
	public final TextView title;

	/**
	 * Null until set; getSubject hands back this same reference.
	 */
	public PageViewModel mSubject;

	/**
	 * Of the views passed in, cancelHolder, checkBox, editText and title are the ones this class exposes.
	 */
	public DialogBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount,
	                        @NonNull AppCompatButton button, @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatEditText editText, @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView confirm, @NonNull AppCompatTextView gradeName, @NonNull RecyclerView rv, @NonNull ToolbarBinding cancelHolder, @NonNull TextView title) {
		super(_bindingComponent, _root, _localFieldCount);
		// cancelHolder is itself a binding for an included toolbar layout, not a view.
		this.cancelHolder = cancelHolder;
		this.checkBox = checkBox;
		this.editText = editText;
		this.title = title;
	}

	/**
	 * Implementations receive a nullable subject and are responsible for storing it in mSubject.
	 */
	public abstract void setSubject(@Nullable PageViewModel subject);
	public PageViewModel getSubject() { return mSubject; }
}
