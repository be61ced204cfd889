package api

import mironix.ServiceFactory

/**
 * Services are built on first use; synchronized lazy ensures concurrent first calls share one
 * instance.
 */
object ApiHolder {
    private val portalApi = lazy {
        ServiceFactory.create(
            MrzyApi::class.java,
            "https://portal.school.example",
        )
    }

    private val mrzyApi = lazy {
        ServiceFactory.create(
            MrzyService::class.java,
            "https://api.school.example",
        )
    }

    fun getPortalApi(): MrzyApi {
        return portalApi.value
    }

    fun getMrzyApi(): MrzyService {
        return mrzyApi.value
    }
}
