/*
 * Builds the about screen once in onCreate: after inflating the layout it turns on the action bar
 * up arrow, makes two buttons and a logo open fixed web pages through view intents, and labels the
 * installed version name.
 */
package com.velsazo.neverhaveiever

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

class AboutActivity : AppCompatActivity() {
    /**
     * Silences lint's warning about building displayed text by concatenation, which the version
     * label does.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the view lookups below, which search this inflated layout.
        setContentView(R.layout.activity_about)

        // The AppCompat action bar, which the theme provides; the up arrow leads to the parent.
        val actionbar = supportActionBar
        actionbar?.setDisplayHomeAsUpEnabled(true)

        val privacyPolicyButton = findViewById<Button>(R.id.about_privacy_policy)
        // Each intent is built once and reused on every click.
        val privacyPolicyUrl = Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/never_have_i_ever_privacy_policy.html"))
        privacyPolicyButton.setOnClickListener { startActivity(privacyPolicyUrl) }

        val termsConditionsButton = findViewById<Button>(R.id.about_terms_conditions)
        val termsConditionUrl = Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/never_have_i_ever_terms_and_conditions.html"))
        termsConditionsButton.setOnClickListener { startActivity(termsConditionUrl) }

        val apptorpetLogo = findViewById<ImageView>(R.id.about_apptorpet_logo)
        val apptorpetUrl = Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/"))
        apptorpetLogo.setOnClickListener { startActivity(apptorpetUrl) }

        // Flag 0 asks only for basic package info, which is enough to read the version name.
        val pInfo = packageManager.getPackageInfo(packageName, 0)
        val version = pInfo.versionName
        val versionTextView: TextView = findViewById(R.id.about_version)
        versionTextView.text = "Version $version"
    }
}
