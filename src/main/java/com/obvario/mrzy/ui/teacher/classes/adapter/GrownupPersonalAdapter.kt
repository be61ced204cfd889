/*
 * Shows a personal timeline in which each row holds one group of BelreBexPersonal photos, laid out
 * in a three-column grid by a nested ClassGrownupPersonalPhotoAdapter. The row header (tag, time,
 * day, month and divider) comes from the group's first entry. Tapping any photo flattens every
 * group in the adapter into BelreBexPhotoEntity values. It then opens an AlbumPreviewFragment on
 * the hosting SecondActivity, passing the tapped photo's url.
 */
package com.obvario.mrzy.ui.teacher.classes.adapter

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.bridge.GridSpacingDecoration
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPersonal
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPhotoEntity
import com.obvario.uimodel.ui.BaseBindAdapter
import app.databinding.ListPageBinding2
import album.preview.AlbumPreviewFragment

class GrownupPersonalAdapter (layoutResId: Int =R.layout.item_class_grownup_personal) :
    BaseBindAdapter<List<BelreBexPersonal>, ListPageBinding2>(layoutResId, 64) {

    /**
     * Recreated on every bind; the click listener below is attached to that new instance.
     */
    private lateinit var photoAdapter :ClassGrownupPersonalPhotoAdapter

    override fun convert(holder: BaseDataBindingHolder<ListPageBinding2>, item: List<BelreBexPersonal>) {
        super.convert(holder, item)
        photoAdapter = ClassGrownupPersonalPhotoAdapter()
        holder.dataBinding?.apply {
            listRecycler.layoutManager = GridLayoutManager(
                context,
                3
            )
            listRecycler.adapter = photoAdapter
            // Recycled rows keep their decorations, so spacing is added only once per
            // RecyclerView.
            if (listRecycler.itemDecorationCount == 0) {
                listRecycler.addItemDecoration(
                    GridSpacingDecoration(
                        context.resources.getDimensionPixelSize(R.dimen.dp_9),
                        context.resources.getDimensionPixelSize(R.dimen.dp_12)
                    )
                )
            }
            photoAdapter.setList(item)
            // Title, subtitle and divider are hidden first and shown again only when the first
            // entry asks for a day header, so a recycled row never keeps another group's header.
            titleText.isVisible = false
            subtitleText.isVisible = false
            divider.isGone = true
            // An empty group leaves the header hidden.
            if (item.isNotEmpty()){
                if (item[0].tag.isNullOrEmpty()){
                    countText.isInvisible = true
                    countText.text = ""
                }else{
                    countText.isVisible = true
                    countText.text = item[0].tag
                }
                footerText.text = item[0].time
                if (item[0].showDay){
                    titleText.isVisible = true
                    subtitleText.isVisible = true
                    titleText.text = item[0].day
                    subtitleText.text = item[0].month
                    // The divider above a day header is skipped on the top row.
                    if (holder.adapterPosition!=0){
                        divider.isVisible = true
                    }
                }else{
                    divider.isGone = true
                }
            }
            // emptyView is hidden only on the top row and shown on every other row.
            if (holder.adapterPosition==0){
                emptyView.isGone = true
            }else{
                emptyView.isVisible = true
            }
        }
        photoAdapter.setOnItemClickListener(object : ClassGrownupPersonalPhotoAdapter.OnItemClickListener {
            override fun onItemClick(
                item1: BelreBexPersonal
            ) {
                // Built from the adapter's full data, not just this row, so the preview covers
                // every group's photos in order. Each caption appends 上传 to the uploader's name.
                // The host context must be a SecondActivity, or the cast throws.
                val albumPhotoEntity = arrayListOf<BelreBexPhotoEntity>()
                val data = data
                for (item11 in data) {
                    for (photo in item11) {
                        val albumPhotoEntityPhoto = BelreBexPhotoEntity(
                            photo.userName + "上传",
                            photo.date,
                            photo.url,
                            photo.userAvatar,
                            photo.desc,
                            photo.fileType,
                            photo.albumId,
                            photo.classId,
                            photo.coverLabel
                        )
                        albumPhotoEntity.add(albumPhotoEntityPhoto)
                    }
                }
                (context as SecondActivity).showFragment(
                    AlbumPreviewFragment.newInstance(
                        ArrayList(albumPhotoEntity),
                        item1.url,
                        3,
                        null
                    )
                )
            }
        })
    }

}
