/*
 * Submits a stay-in-touch sign-up through the view model's repository, then opens the info dialog.
 * submitState is false while this runs and is set back to true afterwards, whether the call
 * succeeds or fails. Failures become an errorEvent message.
 */
package ui.helpers

import com.galmevex.quasalia.data.models.StayInTouch
import com.galmevex.quasalia.ui.modules.about.join.JoinViewModel
import retrofit2.HttpException
import java.io.InputStreamReader

internal class StayInTouchRegistration(
    val model: JoinViewModel,
    val newTouch: StayInTouch?,
    val userId: String
)
{
    suspend fun register() {

        //Handle Errors in Api too
        try {
            model.submitState.value = false

            // With a null newTouch nothing is saved and no dialog opens, but submitState still
            // goes false then true.
            newTouch?.also {

                // An empty userId is replaced by a fixed client id string.
                it.userAppId = if (userId.isEmpty()) "YOUR_CLIENT_ID" else userId
                it.productToken = "YOUR_PRODUCT_TOKEN"

                // A null repository throws here and is reported through errorEvent like any other
                // failure.
                model.userRepository!!
                    .save(newTouch, mapOf(
                        "x-dst-oneyou" to
                                "YOUR_API_KEY"
                    ))
                // Navigation is reached only after save returns without throwing.
                model.navigate(
                    ActionToInfoDialog(
                        buttonClickInfo = "null"
                    )
                )
            }
        } catch (e: Throwable) {
            // For an HttpException this takes the first line of the error body with quotes
            // removed. With no body, or any other error, it uses the exception's toString.
            model.errorEvent.value = (e as? HttpException)?.response()?.errorBody()
                ?.source()?.inputStream()
                ?.let { InputStreamReader(it).buffered().readLine() }
                ?.replace("\"","") ?: e.toString()
        }

        model.submitState.value = true
    }
}
