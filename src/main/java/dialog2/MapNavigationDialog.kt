/*
 * Bottom sheet that sends the user to an external map app. Two rows each call a MapNavigator
 * method with a lambda that shows a toast, and the third row closes the sheet.
 */
package dialog2

import android.content.Context
import android.view.View
import app.databinding.TextRowBinding
import app.settings.MapNavigator
import app.util.showToastRes
import com.obvario.mrzy.R
import dialog.BaseBottomSheetDialog

class MapNavigationDialog(context: Context) : BaseBottomSheetDialog<TextRowBinding>(context),View.OnClickListener {
    init {
        inflateContent(R.layout.map_navagiation)
    }

    override fun onContentInflated() {
        binding.apply {
            subtitleView.setOnClickListener(this@MapNavigationDialog)
            detailView.setOnClickListener(this@MapNavigationDialog)
            titleView.setOnClickListener(this@MapNavigationDialog)
        }
    }

    override fun onClick(v: View?) {
        when(v){
            binding.subtitleView ->{
                // The sheet stays open after either navigation call, and MapNavigator decides when
                // the toast lambda runs.
                MapNavigator.openBaiduMap(context){
                    context.showToastRes(R.string.textUnInstallBaidu)
                }
            }
            binding.detailView->{
                MapNavigator.openAmap(context){
                    context.showToastRes(R.string.textUninstallGaoDe)
                }
            }
             binding.titleView -> dismiss()
        }
    }
}
