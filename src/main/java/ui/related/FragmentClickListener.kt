package ui.related

import android.view.View

class FragmentClickListener(private val fragment: RelatedArticleDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0 dismisses the dialog before running its callback
        if (kind == 0) {
            fragment.dismiss()
            fragment.onOpen()
        } else {
            fragment.dismiss()
        }
    }
}
