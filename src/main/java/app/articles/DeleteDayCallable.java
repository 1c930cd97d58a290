/*
 * Deletes one epoch day's rows. It binds the day to the owner's shared DeleteStatement and
 * executes the statement inside a transaction on the owner's database, then returns Unit.INSTANCE.
 */
package app.articles;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import androidx.room.SharedSQLiteStatement;

import com.galmevex.quasalia.data.AppDatabase;

import java.util.concurrent.Callable;

public final class DeleteDayCallable
implements Callable<Object> {
    public final LazyViewModel owner;
    public final long epochDay;

    public DeleteDayCallable(LazyViewModel lazyViewModel, long epochDay) {
        this.owner = lazyViewModel;
        this.epochDay = epochDay;
    }

    @Override
    public final Object call() {
        LazyViewModel lazyViewModel = this.owner;
        SharedSQLiteStatement deleteStatement = (DeleteStatement)lazyViewModel.deleteStatement;
        AppDatabase appDatabase = (AppDatabase)lazyViewModel.database;
        SupportSQLiteStatement statement = deleteStatement.acquire();
        // Index 1 refers to the first ? placeholder, because SQLite parameters are numbered from
        // 1.
        statement.bindLong(1, this.epochDay);
        try {
            appDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                appDatabase.setTransactionSuccessful();
            }
            finally {
                appDatabase.endTransaction();
            }
        }
        finally {
            // The release sits in an outer finally, so the statement is handed back to the shared
            // slot even when the delete or the transaction fails.
            deleteStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
