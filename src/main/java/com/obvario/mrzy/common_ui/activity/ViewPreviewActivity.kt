/*
 * Full-screen pager of images. start packs a URL array and an image type into the intent, and
 * initView reads them back, feeds the URLs to an ImageAdapter and sets the page count. initData
 * keeps the shown page index in step with scrolling, and tapping an image closes the screen
 * through onBackPressed.
 */
package com.obvario.mrzy.common_ui.activity

import android.content.Intent
import android.view.View

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.core.app.ActivityOptionsCompat

import app.base.BaseActivity
import app.databinding.ListPageBinding
import app.util.showToastText

import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.adapter.ImageAdapter

class ViewPreviewActivity @JvmOverloads constructor(private val layoutId: Int = R.layout.view_priview_layout) :
    BaseActivity<ListPageBinding>() {
    override fun getLayoutId(): Int = layoutId

    private var imageType = 0

    companion object {

        /**
         * Passing a view plays a shared-element transition named "image", which the target layout
         * needs to carry for the animation to match.
         */
        fun start(
            activity: ComponentActivity,
            urlArray: Array<String>,
            view: View? = null,
            imageType: Int = 0
        ) {
            val intent = Intent(activity, ViewPreviewActivity::class.java)
            // The key "imageKay" must match the one read in initView, or the screen finds no
            // images.
            intent.putExtra("imageKay", urlArray)
            intent.putExtra("imageType", imageType)
            if (view != null) {
                val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "image")
                activity.startActivity(intent, optionsCompat.toBundle())
            } else {
                activity.startActivity(intent)
            }
        }
    }

    override fun initView() {
        if (intent.extras != null) {
            binding.setPageIndex(1)
            // Snapping stops each fling on one image, so the first completely visible item is the
            // current page.
            PagerSnapHelper().attachToRecyclerView(binding.recycler)
            imageType = intent.extras!!.getInt("imageType", 0)
            val adapter = ImageAdapter(imageType) { onBackPressed() }
            binding.recycler.adapter = adapter
            val urlArray = intent.extras!!.getStringArray("imageKay")
            // A missing or empty array leaves the list empty and the page size unset, and only a
            // toast appears.
            if (urlArray == null || urlArray.isEmpty()) {
                showToastText("当前资源为空")
            } else {
                binding.setPageSize(urlArray.size)
                adapter.addData(urlArray.toList())
            }
        } else {
            showToastText("当前资源为空")
        }
    }


    override fun initData() {
        super.initData()
        // The cast throws if the recycler's layout manager is not a LinearLayoutManager.
        val linearLayoutManager: LinearLayoutManager =
            binding.recycler.layoutManager as LinearLayoutManager
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This returns NO_POSITION while no item is fully visible, so the index only
                // updates once a page settles; position 0 shows as page 1.
                val position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION) {
                    binding.setPageIndex(position + 1)
                }
            }
        })
    }
}
