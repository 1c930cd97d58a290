/*
 * Runs a prepared Room statement against the holder's database and turns each result row into a
 * ScreenContentV2. All four branches look up the same eleven columns and map a row the same way.
 * They differ only in how many rows they read: cases 0 and default walk the whole cursor into a
 * list, while cases 1 and 2 read only the first row. JSON text columns are decoded through the
 * holder's ModelAdapters. The cursor is closed and the statement released in a finally block,
 * whether mapping finishes or throws.
 */
package app.articles;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.galmevex.quasalia.data.AppDatabase;
import com.galmevex.quasalia.data.models.ScreenContentV2;

import app.data.ModelAdapters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Reads screen contents: kinds 1 and 2 return the first row or null, any other kind returns all rows. */
public final class ScreenContentQuery implements Callable {
  /**
   * Stores the holder, the bound statement and the branch selector. Nothing is queried until call
   * runs. Because call releases the statement, that statement belongs to this object once it is
   * passed in.
   */
  public ScreenContentQuery(final ScreenContentDaoHolder dao, final RoomSQLiteQuery statement, final int kind) {
    this.kind = kind;
    this.dao = dao;
    this.statement = statement;
  }

  /**
   * Bound query that each branch executes. It is released at the end of call, after the cursor is
   * closed.
   */
  public final RoomSQLiteQuery statement;

  /**
   * Supplies the database the query runs on and the ModelAdapters used to decode the JSON columns.
   */
  public final ScreenContentDaoHolder dao;

  /**
   * Selects the branch. Values 1 and 2 give a single ScreenContentV2 or null. 0 and every other
   * value give an ArrayList, so kind 7 returns a list.
   */
  public final int kind;

