/*
 * Concrete binding for the home grade screen header and list. The constructor fills a ten-slot
 * view array, passes nine views to TemplateHomeBinding and keeps the root layout. Variables arrive
 * through setVariable: a HomeVm presenter, which is not kept, and a TemplateId, which is stored
 * and flagged. executeBindings then follows the template id to its creator and writes the
 * creator's real name into countText through the text adapter; countText is the only view this
 * class updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

import textadapter.TextBindingAdapter;
import app.teacher.vm.HomeVm;

public class HomeGradeBinding extends TemplateHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 9 are found by id; slots 0 and 1 come from layout tags read by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeTitle, 2);
        sViewsWithIds.put(R.id.homeScanCard, 3);
        sViewsWithIds.put(R.id.showMarking, 4);
        sViewsWithIds.put(R.id.showManager, 5);
        sViewsWithIds.put(R.id.homeGradeType, 6);
        sViewsWithIds.put(R.id.itemHomeTime, 7);
        sViewsWithIds.put(R.id.gradeCount, 8);
        sViewsWithIds.put(R.id.gradeRecycler, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 1 marks a new template id and bit 2 a full invalidation; -1 makes hasPendingBindings
     * return true until the first bind.
     */
    public long mDirtyFlags = -1L;

    public HomeGradeBinding(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public HomeGradeBinding(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: slot 8 comes first and
        // slot 1 fifth.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView)bindings[8]
            , (androidx.recyclerview.widget.RecyclerView)bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView)bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView)bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView)bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView)bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView)bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView)bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView)bindings[4]
            );
        this.countText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Value 4 sets bit 2, which the 0x6 mask in executeBindings picks up together with the
            // template bit.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false ;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String templateIdCreatorUserRealName = null;
        com.obvario.mrzy.ui.teacher.home.entity.TemplateId templateId = mTemplateId;
        com.obvario.mrzy.common_ui.login.entity.UserEntity templateIdCreator = null;

        // Mask 0x6 joins bit 1 from setTemplateId and bit 2 from invalidateAll. For example, flags
        // 0x2 & 0x6 = 2, so the chain is read.
        if ((dirtyFlags & 0x6L) != 0) {
                if (templateId != null) {
                    // read templateId.creator
                    templateIdCreator = templateId.getCreator();
                }

                // Each link is checked separately, so either a null templateId or a null creator
                // leaves the name null and clears countText.
                if (templateIdCreator != null) {
                    // read templateId.creator.userRealName
                    templateIdCreatorUserRealName = templateIdCreator.getUserRealName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(this.countText, templateIdCreatorUserRealName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33: presenter, 16: template id
        if (33 == variableId) {
            // setVariable returns true for this id, although setPresenter stores nothing.
            setPresenter((HomeVm) variable);
        }
        else if (16 == variableId) {
            setTemplateId((com.obvario.mrzy.ui.teacher.home.entity.TemplateId) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The presenter is neither stored nor flagged, so calling this triggers no rebind.
     */
    public void setPresenter(@Nullable HomeVm Presenter) {
    }
    /**
     * Stores the value in the inherited mTemplateId, sets bit 1, notifies property 16 and
     * schedules a rebind. Null is accepted and clears countText on the next bind.
     */
    public void setTemplateId(@Nullable com.obvario.mrzy.ui.teacher.home.entity.TemplateId TemplateId) {
        this.mTemplateId = TemplateId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}
