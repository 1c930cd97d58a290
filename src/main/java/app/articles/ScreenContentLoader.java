/*
 * Runs a prepared Room query against the owner's database and maps result rows into ScreenContent
 * objects, decoding the media and properties columns from JSON with the owner's ModelAdapters.
 * call returns either the first row or all rows, depending on mode. Both branches close the cursor
 * and release the statement, whether mapping succeeds or throws.
 */
package app.articles;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.data.ModelAdapters;

import com.galmevex.quasalia.data.AppDatabase;
import com.galmevex.quasalia.data.models.ScreenContent;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The owner supplies both the database and the JSON adapters, and the result is produced only when
 * call runs.
 */
public final class ScreenContentLoader implements Callable {
    // 0 reads only the first row, any other value reads all rows
    public final int mode;
    /**
     * call casts two of its fields to AppDatabase and ModelAdapters.
     */
    public final ScreenContentDao owner;
    /**
     * Released by call after reading, on both the success path and the failure path.
     */
    public final RoomSQLiteQuery statement;

    public ScreenContentLoader(ScreenContentDao store, RoomSQLiteQuery sql, int i) {
        this.mode = i;
        this.owner = store;
        this.statement = sql;
    }

    /**
     * Column indexes are looked up by name before any row is read, so a result missing any of the
     * nine columns throws early. The catch block still closes the cursor in that case.
     */
    public Object call() throws Exception {
        switch (this.mode) {
            case 0:
                int slugIndex;
                int headerIndex;
                int titleIndex;
                int descriptionIndex;
                int buttonTitleIndex;
                int buttonActionIndex;
                int buttonStyleIndex;
                int mediaIndex;
                int propertiesIndex;
                AppDatabase db = (AppDatabase) this.owner.database;
                RoomSQLiteQuery statement = this.statement;
                // false means the cursor is used as returned rather than copied, and null means
                // the read has no cancellation signal.
                Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                    headerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "header");
                    titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    buttonTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buttonTitle");
                    buttonActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buttonAction");
                    buttonStyleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buttonStyle");
                    mediaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media");
                    propertiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "properties");
                    ScreenContent obj;
                    // Only the first row is mapped and any later rows are ignored. An empty result
                    // returns null rather than throwing.
                    if (cursor.moveToFirst()) {
                        String slug = cursor.getString(slugIndex);
                        String header = cursor.getString(headerIndex);
                        String title = cursor.getString(titleIndex);
                        String description = cursor.getString(descriptionIndex);
                        String buttonTitle = cursor.getString(buttonTitleIndex);
                        String buttonAction = cursor.getString(buttonActionIndex);
                        String buttonStyle = cursor.getString(buttonStyleIndex);
                        // media and properties are the only columns checked for SQL NULL. A NULL
                        // there yields a null list rather than an empty one, and fromJson is never
                        // handed null.
                        String mediaJson = cursor.isNull(mediaIndex) ? null : cursor.getString(mediaIndex);
                        ModelAdapters adapters = (ModelAdapters) this.owner.modelAdapters;
                        // Any exception from the adapter passes to the catch block, which still
                        // closes the cursor and releases the statement before rethrowing.
                        List media = mediaJson != null ? (List) adapters.mediaAdapter.fromJson(mediaJson) : null;
                        String propsJson = cursor.isNull(propertiesIndex) ? null : cursor.getString(propertiesIndex);
                        List properties = propsJson != null ? (List) adapters.propertyAdapter.fromJson(propsJson) : null;
                        obj = new ScreenContent(slug, header, title, description, buttonTitle, buttonAction, buttonStyle, media, properties);
                    } else {
                        obj = null;
                    }
                    // Cleanup is written out on both the return path and the throw path instead of
                    // in a finally block, with the same two steps in the same order.
                    cursor.close();
                    statement.release();
                    return obj;
                } catch (Throwable th) {
                    cursor.close();
                    statement.release();
                    throw th;
                }

            // Any mode other than 0, for example 1 or -1, reads all rows.
            default:
                AppDatabase db2 = (AppDatabase) this.owner.database;
                RoomSQLiteQuery stmt2 = this.statement;
                Cursor cursor2 = DBUtil.query(db2, stmt2, false, null);
                try {
                    int slugIdx = CursorUtil.getColumnIndexOrThrow(cursor2, "slug");
                    int headerIdx = CursorUtil.getColumnIndexOrThrow(cursor2, "header");
                    int titleIdx = CursorUtil.getColumnIndexOrThrow(cursor2, "title");
                    int descIdx = CursorUtil.getColumnIndexOrThrow(cursor2, "description");
                    int btnTitleIdx = CursorUtil.getColumnIndexOrThrow(cursor2, "buttonTitle");
                    int btnActionIdx = CursorUtil.getColumnIndexOrThrow(cursor2, "buttonAction");
                    int btnStyleIdx = CursorUtil.getColumnIndexOrThrow(cursor2, "buttonStyle");
                    int mediaIdx = CursorUtil.getColumnIndexOrThrow(cursor2, "media");
                    int propsIdx = CursorUtil.getColumnIndexOrThrow(cursor2, "properties");
                    // getCount only presizes the list. With no rows, the result is an empty
                    // ArrayList, never null.
                    ArrayList result = new ArrayList(cursor2.getCount());
                    while (true) {
                        // The cursor starts before the first row, so moveToNext visits each row
                        // once. For example, three rows give three ScreenContent objects in cursor
                        // order.
                        if (!cursor2.moveToNext()) {
                            break;
                        }
                        String slug = cursor2.getString(slugIdx);
                        String header = cursor2.getString(headerIdx);
                        String title = cursor2.getString(titleIdx);
                        String description = cursor2.getString(descIdx);
                        String buttonTitle = cursor2.getString(btnTitleIdx);
                        String buttonAction = cursor2.getString(btnActionIdx);
                        String buttonStyle = cursor2.getString(btnStyleIdx);
                        String mediaJson = cursor2.isNull(mediaIdx) ? null : cursor2.getString(mediaIdx);
                        // Each row decodes its own media and properties JSON independently, with
                        // the same null handling as the single-row branch.
                        ModelAdapters adapters = (ModelAdapters) this.owner.modelAdapters;
                        List media = mediaJson != null ? (List) adapters.mediaAdapter.fromJson(mediaJson) : null;
                        String propsJson = cursor2.isNull(propsIdx) ? null : cursor2.getString(propsIdx);
                        List properties = propsJson != null ? (List) adapters.propertyAdapter.fromJson(propsJson) : null;
                        result.add(new ScreenContent(slug, header, title, description, buttonTitle, buttonAction, buttonStyle, media, properties));
                    }
                    cursor2.close();
                    stmt2.release();
                    return result;
                } catch (Throwable th) {
                    // The same cleanup as the success path runs before the original exception is
                    // rethrown unchanged.
                    cursor2.close();
                    stmt2.release();
                    throw th;
                }
        }
    }
}
