/*
 * Hosts one fragment at a time in a single container and picks the first one from the
 * "firstFragment" extra that the companion launchers write. Each launcher packs a route key, plus
 * the parameters that route needs, into a Bundle and starts this activity. initView reads the same
 * keys back and passes them to the matching fragment's newInstance. showFragment puts every
 * fragment on the back stack, including the first one. A back stack count of one therefore means
 * only the starting fragment is left, and handleBack, popOrFinish and onBackPressed all rely on
 * that.
 */
package com.obvario.mrzy.ui.teacher.classes.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.databinding.FragmentContainerBinding
import belrebex.BelreBexFragment
import belrebex.ClassDivFragment
import belrebex.ClassFileFragment
import belrebex.ClassGroupFragment
import belrebex.ClassReportFragment
import belrebex.TimetableFragment
import com.obvario.mrzy.R
import photoedit.PhotoEditFragment

class SecondActivity(private val layoutId: Int = R.layout.activity_second) :
    BaseActivity<FragmentContainerBinding>() {
    override fun getLayoutId(): Int = layoutId

    /**
     * Pops only when more than the starting fragment is stacked. With 2 entries it pops to 1 and
     * returns true; with 1 or 0 it returns false and leaves the caller to handle back.
     */
    fun handleBack(): Boolean {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
            return true
        }
        return false
    }

    override fun initView() {

        intent.extras?.let {
            // An unknown or absent route key falls to else and adds no fragment, so the container
            // stays empty. getString with a default returns "" when the key is absent or holds
            // null, so a null className passed to startPhotoEdit arrives as "". A missing int key
            // reads as 0.
            when(it.getString("firstFragment")) {
                "photo_edit" -> {
                    showFragment(
                        PhotoEditFragment.newInstance(
                            classId = it.getInt("param_class_id"),
                            className = it.getString("param_class_name", ""),
                            spaceId = it.getInt("param_key_space_id"),
                            albumName = it.getString("param_album_name", ""),
                            photoList = it.getStringArrayList("param_photo_list"),
                            isEditable = it.getBoolean("param_true_false")
                        )
                    )
                }
                "class_album" -> {
                    showFragment(
                        BelreBexFragment.newInstance(
                            it.getInt("param_class_id"),
                            it.getString("param_class_name", "")
                        )
                    )
                }
                "class_group" -> showFragment(ClassGroupFragment.newInstance())
                "class_file" -> showFragment(ClassFileFragment.newInstance(it.getInt("param_class_id")))
                "class_div" -> showFragment(ClassDivFragment.newInstance())
                "class_report" -> showFragment(ClassReportFragment.newInstance(it.getString("param_open_id"), it.getString("param_user_name")))
                "class_timetable" -> showFragment(TimetableFragment.newInstance())
                else -> {
                }
            }
        }
    }

    /**
     * Uses the same count test as handleBack, but when only the starting fragment is left it
     * closes the activity instead of popping the container empty.
     */
    fun popOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Uses replace rather than add, so only one fragment sits in the container at a time. The four
     * animations cover enter and exit both when pushing and when popping back. The back stack
     * entry is named after the fragment's class simple name.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.common_slide_in_right, R.anim.common_slide_out_left,
                R.anim.common_slide_in_left, R.anim.common_slide_out_right
            )
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(fragment.let {
                it::class.simpleName
            })
            .commit()
    }

    /**
     * With one entry left the activity is finished before super runs, so backing out of the
     * starting fragment closes the screen instead of leaving an empty container.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        }
        super.onBackPressed()
    }

    companion object Launcher {

        fun startPhotoEdit(
            context: Context,
            spaceId: Int,
            classId: Int,
            className: String?,
            albumName: String?,
            trueFalse: Boolean,
            photoList: ArrayList<String>,
        ) {
            // These keys must match the ones read in initView; "param_true_false" becomes
            // isEditable for PhotoEditFragment.
            val args = Bundle().apply {
                putString("firstFragment", "photo_edit")
                putInt("param_key_space_id", spaceId)
                putStringArrayList("param_photo_list", photoList)
                putInt("param_class_id", classId)
                putString("param_class_name", className)
                putString("param_album_name", albumName)
                putBoolean("param_true_false", trueFalse)
            }
            Intent(context, SecondActivity::class.java).apply {
                putExtras(args)
                context.startActivity(this)
            }
        }

        fun startBelreBex(
            context: Context,
            classId: Int,
            className: String
        ) {
            val args = Bundle().apply {
                putString("firstFragment", "class_album")
                putInt("param_class_id", classId)
                putString("param_class_name", className)
            }
            Intent(context, SecondActivity::class.java).apply {
                putExtras(args)
                context.startActivity(this)
            }
        }

        fun startClassFile(context: Context, classId: Int) {
            val args = Bundle().apply {
                putString("firstFragment", "class_file")
                putInt("param_class_id", classId)
            }
            Intent(context, SecondActivity::class.java).apply {
                putExtras(args)
                context.startActivity(this)
            }
        }


        /**
         * userName may be null, and ClassReportFragment receives it as read back with getString,
         * which has no default here.
         */
        fun startClassReport(context: Context, openId: String, userName: String?) {
            val args = Bundle().apply {
                putString("firstFragment", "class_report")
                putString("param_open_id", openId)
                putString("param_user_name", userName)
            }
            Intent(context, SecondActivity::class.java).apply {
                putExtras(args)
                context.startActivity(this)
            }
        }


        fun startClassDiv(context: Context) {
            val args = Bundle().apply {
                putString("firstFragment", "class_div")
            }
            Intent(context, SecondActivity::class.java).apply {
                putExtras(args)
                context.startActivity(this)
            }
        }

    }
}
