/*
 * Gives Room the schema of an 18-table database at version 63: how to create and drop the tables,
 * how to check an existing file against the expected shape, and what to run on create and on open.
 * The work sits in two companion functions that the overrides forward to. createTables runs one
 * CREATE TABLE IF NOT EXISTS per table, then creates room_master_table and writes the identity
 * hash into it. validateTables builds an expected TableInfo for each table in turn, reads the one
 * on disk with TableInfo.read, and returns a failing result at the first difference. TABLES, the
 * SQL in createTables and the column maps in validateTables describe the same tables and must be
 * changed together.
 */
package app.db

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.galmevex.quasalia.data.AppDatabase_Impl
import java.util.HashMap
import java.util.HashSet

/**
 * The Room open-helper delegate of AppDatabase (schema 63): the Room case of the merged RoomCallbacks
 * (kind 18), whose table checks and creation are moved here.
 */
class AppDatabaseOpenDelegate(val database: AppDatabase_Impl) : RoomOpenHelper.Delegate(63) {

    /**
     * RoomOpenHelper calls this for a new database file, and again after dropAllTables when it
     * rebuilds the database destructively instead of migrating it.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) = createTables(db)

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // This walks the same 18 names that createTables creates. room_master_table is not among
        // them, so its row survives a drop and is then overwritten by the INSERT OR REPLACE at the
        // end of createTables.
        for (table in TABLES) {
            // With IF EXISTS, a table that is absent from the file is skipped instead of raising
            // an SQL error that would stop the loop before the remaining drops. The backticks
            // quote each name as an identifier.
            db.execSQL("DROP TABLE IF EXISTS `$table`")
        }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        // Each callback receives onCreate in list order. An exception thrown by one of them leaves
        // the loop, so the callbacks after it do not run.
        database.callbacks().forEach { it.onCreate(db) }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // database.opened receives the database before any callback's onOpen, so every callback
        // runs after that step has finished.
        database.opened(db)
        database.callbacks().forEach { it.onOpen(db) }
    }

    /**
     * Returns a passing result only when all 18 tables match. Otherwise the result names the first
     * table that differs.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult = validateTables(db)

    companion object {
        // @JvmField exposes this to Java as a plain static array field with no getter. No table
        // declares a foreign key, so the order of the names does not affect dropping; it simply
        // follows createTables.
        @JvmField
        val TABLES = arrayOf("OnboardScreen", "ScreenContent", "ScreenContentV2", "DrinkGroup", "Goal", "FreeDay", "YourDay",
            "Consumption", "UserData", "Discover", "DiscoverSection", "Article", "ArticleV2", "Notification", "Legal",
            "PledgeHistory", "DrinkDiaryDailyStatus", "DrinkEntry")

        // Compares every table found in the database with the schema Room expects.
        @JvmStatic
        fun validateTables(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
            // The map's capacity equals the column count. Columns are keyed by name, so the order
            // they are inserted in does not matter.
            val map = HashMap<String, TableInfo.Column>(9)
            // The third argument matches NOT NULL in `createTables`, and the fourth is 1 exactly
            // for the columns declared in PRIMARY KEY. Both must stay in step with the SQL there,
            // or validation fails.
            map["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
            map["title"] = TableInfo.Column("title", "TEXT", true, 0, null, 1)
            map["description"] = TableInfo.Column("description", "TEXT", true, 0, null, 1)
            // `imageId TEXT` has no NOT NULL in createTables, so the third argument is false and a
            // NULL imageId is accepted. A file whose imageId column were NOT NULL would not equal
            // this expected TableInfo.
            map["imageId"] = TableInfo.Column("imageId", "TEXT", false, 0, null, 1)
            map["imageUrl"] = TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1)
            map["imageLabel"] = TableInfo.Column("imageLabel", "TEXT", false, 0, null, 1)
            map["buttonTitle"] = TableInfo.Column("buttonTitle", "TEXT", false, 0, null, 1)
            map["buttonAction"] = TableInfo.Column("buttonAction", "TEXT", false, 0, null, 1)
            map["buttonStyle"] = TableInfo.Column("buttonStyle", "TEXT", false, 0, null, 1)
            // Both sets are empty because createTables declares no foreign keys and creates no
            // indexes for this table. The same holds for every table below.
            val hashSet = HashSet<TableInfo.ForeignKey>(0)
            val hashSet2 = HashSet<TableInfo.Index>(0)
            // The expected description and the read call use the same table name string. Renaming
            // a table means changing both strings, the SQL in createTables and the entry in
            // TABLES.
            val expectedOnboardScreen = TableInfo("OnboardScreen", map, hashSet, hashSet2)
            // TableInfo.read builds the on-disk description from SQLite's table metadata. For a
            // table that does not exist, no columns are reported, so the result cannot equal the
            // nine-column map above.
            val foundOnboardScreen = TableInfo.read(db, "OnboardScreen")
            // TableInfo equality compares the name, the columns, the foreign keys and the indexes.
            // The first mismatch returns at once, so the tables checked after this one are not
            // read at all.
            if (expectedOnboardScreen != foundOnboardScreen) {
                // The message holds the table name, its model class and both descriptions. Room
                // shows it when validation fails, and comparing the Expected and Found blocks
                // shows which column differs.
                return RoomOpenHelper.ValidationResult(false, "OnboardScreen(com.galmevex.quasalia.data.models.OnboardScreen).\n Expected:\n$expectedOnboardScreen\n Found:\n$foundOnboardScreen")
            }
            val map2 = HashMap<String, TableInfo.Column>(9)
            // ScreenContent is keyed by the TEXT column slug rather than by an integer id, so slug
            // is the column with key position 1.
            map2["slug"] = TableInfo.Column("slug", "TEXT", true, 1, null, 1)
            map2["header"] = TableInfo.Column("header", "TEXT", true, 0, null, 1)
            map2["title"] = TableInfo.Column("title", "TEXT", true, 0, null, 1)
            map2["description"] = TableInfo.Column("description", "TEXT", true, 0, null, 1)
            map2["buttonTitle"] = TableInfo.Column("buttonTitle", "TEXT", true, 0, null, 1)
            map2["buttonAction"] = TableInfo.Column("buttonAction", "TEXT", true, 0, null, 1)
            map2["buttonStyle"] = TableInfo.Column("buttonStyle", "TEXT", true, 0, null, 1)
            // media and properties are the only nullable columns. The seven columns from slug to
            // buttonStyle are NOT NULL in both places.
            map2["media"] = TableInfo.Column("media", "TEXT", false, 0, null, 1)
            map2["properties"] = TableInfo.Column("properties", "TEXT", false, 0, null, 1)
            val hashSet3 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet4 = HashSet<TableInfo.Index>(0)
            val expectedScreenContent = TableInfo("ScreenContent", map2, hashSet3, hashSet4)
            val foundScreenContent = TableInfo.read(db, "ScreenContent")
            if (expectedScreenContent != foundScreenContent) {
                return RoomOpenHelper.ValidationResult(false, "ScreenContent(com.galmevex.quasalia.data.models.ScreenContent).\n Expected:\n$expectedScreenContent\n Found:\n$foundScreenContent")
            }
            // Of these eleven columns, only title, analyticsTag, description, properties and media
            // accept NULL. The other six, including the key id, are NOT NULL.
            val map3 = HashMap<String, TableInfo.Column>(11)
            map3["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
            map3["slug"] = TableInfo.Column("slug", "TEXT", true, 0, null, 1)
            map3["type"] = TableInfo.Column("type", "TEXT", true, 0, null, 1)
            map3["title"] = TableInfo.Column("title", "TEXT", false, 0, null, 1)
            map3["analyticsTag"] = TableInfo.Column("analyticsTag", "TEXT", false, 0, null, 1)
            map3["description"] = TableInfo.Column("description", "TEXT", false, 0, null, 1)
            map3["properties"] = TableInfo.Column("properties", "TEXT", false, 0, null, 1)
            map3["media"] = TableInfo.Column("media", "TEXT", false, 0, null, 1)
            map3["articlesIds"] = TableInfo.Column("articlesIds", "TEXT", true, 0, null, 1)
            map3["childrenIds"] = TableInfo.Column("childrenIds", "TEXT", true, 0, null, 1)
            // version is declared INTEGER in this table. Notification below declares its version
            // as TEXT, so each table's type has to be matched on its own, not copied across
            // tables.
            map3["version"] = TableInfo.Column("version", "INTEGER", true, 0, null, 1)
            val hashSet5 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet6 = HashSet<TableInfo.Index>(0)
            val expectedScreenContentV2 = TableInfo("ScreenContentV2", map3, hashSet5, hashSet6)
            val foundScreenContentV2 = TableInfo.read(db, "ScreenContentV2")
            if (expectedScreenContentV2 != foundScreenContentV2) {
                return RoomOpenHelper.ValidationResult(false, "ScreenContentV2(com.galmevex.quasalia.data.models.ScreenContentV2).\n Expected:\n$expectedScreenContentV2\n Found:\n$foundScreenContentV2")
            }
            // All six DrinkGroup columns are NOT NULL. A NULL in any of them is rejected on
            // insert, and a nullable column on disk would fail this check.
            val map4 = HashMap<String, TableInfo.Column>(6)
            map4["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
            map4["name"] = TableInfo.Column("name", "TEXT", true, 0, null, 1)
            map4["iconId"] = TableInfo.Column("iconId", "TEXT", true, 0, null, 1)
            map4["types"] = TableInfo.Column("types", "TEXT", true, 0, null, 1)
            map4["strengths"] = TableInfo.Column("strengths", "TEXT", true, 0, null, 1)
            map4["quantities"] = TableInfo.Column("quantities", "TEXT", true, 0, null, 1)
            val hashSet7 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet8 = HashSet<TableInfo.Index>(0)
            val expectedDrinkGroup = TableInfo("DrinkGroup", map4, hashSet7, hashSet8)
            val foundDrinkGroup = TableInfo.read(db, "DrinkGroup")
            if (expectedDrinkGroup != foundDrinkGroup) {
                return RoomOpenHelper.ValidationResult(false, "DrinkGroup(com.galmevex.quasalia.data.models.DrinkGroup).\n Expected:\n$expectedDrinkGroup\n Found:\n$foundDrinkGroup")
            }
            // title is the only Goal column that accepts NULL. The two INTEGER columns after it
            // are NOT NULL.
            val map5 = HashMap<String, TableInfo.Column>(4)
            map5["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
            map5["title"] = TableInfo.Column("title", "TEXT", false, 0, null, 1)
            map5["isChecked"] = TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1)
            map5["isCustom"] = TableInfo.Column("isCustom", "INTEGER", true, 0, null, 1)
            val hashSet9 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet10 = HashSet<TableInfo.Index>(0)
            val expectedGoal = TableInfo("Goal", map5, hashSet9, hashSet10)
            val foundGoal = TableInfo.read(db, "Goal")
            if (expectedGoal != foundGoal) {
                return RoomOpenHelper.ValidationResult(false, "Goal(com.galmevex.quasalia.data.models.Goal).\n Expected:\n$expectedGoal\n Found:\n$foundGoal")
            }
            // FreeDay is keyed by the TEXT column day, so it holds one row per distinct day
            // string. Inserting a day that is already stored conflicts on the key.
            val map6 = HashMap<String, TableInfo.Column>(2)
            map6["day"] = TableInfo.Column("day", "TEXT", true, 1, null, 1)
            map6["isChecked"] = TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1)
            val hashSet11 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet12 = HashSet<TableInfo.Index>(0)
            val expectedFreeDay = TableInfo("FreeDay", map6, hashSet11, hashSet12)
            val foundFreeDay = TableInfo.read(db, "FreeDay")
            if (expectedFreeDay != foundFreeDay) {
                return RoomOpenHelper.ValidationResult(false, "FreeDay(com.galmevex.quasalia.data.models.FreeDay).\n Expected:\n$expectedFreeDay\n Found:\n$foundFreeDay")
            }
            // All four YourDay columns are NOT NULL, and id is the key.
            val map7 = HashMap<String, TableInfo.Column>(4)
            map7["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
            map7["name"] = TableInfo.Column("name", "TEXT", true, 0, null, 1)
            map7["selected"] = TableInfo.Column("selected", "INTEGER", true, 0, null, 1)
            map7["drinks"] = TableInfo.Column("drinks", "TEXT", true, 0, null, 1)
            val hashSet13 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet14 = HashSet<TableInfo.Index>(0)
            val expectedYourDay = TableInfo("YourDay", map7, hashSet13, hashSet14)
            val foundYourDay = TableInfo.read(db, "YourDay")
            if (expectedYourDay != foundYourDay) {
                return RoomOpenHelper.ValidationResult(false, "YourDay(com.galmevex.quasalia.data.models.YourDay).\n Expected:\n$expectedYourDay\n Found:\n$foundYourDay")
            }
            // The nine REAL columns run from avgUnitsForPercent10 to avgUnitsForPercent90 in steps
            // of 10, and all are NOT NULL. One of them declared INTEGER on disk would have a
            // different type affinity and fail the comparison.
            val map8 = HashMap<String, TableInfo.Column>(13)
            map8["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
            map8["gender"] = TableInfo.Column("gender", "TEXT", true, 0, null, 1)
            map8["ageMin"] = TableInfo.Column("ageMin", "INTEGER", true, 0, null, 1)
            map8["ageMax"] = TableInfo.Column("ageMax", "INTEGER", true, 0, null, 1)
            map8["avgUnitsForPercent10"] = TableInfo.Column("avgUnitsForPercent10", "REAL", true, 0, null, 1)
            map8["avgUnitsForPercent20"] = TableInfo.Column("avgUnitsForPercent20", "REAL", true, 0, null, 1)
            map8["avgUnitsForPercent30"] = TableInfo.Column("avgUnitsForPercent30", "REAL", true, 0, null, 1)
            map8["avgUnitsForPercent40"] = TableInfo.Column("avgUnitsForPercent40", "REAL", true, 0, null, 1)
            map8["avgUnitsForPercent50"] = TableInfo.Column("avgUnitsForPercent50", "REAL", true, 0, null, 1)
            map8["avgUnitsForPercent60"] = TableInfo.Column("avgUnitsForPercent60", "REAL", true, 0, null, 1)
            map8["avgUnitsForPercent70"] = TableInfo.Column("avgUnitsForPercent70", "REAL", true, 0, null, 1)
            map8["avgUnitsForPercent80"] = TableInfo.Column("avgUnitsForPercent80", "REAL", true, 0, null, 1)
            map8["avgUnitsForPercent90"] = TableInfo.Column("avgUnitsForPercent90", "REAL", true, 0, null, 1)
            val hashSet15 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet16 = HashSet<TableInfo.Index>(0)
            val expectedConsumption = TableInfo("Consumption", map8, hashSet15, hashSet16)
            val foundConsumption = TableInfo.read(db, "Consumption")
            if (expectedConsumption != foundConsumption) {
                return RoomOpenHelper.ValidationResult(false, "Consumption(com.galmevex.quasalia.data.models.Consumption).\n Expected:\n$expectedConsumption\n Found:\n$foundConsumption")
            }
            // UserData is keyed by the TEXT column deviceId. userId, acceptedDays and the last
            // four INTEGER columns are NOT NULL, and the other eight columns, from gender to
            // weeklyCosts except acceptedDays, accept NULL. That makes 1 + 6 + 8 = 15 columns.
            val map9 = HashMap<String, TableInfo.Column>(15)
            map9["deviceId"] = TableInfo.Column("deviceId", "TEXT", true, 1, null, 1)
            map9["userId"] = TableInfo.Column("userId", "TEXT", true, 0, null, 1)
            map9["gender"] = TableInfo.Column("gender", "TEXT", false, 0, null, 1)
            map9["age"] = TableInfo.Column("age", "INTEGER", false, 0, null, 1)
            map9["acceptedDays"] = TableInfo.Column("acceptedDays", "TEXT", true, 0, null, 1)
            map9["dailyStatus"] = TableInfo.Column("dailyStatus", "TEXT", false, 0, null, 1)
            map9["remindersHour"] = TableInfo.Column("remindersHour", "INTEGER", false, 0, null, 1)
            map9["remindersMinute"] = TableInfo.Column("remindersMinute", "INTEGER", false, 0, null, 1)
            map9["weeklyCalories"] = TableInfo.Column("weeklyCalories", "INTEGER", false, 0, null, 1)
            map9["weeklyUnits"] = TableInfo.Column("weeklyUnits", "REAL", false, 0, null, 1)
            map9["weeklyCosts"] = TableInfo.Column("weeklyCosts", "INTEGER", false, 0, null, 1)
            map9["applicationStartTimestamp"] = TableInfo.Column("applicationStartTimestamp", "INTEGER", true, 0, null, 1)
            map9["remindersTurnOn"] = TableInfo.Column("remindersTurnOn", "INTEGER", true, 0, null, 1)
            map9["showThisWeekInfo"] = TableInfo.Column("showThisWeekInfo", "INTEGER", true, 0, null, 1)
            map9["onbordingCompleted"] = TableInfo.Column("onbordingCompleted", "INTEGER", true, 0, null, 1)
            val hashSet17 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet18 = HashSet<TableInfo.Index>(0)
            val expectedUserData = TableInfo("UserData", map9, hashSet17, hashSet18)
            val foundUserData = TableInfo.read(db, "UserData")
            if (expectedUserData != foundUserData) {
                return RoomOpenHelper.ValidationResult(false, "UserData(com.galmevex.quasalia.data.models.UserData).\n Expected:\n$expectedUserData\n Found:\n$foundUserData")
            }
            // The key is date, not id. id is NOT NULL but has key position 0, so two rows may
            // share an id as long as their dates differ.
            val map10 = HashMap<String, TableInfo.Column>(9)
            map10["date"] = TableInfo.Column("date", "TEXT", true, 1, null, 1)
            map10["id"] = TableInfo.Column("id", "INTEGER", true, 0, null, 1)
            map10["slug"] = TableInfo.Column("slug", "TEXT", true, 0, null, 1)
            map10["title"] = TableInfo.Column("title", "TEXT", false, 0, null, 1)
            map10["description"] = TableInfo.Column("description", "TEXT", false, 0, null, 1)
            map10["imageResourceId"] = TableInfo.Column("imageResourceId", "TEXT", false, 0, null, 1)
            map10["imageUrl"] = TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1)
            map10["imageLabel"] = TableInfo.Column("imageLabel", "TEXT", false, 0, null, 1)
            map10["link"] = TableInfo.Column("link", "TEXT", false, 0, null, 1)
            val hashSet19 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet20 = HashSet<TableInfo.Index>(0)
            val expectedDiscover = TableInfo("Discover", map10, hashSet19, hashSet20)
            val foundDiscover = TableInfo.read(db, "Discover")
            if (expectedDiscover != foundDiscover) {
                return RoomOpenHelper.ValidationResult(false, "Discover(com.galmevex.quasalia.data.models.Discover).\n Expected:\n$expectedDiscover\n Found:\n$foundDiscover")
            }
            // discover is an INTEGER that may be NULL. position, type and items are NOT NULL.
            val map11 = HashMap<String, TableInfo.Column>(6)
            map11["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
            map11["title"] = TableInfo.Column("title", "TEXT", false, 0, null, 1)
            map11["position"] = TableInfo.Column("position", "INTEGER", true, 0, null, 1)
            map11["type"] = TableInfo.Column("type", "TEXT", true, 0, null, 1)
            map11["discover"] = TableInfo.Column("discover", "INTEGER", false, 0, null, 1)
            map11["items"] = TableInfo.Column("items", "TEXT", true, 0, null, 1)
            val hashSet21 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet22 = HashSet<TableInfo.Index>(0)
            val expectedDiscoverSection = TableInfo("DiscoverSection", map11, hashSet21, hashSet22)
            val foundDiscoverSection = TableInfo.read(db, "DiscoverSection")
            if (expectedDiscoverSection != foundDiscoverSection) {
                return RoomOpenHelper.ValidationResult(false, "DiscoverSection(com.galmevex.quasalia.data.models.DiscoverSection).\n Expected:\n$expectedDiscoverSection\n Found:\n$foundDiscoverSection")
            }
            // Of these fourteen columns, id, header, slug, type, description and items are NOT
            // NULL. The remaining eight, from imageId to buttonActionAndroid except items, accept
            // NULL.
            val map12 = HashMap<String, TableInfo.Column>(14)
            map12["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
            map12["header"] = TableInfo.Column("header", "TEXT", true, 0, null, 1)
            map12["slug"] = TableInfo.Column("slug", "TEXT", true, 0, null, 1)
            map12["type"] = TableInfo.Column("type", "TEXT", true, 0, null, 1)
            map12["description"] = TableInfo.Column("description", "TEXT", true, 0, null, 1)
            map12["imageId"] = TableInfo.Column("imageId", "TEXT", false, 0, null, 1)
            map12["imageUrl"] = TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1)
            map12["imageLabel"] = TableInfo.Column("imageLabel", "TEXT", false, 0, null, 1)
            map12["items"] = TableInfo.Column("items", "TEXT", true, 0, null, 1)
            map12["backgroundColor"] = TableInfo.Column("backgroundColor", "TEXT", false, 0, null, 1)
            map12["buttonTitle"] = TableInfo.Column("buttonTitle", "TEXT", false, 0, null, 1)
            map12["buttonStyle"] = TableInfo.Column("buttonStyle", "TEXT", false, 0, null, 1)
            map12["buttonAction"] = TableInfo.Column("buttonAction", "TEXT", false, 0, null, 1)
            map12["buttonActionAndroid"] = TableInfo.Column("buttonActionAndroid", "TEXT", false, 0, null, 1)
            val hashSet23 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet24 = HashSet<TableInfo.Index>(0)
            val expectedArticle = TableInfo("Article", map12, hashSet23, hashSet24)
            val foundArticle = TableInfo.read(db, "Article")
            if (expectedArticle != foundArticle) {
                return RoomOpenHelper.ValidationResult(false, "Article(com.galmevex.quasalia.data.models.Article).\n Expected:\n$expectedArticle\n Found:\n$foundArticle")
            }
            // ArticleV2 has 23 columns. All of them are NOT NULL except relatedSectionTitle and
            // relatedSectionDescription.
            val map13 = HashMap<String, TableInfo.Column>(23)
            map13["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
            map13["slug"] = TableInfo.Column("slug", "TEXT", true, 0, null, 1)
            map13["published"] = TableInfo.Column("published", "INTEGER", true, 0, null, 1)
            map13["title"] = TableInfo.Column("title", "TEXT", true, 0, null, 1)
            map13["description"] = TableInfo.Column("description", "TEXT", true, 0, null, 1)
            map13["type"] = TableInfo.Column("type", "TEXT", true, 0, null, 1)
            map13["destination"] = TableInfo.Column("destination", "TEXT", true, 0, null, 1)
            map13["content"] = TableInfo.Column("content", "TEXT", true, 0, null, 1)
            map13["category"] = TableInfo.Column("category", "INTEGER", true, 0, null, 1)
            map13["analyticsTag"] = TableInfo.Column("analyticsTag", "TEXT", true, 0, null, 1)
            map13["platform"] = TableInfo.Column("platform", "TEXT", true, 0, null, 1)
            map13["imageUrl"] = TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1)
            map13["buttonTitle"] = TableInfo.Column("buttonTitle", "TEXT", true, 0, null, 1)
            map13["buttonAnalyticsTag"] = TableInfo.Column("buttonAnalyticsTag", "TEXT", true, 0, null, 1)
            map13["buttonUrl"] = TableInfo.Column("buttonUrl", "TEXT", true, 0, null, 1)
            map13["buttonAccessibilityLabel"] = TableInfo.Column("buttonAccessibilityLabel", "TEXT", true, 0, null, 1)
            map13["categoryId"] = TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1)
            map13["categoryLabel"] = TableInfo.Column("categoryLabel", "TEXT", true, 0, null, 1)
            map13["categoryPosition"] = TableInfo.Column("categoryPosition", "INTEGER", true, 0, null, 1)
            map13["relatedSectionTitle"] = TableInfo.Column("relatedSectionTitle", "TEXT", false, 0, null, 1)
            map13["relatedSectionDescription"] = TableInfo.Column("relatedSectionDescription", "TEXT", false, 0, null, 1)
            map13["relatedInfoPages"] = TableInfo.Column("relatedInfoPages", "TEXT", true, 0, null, 1)
            map13["categoryView"] = TableInfo.Column("categoryView", "TEXT", true, 0, null, 1)
            val hashSet25 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet26 = HashSet<TableInfo.Index>(0)
            val expectedArticleV2 = TableInfo("ArticleV2", map13, hashSet25, hashSet26)
            val foundArticleV2 = TableInfo.read(db, "ArticleV2")
            if (expectedArticleV2 != foundArticleV2) {
                return RoomOpenHelper.ValidationResult(false, "ArticleV2(com.galmevex.quasalia.data.models.ArticleV2).\n Expected:\n$expectedArticleV2\n Found:\n$foundArticleV2")
            }
            // Here version is TEXT, while ScreenContentV2 and Legal declare it INTEGER.
            // notification, text and url are the nullable columns.
            val map14 = HashMap<String, TableInfo.Column>(7)
            map14["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
            map14["slug"] = TableInfo.Column("slug", "TEXT", true, 0, null, 1)
            map14["version"] = TableInfo.Column("version", "TEXT", true, 0, null, 1)
            map14["notification"] = TableInfo.Column("notification", "TEXT", false, 0, null, 1)
            map14["text"] = TableInfo.Column("text", "TEXT", false, 0, null, 1)
            map14["url"] = TableInfo.Column("url", "TEXT", false, 0, null, 1)
            map14["freeDays"] = TableInfo.Column("freeDays", "TEXT", true, 0, null, 1)
            val hashSet27 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet28 = HashSet<TableInfo.Index>(0)
            val expectedNotification = TableInfo("Notification", map14, hashSet27, hashSet28)
            val foundNotification = TableInfo.read(db, "Notification")
            if (expectedNotification != foundNotification) {
                return RoomOpenHelper.ValidationResult(false, "Notification(com.galmevex.quasalia.data.models.Notification).\n Expected:\n$expectedNotification\n Found:\n$foundNotification")
            }
            // All six Legal columns are NOT NULL, and id is the key.
            val map15 = HashMap<String, TableInfo.Column>(6)
            map15["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
            map15["pageType"] = TableInfo.Column("pageType", "TEXT", true, 0, null, 1)
            map15["title"] = TableInfo.Column("title", "TEXT", true, 0, null, 1)
            map15["content"] = TableInfo.Column("content", "TEXT", true, 0, null, 1)
            map15["shouldAccept"] = TableInfo.Column("shouldAccept", "INTEGER", true, 0, null, 1)
            map15["version"] = TableInfo.Column("version", "INTEGER", true, 0, null, 1)
            val hashSet29 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet30 = HashSet<TableInfo.Index>(0)
            val expectedLegal = TableInfo("Legal", map15, hashSet29, hashSet30)
            val foundLegal = TableInfo.read(db, "Legal")
            if (expectedLegal != foundLegal) {
                return RoomOpenHelper.ValidationResult(false, "Legal(com.galmevex.quasalia.data.models.Legal).\n Expected:\n$expectedLegal\n Found:\n$foundLegal")
            }
            // PledgeHistory is keyed by its INTEGER timestamp, so each timestamp can be stored
            // only once.
            val map16 = HashMap<String, TableInfo.Column>(2)
            map16["timestamp"] = TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1)
            map16["numberOfDays"] = TableInfo.Column("numberOfDays", "INTEGER", true, 0, null, 1)
            val hashSet31 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet32 = HashSet<TableInfo.Index>(0)
            val expectedPledgeHistory = TableInfo("PledgeHistory", map16, hashSet31, hashSet32)
            val foundPledgeHistory = TableInfo.read(db, "PledgeHistory")
            if (expectedPledgeHistory != foundPledgeHistory) {
                return RoomOpenHelper.ValidationResult(false, "PledgeHistory(com.galmevex.quasalia.data.models.PledgeHistory).\n Expected:\n$expectedPledgeHistory\n Found:\n$foundPledgeHistory")
            }
            // Keyed by epochDay, so the table holds at most one dayStatus per epochDay value.
            val map17 = HashMap<String, TableInfo.Column>(2)
            map17["epochDay"] = TableInfo.Column("epochDay", "INTEGER", true, 1, null, 1)
            map17["dayStatus"] = TableInfo.Column("dayStatus", "TEXT", true, 0, null, 1)
            val hashSet33 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet34 = HashSet<TableInfo.Index>(0)
            val expectedDailyStatus = TableInfo("DrinkDiaryDailyStatus", map17, hashSet33, hashSet34)
            val foundDailyStatus = TableInfo.read(db, "DrinkDiaryDailyStatus")
            if (expectedDailyStatus != foundDailyStatus) {
                return RoomOpenHelper.ValidationResult(false, "DrinkDiaryDailyStatus(com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus).\n Expected:\n$expectedDailyStatus\n Found:\n$foundDailyStatus")
            }

            // `id` is listed last here to match the DrinkEntry SQL, where it is the AUTOINCREMENT
            // key. Since the map is keyed by name, its position does not change the comparison.
            val map18 = HashMap<String, TableInfo.Column>(7)
            // These column names use underscores, unlike those of the other tables. The map keys
            // must be spelled exactly as in the SQL, because the found map is keyed by the names
            // SQLite reports.
            map18["epoch_day"] = TableInfo.Column("epoch_day", "INTEGER", true, 0, null, 1)
            map18["type_id"] = TableInfo.Column("type_id", "INTEGER", true, 0, null, 1)
            map18["strength_id"] = TableInfo.Column("strength_id", "INTEGER", true, 0, null, 1)
            map18["quantity_id"] = TableInfo.Column("quantity_id", "INTEGER", true, 0, null, 1)
            map18["amount"] = TableInfo.Column("amount", "INTEGER", true, 0, null, 1)
            map18["tracking_id"] = TableInfo.Column("tracking_id", "TEXT", true, 0, null, 1)
            // TableInfo.Column records no AUTOINCREMENT flag, so this entry matches any NOT NULL
            // INTEGER key named id. Only the SQL in createTables decides that ids are generated on
            // insert.
            map18["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
            val hashSet35 = HashSet<TableInfo.ForeignKey>(0)
            val hashSet36 = HashSet<TableInfo.Index>(0)
            val expectedDrinkEntry = TableInfo("DrinkEntry", map18, hashSet35, hashSet36)
            val foundDrinkEntry = TableInfo.read(db, "DrinkEntry")
            if (expectedDrinkEntry != foundDrinkEntry) {
                return RoomOpenHelper.ValidationResult(false, "DrinkEntry(com.galmevex.quasalia.data.models.DrinkEntry).\n Expected:\n$expectedDrinkEntry\n Found:\n$foundDrinkEntry")
            }

            // This is reached only after all 18 tables have matched. A passing result carries no
            // message.
            return RoomOpenHelper.ValidationResult(true, null)
        }

        /**
         * Every statement uses IF NOT EXISTS, so running this on a database that already has these
         * tables leaves them, and their rows, untouched. An existing table with a different shape
         * is not altered and will fail `validateTables`.
         */
        @JvmStatic
        fun createTables(db: SupportSQLiteDatabase) {
            // Column order, types and NOT NULL flags in each statement mirror the maps in
            // validateTables. Keys are declared with PRIMARY KEY(...) at the end, except in
            // DrinkEntry, where the key is declared inline.
            db.execSQL("CREATE TABLE IF NOT EXISTS `OnboardScreen` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `imageId` TEXT, `imageUrl` TEXT, `imageLabel` TEXT, `buttonTitle` TEXT, `buttonAction` TEXT, `buttonStyle` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `ScreenContent` (`slug` TEXT NOT NULL, `header` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `buttonTitle` TEXT NOT NULL, `buttonAction` TEXT NOT NULL, `buttonStyle` TEXT NOT NULL, `media` TEXT, `properties` TEXT, PRIMARY KEY(`slug`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `ScreenContentV2` (`id` INTEGER NOT NULL, `slug` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `analyticsTag` TEXT, `description` TEXT, `properties` TEXT, `media` TEXT, `articlesIds` TEXT NOT NULL, `childrenIds` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `DrinkGroup` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `iconId` TEXT NOT NULL, `types` TEXT NOT NULL, `strengths` TEXT NOT NULL, `quantities` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Goal` (`id` INTEGER NOT NULL, `title` TEXT, `isChecked` INTEGER NOT NULL, `isCustom` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `FreeDay` (`day` TEXT NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`day`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `YourDay` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `selected` INTEGER NOT NULL, `drinks` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Consumption` (`id` INTEGER NOT NULL, `gender` TEXT NOT NULL, `ageMin` INTEGER NOT NULL, `ageMax` INTEGER NOT NULL, `avgUnitsForPercent10` REAL NOT NULL, `avgUnitsForPercent20` REAL NOT NULL, `avgUnitsForPercent30` REAL NOT NULL, `avgUnitsForPercent40` REAL NOT NULL, `avgUnitsForPercent50` REAL NOT NULL, `avgUnitsForPercent60` REAL NOT NULL, `avgUnitsForPercent70` REAL NOT NULL, `avgUnitsForPercent80` REAL NOT NULL, `avgUnitsForPercent90` REAL NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `UserData` (`deviceId` TEXT NOT NULL, `userId` TEXT NOT NULL, `gender` TEXT, `age` INTEGER, `acceptedDays` TEXT NOT NULL, `dailyStatus` TEXT, `remindersHour` INTEGER, `remindersMinute` INTEGER, `weeklyCalories` INTEGER, `weeklyUnits` REAL, `weeklyCosts` INTEGER, `applicationStartTimestamp` INTEGER NOT NULL, `remindersTurnOn` INTEGER NOT NULL, `showThisWeekInfo` INTEGER NOT NULL, `onbordingCompleted` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))")
            // The key of Discover is its first column, date, even though the table also has a NOT
            // NULL id.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Discover` (`date` TEXT NOT NULL, `id` INTEGER NOT NULL, `slug` TEXT NOT NULL, `title` TEXT, `description` TEXT, `imageResourceId` TEXT, `imageUrl` TEXT, `imageLabel` TEXT, `link` TEXT, PRIMARY KEY(`date`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `DiscoverSection` (`id` INTEGER NOT NULL, `title` TEXT, `position` INTEGER NOT NULL, `type` TEXT NOT NULL, `discover` INTEGER, `items` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Article` (`id` INTEGER NOT NULL, `header` TEXT NOT NULL, `slug` TEXT NOT NULL, `type` TEXT NOT NULL, `description` TEXT NOT NULL, `imageId` TEXT, `imageUrl` TEXT, `imageLabel` TEXT, `items` TEXT NOT NULL, `backgroundColor` TEXT, `buttonTitle` TEXT, `buttonStyle` TEXT, `buttonAction` TEXT, `buttonActionAndroid` TEXT, PRIMARY KEY(`id`))")
            // This is the widest table. Keep its 23 columns and their nullability in step with the
            // ArticleV2 map in validateTables.
            db.execSQL("CREATE TABLE IF NOT EXISTS `ArticleV2` (`id` INTEGER NOT NULL, `slug` TEXT NOT NULL, `published` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `destination` TEXT NOT NULL, `content` TEXT NOT NULL, `category` INTEGER NOT NULL, `analyticsTag` TEXT NOT NULL, `platform` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `buttonTitle` TEXT NOT NULL, `buttonAnalyticsTag` TEXT NOT NULL, `buttonUrl` TEXT NOT NULL, `buttonAccessibilityLabel` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `categoryLabel` TEXT NOT NULL, `categoryPosition` INTEGER NOT NULL, `relatedSectionTitle` TEXT, `relatedSectionDescription` TEXT, `relatedInfoPages` TEXT NOT NULL, `categoryView` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER NOT NULL, `slug` TEXT NOT NULL, `version` TEXT NOT NULL, `notification` TEXT, `text` TEXT, `url` TEXT, `freeDays` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Legal` (`id` INTEGER NOT NULL, `pageType` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `shouldAccept` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // The key is the INTEGER timestamp. A second row with the same timestamp conflicts on
            // insert.
            db.execSQL("CREATE TABLE IF NOT EXISTS `PledgeHistory` (`timestamp` INTEGER NOT NULL, `numberOfDays` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `DrinkDiaryDailyStatus` (`epochDay` INTEGER NOT NULL, `dayStatus` TEXT NOT NULL, PRIMARY KEY(`epochDay`))")
            // DrinkEntry is the only table whose key is AUTOINCREMENT. All other keys are plain
            // PRIMARY KEY columns whose values are supplied on insert.
            db.execSQL("CREATE TABLE IF NOT EXISTS `DrinkEntry` (`epoch_day` INTEGER NOT NULL, `type_id` INTEGER NOT NULL, `strength_id` INTEGER NOT NULL, `quantity_id` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `tracking_id` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            // room_master_table is Room's own bookkeeping table and is not listed in TABLES. Its
            // single row holds the identity hash that Room compares with the hash it expects when
            // the database is opened.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE keeps a single row with this id, so repeated runs overwrite the
            // stored hash instead of failing or adding a duplicate.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58a432774737a9df4abe73007296217a')")
        }
    }
}
