/*
 * Regroups the field's text after every edit: group drops commas, keeps digits and the first
 * decimal point, and adds US-style thousands commas, so "1234.5.6" becomes "1,234.56"; the
 * formatting flag stops replace from re-entering the watcher.
 */
package com.fauji.commaseparated.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Stand-in for the comma-separated EditText widget (no registry serves it): an EditText that
 * groups the digits of the number typed into it with commas as you type, e.g. 1234567.5 shows
 * "1,234,567.5".
 */
public class CommaSeparatedEditText extends AppCompatEditText {

    private boolean formatting;

    public CommaSeparatedEditText(Context context) {
        this(context, null);
    }

    public CommaSeparatedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CommaSeparatedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A number key listener would filter the commas out: accept them, keep the number keyboard.
        setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
        setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String grouped = group(s.toString());
                if (!grouped.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), grouped);
                    formatting = false;
                }
            }
        });
    }

    /** Keeps the digits and the first decimal point, and puts commas between the thousands. */
    static String group(String text) {
        String plain = text.replace(",", "");
        int point = plain.indexOf('.');
        String whole = point < 0 ? plain : plain.substring(0, point);
        String fraction = point < 0 ? "" : plain.substring(point).replace(".", "");
        whole = whole.replaceAll("[^0-9]", "");
        fraction = fraction.replaceAll("[^0-9]", "");
        if (whole.isEmpty()) {
            return point < 0 ? "" : "0." + fraction;
        }
        String groupedWhole = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US))
                .format(new java.math.BigInteger(whole));
        return point < 0 ? groupedWhole : groupedWhole + "." + fraction;
    }
}
