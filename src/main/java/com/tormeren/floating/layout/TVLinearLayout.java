/*
 * A LinearLayout that adds nothing: both constructors pass straight to the parent, so it behaves
 * exactly as LinearLayout.
 */
package com.tormeren.floating.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TVLinearLayout extends LinearLayout {
    public TVLinearLayout(Context context) {
        super(context);
    }

    public TVLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
