package com.alibaba.android.aliexpress;

/**
 * Arrays of attribute resource ids; when one is given to obtainStyledAttributes, result indexes
 * follow its order, so keep entries in place.
 */
public final class StyleableAttrs {
    
    public static final int[] circleFlowIndicatorAttrs = {
        2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985
    };
    
    public static final int[] galleryAttrs = {
        16842828
    };
    
    public static final int[] listSelectViewAttrs = {
        2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974,
        2130771975, 2130771976, 2130771977
    };
    
    public static final int[] titleFlowIndicatorAttrs = {
        2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992,
        2130771993, 2130771994, 2130771995, 2130771996
    };
    
    public static final int[] viewFlowAttrs = {
        2130771978
    };
    
}
