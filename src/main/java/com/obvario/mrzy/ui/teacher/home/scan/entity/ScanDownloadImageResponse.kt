/*
 * Carries one downloaded file's key-path and key-size pairs plus a finished flag.
 */
package com.obvario.mrzy.ui.teacher.home.scan.entity

class ScanDownloadImageResponse(
    val filePair: Pair<String, String>,
    val sizePair: Pair<String, Long>,
    val isFinished: Boolean
)
