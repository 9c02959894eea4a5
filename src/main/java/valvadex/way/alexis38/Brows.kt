/*
 * Shows the DmxBilling paywall and loads the price of one subscription for it. onCreate attaches
 * the fragment, builds the billing client and connects. Once setup finishes, the "premium"
 * subscription details are queried, and the first result is kept in skuDetails and passed to the
 * paywall.
 */
package valvadex.way.alexis38

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.*

class Brows : FragmentActivity() {
    lateinit var billing: BillingClient
    var skuDetails: SkuDetails? = null
    private val paywall = DmxBilling()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // commitNow attaches the fragment at once, so it already exists when the billing callback
        // calls setTextFromActivity on it.
        supportFragmentManager.beginTransaction().add(android.R.id.content, paywall).commitNow()
        billing = BillingClient.newBuilder(this).setListener { _, _ -> }.enablePendingPurchases().build()
        handleBillClickFromFragment()
    }

    fun handleBillClickFromFragment() = billing.startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(result: BillingResult) = billing.querySkuDetailsAsync(
            SkuDetailsParams.newBuilder().setSkusList(listOf("premium")).setType(BillingClient.SkuType.SUBS).build()
        ) { _, list -> list?.firstOrNull()?.let { skuDetails = it; paywall.setTextFromActivity(it) } }

        override fun onBillingServiceDisconnected() {}
    })
}
