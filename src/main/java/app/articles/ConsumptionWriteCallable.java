package app.articles;

import com.galmevex.quasalia.data.AppDatabase;
import com.galmevex.quasalia.data.models.Consumption;

import java.util.concurrent.Callable;

/**
 * Runs one write for a Consumption. Operation 0 calls the encoders DAO, and any other value calls
 * the fallbackEncoder adapter. Both return h6.j_2.a.
 */
public final class ConsumptionWriteCallable
implements Callable<Object> {
    public final DatabaseModule owner;
    public final Consumption consumption;
    public final int operation;

    public ConsumptionWriteCallable(DatabaseModule databaseModule, Consumption consumption, int operation) {
        this.operation = operation;
        this.owner = databaseModule;
        this.consumption = consumption;
    }

    @Override
    public final Object call() {
        switch (this.operation) {
            case 0: {
                // Insert the consumption inside a transaction
                DatabaseModule databaseModule = this.owner;
                AppDatabase appDatabase = (AppDatabase)databaseModule.database;
                appDatabase.c();
                // A() runs only if the DAO call returns without throwing. The finally reaches r()
                // on both paths, so a failed write skips A() but still calls r().
                try {
                    ((ConsumptionDao)databaseModule.encoders).i(this.consumption);
                    appDatabase.A();
                }
                finally {
                    appDatabase.r();
                }
                return h6.j_2.a;
            }
            default: {
                DatabaseModule databaseModule = this.owner;
                AppDatabase appDatabase = (AppDatabase)databaseModule.database;
                appDatabase.c();
                try {
                    ((DeleteAdapter)databaseModule.fallbackEncoder).f(this.consumption);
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
