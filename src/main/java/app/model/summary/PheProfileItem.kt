package app.model.summary

/** The profile's row model under the name ui/helpers/CheckedChangeListener reads it by (com.galmevex.views.PHEProfileItem). */
typealias PheProfileItem = com.galmevex.views.PHEProfileItem
