/*
 * Supplies the fragment_scan_to_local layout id to BaseFragment and does no view setup, data
 * loading or argument handling of its own.
 */
package app.sendscan

import androidx.annotation.LayoutRes
import app.base.BaseFragment
import app.databinding.EmptyBinding
import com.obvario.mrzy.R

class ScanToLocalFragment(@LayoutRes  private val layoutRes: Int = R.layout.fragment_scan_to_local) : BaseFragment<EmptyBinding>(){
    companion object {
        fun newInstance() = ScanToLocalFragment()
    }
    override fun getLayoutId(): Int = layoutRes

    override fun initView() {

    }

}
