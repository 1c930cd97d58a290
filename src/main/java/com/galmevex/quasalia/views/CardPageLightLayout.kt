/*
 * Same card as CardPageLayout, only inflating widget_card_page_light_layout instead of the default
 * layout.
 */
package com.galmevex.quasalia.views

import android.content.Context
import android.util.AttributeSet
import com.galmevex.quasalia.R

open class CardPageLightLayout(context: Context, attrs: AttributeSet?) :
    CardPageLayout(context, attrs) {
    override fun getLayoutId(): Int {
        return R.layout.widget_card_page_light_layout
    }
}
