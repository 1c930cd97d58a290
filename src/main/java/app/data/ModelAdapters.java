/*
 * Creates one Moshi instance with only its built-in factories and obtains JSON adapters from it,
 * nearly all for List types of the data models. Fourteen of them are kept in public final fields
 * that other code uses to read and write JSON text. All the work happens in the constructor, so
 * the lookups run once per instance and the fields never change afterwards. parseLongList wraps
 * the List<Long> adapter so that null input is allowed.
 */
package app.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.ParameterizedType;

import com.galmevex.quasalia.data.models.ArticleSection;
import com.galmevex.quasalia.data.models.ArticleV2Content;
import com.galmevex.quasalia.data.models.Button;
import com.galmevex.quasalia.data.models.DailyStatus;
import com.galmevex.quasalia.data.models.Discover;
import com.galmevex.quasalia.data.models.DiscoverSection;
import com.galmevex.quasalia.data.models.DiscoverSectionItem;
import com.galmevex.quasalia.data.models.Drink;
import com.galmevex.quasalia.data.models.DrinkQuantity;
import com.galmevex.quasalia.data.models.DrinkStrength;
import com.galmevex.quasalia.data.models.DrinkSubtype;
import com.galmevex.quasalia.data.models.FreeDay;
import com.galmevex.quasalia.data.models.LegalContent;
import com.galmevex.quasalia.data.models.Media;
import com.galmevex.quasalia.data.models.Property;
import com.galmevex.quasalia.data.models.ScreenContentV2Media;
import com.galmevex.quasalia.data.models.ScreenContentV2Property;

import java.util.List;
import java.util.Set;

/**
 * Fields use the raw JsonAdapter type, so fromJson returns Object and callers must cast the result
 * to the expected List, as parseLongList does.
 */
public final class ModelAdapters {

    /**
     * Converts between a JSON array and List<ArticleV2Content>; each other adapter field works the
     * same way for the list type passed to it in the constructor.
     */
    public final JsonAdapter articleContentAdapter;

    public final JsonAdapter dailyStatusAdapter;

    public final JsonAdapter discoverSectionItemAdapter;

    public final JsonAdapter drinkAdapter;

    public final JsonAdapter drinkQuantityAdapter;

    public final JsonAdapter drinkStrengthAdapter;

    public final JsonAdapter drinkSubtypeAdapter;

    public final JsonAdapter freeDayAdapter;

    public final JsonAdapter legalContentAdapter;

    /**
     * List<Long> adapter; JSON numbers are read as Long values.
     */
    public final JsonAdapter longListAdapter;

    public final JsonAdapter mediaAdapter;

    public final JsonAdapter propertyAdapter;

    public final JsonAdapter screenContentMediaAdapter;

    public final JsonAdapter screenContentPropertyAdapter;

    public ModelAdapters() {
        // Nothing is added to the builder, so every type here is handled by Moshi's built-in
        // factories.
        Moshi.Builder builder = new Moshi.Builder();
        Moshi factory = builder.build();
        // Types.newParameterizedType gives Moshi the full List<Media> generic type, which a plain
        // Class object cannot carry, so elements decode as Media rather than as untyped maps.
        ParameterizedType mediaType = Types.newParameterizedType(List.class, Media.class);
        ParameterizedType articleContentType = Types.newParameterizedType(List.class, ArticleV2Content.class);
        ParameterizedType screenContentMediaType = Types.newParameterizedType(List.class, ScreenContentV2Media.class);
        ParameterizedType screenContentPropertyType = Types.newParameterizedType(List.class, ScreenContentV2Property.class);
        ParameterizedType dailyStatusType = Types.newParameterizedType(List.class, DailyStatus.class);
        // The empty annotation set means no qualifier narrows the lookup; the null passed after it
        // is the field name Moshi uses only in failure messages.
        Set annotations = Util.NO_ANNOTATIONS;
        // adapter() throws IllegalArgumentException when Moshi cannot build an adapter, so one
        // unsupported model type makes the whole constructor fail.
        this.mediaAdapter = factory.adapter(mediaType, annotations, null);
        factory.adapter(Button.class);
        this.dailyStatusAdapter = factory.adapter(dailyStatusType, annotations, null);
        this.drinkSubtypeAdapter = factory.adapter(Types.newParameterizedType(List.class, DrinkSubtype.class), annotations, null);
        factory.adapter(Types.newParameterizedType(List.class, String.class), annotations, null);
        this.legalContentAdapter = factory.adapter(Types.newParameterizedType(List.class, LegalContent.class), annotations, null);
        factory.adapter(Types.newParameterizedType(List.class, ArticleSection.class), annotations, null);
        this.drinkStrengthAdapter = factory.adapter(Types.newParameterizedType(List.class, DrinkStrength.class), annotations, null);
        this.drinkQuantityAdapter = factory.adapter(Types.newParameterizedType(List.class, DrinkQuantity.class), annotations, null);
        factory.adapter(DrinkStrength.class);
        factory.adapter(DrinkQuantity.class);
        this.drinkAdapter = factory.adapter(Types.newParameterizedType(List.class, Drink.class), annotations, null);
        this.propertyAdapter = factory.adapter(Types.newParameterizedType(List.class, Property.class), annotations, null);
        this.screenContentPropertyAdapter = factory.adapter(screenContentPropertyType, annotations, null);
        this.articleContentAdapter = factory.adapter(articleContentType, annotations, null);
        this.screenContentMediaAdapter = factory.adapter(screenContentMediaType, annotations, null);
        // Example: the text [3,5] decodes to a List holding 3L and 5L, and a fractional number
        // such as 1.5 is rejected with an exception.
        this.longListAdapter = factory.adapter(Types.newParameterizedType(List.class, Long.class), annotations, null);
        factory.adapter(Types.newParameterizedType(List.class, Discover.class), annotations, null);
        factory.adapter(Types.newParameterizedType(List.class, DiscoverSection.class), annotations, null);
        this.discoverSectionItemAdapter = factory.adapter(Types.newParameterizedType(List.class, DiscoverSectionItem.class), annotations, null);
        this.freeDayAdapter = factory.adapter(Types.newParameterizedType(List.class, FreeDay.class), annotations, null);
    }

    /**
     * Returns null for null input without touching the adapter; otherwise longListAdapter parses
     * the whole string, and malformed JSON ends in an exception rather than a partial list.
     */
    public final List parseLongList(String str) throws java.io.IOException {
        if (str != null) {
            return (List) this.longListAdapter.fromJson(str);
        }
        return null;
    }
}
