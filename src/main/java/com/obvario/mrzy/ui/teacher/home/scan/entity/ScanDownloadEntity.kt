/*
 * Carries a pair of strings together with a string-keyed Long size.
 */
package com.obvario.mrzy.ui.teacher.home.scan.entity

class ScanDownloadEntity(
    val filePair: Pair<String, String>,
    val sizePair: Pair<String, Long>
)
