/*
 * Abstract data-binding base for a chat screen with an emoji panel, text input, file, image and
 * voice buttons, a message list inside a refresh layout, and a toolbar. The constructor stores
 * these views as public fields and forwards the component, root and local field count to
 * ViewDataBinding. Subclasses supply setViewModel() and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.customView.CustomToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelralix.emoji.EmotionLayout;

import app.message.MessageVM;

public abstract class EmojiChatBinding extends ViewDataBinding {
    
    public final EmotionLayout emotionLayout;
    public final AppCompatEditText inputText;
    public final AppCompatImageView addFileButton;
    public final AppCompatImageView addImageButton;
    public final AppCompatImageView sendVoiceButton;
    public final RecyclerView messageList;
    public final FrameLayout frameContainer;
    public final SmartRefreshLayout refreshLayout;
    public final CustomToolbar toolbar;
    
    public EmojiChatBinding (Object _bindingComponent, View _root, int _localFieldCount
        , EmotionLayout emotionLayout, AppCompatEditText inputText, AppCompatEditText inputEdit
        , FrameLayout frameContainer, AppCompatImageView addFileButton, AppCompatImageView addImageButton
        , AppCompatImageView sendVoiceButton, RecyclerView messageList, SmartRefreshLayout refreshLayout
        , CustomToolbar toolbar
    ) {
        // The parent constructor must run first, so the view fields are assigned only after
        // ViewDataBinding is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.emotionLayout = emotionLayout;
        this.inputText = inputText;
        this.frameContainer = frameContainer;
        this.addFileButton = addFileButton;
        this.addImageButton = addImageButton;
        this.sendVoiceButton = sendVoiceButton;
        this.messageList = messageList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
    /**
     * Takes the MessageVM that a concrete subclass binds to this layout.
     */
    public abstract void setViewModel(MessageVM ViewModel) ;
}
