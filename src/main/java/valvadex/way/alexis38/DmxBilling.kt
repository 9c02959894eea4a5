/*
 * Shows a purchase screen in a fragment: it inflates a view binding, loops a bundled video while
 * resumed, opens the privacy and terms links in a browser, and starts a purchase through the host
 * activity. The host, cast to Brows, holds the billing client and the SkuDetails. It also pushes
 * the displayed price in through the two text setters, which need the view to exist first.
 */
package valvadex.way.alexis38

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import valvadex.way.alexis38.databinding.DmxBillingBinding

class DmxBilling : Fragment() {
    /**
     * Set in onCreateView. The setters and listeners read it, so calling them before the view
     * exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DmxBillingBinding



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DmxBillingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAllActions()

        binding.privacy.setOnClickListener {
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacyLink)))
            startActivity(browserIntent)
        }

        binding.terms.setOnClickListener {
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms)))
            startActivity(browserIntent)
        }

    }

    private fun setupAllActions() {
        binding.dmxBuyButton.setOnClickListener {
            // Each cast assumes the host is a Brows activity, and any other host throws
            // ClassCastException. With details loaded the Play purchase flow opens; otherwise the
            // click is handed back to the activity.
            if ((activity as Brows).skuDetails != null) {
            (activity as Brows).billing.launchBillingFlow(
                    activity as Activity,
                    BillingFlowParams.newBuilder().setSkuDetails(
                        (activity as Brows).skuDetails!!
                    ).build()
                )
            } else {
                (activity as Brows).handleBillClickFromFragment()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The URI is set on every resume, so the video starts over each time the fragment returns
        // to the foreground. Looping is switched on once the player is prepared.
        binding.video.setVideoURI(Uri.parse("android.resource://${activity?.packageName}/${R.raw.car}"))
        binding.video.setOnPreparedListener { mediaPlayer -> mediaPlayer?.isLooping = true }
        binding.video.start()
    }

    fun setTextFromActivity(sku: SkuDetails) {
        binding.textPart1.text = getString(R.string.fullTextOne) + sku.price + "2131755046"
        binding.textPart2.text = getString(R.string.fullTextTwo) + sku.price
        binding.textTitle.text = getString(R.string.titleText) + sku.price
    }

    /**
     * Takes a ready price string instead of SkuDetails and appends it after each of the three
     * resource texts.
     */
    fun setTextFromActivityL(price: String) {
        binding.textPart1.text = getString(R.string.fullTextOne) + price
        binding.textPart2.text = getString(R.string.fullTextTwo) + price
        binding.textTitle.text = getString(R.string.titleText) + price
    }
}
