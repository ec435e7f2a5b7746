/*
 * A bullet point with its text, plus an optional column of hollow sub-bullet glyphs and a parallel
 * column of sub-bullet texts. XML sets the main text, sizes, colors and the number of sub-bullets.
 * A positive count builds the glyphs during construction. Texts arrive later through
 * setSubBulletTextList, and numberOfSubBullets caps how many are shown, so the count must be set
 * before the texts. Sub-bullet views are only ever appended and never removed.
 */
package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltelin.design.R
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible

class KdsBullet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Holds a dimension resource id, not a pixel size. It is resolved each time a sub-bullet view
     * is built, so a change affects only views made afterwards.
     */
    private var subBulletTextSize = R.dimen.kds_font_size_text_body_extra_small
    private var subBulletTextList: List<String> = ArrayList()
    /**
     * Collects only the text views made for sub-bullet texts, in list order, not the glyph views.
     * The list only grows.
     */
    val subBulletViewList = mutableListOf<TextView>()
    /**
     * Caps the number of sub-bullet texts. setSubBulletTextList reads it at call time.
     */
    private var numberOfSubBullets: Int = 0
    private var bulletPointColor: Int? = null
    private var subBulletColors: Int? = null



    var bulletText: String? = ""
        set(value) {
            field = value
            this.findViewById<TextView>(R.id.bullet_point_text).text = value.orEmpty()
        }

    /**
     * Takes a dimension resource id, and both the bullet glyph and its text get the resolved pixel
     * size.
     */
    var bulletTextSize: Int = 0
        set(value) {
            field = value
            findViewById<TextView>(R.id.bullet_point).setTextSize(
                (TypedValue.COMPLEX_UNIT_PX),
                resources.getDimension(value)
            )

            findViewById<TextView>(R.id.bullet_point_text).setTextSize(
                (TypedValue.COMPLEX_UNIT_PX),
                resources.getDimension(value)
            )
        }

    init {

        LayoutInflater.from(context).inflate(R.layout.kds_bullet, this, true)
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.KdsBullet, 0, 0
        ).apply {
            // An absent attribute gives null, which the setter shows as empty text.
            bulletText = getString(R.styleable.KdsBullet_android_text)

            bulletTextSize = getResourceId(R.styleable.KdsBullet_android_textSize, R.dimen.kds_font_size_text_body_small)
            numberOfSubBullets = getInt(R.styleable.KdsBullet_numberOfSubBullets, 0)
            subBulletTextSize = getResourceId(
                R.styleable.KdsBullet_subBulletTextSize,
                subBulletTextSize
            )
            // Both colors fall back to inkDefault, so after init neither is null and the bullet
            // color is always applied below.
            bulletPointColor = getColor(R.styleable.KdsBullet_android_textColor, resolveColorAttribute(context, R.attr.inkDefault))
            subBulletColors = getColor(R.styleable.KdsBullet_subBulletTextColor, resolveColorAttribute(context, R.attr.inkDefault))

            // Glyphs are built only after the sub-bullet size and color are read, because
            // createSubBullets uses both.
            if (numberOfSubBullets > 0) {
                createSubBullets(numberOfSubBullets)
            }

            bulletPointColor?.let {
                setBulletTextColor(it)
            }
            recycle()
        }
    }

    fun getPrimaryBulletView(): TextView {
        return findViewById<TextView>(R.id.bullet_point_text)
    }

    /**
     * Texts are appended to the text column. Calling this again adds more views rather than
     * replacing the earlier ones.
     */
    fun setSubBulletTextList(listOfSubBulletText: ArrayList<String>) {
        subBulletTextList = listOfSubBulletText
        createSubBulletTexts(listOfSubBulletText)
    }

    /**
     * For example, calling with 2 after XML built 3 glyphs adds 2 more, for 5 in all, while the
     * text cap becomes 2. Zero or negative counts change the cap but add nothing.
     */
    fun setNumberOfSubBullets(numOfBullets: Int) {
        numberOfSubBullets = numOfBullets
        if (numOfBullets > 0) {
            createSubBullets(numOfBullets)
        }
    }

    private fun setBulletTextColor(color: Int) {
        findViewById<TextView>(R.id.bullet_point).setTextColor(color)
        findViewById<TextView>(R.id.bullet_point_text).setTextColor(color)
    }

    /**
     * Shows both columns, then appends one hollow-bullet glyph per count to sub_bullet_layout. The
     * matching texts go in sub_bullet_text_layout.
     */
    private fun createSubBullets(numberOfSubs: Int){
        findViewById<LinearLayout>(R.id.sub_bullet_layout).visible()
        findViewById<LinearLayout>(R.id.sub_bullet_text_layout).visible()
        for (sub in 0 until numberOfSubs) {
            val textView = TextView(context)
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            textView.text = resources.getString(R.string.bullet_point_hollow)
            textView.setTextSize(
                (TypedValue.COMPLEX_UNIT_PX),
                resources.getDimension(subBulletTextSize)
            )
            textView.layoutParams = layoutParams
            textView.setTextColor(subBulletColors ?: resolveColorAttribute(context, R.attr.inkDefault))
            findViewById<LinearLayout>(R.id.sub_bullet_layout).addView(textView)
        }
    }
    /**
     * At most numberOfSubBullets texts are shown. For example, with a cap of 3, five texts show
     * the first three, and two texts both show beside three glyphs.
     */
    private fun createSubBulletTexts(listOfBulletTexts: ArrayList<String>) {
        if (listOfBulletTexts.size > numberOfSubBullets) {
            for (sub in 0 until numberOfSubBullets) {
                val textView = TextView(context)
                val layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                textView.text = listOfBulletTexts[sub]
                textView.setTextSize(
                    (TypedValue.COMPLEX_UNIT_PX),
                    resources.getDimension(subBulletTextSize)
                )
                textView.layoutParams = layoutParams
                textView.setTextColor(subBulletColors ?: resolveColorAttribute(context, R.attr.inkDefault))
                findViewById<LinearLayout>(R.id.sub_bullet_text_layout).addView(textView)
                subBulletViewList.add(textView)
            }
        } else {
            for (sub in listOfBulletTexts.indices) {
                val textView = TextView(context)
                val layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                textView.text = listOfBulletTexts[sub]
                textView.setTextSize(
                    (TypedValue.COMPLEX_UNIT_PX),
                    resources.getDimension(subBulletTextSize)
                )
                textView.layoutParams = layoutParams
                textView.setTextColor(subBulletColors ?: resolveColorAttribute(context, R.attr.inkDefault))
                findViewById<LinearLayout>(R.id.sub_bullet_text_layout).addView(textView)
                subBulletViewList.add(textView)
            }
        }
    }

}
