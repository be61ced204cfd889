/*
 * Binds a class-list fragment layout to a PageViewModel (viewState) and a ClassDivVM presenter,
 * with an included title bar bound as header. Setters and LiveData change callbacks only OR bits
 * into mDirtyFlags and request a rebind; executeBindings then takes and clears the bits under the
 * lock and refreshes just the views whose mask matches. The bits are 0x1 class count, 0x4 class
 * name, 0x8 submit enabled, 0x10 viewState, 0x20 presenter and 0x40 full invalidation. Presenter
 * LiveData is observed through local field slots so later value changes come back through
 * onFieldChange, and clicks on titleText reach onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kennyc.view.MultiStateView;
import com.obvario.mrzy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import textadapter.TextBindingAdapter;
import app.bridge.SimpleTextWatcher;
import callback.ClickHandler;
import app.belrebex.ClassDivVM;
import app.belrebex.PageViewModel;

public class FragmentClassListBinding extends SearchListBinding2 implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;


    static {
        // Eighteen slots: 0 is the root, 1 to 4 are the bound views whose tags are cleared in the
        // constructor, 5 is the included title bar, and 6 to 17 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Records that the root (index 0) includes layout_title_bar into slot 5, which mapBindings
        // fills with that layout's own binding, passed on as header.
        sIncludes.setIncludes(0, new String[]{"layout_title_bar"}
                , new int[]{5}, new int[]{R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.mCollapsingToolbarLayout, 7);
        sViewsWithIds.put(R.id.top_bg, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_count, 11);
        sViewsWithIds.put(R.id.tv_check, 12);
        sViewsWithIds.put(R.id.v_divider, 13);
        sViewsWithIds.put(R.id.multiStateView, 14);
        sViewsWithIds.put(R.id.smartRefreshLayout, 15);
        sViewsWithIds.put(R.id.tv_tip, 16);
        sViewsWithIds.put(R.id.recycleView, 17);
    }
    public long mDirtyFlags = -1L;
    // watchers currently attached to searchInput and nameInput
    private SimpleTextWatcher mBoundCountWatcher;
    private SimpleTextWatcher mBoundNameWatcher;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View.OnClickListener onClickListener;

    public FragmentClassListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));

    }
    public FragmentClassListBinding(DataBindingComponent bindingComponent, @NonNull View root,
                                    @NonNull Object[] bindings) {
        // A local field count of 4 reserves observation slots 0 to 3 for the LiveData registered
        // in executeBindings; the bindings are cast in the parameter order of SearchListBinding2,
        // not slot order.
        super(bindingComponent, root, 4, (AppBarLayout) bindings[6], (AppCompatCheckBox) bindings[3], (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[1], (CollapsingToolbarLayout) bindings[7], (MultiStateView) bindings[14], (RecyclerView) bindings[17]
            , (SmartRefreshLayout) bindings[15], (ToolbarBinding) bindings[5], (View) bindings[8], (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[9], (View) bindings[13]);
        this.checkBox.setTag(null);
        this.searchInput.setTag(null);
        this.nameInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers header as a child binding so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.header);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener = new ClickHandler(this, 1);
        // Comes after the listener is created because the rebind it requests attaches
        // onClickListener to titleText under bit 0x40.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included header counts too, so a pending change there keeps this binding pending.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask executeBindings tests, so a full invalidation refreshes
            // every view and reattaches the click listener.
            mDirtyFlags = 0x40L;
        }
        // The header is invalidated as well so its views are rebound in the same pass.
        this.header.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is class count, 2 class
        // name, 3 submit enabled. Each handler marks the matching dirty bit and returns true so a
        // rebind follows.
        switch (localFieldId) {
        case 0 :
            return onChangeNameField((androidx.lifecycle.MutableLiveData<String>) variable, fieldId);
        case 1 :
            return onChangeSchoolField((ToolbarBinding) variable, fieldId);
        case 2 :
            return onChangeTipField((androidx.lifecycle.MutableLiveData<String>) variable, fieldId);
        case 3 :
            return onChangeEnabledField((androidx.lifecycle.MutableLiveData<Boolean>) variable, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 54 and 65 are the variable ids of viewState and presenter; any other id returns
            // false so the caller knows it was not handled.
            if (54 == variableId) {
                setViewState((PageViewModel) variable);
            }
            else if (65 == variableId) {
                setPresenter((ClassDivVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    @Override
    public void setViewState(@Nullable PageViewModel viewState) {
        this.viewState = viewState;
        synchronized (this) {
            // Bit 0x10 alone refreshes only the header's view model on the next pass, through mask
            // 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ClassDivVM presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x20 is in masks 0x60, 0x68, 0x64 and 0x61, so a new presenter rereads its
            // listeners, watchers and all three LiveData and re-registers them, but leaves the
            // header and click listener alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner to header lets its LiveData-bound views observe with the same
        // lifecycle.
        this.header.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change arriving during this pass
        // sets fresh bits for another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean androidXDatabindingViewDataBindingSafeUnboxPresenterSubmitEnabledValue = null;
        String presenterClassCountValue = null;
        String presenterClassNameValue = null;
        SimpleTextWatcher presenterNameWatcher = null;
        SimpleTextWatcher presenterCountWatcher = null;
        PageViewModel viewState = this.viewState;
        ClassDivVM presenter = this.presenter;
        CompoundButton.OnCheckedChangeListener presenterCheckedListener = null;
        LiveData presenterSubmitEnabled = null;
        LiveData presenterClassName = null;
        LiveData presenterClassCount = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxPresenterSubmitEnabled = false;

        // Listeners and watchers are read only when the presenter changed or everything was
        // invalidated; a null presenter leaves them null, which detaches them further down.
        if ((dirtyFlags & 0x60L) != 0) {
                if (presenter != null) {
                    // read presenter::checkedListener
                    presenterCheckedListener = presenter.getCheckedListener();
                    // read presenter::nameWatcher
                    presenterNameWatcher = presenter.getNameWatcher();
                    // read presenter::countWatcher
                    presenterCountWatcher = presenter.getCountWatcher();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {
                if (presenter != null) {
                    // read presenter.submitEnabled
                    presenterSubmitEnabled = presenter.getSubmitEnabled();
                }
                // Points slot 3 at the current LiveData, dropping the previous one when the
                // presenter changed or is null, so its value changes arrive as onFieldChange with
                // slot 3.
                this.updateLiveDataRegistration(3, presenterSubmitEnabled);

                // safeUnbox turns a null value into false, so titleText is disabled while the
                // presenter, its LiveData or its value is null.
                if (presenterSubmitEnabled != null) {
                    // read presenter.submitEnabled.getValue()
                    androidXDatabindingViewDataBindingSafeUnboxPresenterSubmitEnabledValue = (Boolean) presenterSubmitEnabled.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.submitEnabled.getValue())
                androidXDatabindingViewDataBindingSafeUnboxPresenterSubmitEnabled = ViewDataBinding.safeUnbox(androidXDatabindingViewDataBindingSafeUnboxPresenterSubmitEnabledValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
                if (presenter != null) {
                    // read presenter.className
                    presenterClassName = presenter.getClassName();
                }
                this.updateLiveDataRegistration(2, presenterClassName);

                if (presenterClassName != null) {
                    // read presenter.className.getValue()
                    presenterClassNameValue = (String) presenterClassName.getValue();
                }
        }
        // Example: when classCount posts a new value, bit 0x1 is set, so on the next pass only
        // this block and the searchInput text update run.
        if ((dirtyFlags & 0x61L) != 0) {
                if (presenter != null) {
                    // read presenter.classCount
                    presenterClassCount = presenter.getClassCount();
                }
                this.updateLiveDataRegistration(0, presenterClassCount);

                if (presenterClassCount != null) {
                    // read presenter.classCount.getValue()
                    presenterClassCountValue = (String) presenterClassCount.getValue();
                }
        }

        // Old watchers are removed through the stored references before the new ones are added;
        // otherwise a replaced presenter's watchers would keep firing alongside the new ones.
        if ((dirtyFlags & 0x60L) != 0) {
            this.checkBox.setOnCheckedChangeListener(presenterCheckedListener);
            if (mBoundCountWatcher != null) this.searchInput.removeTextChangedListener(mBoundCountWatcher);
            if (mBoundNameWatcher != null) this.nameInput.removeTextChangedListener(mBoundNameWatcher);
            mBoundCountWatcher = presenterCountWatcher;
            mBoundNameWatcher = presenterNameWatcher;
            if (presenterCountWatcher != null) this.searchInput.addTextChangedListener(presenterCountWatcher);
            if (presenterNameWatcher != null) this.nameInput.addTextChangedListener(presenterNameWatcher);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextBindingAdapter.setText(this.searchInput, presenterClassCountValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextBindingAdapter.setText(this.nameInput, presenterClassNameValue);
        }
        // Only a viewState change or a full invalidation pushes the view model into the header.
        if ((dirtyFlags & 0x50L) != 0) {
                this.header.setViewModel(viewState);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.titleText.setEnabled(androidXDatabindingViewDataBindingSafeUnboxPresenterSubmitEnabled);
        }
        // The click listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.titleText.setOnClickListener(this.onClickListener);
        }
        // Runs the header's own pending bindings within this pass.
        ViewDataBinding.executeBindingsOn(this.header);
    }
    @Override
    public final void onClick(int _internalCallbackViewIndex, android.view.View _internalCallbackChangingView) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        ClassDivVM presenter = this.presenter;


        // A click before a presenter is set does nothing; the callback index is not checked.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.addDivClass(getRoot().getContext());
        }
    }
    public final boolean onChangeSchoolField(ToolbarBinding SchoolField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeNameField(androidx.lifecycle.MutableLiveData<String> NameField, int fieldId) {
        // Marks bit 0x1, which executeBindings ties to local field 0, the presenter's classCount
        // LiveData. Only field id 0, which data binding uses for a change to the whole observed
        // value, marks a bit; other ids return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeTipField(androidx.lifecycle.MutableLiveData<String> TipField, int fieldId) {
        // Bit 0x4 matches local field 2, the className LiveData, so its changes refresh nameInput.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeEnabledField(androidx.lifecycle.MutableLiveData<Boolean> EnabledField, int fieldId) {
        // Bit 0x8 matches local field 3, submitEnabled, so its changes refresh the enabled state
        // of titleText.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
}
