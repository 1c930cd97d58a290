/*
 * Builds the SQL for deleting one row from one of many Room tables, or for updating a FreeDay,
 * Goal or PledgeHistory row, and binds the values from an entity into that SQL. A single integer
 * code chosen at construction selects the table. Room asks createQuery for the statement text and
 * then calls bind for each entity it handles. Both methods switch on the same statementType, so
 * the values bind fills line up with the ? marks of the query it returned. Any code outside 0 to
 * 15 takes the YourDay branch in both methods.
 */
package app.articles;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galmevex.quasalia.data.AppDatabase;
import com.galmevex.quasalia.data.models.ArticleV2;
import com.galmevex.quasalia.data.models.Consumption;
import com.galmevex.quasalia.data.models.Discover;
import com.galmevex.quasalia.data.models.DiscoverSection;
import com.galmevex.quasalia.data.models.DrinkGroup;
import com.galmevex.quasalia.data.models.FreeDay;
import com.galmevex.quasalia.data.models.Goal;
import com.galmevex.quasalia.data.models.Legal;
import com.galmevex.quasalia.data.models.Notification;
import com.galmevex.quasalia.data.models.OnboardScreen;
import com.galmevex.quasalia.data.models.PledgeHistory;
import com.galmevex.quasalia.data.models.ScreenContent;
import com.galmevex.quasalia.data.models.ScreenContentV2;
import com.galmevex.quasalia.data.models.YourDay;

/**
 * Delete or update statement shared by several entities; {@code statementType} selects the query.
 */
public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
	/**
	 * Fixed for the life of the instance, so every statement it prepares and every bind it
	 * performs use the same table and key column. For example, 12 deletes from PledgeHistory by
	 * timestamp.
	 */
	public final int statementType;

	public DeleteAdapter(AppDatabase database, int statementType) {
		super(database);
		this.statementType = statementType;
	}

	@Override
	protected final String createQuery() {
		// Each delete matches on a single column, and that column is not always id. Discover
		// matches on date, FreeDay on day, PledgeHistory on timestamp and ScreenContent on slug.
		switch (this.statementType) {
			case 0:
				return "DELETE FROM `ArticleV2` WHERE `id` = ?";
			case 1:
				return "DELETE FROM `Consumption` WHERE `id` = ?";
			case 2:
				return "DELETE FROM `Discover` WHERE `date` = ?";
			case 3:
				return "DELETE FROM `DiscoverSection` WHERE `id` = ?";
			case 4:
				return "DELETE FROM `DrinkGroup` WHERE `id` = ?";
			case 5:
				return "DELETE FROM `FreeDay` WHERE `day` = ?";
			case 6:
				// With UPDATE OR ABORT, a constraint conflict makes SQLite undo this statement's
				// changes and raise an error instead of replacing or ignoring rows.
				return "UPDATE OR ABORT `FreeDay` SET `day` = ?,`isChecked` = ? WHERE `day` = ?";
			case 7:
				return "DELETE FROM `Goal` WHERE `id` = ?";
			case 8:
				return "UPDATE OR ABORT `Goal` SET `id` = ?,`title` = ?,`isChecked` = ?,`isCustom` = ? WHERE `id` = ?";
			case 9:
				return "DELETE FROM `Legal` WHERE `id` = ?";
			case 10:
				return "DELETE FROM `Notification` WHERE `id` = ?";
			case 11:
				return "DELETE FROM `OnboardScreen` WHERE `id` = ?";
			case 12:
				return "DELETE FROM `PledgeHistory` WHERE `timestamp` = ?";
			case 13:
				return "UPDATE OR ABORT `PledgeHistory` SET `timestamp` = ?,`numberOfDays` = ? WHERE `timestamp` = ?";
			case 14:
				return "DELETE FROM `ScreenContent` WHERE `slug` = ?";
			case 15:
				return "DELETE FROM `ScreenContentV2` WHERE `id` = ?";
			default:
				return "DELETE FROM `YourDay` WHERE `id` = ?";
		}
	}

	@Override
	protected final void bind(SupportSQLiteStatement statement, Object entity) {
		// Indexes start at 1 and follow the order of the ? marks in the query for the same code. A
		// change to a query's column list has to be mirrored here.
		switch (this.statementType) {
			case 0:
				statement.bindLong(1, ((ArticleV2) entity).getId());
				return;
			case 1:
				statement.bindLong(1, ((Consumption) entity).getId());
				return;
			case 2:
				statement.bindString(1, ((Discover) entity).getDate());
				return;
			case 3:
				statement.bindLong(1, ((DiscoverSection) entity).getId());
				return;
			case 4:
				statement.bindLong(1, ((DrinkGroup) entity).getId());
				return;
			case 5:
				statement.bindString(1, ((FreeDay) entity).getDay());
				return;
			// The key is bound twice, once for SET and once for WHERE, from the same getter. The
			// row is found by its current day and that column is rewritten with the same value.
			// For example, a checked FreeDay with day "d" binds ("d", 1, "d").
			case 6: {
				FreeDay day = (FreeDay) entity;
				statement.bindString(1, day.getDay());
				// SQLite has no boolean type, so true is stored as 1 and false as 0.
				statement.bindLong(2, (long) (day.isChecked() ? 1 : 0));
				statement.bindString(3, day.getDay());
				return;
			}
			case 7:
				statement.bindLong(1, ((Goal) entity).getId());
				return;
			case 8: {
				Goal goal = (Goal) entity;
				statement.bindLong(1, goal.getId());
				// Title is the only field in this update that may be null, and a null title is
				// written as SQL NULL.
				if (goal.getTitle() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, goal.getTitle());
				}
				statement.bindLong(3, (long) (goal.isChecked() ? 1 : 0));
				statement.bindLong(4, (long) (goal.isCustom() ? 1 : 0));
				statement.bindLong(5, goal.getId());
				return;
			}
			case 9:
				statement.bindLong(1, ((Legal) entity).getId());
				return;
			case 10:
				statement.bindLong(1, ((Notification) entity).getId());
				return;
			case 11:
				statement.bindLong(1, ((OnboardScreen) entity).getId());
				return;
			case 12:
				statement.bindLong(1, ((PledgeHistory) entity).getTimestamp());
				return;
			// Same pattern as code 6: timestamp fills both SET and WHERE, and numberOfDays goes in
			// between at index 2.
			case 13: {
				PledgeHistory history = (PledgeHistory) entity;
				statement.bindLong(1, history.getTimestamp());
				statement.bindLong(2, history.getNumberOfDays());
				statement.bindLong(3, history.getTimestamp());
				return;
			}
			case 14:
				statement.bindString(1, ((ScreenContent) entity).getSlug());
				return;
			case 15:
				statement.bindLong(1, ((ScreenContentV2) entity).getId());
				return;
			// Every code not listed above, including negative codes, lands here and casts the
			// entity to YourDay.
			default:
				statement.bindLong(1, ((YourDay) entity).getId());
				return;
		}
	}

	// The flag only selects this overload; its value is not read.
	public DeleteAdapter(AppDatabase database, int statementType, boolean overloadMarker) {
		super(database);
		this.statementType = statementType;
	}
}
