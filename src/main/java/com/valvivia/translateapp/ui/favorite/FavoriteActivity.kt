/*
 * Lists the stored favourites in rcv_favorite through FavoriteAdapter and reads them from
 * FavoriteStore on every resume. Both the back icon and system back reach onBackPressed, which
 * goes through the interstitial and then runs ActionRunner code 10.
 */
package com.valvivia.translateapp.ui.favorite

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.interstitial.ActionRunner
import ads.interstitial.InterstitialManager
import app.support.FavoriteStore
import com.eztg.all.translator.R
import favorites.FavoriteAdapter

/**
 * The favourites list of the old translator screen: tapping one opens it, its star removes it.
 * Opening and leaving go through the interstitial.
 */
class FavoriteActivity : AppCompatActivity() {

    lateinit var interstitialManager: InterstitialManager
    lateinit var adapter: FavoriteAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.favorite_activity)
        interstitialManager = InterstitialManager(this, this)
        // The adapter starts with an empty list; onResume, which always follows onCreate, fills
        // it.
        adapter = FavoriteAdapter(this, this, ArrayList())
        val list = findViewById<RecyclerView>(R.id.rcv_favorite)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
    }

    /** Reloaded on each return, so favourites changed on the result screen show. */
    override fun onResume() {
        super.onResume()
        adapter.items = FavoriteStore.getAll()
        // The whole list is replaced, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Neither super nor finish is called here; leaving the screen is left to ActionRunner code
        // 10, which runs after the ad step.
        interstitialManager.showAdThen(false, ActionRunner(this, 10))
    }
}
