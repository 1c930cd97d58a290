/*
 * Inflates three layouts from the plain application context and binds values through the generated
 * binding classes. It then checks the texts that reach the tagged views.
 */
package app.binding

import android.app.Application
import android.text.SpannedString
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.galmevex.quasalia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun boundValuesReachTheTaggedViews() {
        val congratulations = ButtonItemBindingImpl(inflater.inflate(R.layout.dialog_drink_free_congratulations, null))
        congratulations.setSubtitle("Two free days")
        congratulations.setButtonLabel("Done")
        // Bound values reach the views on executePendingBindings, so each check follows that call.
        congratulations.executePendingBindings()
        assertEquals("Two free days", congratulations.subtitleText.text.toString())
        assertEquals("Done", congratulations.actionButton.text.toString())

        val headline = SpannedTextBinding(inflater.inflate(R.layout.item_summary_headline, null))
        headline.setDescription(SpannedString("Your week"))
        headline.executePendingBindings()
        // The SpannedString is compared only by its plain text.
        assertEquals("Your week", headline.view2.text.toString())

        val version = VersionBinding(inflater.inflate(R.layout.bh_settings_item_version, null))
        version.version = "3.2"
        version.executePendingBindings()
        // The binding formats "3.2" as "Version 3.2.0", so the shown text is not the raw value.
        assertEquals("Version 3.2.0", version.mboundView0.text.toString())
    }
}
