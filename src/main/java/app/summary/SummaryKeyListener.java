/*
 * Key listener that, on a D-pad centre press, moves focus to a view found by id inside the summary
 * fragment's carousel.
 */
package app.summary;

import android.view.KeyEvent;
import android.view.View;

import app.binding.TypicalWeekSummaryBaseBinding;

import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryFragment;

/**
 * Moves focus into the summary carousel when the D-pad centre key is pressed
 */
public final class SummaryKeyListener implements View.OnKeyListener {

  public final SummaryFragment fragment;

  public SummaryKeyListener(SummaryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
    int flags = SummaryFragment.FLAGS;
    // Only the ACTION_DOWN half is consumed. The ACTION_UP of the same key, and every other key,
    // return false, so other handlers still receive them.
    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
      View target = ((TypicalWeekSummaryBaseBinding) fragment.getBinding())
          .carousel.findViewById(2131362090);
      target.requestFocus();
      return true;
    }
    return false;
  }
}
