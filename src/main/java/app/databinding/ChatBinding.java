/*
 * Binds a chat layout made of a toolbar, a refreshable message list, two text inputs, photo, emoji
 * and send icons and an emotion panel, and evaluates no binding expressions. Construction scans
 * the inflated tree into an 11-slot array, passes slots 1 to 10 to the parent constructor, keeps
 * slot 0 as the root layout, then schedules a first pass. The dirty-flag field is shared by
 * invalidateAll, executeBindings and hasPendingBindings, and each of them reads or writes it while
 * holding this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class ChatBinding extends EmojiChatBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
     * the root, so the ids start at 1, and the highest slot, 10, is why the array size below is
     * 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.smartRefreshLayout, 2);
        sViewsWithIds.put(R.id.rv_message_list, 3);
        sViewsWithIds.put(R.id.ivPhoto, 4);
        sViewsWithIds.put(R.id.etPlace, 5);
        sViewsWithIds.put(R.id.etContent, 6);
        sViewsWithIds.put(R.id.ivEmoji, 7);
        sViewsWithIds.put(R.id.ivSend, 8);
        sViewsWithIds.put(R.id.flEmotionView, 9);
        sViewsWithIds.put(R.id.elEmotion, 10);
    }
    // views
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ChatBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root once and hands the resulting array to the array constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own parameter order, not in slot order, so each cast
        // pairs one slot with the parameter of that type. For example, slot 10, the emotion
        // layout, goes first.
        super(bindingComponent, root, 0
            , (com.pelralix.emoji.EmotionLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.obvario.mrzy.customView.CustomToolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that identified the root during mapping.
        this.rootLayout.setTag(null);
        // Tags root with this binding so that later lookups on the same view can find it.
        setRootTag(root);
        // Sets the dirty flags and requests a rebind, so a first executeBindings runs after
        // construction.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression depends on any flag, so a pass only resets the flags to zero, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1 with every bit set, so a binding that has never executed
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags instead of OR-ing into them, which leaves 0x2 as the only set
            // bit. Any nonzero value counts as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never triggers a rebind.
        return false;
    }
    //setters
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 65 is recognised, and its value is cast to the message view model. A different
        // type under that id throws ClassCastException, and every other id returns false.
        if (65 == variableId) {
            setViewModel((app.message.MessageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable app.message.MessageVM ViewModel) {
    }
}
