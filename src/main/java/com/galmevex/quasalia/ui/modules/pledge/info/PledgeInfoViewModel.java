package com.galmevex.quasalia.ui.modules.pledge.info;

import app.repository.QuasaLiaAnalytics;
import app.repository.ScreenContentRepository;
import app.repository.ScreenContentRepository2;

import app.screen.ScreenViewModel;

public final class PledgeInfoViewModel extends ScreenViewModel {
    /**
     * Adds no state or behaviour of its own. All arguments, including defaultsMask, go unchanged
     * to ScreenViewModel.
     */
    public PledgeInfoViewModel(ScreenContentRepository screenContentRepository, QuasaLiaAnalytics quasaLiaAnalytics, ScreenContentRepository2 screenContentV2Repository, int defaultsMask) {
        super(screenContentRepository, quasaLiaAnalytics, screenContentV2Repository, defaultsMask);
    }
}
