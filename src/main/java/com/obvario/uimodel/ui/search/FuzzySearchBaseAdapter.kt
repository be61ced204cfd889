package com.obvario.uimodel.ui.search

import android.text.TextUtils
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.ViewDataBinding
import com.obvario.uimodel.ui.BaseBindAdapter
import search.DefaultFuzzyMatcher
import search.FuzzyMatcher
import search.FuzzySearchItem

/**
 * 带模糊搜索功能的基础适配器 - 使用DefaultFuzzyMatcher实现
 * @param matcher 模糊匹配器 - 为null时直接赋值[DefaultFuzzyMatcher]
 * @param layoutId 布局id
 * @param variableId 数据变量id
 */
abstract class FuzzySearchBaseAdapter<T, BD : ViewDataBinding>(
    matcher: FuzzyMatcher?, layoutId: Int, variableId: Int
) : BaseBindAdapter<T, BD>(layoutId, variableId), Filterable where  T : FuzzySearchItem {

    /**
     * Both lists start from the base adapter's getData() at construction; setDataList later
     * replaces both with the same list and shows a copy of it.
     */
    private var originalData: List<T>? = data
    private var filteredData: List<T>? = data

    /**
     * A null matcher falls back to DefaultFuzzyMatcher, so matching never sees null.
     */
    private val matcher: FuzzyMatcher = matcher ?: DefaultFuzzyMatcher()

    fun getFilteredData(): List<T>? {
        return filteredData
    }

    fun getOriginalData(): List<T>? {
        return originalData
    }

    fun setFilteredData(filteredData: List<T>?) {
        this.filteredData = filteredData
    }

    // 过滤
    private var filter: FuzzySearchFilter? = null

    /**
     * The filter is created on first call and cached, so later calls return the same instance.
     */
    override fun getFilter(): Filter {
        return filter?.let {
            it
        } ?: FuzzySearchFilter().apply {
            filter = this
        }
    }

    /**
     * The count follows filteredData rather than the base adapter's data; null counts as 0.
     */
    override fun getItemCount(): Int {
        return filteredData?.size ?: 0
    }

    fun setDataList(dataList: List<T>) {
        this.originalData = dataList
        this.filteredData = dataList
        setNewInstance(dataList.toMutableList())
    }

    inner class FuzzySearchFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            // An empty constraint skips matching and yields the full original list.
            val filterList: List<T>? = if (TextUtils.isEmpty(constraint)) {
                originalData
            } else {
                val list = mutableListOf<T>()
                // Requires originalData to be set; the !! throws if it is null.
                for (item in originalData!!) {
                    val sourceKey = item?.getSourceKey()
                    val pinyinList: List<String>? = item?.getFuzzyKey()
                    if (matcher.matches(constraint, sourceKey, pinyinList)) {
                        list.add(item)
                    }
                }
                list
            }
            results.values = filterList
            results.count = filterList!!.size
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Filter calls this on the main thread; a copy of the filtered items becomes the base
            // data, so the list that originalData may share is never cleared.
            filteredData = results.values as List<T>
            setNewInstance(filteredData!!.toMutableList())
        }
    }
}
