/*
 * Concrete binding for a paged photo preview screen: it shows a position label built from two
 * LiveData values of an AlbumPreviewViewModel and sends clicks on four views to that view model.
 * executeBindings fetches the item count and current item LiveData, registers them at local ids 0
 * and 1, and onFieldChange maps their later emissions back to dirty bits so the label is rebuilt.
 * Clicks go through ClickHandler instances whose source ids select the action in onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.belrebex.AlbumPreviewViewModel;
import com.obvario.mrzy.R;
import callback.ClickHandler;
import textadapter.TextBindingAdapter;

public class ViewPagerPageBinding extends ViewPagerActivityBinding implements ClickHandler.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.v_top, 6);
        viewIds.put(R.id.v_bottom, 7);
        viewIds.put(R.id.viewPage, 8);
    }
    /**
     * Bits: 0x1 item count changed, 0x2 current item changed, 0x4 new view model, 0x8 full
     * invalidation; the constructor's invalidateAll leaves just 0x8.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout root;

    /**
     * Source ids: onClick1 (1) finishes the activity, onClick3 (2) saves the photo, onClick4 (3)
     * asks to confirm a delete and onClick2 (4) moves the photo.
     */
    public final View.OnClickListener onClick1, onClick2, onClick3, onClick4;

    public ViewPagerPageBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root, 1 to 5 are the back image and the four text views, and 6 to 8
        // come from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    public ViewPagerPageBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 2, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (View) bindings[7], (View) bindings[6], (ViewPager2) bindings[8]);
        this.imageBack.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        setRootTag(_root);
        onClick1 = new ClickHandler(this, 1);
        onClick2 = new ClickHandler(this, 4);
        onClick3 = new ClickHandler(this, 2);
        onClick4 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = (long)0;
        }
        java.lang.String textLabel = null;

        AlbumPreviewViewModel viewModel = this.mViewModel;
        // Mask 15 covers every bit, so the label is recomputed on any change, including a new view
        // model whose LiveData objects differ from the old ones.
        if ((dirtyFlags & 15L) != 0) {
            LiveData<java.lang.Integer> count = null;
            LiveData<java.lang.Integer> currentItem = null;
            if (viewModel != null) {
                count = viewModel.getItemCount();
                currentItem = viewModel.getCurrentItem();
            }
            // Registration runs on every such pass, even with a null view model, so the observers
            // follow whatever LiveData the current view model returns; ids 0 and 1 match the cases
            // in onFieldChange.
            updateLiveDataRegistration(0, count);
            updateLiveDataRegistration(1, currentItem);
            java.lang.Integer countInt = null;
            if (count != null) {
                countInt = count.getValue();
            }
            java.lang.Integer currentItemInt = null;
            if (currentItem != null) {
                currentItemInt = currentItem.getValue();
            }

            // one-based position followed by the total, e.g. "3/10"
            java.lang.String viewModelCurrentItemInt1Count = ViewDataBinding.safeUnbox(currentItemInt) + 1 + "/";
            // safeUnbox turns a null value into 0, so with no view model or unset LiveData the
            // label reads "1/0".
            textLabel = viewModelCurrentItemInt1Count + ViewDataBinding.safeUnbox(countInt);
        }
        // The listeners depend on no variable and are attached only on a full invalidation;
        // textFourth gets no listener and only shows the label.
        if ((dirtyFlags & 8) != 0) {
            // handler bindings
            this.imageBack.setOnClickListener(onClick1);
            this.textFirst.setOnClickListener(onClick4);
            this.textSecond.setOnClickListener(onClick2);
            this.textThird.setOnClickListener(onClick3);
        }
        if ((dirtyFlags & 15L) != 0) {
            // Uses the same mask as the computation above, so the text set here is always the
            // freshly built label, never the initial null.
            TextBindingAdapter.setText(this.textFourth, textLabel);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registrations in executeBindings: 0 is the item count and 1 is the
        // current item.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole value
    public final boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        // Only a whole-value change (field id 0) sets a bit; returning true asks the base binding
        // for a rebind, which then recomputes the label.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        AlbumPreviewViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model every click is ignored; otherwise the source id picks the action and
        // each action gets the root view's Context.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    viewModel.finishActivity(getRoot().getContext());
                    break;
                }
                case 2: {
                    viewModel.savePhoto(getRoot().getContext());
                    break;
                }
                case 3: {
                    viewModel.confirmDelete(getRoot().getContext());
                    break;
                }
                case 4: {
                    viewModel.movePhoto(getRoot().getContext());
                    break;
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 65 is the only variable; other ids return false so the caller knows this layout does
        // not take them.
        if (65 == variableId) {
            setViewModel((AlbumPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AlbumPreviewViewModel ViewModel) {
        // The new view model's LiveData are registered only during the rebind this request
        // schedules, not here.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

}
