package app.api

import com.galmevex.quasalia.data.models.StayInTouch
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The join backend (base URL https://backend.example/rest/, built in ViewModelFactory): the
 * stay-in-touch form, sent with the x-dst-oneyou key header.
 */
interface JoinService {
    @POST("stay-in-touch")
    suspend fun save(@Body stayInTouch: StayInTouch, @HeaderMap headers: Map<String, String>)
}
