package com.obvario.mrzy.ui.teacher.classes.adapter

import app.databinding.TextBinding
import com.obvario.mrzy.R
import com.obvario.uimodel.ui.BaseBindAdapter

/**
 * The timetable cells, row by row: each item is the text of one cell (bound as the text variable).
 */
class ClassTimetableAdapter(layoutId: Int = R.layout.item_timetable) :
    BaseBindAdapter<String, TextBinding>(layoutId, 64)
