/*
 * Bottom sheet that offers two ways to get a picture: one row opens the gallery and another opens
 * the camera with cropping, both through PictureSelector with the Glide engine. The path the
 * picker returns for the first file is stored as the url in the session from UserSessionHolder,
 * and every callback closes the sheet. The sheet must be created with a BaseActivity context,
 * because each picker call casts mContext to that type.
 */
package dialog2

import app.base.BaseActivity
import android.content.Context
import android.view.View
import app.databinding.ThreeTextBinding
import app.settings.Glide4Engine
import app.viewmodel.CommentData as UserSessionHolder
import com.obvario.mrzy.R
import dialog.BaseBottomSheetDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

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
            // Up to three images may be picked, but onResult keeps only the path of the first one.
            PictureSelector.create(mContext as BaseActivity<*>)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(3)
                .imageEngine(Glide4Engine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    // onCancel closes the dialog without storing anything. Both callbacks close it.
                    override fun onCancel() {
                        dismiss()
                    }

                    // Keeps the path of the first picked file in the session
                    override fun onResult(result: MutableList<LocalMedia>) {
                        val url = result[0].realPath
                        UserSessionHolder.getInstance().setUrl(url)
                        dismiss()
                    }

                })
        } else if (v == binding.secondText) {
            (PictureSelector.create(mContext as BaseActivity<*>)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isEnableCrop(true)
                .scaleEnabled(true)
                .imageEngine(Glide4Engine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    // The camera branch takes one shot and allows cropping and scaling, and
                    // whether the shot was cropped decides which path onResult stores. As with the
                    // gallery, cancelling leaves the session url unchanged.
                    override fun onCancel() {
                        dismiss()
                    }

                    // The first file's cropped path, or its realPath when not cropped, becomes the
                    // session url.
                    override fun onResult(result: MutableList<LocalMedia>) {
                        val url = if (result[0].isCut) result[0].cutPath else result[0].realPath
                        UserSessionHolder.getInstance().setUrl(url)
                        dismiss()
                    }
                }))
        }
    }
}
