// Stand-in for the SpinKit library's busy indicator: a plain indeterminate ProgressBar spinner.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate spinner, inflated from the app's layouts.
 */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike SpinKit, which draws the sprite animation its style attributes choose, this stub
        // always shows the platform's default spinner.
        setIndeterminate(true);
    }
}
