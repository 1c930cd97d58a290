/*
 * Room migration whose migrate() runs the SQL for one schema step, chosen by the version field
 * rather than by the start and end versions given to Migration. Room calls migrate() with the open
 * database during an upgrade. Each branch issues its statements in order, and an exception that
 * escapes fails the migration. Any version outside 0 through 12, negatives included, takes the
 * last branch.
 */
package app.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import timber.log.Timber;

public final class SchemaMigration extends Migration {

    // Selects which schema change migrate() applies.
    public final int version;

    /**
     * startVersion and endVersion go to Room's Migration to place this step in the upgrade path;
     * version is stored separately and need not match them.
     */
    public SchemaMigration(int startVersion, int endVersion, int version) {
        super(startVersion, endVersion);
        this.version = version;
    }

    private final void migrateNothing(SupportSQLiteDatabase db) {
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        int version = this.version;
        if (version == 0) {
            // Versions 0 to 2 use plain ALTER TABLE; if a column already exists SQLite throws, and
            // with no catch here the migration stops.
            db.execSQL("ALTER TABLE Article ADD COLUMN backgroundColor TEXT");
            db.execSQL("ALTER TABLE Article ADD COLUMN buttonTitle TEXT");
            db.execSQL("ALTER TABLE Article ADD COLUMN buttonStyle TEXT");
            db.execSQL("ALTER TABLE Article ADD COLUMN buttonAction TEXT");
        } else if (version == 1) {
            // DEFAULT 0 fills remindersMinute for rows that already exist.
            db.execSQL("ALTER TABLE UserData ADD COLUMN remindersMinute INTEGER DEFAULT 0");
        } else if (version == 2) {
            db.execSQL("ALTER TABLE Article ADD COLUMN buttonActionAndroid TEXT");
        } else if (version == 3) {
            // CREATE TABLE IF NOT EXISTS leaves an existing table untouched, so repeating version
            // 3, 4, 5, 8 or 10 changes nothing.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Legal` (`id` INTEGER NOT NULL, `pageType` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `shouldAccept` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else if (version == 4) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `ArticleV2` (`id` INTEGER NOT NULL, `slug` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `published` INTEGER NOT NULL, `description` TEXT NOT NULL, `destination` TEXT NOT NULL, `content` TEXT NOT NULL, `category` INTEGER NOT NULL, `analyticsTag` TEXT NOT NULL, `platform` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `buttonTitle` TEXT NOT NULL, `buttonAnalyticsTag` TEXT NOT NULL, `buttonUrl` TEXT NOT NULL, `buttonAccessibilityLabel` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `categoryLabel` TEXT NOT NULL, `categoryPosition` INTEGER NOT NULL, `relatedSectionTitle` TEXT, `relatedSectionDescription` TEXT, `categoryView` TEXT NOT NULL, `relatedInfoPages` TEXT NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `ScreenContentV2` (`id` INTEGER NOT NULL, `slug` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `analyticsTag` TEXT, `description` TEXT, `properties` TEXT, `media` TEXT, `articlesIds` TEXT NOT NULL, `childrenIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else if (version == 5) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `PledgeHistory` (`numberOfDays` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        } else if (version == 6) {
            // SQLite's ADD COLUMN has no IF NOT EXISTS form. A repeated run on a table that
            // already has the column fails here. The exception goes to Timber.e with a message and
            // is not rethrown, so migration continues.
            try {
                db.execSQL("ALTER TABLE `UserData` ADD COLUMN `weeklyCosts` INTEGER");
            } catch (Exception e) {
                Timber.e(e, "Column `weeklyCosts` already exists in UserData table");
            }
        } else if (version == 7) {
            try {
                // Same pattern as version 6: a duplicate dailyStatus column is logged and skipped.
                db.execSQL("ALTER TABLE `UserData` ADD COLUMN `dailyStatus` TEXT");
            } catch (Exception e) {
                Timber.e(e, "Column `dailyStatus` already exists in UserData table");
            }
        } else if (version == 8) {
            try {
                // Any exception from the create, not only one for an existing table, is logged,
                // and migration goes on.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DrinkDiaryDailyStatus` (`id` INTEGER NOT NULL, `day` INTEGER NOT NULL, `dayStatus` TEXT NOT NULL, `drinks` TEXT NOT NULL, PRIMARY KEY(`id`))");
            } catch (Exception e) {
                Timber.e(e, "Could not create DrinkDiaryDailyStatus");
            }
        } else if (version == 9) {
            // no schema change
        } else if (version == 10) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `DrinkEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `epoch_day` INTEGER NOT NULL, `type_id` INTEGER NOT NULL, `strength_id` INTEGER NOT NULL, `quantity_id` INTEGER NOT NULL, `amount` INTEGER NOT NULL)");
        } else if (version == 11) {
            // SQLite's ALTER TABLE cannot change a primary key, so the table is rebuilt: rename
            // the old table to free its name, create the new shape keyed by epochDay, copy the
            // rows, then drop the old table; each statement depends on the one before it.
            db.execSQL("ALTER TABLE `DrinkDiaryDailyStatus` RENAME TO `DrinkDiaryDailyStatusOld`");
            db.execSQL("CREATE TABLE IF NOT EXISTS `DrinkDiaryDailyStatus` (`epochDay` INTEGER PRIMARY KEY NOT NULL, `dayStatus` TEXT NOT NULL)");
            // Old day becomes epochDay, and the id and drinks columns are not carried over; two
            // old rows with the same day would clash on the new primary key and make the INSERT
            // throw.
            db.execSQL("INSERT INTO `DrinkDiaryDailyStatus` (epochDay, dayStatus) SELECT day, dayStatus FROM `DrinkDiaryDailyStatusOld`");
            db.execSQL("DROP TABLE `DrinkDiaryDailyStatusOld`");
        } else if (version == 12) {
            // NOT NULL needs a DEFAULT because existing rows must get a value; they receive -1.
            db.execSQL("ALTER TABLE `ScreenContentV2` ADD COLUMN `version` INTEGER NOT NULL DEFAULT -1");
        } else {
            // Same NOT NULL rule: existing DrinkEntry rows take the declared default for
            // tracking_id.
            db.execSQL("ALTER TABLE `DrinkEntry` ADD COLUMN `tracking_id` TEXT NOT NULL DEFAULT ''");
        }
    }
}
