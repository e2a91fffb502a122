package com.vansuita.pickimage.listeners;

/**
 * Stand-in for PickImage's IPickCancel: told that the user left the picker without a picture.
 */
public interface IPickCancel {
    void onCancelClick();
}
