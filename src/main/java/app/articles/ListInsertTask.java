package app.articles;

import kotlin.Unit;

import com.galmevex.quasalia.data.AppDatabase;

import java.util.List;
import java.util.concurrent.Callable;

/** Writes the given items in one transaction, through the upsert adapter for kind 0 and the delete adapter otherwise. */
public final class ListInsertTask implements Callable {
  public ListInsertTask(final ScreenContentDaoHolder dao, final List items, final int kind) {
    this.kind = kind;
    this.dao = dao;
    this.items = items;
  }

  public final List items;

  public final ScreenContentDaoHolder dao;

  public final int kind;

  @Override
  public Object call() {
    // The kind decides the adapter: 0 upserts and anything else deletes. A() runs only if the
    // write returns normally, and r() runs either way. Both paths return Unit.INSTANCE.
    switch (kind) {
      case 0: {
        final AppDatabase database = (AppDatabase) this.dao.database;
        database.beginTransaction();
        try {
          final UpsertAdapter upsertAdapter = (UpsertAdapter) this.dao.upsertAdapter;
          upsertAdapter.insert(this.items);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return Unit.INSTANCE;
      }

      default: {
        final AppDatabase database = (AppDatabase) this.dao.database;
        database.beginTransaction();
        try {
          final DeleteAdapter deleteAdapter = (DeleteAdapter) this.dao.deleteAdapter;
          // If deleteAll throws, A() is skipped, r() still runs, and the exception reaches the
          // caller.
          deleteAdapter.handleMultiple(this.items);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
