/*
 * Abstract binding for a conversation list row wrapped in a swipe menu. It keeps the avatar, the
 * name, time and message text views, the SwipeMenuLayout and the delete view, plus the
 * ConversationEntity that a concrete subclass binds. Every view field is final and set once in the
 * constructor, so each binding stays tied to the row view it was created for.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.common_ui.message.entity.ConversationEntity;
import com.obvario.mrzy.customView.CircleImageView;
import com.obvario.mrzy.customView.SwipeMenuLayout;

public abstract class ConversationItemBinding3 extends ViewDataBinding {
    public ConversationItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView avatar, ConstraintLayout content, AppCompatTextView nameText, FrameLayout container, AppCompatTextView timeText, AppCompatTextView messageText, SwipeMenuLayout swipeLayout, AppCompatTextView deleteButton, AppCompatImageButton chatsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameView = nameText;
        this.timeView = timeText;
        this.messageView = messageText;
        this.swipeLayout = swipeLayout;
        this.deleteView = deleteButton;
    }

    public final CircleImageView avatar;

    public final AppCompatTextView nameView;

    public final AppCompatTextView timeView;

    public final AppCompatTextView messageView;

    public final SwipeMenuLayout swipeLayout;

    public final AppCompatTextView deleteView;

    public ConversationEntity conversation;
}
