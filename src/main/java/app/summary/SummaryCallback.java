/*
 * The type picks the value class expected: Integer for 0, List for 1 and 2, UserData for 3, and
 * kotlin.Pair otherwise. After the cast, it recomputes viewModel.isDataLoaded() and stores the
 * result in resultsMediator, so each source refreshes the same loaded state.
 */
package app.summary;

import com.galmevex.quasalia.data.models.UserData;
import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryViewModel;

import java.util.List;

/**
 * Every type runs the same update: isDataLoaded() is set on resultsMediator.
 */
public final class SummaryCallback implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {

  public final int type;

  public final SummaryViewModel viewModel;

  public SummaryCallback(SummaryViewModel viewModel, int type) {
    this.type = type;
    this.viewModel = viewModel;
  }

  @Override
  public kotlin.Unit invoke(Object value) {
    switch (type) {
      case 0: {
        // The value is cast but not read; a value of another class throws ClassCastException
        // before resultsMediator is touched.
        Integer count = (Integer) value;
        this.viewModel.getResultsMediator().setValue(this.viewModel.isDataLoaded());
        // Always Unit, since Function1 requires a return value.
        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        List list = (List) value;
        this.viewModel.getResultsMediator().setValue(this.viewModel.isDataLoaded());
        return kotlin.Unit.INSTANCE;
      }
      case 2: {
        List list = (List) value;
        this.viewModel.getResultsMediator().setValue(this.viewModel.isDataLoaded());
        return kotlin.Unit.INSTANCE;
      }
      case 3: {
        UserData data = (UserData) value;
        this.viewModel.getResultsMediator().setValue(this.viewModel.isDataLoaded());
        return kotlin.Unit.INSTANCE;
      }
      // Any type other than 0 to 3 expects a kotlin.Pair value.
      default: {
        kotlin.Pair pair = (kotlin.Pair) value;
        this.viewModel.getResultsMediator().setValue(this.viewModel.isDataLoaded());
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
