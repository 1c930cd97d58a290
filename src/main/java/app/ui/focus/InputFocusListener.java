/*
 * Routes focus changes from several kinds of input views through one listener. The kind code given
 * at construction picks the behaviour and decides which type the stored target is cast to. Kind 0
 * forwards to the edit text's static focus handler, and 1 reapplies a selection handler's current
 * selection. Kind 2 updates an input field's focus state, and any other code copies focus into the
 * host MainActivity's inputFocused flag.
 */
package app.ui.focus;

import app.fragment.FragmentHost;
import app.textinput.InputFieldState;
import app.textinput.SelectionHandler;

import android.view.View;

import com.galmevex.quasalia.ui.modules.MainActivity;
import com.galmevex.quasalia.ui.modules.onboarding.userdetails.UserDetailsFragment;
import com.galmevex.views.PHEFormsInputEditText;

public final class InputFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    /**
     * The kind and the target's runtime type must match, or the cast in onFocusChange throws
     * ClassCastException.
     */
    public InputFocusListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                PHEFormsInputEditText.onInputFocusChanged((PHEFormsInputEditText) obj, z);
                break;
            case 1:
                SelectionHandler selectionHandler = (SelectionHandler) obj;
                // Re-sets the selection to its own current value, whether focus was gained or
                // lost.
                selectionHandler.updateSelection(selectionHandler.getSelection());
                break;
            case 2:
                InputFieldState inputFieldState = (InputFieldState) obj;
                // The focus flag is stored before refresh() so that the refresh sees the new
                // state.
                inputFieldState.focused = z;
                inputFieldState.refresh();
                // Losing focus also deactivates the field and clears pending; gaining focus leaves
                // both unchanged.
                if (!z) {
                    inputFieldState.setActive(false);
                    inputFieldState.pending = false;
                }
                break;
            default:
                int i = UserDetailsFragment.defaultFlag;
                FragmentHost userDetailsFragment = (UserDetailsFragment) obj;
                // The host activity must be a MainActivity, or this cast throws.
                if (z) {
                    ((MainActivity) userDetailsFragment.getHostActivity()).inputFocused = true;
                } else {
                    ((MainActivity) userDetailsFragment.getHostActivity()).inputFocused = false;
                }
                break;
        }
    }
}
