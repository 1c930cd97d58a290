package com.galmevex.quasalia.ui.modules.typicalweek.start;

import app.repository.QuasaLiaAnalytics;
import app.repository.ScreenContentRepository;
import app.repository.ScreenContentRepository2;

import app.screen.ScreenViewModel;

public final class TypicalWeekStartViewModel extends ScreenViewModel {
    /**
     * Adds no state or behaviour of its own. Both arguments go unchanged to ScreenViewModel.
     */
    public TypicalWeekStartViewModel(ScreenContentRepository screenContentRepository, QuasaLiaAnalytics quasaLiaAnalytics) {
        super(screenContentRepository, quasaLiaAnalytics, null);
    }
}
