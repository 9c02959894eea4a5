/*
 * Builds the paywall's views in code as one vertical LinearLayout holding a title, two text parts,
 * a Buy button, Privacy and Terms labels, and a video view.
 */
package valvadex.way.alexis38.databinding

import android.content.Context
import android.view.LayoutInflater
import android.widget.*

class DmxBillingBinding(context: Context) {
    val root = LinearLayout(context)
    val textTitle = TextView(context)
    val textPart1 = TextView(context)
    val textPart2 = TextView(context)
    val dmxBuyButton = Button(context).apply { text = "Buy" }
    val privacy = TextView(context).apply { text = "Privacy" }
    val terms = TextView(context).apply { text = "Terms" }
    val video = VideoView(context)

    init {
        root.orientation = LinearLayout.VERTICAL
        // This order fixes the child indexes, 0 for the title through 6 for the video, and the
        // tests look views up by those indexes.
        listOf(textTitle, textPart1, textPart2, dmxBuyButton, privacy, terms, video).forEach(root::addView)
    }

    companion object {
        /**
         * Only the inflater's context is used.
         */
        fun inflate(inflater: LayoutInflater) = DmxBillingBinding(inflater.context)
    }
}
