/*
 * Gson model of a state response listing scanners under infos.
 */
package com.obvario.smartIot.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class ScantSatus(@SerializedName("infos") val infos: ArrayList<ScannerInfo>?) : BaseState()
