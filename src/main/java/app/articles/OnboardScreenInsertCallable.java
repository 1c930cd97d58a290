/*
 * Applies one write for an OnboardScreen inside a database transaction, and returns Unit. kind
 * picks the write: 0 passes the screen to consumptionDao.insert, and any other value passes it to
 * deleteAdapter.handle. The transaction is marked successful only after the write returns, so an
 * exception leaves it unmarked, and endTransaction runs in finally in both cases.
 */
package app.articles;

import com.galmevex.quasalia.data.AppDatabase;
import kotlin.Unit;
import com.galmevex.quasalia.data.models.OnboardScreen;

import java.util.concurrent.Callable;


public final class OnboardScreenInsertCallable implements Callable {
    public final int kind;
    public final OnboardScreenRepository owner;
    public final OnboardScreen screen;

    public OnboardScreenInsertCallable(OnboardScreenRepository onboardScreenRepository, OnboardScreen onboardScreen, int i) {
        this.kind = i;
        this.owner = onboardScreenRepository;
        this.screen = onboardScreen;
    }

    @Override
    public final Object call() {
        Unit kotlinUnit;
        switch (this.kind) {
            case 0:
                AppDatabase appDatabase = (AppDatabase) this.owner.database;
                appDatabase.beginTransaction();
                try {
                    ((ConsumptionDao) this.owner.consumptionDao).insert(this.screen);
                    // Reached only when the write did not throw; without this call, endTransaction
                    // would not commit the change.
                    appDatabase.setTransactionSuccessful();
                    kotlinUnit = Unit.INSTANCE;
                    return kotlinUnit;
                } finally {
                    // Always closes the transaction, including when the write threw.
                    appDatabase.endTransaction();
                }
            default:
                AppDatabase appDatabase2 = (AppDatabase) this.owner.database;
                appDatabase2.beginTransaction();
                try {
                    ((DeleteAdapter) this.owner.deleteAdapter).handle(this.screen);
                    appDatabase2.setTransactionSuccessful();
                    kotlinUnit = Unit.INSTANCE;
                    return kotlinUnit;
                } finally {
                    appDatabase2.endTransaction();
                }
        }
    }
}
