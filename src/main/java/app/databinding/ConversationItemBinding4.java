/*
 * Fills a swipeable conversation row from one ConversationEntity: its last message, dialog name
 * and unread count. setEntity stores the entity, sets flag 0x1 and requests a rebind.
 * executeBindings then reads the entity once and writes three texts and one visibility. The root
 * is a SwipeMenuLayout, and the state lives in mDirtyFlags plus the conversation field inherited
 * from the parent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class ConversationItemBinding4 extends ConversationItemBinding3  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 8 come from these ids. Slots 0 to 3 (the root and three bound text views) are
        // not listed, giving nine slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogContainer, 4);
        sViewsWithIds.put(R.id.dialogAvatar, 5);
        sViewsWithIds.put(R.id.dialogDate, 6);
        sViewsWithIds.put(R.id.dialogDividerContainer, 7);
        sViewsWithIds.put(R.id.iv_del, 8);
    }

    public ConversationItemBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ConversationItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obvario.mrzy.customView.CircleImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.obvario.mrzy.customView.SwipeMenuLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            );
        this.messageView.setTag(null);
        this.deleteView.setTag(null);
        this.swipeLayout.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // The value is assigned rather than OR-ed, which replaces the all-ones start. 0x2
            // alone is enough because every branch below tests mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flags: 0x1L conversation, 0x2L invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvario.mrzy.common_ui.message.entity.ConversationEntity conversation = this.conversation;
        java.lang.String conversationGetUnreadCountStringInt0 = null;
        boolean conversationGetUnreadCountInt0 = false;
        // 0 equals View.VISIBLE, so the count view stays shown unless the count is zero.
        int ConversationinvisibleGone = 0;
        java.lang.String conversationLastMessage = null;
        java.lang.String conversationDialogName = null;
        int conversationUnreadCount = 0;

        // Mask 0x3 fires on either an entity change (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // A null entity leaves the count at 0 and both strings null, so the message and
                // name texts are cleared and the count view is hidden.
                if(conversation != null) {
                    // read conversation.unreadCount
                    conversationUnreadCount = conversation.getUnreadCount();
                    // read conversation.dialogName
                    conversationDialogName = conversation.getDialogName();
                    // read conversation.lastMessage
                    conversationLastMessage = conversation.getLastMessage();
                }

                    // read conversation.getUnreadCount() == 0
                    conversationGetUnreadCountInt0 = (conversationUnreadCount) == (0);

                // read "" + conversation.getUnreadCount()
                conversationGetUnreadCountStringInt0 = "" + conversationUnreadCount;
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= conversationGetUnreadCountInt0 ? 0x8L : 0x4L;
                }
                // the unread badge is hidden when there is nothing unread
                if(conversationGetUnreadCountInt0) {
                        ConversationinvisibleGone = View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: unreadCount 3 gives timeView the text "3" and VISIBLE; unreadCount 0 gives
            // the text "0" but GONE, so the zero never shows. messageView takes lastMessage and
            // deleteView takes dialogName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, conversationLastMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deleteView, conversationDialogName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, conversationGetUnreadCountStringInt0);
            this.timeView.setVisibility(ConversationinvisibleGone);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 16 is the only variable accepted here and goes through setEntity; any other id
        // returns false without storing anything.
        if (16 == variableId) {
            setEntity((com.obvario.mrzy.common_ui.message.entity.ConversationEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(@Nullable com.obvario.mrzy.common_ui.message.entity.ConversationEntity Entity) {
        this.conversation = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 16, the same id setVariable accepts, before the rebind is
        // requested.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }
}
