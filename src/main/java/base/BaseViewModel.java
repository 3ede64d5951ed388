/*
 * Common superclass, so view models can get the Application through getApplication() without
 * holding an activity context.
 */
package base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Base of the app's view models: they live as long as their activity and reach the application.
 */
public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(Application application) {
        super(application);
    }
}
