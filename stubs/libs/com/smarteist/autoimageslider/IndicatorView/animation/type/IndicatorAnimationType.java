// Stand-in for the auto image slider (com.smarteist.autoimageslider), which cannot be had here: see the class comment.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * Stand-in for the auto image slider's IndicatorAnimationType: how the page indicator of a
 * SliderView moves between pages. The stand-in's indicator switches dots without an animation.
 */
public enum IndicatorAnimationType {
    WORM
}
