/*
 * Binds a collapsing page header. A list view model supplies three LiveData values (an avatar
 * string, a title and a banner drawable) that fill backButton, yearText and coverImage. A profile
 * view model is handed on to an included title bar binding. LiveData changes arrive through
 * onFieldChange, which sends each local field id to a handler that sets one dirty bit, and setters
 * set their own bits. executeBindings() re-registers and reads only the LiveData whose bits are
 * set, updates the matching views, and runs the included binding last.
 */
package app.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kennyc.view.MultiStateView;
import com.obvario.mrzy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.belrebex.ClassGrownupPersonVM;
import app.belrebex.PageViewModel;
import imageadapter.ImageBindingAdapter;

public class TitlePageBinding extends MainScaffoldBinding {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table has 12 entries, one per slot. layout_title_bar is included inside slot
        // 1, the toolbar, and its binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"layout_title_bar"}, new int[]{5}, new int[]{R.layout.layout_title_bar});
        // Views found only by id fill slots 6 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.mCollapsingToolbarLayout, 7);
        sViewsWithIds.put(R.id.smartRefreshLayout, 8);
        sViewsWithIds.put(R.id.multiStateView, 9);
        sViewsWithIds.put(R.id.recycleView, 10);
        sViewsWithIds.put(R.id.tv_year, 11);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;
    public final AppCompatTextView yearText;
    
    /**
     * The constructor's invalidateAll() overwrites this with 0x40.
     */
    public long dirtyFlags = -1L;
    
    public TitlePageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public TitlePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives the observer slots 0 to 3 that onFieldChange() switches
        // on: the openId LiveData, the title LiveData, the title bar binding and the top banner
        // LiveData.
        super(bindingComponent, root, 4, (AppBarLayout) bindings[6], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (CollapsingToolbarLayout) bindings[7], (MultiStateView) bindings[9], (RecyclerView) bindings[10], (SmartRefreshLayout) bindings[8], (ToolbarBinding) bindings[5], (AppCompatTextView) bindings[11]);
        this.backButton.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.yearText = (AppCompatTextView) bindings[4];
        this.yearText.setTag(null);
        // Ties the included binding to this one, together with the invalidateAll(), hasPendingBindings(), setLifecycleOwner and
        // executeBindingsOn calls below.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is invalidate-all. Every mask in executeBindings() contains it, so the first pass does all
            // the work.
            dirtyFlags = 0x40L;
        }
        // The included binding keeps its own dirty flags, so it is invalidated as well.
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 goes to onTitleChanged, which marks the openId bit 0x1. Slot 1 goes to
        // onSubtitleChanged, which marks the title bit 0x2. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 2 :
                return onTitleBarChanged((ToolbarBinding) observable, fieldId);
            case 3 :
                return onIconChanged((androidx.lifecycle.MutableLiveData) observable, fieldId);
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a LiveData change during this pass
        // sets its bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PageViewModel profileViewModel = mProfileViewModel;
        ClassGrownupPersonVM listViewModel = mListViewModel;
        String listViewModelOpenIdValue = null;
        String listViewModelTitleValue = null;
        Drawable listViewModelTopBannerValue = null;
        
        // 0x6b is the union of the three LiveData masks below, so this block runs only when at
        // least one LiveData needs reading.
        if ((dirtyFlags & 0x6bL) != 0) {
            // 0x61 covers invalidate-all, listViewModel and openId. Example: a new openId value
            // sets only 0x1, which passes 0x61 but fails 0x62 and 0x68, so only backButton is
            // reloaded.
            if ((dirtyFlags & 0x61L) != 0) {
                // read listViewModel.openId
                LiveData listViewModelOpenId = null;
                if (listViewModel != null) {
                    listViewModelOpenId = listViewModel.getAvatarLive();
                }
                // Registering a null LiveData in slot 0 removes the observer from whatever was
                // registered there before. A replaced or cleared listViewModel therefore stops
                // sending updates.
                updateLiveDataRegistration(0, listViewModelOpenId);
                if (listViewModelOpenId != null) {
                    // getValue() is null until the LiveData holds a value, and that null is passed
                    // on to the view as is.
                    listViewModelOpenIdValue = (String) listViewModelOpenId.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read listViewModel.title
                LiveData listViewModelTitle = null;
                if (listViewModel != null) {
                    listViewModelTitle = listViewModel.getTitleLive();
                }
                updateLiveDataRegistration(1, listViewModelTitle);
                if (listViewModelTitle != null) {
                    listViewModelTitleValue = (String) listViewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read listViewModel.topBanner
                LiveData listViewModelTopBanner = null;
                if (listViewModel != null) {
                    listViewModelTopBanner = listViewModel.getTopBanner();
                }
                updateLiveDataRegistration(3, listViewModelTopBanner);
                if (listViewModelTopBanner != null) {
                    listViewModelTopBannerValue = (Drawable) listViewModelTopBanner.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The openId string is loaded into backButton through the image adapter. The adapter's
            // arguments include the colour parsed from "#ffffff".
            ImageBindingAdapter.loadImage(this.backButton, null, listViewModelOpenIdValue, 0, 5, 5.0f, Color.parseColor("#ffffff"), 1.0f, false, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // A null banner value clears coverImage's drawable.
            ImageViewBindingAdapter.setImageDrawable(this.coverImage, listViewModelTopBannerValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.yearText, listViewModelTitleValue);
        }
        // 0x50 covers invalidate-all and profileViewModel. Bit 0x4 from onTitleBarChanged is in
        // none of the masks, so a title bar change leads only to the executeBindingsOn call below.
        if ((dirtyFlags & 0x50L) != 0) {

                toolbarBinding.setViewModel(profileViewModel);
        }
        // Runs the included binding's pending work at the end of every pass, after it has received
        // the latest profile view model.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    /* flag mapping
        flag 0 (0x1L): listViewModel.openId
        flag 1 (0x2L): listViewModel.title
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): listViewModel.topBanner
        flag 4 (0x10L): profileViewModel
        flag 5 (0x20L): listViewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
    // setters
    @Override
    public void setProfileViewModel(PageViewModel ProfileViewModel) {
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            // 0x10 is tested only by the 0x50 mask, so a new profile view model does not reload
            // the header views.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setListViewModel(ClassGrownupPersonVM ListViewModel) {
        this.mListViewModel = ListViewModel;
        synchronized(this) {
            // 0x20 is inside the 0x61, 0x62 and 0x68 masks, so a new list view model re-reads and
            // re-registers all three LiveData.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own LiveData observers follow the same
        // lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 54 and 65 match the ids the two setters pass to notifyPropertyChanged. Other ids
        // return false.
        if (54 == variableId) {
            setProfileViewModel((PageViewModel) variable);
        }
        else if (65 == variableId) {
            setListViewModel((ClassGrownupPersonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final boolean onTitleBarChanged(ToolbarBinding titleBar, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks a bit. Other field ids return false
        // and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> openId, int fieldId) {
        // Same rule as onTitleBarChanged, but a whole-object change of the openId LiveData marks
        // bit 0x1, which the 0x61 mask picks up.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onIconChanged(androidx.lifecycle.MutableLiveData<Drawable> topBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
}
