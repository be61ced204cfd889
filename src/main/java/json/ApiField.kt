package json

import com.google.gson.annotations.SerializedName

/**
 * The JSON name of a response field, as Gson reads it.
 */
typealias ApiField = SerializedName
