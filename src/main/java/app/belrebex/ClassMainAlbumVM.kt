/*
 * Drives a screen listing a class's albums: it creates the list adapter, fills it from the
 * repository and turns row clicks into create, open, rename and delete actions.
 * `setupRecyclerView` must run first, because every other method reads the lateinit `mAdapter`.
 * `classId` and `className` must be set before loading or clicking. Each server action runs in
 * `vmLaunch`, reads the stored user's `openId`, collects the repository flow and switches to
 * `Dispatchers.Main` before touching the adapter.
 */
package app.belrebex

import androidx.recyclerview.widget.RecyclerView
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import com.obvario.mrzy.ui.teacher.classes.adapter.BelreBexAdapter
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexEntity
import app.base.BaseViewModel
import app.classes.ConfirmDialog
import app.classes.InputDialog
import app.dbhelper.DbHelp
import app.teacher.belrebex.BelreBexPhotoFragment
import classes.repository.TeacherClassRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClassMainAlbumVM : BaseViewModel() {
    private val repo: TeacherClassRepository by lazy { TeacherClassRepository() }

    /**
     * Sent with every repository call and stored as the class id of the fixed default album row;
     * it stays 0 until a caller assigns it.
     */
    var classId = 0
    lateinit var className: String

    /**
     * Assigned only in setupRecyclerView; any method that uses it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: BelreBexAdapter

    fun delBelreBex(position: Int) {
        // The row is read before the coroutine starts, so the request targets the item that was at
        // this position when the user confirmed.
        val item = mAdapter.getItem(position)
        vmLaunch {
            // With no stored user, the coroutine ends quietly and nothing is sent or changed.
            val user = DbHelp.getUser()?:return@vmLaunch
            // A row without an id is sent as 0. The row is removed only when the emitted result is
            // neither null nor empty.
            repo.deleteBelreBexSpace(classId, item.id?:0, user.openId).collect {
                withContext(Dispatchers.Main){
                    if(!it.isNullOrEmpty()) {
                        mAdapter.removeAt(position)
                    }
                }
            }
        }
    }

    fun getDataFromServer() {
        vmLaunch {
            val user = DbHelp.getUser()?:return@vmLaunch
            // Each emission rebuilds the whole list: two fixed rows, then one row per returned
            // folder. For example, three folders give five rows; a null emission leaves just the
            // two fixed rows.
            repo.getAlbumFolds(classId, user.openId).collect {
                val data = ArrayList<BelreBexEntity>()
                // Type 1 is the "new album" entry, type 2 an album
                data.add(BelreBexEntity(1,"", "新建相册", 0, 0))
                // The default album row carries classId and id 0, so opening it passes 0 as the
                // album id.
                data.add(BelreBexEntity(2,"", "默认相册", classId, 0))
                it?.forEach { albumFold ->
                    data.add(BelreBexEntity(2,albumFold.createTime, albumFold.spaceName, albumFold.classId, albumFold.id))
                }
                withContext(Dispatchers.Main) {
                    mAdapter.setList(data)
                }
            }
        }
    }

    fun updateBelreBexName(position: Int, name: String) {
        val item = mAdapter.getItem(position)
        vmLaunch {
            val user = DbHelp.getUser()?:return@vmLaunch
            // Renaming goes through createBelreBex with the row's existing id. The local name
            // changes when the server took it (a refusal emits null).
            repo.createBelreBex(classId, item.id?:0, user.openId,name).collect {
                // The row is redrawn even when the rename was refused; in that case it still shows
                // the old name.
                if (it != null) item.name = name
                withContext(Dispatchers.Main){
                    mAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    fun setupRecyclerView(rv: RecyclerView) {
        val viewModel = this
        mAdapter = BelreBexAdapter()
        rv.adapter = mAdapter

        // The view type picks the action. Type 1 asks for a name and creates an album. Type 2
        // opens that album's photo fragment, which needs the host context to be a SecondActivity.
        mAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            when(baseQuickAdapter.getItemViewType(position)){
                1->{
                    val dialog = InputDialog(rv.context)
                        .setTitle("相册名称")
                        .setHint2("请输入相册名称")
                        .setMaxLines(1)
                    dialog.setOnConfirm { text ->
                        viewModel.addBelreBex(text)
                        dialog.dismissIfShowing()
                    }
                    dialog.show()
                }
                2->{
                    val item = baseQuickAdapter.getItem(position) as BelreBexEntity
                    (rv.context as SecondActivity).showFragment(BelreBexPhotoFragment.newInstance(viewModel.classId, viewModel.className, item.name?:"", item.id))
                }
            }
        }

        mAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if(baseQuickAdapter.getItemViewType(position) == 2) {
                val data = mAdapter.getItem(position)
                when (view.id) {
                    R.id.icon_more -> {
                        // Opening one row's mask first clears the mask on every other row, so at
                        // most one mask is visible; that needs a full refresh. Closing it redraws
                        // only this row.
                        if (!data.showMask) {
                            mAdapter.data.forEach {
                                it.showMask = false
                            }
                            data.showMask = true
                            baseQuickAdapter.notifyDataSetChanged()
                        } else {
                            data.showMask = false
                            baseQuickAdapter.notifyItemChanged(position)
                        }
                    }

                    R.id.mask -> {
                        data.showMask = false
                        baseQuickAdapter.notifyItemChanged(position)
                    }

                    R.id.tv_del -> {
                        val dialog = ConfirmDialog(rv.context)
                        // The mask closes right away, but the row disappears only later, after the
                        // server confirms the delete in delBelreBex.
                        dialog.setOnConfirm {
                            viewModel.delBelreBex(position)
                            data.showMask = false
                            baseQuickAdapter.notifyItemChanged(position)
                        }
                        dialog.show()
                    }

                    R.id.tv_edit -> {
                        val dialog = InputDialog(rv.context)
                            .setTitle("相册名称")
                            .setHint2("请输入相册名称")
                            .setConfirmText("确定保存")
                            .setMaxLines(1)
                            .setInputText(data.name ?: "")
                        // The dialog closes and the mask hides before the rename request finishes.
                        dialog.setOnConfirm { text ->
                            viewModel.updateBelreBexName(position, text)
                            data.showMask = false
                            baseQuickAdapter.notifyItemChanged(position)
                            dialog.dismissIfShowing()
                        }
                        dialog.show()
                    }
                }
            }
        }
    }

    fun addBelreBex(name:String) {
        vmLaunch {
            val user = DbHelp.getUser()?:return@vmLaunch
            repo.addBelreBexSpace(classId, user.openId, name).collect {
                // After a successful create, the list is reloaded from the server rather than
                // updated by a local insert.
                if(!it.isNullOrEmpty()) {
                    getDataFromServer()
                }
            }
        }
    }

}
