/*
 * Drives a weekly timetable grid spread over three RecyclerViews: a header of week names, a column
 * of period labels and a flat list of cells holding seven per period. setupTimetable must run
 * before addPeriod, clearTimetable or saveTimetable, because they use lateinit adapters and throw
 * if it hasn't. Cells are loaded from the portal API and edited in place through an input dialog
 * while dismissSignal is true. They are grown or shrunk one period at a time and saved back as a
 * JSON array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.belrebex

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import api.ApiHolder
import app.base.BaseViewModel
import app.classes.InputDialog
import app.util.showToast
import com.google.gson.Gson
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.adapter.ClassTimetableAdapter
import com.obvario.mrzy.ui.teacher.classes.adapter.TimeIndexTextAdapter
import com.obvario.mrzy.ui.teacher.classes.adapter.TimeWeekTextAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TimetableController : BaseViewModel() {

    private lateinit var indexAdapter: TimeIndexTextAdapter
    private lateinit var timetableAdapter: ClassTimetableAdapter
    private lateinit var textAdapter: TimeWeekTextAdapter
    /**
     * Cell taps open the edit dialog only while this holds true; a null or false value ignores
     * taps.
     */
    val dismissSignal = MutableLiveData<Boolean>()

    fun addPeriod(context: Context) {
        val indexData = indexAdapter.data
        val c = 8
        // The new label is the label count plus one, so a grid with three periods gains "4".
        indexData.add((indexData.size + 1).toString())
        // With i starting at 1 and c at 8, the loop body runs for i = 1 through 7, adding seven
        // cells.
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

    fun clearTimetable(context: Context) {
        val indexData = indexAdapter.data
        // The guard matters because removeLast throws NoSuchElementException on an empty list.
        if (indexData.size > 0) {
            indexData.removeLast()
        }
        val ccount = 8
        val contentData = timetableAdapter.data
        var i = 1
        // Up to seven cells go, each removal guarded, so with three cells left all three are
        // removed and the loop then does nothing.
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
        // Header texts come straight from the string array resource, one per column.
        textAdapter.setNewInstance(weeks.toMutableList())
    }

    fun setupTimetable(indexRv: RecyclerView, contentRv: RecyclerView) {
        indexAdapter = TimeIndexTextAdapter()
        timetableAdapter = ClassTimetableAdapter()

        indexRv.adapter = indexAdapter
        contentRv.adapter = timetableAdapter

        // The saved cells, seven a period: labels "1".."n" and the cells row by row.
        vmLaunch {
            ApiHolder.getPortalApi().getTimetable().onSuccess {
                val index = mutableListOf<String>()
                val contents = mutableListOf<String>()
                // Ten saved cells, for example, become rows of seven and three, with labels "1"
                // and "2" and all ten cells kept in order.
                chunked(7).forEachIndexed { position, row ->
                    index.add((position + 1).toString())
                    row.forEach {
                        contents.add(it)
                    }
                }
                // The adapters are replaced on the main thread, since they drive views.
                withContext(Dispatchers.Main) {
                    indexAdapter.setNewInstance(index)
                    timetableAdapter.setNewInstance(contents)
                }
            }
        }
        // While editing, a tapped cell takes the text typed for it.
        timetableAdapter.setOnItemClickListener { adapter, view, position ->
            if (dismissSignal.value == true) {
                val dialog = InputDialog(view.context).setTitle(view.context.getString(R.string.timetable))
                    .setInputText(timetableAdapter.data[position])
                dialog.setOnConfirm {
                    // The adapter position indexes the flat cell list directly, so the typed text
                    // replaces exactly that cell.
                    timetableAdapter.setData(position, it)
                    dialog.dismissIfShowing()
                }
                dialog.show()
            }
        }
    }

    /** Sends the cells to the server, where the timetable is kept. */
    fun saveTimetable() {
        // The cells are serialized before the launch, so the request carries the grid as it was
        // when the save was called.
        val cells = Gson().toJson(timetableAdapter.data)
        vmLaunch {
            // The first callback shows the returned message as a toast; the trailing callback does
            // nothing.
            ApiHolder.getPortalApi().saveTimetable(cells).onResult({ _, msg -> msg.showToast() }) {}
        }
    }
}
