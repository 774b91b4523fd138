/*
 * Converts density-independent pixels to pixels using the given resources' display metrics,
 * truncating any fraction.
 */
package com.welnevex.kit;

import android.content.res.Resources;
import android.util.TypedValue;

public class DPUtils {

    //dp转px
    public static int dp2px(Resources resources, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
