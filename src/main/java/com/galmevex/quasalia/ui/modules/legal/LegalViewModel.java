package com.galmevex.quasalia.ui.modules.legal;

import app.screen.ScreenViewModel;

import androidx.lifecycle.MutableLiveData;

import app.legal.LegalRepository;

public final class LegalViewModel extends ScreenViewModel {
    public final LegalRepository legalRepository;
    public final MutableLiveData<java.util.List<Object>> legalLiveData;


    public LegalViewModel(LegalRepository legalRepository) {
        // No content repositories or analytics are given.
        super(null, null, null);
        this.legalRepository = legalRepository;
        this.legalLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
