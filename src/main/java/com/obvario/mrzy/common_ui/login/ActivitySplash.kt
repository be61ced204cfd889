/*
 * Entry screen that branches on the stored "is_first" flag. On the first launch it saves the flag
 * and shows a three-page guide in a ViewPager2 linked to a TabLayout. Later launches go through
 * checkLoginStatus, which routes by the stored token. Any emission from tokenLiveData, observed in
 * initData, clears every activity and restarts at ActivityLogin.
 */
package com.obvario.mrzy.common_ui.login

import android.content.Intent
import android.util.Log
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.obvario.mrzy.ActivityMain
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.entity.EntitySplash
import app.databinding.ViewPagerTabBinding
import app.dbhelper.DbHelp
import app.guide.GuideFragment
import kotlinx.coroutines.launch
import app.login.ModelLogin
import manager.AppManager
import pager.PageFragmentAdapter
import app.settings.dataStoreSave
import app.settings.readBoolean
import app.viewmodel.CommentData

class ActivitySplash(private val layoutId: Int = R.layout.activity_splash) :
    BaseActivity<ViewPagerTabBinding>(true) {

    private val viewModel by viewModels<ModelLogin>()

    override fun getLayoutId(): Int = layoutId

    override fun initData() {
        super.initData()
        // The emitted value is ignored; every post triggers finishAllActivity and the switch to
        // login.
        viewModel.tokenLiveData.observe(this){
            AppManager.instance.finishAllActivity()
            startActivity(Intent(this, ActivityLogin::class.java))
            finish()
        }
    }

    override fun initView() {
        lifecycleScope.launch {
            // The flag is only set in the else branch, so the guide is shown once and later
            // launches check the login status.
            if (readBoolean("is_first")){
                checkLoginStatus()
            }else{
                dataStoreSave("is_first",true)
                val fragmentManager: FragmentManager = supportFragmentManager
                val pagerAdapter =  PageFragmentAdapter(
                    fragmentManager, lifecycle
                )
                binding.viewPager.adapter = pagerAdapter
                val fragments = arrayOf(GuideFragment.newInstance(
                    EntitySplash(R.mipmap.icon_guid_one,0)),
                    GuideFragment.newInstance(EntitySplash(R.mipmap.icon_guid_two,1)),
                    GuideFragment.newInstance(EntitySplash(R.mipmap.icon_guid_three,2)))

                // Each guide fragment's EntitySplash index, 0 to 2, matches its page position.
                pagerAdapter.addFragments(fragments.asList())

                //TabLayout联动ViewPager2
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> }.attach()

            }
        }
    }

    private fun checkLoginStatus(){
        val entityToken = DbHelp.getToken()
        if (entityToken != null){
            // A true isOverdue() takes the branch that opens the main screen, or refreshes the
            // profile when no user is cached. A false result goes to refreshToken.
            if (entityToken.isOverdue()){
                Log.d("token"," ---------------------- 未过期")
                val user = CommentData.instance.user
                if (user != null){
                    // Unlike the no-token branch, this path does not call finish() here.
                    ActivityMain.start(this,user.userType,true)
                }else viewModel.refreshCurrentProfile(this,true)

            }else {
                viewModel.refreshToken(this)
                Log.d("token"," ----------------------   过期")
            }
        }else{
            // With no stored token the user goes straight to login, and the splash is finished so
            // back does not return to it.
            startActivity(Intent(this, ActivityLogin::class.java))
            finish()
        }
    }

}
