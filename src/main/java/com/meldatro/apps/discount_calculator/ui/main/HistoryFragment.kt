/*
 * Hosts the history list in a RecyclerView, with a SummaryData placeholder for when it is empty.
 * loadHistory reads every row from Room on an IO coroutine. Then, on the main thread, it has
 * MainViewModel rebuild the adapter's rows and stops the refresh spinner. A reload happens when
 * the page becomes visible, on pull to refresh, when MainActivity sees switchLiveData report a
 * change, and after the clear button deletes everything.
 */
package com.meldatro.apps.discount_calculator.ui.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.databinding.FragmentHistoryBinding
import app.discount.data.SummaryData
import app.ui.main.MainViewModel
import app.ui.main.ResultHistoryAdapter
import com.bumptech.glide.Glide
import com.meldatro.apps.discount_calculator.R
import com.meldatro.apps.discount_calculator.room.database.DatabaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The saved calculations, newest first. Reloads when shown and on pull to refresh.
 */
class HistoryFragment :
    BaseFragment<FragmentHistoryBinding, MainViewModel>(R.layout.fragment_history, MainViewModel::class) {

    /**
     * Lazy, so Glide.with(this) runs only once the fragment is in use, and one adapter serves
     * every reload.
     */
    private val adapter by lazy { ResultHistoryAdapter(viewModel, Glide.with(this)) }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        prepareView()
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.recyclerEmptyData = SummaryData(
                iconRes = R.drawable.profile_default, colors = listOf(16, 48, 16, 48),
                subtitle = getString(R.string.history_empty_subtitle), subtitleColorRes = R.color.text_secondary,
                titleColorRes = R.color.text_primary, title = getString(R.string.history_empty_title)
            )
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        binding?.swipeRefresh?.setOnRefreshListener { loadHistory() }
    }

    /**
     * A visibility change while the page is already resumed, such as swiping to it, triggers a
     * reload. Before that point, the check in onResume covers the case.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible && isResumed) loadHistory()
    }

    override fun onResume() {
        super.onResume()
        // The page behind the calculator is resumed at start too: it loads once it is shown.
        if (userVisibleHint) loadHistory()
    }

    fun loadHistory() {
        val context = context ?: return
        // The query runs on Dispatchers.IO, and only the UI update returns to the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val historyList = DatabaseManager.getInstance(context).historyDao().getAll()
            withContext(Dispatchers.Main) {
                // If the view was destroyed while the query ran, binding is null and the result is
                // dropped.
                val binding = binding ?: return@withContext
                // adapter.items is changed here on the main thread, and refresh() then rebinds
                // every row.
                viewModel.buildCalculationHistoryItems(context, adapter.items, historyList)
                adapter.refresh()
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    fun onClearClicked(view: View) {
        val context = context ?: return
        CoroutineScope(Dispatchers.IO).launch {
            DatabaseManager.getInstance(context).historyDao().deleteAll()
            // Reloading only after the delete has finished makes the list read the now empty
            // table.
            withContext(Dispatchers.Main) { loadHistory() }
        }
    }
}
