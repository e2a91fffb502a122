/*
 * Wraps the support FragmentManager so a caller can put a fragment into a container view with one
 * static call. Every method casts the Context to FragmentActivity, opens a transaction, adds or
 * replaces the fragment in the container with the given id, and commits. The overloads differ in
 * whether they first set a Bundle as the fragment's arguments, give it a tag, record a back stack
 * entry or apply the fade animations. A commit is only scheduled, so the fragment is not yet
 * attached when the call returns.
 */
package com.zalteto.omanShops.Utils;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zalteto.omanShops.R;

public class FragmentUtil {

    /**
     * Holds no state; every method is static.
     */
    public FragmentUtil() {


    }

    /**
     * Adds the fragment on top of whatever the container already holds and fades it in. The
     * context must be a FragmentActivity, or the cast throws ClassCastException.
     */
    public static void addFragment(Context context, Fragment fragment,
                                   int containerId) {

        FragmentTransaction ft = ((FragmentActivity) context)
                .getSupportFragmentManager().beginTransaction();
        // Custom animations apply only to operations added after this call, so it must stay ahead
        // of add.
        ft.setCustomAnimations(R.anim.fade_in,
                R.anim.fade_out);
        ft.add(containerId, fragment);
        // Allowing state loss means no IllegalStateException when this is called after the
        // activity saved its state, but the change can be missing once the activity is recreated.
        ft.commitAllowingStateLoss();

    }

    public static void addFragment(Context context, Fragment fragment,
                                   int containerId, Bundle bundle) {
        // Arguments are set before the add so the fragment can read them in onCreate. Setting them
        // on a fragment that is already added and whose state is saved throws
        // IllegalStateException.
        fragment.setArguments(bundle);
        FragmentTransaction ft = ((FragmentActivity) context)
                .getSupportFragmentManager().beginTransaction();

        ft.add(containerId, fragment);
        ft.commitAllowingStateLoss();

    }

    public static void addFragment(Context context, Fragment fragment,
                                   int containerId, Bundle bundle,
                                   String fragmentName) {
        fragment.setArguments(bundle);
        FragmentTransaction ft = ((FragmentActivity) context)
                .getSupportFragmentManager().beginTransaction();

        // The tag lets the fragment be found later with findFragmentByTag(fragmentName).
        ft.add(containerId, fragment, fragmentName);
        ft.commitAllowingStateLoss();

    }

    public static void addFragmentWithBackStack(Context context, Fragment fragment,
                                                int containerId, String fragmentName) {

        FragmentTransaction ft = ((FragmentActivity) context)
                .getSupportFragmentManager().beginTransaction();

        ft.add(containerId, fragment);
        // Pressing back pops this entry, which removes the added fragment and leaves the container
        // as it was before. fragmentName names the entry for popBackStack.
        ft.addToBackStack(fragmentName);
        ft.commitAllowingStateLoss();

    }

    public static void addFragmentWithBackStack(Context context, Fragment fragment,
                                                int containerId, String fragmentName,
                                                Bundle bundle) {
        fragment.setArguments(bundle);

        FragmentTransaction ft = ((FragmentActivity) context)
                .getSupportFragmentManager().beginTransaction();

        ft.add(containerId, fragment);
        ft.addToBackStack(fragmentName);
        // Unlike the overload above, plain commit throws IllegalStateException if the activity has
        // already saved its state.
        ft.commit();

    }

    public static void replaceFragment(Context context, Fragment fragment,
                                       int containerId) {

        FragmentTransaction ft = ((FragmentActivity) context)
                .getSupportFragmentManager().beginTransaction();

        // Replace removes every fragment now in the container before adding this one. With no back
        // stack entry, back cannot bring the removed fragments back.
        ft.replace(containerId, fragment).commit();

    }

    public static void replaceFragment(Context context, Fragment fragment,
                                       int containerId, Bundle bundle) {
        fragment.setArguments(bundle);

        FragmentTransaction ft = ((FragmentActivity) context)
                .getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in,
                R.anim.fade_out)

                .replace(containerId, fragment).commit();

    }

    public static void replaceFragmentWithBackStack(Context context,
                                                    Fragment fragment, int containerId, String fragmentName) {

        FragmentTransaction ft = ((FragmentActivity) context)
                .getSupportFragmentManager().beginTransaction();

        // Back reverses the whole replace and re-adds the fragments it removed.
        ft.replace(containerId, fragment).addToBackStack(fragmentName)
                .commit();

    }

    public static void replaceFragmentWithBackStack(Context context,
                                                    Fragment fragment, int containerId, String fragmentName,
                                                    Bundle bundle) {
        fragment.setArguments(bundle);

        FragmentTransaction ft = ((FragmentActivity) context)
                .getSupportFragmentManager().beginTransaction();

        ft.replace(containerId, fragment).addToBackStack(fragmentName)
                .commit();

    }

}
