package com.galmevex.quasalia.ui.modules.pledge.info;

import app.repository.QuasaLiaAnalytics;
import app.repository.ScreenContentRepository;
import app.repository.ScreenContentRepository2;

import app.screen.ScreenViewModel;
import app.pledgeinfo.ActionFromPledgeInfo;

public final class PledgeInfoViewModel extends ScreenViewModel {
    /**
     * Adds no state or behaviour of its own. Both arguments go unchanged to ScreenViewModel.
     */
    public PledgeInfoViewModel(ScreenContentRepository screenContentRepository, QuasaLiaAnalytics quasaLiaAnalytics) {
        super(screenContentRepository, quasaLiaAnalytics, null);
    }

    /** The page's button: on to choosing the free days. */
    @Override
    public void onNextPagePress() {
        navigate(new ActionFromPledgeInfo("greenlight", false));
    }
}
