/*
 * Runs a Room query and maps each row to a Consumption built from an id, a gender, an age range
 * and nine float averages for the 10 to 90 percent columns. Operation 0 returns every row as a
 * list. Any other value returns the first row, or null when there are no rows. The cursor is
 * closed and the query is released in the same finally, whichever branch runs.
 */
package app.articles;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.galmevex.quasalia.data.AppDatabase;
import com.galmevex.quasalia.data.models.Consumption;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ConsumptionQueryCallable
implements Callable<Object> {
    public final ConsumptionStore owner;
    public final RoomSQLiteQuery query;
    public final int operation;

    public ConsumptionQueryCallable(ConsumptionStore databaseModule, RoomSQLiteQuery roomSqlQuery, int operation) {
        this.operation = operation;
        this.owner = databaseModule;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // DBUtil.query is called with maybeCopy set to false, so the cursor is not copied into a
        // window, and null passes no CancellationSignal.
        Cursor cursor = DBUtil.query((AppDatabase)this.owner.database, this.query, false, null);
        try {
            // All thirteen column indexes are resolved before branching. A result missing any of
            // these names throws IllegalArgumentException, even in the first-row branch, and the
            // finally still closes the cursor.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int genderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int ageMinColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ageMin");
            int ageMaxColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ageMax");
            int percent10Column = CursorUtil.getColumnIndexOrThrow(cursor, "avgUnitsForPercent10");
            int percent20Column = CursorUtil.getColumnIndexOrThrow(cursor, "avgUnitsForPercent20");
            int percent30Column = CursorUtil.getColumnIndexOrThrow(cursor, "avgUnitsForPercent30");
            int percent40Column = CursorUtil.getColumnIndexOrThrow(cursor, "avgUnitsForPercent40");
            int percent50Column = CursorUtil.getColumnIndexOrThrow(cursor, "avgUnitsForPercent50");
            int percent60Column = CursorUtil.getColumnIndexOrThrow(cursor, "avgUnitsForPercent60");
            int percent70Column = CursorUtil.getColumnIndexOrThrow(cursor, "avgUnitsForPercent70");
            int percent80Column = CursorUtil.getColumnIndexOrThrow(cursor, "avgUnitsForPercent80");
            int percent90Column = CursorUtil.getColumnIndexOrThrow(cursor, "avgUnitsForPercent90");
            switch (this.operation) {
                case 0: {
                    // All rows
                    ArrayList<Consumption> consumptions = new ArrayList<Consumption>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The argument order must match the Consumption constructor: id, gender,
                        // ageMin and ageMax, then the averages in order from 10 to 90 percent.
                        Consumption consumption = new Consumption(cursor.getInt(idColumn), cursor.getString(genderColumn), cursor.getInt(ageMinColumn), cursor.getInt(ageMaxColumn), cursor.getFloat(percent10Column), cursor.getFloat(percent20Column), cursor.getFloat(percent30Column), cursor.getFloat(percent40Column), cursor.getFloat(percent50Column), cursor.getFloat(percent60Column), cursor.getFloat(percent70Column), cursor.getFloat(percent80Column), cursor.getFloat(percent90Column));
                        consumptions.add(consumption);
                    }
                    return consumptions;
                }
                default: {
                    // First row only, or null when there is none
                    if (cursor.moveToFirst()) {
                        // Rows after the first are never read. A result of five rows yields only
                        // the first.
                        return new Consumption(cursor.getInt(idColumn), cursor.getString(genderColumn), cursor.getInt(ageMinColumn), cursor.getInt(ageMaxColumn), cursor.getFloat(percent10Column), cursor.getFloat(percent20Column), cursor.getFloat(percent30Column), cursor.getFloat(percent40Column), cursor.getFloat(percent50Column), cursor.getFloat(percent60Column), cursor.getFloat(percent70Column), cursor.getFloat(percent80Column), cursor.getFloat(percent90Column));
                    }
                    return null;
                }
            }
        }
        finally {
            // This runs whether the mapping returns or throws, once the cursor has been opened.
            cursor.close();
            this.query.release();
        }
    }
}
