// Stand-in for the auto image slider (com.smarteist.autoimageslider), which cannot be had here: see the class comment.
package com.smarteist.autoimageslider;

/**
 * Stand-in for the auto image slider's SliderAnimations: the transition a SliderView plays between
 * pages. The stand-in's SliderView switches pages without a transition.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
