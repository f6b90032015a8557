/*
 * Runs the game's main screen: a remove-ads button that buys premium through the store, an about
 * button, and left or right swipe detection over the whole window. onCreate builds the billing
 * helper through IabHelperInitializer, passing this activity as the IabModule that receives the
 * results. A successful setup comes back in iabHelperSuccessSetup, which enables the button and
 * starts the ownership check, and updateUI hides the button. Every touch is also fed to a
 * GestureDetector whose SwipeGestureListener calls onLeftSwipe or onRightSwipe.
 */
package com.velsazo.neverhaveiever

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.Toast
import com.velsazo.neverhaveiever.utils.LeftRightSwipeListener
import com.velsazo.neverhaveiever.utils.SwipeGestureListener
import com.velsazo.neverhaveiever.utils.in_app_billing_services.IabHelper
import com.velsazo.neverhaveiever.utils.in_app_billing_services.IabHelperInitializer
import com.velsazo.neverhaveiever.utils.in_app_billing_services.IabModule

class MainActivity : AppCompatActivity(), IabModule, LeftRightSwipeListener {
    private lateinit var helper: IabHelper
    private lateinit var gestureDetector: GestureDetector
    private lateinit var removeAdsButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Purchases wait for the store setup, which enables this button.
        removeAdsButton = findViewById(R.id.main_remove_ads)
        removeAdsButton.isEnabled = false
        // The lambda reads helper only when a click runs, which is after the assignment further
        // down in onCreate.
        removeAdsButton.setOnClickListener { IabHelperInitializer.purchaseFromStore(this, this, helper) }

        val aboutButton = findViewById<Button>(R.id.main_about)
        aboutButton.setOnClickListener { startActivity(Intent(this, AboutActivity::class.java)) }

        // The setup result is posted to the main looper, so iabHelperSuccessSetup runs after
        // onCreate has finished and gestureDetector is set.
        helper = IabHelperInitializer.initializeIabHelper(this, this)
        gestureDetector = GestureDetector(this, SwipeGestureListener(this))
    }

    // Every touch on the screen reaches the swipe detector, also over the buttons.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The detector's return value is ignored and the event is always passed on, so buttons
        // under a swipe still receive their touches.
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun iabHelperSuccessSetup() {
        removeAdsButton.isEnabled = true
        // If premium is already owned, this check ends in updateUI, so a paid user sees the button
        // disappear without clicking it.
        IabHelperInitializer.checkIfPremiumPurchased(this, helper)
    }

    // Premium is owned, so there is nothing left to buy.
    override fun updateUI() {
        removeAdsButton.visibility = View.GONE
    }

    override fun onRightSwipe() {
        // The swipe listener calls this, and here it only shows the direction.
        Toast.makeText(this, "Right swipe", Toast.LENGTH_SHORT).show()
    }

    override fun onLeftSwipe() {
        Toast.makeText(this, "Left swipe", Toast.LENGTH_SHORT).show()
    }
}
