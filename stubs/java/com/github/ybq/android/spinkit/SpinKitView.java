// Stand-in for the SpinKit library's busy indicator: a plain indeterminate ProgressBar spinner,
// tinted with the layout's SpinKit_Color attribute when one is given.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate spinner. The only layout attribute read is SpinKit_Color (a color literal or a
 * color resource); the animation style attributes are ignored.
 */
public class SpinKitView extends ProgressBar {

    private static final String ATTR_COLOR = "SpinKit_Color";

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
        Integer color = readColor(context, attrs);
        if (color != null) {
            setColor(color);
        }
    }

    /** Tints the spinner. */
    public void setColor(int color) {
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    private static Integer readColor(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (!ATTR_COLOR.equals(attrs.getAttributeName(i))) {
                continue;
            }
            int resId = attrs.getAttributeResourceValue(i, 0);
            try {
                if (resId != 0) {
                    return context.getColor(resId);
                }
                String value = attrs.getAttributeValue(i);
                return value == null ? null : Color.parseColor(value);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }
}
