/*
 * Lets the user create a school and suggests existing schools with a similar name near the user's
 * location. initData observes the view model's school list and location, and each edit of the name
 * field requests matching schools for the typed text and the current location parts. Location
 * updates come from LocationHolder.start and go to setLocation; showLocation renders whatever
 * locationInfo emits, and onStop stops LocationHolder. Permission requests and their results go
 * through the imported location helpers.
 */
package com.obvario.mrzy.common_ui.occupation.ui

import android.content.Intent
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import app.base.BaseActivity
import app.bridge.LocationHolder
import app.databinding.CreateSchoolBinding
import app.dialog.PermissionExplainDialog
import app.location.onRequestPermissionsResult
import app.location.requestLocationPermission as askLocationPermission
import model.InviteSchoolItem
import app.util.setFocusHint
import app.util.showToastRes
import app.util.showToastText
import com.baidu.location.BDLocation
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.occupation.adapter.AdapterSameSchool
import occupation.vm.OccupationVm

class ActivityCreateSchool(
    private val layoutId: Int = R.layout.activity_create_school
) : BaseActivity<CreateSchoolBinding>(true) {

    private val viewModel: OccupationVm by viewModels()

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Builds a new adapter on every list update instead of refreshing the old one. The heading tag
     * is hidden for an empty list and shown otherwise.
     */
    private fun loadSameSchools(list: ArrayList<InviteSchoolItem>) {
        val adapter = AdapterSameSchool()
        adapter.data.addAll(list)
        if (list.isEmpty()) {
            binding.tvTag.visibility = View.GONE
        } else {
            binding.tvTag.visibility = View.VISIBLE
        }
        binding.recycleView.adapter = adapter
    }

    private fun showLocation(location: BDLocation?) {
        // A null location, or one without a province, is treated as location services being off. A
        // fixed toast is shown and the system location settings screen is opened.
        if (location?.province == null) {
            showToastText("还未打开当前的定位开关哦")
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            val province = location?.province ?: ""
            val city = location?.city ?: ""
            val district = location?.district ?: ""
            // A missing city or district becomes an empty string in the formatted text.
            binding.tipText.text = getString(R.string.textLocation, province, city, district)
        }
    }

    override fun initData() {
        super.initData()
        // Both observers are tied to this activity's lifecycle, so they get updates only while it
        // is at least started.
        viewModel.schoolList.observe(this) {
            loadSameSchools(it)
        }
        viewModel.locationInfo.observe(this) {
            showLocation(it)
        }
        binding.provinceEdit.setFocusHint(R.string.textInputSchoolName)
        binding.provinceEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every change, including each typed character, so every edit requests a
            // new lookup.
            override fun afterTextChanged(s: Editable?) {
                // falls back to a fixed district when no location is known
                val province = viewModel.locationInfo.value?.province ?: "上海市"
                val city = viewModel.locationInfo.value?.city ?: "上海市"
                val district = viewModel.locationInfo.value?.district ?: "静安区"
                viewModel.getSameSchoolList(
                    s.toString(),
                    province,
                    city,
                    district
                )
            }

        })
    }

    override fun initView() {
        binding.viewModel = viewModel
        binding.activity = this
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After the framework's handling, the request code and grant results go to the imported
        // location helper.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onStop() {
        super.onStop()
        // Stops location updates each time the activity leaves the screen, so requestLocation must
        // be called again to resume them.
        LocationHolder.stop()
    }

    fun showPermissionDenied() {
        showToastRes(R.string.textTipNoPermission)
    }

    fun showSchoolPicker() {
        PermissionExplainDialog().show(supportFragmentManager)
    }

    fun requestLocation() {
        // Each location the holder delivers is handed to setLocation on the view model.
        LocationHolder.start {
            viewModel.setLocation(it)
        }
    }

    fun requestLocationPermission() {
        askLocationPermission()
    }

}
