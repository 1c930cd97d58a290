package app.data;

import V5.A_2;
import V5.D_2;
import V5.I_2;
import V5.k_2;
import W5.d_2;
import W5.f_2;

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
 * All adapters come from one factory built in the constructor. The fields are final, so each
 * adapter is created once and reused for every parse.
 */
public final class ModelAdapters {

    public final k_2 articleContentAdapter;

    public final k_2 dailyStatusAdapter;

    public final k_2 discoverSectionItemAdapter;

    public final k_2 drinkAdapter;

    public final k_2 drinkQuantityAdapter;

    public final k_2 drinkStrengthAdapter;

    public final k_2 drinkSubtypeAdapter;

    public final k_2 freeDayAdapter;

    public final k_2 legalContentAdapter;

    public final k_2 longListAdapter;

    public final k_2 mediaAdapter;

    public final k_2 propertyAdapter;

    public final k_2 screenContentMediaAdapter;

    public final k_2 screenContentPropertyAdapter;

    /**
     * Every lookup passes the same annotation set and null as its last argument. Only the type
     * differs between calls.
     */
    public ModelAdapters() {
        A_2 builder = new A_2(0);
        D_2 factory = new D_2(builder);
        d_2 mediaType = I_2.f(Media.class);
        d_2 articleContentType = I_2.f(ArticleV2Content.class);
        d_2 screenContentMediaType = I_2.f(ScreenContentV2Media.class);
        d_2 screenContentPropertyType = I_2.f(ScreenContentV2Property.class);
        d_2 dailyStatusType = I_2.f(DailyStatus.class);
        Set annotations = f_2.a;
        this.mediaAdapter = factory.c(mediaType, annotations, null);
        factory.a(Button.class);
        this.dailyStatusAdapter = factory.c(dailyStatusType, annotations, null);
        this.drinkSubtypeAdapter = factory.c(I_2.f(DrinkSubtype.class), annotations, null);
        factory.c(I_2.f(String.class), annotations, null);
        this.legalContentAdapter = factory.c(I_2.f(LegalContent.class), annotations, null);
        factory.c(I_2.f(ArticleSection.class), annotations, null);
        this.drinkStrengthAdapter = factory.c(I_2.f(DrinkStrength.class), annotations, null);
        this.drinkQuantityAdapter = factory.c(I_2.f(DrinkQuantity.class), annotations, null);
        factory.a(DrinkStrength.class);
        factory.a(DrinkQuantity.class);
        this.drinkAdapter = factory.c(I_2.f(Drink.class), annotations, null);
        this.propertyAdapter = factory.c(I_2.f(Property.class), annotations, null);
        this.screenContentPropertyAdapter = factory.c(screenContentPropertyType, annotations, null);
        this.articleContentAdapter = factory.c(articleContentType, annotations, null);
        this.screenContentMediaAdapter = factory.c(screenContentMediaType, annotations, null);
        this.longListAdapter = factory.c(I_2.f(Long.class), annotations, null);
        factory.c(I_2.f(Discover.class), annotations, null);
        factory.c(I_2.f(DiscoverSection.class), annotations, null);
        this.discoverSectionItemAdapter = factory.c(I_2.f(DiscoverSectionItem.class), annotations, null);
        this.freeDayAdapter = factory.c(I_2.f(FreeDay.class), annotations, null);
    }

    /**
     * Null input returns null without calling the adapter. Any other string is handed to
     * longListAdapter.fromJson.
     */
    public final List parseLongList(String str) {
        if (str != null) {
            return (List) this.longListAdapter.fromJson(str);
        }
        return null;
    }
}
