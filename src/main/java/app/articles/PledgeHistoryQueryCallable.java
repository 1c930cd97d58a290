/*
 * Runs a Room query on the owning store's database and maps the timestamp and numberOfDays columns
 * to PledgeHistory objects. kind 0 returns a list of every row. kind 1 and every other value run
 * identical code that returns the first row, or null when there are no rows. Each branch closes
 * the cursor and releases the query in finally, so a callable serves one call.
 */
package app.articles;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.galmevex.quasalia.data.AppDatabase;
import com.galmevex.quasalia.data.models.PledgeHistory;

import java.util.ArrayList;
import java.util.concurrent.Callable;


public final class PledgeHistoryQueryCallable implements Callable {
    /**
     * 0 selects the list result; any other value selects the first-row result.
     */
    public final int kind;
    public final PledgeHistoryStore owner;
    public final RoomSQLiteQuery query;

    public PledgeHistoryQueryCallable(PledgeHistoryStore pledgeHistoryStore, RoomSQLiteQuery roomSqlQuery, int i) {
        this.kind = i;
        this.owner = pledgeHistoryStore;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                AppDatabase appDatabase = (AppDatabase) this.owner.database;
                RoomSQLiteQuery roomSqlQuery = this.query;
                Cursor cursor = DBUtil.query(appDatabase, roomSqlQuery, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfDays");
                    // The list is presized to the row count, and each row adds one PledgeHistory
                    // built from a long timestamp and an int day count.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new PledgeHistory(cursor.getLong(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    roomSqlQuery.release();
                }
            case 1:
                AppDatabase appDatabase2 = (AppDatabase) this.owner.database;
                RoomSQLiteQuery roomSqlQuery2 = this.query;
                Cursor cursor2 = DBUtil.query(appDatabase2, roomSqlQuery2, false, null);
                try {
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor2, "timestamp");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor2, "numberOfDays");
                    // Only the first row is used; an empty cursor falls through to return null.
                    if (cursor2.moveToFirst()) {
                        return new PledgeHistory(cursor2.getLong(columnIndexOrThrow3), cursor2.getInt(columnIndexOrThrow4));
                    }
                    return null;
                } finally {
                    cursor2.close();
                    roomSqlQuery2.release();
                }
            // Same logic as case 1, so kinds other than 0 and 1 also return only the first row.
            default:
                AppDatabase appDatabase3 = (AppDatabase) this.owner.database;
                RoomSQLiteQuery roomSqlQuery3 = this.query;
                Cursor cursor3 = DBUtil.query(appDatabase3, roomSqlQuery3, false, null);
                try {
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor3, "timestamp");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor3, "numberOfDays");
                    if (cursor3.moveToFirst()) {
                        return new PledgeHistory(cursor3.getLong(columnIndexOrThrow5), cursor3.getInt(columnIndexOrThrow6));
                    }
                    return null;
                } finally {
                    // Frees the cursor and the query even when mapping throws.
                    cursor3.close();
                    roomSqlQuery3.release();
                }
        }
    }
}
