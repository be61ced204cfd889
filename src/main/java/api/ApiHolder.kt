package api

import mironix.ServiceFactory

/**
 * Services are built on first use; synchronized lazy ensures concurrent first calls share one
 * instance. The system property "mrzy.api.base" (for example http://127.0.0.1:8080), when set,
 * replaces both default base URLs, so the app can talk to a local stand-in server.
 */
object ApiHolder {
    private val portalApi = lazy {
        ServiceFactory.create(
            MrzyApi::class.java,
            System.getProperty("mrzy.api.base") ?: "https://portal.school.example",
        )
    }

    private val mrzyApi = lazy {
        ServiceFactory.create(
            MrzyService::class.java,
            System.getProperty("mrzy.api.base") ?: "https://api.school.example",
        )
    }

    fun getPortalApi(): MrzyApi {
        return portalApi.value
    }

    fun getMrzyApi(): MrzyService {
        return mrzyApi.value
    }
}
