/*
 * Coordinates a chat input's soft keyboard with an emotion panel so only one of them is open. It
 * is built with with() and the bind and set calls, which store the content view, input field and
 * panel. Touching the input or clicking the emotion button then swaps the two. Each swap pins the
 * content view's height first and restores its layout weight 200 ms later, so the content does not
 * grow and shrink while the keyboard opens or closes.
 */
package app.sticker;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Switches a chat input between the soft keyboard and the emotion panel. While they swap, the
 * content above keeps its height so the list does not jump.
 */
public class EmotionKeyboard {

    public interface OnEmotionButtonOnClickListener {
        /**
         * Returning true consumes the click; false lets the keyboard switch the panel.
         */
        boolean onEmotionButtonOnClickListener(View view);
    }

    private final Activity activity;
    private final InputMethodManager inputManager;
    private View contentView;
    private EditText editText;
    private View emotionLayout;
    private OnEmotionButtonOnClickListener emotionButtonListener;

    private EmotionKeyboard(Activity activity) {
        this.activity = activity;
        this.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EmotionKeyboard with(Activity activity) {
        return new EmotionKeyboard(activity);
    }

    public EmotionKeyboard bindToContent(View contentView) {
        this.contentView = contentView;
        return this;
    }

    /**
     * Touching the input while the panel is open swaps the panel for the keyboard.
     */
    public EmotionKeyboard bindToEditText(EditText editText) {
        this.editText = editText;
        // Returns false so the input still handles the touch itself. The swap happens only on
        // ACTION_UP while the panel is on screen.
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && emotionLayout != null && emotionLayout.isShown()) {
                lockContentHeight();
                hideEmotionLayout();
                showSoftInput();
                unlockContentHeight();
            }
            return false;
        });
        return this;
    }

    public EmotionKeyboard setEmotionLayout(View emotionLayout) {
        this.emotionLayout = emotionLayout;
        return this;
    }

    /**
     * The button opens the panel in place of the keyboard, or the keyboard in place of the panel.
     */
    public EmotionKeyboard bindToEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(v -> {
            // A listener that returns true ends the click here and leaves the keyboard and panel
            // untouched.
            if (emotionButtonListener != null && emotionButtonListener.onEmotionButtonOnClickListener(v)) {
                return;
            }
            lockContentHeight();
            // The panel is read without a null check, so setEmotionLayout must come before the
            // first click. The keyboard is hidden before the panel is shown, so the two are not
            // open together.
            if (emotionLayout.isShown()) {
                hideEmotionLayout();
                showSoftInput();
            } else {
                hideSoftInput();
                emotionLayout.setVisibility(View.VISIBLE);
            }
            unlockContentHeight();
        });
        return this;
    }

    public void setOnEmotionButtonOnClickListener(OnEmotionButtonOnClickListener listener) {
        this.emotionButtonListener = listener;
    }

    public void hideEmotionLayout() {
        if (emotionLayout != null) {
            emotionLayout.setVisibility(View.GONE);
        }
    }

    public void showSoftInput() {
        if (editText != null) {
            editText.requestFocus();
            inputManager.showSoftInput(editText, 0);
        }
    }

    public void hideSoftInput() {
        // Without a bound input, the focused view's window token is used; with neither, nothing
        // happens.
        View target = editText != null ? editText : activity.getCurrentFocus();
        if (target != null) {
            inputManager.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    private void lockContentHeight() {
        if (contentView != null && contentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            // Acts only when the content sits in a LinearLayout. Its current pixel height is fixed
            // and its weight dropped to 0, so the weight no longer resizes it.
            params.height = contentView.getHeight();
            params.weight = 0f;
        }
    }

    private void unlockContentHeight() {
        if (contentView != null && contentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            // The weight is set back to 1 whatever it was before.
            contentView.postDelayed(() -> {
                ((LinearLayout.LayoutParams) contentView.getLayoutParams()).weight = 1f;
                contentView.requestLayout();
            }, 200);
        }
    }
}
