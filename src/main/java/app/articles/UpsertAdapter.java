/*
 * Builds the INSERT OR REPLACE statement for one of ten Room tables and binds an entity's fields
 * into it. createQuery and bind switch on the same statementType, and the default branch serves
 * YourDay and any code above 8 or below 0. List fields are turned into JSON text by adapters on
 * the ModelAdapters that bind reaches through the owner object. A null JSON result is stored as
 * SQL NULL. Booleans are stored as 1 or 0, nullable text and numbers become NULL when absent, and
 * the remaining fields are bound straight from their getters.
 */
package app.articles;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galmevex.quasalia.data.AppDatabase;
import com.galmevex.quasalia.data.models.ArticleV2;
import com.galmevex.quasalia.data.models.ArticleV2Content;
import com.galmevex.quasalia.data.models.DailyStatus;
import com.galmevex.quasalia.data.models.DiscoverSection;
import com.galmevex.quasalia.data.models.DiscoverSectionItem;
import com.galmevex.quasalia.data.models.Drink;
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus;
import com.galmevex.quasalia.data.models.DrinkGroup;
import com.galmevex.quasalia.data.models.DrinkQuantity;
import com.galmevex.quasalia.data.models.DrinkStrength;
import com.galmevex.quasalia.data.models.DrinkSubtype;
import com.galmevex.quasalia.data.models.FreeDay;
import com.galmevex.quasalia.data.models.Legal;
import com.galmevex.quasalia.data.models.LegalContent;
import com.galmevex.quasalia.data.models.Media;
import com.galmevex.quasalia.data.models.Notification;
import com.galmevex.quasalia.data.models.Property;
import com.galmevex.quasalia.data.models.ScreenContent;
import com.galmevex.quasalia.data.models.ScreenContentV2;
import com.galmevex.quasalia.data.models.ScreenContentV2Media;
import com.galmevex.quasalia.data.models.ScreenContentV2Property;
import com.galmevex.quasalia.data.models.UserData;
import com.galmevex.quasalia.data.models.YourDay;

import app.data.ModelAdapters;

import java.util.List;

/**
 * Insert-or-replace statement shared by several entities; {@code statementType} selects the table.
 */
public final class UpsertAdapter extends EntityInsertionAdapter<Object> {
	/**
	 * Set once by the constructor, so the column list from createQuery and the fields written by
	 * bind always describe the same table.
	 */
	public final int statementType;
	/**
	 * Its expected type depends on statementType: ArticleDao for 0,
	 * DiscoverSectionDao for 1, DataAdapter for 2, DrinkGroupDao for 3,
	 * LegalConverterHolder for 4, NotificationDao for 5, ScreenContentDao
	 * for 6, ScreenContentDaoHolder for 7, UserDaoHolder for 8, and DayDaoHolder otherwise. A mismatch
	 * throws ClassCastException at the first bind, not here.
	 */
	public final Object owner;

	/**
	 * The owner is stored as given. bind reads its modelAdapters for each entity that has a list
	 * column, so those adapters have to be set before Room binds the first entity.
	 */
	public UpsertAdapter(Object owner, AppDatabase database, int statementType) {
		super(database);
		this.statementType = statementType;
		this.owner = owner;
	}

