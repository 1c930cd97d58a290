package com.galmevex.quasalia.ui.modules.onboarding.web;

import app.repository.QuasaLiaAnalytics;
import app.repository.ScreenContentRepository;
import app.repository.ScreenContentRepository2;

import app.screen.ScreenViewModel;

public final class WebViewModel extends ScreenViewModel {
    /**
     * Adds no state or behaviour of its own. The repository goes unchanged to ScreenViewModel.
     */
    public WebViewModel(ScreenContentRepository screenContentRepository) {
        super(screenContentRepository, null, null);
    }
}