  @Override
  public Object call() throws Exception {
    // Case 0 and default have identical bodies, as do cases 1 and 2. A change to the row mapping
    // has to be repeated in all four branches, or the result will depend on kind.
    switch (kind) {
      case 0: {
        final AppDatabase database = (AppDatabase) this.dao.database;
        final RoomSQLiteQuery query = this.statement;
        // In Room's DBUtil.query, false is maybeCopy, so the cursor is not copied into memory
        // first, and null passes no cancellation signal. The cursor is read directly and must stay
        // open until mapping ends.
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
          // Column indices are resolved once, before any row is read. If the query's result lacks
          // any of the eleven names, the call throws here and maps no rows.
          final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          final int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
          final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
          final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
          final int analyticsTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "analyticsTag");
          final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
          final int propertiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "properties");
          final int mediaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media");
          final int articlesIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articlesIds");
          final int childrenIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "childrenIds");
          final int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
          // getCount only sizes the list. An empty result returns an empty list, never null.
          final ArrayList<ScreenContentV2> result = new ArrayList<ScreenContentV2>(cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext visits each row exactly once.
          while (cursor.moveToNext()) {
            final long id;
            // id, slug and type are read without an isNull check, unlike the next four text
            // columns.
            id = cursor.getLong(idIndex);
            final String slug;
            slug = cursor.getString(slugIndex);
            final String type;
            type = cursor.getString(typeIndex);
            final String title;
            // isNull is checked before getString so that an SQL NULL becomes a Java null for
            // title, analyticsTag, description and the JSON columns.
            if (cursor.isNull(titleIndex)) {
              title = null;
            } else {
              title = cursor.getString(titleIndex);
            }
            final String analyticsTag;
            if (cursor.isNull(analyticsTagIndex)) {
              analyticsTag = null;
            } else {
              analyticsTag = cursor.getString(analyticsTagIndex);
            }
            final String description;
            if (cursor.isNull(descriptionIndex)) {
              description = null;
            } else {
              description = cursor.getString(descriptionIndex);
            }
            final String propertiesJson;
            if (cursor.isNull(propertiesIndex)) {
              propertiesJson = null;
            } else {
              propertiesJson = cursor.getString(propertiesIndex);
            }
            // The adapters are fetched from the holder once per row. The same instance then
            // decodes properties, media and both id lists for that row.
            final ModelAdapters modelAdapters = (ModelAdapters) this.dao.modelAdapters;
            final List properties;
            final ModelAdapters adapters = modelAdapters;
            // A NULL properties column skips the adapter, so properties stays null rather than
            // becoming an empty list. ScreenContentV2 therefore has to accept a null here.
            if (propertiesJson != null) {
              properties = (List) adapters.screenContentPropertyAdapter.fromJson(propertiesJson);
            } else {
              properties = null;
            }
            final String mediaJson;
            if (cursor.isNull(mediaIndex)) {
              mediaJson = null;
            } else {
              mediaJson = cursor.getString(mediaIndex);
            }
            final List media;
            // Media follows the same rule as properties: no JSON gives a null list, and otherwise
            // the media adapter's decoded value is cast to List.
            if (mediaJson != null) {
              media = (List) adapters.screenContentMediaAdapter.fromJson(mediaJson);
            } else {
              media = null;
            }
            final String articlesIdsJson;
            if (cursor.isNull(articlesIdsIndex)) {
              articlesIdsJson = null;
            } else {
              articlesIdsJson = cursor.getString(articlesIdsIndex);
            }
            final List<Long> articlesIds;
            // parseLongList is called even when the column was NULL. Any null result, whether it
            // comes from a NULL column or from the parser, makes the next check throw.
            final List<Long> parsedArticlesIds = adapters.parseLongList(articlesIdsJson);
            if (parsedArticlesIds != null) {
              articlesIds = parsedArticlesIds;
            } else {
              // Throwing here abandons the whole list built so far, so no partial result escapes.
              // The finally block still closes the cursor and releases the statement.
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
            }
            final String childrenIdsJson;
            if (cursor.isNull(childrenIdsIndex)) {
              childrenIdsJson = null;
            } else {
              childrenIdsJson = cursor.getString(childrenIdsIndex);
            }
            final List<Long> childrenIds;
            // The child id list has the same non-null requirement as the article ids. One bad row
            // fails the entire call.
            final List<Long> parsedChildrenIds = adapters.parseLongList(childrenIdsJson);
            if (parsedChildrenIds != null) {
              childrenIds = parsedChildrenIds;
            } else {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
            }
            final ScreenContentV2 content;
            // Version is read as an int and passed last. The constructor order runs id, slug,
            // type, title, analyticsTag, description, properties, media, articlesIds, childrenIds,
            // version.
            final int version = cursor.getInt(versionIndex);
            content = new ScreenContentV2(id, slug, type, title, analyticsTag, description, properties, media, articlesIds, childrenIds, version);
            result.add(content);
          }
          // The list keeps cursor order, so any ORDER BY in the statement is preserved.
          return result;
        } finally {
          // The cursor is closed before the statement is released. Both run on every exit path,
          // including the IllegalStateException throws above.
          cursor.close();
          query.release();
        }
      }

      // Single-row branch. Only the first row is mapped, and any further rows the statement
      // returns are ignored.
      case 1: {
        final AppDatabase database = (AppDatabase) this.dao.database;
        final RoomSQLiteQuery query = this.statement;
        // This is the same unbuffered, uncancellable query as case 0.
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
          // Column lookup is identical to case 0. A missing column throws even when the result has
          // no rows.
          final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          final int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
          final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
          final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
          final int analyticsTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "analyticsTag");
          final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
          final int propertiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "properties");
          final int mediaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media");
          final int articlesIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articlesIds");
          final int childrenIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "childrenIds");
          final int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
          final ScreenContentV2 found;
          // moveToFirst is false on an empty result, and that is the only path that yields null.
          if (cursor.moveToFirst()) {
            final long id;
            id = cursor.getLong(idIndex);
            final String slug;
            slug = cursor.getString(slugIndex);
            final String type;
            type = cursor.getString(typeIndex);
            final String title;
            if (cursor.isNull(titleIndex)) {
              title = null;
            } else {
              title = cursor.getString(titleIndex);
            }
            final String analyticsTag;
            if (cursor.isNull(analyticsTagIndex)) {
              analyticsTag = null;
            } else {
              analyticsTag = cursor.getString(analyticsTagIndex);
            }
            final String description;
            if (cursor.isNull(descriptionIndex)) {
              description = null;
            } else {
              description = cursor.getString(descriptionIndex);
            }
            final String propertiesJson;
            if (cursor.isNull(propertiesIndex)) {
              propertiesJson = null;
            } else {
              propertiesJson = cursor.getString(propertiesIndex);
            }
            // The adapters are taken once here, since only one row is mapped.
            final ModelAdapters modelAdapters = (ModelAdapters) this.dao.modelAdapters;
            final List properties;
            final ModelAdapters adapters = modelAdapters;
            if (propertiesJson != null) {
              properties = (List) adapters.screenContentPropertyAdapter.fromJson(propertiesJson);
            } else {
              properties = null;
            }
            final String mediaJson;
            if (cursor.isNull(mediaIndex)) {
              mediaJson = null;
            } else {
              mediaJson = cursor.getString(mediaIndex);
            }
            final List media;
            if (mediaJson != null) {
              media = (List) adapters.screenContentMediaAdapter.fromJson(mediaJson);
            } else {
              media = null;
            }
            final String articlesIdsJson;
            if (cursor.isNull(articlesIdsIndex)) {
              articlesIdsJson = null;
            } else {
              articlesIdsJson = cursor.getString(articlesIdsIndex);
            }
            final List<Long> articlesIds;
            // A NULL or unparseable article id list throws rather than returning null. So a null
            // result from this branch means only that no row matched.
            final List<Long> parsedArticlesIds = adapters.parseLongList(articlesIdsJson);
            if (parsedArticlesIds != null) {
              articlesIds = parsedArticlesIds;
            } else {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
            }
            final String childrenIdsJson;
            if (cursor.isNull(childrenIdsIndex)) {
              childrenIdsJson = null;
            } else {
              childrenIdsJson = cursor.getString(childrenIdsIndex);
            }
            final List<Long> childrenIds;
            final List<Long> parsedChildrenIds = adapters.parseLongList(childrenIdsJson);
            // Child ids follow the same rule: the branch throws if they fail to parse, so a row
            // with a bad list is never returned as null.
            if (parsedChildrenIds != null) {
              childrenIds = parsedChildrenIds;
            } else {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
            }
            final ScreenContentV2 content;
            final int version = cursor.getInt(versionIndex);
            content = new ScreenContentV2(id, slug, type, title, analyticsTag, description, properties, media, articlesIds, childrenIds, version);
            found = content;
          } else {
            found = null;
          }
          // The result is a single ScreenContentV2 or null, never a list. Callers of kinds 1 and 2
          // must cast accordingly.
          return found;
        } finally {
          // Cleanup matches case 0: the cursor is closed, then the statement released.
          cursor.close();
          query.release();
        }
      }

      // Duplicate of case 1: the first row or null, with the same throws for null id lists.
      case 2: {
        final AppDatabase database = (AppDatabase) this.dao.database;
        final RoomSQLiteQuery query = this.statement;
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
          final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          final int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
          final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
          final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
          final int analyticsTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "analyticsTag");
          final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
          final int propertiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "properties");
          final int mediaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media");
          final int articlesIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articlesIds");
          final int childrenIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "childrenIds");
          final int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
          final ScreenContentV2 found;
          // A result with three rows still maps only the first of them.
          if (cursor.moveToFirst()) {
            final long id;
            id = cursor.getLong(idIndex);
            final String slug;
            slug = cursor.getString(slugIndex);
            final String type;
            type = cursor.getString(typeIndex);
            final String title;
            if (cursor.isNull(titleIndex)) {
              title = null;
            } else {
              title = cursor.getString(titleIndex);
            }
            final String analyticsTag;
            if (cursor.isNull(analyticsTagIndex)) {
              analyticsTag = null;
            } else {
              analyticsTag = cursor.getString(analyticsTagIndex);
            }
            final String description;
            if (cursor.isNull(descriptionIndex)) {
              description = null;
            } else {
              description = cursor.getString(descriptionIndex);
            }
            final String propertiesJson;
            if (cursor.isNull(propertiesIndex)) {
              propertiesJson = null;
            } else {
              propertiesJson = cursor.getString(propertiesIndex);
            }
            final ModelAdapters modelAdapters = (ModelAdapters) this.dao.modelAdapters;
            final List properties;
            final ModelAdapters adapters = modelAdapters;
            if (propertiesJson != null) {
              properties = (List) adapters.screenContentPropertyAdapter.fromJson(propertiesJson);
            } else {
              properties = null;
            }
            final String mediaJson;
            if (cursor.isNull(mediaIndex)) {
              mediaJson = null;
            } else {
              mediaJson = cursor.getString(mediaIndex);
            }
            final List media;
            if (mediaJson != null) {
              media = (List) adapters.screenContentMediaAdapter.fromJson(mediaJson);
            } else {
              media = null;
            }
            final String articlesIdsJson;
            if (cursor.isNull(articlesIdsIndex)) {
              articlesIdsJson = null;
            } else {
              articlesIdsJson = cursor.getString(articlesIdsIndex);
            }
            final List<Long> articlesIds;
            // Article ids must parse to a non-null list here as in every other branch.
            final List<Long> parsedArticlesIds = adapters.parseLongList(articlesIdsJson);
            if (parsedArticlesIds != null) {
              articlesIds = parsedArticlesIds;
            } else {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
            }
            final String childrenIdsJson;
            if (cursor.isNull(childrenIdsIndex)) {
              childrenIdsJson = null;
            } else {
              childrenIdsJson = cursor.getString(childrenIdsIndex);
            }
            final List<Long> childrenIds;
            final List<Long> parsedChildrenIds = adapters.parseLongList(childrenIdsJson);
            // Child ids must also parse non-null. A null result throws before ScreenContentV2 is
            // built, so no half-filled object is ever returned.
            if (parsedChildrenIds != null) {
              childrenIds = parsedChildrenIds;
            } else {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
            }
            final ScreenContentV2 content;
            final int version = cursor.getInt(versionIndex);
            content = new ScreenContentV2(id, slug, type, title, analyticsTag, description, properties, media, articlesIds, childrenIds, version);
            found = content;
          } else {
            found = null;
          }
          // The single object or null is returned before the finally block closes the cursor.
          return found;
        } finally {
          cursor.close();
          query.release();
        }
      }

      // Every kind other than 1 and 2 lands here, including negative values, and behaves exactly
      // like case 0.
      default: {
        final AppDatabase database = (AppDatabase) this.dao.database;
        final RoomSQLiteQuery query = this.statement;
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
          final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          final int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
          final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
          final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
          final int analyticsTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "analyticsTag");
          final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
          final int propertiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "properties");
          final int mediaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media");
          final int articlesIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articlesIds");
          final int childrenIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "childrenIds");
          final int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
          // The initial capacity is the row count. Zero rows return an empty ArrayList.
          final ArrayList<ScreenContentV2> result = new ArrayList<ScreenContentV2>(cursor.getCount());
          while (cursor.moveToNext()) {
            final long id;
            id = cursor.getLong(idIndex);
            final String slug;
            slug = cursor.getString(slugIndex);
            final String type;
            type = cursor.getString(typeIndex);
            final String title;
            if (cursor.isNull(titleIndex)) {
              title = null;
            } else {
              title = cursor.getString(titleIndex);
            }
            final String analyticsTag;
            if (cursor.isNull(analyticsTagIndex)) {
              analyticsTag = null;
            } else {
              analyticsTag = cursor.getString(analyticsTagIndex);
            }
            final String description;
            if (cursor.isNull(descriptionIndex)) {
              description = null;
            } else {
              description = cursor.getString(descriptionIndex);
            }
            final String propertiesJson;
            if (cursor.isNull(propertiesIndex)) {
              propertiesJson = null;
            } else {
              propertiesJson = cursor.getString(propertiesIndex);
            }
            final ModelAdapters modelAdapters = (ModelAdapters) this.dao.modelAdapters;
            final List properties;
            final ModelAdapters adapters = modelAdapters;
            if (propertiesJson != null) {
              properties = (List) adapters.screenContentPropertyAdapter.fromJson(propertiesJson);
            } else {
              properties = null;
            }
            final String mediaJson;
            if (cursor.isNull(mediaIndex)) {
              mediaJson = null;
            } else {
              mediaJson = cursor.getString(mediaIndex);
            }
            final List media;
            if (mediaJson != null) {
              media = (List) adapters.screenContentMediaAdapter.fromJson(mediaJson);
            } else {
              media = null;
            }
            final String articlesIdsJson;
            if (cursor.isNull(articlesIdsIndex)) {
              articlesIdsJson = null;
            } else {
              articlesIdsJson = cursor.getString(articlesIdsIndex);
            }
            final List<Long> articlesIds;
            // If the parse returns null on any row, the call throws and the rows gathered so far
            // are discarded.
            final List<Long> parsedArticlesIds = adapters.parseLongList(articlesIdsJson);
            if (parsedArticlesIds != null) {
              articlesIds = parsedArticlesIds;
            } else {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
            }
            final String childrenIdsJson;
            if (cursor.isNull(childrenIdsIndex)) {
              childrenIdsJson = null;
            } else {
              childrenIdsJson = cursor.getString(childrenIdsIndex);
            }
            final List<Long> childrenIds;
            final List<Long> parsedChildrenIds = adapters.parseLongList(childrenIdsJson);
            // The child id check mirrors the article id check, with the same exception message.
            if (parsedChildrenIds != null) {
              childrenIds = parsedChildrenIds;
            } else {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
            }
            final ScreenContentV2 content;
            final int version = cursor.getInt(versionIndex);
            // Each mapped row is appended in cursor order.
            content = new ScreenContentV2(id, slug, type, title, analyticsTag, description, properties, media, articlesIds, childrenIds, version);
            result.add(content);
          }
          // The list is returned. The finally block then frees the cursor and the statement.
          return result;
        } finally {
          cursor.close();
          query.release();
        }
      }
    }
  }
}
