package app.articles;

import com.galmevex.quasalia.data.AppDatabase;
import com.galmevex.quasalia.data.models.FreeDay;

import java.util.concurrent.Callable;

/**
 * Operation 0 passes the FreeDay to dao.i, and any other value to deleteAdapter.f. Both return
 * h6.j_2.a.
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
        switch (this.operation) {
            case 0: {
                FreeDayDataAccess freeDayDataAccess = this.owner;
                AppDatabase appDatabase = (AppDatabase)freeDayDataAccess.database;
                appDatabase.c();
                // A() runs only after the DAO call succeeds, and r() runs on every path.
                try {
                    ((ConsumptionDao)freeDayDataAccess.dao).i(this.day);
                    appDatabase.A();
                }
                finally {
                    appDatabase.r();
                }
                return h6.j_2.a;
            }
            default: {
                FreeDayDataAccess freeDayDataAccess = this.owner;
                AppDatabase appDatabase = (AppDatabase)freeDayDataAccess.database;
                appDatabase.c();
                try {
                    ((DeleteAdapter)freeDayDataAccess.deleteAdapter).f(this.day);
                    appDatabase.A();
                }
                finally {
                    appDatabase.r();
                }
                return h6.j_2.a;
            }
        }
    }
}
