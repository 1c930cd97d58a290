package app.articles;

import kotlin.Unit;

import com.galmevex.quasalia.data.AppDatabase;
import com.galmevex.quasalia.data.models.UserData;

import java.util.concurrent.Callable;

/** Writes the user data in one transaction; kind 0 upserts it, any other kind returns the affected row count. */
public final class UserDataTask implements Callable {
  public UserDataTask(final UserDaoHolder dao, final UserData data, final int kind) {
    this.kind = kind;
    this.dao = dao;
    this.data = data;
  }

  public final UserData data;

  public final UserDaoHolder dao;

  public final int kind;

  @Override
  public Object call() {
    // Kind 0 returns Unit.INSTANCE. Any other kind returns the boxed int from handle. A() runs only
    // when the write returns normally, and r() always runs.
    switch (kind) {
      case 0: {
        final AppDatabase database = (AppDatabase) this.dao.database;
        database.beginTransaction();
        try {
          final UpsertAdapter upsertAdapter = (UpsertAdapter) this.dao.upsertAdapter;
          upsertAdapter.insert(this.data);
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
          final ItemDao itemDao = (ItemDao) this.dao.itemDao;
          final int affected = itemDao.handle(this.data);
          database.setTransactionSuccessful();
          // The count is returned from inside the try, so r() in finally runs before the caller
          // receives it.
          return affected;
        } finally {
          database.endTransaction();
        }
      }
    }
  }
}
