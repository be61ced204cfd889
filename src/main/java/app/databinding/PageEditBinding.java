/*
 * Data binding for a form with a text input, two icons and a confirm button, driven by a
 * ClassReportVM. setViewModel sets bit 0x4 and requests a rebind; executeBindings then reads the
 * view model's reason LiveData, observes it as local field 0, writes its value into the input and
 * swaps in the view model's text watcher. A later LiveData change comes in through onFieldChange
 * as bit 0x1 and refreshes only the text. Clicks go through three ClickHandler ids to onClick,
 * which calls the view model at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.bridge.SimpleTextWatcher;
import callback.ClickHandler;
import app.belrebex.ClassReportVM;
import app.belrebex.PageViewModel;

import com.obvario.mrzy.R;

public class PageEditBinding extends ToolbarFormBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // No included layouts. The ids below map plain views to slots 5 to 11, slots 1 to 4 are
        // the tagged input, icons and button, and slot 0 is the root ScrollView.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tool_bar, 5);
        viewIdMap.put(R.id.v_top_bg, 6);
        viewIdMap.put(R.id.tv_title, 7);
        viewIdMap.put(R.id.v_bottom_bg, 8);
        viewIdMap.put(R.id.tv_img_title, 9);
        viewIdMap.put(R.id.tv_count, 10);
        viewIdMap.put(R.id.v_line, 11);
    }

    public final ScrollView scrollView;

    public final View.OnClickListener clickListenerTwo;
    public final View.OnClickListener clickListenerThree;
    public final View.OnClickListener clickListenerOne;

    public long dirtyFlags = -1L;

    @Nullable
    private SimpleTextWatcher boundReasonWatcher;

    public PageEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    public PageEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.obvario.mrzy.customView.CustomToolbar) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (View) bindings[8]
                , (View) bindings[11]
                , (View) bindings[6]
        );
        this.confirmButton.setTag(null);
        this.inputText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        clickListenerTwo = new ClickHandler(this, 2);
        // Ids 1 to 3 are the sourceId values onClick switches on; executeBindings gives 1 to the
        // left icon, 2 to the right icon and 3 to the confirm button.
        clickListenerThree = new ClickHandler(this, 3);
        clickListenerOne = new ClickHandler(this, 1);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the lock; a setter that runs during this pass sets bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClassReportVM currentViewModel = this.mViewModel;
        String viewModelReasonText = null;
        LiveData<String> viewModelReasonLiveData = null;
        SimpleTextWatcher viewModelReasonWatcher = null;
        // 0xd means LiveData change, view model change or full invalidate. Re-registering at local
        // field 0 moves observation to the current LiveData, or drops it when the view model or
        // its LiveData is null.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel != null ? viewModel.getReasonLiveData() : null
            viewModelReasonLiveData = (currentViewModel != null) ? currentViewModel.getReasonLiveData()
                    : null;
            updateLiveDataRegistration(0, viewModelReasonLiveData);


            if (viewModelReasonLiveData != null) {
                // read viewModel.getReasonLiveData().getValue()
                viewModelReasonText = viewModelReasonLiveData.getValue();
            }
            // The watcher is read again only when the view model itself changed or everything is
            // invalidated (0xc), not on a plain text change.
            if ((dirtyFlags & 0xcL) != 0) {
                // read viewModel != null ? viewModel.getReasonWatcher() : null
                viewModelReasonWatcher = (currentViewModel != null) ?
                        currentViewModel.getReasonWatcher() : null;
            }
        }
        // The listeners are attached only on a full invalidate, such as the one the constructor
        // triggers.
        if ((dirtyFlags & 0x8L) != 0) {

            this.confirmButton.setOnClickListener(this.clickListenerThree);
            this.leftIcon.setOnClickListener(this.clickListenerOne);
            this.rightIcon.setOnClickListener(this.clickListenerTwo);
        }
        // e.g. after a LiveData update the flags are 0x1: 0x1 & 0xd is nonzero so the text is
        // rewritten, while 0x1 & 0xc is zero so the watcher and listeners stay as they are.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.inputText, viewModelReasonText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Removing the old watcher first keeps at most one watcher from this binding on the
            // input; a null new watcher leaves none attached.
            if (this.boundReasonWatcher != null) {
                this.inputText.removeTextChangedListener(this.boundReasonWatcher);
            }
            this.boundReasonWatcher = viewModelReasonWatcher;
            if (viewModelReasonWatcher != null) {
                this.inputText.addTextChangedListener(viewModelReasonWatcher);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x8 lies inside both 0xd and 0xc, so every branch of
            // executeBindings runs.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public void setTeacherInfo(@Nullable PageViewModel TeacherInfo) {
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 54 and 65 return false.
        if (54 == variableId) {
            setTeacherInfo((app.belrebex.PageViewModel) variable);
        } else if (65 == variableId) {
            setViewModel((app.belrebex.ClassReportVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.belrebex.ClassReportVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
        // fieldId 0 is the change the registered LiveData reports; it sets 0x1, and returning true
        // asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.belrebex.ClassReportVM viewModel2 = null;


        // Each case reads mViewModel at click time and does nothing while it is null. Ids 1 and 2
        // both request storage permission and 3 confirms, each with the root view's context.
        switch (sourceId) {
            case 1: {
                viewModel2 = this.mViewModel;


                viewModelJavaLangObjectNull = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel2.requestStoragePermission(getRoot().getContext());
                }
                break;
            }
            case 2: {
                viewModel2 = this.mViewModel;


                viewModelJavaLangObjectNull = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel2.requestStoragePermission(getRoot().getContext());
                }
                break;
            }
            case 3: {
                viewModel2 = this.mViewModel;


                viewModelJavaLangObjectNull = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel2.onConfirm(getRoot().getContext());
                }
                break;
            }
        }
    }
}
