/*
 * Menu screen offering a card option and a file option, for printing (from_where 4007) or scanning
 * (4008). initView picks the icons and title from that code. onClick reads the same code again to
 * route the tap. The back image opens CardScanAndPrintActivity. The action image opens
 * FileScanAndPrintActivity when printing and FileScanPreviewActivity when scanning. "is_print" is
 * passed to the targets that read it. With any other code the layout keeps its defaults and both
 * images do nothing.
 */
package com.obvario.mrzy.ui.teacher.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.databinding.ToolbarBaseBinding
import com.obvario.mrzy.R

class FastScanOrPrintActivity(
    private val layoutId: Int = R.layout.activity_fast_scan_or_print
) : BaseActivity<ToolbarBaseBinding>(true),
    View.OnClickListener {
    override fun getLayoutId(): Int = layoutId

    override fun initListener() {
        super.initListener()

        // Here imageBack acts as the card choice rather than back navigation; onClick routes it.
        binding.imageBack.setOnClickListener(this)
        binding.imageAction.setOnClickListener(this)
    }

    override fun initView() {
        intent.extras?.run {
            // getInt returns 0 for a missing key, which matches neither branch.
            when (getInt("from_where")) {
                4007 -> {
                    binding.imageBack.setImageResource(R.mipmap.icon_fast_print_card)
                    binding.imageAction.setImageResource(R.mipmap.icon_fast_print_file)
                    binding.toolbar.titleRes = R.string.textFastPrint
                }
                4008 -> {
                    binding.imageBack.setImageResource(R.mipmap.icon_fast_scan_card)
                    binding.imageAction.setImageResource(R.mipmap.icon_fast_scan_file)
                    binding.toolbar.titleRes = R.string.textFastScan
                }
            }
        }
    }

    override fun onClick(v: View?) {
        val extra = intent.extras
        // Without extras every click is ignored.
        extra?.run {
            if (v == binding.imageBack) {
                when (getInt("from_where")) {
                    4007 -> {
                        // Inside run, this is the new Bundle, so putExtras copies only is_print
                        // and not the incoming extras; the activity is reached through
                        // this@FastScanOrPrintActivity.
                        Bundle().run {
                            putBoolean("is_print", true)
                            val intent = Intent(this@FastScanOrPrintActivity,
                                CardScanAndPrintActivity::class.java)
                            intent.putExtras(this)
                            startActivity(intent)
                        }
                    }
                    4008 -> {
                        Bundle().run {
                            putBoolean("is_print", false)
                            val intent = Intent(this@FastScanOrPrintActivity,
                                CardScanAndPrintActivity::class.java)
                            intent.putExtras(this)
                            startActivity(intent)
                        }
                    }
                }
            } else if (v == binding.imageAction) {
                when (getInt("from_where")) {
                    4007 -> {
                        Bundle().run {
                            putBoolean("is_print", true)
                            val intent = Intent(this@FastScanOrPrintActivity,
                                FileScanAndPrintActivity::class.java)
                            intent.putExtras(this)
                            startActivity(intent)
                        }
                    }
                    4008 -> {
                        // The scan-file preview is started with no extras at all.
                        val intent = Intent(this@FastScanOrPrintActivity,
                            FileScanPreviewActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
