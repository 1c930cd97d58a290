/*
 * An EntityInsertionAdapter that serves seven tables. statementType, fixed at construction, picks
 * both the SQL that createQuery returns and the way bind fills its placeholders, so the two
 * switches must list columns in the same order. Every statement is INSERT OR REPLACE, so a row
 * whose key already exists is replaced rather than rejected. Values 0 to 5 pick Consumption,
 * Discover, FreeDay, Goal, DrinkEntry and PledgeHistory; any other value falls through to
 * OnboardScreen.
 */
package app.articles;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galmevex.quasalia.data.AppDatabase;
import com.galmevex.quasalia.data.models.Consumption;
import com.galmevex.quasalia.data.models.Discover;
import com.galmevex.quasalia.data.models.DrinkEntry;
import com.galmevex.quasalia.data.models.FreeDay;
import com.galmevex.quasalia.data.models.Goal;
import com.galmevex.quasalia.data.models.OnboardScreen;
import com.galmevex.quasalia.data.models.PledgeHistory;

/**
 * Insert-or-replace statement of the entities that need no type converter; {@code statementType}
 * selects the table, as in UpsertAdapter.
 */
public final class ConsumptionDao extends EntityInsertionAdapter<Object> {
	/**
	 * Read by both createQuery and bind. It never changes, so one adapter instance always writes
	 * the same table.
	 */
	public final int statementType;

	public ConsumptionDao(AppDatabase database, int statementType) {
		super(database);
		this.statementType = statementType;
	}

	@Override
	protected final String createQuery() {
		switch (this.statementType) {
			case 0:
				// Thirteen placeholders: four id, gender and age columns, then the nine percentile
				// averages.
				return "INSERT OR REPLACE INTO `Consumption` (`id`,`gender`,`ageMin`,`ageMax`,`avgUnitsForPercent10`,`avgUnitsForPercent20`,`avgUnitsForPercent30`,`avgUnitsForPercent40`,`avgUnitsForPercent50`,`avgUnitsForPercent60`,`avgUnitsForPercent70`,`avgUnitsForPercent80`,`avgUnitsForPercent90`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
			case 1:
				return "INSERT OR REPLACE INTO `Discover` (`date`,`id`,`slug`,`title`,`description`,`imageResourceId`,`imageUrl`,`imageLabel`,`link`) VALUES (?,?,?,?,?,?,?,?,?)";
			case 2:
				return "INSERT OR REPLACE INTO `FreeDay` (`day`,`isChecked`) VALUES (?,?)";
			case 3:
				return "INSERT OR REPLACE INTO `Goal` (`id`,`title`,`isChecked`,`isCustom`) VALUES (?,?,?,?)";
			case 4:
				// An id of 0 is stored as NULL, so SQLite assigns the next AUTOINCREMENT id.
				return "INSERT OR REPLACE INTO `DrinkEntry` (`epoch_day`,`type_id`,`strength_id`,`quantity_id`,`amount`,`tracking_id`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
			case 5:
				return "INSERT OR REPLACE INTO `PledgeHistory` (`timestamp`,`numberOfDays`) VALUES (?,?)";
			// Any number other than 0 to 5, negatives included, lands here.
			default:
				return "INSERT OR REPLACE INTO `OnboardScreen` (`id`,`title`,`description`,`imageId`,`imageUrl`,`imageLabel`,`buttonTitle`,`buttonAction`,`buttonStyle`) VALUES (?,?,?,?,?,?,?,?,?)";
		}
	}

	@Override
	protected final void bind(SupportSQLiteStatement statement, Object entity) {
		// The casts below assume the entity matches the table statementType chose; an entity of
		// another type throws ClassCastException.
		switch (this.statementType) {
			case 0: {
				Consumption c = (Consumption) entity;
				statement.bindLong(1, c.getId());
				statement.bindString(2, c.getGender());
				statement.bindLong(3, c.getAgeMin());
				statement.bindLong(4, c.getAgeMax());
				// Placeholders are 1-based, so the nine floats go to indexes 5 to 13: percent10 at
				// 5, percent50 at 9, percent90 at 13. bindDouble widens each float.
				float[] percents = {c.getAvgUnitsForPercent10(), c.getAvgUnitsForPercent20(), c.getAvgUnitsForPercent30(),
						c.getAvgUnitsForPercent40(), c.getAvgUnitsForPercent50(), c.getAvgUnitsForPercent60(),
						c.getAvgUnitsForPercent70(), c.getAvgUnitsForPercent80(), c.getAvgUnitsForPercent90()};
				for (int i = 0; i < percents.length; i++) {
					statement.bindDouble(5 + i, percents[i]);
				}
				return;
			}
			case 1: {
				Discover d = (Discover) entity;
				statement.bindString(1, d.getDate());
				statement.bindLong(2, d.getId());
				statement.bindString(3, d.getSlug());
				// The six optional texts go to indexes 4 to 9, and a null one is bound as SQL NULL
				// explicitly.
				String[] texts = {d.getTitle(), d.getDescription(), d.getImageResourceId(), d.getImageUrl(), d.getImageLabel(), d.getLink()};
				for (int i = 0; i < texts.length; i++) {
					if (texts[i] == null) {
						statement.bindNull(4 + i);
					} else {
						statement.bindString(4 + i, texts[i]);
					}
				}
				return;
			}
			case 2: {
				FreeDay day = (FreeDay) entity;
				statement.bindString(1, day.getDay());
				// SQLite has no boolean type, so flags are stored as 1 for true and 0 for false.
				statement.bindLong(2, day.isChecked() ? 1 : 0);
				return;
			}
			case 3: {
				Goal goal = (Goal) entity;
				statement.bindLong(1, goal.getId());
				if (goal.getTitle() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, goal.getTitle());
				}
				statement.bindLong(3, goal.isChecked() ? 1 : 0);
				statement.bindLong(4, goal.isCustom() ? 1 : 0);
				return;
			}
			case 4: {
				DrinkEntry e = (DrinkEntry) entity;
				statement.bindLong(1, e.getEpochDay());
				statement.bindLong(2, e.getTypeId());
				statement.bindLong(3, e.getStrengthId());
				statement.bindLong(4, e.getQuantityId());
				statement.bindLong(5, e.getAmount());
				statement.bindString(6, e.getTrackingId());
				// Through the nullif in the SQL, a nonzero id writes to or replaces the row with
				// that id, while 0 inserts a new row.
				statement.bindLong(7, e.getId());
				return;
			}
			case 5: {
				PledgeHistory history = (PledgeHistory) entity;
				statement.bindLong(1, history.getTimestamp());
				statement.bindLong(2, history.getNumberOfDays());
				return;
			}
			// Same null handling as Discover: the six optional texts fill indexes 4 to 9.
			default: {
				OnboardScreen screen = (OnboardScreen) entity;
				statement.bindLong(1, screen.getId());
				statement.bindString(2, screen.getTitle());
				statement.bindString(3, screen.getDescription());
				String[] texts = {screen.getImageId(), screen.getImageUrl(), screen.getImageLabel(), screen.getButtonTitle(), screen.getButtonAction(), screen.getButtonStyle()};
				for (int i = 0; i < texts.length; i++) {
					if (texts[i] == null) {
						statement.bindNull(4 + i);
					} else {
						statement.bindString(4 + i, texts[i]);
					}
				}
			}
		}
	}
}
