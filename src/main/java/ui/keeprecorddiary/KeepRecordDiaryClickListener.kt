package ui.keeprecorddiary

import android.view.View

/** Kind 0 (positive button) hands the click to the fragment's first listener, kind 1 to its second. */
class KeepRecordDiaryClickListener(private val fragment: KeepRecordDiaryFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val listener = if (kind == 0) fragment.firstClickListener else fragment.secondClickListener
        listener?.onClick(view)
    }
}
