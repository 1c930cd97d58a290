/*
 * Updates one UserData or YourDay row per entity on Room's update adapter. kind picks the table,
 * and owner supplies the column binding. createQuery gives the SQL. bind first lets the owner's
 * UpsertAdapter fill the SET columns, then binds the row key in the last slot.
 */
package app.articles;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galmevex.quasalia.data.AppDatabase;

/**
 * Update statement of a DAO: kind 3 updates UserData, any other kind YourDay. The row is matched
 * by its key and every column is written through the owner's insert adapter binding.
 */
public final class ItemDao extends EntityDeletionOrUpdateAdapter<Object> {
	public final Object owner;
	public final int kind;

	public ItemDao(Object owner, AppDatabase database, int kind) {
		super(database);
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	protected final String createQuery() {
		if (this.kind == 3) {
			// The 15 SET columns take slots 1 to 15, so the deviceId of the WHERE is slot 16. OR
			// ABORT makes a constraint failure abort the statement.
			return "UPDATE OR ABORT `UserData` SET `deviceId` = ?,`userId` = ?,`gender` = ?,`age` = ?,`acceptedDays` = ?,`dailyStatus` = ?,`remindersHour` = ?,`remindersMinute` = ?,`weeklyCalories` = ?,`weeklyUnits` = ?,`weeklyCosts` = ?,`applicationStartTimestamp` = ?,`remindersTurnOn` = ?,`showThisWeekInfo` = ?,`onbordingCompleted` = ? WHERE `deviceId` = ?";
		}
		return "UPDATE OR ABORT `YourDay` SET `id` = ?,`name` = ?,`selected` = ?,`drinks` = ? WHERE `id` = ?";
	}

	@Override
	protected final void bind(SupportSQLiteStatement statement, Object entity) {
		if (this.kind == 3) {
			// owner must be a UserDaoHolder for kind 3 and a DayDaoHolder for any other kind, or
			// this cast throws ClassCastException.
			UserDaoHolder dao = (UserDaoHolder) this.owner;
			((UpsertAdapter) dao.upsertAdapter).bind(statement, entity);
			statement.bindString(16, ((com.galmevex.quasalia.data.models.UserData) entity).getDeviceId());
			return;
		}
		DayDaoHolder dao = (DayDaoHolder) this.owner;
		((UpsertAdapter) dao.upsertAdapter).bind(statement, entity);
		// YourDay has 4 SET columns, so its id key goes in slot 5.
		statement.bindLong(5, ((com.galmevex.quasalia.data.models.YourDay) entity).getId());
	}
}
