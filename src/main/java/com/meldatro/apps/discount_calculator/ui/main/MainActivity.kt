/*
 * Hosts a two-page ViewPager, with the calculator at position 0 and history at 1, and reacts to
 * three LiveData values on MainViewModel. A calculator JSON is parsed into CalculationData and
 * loaded into the calculator page. A result JSON is parsed and passed to
 * CalculationResultActivity. A true switch value reloads the history page. Pages are looked up by
 * type among the FragmentManager's fragments, so they may be absent until the ViewPager has
 * created them.
 */
package com.meldatro.apps.discount_calculator.ui.main

import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.ui.main.MainViewModel
import com.fasterxml.jackson.core.type.TypeReference
import com.google.android.material.tabs.TabLayout
import com.meldatro.apps.discount_calculator.R
import com.meldatro.apps.discount_calculator.data.CalculationData
import com.meldatro.apps.discount_calculator.ui.setting.SettingActivity
import common.utils.JsonUtils
import settings.AppSettings

/**
 * The app's start: the calculator and history pages, and the way to the settings.
 */
class MainActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppSettings.wrapLocale(newBase))
    }

    lateinit var viewModel: MainViewModel
    lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Activity-scoped, so the instance and the values its LiveData holds survive rotation.
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)

        viewPager = findViewById(R.id.viewPager)!!
        // supportFragmentManager restores the pages after recreation, and FragmentPagerAdapter
        // reuses them by tag instead of calling getItem again.
        viewPager.adapter = PagesAdapter(supportFragmentManager)
        findViewById<TabLayout>(R.id.tabLayout)!!.setupWithViewPager(viewPager)
        findViewById<View>(R.id.settingsButton)!!.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }

        // Each value is taken once and then cleared, so a recreated activity does not act on it again.
        viewModel.calculatorLiveData.observe(this) { json ->
            if (json != null) {
                // Setting null notifies this observer again, and the null check above ignores that
                // call.
                viewModel.setCalculatorJson(null)
                loadCalculator(json)
            }
        }
        viewModel.calculationResultLiveData.observe(this) { json ->
            if (json != null) {
                viewModel.setCalculationResultJson(null)
                showCalculationResult(json)
            }
        }
        // Any value other than true, including null, is ignored.
        viewModel.switchLiveData.observe(this) { changed ->
            if (changed == true) getHistoryFragment()?.loadHistory()
        }
    }

    fun getCalculatorFragment(): CalculatorFragment? {
        // Null until the ViewPager has added the page; callers then skip their work.
        return supportFragmentManager.fragments.firstOrNull { it is CalculatorFragment } as CalculatorFragment?
    }

    fun getHistoryFragment(): HistoryFragment? {
        return supportFragmentManager.fragments.firstOrNull { it is HistoryFragment } as HistoryFragment?
    }

    /** Puts a saved calculation into the calculator page and shows that page. */
    private fun loadCalculator(json: String) {
        // If the calculator page does not exist yet, or the JSON fails to parse, the value is
        // dropped. It was already cleared, so it is not retried.
        val fragment = getCalculatorFragment() ?: return
        fragment.calculationData = parse(json) ?: return
        // Position 0 is the calculator, as PagesAdapter.getItem defines it.
        viewPager.currentItem = 0
        // The page is resumed already: becoming visible makes it apply its data again.
        fragment.setMenuVisibility(true)
    }

    private fun showCalculationResult(json: String) {
        val intent = Intent(this, CalculationResultActivity::class.java)
        // If parsing returns null, no screen opens.
        intent.putExtra("CALCULATION_INFO", parse(json) ?: return)
        startActivity(intent)
    }

    private fun parse(json: String): CalculationData? {
        // The anonymous TypeReference carries the target type to JsonUtils. Callers treat a null
        // result as nothing to show.
        return JsonUtils.getInstance().fromJson(json, object : TypeReference<CalculationData>() {})
    }

    /**
     * BEHAVIOR_SET_USER_VISIBLE_HINT resumes off-screen pages and reports visibility through
     * setMenuVisibility and userVisibleHint. HistoryFragment relies on this to decide when to
     * load.
     */
    inner class PagesAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {
        override fun getCount(): Int = 2

        override fun getItem(position: Int): Fragment {
            // A new fragment is made only when the manager holds none for this position.
            return if (position == 0) CalculatorFragment.newInstance() else HistoryFragment()
        }

        override fun getPageTitle(position: Int): CharSequence {
            return getString(if (position == 0) R.string.tab_calculator else R.string.tab_history)
        }
    }
}
