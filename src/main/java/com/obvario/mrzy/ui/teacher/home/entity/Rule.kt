package com.obvario.mrzy.ui.teacher.home.entity

import json.ApiField

/**
 * All three fields are non-null; classIds and nums hold strings.
 */
class Rule (
    @ApiField("kind")
    val kind: String,
    @ApiField("classIds")
    val classIds:Array<String>,
    @ApiField("nums")
    val nums:Array<String>
)
