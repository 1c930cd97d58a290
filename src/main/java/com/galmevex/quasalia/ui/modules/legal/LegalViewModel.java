package com.galmevex.quasalia.ui.modules.legal;

import app.screen.ScreenViewModel;

import androidx.lifecycle.MutableLiveData;

import app.legal.LegalRepository;
import app.article.ArticleLink;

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

    /** A link of the page: its address is opened (the screen's message event). */
    public void navigateToUrl(Object url) {
        showMessage(String.valueOf(url));
    }

    /** A link was pressed: logged under its analytics tag, when it has one. */
    public void onLinkClick(ArticleLink link) {
        if (link.getAnalyticsTag() != null && !link.getAnalyticsTag().isEmpty()) trackEvent(link.getAnalyticsTag());
    }
}
