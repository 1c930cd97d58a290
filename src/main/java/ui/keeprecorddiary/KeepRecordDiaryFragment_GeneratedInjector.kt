package ui.keeprecorddiary

/** Hilt's injector for KeepRecordDiaryFragment, implemented by the fragment component. */
interface KeepRecordDiaryFragment_GeneratedInjector {
    fun injectKeepRecordDiaryFragment(fragment: KeepRecordDiaryFragment)
}
