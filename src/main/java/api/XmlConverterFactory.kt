package api

import java.lang.reflect.Type
import okhttp3.ResponseBody
import org.simpleframework.xml.Root
import org.simpleframework.xml.core.Persister
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads response bodies into classes annotated with Simple XML's @Root (the eSCL documents of
 * ScanApi) and declines every other type, so it can stand before the JSON converter of the same
 * Retrofit.
 */
class XmlConverterFactory : Converter.Factory() {

    private val persister = Persister()

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val cls = type as? Class<*> ?: return null
        if (!cls.isAnnotationPresent(Root::class.java)) return null
        return Converter<ResponseBody, Any> { body ->
            body.use { persister.read(cls, it.charStream(), false) }
        }
    }
}
