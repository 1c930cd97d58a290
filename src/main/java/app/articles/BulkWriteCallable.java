/*
 * Performs one bulk write for a GoalStore owner inside a single transaction on its AppDatabase.
 * Operation 0 passes the list to the DAO's insert, and any other value passes it to the delete
 * adapter's handleMultiple. Both paths return Unit.INSTANCE once the transaction has ended.
 */
package app.articles;

import kotlin.Unit;

import com.galmevex.quasalia.data.AppDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class BulkWriteCallable
implements Callable<Object> {
    public final GoalStore owner;
    public final List items;
    public final int operation;

    public BulkWriteCallable(GoalStore goalStore, List list, int operation) {
        this.operation = operation;
        this.owner = goalStore;
        this.items = list;
    }

    @Override
    public final Object call() {
        // Only 0 inserts. Negative values and anything else take the default branch.
        switch (this.operation) {
            case 0: {
                GoalStore goalStore = this.owner;
                AppDatabase appDatabase = (AppDatabase)goalStore.database;
                appDatabase.beginTransaction();
                try {
                    ((ConsumptionDao)goalStore.dao).insert(this.items);
                    // The transaction is marked successful after the call returns. A failure part
                    // way through the list therefore rolls all of it back when endTransaction
                    // runs.
                    appDatabase.setTransactionSuccessful();
                }
                finally {
                    appDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            }
            default: {
                GoalStore goalStore = this.owner;
                AppDatabase appDatabase = (AppDatabase)goalStore.database;
                appDatabase.beginTransaction();
                try {
                    ((DeleteAdapter)goalStore.deleteAdapter).handleMultiple(this.items);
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
