/*
 * Base fragment that keeps its root view. onCreateView inflates getLayoutId() and runs initView,
 * initData and initListener, in that order, only the first time. Later calls return the same root.
 * onDestroy removes all sticky EventBus events and unregisters the fragment. The CustomAdapt
 * overrides scale by height using 780dp.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import me.jessyan.autosize.internal.CustomAdapt
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

/**
 * Fragment基类
 */
abstract class BaseFragment<D: ViewDataBinding>(
    private val immersive: Boolean = false
) : Fragment(), CustomAdapt {

    override fun isBaseOnWidth(): Boolean = false
    override fun getSizeInDp(): Float = 780f

    private var rootView: View? = null
    lateinit var binding: D

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // rootView outlives view recreation, so the init hooks do not run again and binding
        // remains the first instance.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            binding.lifecycleOwner = this
            rootView = binding.root
            ImmersionBar.with(this)
                .statusBarDarkFont(immersive)
                .init()

            initView()
            initData()
            initListener()
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 初始化布局
     * @return 布局ID
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化视图
     */
    abstract fun initView()
    /**
     * view与数据绑定
     */
    open fun initData() {}

    /**
     * 初始化监听器
     */
    open fun initListener() {}

}
