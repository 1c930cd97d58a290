package app.model

/** A profile menu row's model, as the profile screen's binding hands it to its menu items (com.galmevex.views.PHEProfileItem). */
interface MenuItemModel
