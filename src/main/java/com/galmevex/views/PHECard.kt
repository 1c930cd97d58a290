/*
 * Inflates a card layout into this ConstraintLayout and fills it from XML attributes. The
 * attributes supply up to three images loaded through Coil from URL strings, a title, a
 * description, an optional action button with an icon and an optional more button. Child views are
 * looked up by id once and kept in a map, and each optional part is made visible only when its
 * attribute is present. On attach, a visible small image switches title and description to smaller
 * text sizes. The public methods load drawables, replace the description or set the action
 * listener after inflation.
 */
package com.galmevex.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest

open class PHECard(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Maps view ids to found children. Only successful lookups are stored, so an id that is absent
     * is searched again on every call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    /**
     * Each accessor casts the cached child; a child with that id but a different type throws
     * ClassCastException.
     */
    val pheCardImageLarge: ImageView?
        get() = findCachedView(R.id.phe_card_image_large) as ImageView?

    val pheCardImageNarrow: ImageView?
        get() = findCachedView(R.id.phe_card_image_narrow) as ImageView?

    val pheCardImageSmall: ImageView?
        get() = findCachedView(R.id.phe_card_image_small) as ImageView?

    val pheCardTitle: TextView?
        get() = findCachedView(R.id.phe_card_title) as TextView?

    val pheCardDescription: TextView?
        get() = findCachedView(R.id.phe_card_description) as TextView?

    val pheCardButton: LinearLayout?
        get() = findCachedView(R.id.phe_card_button) as LinearLayout?

    val pheCardButtonImage: ImageView?
        get() = findCachedView(R.id.phe_card_button_image) as ImageView?

    val pheMoreButton: PHEButton?
        get() = findCachedView(R.id.phe_more_button) as PHEButton?

    init {

        // Inflation must come before the attribute handling, because every accessor below looks up
        // children that this layout adds.
        LayoutInflater.from(context).inflate(2131558693, this, true)

        attrs?.let {
            var typedArray = context.obtainStyledAttributes(attrs, R.styleable.PHECard, 0, 0)

            // Attributes are read by raw index rather than by named constant, so they depend on
            // the styleable's attribute order: 2, 4 and 3 are image URLs, 6 the title, 1 the
            // description, 0 the button icon and 5 the more-button text.
            val imageLargeUrl: String? = typedArray.getString(2)
            imageLargeUrl?.let {
                // enqueue returns at once and the image arrives asynchronously, while the view is
                // made visible immediately.
                val imageView = pheCardImageLarge!!
                val imageLoader = Coil.imageLoader(imageView.context)
                val requestBuilder = ImageRequest.Builder(imageView.context)
                requestBuilder.data(imageLargeUrl)
                requestBuilder.target(imageView)
                imageLoader.enqueue(requestBuilder.build())
                pheCardImageLarge!!.visibility = View.VISIBLE
            }
            val imageSmallUrl: String? = typedArray.getString(4)
            imageSmallUrl?.let {
                val imageView = pheCardImageSmall!!
                val imageLoader = Coil.imageLoader(imageView.context)
                val requestBuilder = ImageRequest.Builder(imageView.context)
                requestBuilder.data(imageSmallUrl)
                requestBuilder.target(imageView)
                imageLoader.enqueue(requestBuilder.build())
                pheCardImageSmall!!.visibility = View.VISIBLE
            }
            val imageNarrowUrl: String? = typedArray.getString(3)
            imageNarrowUrl?.let {
                val imageView = pheCardImageNarrow!!
                val imageLoader = Coil.imageLoader(imageView.context)
                val requestBuilder = ImageRequest.Builder(imageView.context)
                requestBuilder.data(imageNarrowUrl)
                requestBuilder.target(imageView)
                imageLoader.enqueue(requestBuilder.build())
                pheCardImageNarrow!!.visibility = View.VISIBLE
            }
            val title: String? = typedArray.getString(6)
            title?.let {
                pheCardTitle!!.text = title
                pheCardTitle!!.visibility = View.VISIBLE
            }
            // Unlike the other fields, the description is set unconditionally, so an absent
            // attribute sets null text on it.
            pheCardDescription!!.text = typedArray.getString(1)
            val pheCardButtonImageRes: Int = typedArray.getResourceId(0, 0)
            // A resource id of 0 means no button icon was given, so the button keeps the
            // visibility its layout declares.
            if (pheCardButtonImageRes != 0) {
                pheCardButtonImage!!.setImageResource(pheCardButtonImageRes)
                pheCardButton!!.visibility = View.VISIBLE
                pheCardButton!!.contentDescription = "Go to this item"

                // With the button shown, the description's right margin is zeroed and its left,
                // top and bottom margins are kept. Params that are not MarginLayoutParams are left
                // alone.
                val params = pheCardDescription!!.layoutParams as? ViewGroup.MarginLayoutParams
                params?.let {
                    it.setMargins(it.leftMargin, it.topMargin, 0, it.bottomMargin)
                    pheCardDescription!!.layoutParams = it
                }
            }
            val moreButtonText: String? = typedArray.getString(5)
            moreButtonText?.let {
                pheMoreButton!!.text = moreButtonText
                pheMoreButton!!.visibility = View.VISIBLE
            }
            typedArray.recycle()
        }
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Text sizes change only when the small image is visible, after a URL attribute or
        // setImageSmall. This is checked on attach, so a small image set after attachment takes
        // effect only on the next attach.
        if(pheCardImageSmall!!.visibility == View.VISIBLE){
            pheCardTitle!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            pheCardDescription!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
    }

    /**
     * Loads the drawable through Coil the same way as the URL attributes, then shows the narrow
     * image.
     */
    fun setImageNarrow(drawable: Drawable) {
        val imageView = pheCardImageNarrow!!
        val imageLoader = Coil.imageLoader(imageView.context)
        val requestBuilder = ImageRequest.Builder(imageView.context)
        requestBuilder.data(drawable)
        requestBuilder.target(imageView)
        imageLoader.enqueue(requestBuilder.build())
        pheCardImageNarrow!!.visibility = View.VISIBLE
    }

    fun setImageSmall(drawable: Drawable) {
        val imageView = pheCardImageSmall!!
        val imageLoader = Coil.imageLoader(imageView.context)
        val requestBuilder = ImageRequest.Builder(imageView.context)
        requestBuilder.data(drawable)
        requestBuilder.target(imageView)
        imageLoader.enqueue(requestBuilder.build())
        pheCardImageSmall!!.visibility = View.VISIBLE
    }

    fun setDescriptionText(text: String) {
        pheCardDescription!!.text = text
    }

    /**
     * A null listener removes the click handler from the button container.
     */
    fun setOnCardButtonClickListener(listener: View.OnClickListener?) {
        pheCardButton!!.setOnClickListener(listener)
    }

    /**
     * The cast is non-null, so the inflated layout must contain cardContainer or this call throws.
     */
    fun clearBackground() {
        (findCachedView(R.id.cardContainer) as ConstraintLayout).background = null
    }
}
