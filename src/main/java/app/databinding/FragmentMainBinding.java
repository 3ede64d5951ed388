/*
 * Holds typed references to the calculator screen's views: three CommaSeparatedEditText inputs
 * with their TextInputLayout wrappers, a radio group for the discount type, result labels and
 * values, a RecyclerView list and the scroll views, plus a CalculatorFragment and a MainViewModel
 * variable. FragmentMainBindingImpl finds all 24 views in the inflated layout and passes them in.
 * The constructor stores each one once, so the fields stay fixed for the life of the binding, and
 * its parameter order must match the caller's argument order exactly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.discount_calculator.ui.main.CalculatorFragment;
import com.meldatro.apps.discount_calculator.view.ScrollArrowView;
import com.fauji.commaseparated.widget.CommaSeparatedEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.main.MainViewModel;

public abstract class FragmentMainBinding extends ViewDataBinding {

  /**
   * Tapped to clear; FragmentMainBindingImpl wires it to the fragment's onClearClicked.
   */
  public final LinearLayout clearLayout;

  public final CommaSeparatedEditText extraInput;

  public final TextInputLayout extraInputLayout;

  public final TextView extraLabel;

  public final TextView extraValueText;

  public final TextView resultLabel;

  public final TextView resultValueText;

  public final LinearLayout detailLayout;

  /**
   * Paired with amountInputLayout, whose helper text starts as a zero amount in the unit from
   * R.string.won.
   */
  public final CommaSeparatedEditText amountInput;

  public final TextInputLayout amountInputLayout;

  public final TextView amountLabel;

  public final TextView amountValueText;

  public final LinearLayout listLayout;

  public final RecyclerView recyclerView;

  public final ConstraintLayout calculatorRoot;

  public final ScrollArrowView scrollViewArrow;

  public final NestedScrollView scrollView;

  public final LinearLayout inputLayout;

  public final CommaSeparatedEditText discountInput;

  public final TextInputLayout discountInputLayout;

  public final AppCompatRadioButton typeRadioPercent;

  public final AppCompatRadioButton amountRadio;

  public final RadioGroup typeRadioGroup;

  public final AppCompatEditText amountFocusInput;

  /**
   * Holds the CalculatorFragment supplied under the fragment variable; the click callbacks read it
   * at tap time and skip the handler while it is null.
   */
  public CalculatorFragment mActivity;

  /**
   * Stored by setViewModel, but FragmentMainBindingImpl reads it in none of its bindings.
   */
  public MainViewModel mViewModel;

  /**
   * Parameters follow the field order one for one, so adding a view means adding it at the same
   * position here and in the subclass's super call.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clearLayout, CommaSeparatedEditText extraInput,
      TextInputLayout extraInputLayout, TextView extraLabel, TextView extraValueText,
      TextView resultLabel, TextView resultValueText, LinearLayout detailLayout,
      CommaSeparatedEditText amountInput, TextInputLayout amountInputLayout,
      TextView amountLabel, TextView amountValueText, LinearLayout listLayout,
      RecyclerView recyclerView, ConstraintLayout calculatorRoot,
      ScrollArrowView scrollViewArrow, NestedScrollView scrollView, LinearLayout inputLayout,
      CommaSeparatedEditText discountInput, TextInputLayout discountInputLayout,
      AppCompatRadioButton typeRadioPercent, AppCompatRadioButton amountRadio,
      RadioGroup typeRadioGroup, AppCompatEditText amountFocusInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearLayout = clearLayout;
    this.extraInput = extraInput;
    this.extraInputLayout = extraInputLayout;
    this.extraLabel = extraLabel;
    this.extraValueText = extraValueText;
    this.resultLabel = resultLabel;
    this.resultValueText = resultValueText;
    this.detailLayout = detailLayout;
    this.amountInput = amountInput;
    this.amountInputLayout = amountInputLayout;
    this.amountLabel = amountLabel;
    this.amountValueText = amountValueText;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.calculatorRoot = calculatorRoot;
    this.scrollViewArrow = scrollViewArrow;
    this.scrollView = scrollView;
    this.inputLayout = inputLayout;
    this.discountInput = discountInput;
    this.discountInputLayout = discountInputLayout;
    this.typeRadioPercent = typeRadioPercent;
    this.amountRadio = amountRadio;
    this.typeRadioGroup = typeRadioGroup;
    this.amountFocusInput = amountFocusInput;
  }
}
