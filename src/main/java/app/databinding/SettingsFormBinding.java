/*
 * Abstract binding base for a form with three check boxes, a search field and two labelled lists,
 * carrying a GradeHomeDetailVm and a nullable Boolean enabled state. Concrete subclasses implement
 * setEnabled and setStudent, and the getters return the mStudent and mEnabled fields as they are.
 */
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

public abstract class SettingsFormBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatCheckBox manageCheck;

	@NonNull
	public final AppCompatCheckBox selectAll;

	@NonNull
	public final AppCompatCheckBox sortByNumber;

	@NonNull
	public final AppCompatEditText searchView;

	@NonNull
	public final AppCompatTextView studentLabel;

	@NonNull
	public final AppCompatTextView teacherLabel;

	@NonNull
	public final RecyclerView studentList;

	@NonNull
	public final RecyclerView teacherList;

	/**
	 * Holds the horline argument, not the layout root that getRoot returns.
	 */
	@NonNull
	public final View root;

	public GradeHomeDetailVm mStudent;

	/**
	 * A boxed Boolean, so it can be null, and unboxing it without a check throws.
	 */
	public Boolean mEnabled;

	public SettingsFormBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount,
	                              @NonNull View horline, @NonNull AppCompatCheckBox checkBox1, @NonNull AppCompatCheckBox checkBox2, @NonNull NestedScrollView fixedLayout, @NonNull AppCompatImageView avatar, @NonNull AppCompatEditText editText, @NonNull AppCompatCheckBox checkBox3, @NonNull RecyclerView gradeRecycler, @NonNull AppCompatImageView settingsIcon, @NonNull RecyclerView sexRecycler, @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3) {
		super(_bindingComponent, _root, _localFieldCount);
		// Arguments are renamed as they are stored: checkBox1 becomes manageCheck, checkBox2
		// selectAll, checkBox3 sortByNumber, gradeRecycler studentList and sexRecycler
		// teacherList. fixedLayout, avatar and settingsIcon get no field.
		this.root = horline;
		this.manageCheck = checkBox1;
		this.selectAll = checkBox2;
		this.searchView = editText;
		this.sortByNumber = checkBox3;
		this.studentList = gradeRecycler;
		this.teacherList = sexRecycler;
		this.studentLabel = textView2;
		this.teacherLabel = textView3;
	}

	public abstract void setEnabled(@Nullable Boolean enabled);
	public Boolean getEnabled() { return mEnabled; }

	public abstract void setStudent(@Nullable GradeHomeDetailVm student);
	public GradeHomeDetailVm getStudent() { return mStudent; }
}
