/*
 * Runs one database operation per instance, chosen by the integer kind given at construction. Some
 * kinds write a list or a single model inside a transaction on the owner's AppDatabase. The other
 * kinds run a RoomSQLiteQuery and map the cursor rows into model objects. call() switches on kind,
 * casts owner to the holder type that branch needs to reach the database and a DAO, UpsertAdapter
 * or ModelAdapters, and casts argument to the data to write or the query to run. Write kinds
 * return Unit.INSTANCE, most read kinds return an ArrayList of models, and kind 15 returns a
 * single UserData or null. Kind 15 also leaves its query for finalize() to release.
 */
package app.articles;

import android.database.Cursor;

import com.galmevex.quasalia.data.AppDatabase;
import com.galmevex.quasalia.data.models.Discover;
import com.galmevex.quasalia.data.models.DiscoverSection;
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus;
import com.galmevex.quasalia.data.models.FreeDay;
import com.galmevex.quasalia.data.models.Goal;
import com.galmevex.quasalia.data.models.OnboardScreen;
import com.galmevex.quasalia.data.models.PledgeHistory;
import com.galmevex.quasalia.data.models.UserData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.ModelAdapters;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;

/**
 * Runs one of several database operations chosen by kind. owner and argument are
 * cast to the types that kind expects, so a mismatched pair fails with ClassCastException when
 * call() runs, not at construction.
 */
public final class DatabaseQueryTask implements Callable {
   /**
    * Selects the branch in both call() and finalize(). Values 3 through 15 each have their own
    * case, and any other value, including 0 or a negative number, runs the default batch write.
    */
   public final int kind;
   /**
    * Holder object whose public fields give the AppDatabase and the DAO, adapter or ModelAdapters.
    * Its expected class depends on kind; for example, kinds 3 and 4 both expect a DiscoverStore.
    */
   public final Object owner;
   /**
    * For write kinds this is the List or the single model to store. For read kinds it is the
    * RoomSQLiteQuery to execute.
    */
   public final Object argument;

   /**
    * Nothing is checked here. A null or a wrongly typed owner or argument only fails once call()
    * or finalize() casts it.
    */
   public DatabaseQueryTask(Object owner, int kind, Object argument) {
      this.kind = kind;
      this.argument = argument;
      this.owner = owner;
   }

