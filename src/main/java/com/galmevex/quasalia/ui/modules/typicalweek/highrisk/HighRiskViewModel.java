package com.galmevex.quasalia.ui.modules.typicalweek.highrisk;

import app.repository.QuasaLiaAnalytics;
import app.repository.ScreenContentRepository;
import app.repository.ScreenContentRepository2;

import app.screen.ScreenViewModel;

public final class HighRiskViewModel extends ScreenViewModel {
    /**
     * Adds no state or behaviour of its own. Both arguments go unchanged to ScreenViewModel.
     */
    public HighRiskViewModel(ScreenContentRepository screenContentRepository, QuasaLiaAnalytics quasaLiaAnalytics) {
        super(screenContentRepository, quasaLiaAnalytics, null);
    }
}
