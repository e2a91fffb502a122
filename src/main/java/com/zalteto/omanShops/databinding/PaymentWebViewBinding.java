/*
 * Holds the back image, progress bar and WebView of the payment_web_view layout, under a
 * FrameLayout root. Either inflate method inflates the layout and calls bind. bind finds the three
 * children by id in order and constructs the binding, or stops at the first absent one and throws
 * a NullPointerException with its resource name.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class PaymentWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final WebView webview;

  private PaymentWebViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBack,
      @NonNull ProgressBar progressbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.progressbar = progressbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false only to shape layout params. Attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentWebViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Order is img_back, progressbar, webview. If the WebView alone is missing, the error names
    // webview.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout, otherwise the cast throws
      // ClassCastException.
      return new PaymentWebViewBinding((FrameLayout) rootView, imgBack, progressbar, webview);
    }
    // The message carries the full resource name of the id that was not found, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
