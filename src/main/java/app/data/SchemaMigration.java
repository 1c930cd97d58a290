package app.data;

import L0.c_2;
import q7.d_2;

/**
 * One instance describes a single schema step. Only version is read here, to pick the SQL block;
 * startVersion and endVersion are stored for the caller.
 */
public final class SchemaMigration {

    public final int startVersion;

    public final int endVersion;

    // Selects which schema change migrate() applies.
    public final int version;

    public SchemaMigration(int startVersion, int endVersion, int version) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.version = version;
    }

    private final void migrateNothing(c_2 db) {
    }

    public final void migrate(c_2 db) {
        int version = this.version;
        if (version == 0) {
            db.s("ALTER TABLE Article ADD COLUMN backgroundColor TEXT");
            db.s("ALTER TABLE Article ADD COLUMN buttonTitle TEXT");
            db.s("ALTER TABLE Article ADD COLUMN buttonStyle TEXT");
            db.s("ALTER TABLE Article ADD COLUMN buttonAction TEXT");
        } else if (version == 1) {
            // Existing rows get 0 for remindersMinute instead of NULL.
            db.s("ALTER TABLE UserData ADD COLUMN remindersMinute INTEGER DEFAULT 0");
        } else if (version == 2) {
            db.s("ALTER TABLE Article ADD COLUMN buttonActionAndroid TEXT");
        } else if (version == 3) {
            db.s("CREATE TABLE IF NOT EXISTS `Legal` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `shouldAccept` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else if (version == 4) {
            db.s("CREATE TABLE IF NOT EXISTS `ArticleV2` (`id` INTEGER NOT NULL, `slug` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `published` INTEGER NOT NULL, `description` TEXT NOT NULL, `destination` TEXT NOT NULL, `content` TEXT NOT NULL, `category` INTEGER NOT NULL, `analyticsTag` TEXT NOT NULL, `platform` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `buttonTitle` TEXT NOT NULL, `buttonAnalyticsTag` TEXT NOT NULL, `buttonUrl` TEXT NOT NULL, `buttonAccessibilityLabel` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `categoryLabel` TEXT NOT NULL, `categoryPosition` INTEGER NOT NULL, `relatedSectionTitle` TEXT, `relatedSectionDescription` TEXT, `categoryView` TEXT NOT NULL, `relatedInfoPages` TEXT NOT NULL, PRIMARY KEY(`id`))");
            db.s("CREATE TABLE IF NOT EXISTS `ScreenContentV2` (`id` INTEGER NOT NULL, `slug` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `analyticsTag` TEXT, `description` TEXT, `properties` TEXT, `media` TEXT, `articlesIds` TEXT NOT NULL, `childrenIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else if (version == 5) {
            db.s("CREATE TABLE IF NOT EXISTS `PledgeHistory` (`numberOfDays` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        } else if (version == 6) {
            // SQLite's ADD COLUMN has no IF NOT EXISTS form. A repeated run on a table that
            // already has the column fails here. The exception goes to d_2.a.b with a message and
            // is not rethrown, so migration continues.
            try {
                db.s("ALTER TABLE `UserData` ADD COLUMN `weeklyCosts` INTEGER");
            } catch (Exception e) {
                d_2.a.b(e, "Column `weeklyCosts` already exists in UserData table");
            }
        } else if (version == 7) {
            try {
                db.s("ALTER TABLE `UserData` ADD COLUMN `dailyStatus` TEXT");
            } catch (Exception e) {
                d_2.a.b(e, "Column `dailyStatus` already exists in UserData table");
            }
        } else if (version == 8) {
            try {
                // The CREATE already has IF NOT EXISTS. The catch also stops any other failure
                // from leaving this step.
                db.s("CREATE TABLE IF NOT EXISTS `DrinkDiaryDailyStatus` (`id` INTEGER NOT NULL, `day` INTEGER NOT NULL, `dayStatus` TEXT NOT NULL, `drinks` TEXT NOT NULL, PRIMARY KEY(`id`))");
            } catch (Exception e) {
                d_2.a.b(e, "Could not create DrinkDiaryDailyStatus");
            }
        } else if (version == 9) {
            // no schema change
        } else if (version == 10) {
            db.s("CREATE TABLE IF NOT EXISTS `DrinkEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `epoch_day` INTEGER NOT NULL, `type_id` INTEGER NOT NULL, `strength_id` INTEGER NOT NULL, `quantity_id` INTEGER NOT NULL, `amount` INTEGER NOT NULL)");
        } else if (version == 11) {
            // SQLite cannot change a primary key in place, so the table is rebuilt. The rename
            // must come before the create because the names clash, and the copy must come before
            // the drop.
            db.s("ALTER TABLE `DrinkDiaryDailyStatus` RENAME TO `DrinkDiaryDailyStatusOld`");
            db.s("CREATE TABLE IF NOT EXISTS `DrinkDiaryDailyStatus` (`epochDay` INTEGER PRIMARY KEY NOT NULL, `dayStatus` TEXT NOT NULL)");
            // The old day becomes epochDay, and id and drinks are not carried over. Two old rows
            // with the same day would make this insert fail on the new primary key.
            db.s("INSERT INTO `DrinkDiaryDailyStatus` (epochDay, dayStatus) SELECT day, dayStatus FROM `DrinkDiaryDailyStatusOld`");
            db.s("DROP TABLE `DrinkDiaryDailyStatusOld`");
        } else if (version == 12) {
            // A NOT NULL column added by ALTER needs a non-null DEFAULT. Existing rows get -1.
            db.s("ALTER TABLE `ScreenContentV2` ADD COLUMN `version` INTEGER NOT NULL DEFAULT -1");
        } else {
            // Runs for every version outside 0 to 12, including negative ones. Existing rows get
            // an empty tracking_id.
            db.s("ALTER TABLE `DrinkEntry` ADD COLUMN `tracking_id` TEXT NOT NULL DEFAULT ''");
        }
    }
}
