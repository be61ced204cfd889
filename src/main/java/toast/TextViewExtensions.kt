package toast

import androidx.appcompat.widget.AppCompatTextView

/**
 * When both are given, text wins because it is set last.
 */
fun AppCompatTextView.setTextIfPresent(resId: Int?, text: String?) {
    resId?.let { this.setText(it) } // 如果 resId 不为 null 设置资源 ID 对应的文字
    text?.let { this.text = it } // 如果 text 不为 null 则设置文本
}
