/*
 * Runs a Room query on the owner DataAdapter's database in one of two shapes, chosen by the
 * operation code. Operation 0 reads epochDay and dayStatus into a list of DrinkDiaryDailyStatus,
 * turning each status string into its DiaryDailyStatus constant. Any other value reads the first
 * column of the first row as a Boolean. The Boolean branch releases its query at the end of each
 * call, while the list branch releases it only in finalize.
 */
package app.articles;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.galmevex.quasalia.data.AppDatabase;
import com.galmevex.quasalia.data.models.DiaryDailyStatus;
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DiaryStatusQueryCallable
implements Callable<Object> {
    public final DataAdapter owner;
    public final RoomSQLiteQuery query;
    public final int operation;

    public DiaryStatusQueryCallable(DataAdapter dataAdapter, RoomSQLiteQuery roomSqlQuery, int operation) {
        this.operation = operation;
        this.owner = dataAdapter;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.operation) {
            case 0: {
                Cursor cursor = DBUtil.query((AppDatabase)this.owner.database, this.query, false, null);
                try {
                    int epochDayColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epochDay");
                    int dayStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dayStatus");
                    // The list is pre-sized from getCount. No rows gives an empty list.
                    ArrayList<DrinkDiaryDailyStatus> statuses = new ArrayList<DrinkDiaryDailyStatus>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long epochDay = cursor.getLong(epochDayColumn);
                        String value = cursor.getString(dayStatusColumn);
                        DiaryDailyStatus diaryDailyStatus;
                        // Matching is exact and case-sensitive against the three names. A NULL
                        // dayStatus makes value null, and a string switch on null throws
                        // NullPointerException.
                        switch (value) {
                            case "NOT_ENTERED": {
                                diaryDailyStatus = DiaryDailyStatus.NOT_ENTERED;
                                break;
                            }
                            case "HAD_A_DRINK": {
                                diaryDailyStatus = DiaryDailyStatus.HAD_A_DRINK;
                                break;
                            }
                            case "DRINK_FREE_DAY": {
                                diaryDailyStatus = DiaryDailyStatus.DRINK_FREE_DAY;
                                break;
                            }
                            default: {
                                // One unrecognised value fails the whole call, so no partial list
                                // is returned. The cursor is still closed in the finally.
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
                            }
                        }
                        statuses.add(new DrinkDiaryDailyStatus(epochDay, diaryDailyStatus));
                    }
                    return statuses;
                }
                finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = DBUtil.query((AppDatabase)this.owner.database, this.query, false, null);
                try {
                    // A nonzero first column gives true and zero gives false. An empty result
                    // gives Boolean.FALSE, so a row holding 1 yields TRUE, while a row holding 0
                    // and no rows at all both yield FALSE.
                    return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
                }
                finally {
                    cursor.close();
                    this.query.release();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.operation) {
            case 0: {
                // The list query is released here instead of after each call
                this.query.release();
                return;
            }
            default: {
                // Other operations release their query in call(), so finalize here only delegates.
                super.finalize();
                return;
            }
        }
    }
}
