package dialog2

import activity.BaseActivity
import android.content.Context
import android.view.View
import app.databinding.ThreeTextBinding
import app.settings.ImageLoaderEngine
import app.viewmodel.UserSessionHolder
import com.obvario.mrzy.R
import dialog.BaseBottomSheetDialog
import fb.m_2
import pa.u_2

class ImagePickerDialog(val mContext: Context) : BaseBottomSheetDialog<ThreeTextBinding>(mContext),
    View.OnClickListener {
    init {
        inflateContent(R.layout.dialog_select_image_layout)
    }

    override fun onContentInflated() {
        binding.apply {
            firstText.setOnClickListener(this@ImagePickerDialog)
            secondText.setOnClickListener(this@ImagePickerDialog)
            thirdText.setOnClickListener(this@ImagePickerDialog)
        }
    }

    override fun onClick(v: View) {
        if (v == binding.firstText) {
            // mContext must be a BaseActivity, or this cast throws ClassCastException.
            u_2.a(mContext as BaseActivity)
                .g(ya.a_2.w())
                .m(3)
                .d(ImageLoaderEngine.createEngine())
                .c(object : m_2 {
                    // a() closes the dialog without storing anything. Both callbacks close it.
                    override fun a() {
                        dismiss()
                    }

                    // Keeps the path of the first picked file in the session
                    override fun b(result: List<cb.a_2>) {
                        // An empty result list throws IndexOutOfBoundsException here.
                        val url = result[0].realPath
                        UserSessionHolder.getInstance().url = url
                        dismiss()
                    }

                })
        } else if (v == binding.secondText) {
            (u_2.a(mContext as BaseActivity)
                .f(ya.a_2.w())
                .m(1)
                .i(true)
                .o(true)
                .d(ImageLoaderEngine.createEngine())
                .c(object : m_2 {
                    override fun a() {
                        dismiss()
                    }

                    // Same handling as the first option: the first file's realPath becomes the
                    // session url.
                    override fun b(result: List<cb.a_2>) {
                        val url = result[0].realPath
                        UserSessionHolder.getInstance().url = url
                        dismiss()
                    }
                }))
        }
    }
}
