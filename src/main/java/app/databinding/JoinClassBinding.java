/*
 * Wires the join-class screen's buttons to a GradeSchoolViewModel held in the inherited resource
 * field. executeBindings attaches the click behaviours only when the full-rebind bit 0x2 is set,
 * which invalidateAll sets. Each ClickHandler reports its source id to onClick, which reads
 * resource when the click happens and, if it is non-null, calls one model method with the root
 * view's context. No observable fields are registered, and onFieldChange always returns false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;
import occupation.vm.CreateGradeController;
import occupation.vm.GradeSchoolViewModel;
import app.util.ViewExtKt;

/**
 * Binds the join-class layout to a GradeSchoolViewModel. Four of its views send clicks back
 * through onClick, keyed by the ClickHandler source id.
 */
public class JoinClassBinding extends ResourceListBinding implements ClickHandler.ClickCallback {


    /**
     * The layout includes no other layouts.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {

        // The three id-mapped views take slots 6 to 8; slots 1 to 5 are the bound views whose tags
        // the constructor clears, and slot 0 is the scroll view root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obvario.mrzy.R.id.identityUserName, 6);
        sViewsWithIds.put(com.obvario.mrzy.R.id.joinTitle, 7);
        sViewsWithIds.put(com.obvario.mrzy.R.id.gradeRecycler, 8);

    }

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Field suffixes equal the ClickHandler source ids that the onClick cases switch on.
     */
    public final android.view.View.OnClickListener clickListener4;
    public final android.view.View.OnClickListener clickListener2;
    public final android.view.View.OnClickListener clickListener3;

    public final android.view.View.OnClickListener clickListener1;


    public JoinClassBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, five bound views and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public JoinClassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because the layout observes nothing. The slots are passed out of
        // numeric order to match the parent's parameters, so reordering them would hand a view to
        // the wrong parameter or fail a cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.iconView.setTag(null);
        this.closeView.setTag(null);
        this.actionButton.setTag(null);
        this.shareView.setTag(null);
        this.moreView.setTag(null);
        // The root is not among the arguments passed to the parent, so it is cast and kept here.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests; assigning it also drops any pending
                // 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33: variable id of viewModel
        if (33 == variableId) {
            // The cast expects a GradeSchoolViewModel or null for id 33; any other type throws
            // ClassCastException.
            setViewModel((GradeSchoolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GradeSchoolViewModel ViewModel) {
        // Flag 0x1 triggers no view update. onClick reads this.resource at click time, so a
        // new model takes effect on the next click.
        this.resource = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners for id 33 hear of the new model before the rebind is scheduled.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Worked example: right after construction the flags are 0x2, so the first pass attaches
        // all five click behaviours; a later setViewModel leaves 0x1, and 0x1 & 0x2 is 0, so the
        // next pass only resets the flags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // iconView reaches case 2 of onClick, closeView case 1, actionButton case 4 and
            // moreView case 3.
            this.iconView.setOnClickListener(this.clickListener2);
            this.closeView.setOnClickListener(this.clickListener1);
            this.actionButton.setOnClickListener(this.clickListener4);
            // shareView gets the back-or-finish behaviour directly rather than a ClickHandler, so
            // clicks on it never reach onClick.
            ViewExtKt.setClickBackOrFinish(this.shareView, getRoot().getContext(), false);
            this.moreView.setOnClickListener(this.clickListener3);
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackView) {
        // Cases 1 and 2 read resource as a CreateGradeController, and cases 3 and 4 read it as a
        // GradeSchoolViewModel. Every case skips the call when no model has been set, and each
        // passes the root view's context.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // resource
                CreateGradeController resource = this.resource;
                // resource != null
                boolean resourceJavaLangObjectNull = false;



                resourceJavaLangObjectNull = (resource) != (null);
                if (resourceJavaLangObjectNull) {



                    resource.addGrade(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // resource
                CreateGradeController resource = this.resource;
                // resource != null
                boolean resourceJavaLangObjectNull = false;



                resourceJavaLangObjectNull = (resource) != (null);
                if (resourceJavaLangObjectNull) {



                    resource.openSecondActivity(getRoot().getContext());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // resource
                GradeSchoolViewModel resource = this.resource;
                // resource != null
                boolean resourceJavaLangObjectNull = false;



                resourceJavaLangObjectNull = (resource) != (null);
                if (resourceJavaLangObjectNull) {



                    resource.openInviteCodeActivity(getRoot().getContext());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // resource
                GradeSchoolViewModel resource = this.resource;
                // resource != null
                boolean resourceJavaLangObjectNull = false;



                resourceJavaLangObjectNull = (resource) != (null);
                if (resourceJavaLangObjectNull) {



                    resource.navigateToMain(getRoot().getContext());
                }
                break;
            }
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
