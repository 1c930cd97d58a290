package app.component

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R

/** To the added-drink dialog of a diary day, with the arguments AddedDrinkDiaryDialogFragmentArgs reads. */
data class ActionToAddedDrinkDiaryDialog(val description: String, val title: String, val isUpdate: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.action_to_added_drink_diary_dialog

    override val arguments: Bundle get() = Bundle().apply {
        putString("description", description)
        putString("title", title)
        putBoolean("isUpdate", isUpdate)
    }
}
