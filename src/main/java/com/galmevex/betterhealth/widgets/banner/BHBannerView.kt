package com.galmevex.betterhealth.widgets.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.galmevex.betterhealth.widgets.R
import com.google.android.material.card.MaterialCardView

/**
 * A banner card: an image beside a title line and a line below it. The image is loaded from a URL.
 */
open class BHBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.bh_banner_view, this, true)
    }

    fun setImageSrc(url: String?) {
        findViewById<ImageView>(R.id.bannerImage).load(url)
    }

    fun setInfoText(text: String?) {
        findViewById<TextView>(R.id.bannerInfoText).text = text
    }

    fun setSubInfoText(text: String?) {
        findViewById<TextView>(R.id.bannerSubInfoText).text = text
    }
}
