/*
 * Requests upload signatures from the portal API and returns them as flows built by show.
 * getMoreSin signs several files in one call, and getSin signs a single file.
 */
package app.repository

import android.util.Log
import api.ApiHolder
import app.bridge.LoginErrorHandler
import com.obvario.mrzy.common_ui.entity.AliSinEntity
import kotlinx.coroutines.flow.Flow

class AliUploadRepository : LoginErrorHandler() {

    suspend fun getMoreSin(
        folderType: Int,
        fileNameList: Array<String>,
        md5List: String?
    ): Flow<ArrayList<AliSinEntity>> =
        show {
            // The names are sent as one comma-joined string, so a.jpg and b.jpg become
            // "a.jpg,b.jpg"; md5List is passed through as is, null included.
            ApiHolder.getPortalApi().getMoreOssSign(
                folderType,
                fileNameList.joinToString(separator = ","),
                md5List
            )
                .onSuccess {
                    // Only the success path emits, so a failed call adds nothing here.
                    emit(this)
                }
        }


    suspend fun getSin(
        folderType: Int,
        fileName: String,
        md5: String? = null,
        errorCallback: ((Int, String) -> Unit)? = null
    ): Flow<AliSinEntity?> =
        show(errorCallback = errorCallback) {
            // On failure this emits null after logging, so collectors still receive a value;
            // errorCallback is handed to show.
            ApiHolder.getPortalApi().getOssSign(folderType, fileName, md5)
                .onResult(
                    { code, desc ->
                        Log.d(
                            "uploadImage",
                            "------- 获取签名失败 code=$code  desc=$desc"
                        )
                        emit(null)
                    }, {
                        emit(it)
                        Log.d("uploadImage", "------- 签名成功\n\n")
                    }
                )
        }
}
