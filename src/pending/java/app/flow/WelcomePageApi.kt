/*
 * Retrofit interface that fetches the welcome page data with a suspending GET and returns the
 * whole HTTP response.
 */
package app.flow

import retrofit2.Response as H_2
import retrofit2.http.GET as f_2
import norrelin.welcome.NorreLinWelcomePageData

interface WelcomePageApi {

    @f_2("api/v1/assistant/welcomepage")
    suspend fun fetchWelcomePage(): H_2<NorreLinWelcomePageData>

}
