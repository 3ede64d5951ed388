/*
 * Reads the CalculationData that the caller put in its intent and lets MainViewModel turn it into
 * rows. It then appends a row carrying the ad key string and shows all rows in a vertical list.
 * The rows are added before the adapter is attached, so no notify call is needed.
 */
package com.meldatro.apps.discount_calculator.ui.main

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.main.MainItemAdapter
import app.ui.main.MainViewModel
import com.bumptech.glide.Glide
import com.meldatro.apps.discount_calculator.R
import com.meldatro.apps.discount_calculator.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.discount_calculator.custom.toolbar.CustomToolbar
import com.meldatro.apps.discount_calculator.data.CalculationData
import settings.AppSettings

/**
 * Shows one calculation (extra "CALCULATION_INFO"): its header with the priced rows and total, then an ad row.
 */
class CalculationResultActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context in the stored language before any resources are read, so
        // getString below returns text in the chosen language.
        super.attachBaseContext(AppSettings.wrapLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calculation_result)

        val toolbar = findViewById<CustomToolbar>(R.id.toolbar)!!
        toolbar.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }

        // The cast throws if the extra is missing or of another type. MainActivity starts this
        // screen only after its parse has succeeded.
        val calculationData = intent.getSerializableExtra("CALCULATION_INFO") as CalculationData
        // Scoped to this activity, so this is a separate instance from MainActivity's
        // MainViewModel.
        val viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        val adapter = MainItemAdapter(viewModel, Glide.with(this))
        viewModel.buildHeaderItems(this, adapter.items, calculationData)
        // The base class switch knows only types 100 and 101, so type 1 has to be created by
        // MainItemAdapter.
        adapter.items.add(CustomMultiItemAdapter.ViewItem(getString(R.string.result_native_ad_key), 1))

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }
}
