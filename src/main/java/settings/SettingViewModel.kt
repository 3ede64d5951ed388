/*
 * Exposes the current theme's display name as read-only LiveData. refresh assigns value directly,
 * so it must run on the main thread. The name is read in the language of the context passed in, so
 * calling refresh again after a language change updates the text.
 */
package settings

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Holds the name of the chosen theme, which the binding shows in the theme row (valueText).
 */
class SettingViewModel(application: Application) : AndroidViewModel(application) {

    private val versionData = MutableLiveData<String>()

    fun getVersionLiveData(): LiveData<String> = versionData

    /** Reads the theme name again, in the language of the given context. */
    fun refresh(context: Context) {
        versionData.value = AppSettings.themeName(context)
    }
}