	@Override
	protected final String createQuery() {
		// INSERT OR REPLACE works as an upsert. When the new row clashes with an existing row on a
		// key or unique value, SQLite deletes the old row and inserts the new one whole.
		switch (this.statementType) {
			case 0:
				// Twenty-three columns, matched one for one by indexes 1 to 23 in case 0 of bind.
				return "INSERT OR REPLACE INTO `ArticleV2` (`id`,`slug`,`published`,`title`,`description`,`type`,`destination`,`content`,`category`,`analyticsTag`,`platform`,`imageUrl`,`buttonTitle`,`buttonAnalyticsTag`,`buttonUrl`,`buttonAccessibilityLabel`,`categoryId`,`categoryLabel`,`categoryPosition`,`relatedSectionTitle`,`relatedSectionDescription`,`relatedInfoPages`,`categoryView`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			case 1:
				return "INSERT OR REPLACE INTO `DiscoverSection` (`id`,`title`,`position`,`type`,`discover`,`items`) VALUES (?,?,?,?,?,?)";
			case 2:
				return "INSERT OR REPLACE INTO `DrinkDiaryDailyStatus` (`epochDay`,`dayStatus`) VALUES (?,?)";
			case 3:
				return "INSERT OR REPLACE INTO `DrinkGroup` (`id`,`name`,`iconId`,`types`,`strengths`,`quantities`) VALUES (?,?,?,?,?,?)";
			case 4:
				return "INSERT OR REPLACE INTO `Legal` (`id`,`pageType`,`title`,`content`,`shouldAccept`,`version`) VALUES (?,?,?,?,?,?)";
			case 5:
				return "INSERT OR REPLACE INTO `Notification` (`id`,`slug`,`version`,`notification`,`text`,`url`,`freeDays`) VALUES (?,?,?,?,?,?,?)";
			case 6:
				return "INSERT OR REPLACE INTO `ScreenContent` (`slug`,`header`,`title`,`description`,`buttonTitle`,`buttonAction`,`buttonStyle`,`media`,`properties`) VALUES (?,?,?,?,?,?,?,?,?)";
			case 7:
				return "INSERT OR REPLACE INTO `ScreenContentV2` (`id`,`slug`,`type`,`title`,`analyticsTag`,`description`,`properties`,`media`,`articlesIds`,`childrenIds`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
			case 8:
				return "INSERT OR REPLACE INTO `UserData` (`deviceId`,`userId`,`gender`,`age`,`acceptedDays`,`dailyStatus`,`remindersHour`,`remindersMinute`,`weeklyCalories`,`weeklyUnits`,`weeklyCosts`,`applicationStartTimestamp`,`remindersTurnOn`,`showThisWeekInfo`,`onbordingCompleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			default:
				return "INSERT OR REPLACE INTO `YourDay` (`id`,`name`,`selected`,`drinks`) VALUES (?,?,?,?)";
		}
	}

