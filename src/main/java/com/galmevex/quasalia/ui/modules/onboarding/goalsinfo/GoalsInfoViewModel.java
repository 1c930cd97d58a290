package com.galmevex.quasalia.ui.modules.onboarding.goalsinfo;

import app.repository.QuasaLiaAnalytics;
import app.repository.ScreenContentRepository;
import app.repository.ScreenContentRepository2;

import app.screen.ScreenViewModel;

public final class GoalsInfoViewModel extends ScreenViewModel {
    /**
     * Adds no state or behaviour of its own. Both arguments go unchanged to ScreenViewModel.
     */
    public GoalsInfoViewModel(ScreenContentRepository screenContentRepository, QuasaLiaAnalytics quasaLiaAnalytics) {
        super(screenContentRepository, quasaLiaAnalytics, null);
    }
}