   /**
    * Every exception from a cast, a DAO, the cursor or a JSON adapter leaves call() unchanged, as
    * Callable's throws clause allows. Write kinds run their write inside a transaction. Read kinds
    * run without one.
    */
   @Override
   public final Object call() throws Exception {
      switch (this.kind) {
         // Inserts a List through the ConsumptionDao in holder.second, inside a transaction on the
         // database in holder.first.
         case 3: {
            var holder = (DiscoverStore) this.owner;
            var db = (AppDatabase) holder.first;
            // Every insert kind uses the same pattern, with the insert between closeTransaction()
            // and commitTransaction(). If the insert throws, commitTransaction() is skipped,
            // notifyInvalidation() still runs and the exception propagates.
            db.beginTransaction();
            try {
               // The DAO cast sits inside the try, after beginTransaction(). A ClassCastException
               // here therefore still reaches endTransaction() without the transaction being
               // marked successful.
               var dao = (ConsumptionDao) holder.second;
               dao.insert((List) this.argument);
               // This is reached only if the insert returned normally. endTransaction() then
               // commits. Otherwise it rolls the transaction back and the exception keeps
               // propagating.
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }
            // Write kinds return Unit.INSTANCE rather than null, so callers always get a non-null
            // result.
            return Unit.INSTANCE;
         }
         // Reads Discover rows, one model per cursor row, in the order the query returns them.
         case 4: {
            var holder = (DiscoverStore) this.owner;
            var db = (AppDatabase) holder.first;
            // This query is released in this branch's finally, so it is used once.
            var query = (RoomSQLiteQuery) this.argument;
            // Column indexes are looked up once, before the loop, so a missing column throws
            // before any row is read.
            Cursor cursor = DBUtil.query(db, query, false, null);
            try {
               int dateCol = CursorUtil.getColumnIndexOrThrow(cursor, "date");
               int idCol = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int slugCol = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
               int titleCol = CursorUtil.getColumnIndexOrThrow(cursor, "title");
               int descCol = CursorUtil.getColumnIndexOrThrow(cursor, "description");
               int imageResCol = CursorUtil.getColumnIndexOrThrow(cursor, "imageResourceId");
               int imageUrlCol = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
               int imageLabelCol = CursorUtil.getColumnIndexOrThrow(cursor, "imageLabel");
               int linkCol = CursorUtil.getColumnIndexOrThrow(cursor, "link");
               // The capacity is sized from the row count so the list does not grow while filling.
               // An empty cursor yields an empty list, not null.
               var result = new ArrayList<>(cursor.getCount());
               // moveToNext() starts before the first row, so the loop visits each row exactly
               // once and stops when it returns false.
               while (cursor.moveToNext()) {
                  // date, id and slug are read without a null check. The remaining columns map SQL
                  // NULL to a null field.
                  String date = cursor.getString(dateCol);
                  int id = cursor.getInt(idCol);
                  String slug = cursor.getString(slugCol);
                  String title = cursor.isNull(titleCol) ? null : cursor.getString(titleCol);
                  String desc = cursor.isNull(descCol) ? null : cursor.getString(descCol);
                  String imageRes = cursor.isNull(imageResCol) ? null : cursor.getString(imageResCol);
                  String imageUrl = cursor.isNull(imageUrlCol) ? null : cursor.getString(imageUrlCol);
                  String imageLabel = cursor.isNull(imageLabelCol) ? null : cursor.getString(imageLabelCol);
                  String link = cursor.isNull(linkCol) ? null : cursor.getString(linkCol);
                  // For example, a row with title NULL and link "a" yields a Discover whose title
                  // is null and whose link is "a".
                  result.add(new Discover(date, id, slug, title, desc, imageRes, imageUrl, imageLabel, link));
               }
               return result;
            } finally {
               // The cursor and the query are both released even if mapping a row throws.
               cursor.close();
               query.release();
            }
         }
         // Same transactional list insert as kind 3. Here the holder is a DiscoverSectionDao and
         // the write goes through its UpsertAdapter.
         case 5: {
            var holder = (DiscoverSectionDao) this.owner;
            var db = (AppDatabase) holder.database;
            db.beginTransaction();
            try {
               var adapter = (UpsertAdapter) holder.adapter;
               adapter.insert((List) this.argument);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }
            return Unit.INSTANCE;
         }
         // Reads DiscoverSection rows. The items column holds JSON that is decoded through the
         // discoverSectionItemAdapter of the holder's ModelAdapters.
         case 6: {
            var holder = (DiscoverSectionDao) this.owner;
            var db = (AppDatabase) holder.database;
            var query = (RoomSQLiteQuery) this.argument;
            Cursor cursor = DBUtil.query(db, query, false, null);
            try {
               int idCol = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int titleCol = CursorUtil.getColumnIndexOrThrow(cursor, "title");
               int positionCol = CursorUtil.getColumnIndexOrThrow(cursor, "position");
               int typeCol = CursorUtil.getColumnIndexOrThrow(cursor, "type");
               int discoverCol = CursorUtil.getColumnIndexOrThrow(cursor, "discover");
               int itemsCol = CursorUtil.getColumnIndexOrThrow(cursor, "items");
               var result = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  // id and position are primitive ints. Only title, discover and items are checked
                  // for NULL.
                  int id = cursor.getInt(idCol);
                  String title = cursor.isNull(titleCol) ? null : cursor.getString(titleCol);
                  int position = cursor.getInt(positionCol);
                  String type = cursor.getString(typeCol);
                  // discover is a boxed Integer, so a NULL column stays null instead of reading as
                  // 0.
                  Integer discover = cursor.isNull(discoverCol) ? null : cursor.getInt(discoverCol);
                  String itemsJson = cursor.isNull(itemsCol) ? null : cursor.getString(itemsCol);
                  // The adapters field is read again for every row. It is only used to decode
                  // items.
                  var adapters = (ModelAdapters) holder.modelAdapters;
                  // items is required. A NULL column, or JSON that the adapter turns into null,
                  // aborts the whole read with IllegalStateException rather than skipping the row.
                  List items = itemsJson != null ? (List) adapters.discoverSectionItemAdapter.fromJson(itemsJson) : null;
                  if (items == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.galmevex.quasalia.data.models.DiscoverSectionItem>', but it was NULL.");
                  }
                  // Each section keeps its list of items, so a result with 3 rows holds 3
                  // separately decoded item lists.
                  result.add(new DiscoverSection(id, title, position, type, discover, items));
               }
               return result;
            } finally {
               cursor.close();
               query.release();
            }
         }
         // Inserts one DrinkDiaryDailyStatus, not a list, through the UpsertAdapter in
         // holder.second of a DataAdapter, with the same commit-or-rollback transaction.
         case 7: {
            var holder = (DataAdapter) this.owner;
            var db = (AppDatabase) holder.first;
            db.beginTransaction();
            try {
               var dao = (UpsertAdapter) holder.second;
               dao.insert((DrinkDiaryDailyStatus) this.argument);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }
            return Unit.INSTANCE;
         }
         // Reads FreeDay rows of a day string and an isChecked flag.
         case 8: {
            var dao = (FreeDayDataAccess) this.owner;
            var db = (AppDatabase) dao.database;
            var query = (RoomSQLiteQuery) this.argument;
            Cursor cursor = DBUtil.query(db, query, false, null);
            try {
               int dayCol = CursorUtil.getColumnIndexOrThrow(cursor, "day");
               int checkedCol = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked");
               var result = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  // day is read with no NULL check, unlike the nullable text columns in the other
                  // read kinds.
                  var day = cursor.getString(dayCol);
                  // The boolean is stored as an integer, and any nonzero value reads as true; for
                  // example, 2 reads as true.
                  boolean checked = cursor.getInt(checkedCol) != 0;
                  result.add(new FreeDay(day, checked));
               }
               return result;
            } finally {
               cursor.close();
               query.release();
            }
         }
         // Reads Goal rows. title is nullable, and the two flags use the same nonzero rule as
         // FreeDay.
         case 9: {
            var dao = (GoalStore) this.owner;
            var db = (AppDatabase) dao.database;
            var query = (RoomSQLiteQuery) this.argument;
            Cursor cursor = DBUtil.query(db, query, false, null);
            try {
               int idCol = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int titleCol = CursorUtil.getColumnIndexOrThrow(cursor, "title");
               int checkedCol = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked");
               int customCol = CursorUtil.getColumnIndexOrThrow(cursor, "isCustom");
               var result = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  int id = cursor.getInt(idCol);
                  String title = cursor.isNull(titleCol) ? null : cursor.getString(titleCol);
                  // For example, isChecked 1 with isCustom 0 gives a Goal that is checked and not
                  // custom.
                  boolean checked = cursor.getInt(checkedCol) != 0;
                  boolean custom = cursor.getInt(customCol) != 0;
                  result.add(new Goal(id, title, checked, custom));
               }
               return result;
            } finally {
               cursor.close();
               query.release();
            }
         }
         // Transactional list insert through the upsertAdapter of a ScreenContentDaoHolder.
         case 10: {
            var store = (ScreenContentDaoHolder) this.owner;
            var db = (AppDatabase) store.database;
            db.beginTransaction();
            try {
               var adapter = (UpsertAdapter) store.upsertAdapter;
               adapter.insert((List) this.argument);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }
            return Unit.INSTANCE;
         }
         // Transactional list insert through the insertionAdapter of a NotificationDao.
         case 11: {
            var uploader = (NotificationDao) this.owner;
            var db = (AppDatabase) uploader.database;
            db.beginTransaction();
            try {
               var adapter = (UpsertAdapter) uploader.insertionAdapter;
               adapter.insert((List) this.argument);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }
            return Unit.INSTANCE;
         }
         // Reads OnboardScreen rows. The text columns are mapped as they are, with no adapter.
         case 12: {
            var repository = (OnboardScreenRepository) this.owner;
            var db = (AppDatabase) repository.database;
            var query = (RoomSQLiteQuery) this.argument;
            Cursor cursor = DBUtil.query(db, query, false, null);
            try {
               int idCol = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int titleCol = CursorUtil.getColumnIndexOrThrow(cursor, "title");
               int descCol = CursorUtil.getColumnIndexOrThrow(cursor, "description");
               int imageIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "imageId");
               int imageUrlCol = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
               int imageLabelCol = CursorUtil.getColumnIndexOrThrow(cursor, "imageLabel");
               int btnTitleCol = CursorUtil.getColumnIndexOrThrow(cursor, "buttonTitle");
               int btnActionCol = CursorUtil.getColumnIndexOrThrow(cursor, "buttonAction");
               int btnStyleCol = CursorUtil.getColumnIndexOrThrow(cursor, "buttonStyle");
               var result = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  int id = cursor.getInt(idCol);
                  // title and description are read without a null check, unlike the image and
                  // button columns.
                  String title = cursor.getString(titleCol);
                  String desc = cursor.getString(descCol);
                  String imageId = cursor.isNull(imageIdCol) ? null : cursor.getString(imageIdCol);
                  String imageUrl = cursor.isNull(imageUrlCol) ? null : cursor.getString(imageUrlCol);
                  String imageLabel = cursor.isNull(imageLabelCol) ? null : cursor.getString(imageLabelCol);
                  String btnTitle = cursor.isNull(btnTitleCol) ? null : cursor.getString(btnTitleCol);
                  String btnAction = cursor.isNull(btnActionCol) ? null : cursor.getString(btnActionCol);
                  String btnStyle = cursor.isNull(btnStyleCol) ? null : cursor.getString(btnStyleCol);
                  // The button title, action and style are each nullable on their own. A row can
                  // carry a title with no action, and the model receives null for the action.
                  result.add(new OnboardScreen(id, title, desc, imageId, imageUrl, imageLabel, btnTitle, btnAction, btnStyle));
               }
               return result;
            } finally {
               cursor.close();
               query.release();
            }
         }
         // Inserts one PledgeHistory through the ConsumptionDao stored in helper.extra, inside the
         // same kind of transaction.
         case 13: {
            var helper = (PledgeHistoryStore) this.owner;
            var db = (AppDatabase) helper.database;
            db.beginTransaction();
            try {
               var dao = (ConsumptionDao) helper.extra;
               dao.insert((PledgeHistory) this.argument);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }
            return Unit.INSTANCE;
         }
         // Transactional list insert like kind 10, but the owner must be a ScreenContentDao. A
         // ScreenContentDaoHolder passed with this kind fails the cast.
         case 14: {
            var store = (ScreenContentDao) this.owner;
            var db = (AppDatabase) store.database;
            db.beginTransaction();
            try {
               var adapter = (UpsertAdapter) store.upsertAdapter;
               adapter.insert((List) this.argument);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }
            return Unit.INSTANCE;
         }
         // Reads at most one UserData. Unlike the other read kinds, this branch does not release
         // its query.
         case 15: {
            var store = (UserDaoHolder) this.owner;
            var db = (AppDatabase) store.database;
            // The adapters are fetched once, before the query runs, and are used for both JSON
            // columns.
            var adapters = (ModelAdapters) store.modelAdapters;
            var query = (RoomSQLiteQuery) this.argument;
            Cursor cursor = DBUtil.query(db, query, false, null);
            try {
               // All fifteen column lookups happen before moveToFirst(), so a missing column
               // throws even when the result has no rows.
               int deviceIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
               int userIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
               int genderCol = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
               int ageCol = CursorUtil.getColumnIndexOrThrow(cursor, "age");
               int daysCol = CursorUtil.getColumnIndexOrThrow(cursor, "acceptedDays");
               int dailyStatusCol = CursorUtil.getColumnIndexOrThrow(cursor, "dailyStatus");
               int notifHourCol = CursorUtil.getColumnIndexOrThrow(cursor, "remindersHour");
               int notifMinuteCol = CursorUtil.getColumnIndexOrThrow(cursor, "remindersMinute");
               int weeklyCaloriesCol = CursorUtil.getColumnIndexOrThrow(cursor, "weeklyCalories");
               int weeklyUnitsCol = CursorUtil.getColumnIndexOrThrow(cursor, "weeklyUnits");
               int weeklyCostsCol = CursorUtil.getColumnIndexOrThrow(cursor, "weeklyCosts");
               int appStartCol = CursorUtil.getColumnIndexOrThrow(cursor, "applicationStartTimestamp");
               int remindersOnCol = CursorUtil.getColumnIndexOrThrow(cursor, "remindersTurnOn");
               int showWeekCol = CursorUtil.getColumnIndexOrThrow(cursor, "showThisWeekInfo");
               int onbCol = CursorUtil.getColumnIndexOrThrow(cursor, "onbordingCompleted");
               UserData row2;
               // Only the first row is mapped and any further rows are ignored. An empty result
               // returns null.
               if (cursor.moveToFirst()) {
                  var deviceId = cursor.getString(deviceIdCol);
                  var userId = cursor.getString(userIdCol);
                  var gender = cursor.isNull(genderCol) ? null : cursor.getString(genderCol);
                  // The Integer, Double and String values use the isNull check, so a NULL column
                  // gives null instead of 0. The same holds for the reminder time and the weekly
                  // figures below.
                  var age = cursor.isNull(ageCol) ? null : cursor.getInt(ageCol);
                  String daysJson = cursor.isNull(daysCol) ? null : cursor.getString(daysCol);
                  // parseLongList receives the raw value, including null. If it yields null the
                  // read fails, so acceptedDays is never null in the result.
                  var acceptedDays = adapters.parseLongList(daysJson);
                  if (acceptedDays == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                  }
                  String dailyStatusJson = cursor.isNull(dailyStatusCol) ? null : cursor.getString(dailyStatusCol);
                  // Unlike acceptedDays, dailyStatus may be null: a NULL column gives null without
                  // calling the adapter.
                  var dailyStatus = dailyStatusJson != null ? (List) adapters.dailyStatusAdapter.fromJson(dailyStatusJson) : null;
                  // Hour and minute are nullable on their own. A row with hour 8 and a NULL minute
                  // gives 8 and null.
                  var notifHour = cursor.isNull(notifHourCol) ? null : cursor.getInt(notifHourCol);
                  var notifMinute = cursor.isNull(notifMinuteCol) ? null : cursor.getInt(notifMinuteCol);
                  var weeklyCalories = cursor.isNull(weeklyCaloriesCol) ? null : cursor.getInt(weeklyCaloriesCol);
                  // weeklyUnits is read as a double while calories and costs are ints, so a value
                  // such as 14.5 keeps its fraction.
                  var weeklyUnits = cursor.isNull(weeklyUnitsCol) ? null : cursor.getDouble(weeklyUnitsCol);
                  var weeklyCosts = cursor.isNull(weeklyCostsCol) ? null : cursor.getInt(weeklyCostsCol);
                  // These four columns are read as primitives with no null check.
                  long appStart = cursor.getLong(appStartCol);
                  boolean remindersOn = cursor.getInt(remindersOnCol) != 0;
                  boolean showWeek = cursor.getInt(showWeekCol) != 0;
                  boolean onbordingCompleted = cursor.getInt(onbCol) != 0;
                  // acceptedDays is non-null at this point because of the check above. dailyStatus
                  // and the other boxed values may still be null.
                  row2 = new UserData(deviceId, userId, gender, age, acceptedDays, dailyStatus,
                     notifHour, notifMinute, weeklyCalories, weeklyUnits, weeklyCosts, appStart,
                     remindersOn, showWeek, onbordingCompleted);
               } else {
                  row2 = null;
               }
               // Returns the mapped row, or null when the query matched nothing.
               return row2;
            } finally {
               // Only the cursor is closed here.
               cursor.close();
            }
         }
         // This branch covers every kind not listed above, not just one value.
         default: {
            // Expects a DayDaoHolder and passes the whole list to its ItemDao's handleMultiple()
            // inside one transaction, so the batch commits or rolls back as a unit.
            var store = (DayDaoHolder) this.owner;
            var db = (AppDatabase) store.database;
            db.beginTransaction();
            try {
               var dao = (ItemDao) store.itemDao;
               dao.handleMultiple((List) this.argument);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Runs only when the garbage collector finalizes this task, at a time the JVM chooses, if it
    * runs at all. So the kind 15 query stays unreleased until then.
    */
   @Override
   public void finalize() throws Throwable {
      switch (this.kind) {
         case 15: {
            // The user data query is not released in call(), only here.
            var query = (RoomSQLiteQuery) this.argument;
            // Kind 15 returns right after the release, without calling super.finalize(). Every
            // other kind, including the read kinds that released their query in call(), only calls
            // Object's finalize().
            query.release();
            return;
         }
         default: {
            super.finalize();
            return;
         }
      }
   }
}
