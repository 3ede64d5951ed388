/*
 * Finds the icon layout's three views and binds no data. There are no variables, and the scheduled
 * pass changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.meldatro.apps.discount_calculator.R;

public class IconLayoutBindingImpl extends IconLayoutBinding  {

  /**
   * Slot 1 is the left layout and slot 2 is the icon. Slot 0 is the root, passed as rightLayout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.leftLayout, 1);
    sViewsWithIds.put(R.id.iconView, 2);
  }

  public long mDirtyFlags = -1L;
  public IconLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  public IconLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (android.widget.RelativeLayout) bindings[1]
      , (android.widget.RelativeLayout) bindings[0]
      );
    // Clears the root's tag before setRootTag ties the root to this binding.
    this.rightLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag. No variable exists, so executeBindings just clears it and binds
        // nothing.
        mDirtyFlags = 0x1L;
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
    // Returns true for any id without storing the value. A caller therefore gets no signal that an
    // id was unknown.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Zeroing the flag is the whole pass, after which hasPendingBindings reports false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
