package com.obvario.mrzy.ui.teacher.me.activity

import com.obvario.mrzy.R

/**
 * The received files as the Me tab opens them: ReceiveFileActivity's list, with no file handed in.
 */
class ReciveActivity(layoutId: Int = R.layout.activity_recive_file) : ReceiveFileActivity(layoutId)
