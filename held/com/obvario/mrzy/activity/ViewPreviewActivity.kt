/*
 * Full-screen image preview. The launch method packs a URL array and an image type into an Intent
 * under the keys "imageKay" and "imageType". initView reads them back under the same keys, so both
 * spellings must stay identical. It then fills an ImageAdapter and sets a one-based position
 * counter and a total count on the binding. A scroll listener added in initListener refreshes that
 * counter whenever the scroll state changes.
 */
package com.obvario.mrzy.activity

import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p_2
import app.base.BaseActivity
import com.obvario.mrzy.common_ui.adapter.ImageAdapter
import app.databinding.ListPageBinding
import app.util.showToast

class ViewPreviewActivity(
    override val layoutId: Int = com.obvario.mrzy.R.layout.view_priview_layout
): BaseActivity<ListPageBinding>() {

    private var imageType: Int = 0;

    companion object {
        fun launch(activity: ComponentActivity, urlArray: Array<String>, view: View? = null, imageType: Int = 0) {
            val intent = Intent(activity, ViewPreviewActivity::class.java)
            intent.putExtra("imageKay", urlArray)
            intent.putExtra("imageType", imageType)

            // When a source view is given, the screen opens with a shared-element transition named
            // "image"; otherwise it starts without animation.
            view?.let {
                val options: ActivityOptionsCompat =  ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,  // 源Activity
                    view,  // 共享的View
                    "image" // 共享View的transitionName
                )
                activity.startActivity(intent, options.toBundle())
            } ?: activity.startActivity(intent)
        }
    }

    override fun initListener() {
        super.initListener()
        val linearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        binding.recyclerView.l(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The counter is one-based, so one is added to the value from the layout manager.
                binding.setCurrentIndex(linearLayoutManager.a2() + 1)
            }
        })
    }

    override fun initView() {
        intent.extras?.let {
            // The counter starts at 1 before any data is added.
            binding.setCurrentIndex(1)
            p_2().b(binding.recyclerView)
            imageType = it.getInt("imageType", 0)
            // The lambda passed to the adapter calls onBackPressed, so the adapter's callback
            // closes the preview.
            val imageAdapter = ImageAdapter(imageType) {
                onBackPressed()
            }
            binding.recyclerView.adapter = imageAdapter
            val imageArray = it.getStringArray("imageKay")
            // A null or empty array shows a toast and returns. The adapter stays attached but
            // empty, and the total count is never set.
            if (imageArray.isNullOrEmpty()) {
                showToast("当前资源为空");
                return
            }
            binding.setTotalCount(imageArray.size);
            imageAdapter.addData(pg.g_2.D(imageArray))


        } ?: let {
            // With no extras at all, the same toast is shown and nothing is set up.
            showToast("当前资源为空");
            return
        }
    }
}
