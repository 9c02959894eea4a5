/*
 * Robolectric tests that build Brows, take its first fragment as the paywall and check its child
 * views by index. They check that the video plays, that the Privacy and Terms labels open their
 * links, that a price fills the title, and that Buy reconnects or launches the billing flow.
 */
package valvadex.way.alexis38

import android.content.Intent
import android.widget.*
import com.android.billingclient.api.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowsTest {
    private val brows = Robolectric.buildActivity(Brows::class.java).setup().get()
    private val paywall = brows.supportFragmentManager.fragments[0] as DmxBilling
    /**
     * Indexes follow the order in which DmxBillingBinding adds its views: 0 title, 3 Buy, 4
     * Privacy, 5 Terms, 6 video.
     */
    private fun view(i: Int) = (paywall.view as LinearLayout).getChildAt(i)

    @Test fun opensPlayingTheVideo() = with(view(6) as VideoView) {
        assertTrue(isPlaying)
        assertTrue(shadowOf(this).videoURIString.endsWith("/${R.raw.car}"))
    }

    @Test fun linksOpenTheirAddresses() = listOf(4 to R.string.privacyLink, 5 to R.string.terms).forEach { (i, link) ->
        view(i).performClick()
        val intent = shadowOf(brows).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to brows.getString(link), intent.action to intent.dataString)
    }

    @Test fun priceFillsTheLabels() {
        paywall.setTextFromActivityL("$9")
        // The title must be the titleText string with the price appended directly, so "$9" gives
        // titleText followed by "$9".
        assertEquals(brows.getString(R.string.titleText) + "$9", (view(0) as TextView).text.toString())
    }

    @Test fun buyLaunchesTheFlowOrReconnects() {
        brows.billing = mock(BillingClient::class.java)
        // With skuDetails still null, the click must only start a new connection. After skuDetails
        // is set, the same click must launch the billing flow from this activity.
        view(3).performClick()
        verify(brows.billing).startConnection(any())
        brows.skuDetails = SkuDetails("""{"productId":"premium","type":"subs"}""")
        view(3).performClick()
        verify(brows.billing).launchBillingFlow(eq(brows), any())
    }
}
