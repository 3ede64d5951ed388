/*
 * Checks, under Robolectric, parts of the app that work apart from the calculator flow: native ad
 * display and ad error reporting, two coordinator scroll behaviors, main-looper handlers, the base
 * list adapter, JSON mapping and bound layouts. Views that need the app's theme are built on
 * themedActivity. The native ad cached in ActivityHolder is static and can outlive a test, so
 * forgetCachedAd clears it after every test.
 */
package com.meldatro.apps.discount_calculator;

import static com.meldatro.apps.discount_calculator.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static androidx.core.view.ViewCompat.TYPE_NON_TOUCH;
import static androidx.core.view.ViewCompat.TYPE_TOUCH;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meldatro.apps.discount_calculator.custom.adapter.CustomMultiItemAdapter;
import com.meldatro.apps.discount_calculator.custom.behavior.FixAppBarLayoutBehavior;
import com.meldatro.apps.discount_calculator.custom.behavior.FloatingScrollBehavior;
import com.meldatro.apps.discount_calculator.data.CalculationData;
import com.meldatro.apps.discount_calculator.data.MonthlyAmountData;
import com.meldatro.apps.discount_calculator.data.UnitPriceData;
import com.meldatro.apps.discount_calculator.ui.main.CalculationResultActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads.AdError;
import app.ads.AdErrorReporter;
import app.ads.AdFormat;
import app.ads.AdRequest;
import app.ads.AdView;
import app.ads.AdViewClient;
import app.ads.DestroyAdRunnable;
import app.ads.InternalAdRequest;
import app.ads.LoadAdRunnable;
import app.ads.PauseAdRunnable;
import app.ads.ResumeAdRunnable;
import app.ads.nativead.NativeAdLayout;
import app.compat.handler.HandlerCompat;
import app.databinding.BannerBinding;
import app.databinding.IconLayoutBinding;
import app.databinding.ImageTextBinding;
import app.databinding.InfoBinding;
import app.discount.data.InfoData;
import app.discount.holder.BannerViewHolder;
import app.discount.holder.InfoViewHolder;
import app.manager.ActivityHolder;
import common.utils.CommonUtils;
import common.utils.JsonUtils;
import kotlin.coroutines.EmptyCoroutineContext;

@RunWith(RobolectricTestRunner.class)
public class AdsAndPartsTest {

    /**
     * Runs after every test, whether it passes or fails, so the ad set in the reuse test cannot be
     * picked up by a NativeAdLayout built in a later test.
     */
    @After
    public void forgetCachedAd() {
        ActivityHolder.setNativeAd(null);
    }

