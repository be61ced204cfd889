/*
 * Abstract data-binding base for a group of four check boxes under a title that carries one
 * ScanSettingEntity item. A concrete subclass supplies setItem, and getItem returns whatever
 * mCheckItem currently holds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.scan.ScanSettingEntity;

public abstract class CheckBoxGroupBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatCheckBox checkBox1;

	@NonNull
	public final AppCompatCheckBox checkBox2;

	@NonNull
	public final AppCompatCheckBox checkBox3;

	@NonNull
	public final AppCompatCheckBox checkBox4;

	@NonNull
	public final AppCompatTextView titleView;

	/**
	 * Public and written by subclasses; null until an item is set, so getItem may return null.
	 */
	public ScanSettingEntity mCheckItem;

	/**
	 * The constructor keeps the four check boxes and the title; the final text view argument is
	 * accepted but kept in no field.
	 */
	public CheckBoxGroupBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount,
	                               @NonNull AppCompatCheckBox checkBox1, @NonNull AppCompatCheckBox checkBox2, @NonNull AppCompatCheckBox checkBox3, @NonNull AppCompatCheckBox checkBox4, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView textView75) {
		super(_bindingComponent, _root, _localFieldCount);
		this.checkBox1 = checkBox1;
		this.checkBox2 = checkBox2;
		this.checkBox3 = checkBox3;
		this.checkBox4 = checkBox4;
		this.titleView = titleView;
	}

	public abstract void setItem(@Nullable ScanSettingEntity checkItem);
	public ScanSettingEntity getItem() { return mCheckItem; }
}
