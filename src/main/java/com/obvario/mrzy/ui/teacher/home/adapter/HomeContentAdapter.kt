/*
 * Shows templates as cards with a subject badge, cover image, group count and an optional nested
 * list of groups. Tapping the card or any nested group row opens the web page for that template.
 * openTemplate builds the Intent extras and starts it through the launcher supplied by the caller,
 * so results go back to that caller. marking controls the right icon and whether rule_key may be
 * attached, and hideGrades skips building the nested list.
 */
package com.obvario.mrzy.ui.teacher.home.adapter

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import app.bridge.GradeFormatter
import app.databinding.TemplateHomeBinding
import app.settings.DensityUtils
import app.viewmodel.CommentData
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.gson.Gson
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.activity.WebActivity
import com.obvario.mrzy.ui.teacher.home.entity.TemplateId
import com.obvario.uimodel.ui.BaseBindAdapter
import com.bumptech.glide.Glide

class HomeContentAdapter(
    private val launch: ActivityResultLauncher<Intent>,
    val marking: Boolean,
    private var hideGrades: Boolean
) :
    BaseBindAdapter<TemplateId, TemplateHomeBinding>(R.layout.item_teacher_grade_album, 16) {

    init {
        setOnItemClickListener { _, _, pos ->
            val item = data[pos]
            openTemplate(item)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<TemplateHomeBinding>, item: TemplateId) {
        super.convert(holder, item)
        holder.dataBinding?.apply {
            this.descText.text = context.getString(R.string.homeContentTitle, item.desc)
            this.actionText.text = item.covertTime()
            // The subject number is shifted down by one before lookup; the pair's first value is
            // the badge text and its second value is the background resource.
            val pair = GradeFormatter.getSubjectIcon(item.subject - 1)
            this.subtitleText.setBackgroundResource(pair.second)
            this.subtitleText.text = pair.first
            if (!hideGrades) {
                bindGrades(this.recyclerView, item)
            }
            this.leftIcon.visibility = if (item.kind == 1002) View.VISIBLE else View.GONE
            this.rightIcon.visibility = if (marking) View.VISIBLE else View.GONE
            val imgUrls = item.imgUrls
            // Clearing any pending load and resetting to the placeholder first keeps a reused row
            // from showing the previous item's image.
            Glide.with(context).clear(this.backImage)
            this.backImage.setImageResource(R.mipmap.icon_fast_scan_card)
            // Only one image is loaded: the first of imgUrls when that list is non-empty,
            // otherwise the first part of imgUrl split on "|", so "a.jpg|b.jpg" loads "a.jpg".
            if (!imgUrls.isNullOrEmpty()) {
                Glide
                    .with(context)
                    .load(imgUrls[0])
                    .into(this.backImage)
            } else {
                val urlString: String? = item.imgUrl
                if (!urlString.isNullOrEmpty()) {
                    val imgUrls = urlString.split("|")
                    if (imgUrls.isNotEmpty()) {
                        Glide
                            .with(context)
                            .load(imgUrls[0])
                            .into(this.backImage)
                    }
                }
            }

            this.titleText.text =
                context.getString(R.string.textTotalGradeCount, item.groups.size)
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams is RecyclerView.LayoutParams) {
                // Only the last row gets a 14dp bottom margin, and every other row is reset to 0
                // because views are reused.
                layoutParams.bottomMargin = if (holder.adapterPosition == data.size - 1) {
                    DensityUtils.dpToPx(context, 14f).toInt()
                } else {
                    0
                }
            }
        }
    }

    fun openTemplate(id: TemplateId) {
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("templateID", id.templateId)
        intent.putExtra(
            "is_Marking_key", id.templateKind == null || id.templateKind == "EXAM"
        )
        val templateUsers = id.templateUsers
        // rule_key is added only while marking and only when the current user, matched by openId,
        // has a rule whose kind is not "ALL". The JSON written is that user's rule. observerUser
        // must be set, or the !! throws.
        if (!templateUsers.isNullOrEmpty() && marking) {
            val entity = CommentData.get().userData.get()!!
            templateUsers.find { it.openId == entity.openId }?.rule?.let {
                it.takeIf { it.kind != "ALL" }?.let {
                    intent.putExtra("rule_key", Gson().toJson(it))
                }
            }
        }

        intent.putExtra(
            "from_where", 105
        )

        launch.launch(intent)
    }

    fun bindGrades(view: RecyclerView, id: TemplateId) {
        // A new nested adapter is created on each bind, and a click on any group row opens the
        // same template as the card.
        val adapter = HomeContentGradeAdapter()
        view.adapter = adapter
        adapter.setOnItemClickListener { _, _, _ ->
            openTemplate(id)
        }
        adapter.addData(id.groups)
    }
}
