package app.articles;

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
public final class UpsertAdapter extends G0.j_2 {
	/**
	 * Selects both the SQL returned by c() and the binding branch in e(). The two switches must
	 * use the same numbering, so a new table needs a case at the same index in both.
	 */
	public final int statementType;
	/**
	 * Its expected type depends on statementType: ArticleConverterHolder for 0,
	 * DiscoverSectionConverterHolder for 1, DayStatusCodec for 2, DrinkGroupConverterHolder for 3,
	 * LegalConverterHolder for 4, NotificationConverterHolder for 5, ScreenContentConverterHolder
	 * for 6, ContentDaoHolder for 7, UserDaoHolder for 8, and DayDaoHolder otherwise. A mismatch
	 * throws ClassCastException at the first bind, not here.
	 */
	public final Object owner;

	/**
	 * Nothing checks that owner suits statementType; the caller must pair them.
	 */
	public UpsertAdapter(Object owner, AppDatabase database, int statementType) {
		super(database, 1);
		this.statementType = statementType;
		this.owner = owner;
	}

	@Override
	public final String c() {
		// Any value outside 0..8, negatives included, falls through to YourDay. e() uses the same
		// default, so the SQL and the bindings still agree.
		switch (this.statementType) {
			case 0:
				// With INSERT OR REPLACE, a row that clashes on the primary key or a unique
				// constraint is deleted and the new row inserted. Saving the same entity twice
				// therefore leaves one row.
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
	public final void e(L0.j_2 statement, Object entity) {
		// Each branch binds placeholders 1..n in the column order of the matching string in c().
		// For example, ArticleV2 has 23 columns and binds positions 1 through 23. The entity must
		// be that branch's model type, or the cast throws.
		switch (this.statementType) {
			case 0: {
				ArticleV2 article = (ArticleV2) entity;
				statement.N(article.getId(), 1);
				statement.o(2, article.getSlug());
				// Booleans are stored as 1 or 0.
				statement.N((long) (article.getPublished() ? 1 : 0), 3);
				statement.o(4, article.getTitle());
				statement.o(5, article.getDescription());
				statement.o(6, article.getType());
				statement.o(7, article.getDestination());
				ArticleConverterHolder holder = (ArticleConverterHolder) this.owner;
				ModelAdapters adapters = (ModelAdapters) holder.modelAdapters;
				List<ArticleV2Content> content = article.getContent();
				String contentJson = adapters.articleContentAdapter.toJson(content);
				// Lists are stored as a single JSON text column. A null from the adapter is
				// written as SQL NULL, not as text.
				if (contentJson == null) {
					statement.z(8);
				} else {
					statement.o(8, contentJson);
				}
				statement.N(article.getCategory(), 9);
				statement.o(10, article.getAnalyticsTag());
				statement.o(11, article.getPlatform());
				statement.o(12, article.getImageUrl());
				statement.o(13, article.getButtonTitle());
				statement.o(14, article.getButtonAnalyticsTag());
				statement.o(15, article.getButtonUrl());
				statement.o(16, article.getButtonAccessibilityLabel());
				statement.N(article.getCategoryId(), 17);
				statement.o(18, article.getCategoryLabel());
				statement.N(article.getCategoryPosition(), 19);
				if (article.getRelatedSectionTitle() == null) {
					statement.z(20);
				} else {
					statement.o(20, article.getRelatedSectionTitle());
				}
				if (article.getRelatedSectionDescription() == null) {
					statement.z(21);
				} else {
					statement.o(21, article.getRelatedSectionDescription());
				}
				List<Long> relatedInfoPages = article.getRelatedInfoPages();
				String relatedInfoPagesJson = ((ModelAdapters) holder.modelAdapters).longListAdapter.toJson(relatedInfoPages);
				if (relatedInfoPagesJson == null) {
					statement.z(22);
				} else {
					statement.o(22, relatedInfoPagesJson);
				}
				statement.o(23, article.getCategoryView());
				return;
			}
			case 1: {
				DiscoverSection section = (DiscoverSection) entity;
				statement.N(section.getId(), 1);
				if (section.getTitle() == null) {
					statement.z(2);
				} else {
					statement.o(2, section.getTitle());
				}
				statement.N(section.getPosition(), 3);
				statement.o(4, section.getType());
				// The boxed value is null-checked first because intValue() on null would throw
				// NullPointerException; a missing value becomes SQL NULL.
				if (section.getDiscover() == null) {
					statement.z(5);
				} else {
					statement.N(section.getDiscover().intValue(), 5);
				}
				ModelAdapters adapters = (ModelAdapters) ((DiscoverSectionConverterHolder) this.owner).modelAdapters;
				List<DiscoverSectionItem> items = section.getItems();
				String itemsJson = adapters.discoverSectionItemAdapter.toJson(items);
				if (itemsJson == null) {
					statement.z(6);
				} else {
					statement.o(6, itemsJson);
				}
				return;
			}
			case 2: {
				DrinkDiaryDailyStatus status = (DrinkDiaryDailyStatus) entity;
				statement.N(status.getEpochDay(), 1);
				// This is the only branch whose owner is a codec rather than a holder. The status
				// is stored as the text that DayStatusCodec returns.
				statement.o(2, DayStatusCodec.diaryStatusToString((DayStatusCodec) this.owner, status.getDayStatus()));
				return;
			}
			case 3: {
				DrinkGroup group = (DrinkGroup) entity;
				statement.N(group.getId(), 1);
				statement.o(2, group.getName());
				statement.o(3, group.getIconId());
				DrinkGroupConverterHolder holder = (DrinkGroupConverterHolder) this.owner;
				ModelAdapters typeAdapters = (ModelAdapters) holder.modelAdapters;
				List<DrinkSubtype> types = group.getTypes();
				String typesJson = typeAdapters.drinkSubtypeAdapter.toJson(types);
				if (typesJson == null) {
					statement.z(4);
				} else {
					statement.o(4, typesJson);
				}
				List<DrinkStrength> strengths = group.getStrengths();
				ModelAdapters adapters = (ModelAdapters) holder.modelAdapters;
				String strengthsJson = adapters.drinkStrengthAdapter.toJson(strengths);
				if (strengthsJson == null) {
					statement.z(5);
				} else {
					statement.o(5, strengthsJson);
				}
				List<DrinkQuantity> quantities = group.getQuantities();
				String quantitiesJson = adapters.drinkQuantityAdapter.toJson(quantities);
				if (quantitiesJson == null) {
					statement.z(6);
				} else {
					statement.o(6, quantitiesJson);
				}
				return;
			}
			case 4: {
				Legal legal = (Legal) entity;
				statement.N(legal.getId(), 1);
				statement.o(2, legal.getPageType());
				statement.o(3, legal.getTitle());
				ModelAdapters adapters = (ModelAdapters) ((LegalConverterHolder) this.owner).modelAdapters;
				List<LegalContent> content = legal.getContent();
				String contentJson = adapters.legalContentAdapter.toJson(content);
				if (contentJson == null) {
					statement.z(4);
				} else {
					statement.o(4, contentJson);
				}
				statement.N((long) (legal.getShouldAccept() ? 1 : 0), 5);
				statement.N(legal.getVersion(), 6);
				return;
			}
			case 5: {
				Notification notification = (Notification) entity;
				statement.N(notification.getId(), 1);
				statement.o(2, notification.getSlug());
				statement.o(3, notification.getVersion());
				if (notification.getNotification() == null) {
					statement.z(4);
				} else {
					statement.o(4, notification.getNotification());
				}
				if (notification.getText() == null) {
					statement.z(5);
				} else {
					statement.o(5, notification.getText());
				}
				if (notification.getUrl() == null) {
					statement.z(6);
				} else {
					statement.o(6, notification.getUrl());
				}
				ModelAdapters adapters = (ModelAdapters) ((NotificationConverterHolder) this.owner).modelAdapters;
				List<FreeDay> freeDays = notification.getFreeDays();
				String freeDaysJson = adapters.freeDayAdapter.toJson(freeDays);
				if (freeDaysJson == null) {
					statement.z(7);
				} else {
					statement.o(7, freeDaysJson);
				}
				return;
			}
			case 6: {
				ScreenContent content = (ScreenContent) entity;
				// ScreenContent has no numeric id, so slug fills column 1. DeleteAdapter also
				// removes these rows by slug.
				statement.o(1, content.getSlug());
				statement.o(2, content.getHeader());
				statement.o(3, content.getTitle());
				statement.o(4, content.getDescription());
				statement.o(5, content.getButtonTitle());
				statement.o(6, content.getButtonAction());
				statement.o(7, content.getButtonStyle());
				ScreenContentConverterHolder holder = (ScreenContentConverterHolder) this.owner;
				ModelAdapters adapters = (ModelAdapters) holder.modelAdapters;
				List<Media> media = content.getMedia();
				String mediaJson = adapters.mediaAdapter.toJson(media);
				if (mediaJson == null) {
					statement.z(8);
				} else {
					statement.o(8, mediaJson);
				}
				List<Property> properties = content.getProperties();
				String propertiesJson = ((ModelAdapters) holder.modelAdapters).propertyAdapter.toJson(properties);
				if (propertiesJson == null) {
					statement.z(9);
				} else {
					statement.o(9, propertiesJson);
				}
				return;
			}
			case 7: {
				ScreenContentV2 content = (ScreenContentV2) entity;
				statement.N(content.getId(), 1);
				statement.o(2, content.getSlug());
				statement.o(3, content.getType());
				if (content.getTitle() == null) {
					statement.z(4);
				} else {
					statement.o(4, content.getTitle());
				}
				if (content.getAnalyticsTag() == null) {
					statement.z(5);
				} else {
					statement.o(5, content.getAnalyticsTag());
				}
				if (content.getDescription() == null) {
					statement.z(6);
				} else {
					statement.o(6, content.getDescription());
				}
				ContentDaoHolder holder = (ContentDaoHolder) this.owner;
				ModelAdapters propertyAdapters = (ModelAdapters) holder.modelAdapters;
				List<ScreenContentV2Property> properties = content.getProperties();
				String propertiesJson = propertyAdapters.screenContentPropertyAdapter.toJson(properties);
				if (propertiesJson == null) {
					statement.z(7);
				} else {
					statement.o(7, propertiesJson);
				}
				List<ScreenContentV2Media> media = content.getMedia();
				ModelAdapters adapters = (ModelAdapters) holder.modelAdapters;
				String mediaJson = adapters.screenContentMediaAdapter.toJson(media);
				if (mediaJson == null) {
					statement.z(8);
				} else {
					statement.o(8, mediaJson);
				}
				List<Long> articlesIds = content.getArticlesIds();
				String articlesIdsJson = adapters.longListAdapter.toJson(articlesIds);
				if (articlesIdsJson == null) {
					statement.z(9);
				} else {
					statement.o(9, articlesIdsJson);
				}
				// Article ids and child ids share one adapter but stay in separate columns, 9 and
				// 10.
				String childrenIdsJson = adapters.longListAdapter.toJson(content.getChildrenIds());
				if (childrenIdsJson == null) {
					statement.z(10);
				} else {
					statement.o(10, childrenIdsJson);
				}
				statement.N(content.getVersion(), 11);
				return;
			}
			case 8: {
				UserData data = (UserData) entity;
				statement.o(1, data.getDeviceId());
				statement.o(2, data.getUserId());
				if (data.getGender() == null) {
					statement.z(3);
				} else {
					statement.o(3, data.getGender());
				}
				// Each nullable Integer field below follows the same pattern: check for null, then
				// unbox, so a missing value is stored as NULL instead of throwing.
				if (data.getAge() == null) {
					statement.z(4);
				} else {
					statement.N(data.getAge().intValue(), 4);
				}
				UserDaoHolder holder = (UserDaoHolder) this.owner;
				ModelAdapters adapters = (ModelAdapters) holder.modelAdapters;
				List<Long> acceptedDays = data.getAcceptedDays();
				String acceptedDaysJson = adapters.longListAdapter.toJson(acceptedDays);
				if (acceptedDaysJson == null) {
					statement.z(5);
				} else {
					statement.o(5, acceptedDaysJson);
				}
				List<DailyStatus> dailyStatus = data.getDailyStatus();
				String dailyStatusJson = ((ModelAdapters) holder.modelAdapters).dailyStatusAdapter.toJson(dailyStatus);
				if (dailyStatusJson == null) {
					statement.z(6);
				} else {
					statement.o(6, dailyStatusJson);
				}
				if (data.getRemindersHour() == null) {
					statement.z(7);
				} else {
					statement.N(data.getRemindersHour().intValue(), 7);
				}
				if (data.getRemindersMinute() == null) {
					statement.z(8);
				} else {
					statement.N(data.getRemindersMinute().intValue(), 8);
				}
				if (data.getWeeklyCalories() == null) {
					statement.z(9);
				} else {
					statement.N(data.getWeeklyCalories().intValue(), 9);
				}
				if (data.getWeeklyUnits() == null) {
					statement.z(10);
				} else {
					statement.D(10, data.getWeeklyUnits());
				}
				if (data.getWeeklyCosts() == null) {
					statement.z(11);
				} else {
					statement.N(data.getWeeklyCosts().intValue(), 11);
				}
				// The timestamp and the three flags after it have no null branch, so they are
				// always written.
				statement.N(data.getApplicationStartTimestamp(), 12);
				statement.N((long) (data.getRemindersTurnOn() ? 1 : 0), 13);
				statement.N((long) (data.getShowThisWeekInfo() ? 1 : 0), 14);
				statement.N((long) (data.getOnbordingCompleted() ? 1 : 0), 15);
				return;
			}
			default: {
				// Reached for statementType 9 and for every value not listed above.
				YourDay day = (YourDay) entity;
				statement.N(day.getId(), 1);
				statement.o(2, day.getName());
				statement.N((long) (day.getSelected() ? 1 : 0), 3);
				ModelAdapters adapters = (ModelAdapters) ((DayDaoHolder) this.owner).modelAdapters;
				List<Drink> drinks = day.getDrinks();
				String drinksJson = adapters.drinkAdapter.toJson(drinks);
				if (drinksJson == null) {
					statement.z(4);
				} else {
					statement.o(4, drinksJson);
				}
				return;
			}
		}
	}
}
