package app.articles;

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
public final class DeleteAdapter extends G0.j_2 {
	/**
	 * Selects both the query in c() and its bindings in e(). Values below 0 or above 15 map to the
	 * YourDay delete in both.
	 */
	public final int statementType;

	public DeleteAdapter(AppDatabase database, int statementType) {
		super(database, 0);
		this.statementType = statementType;
	}

	@Override
	public final String c() {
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
				// With OR ABORT, a constraint violation stops the statement and undoes its
				// changes.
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
	public final void e(L0.j_2 statement, Object entity) {
		switch (this.statementType) {
			// Each DELETE binds only the key column its query filters on; the entity's other
			// fields are ignored.
			case 0:
				statement.N(((ArticleV2) entity).getId(), 1);
				return;
			case 1:
				statement.N(((Consumption) entity).getId(), 1);
				return;
			case 2:
				statement.o(1, ((Discover) entity).getDate());
				return;
			case 3:
				statement.N(((DiscoverSection) entity).getId(), 1);
				return;
			case 4:
				statement.N(((DrinkGroup) entity).getId(), 1);
				return;
			case 5:
				statement.o(1, ((FreeDay) entity).getDay());
				return;
			// The key is bound twice, as the new value and in WHERE. Both come from the same
			// getter, so the key never changes and only an existing row is updated. Cases 8 and 13
			// follow the same rule.
			case 6: {
				FreeDay day = (FreeDay) entity;
				statement.o(1, day.getDay());
				statement.N((long) (day.isChecked() ? 1 : 0), 2);
				statement.o(3, day.getDay());
				return;
			}
			case 7:
				statement.N(((Goal) entity).getId(), 1);
				return;
			case 8: {
				Goal goal = (Goal) entity;
				statement.N(goal.getId(), 1);
				if (goal.getTitle() == null) {
					statement.z(2);
				} else {
					statement.o(2, goal.getTitle());
				}
				statement.N((long) (goal.isChecked() ? 1 : 0), 3);
				statement.N((long) (goal.isCustom() ? 1 : 0), 4);
				statement.N(goal.getId(), 5);
				return;
			}
			case 9:
				statement.N(((Legal) entity).getId(), 1);
				return;
			case 10:
				statement.N(((Notification) entity).getId(), 1);
				return;
			case 11:
				statement.N(((OnboardScreen) entity).getId(), 1);
				return;
			case 12:
				// PledgeHistory rows are matched by timestamp, which is also the key bound twice
				// in the update case 13.
				statement.N(((PledgeHistory) entity).getTimestamp(), 1);
				return;
			case 13: {
				PledgeHistory history = (PledgeHistory) entity;
				statement.N(history.getTimestamp(), 1);
				statement.N(history.getNumberOfDays(), 2);
				statement.N(history.getTimestamp(), 3);
				return;
			}
			case 14:
				statement.o(1, ((ScreenContent) entity).getSlug());
				return;
			case 15:
				statement.N(((ScreenContentV2) entity).getId(), 1);
				return;
			default:
				statement.N(((YourDay) entity).getId(), 1);
				return;
		}
	}

	// The flag only selects this overload; its value is not read.
	public DeleteAdapter(AppDatabase database, int statementType, boolean overloadMarker) {
		super(database);
		this.statementType = statementType;
	}
}
