/*
 * Groups resource attribute ids into arrays for reading styled attributes of custom views, one
 * array per view kind.
 */
package com.alibaba.android.aliexpress;

public final class StyleableAttrs {
    
    /**
     * A reader uses positions in this array as TypedArray indices: radius is index 2 and
     * activeType is index 6, so reordering shifts every later index.
     */
    public static final int[] circleFlowIndicatorAttrs = {
        R.attr.activeColor, R.attr.inactiveColor, R.attr.radius, R.attr.centered, R.attr.fadeOut,
        R.attr.inactiveType, R.attr.activeType
    };
    
    /**
     * The single entry sits at index 0 when read back.
     */
    public static final int[] galleryAttrs = {
        android.R.attr.galleryItemBackground
    };
    
    public static final int[] listSelectViewAttrs = {
        R.attr.entries, R.attr.entryValues, R.attr.listTitle, R.attr.listContent, R.attr.titleSize,
        R.attr.titleColor, R.attr.contentSize, R.attr.contentColor, R.attr.titleStyle,
        R.attr.contentStyle
    };
    
    public static final int[] titleFlowIndicatorAttrs = {
        R.attr.titlePadding, R.attr.clipPadding, R.attr.selectedColor, R.attr.selectedBold,
        R.attr.selectedSize, R.attr.textColor, R.attr.textSize, R.attr.footerLineHeight,
        R.attr.footerColor, R.attr.footerTriangleHeight, R.attr.customTypeface
    };
    
    /**
     * One entry, read at index 0.
     */
    public static final int[] viewFlowAttrs = {
        R.attr.sidebuffer
    };
    
}
