// Stand-in for PickImage (com.vansuita.pickimage), which cannot be had here: see the class comment.
package com.vansuita.pickimage.listeners;

/**
 * Stand-in for PickImage's IPickCancel: told that the user left the picker without a picture.
 */
public interface IPickCancel {
    void onCancelClick();
}
