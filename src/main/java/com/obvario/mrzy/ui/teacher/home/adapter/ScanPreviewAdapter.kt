/*
 * Shows scan results as draggable preview rows with up-fetch enabled. Each row is labelled with
 * its 1-based position and the first path in its keyAndPathMap. A click passes the position, that
 * path and the tapped view to launch.
 */
package com.obvario.mrzy.ui.teacher.home.adapter

import android.view.View
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.databinding.ItemImageBinding
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.scan.entity.ScanAliResultContainerEntity
import com.obvario.uimodel.ui.BaseBindAdapter

class ScanPreviewAdapter(launch: (Int, String, View) -> Unit) :
    BaseBindAdapter<ScanAliResultContainerEntity, ItemImageBinding>(R.layout.item_scan_preview),
    DraggableModule, UpFetchModule {

    init {
        draggableModule.isDragEnabled = true
        upFetchModule.isUpFetchEnable = true
        setOnItemClickListener { _, view, pos ->
            val entity = data[pos]
            // first() throws on an empty map, so every entity needs at least one entry in
            // keyAndPathMap.
            val uri = entity.keyAndPathMap.values.first()
            launch(pos, uri, view)
        }
    }


    override fun convert(
        holder: BaseDataBindingHolder<ItemImageBinding>, item: ScanAliResultContainerEntity
    ) {
        super.convert(holder, item)
        holder.dataBinding?.apply {
            this.position = holder.adapterPosition + 1
            this.title = item.keyAndPathMap.values.first()
            // The rotation comes from the entity, so the preview matches its rotationDegree.
            this.imageView.rotation = item.rotationDegree
        }
    }
}
