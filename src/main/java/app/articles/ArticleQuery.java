/*
 * Runs one prepared Room query and turns its rows into ArticleV2 objects, returning either the
 * first row alone or every row, depending on the mode passed to the constructor. The DAO held by
 * the instance supplies both the database the query runs on and the adapters that decode the JSON
 * content column and the related-pages column. Each run opens a cursor, looks up all 23 columns by
 * name, reads each row field by field into the ArticleV2 constructor, and then closes the cursor
 * and releases the statement whether it succeeded or threw. Because the result is typed Object,
 * callers get an ArticleV2 or null in mode 0 and an ArrayList of ArticleV2 in any other mode, and
 * must cast to match.
 */
package app.articles;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.data.ModelAdapters;
import com.galmevex.quasalia.data.AppDatabase;
import com.galmevex.quasalia.data.models.ArticleV2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements Callable so the query can be handed to whatever runs it off the calling thread; the
 * caller must know which mode it built to cast the returned Object correctly.
 */
public final class ArticleQuery implements Callable<Object> {
    // 0 loads a single article, any other value loads a list of articles
    public final int kind;
    /**
     * The DAO is read twice: its database field opens the cursor, and its modelAdapters field
     * decodes the content and relatedInfoPages columns for every row.
     */
    public final ArticleDao holder;
    /**
     * One prepared statement with its arguments already bound; it is released in every branch's
     * finally block, so it must not be reused after call returns.
     */
    public final RoomSQLiteQuery statement;

    /**
     * The mode is stored as given and never checked, so any value other than 0, including
     * negatives or 2, takes the list path.
     */
    public ArticleQuery(ArticleDao holder, RoomSQLiteQuery query, int i) {
        this.kind = i;
        this.holder = holder;
        this.statement = query;
    }

