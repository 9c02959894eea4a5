package valvadex.way.alexis38.databinding

import android.content.Context
import android.view.LayoutInflater
import android.widget.*

class DmxBillingBinding(context: Context) {
    val root = LinearLayout(context)
    val textTitle = TextView(context)
    val textPart1 = TextView(context)
    val textPart2 = TextView(context)
    val dmxButtnTxt = Button(context).apply { text = "Buy" }
    val privat = TextView(context).apply { text = "Privacy" }
    val termk = TextView(context).apply { text = "Terms" }
    val lolvidos = VideoView(context)

    init {
        root.orientation = LinearLayout.VERTICAL
        listOf(textTitle, textPart1, textPart2, dmxButtnTxt, privat, termk, lolvidos).forEach(root::addView)
    }

    companion object {
        fun inflate(inflater: LayoutInflater) = DmxBillingBinding(inflater.context)
    }
}
