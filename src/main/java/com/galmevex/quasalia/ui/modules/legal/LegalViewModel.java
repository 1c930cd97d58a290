package com.galmevex.quasalia.ui.modules.legal;

import app.screen.ScreenViewModel;

import androidx.lifecycle.T_2;

import app.legal.LegalRepository;

public final class LegalViewModel extends ScreenViewModel {
    public final LegalRepository legalRepository;
    public final T_2 legalLiveData;


    public LegalViewModel(LegalRepository legalRepository) {
        // No content repositories or analytics are given, and defaultsMask is fixed at 7.
        super(null, null, null, 7);
        this.legalRepository = legalRepository;
        this.legalLiveData = new T_2();
        new T_2();
    }
}
