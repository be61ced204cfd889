/*
 * Builds the class timetable screen: PageViewModel drives the toolbar title and action button, and
 * TimetableController fills three lists. Those lists are a seven-column header grid, a vertical
 * list and a seven-column body grid. The action button moves between editing and viewing through
 * the controller's dismissSignal and saves when editing ends. Each setup call runs only after the
 * lists it receives have their layout managers.
 */
package belrebex

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.belrebex.PageViewModel
import app.belrebex.TimetableController
import app.databinding.ToolbarListBinding4

class TimetableFragment(
    private val layoutId: Int = com.obvario.mrzy.R.layout.fragment_teacher_class_timetable
) : BaseFragment<ToolbarListBinding4>() {
    /**
     * Both view models are scoped to this fragment, so they are recreated along with it.
     */
    private val timetableViewModel: PageViewModel by viewModels()
    private val contentViewModel: TimetableController by viewModels()

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        binding.primaryAdapter = timetableViewModel
        binding.secondaryAdapter = contentViewModel

        timetableViewModel.title.value =
            resources.getString(com.obvario.mrzy.R.string.timetable)
        timetableViewModel.buttonText.value =
            resources.getString(com.obvario.mrzy.R.string.text_edit)
        // The button toggles dismissSignal. True means editing, with the button reading Save.
        // False or null (the initial state) counts as not editing, so the first tap enters
        // editing; Save sends the edited timetable.
        timetableViewModel.actionClickListener = {
            if (contentViewModel.dismissSignal.value == true) {
                // Editing is switched off before saveTimetable runs; the button then goes back to
                // the edit label.
                contentViewModel.dismissSignal.value = false
                contentViewModel.saveTimetable()
                timetableViewModel.buttonText.value =
                    resources.getString(com.obvario.mrzy.R.string.text_edit)
            } else {
                contentViewModel.dismissSignal.value = true
                timetableViewModel.buttonText.value =
                    resources.getString(com.obvario.mrzy.R.string.textSave)
            }
        }

        // thirdList and listView both use seven columns, so header cells and body cells line up
        // column by column.
        binding.thirdList.layoutManager = GridLayoutManager(binding.thirdList.context, 7)
        binding.thirdList.itemAnimator = null

        contentViewModel.setupWeekHeader(binding.thirdList)

        binding.secondList.layoutManager =
            LinearLayoutManager(
                binding.secondList.context,
                LinearLayoutManager.VERTICAL,
                false
            )
        // Animations are turned off on all three lists, so updates from the controller redraw in
        // place.
        binding.secondList.itemAnimator = null

        binding.listView.layoutManager = GridLayoutManager(binding.listView.context, 7)
        binding.listView.itemAnimator = null

        contentViewModel.setupTimetable(binding.secondList, binding.listView)
    }

    companion object {
        fun newInstance(): TimetableFragment {
            return TimetableFragment()
        }
    }
}
