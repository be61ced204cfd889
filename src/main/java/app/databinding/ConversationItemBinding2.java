/*
 * Fills one conversation row with the dialog name, last message and an unread-count badge that is
 * hidden when the count is zero. setConversation stores the entity, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings later takes and clears the
 * dirty mask under the object lock and writes to the views. Either bit (mask 0x3) refreshes all
 * three texts and the badge visibility together, because they all come from the same entity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvario.mrzy.R;
import com.obvario.mrzy.common_ui.message.entity.ConversationEntity;
import com.obvario.mrzy.customView.CircleImageView;

public class ConversationItemBinding2 extends ConversationItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views that have no binding expression to slots 4 to 6 of the array that
   * mapBindings fills. Slots 0 to 3 hold the root and the three text views that do have
   * expressions.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.dialogAvatar, 4);
    sViewsWithIds.put(R.id.dialogDate, 5);
    sViewsWithIds.put(R.id.dialogDividerContainer, 6);
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  public ConversationItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, 
    ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ConversationItemBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must match the slot that mapBindings gave that view. For example, slot 4 is the
    // avatar from sViewsWithIds and slot 6 is the divider container.
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
        , (FrameLayout) bindings[6]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[3]
        );
    // Drops the tags that were used to locate these views while the bindings were mapped.
    this.container.setTag(null);
    this.messageText.setTag(null);
    this.nameText.setTag(null);
    this.badgeText.setTag(null);
    setRootTag(root);
    // Marks the binding fully dirty so the first pass writes every view, even before a
    // conversation is set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true from any setter or invalidateAll until the next executeBindings clears the
      // mask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes 0 local fields, so nothing is observed and no field change can dirty
    // this binding.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and resets the mask in one locked step. A setter that runs during the rest of this
    // pass then sets its bit again for the next pass instead of having it lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String conversationGetDialogName = null;
    java.lang.String conversationGetLastMessage = null;
    int conversationGetUnreadCount = 0;
    java.lang.String stringValueOfConversationGetUnreadCount = null;
    boolean conversationGetUnreadCountInt0 = false;
    com.obvario.mrzy.common_ui.message.entity.ConversationEntity conversation = mConversation;
    int badgeTextAndroidVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {



            // With a null conversation the count stays 0 and both texts stay null. The name and
            // message views are cleared and the badge is hidden.
            if (conversation != null) {
              // read conversation.unreadCount
              conversationGetUnreadCount = conversation.getUnreadCount();
              // read conversation.dialogName
              conversationGetDialogName = conversation.getDialogName();
              // read conversation.lastMessage
              conversationGetLastMessage = conversation.getLastMessage();
            }


            // read conversation.unreadCount == 0
            conversationGetUnreadCountInt0 = (conversationGetUnreadCount) == (0);
        // The count becomes the badge text; for example, 12 gives "12". The text is set even when
        // the count is 0 and the badge is going to be hidden.
        stringValueOfConversationGetUnreadCount = java.lang.String.valueOf(conversationGetUnreadCount);
      if((dirtyFlags & 0x3L) != 0) {
        if(conversationGetUnreadCountInt0) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read conversation.unreadCount == 0 ? View.GONE : View.VISIBLE
        badgeTextAndroidVISIBLEViewGONE = ((conversationGetUnreadCountInt0) ? (View.GONE) : (View.VISIBLE));
    }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, conversationGetLastMessage);
            TextViewBindingAdapter.setText(this.nameText, conversationGetDialogName);
            TextViewBindingAdapter.setText(this.badgeText, stringValueOfConversationGetUnreadCount);
            this.badgeText.setVisibility(badgeTextAndroidVISIBLEViewGONE);
        }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // 16 is the id of the conversation variable. Any other id returns false, so the caller
      // learns that this layout does not declare that variable.
      if (16 == variableId) {
        setConversation((com.obvario.mrzy.common_ui.message.entity.ConversationEntity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setConversation(
      @Nullable com.obvario.mrzy.common_ui.message.entity.ConversationEntity Conversation) {
    this.mConversation = Conversation;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear about property 16 right away, but the views only change on the later
    // executeBindings pass.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

}