    /**
     * The theme is set before setup() creates the activity, so widgets built on it read AppTheme's
     * attributes. setup() takes the activity through create, start and resume.
     */
    private static Activity themedActivity() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    @Test
    public void resultListEndsWithANativeAdThatHidesOnFailureAndReusesARecentCachedAd() throws Exception {
        // One row, 10,000 at 10% giving 9,000, is enough for the result screen to build its list
        // with the ad row at the end.
        UnitPriceData row = new UnitPriceData();
        row.setPrice(10000);
        row.setDiscount(10);
        row.setFinalPrice(9000);
        CalculationData data = new CalculationData();
        data.getUnitPriceList().add(row);
        Activity activity = Robolectric.buildActivity(CalculationResultActivity.class,
                new Intent().putExtra("CALCULATION_INFO", data)).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        int last = list.getAdapter().getItemCount() - 1;
        // View type 1 is the type of the banner row, and the last position holds it.
        assertEquals(1, list.getAdapter().getItemViewType(last));
        // Scrolling and then settling makes the list lay out and bind the last row, so
        // findViewHolderForAdapterPosition returns its holder instead of null.
        list.scrollToPosition(last);
        settle();
        BannerViewHolder holder = (BannerViewHolder) list.findViewHolderForAdapterPosition(last);
        BannerBinding banner = DataBindingUtil.getBinding(holder.itemView);
        // No ad is cached yet, so this layout had to load one. That load fails here, and the
        // layout keeps its bottomLayout hidden.
        NativeAdLayout failed = (NativeAdLayout) banner.adContainer.getChildAt(0);
        assertEquals(View.GONE, failed.getBinding().bottomLayout.getVisibility());

        // Only the fields the layout shows are given, and the icon is null; the layout still shows
        // the ad.
        NativeAd ad = new NativeAd() {
            public String getHeadline() { return "Headline"; }
            public String getBody() { return "Body"; }
            public String getCallToAction() { return "Install"; }
            public Image getIcon() { return null; }
        };
        ActivityHolder.setNativeAd(ad);
        // The request time is set 200,000 ms, or 200 s, in the past. At that age the cached ad is
        // still reused, as the asserts below show.
        CommonUtils.putLong(activity, "ADMOB_NATIVE_AD_REQUEST_TIME", System.currentTimeMillis() - 200000L);
        // A layout built now takes the cached ad instead of loading one: its bottomLayout is
        // visible and adPriceView shows the headline.
        NativeAdLayout cached = new NativeAdLayout(activity, null, 0);
        assertEquals(View.VISIBLE, cached.getBinding().bottomLayout.getVisibility());
        assertEquals("Headline", cached.getBinding().adPriceView.getText().toString());
        // NativeAdView keeps its ad in a private field named nativeAd. Reading that field proves
        // the ad object itself was set on the view, not just its texts copied.
        Field held = NativeAdView.class.getDeclaredField("nativeAd");
        held.setAccessible(true);
        assertSame(ad, held.get(cached.getBinding().nativeAdView));
    }

    @Test
    public void adErrorJsonNestsItsCauseAndFormatsAndRequestsMapToTheSdk() throws Exception {
        // The outer error wraps the inner one. toJson nests the inner error under Cause, and the
        // inner error's missing cause comes out as the string null, not as JSON null.
        AdError error = new AdError(3, "outer", "ads", new AdError(1, "inner", "net"));
        JSONObject json = error.toJson();
        assertEquals("inner", json.getJSONObject("Cause").getString("Message"));
        assertEquals("null", json.getJSONObject("Cause").get("Cause"));
        // toString is the same JSON, pretty-printed with a two-space indent.
        assertEquals(json.toString(2), error.toString());

        // Formats are looked up by number: 5 maps to no format and gives null, and 6 gives
        // APP_OPEN_AD.
        assertNull(AdFormat.fromValue(5));
        assertEquals(AdFormat.APP_OPEN_AD, AdFormat.fromValue(6));
        // A builder given no options still writes this fixed requestAgent into the internal
        // request's config.
        assertEquals("B3EEABB8EE11C2BE770B684D95219ECB",
                new AdRequest.Builder().build().getInternalRequest().config.requestAgent);
    }

    @Test
    public void adRunnablesDriveTheClientAndReportItsIllegalStateUnderTheirTag() {
        // The view's client field is read for its recorded calls and later replaced directly.
        AdView view = new AdView(themedActivity());
        AdRequest request = new AdRequest.Builder().build();
        // All four runnables act on one view, and runnables[i] pairs with tags[i] in the error
        // loop.
        Runnable[] runnables = {new LoadAdRunnable(view, request), new PauseAdRunnable(view),
                new ResumeAdRunnable(view), new DestroyAdRunnable(view)};
        String[] tags = {"BaseAdView.loadAd", "BaseAdView.pause", "BaseAdView.resume", "BaseAdView.destroy"};

        runnables[0].run();
        runnables[1].run();
        // Load then pause: the client received the exact InternalAdRequest object of the request
        // and recorded the pause.
        assertSame(request.internalRequest, view.client.lastRequest);
        assertTrue(view.client.paused);
        runnables[2].run();
        runnables[3].run();
        // Resume clears the paused flag and destroy sets destroyed.
        assertFalse(view.client.paused);
        assertTrue(view.client.destroyed);

        IllegalStateException failure = new IllegalStateException("not ready");
        // A client that throws the same exception from every call. The loop runs every runnable in
        // turn, so each one has to catch the exception rather than let it escape, and report it.
        view.client = new AdViewClient() {
            public void destroy() { throw failure; }
            public void loadAd(InternalAdRequest r) { throw failure; }
            public void pause() { throw failure; }
            public void resume() { throw failure; }
        };
        for (int i = 0; i < runnables.length; i++) {
            // Cleared before each run, so a tag left by the previous runnable cannot make this
            // assert pass.
            AdErrorReporter.lastTag = null;
            runnables[i].run();
            assertEquals(tags[i], AdErrorReporter.lastTag);
            assertSame(failure, AdErrorReporter.lastError);
        }
    }

