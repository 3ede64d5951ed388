/*
 * Helpers shared by the app tests. launch builds MainActivity after dropping the previous test's
 * database, and the calculator helpers type into and click the calculator page's bound views.
 * Results of background database work reach the main thread later. So settle advances and drains
 * the main looper, and waitUntil repeats settle until a condition holds. Database reads go through
 * inBackground.
 */
package com.meldatro.apps.discount_calculator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.meldatro.apps.discount_calculator.ui.main.MainActivity;

import org.robolectric.Robolectric;

import android.content.Context;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.databinding.FragmentMainBindingImpl;
import app.entity.CalculationHistory;
import com.meldatro.apps.discount_calculator.room.database.DatabaseManager;

/** Starts the app as the launcher does and lets its main thread and background work settle. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static MainActivity launch() {
        // Runs before the activity is created, so nothing the activity starts can reach the
        // previous test's database.
        forgetDatabase();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** The database singleton outlives a test's application: each test starts with its own. */
    private static void forgetDatabase() {
        try {
            // The private static field is found by name. If it is renamed, every launch fails with
            // a RuntimeException.
            java.lang.reflect.Field instance = DatabaseManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // The held database is closed before the field is cleared, so its connection is not
            // left open.
            if (instance.get(null) != null) {
                ((DatabaseManager) instance.get(null)).close();
            }
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main thread's pending work, delayed posts included. */
    public static void settle() {
        // Three rounds each move the main looper's clock 200 ms, 600 ms in all, and run the posts
        // that fall due. A post delayed longer than that stays queued.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Real time passes between rounds so background threads can post their results.
            pause();
        }
        // Runs whatever was posted during the last sleep and is already due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background coroutines hand their results to the main thread. */
    private static void pause() {
        try {
            Thread.sleep(15);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits for background (database) work that reports back to the main thread. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is 10,000 ms of real time. Each pass also moves the looper 600 ms, so
        // delayed posts keep running while this waits.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            settle();
        }
        // One more settle lets the UI handle the work that made the condition true.
        settle();
    }

    public static FragmentMainBindingImpl calculator(MainActivity activity) {
        // The Impl type is needed to reach its mboundView fields.
        return (FragmentMainBindingImpl) activity.getCalculatorFragment().getBinding();
    }

    public static void type(EditText field, String text) {
        field.setText(text);
        settle();
    }

    /** Adds one row through the calculator page's inputs and its Add button. */
    public static void addRow(MainActivity activity, String price, String discount) {
        FragmentMainBindingImpl binding = calculator(activity);
        type(binding.discountInput, price);
        type(binding.amountInput, discount);
        // mboundView4 is the Add button.
        binding.mboundView4.performClick();
        settle();
    }

    /** Runs database work off the main thread, as Room wants. */
    public static <T> T inBackground(Callable<T> work) {
        try {
            // get() blocks until the work finishes. Its exceptions, wrapped in ExecutionException,
            // are rethrown as RuntimeException.
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static List<CalculationHistory> savedHistory(Context context) {
        return inBackground(() -> DatabaseManager.getInstance(context).historyDao().getAll());
    }

    /** Calculates the calculator page's rows and waits until the calculation is saved. */
    public static void calculate(MainActivity activity) {
        // Counts the saved rows first and waits for exactly one more. If the click saves nothing,
        // waitUntil fails after 10 s.
        int saved = savedHistory(activity).size();
        // mboundView7 is the Calculate button.
        calculator(activity).mboundView7.performClick();
        waitUntil(() -> savedHistory(activity).size() == saved + 1);
    }
}
