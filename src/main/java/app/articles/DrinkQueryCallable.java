/*
 * Runs one of three Room queries on the owner LazyViewModel's database and maps the rows to model
 * objects. Operations 0 and 2 read the same seven drink-entry columns into a list of DrinkEntry.
 * Operation 1 reads drink groups whose types, strengths and quantities columns hold JSON text,
 * decoded through the owner's ModelAdapters. Operations 0 and 1 release their query at the end of
 * call(), while operation 2 releases it in finalize.
 */
package app.articles;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.galmevex.quasalia.data.AppDatabase;
import com.galmevex.quasalia.data.models.DrinkEntry;
import com.galmevex.quasalia.data.models.DrinkGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.ModelAdapters;

public final class DrinkQueryCallable
implements Callable<Object> {
    public final LazyViewModel owner;
    public final RoomSQLiteQuery query;
    public final int operation;

    public DrinkQueryCallable(LazyViewModel lazyViewModel, RoomSQLiteQuery roomSqlQuery, int operation) {
        this.operation = operation;
        this.owner = lazyViewModel;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // Catching Throwable and passing it to sneakyThrow lets a checked exception from any
        // branch leave call() as the same object, with no wrapper, although call() declares no
        // throws clause.
        try {
            switch (this.operation) {
                case 0: {
                    Cursor cursor = DBUtil.query((AppDatabase)this.owner.database, this.query, false, null);
                    try {
                        // These column names are snake_case, unlike the camelCase names in branch
                        // 1. A missing name makes getColumnIndexOrThrow throw before any row is
                        // read.
                        int epochDayColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epoch_day");
                        int typeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type_id");
                        int strengthIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "strength_id");
                        int quantityIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quantity_id");
                        int amountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                        int trackingIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tracking_id");
                        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        // The list is pre-sized from the row count. An empty result returns an
                        // empty list.
                        ArrayList<DrinkEntry> entries = new ArrayList<DrinkEntry>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // epoch_day and id are read as long, the four middle columns as int,
                            // and tracking_id as a string passed through as is.
                            entries.add(new DrinkEntry(cursor.getLong(epochDayColumn), cursor.getInt(typeIdColumn), cursor.getInt(strengthIdColumn), cursor.getInt(quantityIdColumn), cursor.getInt(amountColumn), cursor.getString(trackingIdColumn), cursor.getLong(idColumn)));
                        }
                        return entries;
                    }
                    finally {
                        cursor.close();
                        // Closing and releasing share one finally, so the query is returned to
                        // Room whether this branch returns or throws.
                        this.query.release();
                    }
                }
                case 1: {
                    // The owner is held in a local because the loop reads its modelAdapters for
                    // every row.
                    LazyViewModel lazyViewModel = this.owner;
                    Cursor cursor = DBUtil.query((AppDatabase)lazyViewModel.database, this.query, false, null);
                    try {
                        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int iconIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "iconId");
                        int typesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "types");
                        int strengthsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "strengths");
                        int quantitiesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quantities");
                        ArrayList<DrinkGroup> groups = new ArrayList<DrinkGroup>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            int id = cursor.getInt(idColumn);
                            // name and iconId are read directly and are not checked for NULL,
                            // unlike the three JSON columns below.
                            String name = cursor.getString(nameColumn);
                            String iconId = cursor.getString(iconIdColumn);
                            // A SQL NULL becomes a Java null before decoding, so fromJson is
                            // called only on actual text.
                            String typesJson = cursor.isNull(typesColumn) ? null : cursor.getString(typesColumn);
                            ModelAdapters modelAdapters = (ModelAdapters)lazyViewModel.modelAdapters;
                            List types = typesJson != null ? (List)modelAdapters.drinkSubtypeAdapter.fromJson(typesJson) : null;
                            // A NULL column and JSON that decodes to null both land here. The
                            // first such row fails the whole call, so no partial list is returned.
                            if (types == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.galmevex.quasalia.data.models.DrinkSubtype>', but it was NULL.");
                            }
                            String strengthsJson = cursor.isNull(strengthsColumn) ? null : cursor.getString(strengthsColumn);
                            List strengths = strengthsJson != null ? (List)modelAdapters.drinkStrengthAdapter.fromJson(strengthsJson) : null;
                            if (strengths == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.galmevex.quasalia.data.models.DrinkStrength>', but it was NULL.");
                            }
                            String quantitiesJson = cursor.isNull(quantitiesColumn) ? null : cursor.getString(quantitiesColumn);
                            List quantities = quantitiesJson != null ? (List)modelAdapters.drinkQuantityAdapter.fromJson(quantitiesJson) : null;
                            if (quantities == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.galmevex.quasalia.data.models.DrinkQuantity>', but it was NULL.");
                            }
                            groups.add(new DrinkGroup(id, name, iconId, types, strengths, quantities));
                        }
                        return groups;
                    }
                    finally {
                        cursor.close();
                        this.query.release();
                    }
                }
                // 2, and any value other than 0 or 1, takes this branch. Its mapping is the same
                // as branch 0, but the query is not released afterwards.
                default: {
                    Cursor cursor = DBUtil.query((AppDatabase)this.owner.database, this.query, false, null);
                    try {
                        int epochDayColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epoch_day");
                        int typeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type_id");
                        int strengthIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "strength_id");
                        int quantityIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quantity_id");
                        int amountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                        int trackingIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tracking_id");
                        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        ArrayList<DrinkEntry> entries = new ArrayList<DrinkEntry>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            entries.add(new DrinkEntry(cursor.getLong(epochDayColumn), cursor.getInt(typeIdColumn), cursor.getInt(strengthIdColumn), cursor.getInt(quantityIdColumn), cursor.getInt(amountColumn), cursor.getString(trackingIdColumn), cursor.getLong(idColumn)));
                        }
                        return entries;
                    }
                    finally {
                        // Only the cursor is closed here. The query stays held and is released in
                        // finalize instead.
                        cursor.close();
                    }
                }
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only the value 2 releases here, because 0 and 1 already released their query at the end
        // of call().
        switch (this.operation) {
            case 2: {
                // The query of this operation is released here instead of after each call
                this.query.release();
                return;
            }
            default: {
                super.finalize();
                return;
            }
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is. The method never
        // returns normally, and its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
