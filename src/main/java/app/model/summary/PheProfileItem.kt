package app.model.summary

/** The profile's row model under the name ui/helpers/CheckedChangeListener reads it by (v4.PHEProfileItem). */
typealias PheProfileItem = v4.PHEProfileItem
