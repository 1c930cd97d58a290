/*
 * Runs one batch write on the owner's AppDatabase inside a single transaction, with the operation
 * code picking the DAO method. The owner's database and DAO fields are cast only when call() runs.
 */
package app.articles;

import kotlin.Unit;

import com.galmevex.quasalia.data.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Operation 0 passes the list to upsertAdapter.h and returns Unit.INSTANCE. Any other value needs the
 * list to be an ArrayList and returns what dao.j gives.
 */
public final class BatchWriteCallable
implements Callable<Object> {
    public final LazyViewModel owner;
    public final List entries;
    public final int operation;

    public BatchWriteCallable(LazyViewModel lazyViewModel, List list, int operation) {
        this.operation = operation;
        this.owner = lazyViewModel;
        this.entries = list;
    }

    @Override
    public final Object call() {
        // Only 0 takes the first branch. Every other int, not just 1, inserts through the DAO and
        // returns its result list.
        switch (this.operation) {
            case 0: {
                LazyViewModel lazyViewModel = this.owner;
                AppDatabase appDatabase = (AppDatabase)lazyViewModel.database;
                appDatabase.beginTransaction();
                try {
                    ((ConsumptionDao)lazyViewModel.upsertAdapter).insert(this.entries);
                    // The transaction is marked successful only after insert returns. If insert
                    // throws, endTransaction in the finally rolls the whole list back, and the
                    // exception leaves call().
                    appDatabase.setTransactionSuccessful();
                }
                finally {
                    appDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Insert and return the result of the insertion
                LazyViewModel lazyViewModel = this.owner;
                AppDatabase appDatabase = (AppDatabase)lazyViewModel.database;
                appDatabase.beginTransaction();
                List result;
                try {
                    // Both casts happen inside the try. If either fails, for example because
                    // entries is not an ArrayList, the transaction still ends in the finally
                    // without being marked successful.
                    result = ((ConsumptionDao)lazyViewModel.dao).insertAndReturnIdsList((ArrayList)this.entries);
                    appDatabase.setTransactionSuccessful();
                }
                finally {
                    appDatabase.endTransaction();
                }
                // result is assigned only when the try completes, so reaching this line means the
                // batch was committed.
                return result;
            }
        }
    }
}
