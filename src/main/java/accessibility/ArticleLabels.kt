package accessibility

import com.galmevex.quasalia.data.models.ArticleV2

/** What a screen reader says for an article card: its category and title, and the text on a large card. */
fun ArticleV2.accessibilityLabel(isLarge: Boolean): String =
    listOf(categoryLabel, title, if (isLarge) description else "").filter { it.isNotBlank() }.joinToString(", ")
