/*
 * A RelativeLayout that adds nothing: both constructors pass straight to the parent; ListDialog
 * inflates its root as this type.
 */
package com.tormeren.floating.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TVRelativeLayout extends RelativeLayout {
    public TVRelativeLayout(Context context) {
        super(context);
    }

    public TVRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