	@Override
	protected final void bind(SupportSQLiteStatement statement, Object entity) {
		// Each branch casts the entity to the class for its code and fills every ? of that code's
		// query in order, starting at 1.
		switch (this.statementType) {
			case 0: {
				ArticleV2 article = (ArticleV2) entity;
				statement.bindLong(1, article.getId());
				statement.bindString(2, article.getSlug());
				// published is stored as 1 for true and 0 for false, since SQLite keeps booleans
				// as integers.
				statement.bindLong(3, (long) (article.getPublished() ? 1 : 0));
				statement.bindString(4, article.getTitle());
				statement.bindString(5, article.getDescription());
				statement.bindString(6, article.getType());
				statement.bindString(7, article.getDestination());
				// The owner is cast only to reach its modelAdapters. The articleContentAdapter
				// there turns the content list into one JSON string for column 8.
				ArticleDao holder = (ArticleDao) this.owner;
				ModelAdapters adapters = (ModelAdapters) holder.modelAdapters;
				List<ArticleV2Content> content = article.getContent();
				String contentJson = adapters.articleContentAdapter.toJson(content);
				// A null JSON result is stored as SQL NULL, so the content column can be empty
				// without a string being bound.
				if (contentJson == null) {
					statement.bindNull(8);
				} else {
					statement.bindString(8, contentJson);
				}
				statement.bindLong(9, article.getCategory());
				statement.bindString(10, article.getAnalyticsTag());
				statement.bindString(11, article.getPlatform());
				statement.bindString(12, article.getImageUrl());
				statement.bindString(13, article.getButtonTitle());
				statement.bindString(14, article.getButtonAnalyticsTag());
				statement.bindString(15, article.getButtonUrl());
				statement.bindString(16, article.getButtonAccessibilityLabel());
				statement.bindLong(17, article.getCategoryId());
				statement.bindString(18, article.getCategoryLabel());
				statement.bindLong(19, article.getCategoryPosition());
				// Of the article's text fields, only the two related-section texts are checked for
				// null. The other strings in this branch are bound directly.
				if (article.getRelatedSectionTitle() == null) {
					statement.bindNull(20);
				} else {
					statement.bindString(20, article.getRelatedSectionTitle());
				}
				if (article.getRelatedSectionDescription() == null) {
					statement.bindNull(21);
				} else {
					statement.bindString(21, article.getRelatedSectionDescription());
				}
				List<Long> relatedInfoPages = article.getRelatedInfoPages();
				// relatedInfoPages, a list of longs, goes through longListAdapter. Cases 7 and 8
				// use the same adapter for their id lists.
				String relatedInfoPagesJson = ((ModelAdapters) holder.modelAdapters).longListAdapter.toJson(relatedInfoPages);
				if (relatedInfoPagesJson == null) {
					statement.bindNull(22);
				} else {
					statement.bindString(22, relatedInfoPagesJson);
				}
				statement.bindString(23, article.getCategoryView());
				return;
			}
			case 1: {
				DiscoverSection section = (DiscoverSection) entity;
				// Of the text fields, only title is checked for null. type is bound as given.
				statement.bindLong(1, section.getId());
				if (section.getTitle() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, section.getTitle());
				}
				statement.bindLong(3, section.getPosition());
				statement.bindString(4, section.getType());
				// discover is a boxed Integer. Null is stored as NULL, and any other value is
				// unboxed and widened to long.
				if (section.getDiscover() == null) {
					statement.bindNull(5);
				} else {
					statement.bindLong(5, section.getDiscover().intValue());
				}
				// The items list is stored as a single JSON string in column 6, not as separate
				// rows.
				ModelAdapters adapters = (ModelAdapters) ((DiscoverSectionDao) this.owner).modelAdapters;
				List<DiscoverSectionItem> items = section.getItems();
				String itemsJson = adapters.discoverSectionItemAdapter.toJson(items);
				if (itemsJson == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, itemsJson);
				}
				return;
			}
			case 2: {
				DrinkDiaryDailyStatus status = (DrinkDiaryDailyStatus) entity;
				statement.bindLong(1, status.getEpochDay());
				// The owner is the status DAO, whose enum converter gives the text stored for the status:
				// the text that DataAdapter.diaryStatusToString returns.
				statement.bindString(2, DataAdapter.diaryStatusToString((DataAdapter) this.owner, status.getDayStatus()));
				return;
			}
			case 3: {
				DrinkGroup group = (DrinkGroup) entity;
				statement.bindLong(1, group.getId());
				statement.bindString(2, group.getName());
				statement.bindString(3, group.getIconId());
				// One holder serves all three list columns. Each list uses its own adapter, and a
				// null JSON result becomes NULL in that column.
				DrinkGroupDao holder = (DrinkGroupDao) this.owner;
				ModelAdapters typeAdapters = (ModelAdapters) holder.modelAdapters;
				List<DrinkSubtype> types = group.getTypes();
				String typesJson = typeAdapters.drinkSubtypeAdapter.toJson(types);
				if (typesJson == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, typesJson);
				}
				List<DrinkStrength> strengths = group.getStrengths();
				ModelAdapters adapters = (ModelAdapters) holder.modelAdapters;
				String strengthsJson = adapters.drinkStrengthAdapter.toJson(strengths);
				if (strengthsJson == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, strengthsJson);
				}
				List<DrinkQuantity> quantities = group.getQuantities();
				String quantitiesJson = adapters.drinkQuantityAdapter.toJson(quantities);
				if (quantitiesJson == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, quantitiesJson);
				}
				return;
			}
			case 4: {
				Legal legal = (Legal) entity;
				statement.bindLong(1, legal.getId());
				statement.bindString(2, legal.getPageType());
				statement.bindString(3, legal.getTitle());
				// The legal content list becomes JSON in column 4. It is followed by shouldAccept
				// as 1 or 0 and version as a long, matching the column order in the query.
				ModelAdapters adapters = (ModelAdapters) ((LegalConverterHolder) this.owner).modelAdapters;
				List<LegalContent> content = legal.getContent();
				String contentJson = adapters.legalContentAdapter.toJson(content);
				if (contentJson == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, contentJson);
				}
				statement.bindLong(5, (long) (legal.getShouldAccept() ? 1 : 0));
				statement.bindLong(6, legal.getVersion());
				return;
			}
			case 5: {
				Notification notification = (Notification) entity;
				statement.bindLong(1, notification.getId());
				statement.bindString(2, notification.getSlug());
				statement.bindString(3, notification.getVersion());
				// The notification, text and url columns are each checked for null and written as
				// NULL when empty. slug and version are bound as given.
				if (notification.getNotification() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, notification.getNotification());
				}
				if (notification.getText() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, notification.getText());
				}
				if (notification.getUrl() == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, notification.getUrl());
				}
				// freeDays is a list of FreeDay objects written as one JSON string in column 7,
				// not as rows of the FreeDay table.
				ModelAdapters adapters = (ModelAdapters) ((NotificationDao) this.owner).modelAdapters;
				List<FreeDay> freeDays = notification.getFreeDays();
				String freeDaysJson = adapters.freeDayAdapter.toJson(freeDays);
				if (freeDaysJson == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, freeDaysJson);
				}
				return;
			}
			case 6: {
				ScreenContent content = (ScreenContent) entity;
				// Column 1 is slug, the column DeleteAdapter code 14 deletes ScreenContent rows
				// by. Every text field from here to buttonStyle is bound without a null check.
				statement.bindString(1, content.getSlug());
				statement.bindString(2, content.getHeader());
				statement.bindString(3, content.getTitle());
				statement.bindString(4, content.getDescription());
				statement.bindString(5, content.getButtonTitle());
				statement.bindString(6, content.getButtonAction());
				statement.bindString(7, content.getButtonStyle());
				ScreenContentDao holder = (ScreenContentDao) this.owner;
				ModelAdapters adapters = (ModelAdapters) holder.modelAdapters;
				// media and properties are both stored as JSON text, in columns 8 and 9, by
				// separate adapters on the same holder.
				List<Media> media = content.getMedia();
				String mediaJson = adapters.mediaAdapter.toJson(media);
				if (mediaJson == null) {
					statement.bindNull(8);
				} else {
					statement.bindString(8, mediaJson);
				}
				List<Property> properties = content.getProperties();
				String propertiesJson = ((ModelAdapters) holder.modelAdapters).propertyAdapter.toJson(properties);
				if (propertiesJson == null) {
					statement.bindNull(9);
				} else {
					statement.bindString(9, propertiesJson);
				}
				return;
			}
			case 7: {
				ScreenContentV2 content = (ScreenContentV2) entity;
				// Of the text fields, only title, analyticsTag and description are checked for
				// null before binding.
				statement.bindLong(1, content.getId());
				statement.bindString(2, content.getSlug());
				statement.bindString(3, content.getType());
				if (content.getTitle() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, content.getTitle());
				}
				if (content.getAnalyticsTag() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, content.getAnalyticsTag());
				}
				if (content.getDescription() == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, content.getDescription());
				}
				// Four list columns follow. properties and media use their own adapters, while
				// articlesIds and childrenIds both go through longListAdapter.
				ScreenContentDaoHolder holder = (ScreenContentDaoHolder) this.owner;
				ModelAdapters propertyAdapters = (ModelAdapters) holder.modelAdapters;
				List<ScreenContentV2Property> properties = content.getProperties();
				String propertiesJson = propertyAdapters.screenContentPropertyAdapter.toJson(properties);
				if (propertiesJson == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, propertiesJson);
				}
				List<ScreenContentV2Media> media = content.getMedia();
				ModelAdapters adapters = (ModelAdapters) holder.modelAdapters;
				String mediaJson = adapters.screenContentMediaAdapter.toJson(media);
				if (mediaJson == null) {
					statement.bindNull(8);
				} else {
					statement.bindString(8, mediaJson);
				}
				List<Long> articlesIds = content.getArticlesIds();
				String articlesIdsJson = adapters.longListAdapter.toJson(articlesIds);
				if (articlesIdsJson == null) {
					statement.bindNull(9);
				} else {
					statement.bindString(9, articlesIdsJson);
				}
				// childrenIds is serialized inline but handled exactly like articlesIds, with a
				// null result stored as NULL in column 10.
				String childrenIdsJson = adapters.longListAdapter.toJson(content.getChildrenIds());
				if (childrenIdsJson == null) {
					statement.bindNull(10);
				} else {
					statement.bindString(10, childrenIdsJson);
				}
				// version fills the eleventh and last placeholder as a long.
				statement.bindLong(11, content.getVersion());
				return;
			}
			case 8: {
				UserData data = (UserData) entity;
				// deviceId and userId open the row and are bound without null checks. gender is
				// the first nullable field.
				statement.bindString(1, data.getDeviceId());
				statement.bindString(2, data.getUserId());
				if (data.getGender() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, data.getGender());
				}
				// age, the reminder time and the weekly figures are boxed values. Null becomes
				// NULL, and other values are unboxed with intValue and widened to long, so an age
				// of 30 binds as 30.
				if (data.getAge() == null) {
					statement.bindNull(4);
				} else {
					statement.bindLong(4, data.getAge().intValue());
				}
				UserDaoHolder holder = (UserDaoHolder) this.owner;
				ModelAdapters adapters = (ModelAdapters) holder.modelAdapters;
				// acceptedDays and dailyStatus are the only list columns in this table, and each
				// is stored as JSON text.
				List<Long> acceptedDays = data.getAcceptedDays();
				String acceptedDaysJson = adapters.longListAdapter.toJson(acceptedDays);
				if (acceptedDaysJson == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, acceptedDaysJson);
				}
				List<DailyStatus> dailyStatus = data.getDailyStatus();
				String dailyStatusJson = ((ModelAdapters) holder.modelAdapters).dailyStatusAdapter.toJson(dailyStatus);
				if (dailyStatusJson == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, dailyStatusJson);
				}
				if (data.getRemindersHour() == null) {
					statement.bindNull(7);
				} else {
					statement.bindLong(7, data.getRemindersHour().intValue());
				}
				if (data.getRemindersMinute() == null) {
					statement.bindNull(8);
				} else {
					statement.bindLong(8, data.getRemindersMinute().intValue());
				}
				if (data.getWeeklyCalories() == null) {
					statement.bindNull(9);
				} else {
					statement.bindLong(9, data.getWeeklyCalories().intValue());
				}
				// weeklyUnits is the only field bound with bindDouble, so a fraction is kept: 14.5
				// stays 14.5 and is not cut to 14.
				if (data.getWeeklyUnits() == null) {
					statement.bindNull(10);
				} else {
					statement.bindDouble(10, data.getWeeklyUnits());
				}
				if (data.getWeeklyCosts() == null) {
					statement.bindNull(11);
				} else {
					statement.bindLong(11, data.getWeeklyCosts().intValue());
				}
				// The last four columns have no null path. The start timestamp is bound as a long
				// and the three flags as 1 or 0.
				statement.bindLong(12, data.getApplicationStartTimestamp());
				statement.bindLong(13, (long) (data.getRemindersTurnOn() ? 1 : 0));
				statement.bindLong(14, (long) (data.getShowThisWeekInfo() ? 1 : 0));
				statement.bindLong(15, (long) (data.getOnbordingCompleted() ? 1 : 0));
				return;
			}
			default: {
				// YourDay fills four columns: id, name, selected as 1 or 0, and the drinks list as
				// JSON text through drinkAdapter.
				YourDay day = (YourDay) entity;
				statement.bindLong(1, day.getId());
				statement.bindString(2, day.getName());
				statement.bindLong(3, (long) (day.getSelected() ? 1 : 0));
				ModelAdapters adapters = (ModelAdapters) ((DayDaoHolder) this.owner).modelAdapters;
				List<Drink> drinks = day.getDrinks();
				String drinksJson = adapters.drinkAdapter.toJson(drinks);
				if (drinksJson == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, drinksJson);
				}
				return;
			}
		}
	}
}
