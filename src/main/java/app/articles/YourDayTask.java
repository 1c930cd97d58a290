package app.articles;

import kotlin.Unit;

import com.galmevex.quasalia.data.AppDatabase;
import com.galmevex.quasalia.data.models.YourDay;

import java.util.concurrent.Callable;

/** Writes the day in one transaction, through the upsert adapter for kind 0 and the item DAO otherwise. */
public final class YourDayTask implements Callable {
  public YourDayTask(final DayDaoHolder dao, final YourDay day, final int kind) {
    this.kind = kind;
    this.dao = dao;
    this.day = day;
  }

  public final DayDaoHolder dao;

  public final YourDay day;

  public final int kind;

  @Override
  public Object call() {
    // Kind 0 upserts and any other kind goes through handle, whose result is discarded. Both
    // return Unit.INSTANCE. A() runs only after a normal return, and r() always runs.
    switch (kind) {
      case 0: {
        final AppDatabase database = (AppDatabase) this.dao.database;
        database.beginTransaction();
        try {
          final UpsertAdapter upsertAdapter = (UpsertAdapter) this.dao.upsertAdapter;
          final YourDay target;
          target = this.day;
          upsertAdapter.insert(target);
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
          // Unlike UserDataTask, the result of handle is not returned here.
          itemDao.handle(this.day);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
