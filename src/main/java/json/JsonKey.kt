package json

import com.google.gson.annotations.SerializedName

/**
 * The JSON name of an entity field, as Gson reads it.
 */
typealias JsonKey = SerializedName
