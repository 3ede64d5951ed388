/*
 * Runs once per process, before any activity. It stores itself in the two holders and applies the
 * stored theme and language. It then tracks the resumed activity through lifecycle callbacks, so
 * ActivityHolder.activity points at the screen in front.
 */
package com.meldatro.apps.discount_calculator

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.manager.ActivityHolder
import resources.StringResources
import settings.AppSettings

/**
 * Gives the context-free helpers the application context, applies the chosen theme and language,
 * and keeps the resumed activity.
 */
class DiscountCalculatorApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // The application context outlives every activity, so holding it here keeps no screen
        // alive.
        ActivityHolder.context = this
        StringResources.context = this
        // Theme and language are applied before the first activity is created, so that activity's
        // first frame already uses them.
        AppSettings.applyStoredTheme(this)
        AppSettings.applyStoredLanguage(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                ActivityHolder.activity = activity
            }

            override fun onActivityDestroyed(activity: Activity) {
                // The slot is cleared only if it still holds this activity. When one screen opens
                // another, the new one is resumed before the old one is destroyed, and the new one
                // must not be wiped.
                if (ActivityHolder.activity === activity) ActivityHolder.activity = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
