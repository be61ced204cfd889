/*
 * Base activity for data-bound screens. onCreate optionally configures the status bar, registers
 * the activity with AppManager, and inflates getLayoutId() into binding. It then calls initData,
 * initView and initListener in that order, so subclasses may use binding from those hooks onward.
 * onDestroy dismisses the loading dialog and unregisters the activity from AppManager. Touch
 * dispatch hides the soft keyboard when a press lands outside the focused EditText. The
 * CustomAdapt overrides make screen scaling use a 380dp width.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import dialog.LoadingDialog
import manager.AppManager
import me.jessyan.autosize.internal.CustomAdapt

/**
 * Activity基类
 */
abstract class BaseActivity<D : ViewDataBinding>(
    val immersive:Boolean = false,
    isAutoSetStatusBar: Boolean = false,
    ) : AppCompatActivity(), CustomAdapt {

    private val className: String = javaClass.name

    /**
     * Created on first use, so dismissLoading in onDestroy may build the dialog just to dismiss it
     * when it was never shown.
     */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    open fun showLoading(){
        if (!isFinishing) {
            loadingDialog.showDialog()
        }
    }

    open fun dismissLoading() {
        loadingDialog.dismiss()
    }

    fun hideKeyboard(token:IBinder?){
        if (token != null){
            val m = getSystemService(Context.INPUT_METHOD_SERVICE)as InputMethodManager
            m.hideSoftInputFromWindow(token,InputMethodManager.HIDE_NOT_ALWAYS)

        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN){
            var view = currentFocus
            // Only ACTION_DOWN is checked, so a gesture that starts outside the focused EditText
            // hides the keyboard and clears focus, and the event is still dispatched below.
            if (isTouchOutside(view,ev) && view != null){
                //隐藏键盘
                hideKeyboard(view.windowToken)
                view.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据当前触摸事件判断是否在编辑框外
     */
    fun isTouchOutside(view: View?, event: MotionEvent): Boolean {
        // Compares window coordinates with strict bounds: for an EditText at (10,100) sized
        // 200x50, x=10 counts as outside while x=11, y=120 is inside.
        if (view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + view.height
            val right = left + view.width

            return !(event.x > left && event.x < right &&
                    event.y > top && event.y < bottom)
        }
        return false
    }

    //当前类名
    fun getClassName() = className


    /**
     * 初始化布局 Activity onCreate中先调用
     * @return 布局ID
     */
    abstract fun getLayoutId(): Int

    /**
     * View与数据绑定
     */
    open fun initData() {}

    /**
     * 初始化监听器
     */
    open fun initListener() {}

    /**
     * 初始化视图
     */
    abstract fun initView()

    lateinit var binding: D
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!immersive){
            ImmersionBar.with(this).statusBarDarkFont(false).init()
        }
        AppManager.instance.addActivity(this)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        initData()
        initView()
        initListener()
    }

    override fun onDestroy() {
        dismissLoading()
        AppManager.instance.removeActivity(this)
        super.onDestroy()
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun getSizeInDp(): Float {
        return 380f
    }
}
