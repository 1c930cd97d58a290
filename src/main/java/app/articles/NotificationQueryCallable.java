/*
 * Runs a Room query on the owning DAO's database and maps each row to a Notification. The freeDays
 * column is decoded from JSON through the owner's free-day adapter. kind chooses the result: 0
 * gives a list of every row, and any other value gives the first row or null. The cursor is closed
 * and the query released in a finally block, so one callable serves a single call.
 */
package app.articles;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.galmevex.quasalia.data.AppDatabase;
import com.galmevex.quasalia.data.models.Notification;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.ModelAdapters;

public final class NotificationQueryCallable implements Callable {
    /**
     * 0 selects the list result; any other value selects the single-row result.
     */
    public final int kind;
    public final NotificationDao owner;
    public final RoomSQLiteQuery query;

    public NotificationQueryCallable(NotificationDao notificationDao, RoomSQLiteQuery roomSqlQuery, int i) {
        this.kind = i;
        this.owner = notificationDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() throws Exception {
        String str;
        switch (this.kind) {
            case 0:
                AppDatabase appDatabase = (AppDatabase) this.owner.database;
                RoomSQLiteQuery roomSqlQuery = this.query;
                // Runs the query directly on the database, with no cursor copy and no cancellation
                // signal.
                Cursor cursor = DBUtil.query(appDatabase, roomSqlQuery, false, null);
                try {
                    // Column indices are looked up once before iterating, and the call fails if
                    // the result set lacks any of the seven named columns.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "notification");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "freeDays");
                    // The list is presized to the cursor's row count.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id, slug and version are read as they are; notification, text and url
                        // become null when their column is SQL NULL.
                        Notification notification = new Notification(cursor.getInt(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                        if (cursor.isNull(columnIndexOrThrow7)) {
                            str = null;
                        } else {
                            str = cursor.getString(columnIndexOrThrow7);
                        }
                        ModelAdapters modelAdapters = (ModelAdapters) this.owner.modelAdapters;
                        List b = null;
                        if (str != null) {
                            // Decodes the stored JSON text into the free-day list.
                            b = (List) modelAdapters.freeDayAdapter.fromJson(str);
                        }
                        // A NULL freeDays column, or JSON that decodes to null, aborts the whole
                        // call with an exception, so no partial list is returned.
                        if (b != null) {
                            notification.setFreeDays(b);
                            arrayList.add(notification);
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.galmevex.quasalia.data.models.FreeDay>', but it was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    // Runs on success and on failure alike. After release the query object must
                    // not be executed again.
                    cursor.close();
                    roomSqlQuery.release();
                }
            default:
                AppDatabase appDatabase2 = (AppDatabase) this.owner.database;
                RoomSQLiteQuery roomSqlQuery2 = this.query;
                Cursor cursor2 = DBUtil.query(appDatabase2, roomSqlQuery2, false, null);
                try {
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor2, "slug");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor2, "version");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor2, "notification");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor2, "text");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor2, "url");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor2, "freeDays");
                    Notification notification2;
                    // Only the first row is read; any further rows are ignored.
                    if (cursor2.moveToFirst()) {
                        notification2 = new Notification(cursor2.getInt(columnIndexOrThrow8), cursor2.getString(columnIndexOrThrow9), cursor2.getString(columnIndexOrThrow10), cursor2.isNull(columnIndexOrThrow11) ? null : cursor2.getString(columnIndexOrThrow11), cursor2.isNull(columnIndexOrThrow12) ? null : cursor2.getString(columnIndexOrThrow12), cursor2.isNull(columnIndexOrThrow13) ? null : cursor2.getString(columnIndexOrThrow13));
                        String str2 = cursor2.isNull(columnIndexOrThrow14) ? null : cursor2.getString(columnIndexOrThrow14);
                        ModelAdapters modelAdapters2 = (ModelAdapters) this.owner.modelAdapters;
                        List b2 = null;
                        if (str2 != null) {
                            b2 = (List) modelAdapters2.freeDayAdapter.fromJson(str2);
                        }
                        if (b2 != null) {
                            notification2.setFreeDays(b2);
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.galmevex.quasalia.data.models.FreeDay>', but it was NULL.");
                        }
                    } else {
                        // An empty result gives null rather than an exception.
                        notification2 = null;
                    }
                    return notification2;
                } finally {
                    cursor2.close();
                    roomSqlQuery2.release();
                }
        }
    }
}