    @Test
    public void appBarBehaviorStopsAFlingOnlyAtTheExpandedOrCollapsedEnd() {
        Activity activity = themedActivity();
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        FixAppBarLayoutBehavior behavior = new FixAppBarLayoutBehavior();
        // The coordinator asks the bar for its behavior, so overriding getBehavior makes it use
        // this instance, which the test then calls directly.
        AppBarLayout bar = new AppBarLayout(activity) {
            public CoordinatorLayout.Behavior<AppBarLayout> getBehavior() { return behavior; }
        };
        // One 200 px header with the scroll flag gives a total scroll range of 200. The bar's
        // offset therefore runs from 0 when expanded to -200 when collapsed.
        AppBarLayout.LayoutParams header = new AppBarLayout.LayoutParams(MATCH_PARENT, 200);
        header.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        bar.addView(new View(activity), header);
        NestedScrollView target = new NestedScrollView(activity);
        coordinator.addView(bar, new CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        coordinator.addView(target, new CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        activity.setContentView(coordinator);
        // Layout has to run before the scroll range is known.
        settle();
        assertEquals(200, bar.getTotalScrollRange());

        // {dy, type, still flinging}: touch is never stopped; up at 0 stops; down to -50 goes on;
        // down to -200 (collapsed) stops.
        int[][] steps = {{-10, TYPE_TOUCH, 1}, {-10, TYPE_NON_TOUCH, 0}, {50, TYPE_NON_TOUCH, 1}, {500, TYPE_NON_TOUCH, 0}};
        // Each step first restarts a non-touch nested scroll on the target, so a stop in the
        // previous step does not carry over. Offsets add up across steps: after 50 the bar is at
        // -50, and 500 more would reach -550 but is clamped at -200.
        for (int[] step : steps) {
            assertTrue(target.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, TYPE_NON_TOUCH));
            behavior.onNestedPreScroll(coordinator, bar, target, 0, step[0], new int[2], step[1]);
            // hasNestedScrollingParent turns false when the behavior ended the target's non-touch
            // scroll, which is the fling.
            assertEquals("dy " + step[0], step[2] == 1, target.hasNestedScrollingParent(TYPE_NON_TOUCH));
        }
    }

    @Test
    public void floatingButtonHidesOnScrollDownShowsOnScrollUpAndIgnoresJitter() {
        Activity activity = themedActivity();
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        FloatingActionButton fab = new FloatingActionButton(activity);
        coordinator.addView(fab);
        FloatingScrollBehavior behavior = new FloatingScrollBehavior();
        // The behavior accepts a vertical nested scroll, which the onNestedScroll calls below
        // need.
        assertTrue(behavior.onStartNestedScroll(coordinator, fab, coordinator, coordinator,
                ViewCompat.SCROLL_AXIS_VERTICAL, TYPE_TOUCH));

        // Pairs of {dy, visibility}. 6 hides the button, -5 is too small to show it again, -6
        // shows it, and 5 is too small to hide it, so only moves of more than 5 px act.
        int[][] steps = {{6, View.INVISIBLE}, {-5, View.INVISIBLE}, {-6, View.VISIBLE}, {5, View.VISIBLE}};
        for (int[] step : steps) {
            behavior.onNestedScroll(coordinator, fab, coordinator, 0, step[0], 0, 0, TYPE_TOUCH);
            assertEquals("dy " + step[0], step[1], fab.getVisibility());
        }
    }

    @Test
    public void handlerCompatPostsOnTheMainLooperAsyncOnlyWhenAsked() {
        // Counts runs of all three posts: the dispatched block and one message per handler.
        AtomicInteger ran = new AtomicInteger();
        // The main handler dispatches the block onto the main looper.
        HandlerCompat.mainHandler.dispatch(EmptyCoroutineContext.INSTANCE, ran::incrementAndGet);
        Looper looper = Looper.getMainLooper();
        for (boolean async : new boolean[] {true, false}) {
            // An async handler marks every message it sends as asynchronous, which lets those
            // messages pass sync barriers. A plain handler leaves the flag off.
            Handler handler = HandlerCompat.createHandler(looper, async);
            assertSame(looper, handler.getLooper());
            Message message = Message.obtain(handler, ran::incrementAndGet);
            handler.sendMessage(message);
            // The flag is set when the message is enqueued, so it can be checked right after
            // sendMessage.
            assertEquals(async, message.isAsynchronous());
        }
        // Draining the main looper runs the dispatched block and both message callbacks, which
        // makes 3.
        shadowOf(looper).idle();
        assertEquals(3, ran.get());
    }

    @Test
    public void baseAdapterCreatesAndBindsTheInfoRow() {
        // An empty subclass, so only the base adapter's view-type, create and bind code runs.
        CustomMultiItemAdapter adapter = new CustomMultiItemAdapter() {
        };
        adapter.getItems().add(new CustomMultiItemAdapter.ViewItem(new InfoData("Title", "Text"), CustomMultiItemAdapter.TYPE_INFO));
        Activity activity = themedActivity();
        // A real list with a layout manager is the parent that the row is inflated against.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // A TYPE_INFO item creates an InfoViewHolder, and binding copies the InfoData title and
        // text into its views.
        InfoViewHolder holder = (InfoViewHolder) adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        InfoBinding binding = DataBindingUtil.getBinding(holder.itemView);
        assertEquals("Title", binding.titleView.getText().toString());
        assertEquals("Text", binding.textView.getText().toString());
    }

    @Test
    public void monthlyAmountsWriteEveryFieldAndSkipUnknownKeys() throws Exception {
        MonthlyAmountData data = new MonthlyAmountData();
        data.setDepositAmount(1000);
        JSONObject json = new JSONObject(JsonUtils.getInstance().toJson(data));
        // Only depositAmount is set, yet all five properties are written, the unset ones as 0.
        assertEquals(5, json.length());
        assertEquals(1000, json.getDouble("depositAmount"), 0);
        assertEquals(0, json.getDouble("interestTaxAmount"), 0);

        // bonus matches no property of MonthlyAmountData. The mapper skips it instead of throwing,
        // and amountAfterTax is still read.
        MonthlyAmountData read = JsonUtils.getInstance().fromJson(
                "{\"amountAfterTax\":4.5,\"bonus\":1}", new TypeReference<MonthlyAmountData>() {
                });
        assertEquals(4.5, read.getAmountAfterTax(), 0);
    }

    @Test
    public void iconAndImageTextLayoutsInflateToTheirBindings() {
        LayoutInflater inflater = LayoutInflater.from(themedActivity());
        // In icon_layout the root view is itself rightLayout, and leftLayout and iconView are the
        // views with those ids inside it.
        IconLayoutBinding icon = DataBindingUtil.inflate(inflater, R.layout.icon_layout, null, false);
        assertSame(icon.getRoot(), icon.rightLayout);
        assertSame(icon.getRoot().findViewById(R.id.leftLayout), icon.leftLayout);
        assertSame(icon.getRoot().findViewById(R.id.iconView), icon.iconView);

        // In image_text the root is container, and imageView and titleView are found under it by
        // id.
        ImageTextBinding text = DataBindingUtil.inflate(inflater, R.layout.image_text, null, false);
        assertSame(text.getRoot(), text.container);
        assertSame(text.getRoot().findViewById(R.id.imageView), text.imageView);
        assertSame(text.getRoot().findViewById(R.id.imageTextTitleView), text.titleView);
    }
}
