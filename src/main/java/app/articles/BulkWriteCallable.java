package app.articles;

import com.galmevex.quasalia.data.AppDatabase;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Operation 0 hands the whole list to dao.h, and any other value to deleteAdapter.g.
 */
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
        switch (this.operation) {
            case 0: {
                GoalStore goalStore = this.owner;
                AppDatabase appDatabase = (AppDatabase)goalStore.database;
                appDatabase.c();
                // The whole list goes through one c()/A()/r() bracket, so a throw partway through
                // skips A() for all the items.
                try {
                    ((ConsumptionDao)goalStore.dao).h(this.items);
                    appDatabase.A();
                }
                finally {
                    appDatabase.r();
                }
                return h6.j_2.a;
            }
            default: {
                GoalStore goalStore = this.owner;
                AppDatabase appDatabase = (AppDatabase)goalStore.database;
                appDatabase.c();
                try {
                    ((DeleteAdapter)goalStore.deleteAdapter).g(this.items);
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
