package mironix

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Turns a request entity into a JSON body for the endpoints that take @Body RequestBody. */
object RequestBodyConverter {
    private val gson = Gson()
    private val jsonType = "application/json; charset=utf-8".toMediaType()

    fun toRequestBody(value: Any): RequestBody = gson.toJson(value).toRequestBody(jsonType)
}
