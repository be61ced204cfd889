/*
 * Concrete binding for a home screen with a toolbar, a radio group of two buttons and a
 * ViewPager2. It builds two click handlers carrying source ids 1 and 2 and attaches them to the
 * radio buttons during executeBindings. Each click comes back to onClick, which asks the presenter
 * to show a page on the pager. The presenter arrives through setVariable or setPresenter and is
 * read at click time, so replacing it needs no listener reattachment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.obvario.mrzy.R;
import app.teacher.vm.HomeVm;

public class HomeTabBinding extends ViewPagerRadioBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by id; the root and the two radio buttons come from layout tags
        // in slots 0 to 2.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.homeViewPage, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Each listener passes its source id to onClick through this binding, which implements
     * ClickCallback.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public long mDirtyFlags = -1L;

    public HomeTabBinding(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public HomeTabBinding(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.viewpager2.widget.ViewPager2)bindings[5]
            , (android.widget.RadioButton)bindings[2]
            , (android.widget.RadioButton)bindings[1]
            , (android.widget.RadioGroup)bindings[4]
            , (com.obvario.mrzy.customView.CustomToolbar)bindings[3]
            );
        this.firstRadio.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondRadio.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 sets bit 1, the only bit executeBindings tests, so the listeners are
            // attached on a full invalidation.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false ;
    }

    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        HomeVm presenter = mPresenter;

        // With no presenter, any click is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // The id comes from the handler, not the view: firstRadio holds mCallback2, so a tap
            // on it reaches case 2 and page index 1, while secondRadio reaches case 1 and page 0.
            switch(sourceId) {
                case 2: {
                    presenter.showPage(1, this.viewPager, "type_machine_card");
                    break;
                }
                case 1: {
                    presenter.showPage(0, this.viewPager, "type_scan_card");
                    break;
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // setPresenter sets bit 0 only, so a new presenter does not reattach the listeners; it
        // still takes effect because onClick reads mPresenter on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstRadio.setOnClickListener(this.mCallback2);
            this.secondRadio.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 65 is the binding id of the presenter variable
        if (65 == variableId) {
            setPresenter((HomeVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Overrides the parent's setter: it stores the presenter, sets bit 0, notifies property 65 and
     * schedules a rebind.
     */
    @Override
    public void setPresenter(@Nullable HomeVm Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
}
