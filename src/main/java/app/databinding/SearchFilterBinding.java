/*
 * Abstract base for a search and filter layout. It keeps nineteen view references and three
 * variables, a ClassFilter and two Integer filters, which a subclass sets through the abstract
 * setters. The constructor assigns view arguments to final fields and passes the root and field
 * count to ViewDataBinding. The getters return whatever was last stored, which is null until a
 * setter runs.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import devicescan.ClassFilter;

public abstract class SearchFilterBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    public final androidx.recyclerview.widget.RecyclerView resultList;
    public final com.obvario.mrzy.customView.CustomAppTextView customText;
    public final androidx.appcompat.widget.AppCompatTextView labelView;
    public final androidx.appcompat.widget.AppCompatCheckBox confirmCheck;
    public final androidx.appcompat.widget.AppCompatCheckBox checkBoxOther;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final android.widget.RadioGroup radioGroup;
    public final androidx.appcompat.widget.AppCompatTextView printButton;
    public final androidx.appcompat.widget.AppCompatTextView previewButton;
    public final androidx.appcompat.widget.AppCompatImageView cancelButton;
    public final androidx.recyclerview.widget.RecyclerView classList;
    public final androidx.appcompat.widget.AppCompatRadioButton resetButton;
    public final androidx.appcompat.widget.AppCompatRadioButton settingButton;
    public final androidx.appcompat.widget.AppCompatRadioButton saveButton;
    public final androidx.appcompat.widget.AppCompatTextView deleteButton;
    public final androidx.appcompat.widget.AppCompatTextView filterSummary;
    public final androidx.appcompat.widget.AppCompatImageView startButton;
    public final androidx.appcompat.widget.AppCompatTextView emptyText;
    // variables
    public ClassFilter mClassFilter;
    public Integer mGradeFilter;
    public Integer mStatusFilter;

    public SearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText searchInput, androidx.recyclerview.widget.RecyclerView resultList, com.obvario.mrzy.customView.CustomAppTextView customText
        , androidx.appcompat.widget.AppCompatTextView labelView, androidx.appcompat.widget.AppCompatCheckBox checkBoxAll, androidx.appcompat.widget.AppCompatCheckBox checkBoxOther
        , androidx.appcompat.widget.AppCompatImageView iconView, androidx.appcompat.widget.AppCompatTextView titleView, RadioGroup radioGroup
        , androidx.appcompat.widget.AppCompatTextView gradeText, androidx.appcompat.widget.AppCompatTextView classText, androidx.appcompat.widget.AppCompatImageView clearIcon
        , androidx.recyclerview.widget.RecyclerView classList, androidx.appcompat.widget.AppCompatRadioButton radioOne, androidx.appcompat.widget.AppCompatRadioButton radioTwo
        , androidx.appcompat.widget.AppCompatRadioButton radioThree, androidx.appcompat.widget.AppCompatTextView statusView, androidx.appcompat.widget.AppCompatTextView tipText
        , androidx.appcompat.widget.AppCompatTextView hintText, androidx.appcompat.widget.AppCompatImageView searchIcon, androidx.appcompat.widget.AppCompatTextView emptyText
        ) {
        // Only the component, root and field count reach ViewDataBinding; every view reference
        // stays in this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.resultList = resultList;
        this.customText = customText;
        this.labelView = labelView;
        // Fields are matched to arguments by these assignments, not by name. For example,
        // checkBoxAll lands in confirmCheck and gradeText lands in printButton, so check these
        // lines before reordering constructor parameters.
        this.confirmCheck = checkBoxAll;
        this.checkBoxOther = checkBoxOther;
        this.titleView = titleView;
        this.radioGroup = radioGroup;
        this.printButton = gradeText;
        this.previewButton = classText;
        this.cancelButton = clearIcon;
        this.classList = classList;
        // The three radio buttons fill resetButton, settingButton and saveButton in argument order
        // one, two, three.
        this.resetButton = radioOne;
        this.settingButton = radioTwo;
        this.saveButton = radioThree;
        this.deleteButton = tipText;
        this.filterSummary = hintText;
        // searchIcon is stored as startButton and hintText as filterSummary; emptyText keeps its
        // own name.
        this.startButton = searchIcon;
        this.emptyText = emptyText;
    }


    /**
     * Each subclass setter is where the value is stored and a rebind can be requested; the getter
     * beside it only reads the field.
     */
    public abstract void setClassFilter(ClassFilter ClassFilter);
    public ClassFilter getClassFilter() { return mClassFilter; }
    public abstract void setGradeFilter(Integer GradeFilter);
    public Integer getGradeFilter() { return mGradeFilter; }
    /**
     * The status filter follows the same pattern, so getStatusFilter returns null before
     * setStatusFilter stores a value.
     */
    public abstract void setStatusFilter(Integer StatusFilter);
    public Integer getStatusFilter() { return mStatusFilter; }
}
