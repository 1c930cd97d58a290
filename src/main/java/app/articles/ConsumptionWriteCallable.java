/*
 * Opens a transaction on the owner ConsumptionStore's AppDatabase and hands the one Consumption to
 * either the store's insertionAdapter or its deletionAdapter. It then marks the transaction
 * successful and ends it in a finally. The owner's fields are cast at call time, inside the try.
 */
package app.articles;

import kotlin.Unit;

import com.galmevex.quasalia.data.AppDatabase;
import com.galmevex.quasalia.data.models.Consumption;

import java.util.concurrent.Callable;

/**
 * Runs one write for a Consumption. Operation 0 calls the encoders DAO, and any other value calls
 * the fallbackEncoder adapter. Both return Unit.INSTANCE.
 */
public final class ConsumptionWriteCallable
implements Callable<Object> {
    public final ConsumptionStore owner;
    public final Consumption consumption;
    public final int operation;

    public ConsumptionWriteCallable(ConsumptionStore databaseModule, Consumption consumption, int operation) {
        this.operation = operation;
        this.owner = databaseModule;
        this.consumption = consumption;
    }

    @Override
    public final Object call() {
        // 0 selects the insert. Every other int, not only 1, selects the deletion adapter.
        switch (this.operation) {
            case 0: {
                // Insert the consumption inside a transaction
                ConsumptionStore databaseModule = this.owner;
                AppDatabase appDatabase = (AppDatabase)databaseModule.database;
                appDatabase.beginTransaction();
                try {
                    ((ConsumptionDao)databaseModule.insertionAdapter).insert(this.consumption);
                    // This is reached only if insert returned normally. Otherwise endTransaction
                    // runs without this mark, the insert is rolled back, and the exception
                    // propagates.
                    appDatabase.setTransactionSuccessful();
                }
                finally {
                    appDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            }
            default: {
                ConsumptionStore databaseModule = this.owner;
                AppDatabase appDatabase = (AppDatabase)databaseModule.database;
                appDatabase.beginTransaction();
                try {
                    ((DeleteAdapter)databaseModule.deletionAdapter).handle(this.consumption);
                    appDatabase.setTransactionSuccessful();
                }
                finally {
                    appDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
