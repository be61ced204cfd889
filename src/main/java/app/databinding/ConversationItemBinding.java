/*
 * Abstract row binding that keeps the ConversationEntity being shown and final references to the
 * avatar, name, message, time and badge views and their container layout. Concrete subclasses pass
 * the views to the constructor and do the actual binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.common_ui.message.entity.ConversationEntity;

public abstract class ConversationItemBinding extends ViewDataBinding {
    /**
     * Public and mutable, unlike the view fields, which are fixed at construction; subclasses
     * replace it when a different entity is bound.
     */
    public ConversationEntity mConversation;
    @NonNull
    public final com.obvario.mrzy.customView.CircleImageView avatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView badgeText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;

    /**
     * Arguments follow the layout's view order, not the field order, so swapping two
     * AppCompatTextView arguments still compiles but wires the wrong views.
     */
    public ConversationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obvario.mrzy.customView.CircleImageView avatar
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatTextView nameText
        , android.widget.FrameLayout processLayer
        , androidx.appcompat.widget.AppCompatTextView messageText
        , androidx.appcompat.widget.AppCompatTextView timeText
        , androidx.appcompat.widget.AppCompatTextView badgeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.nameText = nameText;
        this.messageText = messageText;
        this.timeText = timeText;
        this.badgeText = badgeText;
    }
}
