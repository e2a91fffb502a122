// Stand-in for PickImage (com.vansuita.pickimage), which cannot be had here: see the class comment.
package com.vansuita.pickimage.bundle;

/**
 * Stand-in for PickImage's PickSetup: the options of a PickImageDialog. ProfileFragment sets none,
 * so the dialog offers the device's own picker for any image.
 */
public class PickSetup {
}
