/*
 * Runs a prepared Room statement and maps rows into YourDay objects from four columns. The drinks
 * column holds JSON that the holder's drink adapter decodes, and it must yield a non-null list or
 * the call throws. Kind 0 reads one row and every other kind reads all rows. Both branches close
 * the cursor and release the statement in finally.
 */
package app.articles;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.galmevex.quasalia.data.AppDatabase;
import com.galmevex.quasalia.data.models.Drink;
import com.galmevex.quasalia.data.models.YourDay;

import app.data.ModelAdapters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Reads days: kind 0 returns the first row or null, any other kind returns all rows. */
public final class YourDayQuery implements Callable {
  /**
   * Stores the holder, the statement and the selector. Call later releases the statement, so it
   * belongs to this instance.
   */
  public YourDayQuery(final DayDaoHolder dao, final RoomSQLiteQuery statement, final int kind) {
    this.kind = kind;
    this.dao = dao;
    this.statement = statement;
  }

  /**
   * Bound query run by call and released at the end of every call.
   */
  public final RoomSQLiteQuery statement;

  /**
   * Provides the database and the ModelAdapters that hold the drink adapter.
   */
  public final DayDaoHolder dao;

  /**
   * 0 gives a YourDay or null. Any other value, such as 1 or -3, gives an ArrayList.
   */
  public final int kind;

  @Override
  public Object call() throws Exception {
    switch (kind) {
      case 0: {
        final AppDatabase database = (AppDatabase) this.dao.database;
        final RoomSQLiteQuery query = this.statement;
        // The query is neither copied into memory nor cancellable. The cursor stays open until the
        // finally block.
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
          final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
          // Lookup throws if the result lacks id, name, selected or drinks, even when no row is
          // returned.
          final int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
          final int drinksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drinks");
          final YourDay found;
          // An empty result gives null. If several rows come back, only the first is mapped.
          if (cursor.moveToFirst()) {
            final int id;
            id = cursor.getInt(idIndex);
            final String name;
            name = cursor.getString(nameIndex);
            final boolean selected;
            final int selectedValue = cursor.getInt(selectedIndex);
            // SQLite has no boolean type, so selected is stored as an integer. Any nonzero value
            // counts as true: 1 or 2 become true and 0 becomes false.
            selected = (selectedValue) != 0;
            final String drinksJson;
            if (cursor.isNull(drinksIndex)) {
              drinksJson = null;
            } else {
              drinksJson = cursor.getString(drinksIndex);
            }
            final ModelAdapters modelAdapters = (ModelAdapters) this.dao.modelAdapters;
            final List<Drink> parsedDrinks;
            final ModelAdapters adapters = modelAdapters;
            // A NULL drinks column skips the adapter and leaves the value null, which the next
            // check rejects.
            if (drinksJson != null) {
              parsedDrinks = (List<Drink>) adapters.drinkAdapter.fromJson(drinksJson);
            } else {
              parsedDrinks = null;
            }
            final List<Drink> drinks;
            if (parsedDrinks != null) {
              drinks = parsedDrinks;
            } else {
              // A row without a drinks list makes the call throw instead of returning null. So
              // null from this branch means only that no row was found.
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.galmevex.quasalia.data.models.Drink>', but it was NULL.");
            }
            final YourDay created;
            created = new YourDay(id, name, selected, drinks);
            found = created;
          } else {
            found = null;
          }
          return found;
        } finally {
          cursor.close();
          query.release();
        }
      }

      // Every kind other than 0 maps all rows in cursor order.
      default: {
        final AppDatabase database = (AppDatabase) this.dao.database;
        final RoomSQLiteQuery query = this.statement;
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
          final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
          final int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
          final int drinksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drinks");
          // Zero rows return an empty list, not null.
          final ArrayList<YourDay> result = new ArrayList<YourDay>(cursor.getCount());
          while (cursor.moveToNext()) {
            final YourDay day;
            final int id;
            id = cursor.getInt(idIndex);
            final String name;
            name = cursor.getString(nameIndex);
            final boolean selected;
            final int selectedValue = cursor.getInt(selectedIndex);
            selected = (selectedValue) != 0;
            final String drinksJson;
            if (cursor.isNull(drinksIndex)) {
              drinksJson = null;
            } else {
              drinksJson = cursor.getString(drinksIndex);
            }
            final ModelAdapters modelAdapters = (ModelAdapters) this.dao.modelAdapters;
            final List<Drink> parsedDrinks;
            final ModelAdapters adapters = modelAdapters;
            if (drinksJson != null) {
              parsedDrinks = (List<Drink>) adapters.drinkAdapter.fromJson(drinksJson);
            } else {
              parsedDrinks = null;
            }
            final List<Drink> drinks;
            if (parsedDrinks != null) {
              drinks = parsedDrinks;
            } else {
              // A single row with NULL or unparseable drinks fails the whole call, and the days
              // already collected are discarded.
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.galmevex.quasalia.data.models.Drink>', but it was NULL.");
            }
            final YourDay created;
            created = new YourDay(id, name, selected, drinks);
            day = created;
            result.add(day);
          }
          return result;
        } finally {
          // The cursor is closed and the statement released on normal return and on every throw.
          cursor.close();
          query.release();
        }
      }
    }
  }
}
