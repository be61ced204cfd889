@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.belrebex

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewModel
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.adapter.ClassTimetableAdapter
import com.obvario.mrzy.ui.teacher.classes.adapter.TimeIndexTextAdapter
import com.obvario.mrzy.ui.teacher.classes.adapter.TimeWeekTextAdapter

/**
 * Keeps period labels and timetable cells as two flat lists. Cells are stored row by row, 7 per
 * period. setupTimetable must run before addPeriod or clearTimetable, or the lateinit adapters
 * throw.
 */
class TimetableController : BaseViewModel() {

    private lateinit var indexAdapter: TimeIndexTextAdapter
    private lateinit var timetableAdapter: ClassTimetableAdapter
    private lateinit var textAdapter: TimeWeekTextAdapter
    val dismissSignal = MutableLiveData<Boolean>()

    fun addPeriod(context: Context) {
        val indexData = indexAdapter.data
        // The loop starts at i = 1 and runs while i < 8, so it adds 7 cells, one per column.
        val c = 8
        // New labels continue the numbering, so with 7 periods the next one is "8".
        indexData.add((indexData.size + 1).toString())
        var i = 1
        val contentData = timetableAdapter.data
        // one empty cell per day of the week
        while (i < c) {
            i++
            contentData.add("")
        }
        timetableAdapter.notifyDataSetChanged()
        indexAdapter.notifyDataSetChanged()
    }

    /**
     * Removes only the last period (its label and up to 7 trailing cells). The size guards make it
     * a no-op on empty lists.
     */
    fun clearTimetable(context: Context) {
        val indexData = indexAdapter.data
        if (indexData.size > 0) {
            indexData.removeLast()
        }
        val ccount = 8
        val contentData = timetableAdapter.data
        var i = 1
        while (i < ccount) {
            i++
            if (contentData.size > 0) {
                contentData.removeLast()
            }
        }
        timetableAdapter.notifyDataSetChanged()
        indexAdapter.notifyDataSetChanged()
    }

    fun setupWeekHeader(recycler: RecyclerView) {
        textAdapter = TimeWeekTextAdapter()
        recycler.adapter = textAdapter
        val weeks = recycler.context.resources.getStringArray(R.array.arrayWeek)
        textAdapter.setNewInstance(weeks.toMutableList())
    }

    fun setupTimetable(indexRv: RecyclerView, contentRv: RecyclerView) {
        indexAdapter = TimeIndexTextAdapter()
        timetableAdapter = ClassTimetableAdapter()

        indexRv.adapter = indexAdapter
        contentRv.adapter = timetableAdapter

        // The mock below yields labels "1".."7" and 49 cells.
        val index = mutableListOf<String>()
        val contents = mutableListOf<String>()

        // one row per period, one cell per day of the week
        val mock = arrayListOf(
                arrayListOf("物理", "数学", "语文", "地理", "历史", "", ""),
                arrayListOf("语文", "英语", "语文", "英语", "数学", "", ""),
                arrayListOf("化学", "英语", "生物", "物理", "体育", "", ""),
                arrayListOf("数学", "地理", "地理", "政治", "美术", "", ""),
                arrayListOf("政治", "物理", "科学\n信息", "音乐", "数学", "", ""),
                arrayListOf("体育", "自习", "自习", "语文", "生物", "", ""),
                arrayListOf("英语", "历史", "历史", "数学", "大扫除", "", ""))
        mock.forEachIndexed { position, row ->
            index.add((position + 1).toString())
            row.forEach {
                contents.add(it)
            }
        }

        indexAdapter.setNewInstance(index)
        timetableAdapter.setNewInstance(contents)
        timetableAdapter.setOnItemClickListener { adapter, view, position ->
        }
    }
}
