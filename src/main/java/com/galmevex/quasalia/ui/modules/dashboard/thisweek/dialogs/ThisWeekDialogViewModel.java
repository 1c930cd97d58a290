package com.galmevex.quasalia.ui.modules.dashboard.thisweek.dialogs;

import app.repository.QuasaLiaAnalytics;
import app.repository.ScreenContentRepository;
import app.repository.ScreenContentRepository2;

import app.screen.ScreenViewModel;

import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.Collection;

public final class ThisWeekDialogViewModel extends ScreenViewModel {

    public ArrayList<String> infoItems;
    public int pageIndex;

    /**
     * Clears first and goes back to the first page, so a second call doesn't add the items again
     * or start mid-way. With the flag set, the migration key comes first and four keys are added;
     * otherwise three.
     */
    public final void loadInfoItems(boolean hasMigratedUsers) {
        this.infoItems.clear();
        this.pageIndex = 0;
        if (hasMigratedUsers) {
            this.infoItems.add("this_week_dialog_info_migration");
        }
        ArrayList<String> arrayList = this.infoItems;
        String[] strArr = new String[3];
        strArr[0] = "this_week_dialog_info_1";
        strArr[1] = "this_week_dialog_info_2";
        strArr[2] = "this_week_dialog_info_3";
        arrayList.addAll((Collection<String>) ArraysKt.toList(strArr));

    }

    /**
     * All arguments are passed unchanged to ScreenViewModel.
     */
    public ThisWeekDialogViewModel(ScreenContentRepository screenContentRepository, QuasaLiaAnalytics quasaLiaAnalytics) {
        super(screenContentRepository, quasaLiaAnalytics, null);
    }
}
