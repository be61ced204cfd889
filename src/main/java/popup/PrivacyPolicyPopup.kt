/*
 * Shows a focusable popup that holds the login text with two tappable link spans, plus affirm and
 * cancel buttons that call optional listeners. initView inflates and binds the layout, styles two
 * ranges of the string as links and appends the result to the content view. Each link first
 * dismisses the popup and then opens WebActivity with its own code.
 */
package popup

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import app.base.AnimatedPopupWindow
import app.databinding.PopExitDialogBinding
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.activity.WebActivity
import app.settings.DensityUtils

class PrivacyPolicyPopup(
    context: Context
) : AnimatedPopupWindow(context), View.OnClickListener {


    lateinit var binding: PopExitDialogBinding

    var onAffirmListener: (() -> Unit)? = null

    var onCancelListener: (() -> Unit)? = null

    /**
     * Kept as a property because the span callbacks need it after construction, both to start
     * WebActivity and to convert sp to pixels.
     */
    val context: Context

    init {
        this.context = context
        initView()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_privacy_policy, null)
        binding = PopExitDialogBinding.bind(view)
        setBackgroundDrawable(null)
        contentView = view
        elevation = DensityUtils.dpToPx(context, 16f)
        isFocusable = true
        isOutsideTouchable = true
        binding.affirmButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        val words = context.getString(R.string.text_Login)
        // The span ranges are fixed character offsets into the text_Login string. Editing or
        // translating that string moves the links unless these numbers change too, and a string
        // shorter than 81 characters makes setSpan throw.
        val wordSufSpan = SpannableString(words)
        // A tap closes the popup before it starts WebActivity with 108, so the popup is not left
        // over the new page.
        wordSufSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@PrivacyPolicyPopup.dismiss()
                WebActivity.start(this@PrivacyPolicyPopup.context, 108)
            }

            // Applied after the default link style: a fixed blue, underline, bold, and 14sp
            // converted to pixels.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#28A9FC")
                ds.isUnderlineText = true
                ds.typeface = Typeface.DEFAULT_BOLD
                ds.textSize = DensityUtils.spToPx(this@PrivacyPolicyPopup.context, 14f)
            }
        }, 68, 74, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // This second link has the same styling but starts WebActivity with 107. Its range starts
        // one character after the first link's end.
        wordSufSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@PrivacyPolicyPopup.dismiss()
                WebActivity.start(this@PrivacyPolicyPopup.context, 107)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#28A9FC")
                ds.isUnderlineText = true
                ds.typeface = Typeface.DEFAULT_BOLD
                ds.textSize = DensityUtils.spToPx(this@PrivacyPolicyPopup.context, 14f)
            }
        }, 75, 81, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // append adds the spanned text after any text the layout already put in content, and keeps
        // the spans.
        binding.content.append(wordSufSpan)
        // Without LinkMovementMethod the TextView would draw the spans but ignore taps on them.
        binding.content.movementMethod = LinkMovementMethod.getInstance()

    }


    override fun onClick(view: View?) {
        // Only a view whose id is tvPopExitAffirm calls onAffirmListener. Every other view, null
        // included, calls onCancelListener, and neither path dismisses the popup.
        when (view?.id) {
            R.id.tvPopExitAffirm -> {
                onAffirmListener?.invoke()
            }

            else -> {
                onCancelListener?.invoke()
            }
        }
    }

}
