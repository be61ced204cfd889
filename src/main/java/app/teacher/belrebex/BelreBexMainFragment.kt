/*
 * Shows one class's album as a two-column grid backed by ClassMainAlbumVM, which is also the
 * binding's handler and sets up the list itself. The class id and name travel in the arguments
 * built by newInstance and are copied into the view model before it fetches. A Refresh event on
 * the EventBus can later switch the view model to another class and fetch again.
 */
package app.teacher.belrebex

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.bridge.GridSpacingDecoration
import app.belrebex.ClassMainAlbumVM
import app.databinding.RecyclerHandlerBinding
import app.event.EventType
import app.event.MessageEvent
import com.obvario.mrzy.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BelreBexMainFragment(@LayoutRes private val layoutRes: Int = R.layout.fragment_teacher_class_album_main) : BaseFragment<RecyclerHandlerBinding>() {

    private val viewModel: ClassMainAlbumVM by viewModels()

    override fun getLayoutId(): Int = layoutRes

    companion object {
        private const val PARAM_CLASS_ID = "param_class_id"
        private const val PARAM_CLASS_NAME = "param_class_name"

        fun newInstance(class_id: Int, className: String): Fragment {
            return BelreBexMainFragment().apply {
                val args = Bundle()
                args.putInt(PARAM_CLASS_ID, class_id)
                args.putString(PARAM_CLASS_NAME, className)
                arguments = args
            }
        }
    }

    override fun initView() {
        // Registers for MessageEvent so onMessageEvent can retarget the album.
        EventBus.getDefault().register(this)
        binding.setHandler(viewModel)

        binding.listView.run {
            itemAnimator = null
            layoutManager = GridLayoutManager(this.context, 2)
            val horizontalSpace = this.resources.getDimensionPixelSize(R.dimen.dp_14)
            val verticalSpace = this.resources.getDimensionPixelSize(R.dimen.dp_14)
            val topOffset = this.resources.getDimensionPixelSize(R.dimen.dp_16)
            addItemDecoration(GridSpacingDecoration(horizontalSpace, verticalSpace, topOffset))
        }

        viewModel.setupRecyclerView(binding.listView)

        arguments?.let { args ->
            val classId = args.getInt(PARAM_CLASS_ID)
            // getInt returns 0 when the key is absent, so 0 counts as no class and nothing is
            // fetched.
            if (classId != 0) {
                viewModel.classId = classId
                viewModel.className = args.getString(PARAM_CLASS_NAME, "")
                viewModel.getDataFromServer()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // The event carries the new class id as its int extra and the name as its string extra; a
        // null name becomes empty, and id 0 is ignored like a missing argument.
        if (event.getType() == EventType.Refresh) {
            val class_id=event.getIntExtra()
            println("班级id:" + class_id)
            if(class_id!=0){
                viewModel.classId = class_id
                viewModel.className = event.getStringExtra() ?: ""
                viewModel.getDataFromServer()
            }
        }
    }
}
