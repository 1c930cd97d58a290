package app.articles;

import android.database.Cursor;

import com.galmevex.quasalia.data.AppDatabase;
import com.galmevex.quasalia.data.models.PledgeHistory;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.room.RoomSqlQuery;
import app.sqlite.CursorQueryHelper;
import app.util.AndroidUtils;

/**
 * kind 0 returns a list of all rows. kind 1 and every other kind return the first row or null.
 */
public final class PledgeHistoryQueryCallable implements Callable {
    public final int kind;
    public final SharedHelper owner;
    public final RoomSqlQuery query;

    public PledgeHistoryQueryCallable(SharedHelper sharedHelper, RoomSqlQuery roomSqlQuery, int i) {
        this.kind = i;
        this.owner = sharedHelper;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                AppDatabase appDatabase = (AppDatabase) this.owner.target;
                RoomSqlQuery roomSqlQuery = this.query;
                Cursor cursor = CursorQueryHelper.query(appDatabase, roomSqlQuery);
                try {
                    int columnIndexOrThrow = AndroidUtils.getColumnIndexOrThrow(cursor, "timestamp");
                    int columnIndexOrThrow2 = AndroidUtils.getColumnIndexOrThrow(cursor, "numberOfDays");
                    // Sized to the row count so the list does not need to grow while rows are
                    // added.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // timestamp is read as a long and numberOfDays as an int.
                        arrayList.add(new PledgeHistory(cursor.getLong(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and the query released even when a read throws. The
                    // query must not be reused afterwards.
                    cursor.close();
                    roomSqlQuery.release();
                }
            case 1:
                AppDatabase appDatabase2 = (AppDatabase) this.owner.target;
                RoomSqlQuery roomSqlQuery2 = this.query;
                Cursor cursor2 = CursorQueryHelper.query(appDatabase2, roomSqlQuery2);
                try {
                    int columnIndexOrThrow3 = AndroidUtils.getColumnIndexOrThrow(cursor2, "timestamp");
                    int columnIndexOrThrow4 = AndroidUtils.getColumnIndexOrThrow(cursor2, "numberOfDays");
                    // Extra rows are ignored; an empty result gives null.
                    if (cursor2.moveToFirst()) {
                        return new PledgeHistory(cursor2.getLong(columnIndexOrThrow3), cursor2.getInt(columnIndexOrThrow4));
                    }
                    return null;
                } finally {
                    cursor2.close();
                    roomSqlQuery2.release();
                }
            // Behaves the same as kind 1.
            default:
                AppDatabase appDatabase3 = (AppDatabase) this.owner.target;
                RoomSqlQuery roomSqlQuery3 = this.query;
                Cursor cursor3 = CursorQueryHelper.query(appDatabase3, roomSqlQuery3);
                try {
                    int columnIndexOrThrow5 = AndroidUtils.getColumnIndexOrThrow(cursor3, "timestamp");
                    int columnIndexOrThrow6 = AndroidUtils.getColumnIndexOrThrow(cursor3, "numberOfDays");
                    if (cursor3.moveToFirst()) {
                        return new PledgeHistory(cursor3.getLong(columnIndexOrThrow5), cursor3.getInt(columnIndexOrThrow6));
                    }
                    return null;
                } finally {
                    cursor3.close();
                    roomSqlQuery3.release();
                }
        }
    }
}