    /**
     * Picks one of three branches by kind; every branch resolves the columns first, then reads
     * rows, and returns from inside its try so the finally block always runs.
     */
    @Override
    public final Object call() throws Exception {
        ArticleV2 articleV2 = null;
        // Case 1 and default do the same work, so any change to the column list or row mapping has
        // to be made in all three branches to keep the modes consistent.
        switch (kind) {
            case 0:
                // holder.database must be an AppDatabase, or the cast throws ClassCastException before
                // any query runs.
                Cursor query = DBUtil.query((AppDatabase) holder.database, statement, false, null);
                try {
                    // Every column index is looked up before any row is read, so a result missing
                    // any one of these names fails at once with no object built.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "slug");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "published");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "destination");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "category");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "analyticsTag");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "platform");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "buttonTitle");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "buttonAnalyticsTag");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "buttonUrl");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "buttonAccessibilityLabel");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "categoryLabel");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "categoryPosition");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "relatedSectionTitle");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "relatedSectionDescription");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "relatedInfoPages");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "categoryView");
                    // Only the first row is read; if the query matches nothing, moveToFirst
                    // returns false and articleV2 keeps its null start value, which is what this
                    // mode returns.
                    if (query.moveToFirst()) {
                        List list;
                        long j = query.getLong(columnIndexOrThrow);
                        String string = query.getString(columnIndexOrThrow2);
                        // SQLite has no boolean type, so published is read as an integer where any
                        // non-zero value means true; for example, a stored 1 gives true and a
                        // stored 0 gives false.
                        boolean z = query.getInt(columnIndexOrThrow3) != 0;
                        String string2 = query.getString(columnIndexOrThrow4);
                        String string3 = query.getString(columnIndexOrThrow5);
                        String string4 = query.getString(columnIndexOrThrow6);
                        String string5 = query.getString(columnIndexOrThrow7);
                        // Content is read only when the column is not SQL NULL, so a NULL becomes
                        // a Java null instead of reaching the JSON adapter.
                        String string6 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        ArticleDao articleDao = holder;
                        // The adapters are taken from the holder, so holder.modelAdapters must be a
                        // ModelAdapters or this cast throws.
                        ModelAdapters modelAdapters = (ModelAdapters) articleDao.modelAdapters;
                        // The JSON decoding is skipped for a null string; both a NULL column and a
                        // decode that yields null lead to the same exception just below.
                        if (string6 != null) {
                            list = (List) modelAdapters.articleContentAdapter.fromJson(string6);
                        } else {
                            list = null;
                        }
                        // A missing content list is not allowed: the whole call fails with
                        // IllegalStateException instead of building an ArticleV2 with null
                        // content, and the finally block still closes the cursor.
                        if (list == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.galmevex.quasalia.data.models.ArticleV2Content>', but it was NULL.");
                        }
                        // Category, categoryId and categoryPosition are read as plain ints, with
                        // no NULL check.
                        int i = query.getInt(columnIndexOrThrow9);
                        String string7 = query.getString(columnIndexOrThrow10);
                        String string8 = query.getString(columnIndexOrThrow11);
                        String string9 = query.getString(columnIndexOrThrow12);
                        String string10 = query.getString(columnIndexOrThrow13);
                        String string11 = query.getString(columnIndexOrThrow14);
                        String string12 = query.getString(columnIndexOrThrow15);
                        String string13 = query.getString(columnIndexOrThrow16);
                        int i2 = query.getInt(columnIndexOrThrow17);
                        String string14 = query.getString(columnIndexOrThrow18);
                        int i3 = query.getInt(columnIndexOrThrow19);
                        // The two related-section texts may be null and are passed on as null;
                        // they are the only nullable fields of ArticleV2 besides those checked
                        // above.
                        String string15 = query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20);
                        String string16 = query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21);
                        String string17 = query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22);
                        // The related-pages string is handed to parseLongList even when it is
                        // null; the result, not the input, is checked for null next.
                        List<Long> parseLongList = modelAdapters.parseLongList(string17);
                        // A null list of related page ids is rejected like missing content, so the
                        // row must decode to a list for the article to be built.
                        if (parseLongList == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                        }
                        // The arguments follow the order of the column lookups, except that the
                        // decoded content list replaces the raw content string and the parsed id
                        // list replaces the relatedInfoPages string.
                        articleV2 = new ArticleV2(j, string, z, string2, string3, string4, string5, list, i, string7, string8, string9, string10, string11, string12, string13, i2, string14, i3, string15, string16, parseLongList, query.getString(columnIndexOrThrow23));
                    }
                    // Returns the single article, or null when no row matched.
                    return articleV2;
                } finally {
                    // Closing happens before release, and runs both after a normal return and
                    // after any exception thrown while reading or decoding.
                    query.close();
                    // Release hands the statement back to Room, so this instance is spent after
                    // one call.
                    statement.release();
                }
            // List mode reads every row the query returns instead of stopping after the first.
            case 1:
                query = DBUtil.query((AppDatabase) holder.database, statement, false, null);
                try {
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "slug");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "published");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "destination");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "category");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "analyticsTag");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "platform");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "buttonTitle");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "buttonAnalyticsTag");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "buttonUrl");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "buttonAccessibilityLabel");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "categoryLabel");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "categoryPosition");
                    int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "relatedSectionTitle");
                    int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query, "relatedSectionDescription");
                    int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query, "relatedInfoPages");
                    int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query, "categoryView");
                    // The list is sized from the cursor's row count, so it holds every result
                    // without growing; for example, 12 matching rows give a capacity of 12.
                    ArrayList<ArticleV2> articles = new ArrayList<>(query.getCount());
                    // A fresh cursor sits before the first row, so moveToNext visits every row in
                    // order; an empty result skips the loop and returns an empty list, never null.
                    while (query.moveToNext()) {
                        List list2;
                        long j2 = query.getLong(columnIndexOrThrow24);
                        String string18 = query.getString(columnIndexOrThrow25);
                        boolean z2 = query.getInt(columnIndexOrThrow26) != 0;
                        String string19 = query.getString(columnIndexOrThrow27);
                        String string20 = query.getString(columnIndexOrThrow28);
                        String string21 = query.getString(columnIndexOrThrow29);
                        String string22 = query.getString(columnIndexOrThrow30);
                        // Same NULL check on content as in single mode; a NULL here stops the
                        // whole list, not just this row.
                        String string23 = query.isNull(columnIndexOrThrow31) ? null : query.getString(columnIndexOrThrow31);
                        ArticleDao articleDao2 = holder;
                        // The adapters are fetched again on each row; they come from the same
                        // holder, so every row is decoded the same way.
                        ModelAdapters modelAdapters3 = (ModelAdapters) articleDao2.modelAdapters;
                        if (string23 != null) {
                            list2 = (List) modelAdapters3.articleContentAdapter.fromJson(string23);
                        } else {
                            list2 = null;
                        }
                        // One undecodable row makes the whole call throw, so callers get either
                        // every article or an exception, never a partial list.
                        if (list2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.galmevex.quasalia.data.models.ArticleV2Content>', but it was NULL.");
                        }
                        int i4 = query.getInt(columnIndexOrThrow32);
                        String string24 = query.getString(columnIndexOrThrow33);
                        String string25 = query.getString(columnIndexOrThrow34);
                        String string26 = query.getString(columnIndexOrThrow35);
                        String string27 = query.getString(columnIndexOrThrow36);
                        String string28 = query.getString(columnIndexOrThrow37);
                        String string29 = query.getString(columnIndexOrThrow38);
                        String string30 = query.getString(columnIndexOrThrow39);
                        int i5 = query.getInt(columnIndexOrThrow40);
                        String string31 = query.getString(columnIndexOrThrow41);
                        int i6 = query.getInt(columnIndexOrThrow42);
                        String string32 = query.isNull(columnIndexOrThrow43) ? null : query.getString(columnIndexOrThrow43);
                        String string33 = query.isNull(columnIndexOrThrow44) ? null : query.getString(columnIndexOrThrow44);
                        String string34 = query.isNull(columnIndexOrThrow45) ? null : query.getString(columnIndexOrThrow45);
                        // Each row's related-pages string is parsed on its own; a null result on
                        // any row aborts the whole list as above.
                        List<Long> parseLongList2 = modelAdapters3.parseLongList(string34);
                        if (parseLongList2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                        }
                        // Rows are appended in cursor order, so the list keeps whatever ordering
                        // the SQL statement asked for.
                        articles.add(new ArticleV2(j2, string18, z2, string19, string20, string21, string22, list2, i4, string24, string25, string26, string27, string28, string29, string30, i5, string31, i6, string32, string33, parseLongList2, query.getString(columnIndexOrThrow46)));
                    }
                    // The returned ArrayList is built here and held by no other object, so the
                    // caller may change it.
                    return articles;
                } finally {
                    // The cursor is closed and the statement released even when a row fails midway
                    // through the loop.
                    query.close();
                    statement.release();
                }
            // Reached for every kind except 0 and 1, and mapped exactly like case 1, so these
            // modes return the same list shape.
            default:
                // A new cursor is opened on the same held statement.
                query = DBUtil.query((AppDatabase) holder.database, statement, false, null);
                try {
                    int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(query, "slug");
                    int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(query, "published");
                    int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(query, "destination");
                    int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int columnIndexOrThrow55 = CursorUtil.getColumnIndexOrThrow(query, "category");
                    int columnIndexOrThrow56 = CursorUtil.getColumnIndexOrThrow(query, "analyticsTag");
                    int columnIndexOrThrow57 = CursorUtil.getColumnIndexOrThrow(query, "platform");
                    int columnIndexOrThrow58 = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
                    int columnIndexOrThrow59 = CursorUtil.getColumnIndexOrThrow(query, "buttonTitle");
                    int columnIndexOrThrow60 = CursorUtil.getColumnIndexOrThrow(query, "buttonAnalyticsTag");
                    int columnIndexOrThrow61 = CursorUtil.getColumnIndexOrThrow(query, "buttonUrl");
                    int columnIndexOrThrow62 = CursorUtil.getColumnIndexOrThrow(query, "buttonAccessibilityLabel");
                    int columnIndexOrThrow63 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
                    int columnIndexOrThrow64 = CursorUtil.getColumnIndexOrThrow(query, "categoryLabel");
                    int columnIndexOrThrow65 = CursorUtil.getColumnIndexOrThrow(query, "categoryPosition");
                    int columnIndexOrThrow66 = CursorUtil.getColumnIndexOrThrow(query, "relatedSectionTitle");
                    int columnIndexOrThrow67 = CursorUtil.getColumnIndexOrThrow(query, "relatedSectionDescription");
                    int columnIndexOrThrow68 = CursorUtil.getColumnIndexOrThrow(query, "relatedInfoPages");
                    int columnIndexOrThrow69 = CursorUtil.getColumnIndexOrThrow(query, "categoryView");
                    // Presized from the row count as in case 1.
                    ArrayList<ArticleV2> articles2 = new ArrayList<>(query.getCount());
                    // Walks all rows from the start; with no rows the result is an empty list.
                    while (query.moveToNext()) {
                        List list3;
                        long j3 = query.getLong(columnIndexOrThrow47);
                        String string35 = query.getString(columnIndexOrThrow48);
                        boolean z3 = query.getInt(columnIndexOrThrow49) != 0;
                        String string36 = query.getString(columnIndexOrThrow50);
                        String string37 = query.getString(columnIndexOrThrow51);
                        String string38 = query.getString(columnIndexOrThrow52);
                        String string39 = query.getString(columnIndexOrThrow53);
                        String string40 = query.isNull(columnIndexOrThrow54) ? null : query.getString(columnIndexOrThrow54);
                        ArticleDao articleDao3 = holder;
                        ModelAdapters modelAdapters5 = (ModelAdapters) articleDao3.modelAdapters;
                        if (string40 != null) {
                            list3 = (List) modelAdapters5.articleContentAdapter.fromJson(string40);
                        } else {
                            list3 = null;
                        }
                        // A row whose content is NULL or decodes to null fails the whole call here
                        // too.
                        if (list3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.galmevex.quasalia.data.models.ArticleV2Content>', but it was NULL.");
                        }
                        int i7 = query.getInt(columnIndexOrThrow55);
                        String string41 = query.getString(columnIndexOrThrow56);
                        String string42 = query.getString(columnIndexOrThrow57);
                        String string43 = query.getString(columnIndexOrThrow58);
                        String string44 = query.getString(columnIndexOrThrow59);
                        String string45 = query.getString(columnIndexOrThrow60);
                        String string46 = query.getString(columnIndexOrThrow61);
                        String string47 = query.getString(columnIndexOrThrow62);
                        int i8 = query.getInt(columnIndexOrThrow63);
                        String string48 = query.getString(columnIndexOrThrow64);
                        int i9 = query.getInt(columnIndexOrThrow65);
                        String string49 = query.isNull(columnIndexOrThrow66) ? null : query.getString(columnIndexOrThrow66);
                        String string50 = query.isNull(columnIndexOrThrow67) ? null : query.getString(columnIndexOrThrow67);
                        String string51 = query.isNull(columnIndexOrThrow68) ? null : query.getString(columnIndexOrThrow68);
                        List<Long> parseLongList3 = modelAdapters5.parseLongList(string51);
                        // A null related-pages list aborts the call, matching the other two
                        // branches.
                        if (parseLongList3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                        }
                        // Same constructor argument order as the other branches, with the decoded
                        // lists in place of their raw strings.
                        articles2.add(new ArticleV2(j3, string35, z3, string36, string37, string38, string39, list3, i7, string41, string42, string43, string44, string45, string46, string47, i8, string48, i9, string49, string50, parseLongList3, query.getString(columnIndexOrThrow69)));
                    }
                    // Returns every mapped row in cursor order.
                    return articles2;
                } finally {
                    query.close();
                    // After release the statement is gone, so running this instance again needs a
                    // new statement and a new ArticleQuery.
                    statement.release();
                }
        }
    }
}
