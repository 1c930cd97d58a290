/*
 * Runs one FreeDay write inside a transaction on the owner FreeDayDataAccess's AppDatabase.
 * Operation 0 inserts the day through the owner's DAO. Any other value passes it to the owner's
 * delete adapter handle method. The owner's fields are cast at call time, inside the try.
 */
package app.articles;

import kotlin.Unit;

import com.galmevex.quasalia.data.AppDatabase;
import com.galmevex.quasalia.data.models.FreeDay;

import java.util.concurrent.Callable;

/**
 * Operation 0 passes the FreeDay to dao.i, and any other value to deleteAdapter.f. Both return
 * Unit.INSTANCE.
 */
public final class FreeDayWriteCallable
implements Callable<Object> {
    public final FreeDayDataAccess owner;
    public final FreeDay day;
    public final int operation;

    public FreeDayWriteCallable(FreeDayDataAccess freeDayDataAccess, FreeDay freeDay, int operation) {
        this.operation = operation;
        this.owner = freeDayDataAccess;
        this.day = freeDay;
    }

    @Override
    public final Object call() {
        // Every value other than 0, not just 1, takes the delete adapter path.
        switch (this.operation) {
            case 0: {
                FreeDayDataAccess freeDayDataAccess = this.owner;
                AppDatabase appDatabase = (AppDatabase)freeDayDataAccess.database;
                appDatabase.beginTransaction();
                try {
                    ((ConsumptionDao)freeDayDataAccess.dao).insert(this.day);
                    // The transaction is marked only after the DAO call returns. If the call
                    // throws, endTransaction rolls the write back, and the exception leaves call()
                    // instead of Unit.
                    appDatabase.setTransactionSuccessful();
                }
                finally {
                    appDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            }
            default: {
                FreeDayDataAccess freeDayDataAccess = this.owner;
                AppDatabase appDatabase = (AppDatabase)freeDayDataAccess.database;
                appDatabase.beginTransaction();
                try {
                    ((DeleteAdapter)freeDayDataAccess.deleteAdapter).handle(this.day);
                    // Both branches end the same way. The transaction closes in the finally before
                    // Unit.INSTANCE is returned, so the caller sees the result only after the
                    // commit or rollback.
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
