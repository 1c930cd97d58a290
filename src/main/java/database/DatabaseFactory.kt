package database

import android.content.Context
import androidx.room.Room
import com.galmevex.quasalia.data.AppDatabase

/**
 * Builds the app's Room database: the main one (no name given) and the two databases of earlier
 * releases, opened under their own file names, whose data the app restores.
 */
object DatabaseFactory {
    @JvmStatic
    fun build(context: Context, name: String?): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, name ?: AppDatabase::class.java.name)
            .addMigrations(
                AppDatabase.MIGRATION_49_50, AppDatabase.MIGRATION_50_51, AppDatabase.MIGRATION_51_52,
                AppDatabase.MIGRATION_52_53, AppDatabase.MIGRATION_53_54, AppDatabase.MIGRATION_54_55,
                AppDatabase.MIGRATION_55_56, AppDatabase.MIGRATION_56_57, AppDatabase.MIGRATION_57_58,
                AppDatabase.MIGRATION_58_59, AppDatabase.MIGRATION_59_60, AppDatabase.MIGRATION_60_61,
                AppDatabase.MIGRATION_61_62, AppDatabase.MIGRATION_62_63
            )
            .build()
}
