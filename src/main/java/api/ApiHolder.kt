package api

import mironix.ServiceFactory

/**
 * Services are built on first use; synchronized lazy ensures concurrent first calls share one
 * instance. The system property "mrzy.api.base" (for example http://127.0.0.1:8080), when set,
 * replaces both default base URLs, so the app can talk to a local stand-in server.
 */
object ApiHolder {
    private const val PORTAL = "https://portal.school.example"
    private const val MEDIA = "https://images.example/"
    /** The hosts of chat images and stickers (MessageVM), the same bucket. */
    private const val CHAT_MEDIA = "https://ossimg.example/"
    private const val STICKER_MEDIA = "http://hardimg.example/"
    private val MEDIA_HOSTS = listOf(MEDIA, CHAT_MEDIA, STICKER_MEDIA)

    private val portalApi = lazy {
        ServiceFactory.create(
            MrzyApi::class.java,
            System.getProperty("mrzy.api.base") ?: PORTAL,
        )
    }

    private val mrzyApi = lazy {
        ServiceFactory.create(
            MrzyService::class.java,
            System.getProperty("mrzy.api.base") ?: "https://api.school.example",
        )
    }

    /** A web page of the portal (WebActivity's URLs), on the same base. */
    fun portalPage(url: String) = System.getProperty("mrzy.api.base")?.let { url.replace(PORTAL, it) } ?: url

    /** A file of the OSS bucket by its key (the app's image host), on the same base. */
    fun mediaUrl(key: String?) = (System.getProperty("mrzy.api.base")?.let { "$it/mrzy-oss/" } ?: MEDIA) + key

    /** A stored URL on the app's image hosts, on the same base; other URLs and paths stay as they are. */
    fun mediaOf(url: String) = MEDIA_HOSTS.firstOrNull(url::startsWith)?.let { mediaUrl(url.removePrefix(it)) } ?: url

    fun getPortalApi(): MrzyApi {
        return portalApi.value
    }

    fun getMrzyApi(): MrzyService {
        return mrzyApi.value
    }
}
