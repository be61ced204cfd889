/*
 * Binds plain strings to the check-update item layout through the base adapter, unchanged.
 */
package com.obvario.mrzy.common_ui.adapter

import com.obvario.mrzy.R
import com.obvario.uimodel.ui.BaseBindAdapter

import app.databinding.CountBinding

class CheckUpdateRecycle(layoutId: Int = R.layout.item_check_update) :
    BaseBindAdapter<String, CountBinding>(layoutId, 16) {


}
