/*
 * Binds a music player screen: it maps the toolbar, title, disc and record images, play button,
 * seek bar and time labels out of the inflated layout and passes them to the superclass. It has no
 * bindable variables, so executeBindings only clears the dirty flag, and all player behaviour
 * lives outside this binding. invalidateAll marks a pending rebind, which hasPendingBindings
 * reports until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class MusicPlayerBinding extends PlaybackBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 15 come from these ids. Slot 0 is the root layout, which has no entry and is
        // found by its binding tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.tool_bar_content, 2);
        viewsWithIds.put(R.id.iv_back, 3);
        viewsWithIds.put(R.id.tv_title, 4);
        viewsWithIds.put(R.id.v_bg, 5);
        viewsWithIds.put(R.id.disc, 6);
        viewsWithIds.put(R.id.music_bg, 7);
        viewsWithIds.put(R.id.iv_record, 8);
        viewsWithIds.put(R.id.iv_needle, 9);
        viewsWithIds.put(R.id.iv_music, 10);
        viewsWithIds.put(R.id.fileName, 11);
        viewsWithIds.put(R.id.playing_play, 12);
        viewsWithIds.put(R.id.music_seek_bar, 13);
        viewsWithIds.put(R.id.tvDuration, 14);
        viewsWithIds.put(R.id.tvCurrent, 15);
    }
    // dirty flag
    public  long dirtyFlags = -1L;
    /**
     * This constructor will initialize all the views and then call setRootTag
     * to finish implementation expected in the View.setTag()
     *
     * @param bindingComponent The binding component, used to pass in DataBindingComponent
     *                         to BindingAdapters.
     * @param root The root view that these binding are associated with
     */
    public MusicPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus the fifteen views listed in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    public MusicPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order rather than slot order. For example,
        // the root in slot 0 comes first, the disc in slot 6 second and the file name in slot 11
        // third. Reordering them would hand views to the wrong parameters, and a mismatched type
        // would fail the cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.SeekBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // rootLayout is the slot 0 view the superclass received. Its binding tag is cleared once
        // mapping is done.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id and stores nothing, since this layout declares no variables.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push to views, so a rebind only clears the flag.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets a nonzero flag so that hasPendingBindings reports work until the requested
            // rebind runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
