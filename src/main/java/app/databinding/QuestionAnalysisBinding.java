/*
 * Binds a question-analysis card made of a ConstraintLayout root and thirteen child views found by
 * id, without any data variables. The constructor maps the tree into fourteen slots, hands slots 1
 * to 13 to the parent in its parameter order and keeps slot 0 as rootLayout. Because nothing is
 * bound, the dirtyFlags field only records that a rebind is pending until executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class QuestionAnalysisBinding extends CheckedListItemBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tagPosition, 1);
        sViewsWithIds.put(R.id.questionScore, 2);
        sViewsWithIds.put(R.id.questionType, 3);
        sViewsWithIds.put(R.id.answerCurrentPeople, 4);
        sViewsWithIds.put(R.id.answerErrorPeople, 5);
        sViewsWithIds.put(R.id.correctRate, 6);
        sViewsWithIds.put(R.id.averageScore, 7);
        sViewsWithIds.put(R.id.answerA, 8);
        sViewsWithIds.put(R.id.answerB, 9);
        sViewsWithIds.put(R.id.answerC, 10);
        sViewsWithIds.put(R.id.answerD, 11);
        sViewsWithIds.put(R.id.cardShowMore, 12);
        sViewsWithIds.put(R.id.cardTadRecycler, 13);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * All bits are set at construction, so the binding is pending even before invalidateAll sets
     * 0x1.
     */
    public long dirtyFlags = -1;
    public QuestionAnalysisBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public QuestionAnalysisBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed as 8, 9, 10, 4, 11, 5, 7, 12, 13, 6, 2, 3, 1 to follow the parent's
        // parameter order; each cast must stay paired with its position or the wrong view type is
        // cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after lookup; setRootTag then attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write into views, so a rebind only resets the pending state.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for every id and keeps nothing.
        return true;
    }
}
