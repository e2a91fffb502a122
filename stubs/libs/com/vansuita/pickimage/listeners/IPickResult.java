// Stand-in for PickImage (com.vansuita.pickimage), which cannot be had here: see the class comment.
package com.vansuita.pickimage.listeners;

import com.vansuita.pickimage.bean.PickResult;

/**
 * Stand-in for PickImage's IPickResult: told the picture the user picked.
 */
public interface IPickResult {
    void onPickResult(PickResult result);
}
