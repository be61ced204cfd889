/*
 * Shows a splash entity passed in through its arguments and leads to the login screen: newInstance
 * stores the EntitySplash under key_splash, initView binds it, and tapping the title opens
 * ActivityLogin.
 */
package app.guide

import android.content.Intent
import android.os.Bundle
import app.base.BaseFragment
import app.databinding.SplashBinding
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.entity.EntitySplash
import com.obvario.mrzy.common_ui.login.ActivityLogin

class GuideFragment(private val layoutId : Int = R.layout.fragment_guide) : BaseFragment<SplashBinding>() {

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        binding.splash = arguments?.getParcelable("key_splash")
        binding.title.setOnClickListener {
            // The host activity is finished once login starts, so pressing back does not return to
            // this screen.
            context?.startActivity(Intent(context, ActivityLogin::class.java))
            activity?.finish()
        }
    }

    companion object {
        fun newInstance(splash: EntitySplash) =
            GuideFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("key_splash", splash)
                }
            }
    }
}
