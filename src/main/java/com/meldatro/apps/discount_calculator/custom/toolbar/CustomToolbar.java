/*
 * Toolbar with zero content insets and a fixed elevation whose navigation icon is chosen by a
 * string key. The constructor reads the key from the first attribute of
 * AttrIdTable.customToolbarAttrs, falling back to "back", and updateBackIcon maps it to a drawable
 * id kept in backKeyResId. setDisplayHomeAsUpEnabled(true) then shows that drawable, so a key
 * changed at runtime needs setBackButtonBackground, then updateBackIcon, then
 * setDisplayHomeAsUpEnabled(true). The back-click listener is stored and attached only when
 * backButton has been set.
 */
package com.meldatro.apps.discount_calculator.custom.toolbar;

import java.util.Objects;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.meldatro.apps.discount_calculator.R;

import androidx.core.content.ContextCompat;

import app.theme.AttrIdTable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.util.ViewUtils;

public final class CustomToolbar extends Toolbar {

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        Objects.requireNonNull(context);
        this.context = context;

        // Zero start and end insets, also when a navigation icon is present, put the icon and
        // title flush with the toolbar edges.
        setContentInsetsRelative(0, 0);
        setContentInsetStartWithNavigation(0);

        // toolbar elevation from the dimension resources
        setElevation((int) getResources().getDimension(R.dimen.toolbar_elevation));

        // Index 0 refers to the first attribute id in AttrIdTable.customToolbarAttrs, so the order
        // of that array must stay fixed.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIdTable.customToolbarAttrs);
        try {

            // A missing or empty value keeps the default key; field initializers run right after
            // super, before this body, so the default is already set.
            if (!ViewUtils.isEmpty(a.getString(0))) {
                String backButtonBackground = a.getString(0);
                Objects.requireNonNull(backButtonBackground);
                this.backButtonBackground = backButtonBackground;
            }
        } finally {
            // Recycling in finally returns the TypedArray even when reading it throws.
            a.recycle();
        }
        // Runs once here; later key changes do not update the icon on their own.
        updateBackIcon(context);
    }

    public ImageButton backButton;
    /**
     * Matches the default key "back", so the icon id is right before updateBackIcon runs.
     */
    public int backKeyResId = R.drawable.reference_back;

    public boolean back = true;
    public String backButtonBackground = BackIconStyle.styles.getBack();
    public OnClickListener onBackClickListener;
    public Context context;

    @Retention(RetentionPolicy.RUNTIME)
    public @interface BackIconStyle {

        /**
         * Ten keys, five back and five close variants, each matched by one branch in
         * updateBackIcon. The fields are static but not final, so the getters return whatever
         * value they hold at the time.
         */
        final class IconKeys {
            public static final IconKeys INSTANCE = new IconKeys();

            public static String back = "back";
            public static String blackBack = "black_back";
            public static String whiteBack = "white_back";
            public static String whiteBgBlackBack = "white_bg_black_back";
            public static String blackBgWhiteBack = "black_bg_white_back";

            public static String close = "close";
            public static String blackClose = "black_close";
            public static String whiteClose = "white_close";
            public static String whiteBgBlackClose = "white_bg_black_close";
            public static String blackBgWhiteClose = "black_bg_white_close";

            public final String getBack() {
                return back;
            }

            public final String getBlackBack() {
                return blackBack;
            }

            public final String getWhiteBack() {
                return whiteBack;
            }

            public final String getWhiteBgBlackBack() {
                return whiteBgBlackBack;
            }

            public final String getBlackBgWhiteBack() {
                return blackBgWhiteBack;
            }

            public final String getClose() {
                return close;
            }

            public final String getBlackClose() {
                return blackClose;
            }

            public final String getWhiteClose() {
                return whiteClose;
            }

            public final String getWhiteBgBlackClose() {
                return whiteBgBlackClose;
            }

            public final String getBlackBgWhiteClose() {
                return blackBgWhiteClose;
            }
        }

        static IconKeys styles = IconKeys.INSTANCE;
    }


    // 뒤로가기 아이콘 업데이트
    public final void updateBackIcon(Context context) {
        // Uses Objects.equals, so a null key is allowed; a null or unknown key leaves backKeyResId
        // as it was, and for example "white_close" selects R.drawable.white_close.
        String background = backButtonBackground;

        if (Objects.equals(background, BackIconStyle.styles.getBack())) {
            backKeyResId = R.drawable.reference_back;
        } else if (Objects.equals(background, BackIconStyle.styles.getBlackBack())) {
            backKeyResId = R.drawable.black_back;
        } else if (Objects.equals(background, BackIconStyle.styles.getWhiteBack())) {
            backKeyResId = R.drawable.white_back;
        } else if (Objects.equals(background, BackIconStyle.styles.getWhiteBgBlackBack())) {
            backKeyResId = R.drawable.white_bg_black_back;
        } else if (Objects.equals(background, BackIconStyle.styles.getBlackBgWhiteBack())) {
            backKeyResId = R.drawable.black_bg_white_back;
        } else if (Objects.equals(background, BackIconStyle.styles.getClose())) {
            backKeyResId = R.drawable.reference_close;
        } else if (Objects.equals(background, BackIconStyle.styles.getBlackClose())) {
            backKeyResId = R.drawable.black_close;
        } else if (Objects.equals(background, BackIconStyle.styles.getWhiteClose())) {
            backKeyResId = R.drawable.white_close;
        } else if (Objects.equals(background, BackIconStyle.styles.getWhiteBgBlackClose())) {
            backKeyResId = R.drawable.white_bg_black_close;
        } else if (Objects.equals(background, BackIconStyle.styles.getBlackBgWhiteClose())) {
            backKeyResId = R.drawable.black_bg_white_close;
        }
    }


    public final int getBackKeyResId() {
        return backKeyResId;
    }

    /**
     * Sets the drawable directly without a key; a later updateBackIcon with a known key overwrites
     * it.
     */
    public final void setBackKeyResId(int backKeyResId) {
        this.backKeyResId = backKeyResId;
    }

    public final void setDisplayHomeAsUpEnabled(boolean showBack) {
        if (showBack) {

            TypedArray a = getContext().obtainStyledAttributes(
                    null,
                    new int[]{android.R.attr.homeAsUpIndicator},
                    android.R.attr.actionBarStyle, 0);
            try {
                // The icon comes from backKeyResId, not from the theme's up indicator, so
                // updateBackIcon or setBackKeyResId must run before this call to change it.
                setNavigationIcon(ContextCompat.getDrawable(getContext(), this.backKeyResId));
            } finally {
                a.recycle();
            }
        } else {
            setNavigationIcon(null);
        }
    }

    public final void setOnBackClickListener(OnClickListener onClickListener) {
        this.onBackClickListener = onClickListener;
        // The listener is stored first so getOnBackClickListener returns it even when there is no
        // button to attach it to yet.
        if (backButton != null) {
            backButton.setOnClickListener(onClickListener);
        }
    }

    public final OnClickListener getOnBackClickListener() {
        return onBackClickListener;
    }

    @Nullable
    public final ImageButton getBackIb() {
        return backButton;
    }

    public final void setBack(boolean back) {
        this.back = back;
    }


    /**
     * Only stores the key; call updateBackIcon and then setDisplayHomeAsUpEnabled(true) for the
     * new icon to appear.
     */
    public final void setBackButtonBackground(String mBackButtonBackground) {
        this.backButtonBackground = mBackButtonBackground;
    }
}
