/*
 * Turns an inflated layout's resource id into the matching binding object, and answers the reverse
 * lookups the binding runtime makes. getDataBinder maps the resource id to a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag before building the
 * binding, so a root from some other layout is rejected. getLayoutId goes the other way, from tag
 * to resource id, and convertBrIdToString turns a variable id into its name. Every layout must
 * appear in three places with the same tag string: the static block, the switch and
 * InnerLayoutIdLookup.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.meldatro.apps.discount_calculator.R;

import java.util.HashMap;

import app.databinding.ActivitySettingBindingImpl;
import app.databinding.ActivityWebViewBindingImpl;
import app.databinding.CalculationItemBindingImpl;
import app.databinding.FragmentHistoryBindingImpl;
import app.databinding.FragmentMainBindingImpl;
import app.databinding.HistoryItemBindingImpl;
import app.databinding.IconLayoutBindingImpl;
import app.databinding.ImageTextBindingImpl;
import app.databinding.ItemModelBindingImpl;
import app.databinding.NativeAdBindingImpl;
import app.databinding.BannerBindingImpl;
import app.databinding.InfoBindingImpl;
import app.databinding.ItemBindingImpl;
import app.databinding.UnitPriceItemBindingImpl;

/**
 * Found by name by DataBindingUtil: maps each layout to its binding class. The inflated root must
 * carry the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means a
   * layout this class does not bind.
   */
  private static final int LAYOUT_ACTIVITYSETTING = 1;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 2;

  private static final int LAYOUT_CALCULATIONITEM = 3;

  private static final int LAYOUT_FRAGMENTHISTORY = 4;

  private static final int LAYOUT_FRAGMENTMAIN = 5;

  private static final int LAYOUT_HISTORYITEM = 6;

  private static final int LAYOUT_ICONLAYOUT = 7;

  private static final int LAYOUT_IMAGETEXT = 8;

  private static final int LAYOUT_ITEMMODEL = 9;

  private static final int LAYOUT_NATIVEAD = 10;

  private static final int LAYOUT_BANNER = 11;

  /**
   * The item_info layout is bound by InfoBindingImpl, not by a class named after the layout.
   */
  private static final int LAYOUT_ITEMINFO = 12;

  private static final int LAYOUT_ITEM = 13;

  private static final int LAYOUT_UNITPRICEITEM = 14;

  /**
   * Keys are layout resource ids and values are the local numbers above; the capacity matches the
   * 14 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculation_item, LAYOUT_CALCULATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_item, LAYOUT_HISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_layout, LAYOUT_ICONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_text, LAYOUT_IMAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_model, LAYOUT_ITEMMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad, LAYOUT_NATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner, LAYOUT_BANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info, LAYOUT_ITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item, LAYOUT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unit_price_item, LAYOUT_UNITPRICEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.banner gives 11 and reaches the banner case. An id not put in the static
    // block gives 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only for a known layout, so an unrelated view without a tag gets null
      // rather than an exception.
      final Object tag = view.getTag();
      if (tag == null) {
        // A known layout whose root has no tag at all fails here, before any case is tried.
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds its binding only when the tag names that exact layout, so a layout id and
      // root tag that disagree throw instead of binding the wrong views.
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYSETTING: {
          // With the literal on the left, equals accepts any tag type. A tag of another layout, or
          // a tag that is not a String, throws below with the received value.
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case LAYOUT_CALCULATIONITEM: {
          if ("layout/calculation_item_0".equals(tag)) {
            return new CalculationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calculation_item is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case LAYOUT_HISTORYITEM: {
          if ("layout/history_item_0".equals(tag)) {
            return new HistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_item is invalid. Received: " + tag);
        }
        case LAYOUT_ICONLAYOUT: {
          if ("layout/icon_layout_0".equals(tag)) {
            return new IconLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for icon_layout is invalid. Received: " + tag);
        }
        case LAYOUT_IMAGETEXT: {
          if ("layout/image_text_0".equals(tag)) {
            return new ImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_text is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMODEL: {
          if ("layout/item_model_0".equals(tag)) {
            return new ItemModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_model is invalid. Received: " + tag);
        }
        case LAYOUT_NATIVEAD: {
          if ("layout/native_ad_0".equals(tag)) {
            return new NativeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_ad is invalid. Received: " + tag);
        }
        case LAYOUT_BANNER: {
          if ("layout/banner_0".equals(tag)) {
            return new BannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMINFO: {
          if ("layout/item_info_0".equals(tag)) {
            return new InfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM: {
          if ("layout/item_0".equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item is invalid. Received: " + tag);
        }
        case LAYOUT_UNITPRICEITEM: {
          if ("layout/unit_price_item_0".equals(tag)) {
            return new UnitPriceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unit_price_item is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout id.
    return null;
  }

  /**
   * Always returns null, whatever the array holds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both return 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 6. Example: 5 gives listener.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * As a nested class, its table is filled only when convertBrIdToString first touches it, by
   * Java's class initialization rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      // Ids 3 and 5 are the values the info and item bindings pass to notifyPropertyChanged for
      // item and listener.
      sKeys.put(1, "activity");
      sKeys.put(2, "fragment");
      sKeys.put(3, "item");
      sKeys.put(4, "nativeAd");
      sKeys.put(5, "listener");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Keys must equal the tag strings the switch compares, or getLayoutId and getDataBinder disagree
   * about a layout. Like InnerBrLookup, this table is filled on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/calculation_item_0", R.layout.calculation_item);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/history_item_0", R.layout.history_item);
      sKeys.put("layout/icon_layout_0", R.layout.icon_layout);
      sKeys.put("layout/image_text_0", R.layout.image_text);
      sKeys.put("layout/item_model_0", R.layout.item_model);
      sKeys.put("layout/native_ad_0", R.layout.native_ad);
      sKeys.put("layout/banner_0", R.layout.banner);
      sKeys.put("layout/item_info_0", R.layout.item_info);
      sKeys.put("layout/item_0", R.layout.item);
      sKeys.put("layout/unit_price_item_0", R.layout.unit_price_item);
    }
  }
}
