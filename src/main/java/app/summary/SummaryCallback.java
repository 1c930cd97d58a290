package app.summary;

import com.galmevex.quasalia.data.models.UserData;
import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryViewModel;

import java.util.List;

/**
 * Every type runs the same update: isDataLoaded() is passed to resultsMediator.k.
 */
public final class SummaryCallback implements u6.l {

  public final int type;

  public final SummaryViewModel viewModel;

  public SummaryCallback(SummaryViewModel viewModel, int type) {
    this.type = type;
    this.viewModel = viewModel;
  }

  @Override
  public Object i(Object value) {
    // Each case casts to the type it expects. A value of the wrong type throws ClassCastException
    // before the update runs.
    switch (type) {
      case 0: {
        Integer count = (Integer) value;
        this.viewModel.resultsMediator.k(this.viewModel.isDataLoaded());
        return h6.j_2.a;
      }
      case 1: {
        List list = (List) value;
        this.viewModel.resultsMediator.k(this.viewModel.isDataLoaded());
        return h6.j_2.a;
      }
      case 2: {
        List list = (List) value;
        this.viewModel.resultsMediator.k(this.viewModel.isDataLoaded());
        return h6.j_2.a;
      }
      case 3: {
        UserData data = (UserData) value;
        this.viewModel.resultsMediator.k(this.viewModel.isDataLoaded());
        return h6.j_2.a;
      }
      // Any type other than 0 to 3 expects an h6.e value.
      default: {
        h6.e pair = (h6.e) value;
        this.viewModel.resultsMediator.k(this.viewModel.isDataLoaded());
        return h6.j_2.a;
      }
    }
  }
}
