/*
 * Binds a summary model onto a row: the icon, the title and subtitle text and colors, and the
 * container's four paddings. setModel stores the model, raises bit 0x1 and requests a rebind.
 * executeBindings then resolves the resource ids through the root view's context, converts the
 * padding values from dp with dpToPx, and applies everything together. No view ids are mapped, so
 * all four views come from their layout tags.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import java.util.List;

import app.discount.data.SummaryData;
import common.utils.CommonUtils;

import com.meldatro.apps.discount_calculator.BR;

public class ItemModelBindingImpl extends ItemModelBinding  {

  public static final SparseIntArray sViewsWithIds;
  static {
    // No id-to-slot map is needed. Slots 0 to 3 hold the container, icon, subtitle and title.
    sViewsWithIds = null;
  }

  public long mDirtyFlags = -1L;
  public ItemModelBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  public ItemModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    // Clears the tags on all four bound views, the container being the root.
    this.iconView.setTag(null);
    this.container.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks the first pass and 0x1 is raised by setModel. executeBindings binds when either
        // bit is set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((SummaryData) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Raises 0x1 and schedules a rebind. Setting the same model again still causes a full rebind.
   */
  public void setModel(SummaryData model) {
    this.model = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    SummaryData model = this.model;
    // This is non-zero when the model changed (0x1) or on the first pass (0x2). Any other pass
    // leaves the views untouched.
    long modelDirtyFlags = dirtyFlags & 0x3L;
    Integer topValue = null;
    Drawable iconDrawable = null;
    int paddingStart = 0;
    String subtitle;
    String title;
    int subtitleColor;
    int titleColor;
    int paddingEnd;
    int paddingBottom;
    int paddingTop;
    if (modelDirtyFlags != 0) {
        int iconRes;
        List colors;
        int subtitleColorRes;
        int titleColorRes;
        if (model != null) {
            iconRes = model.getIconRes();
            colors = model.getColors();
            subtitle = model.getSubtitle();
            subtitleColorRes = model.getSubtitleColorRes();
            titleColorRes = model.getTitleColorRes();
            title = model.getTitle();
        } else {
            title = null;
            colors = null;
            subtitle = null;
            iconRes = 0;
            subtitleColorRes = 0;
            titleColorRes = 0;
        }
        // The resource ids from the model are resolved here, at bind time, through the root view's
        // context.
        iconDrawable = ContextCompat.getDrawable(getRoot().getContext(), iconRes);
        subtitleColor = ContextCompat.getColor(getRoot().getContext(), subtitleColorRes);
        titleColor = ContextCompat.getColor(getRoot().getContext(), titleColorRes);
        Integer endValue;
        Integer bottomValue;
        Integer startValue;
        // The colors list supplies padding in dp by position: 0 is start, 1 top, 2 end and 3
        // bottom. It must hold at least four entries. Example: [16, 8, 16, 8] gives 16 dp at start
        // and end and 8 dp at top and bottom, each passed through dpToPx.
        if (colors != null) {
            topValue = (Integer) colors.get(1);
            endValue = (Integer) colors.get(2);
            bottomValue = (Integer) colors.get(3);
            startValue = (Integer) colors.get(0);
        } else {
            startValue = null;
            endValue = null;
            bottomValue = null;
        }
        // safeUnbox turns a null entry, or every entry when the list is null, into 0 dp before
        // conversion.
        int topDp = safeUnbox(topValue);
        int endDp = safeUnbox(endValue);
        int bottomDp = safeUnbox(bottomValue);
        int startDp = safeUnbox(startValue);
        paddingTop = CommonUtils.dpToPx(getRoot().getContext(), topDp);
        paddingEnd = CommonUtils.dpToPx(getRoot().getContext(), endDp);
        paddingBottom = CommonUtils.dpToPx(getRoot().getContext(), bottomDp);
        paddingStart = CommonUtils.dpToPx(getRoot().getContext(), startDp);
    } else {
        // These defaults are never applied, because the view updates below run under the same
        // condition.
        title = null;
        subtitle = null;
        paddingTop = 0;
        paddingEnd = 0;
        subtitleColor = 0;
        titleColor = 0;
        paddingBottom = 0;
    }
    // The updates are applied as one group when the model bit or the first-pass bit is set. Text
    // goes through the adapter, while colors are set straight on the TextViews.
    if (modelDirtyFlags != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
        ViewBindingAdapter.setPaddingStart(this.container, paddingStart);
        ViewBindingAdapter.setPaddingTop(this.container, paddingTop);
        ViewBindingAdapter.setPaddingEnd(this.container, paddingEnd);
        ViewBindingAdapter.setPaddingBottom(this.container, paddingBottom);
        TextViewBindingAdapter.setText(this.titleView, title);
        this.titleView.setTextColor(titleColor);
        TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        this.subtitleView.setTextColor(subtitleColor);
    }
  }
}
