/*
 * Bottom sheet listing accounts: showAccounts appends items to a lazily created AccountAdapter and
 * shows the sheet, and tapping the title reports the adapter's selected position through onClick
 * before closing.
 */
package app.filedialog

import android.content.Context
import app.databinding.ListHeaderBinding2
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.login.adapter.AccountAdapter
import dialog.BaseBottomSheetDialog
import model.AccountItem

class AccountSelectDialog(
    context: Context,
    private val onClick: (Int) -> Unit
) : BaseBottomSheetDialog<ListHeaderBinding2>(context) {
    private val adapter: AccountAdapter by lazy {
        AccountAdapter()
    }

    init {
        inflateContent(R.layout.dialog_bottom_select_account)
    }

    override fun onContentInflated() {
        // The lazy delegate builds the adapter on this first use, once the content binding exists.
        binding.itemList.adapter = adapter
        binding.titleText.setOnClickListener {
            onClick(adapter.selectedPosition)
            dismiss()
        }
    }

    /**
     * 加载账号数据
     */
    fun showAccounts(data: ArrayList<AccountItem>) {
        adapter.addData(data)
        show()
    }
}
