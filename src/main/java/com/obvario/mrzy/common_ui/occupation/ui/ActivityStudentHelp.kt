/*
 * Shows a fixed student help image, loaded by Glide from a remote address into the studentGuide
 * view and bound to this activity's lifecycle.
 */
package com.obvario.mrzy.common_ui.occupation.ui

import android.os.Bundle
import android.widget.ImageView
import com.obvario.mrzy.R
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide

class ActivityStudentHelp : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_help)
        Glide.with(this)
            .load("https://img.example/howtogetcode.jpg")
            .into(findViewById<ImageView>(R.id.studentGuide))
    }
}
