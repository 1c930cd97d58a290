package app.articles;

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
        G0.x_2 deleteStatement = (DeleteStatement)lazyViewModel.deleteStatement;
        AppDatabase appDatabase = (AppDatabase)lazyViewModel.database;
        L0.j_2 statement = deleteStatement.a();
        // Index 1 is the only ? in the operation 0 SQL of DeleteStatement.
        statement.N(this.epochDay, 1);
        try {
            appDatabase.c();
            try {
                statement.b();
                appDatabase.A();
            }
            finally {
                appDatabase.r();
            }
        }
        finally {
            // The statement is handed back to d() even when c(), b() or A() throws.
            deleteStatement.d(statement);
        }
        return h6.j_2.a;
    }
}
