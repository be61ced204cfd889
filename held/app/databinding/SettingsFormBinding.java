package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.belrebex.GradeHomeDetailVm;

/**
 * Base binding for a settings form with three check boxes, an edit text, two lists and two labels.
 */
public abstract class SettingsFormBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatCheckBox checkBox1;

	@NonNull
	public final AppCompatCheckBox checkBox2;

	@NonNull
	public final AppCompatCheckBox checkBox3;

	@NonNull
	public final AppCompatEditText editText;

	@NonNull
	public final AppCompatTextView textView1;

	@NonNull
	public final AppCompatTextView textView2;

	@NonNull
	public final RecyclerView recyclerView1;

	@NonNull
	public final RecyclerView recyclerView2;

	/**
	 * Holds the horline view passed to the constructor, not the layout root.
	 */
	@NonNull
	public final View root;

	public GradeHomeDetailVm student;

	public Boolean visible;

	/**
	 * Field names differ from the parameters. recyclerView1 holds gradeRecycler, recyclerView2
	 * holds sexRecycler, textView1 holds textView2 and textView2 holds textView3.
	 */
	public SettingsFormBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount,
	                              @NonNull View horline, @NonNull AppCompatCheckBox checkBox1, @NonNull AppCompatCheckBox checkBox2, @NonNull NestedScrollView fixedLayout, @NonNull AppCompatImageView avatar, @NonNull AppCompatEditText editText, @NonNull AppCompatCheckBox checkBox3, @NonNull RecyclerView gradeRecycler, @NonNull AppCompatImageView settingsIcon, @NonNull RecyclerView sexRecycler, @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3) {
		super(_bindingComponent, _root, _localFieldCount);
		this.root = horline;
		this.checkBox1 = checkBox1;
		this.checkBox2 = checkBox2;
		this.editText = editText;
		this.checkBox3 = checkBox3;
		this.recyclerView1 = gradeRecycler;
		this.recyclerView2 = sexRecycler;
		this.textView1 = textView2;
		this.textView2 = textView3;
	}

	public abstract void setEnabled(@Nullable Boolean enabled);

	public abstract void setStudent(@Nullable GradeHomeDetailVm student);
}
