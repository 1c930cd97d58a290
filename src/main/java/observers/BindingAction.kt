package observers

import app.binding.DrinkDetailsBindingBase
import com.galmevex.quasalia.data.models.ScreenContent

/** The drink details title's observer (the merged FragmentCallback's case 5, moved here): the content's description. */
class BindingAction(private val caseIndex: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
                val content = arg as ScreenContent
                val description = content.description
                (target as DrinkDetailsBindingBase).setDescription(description)
        return Unit
    }
}
