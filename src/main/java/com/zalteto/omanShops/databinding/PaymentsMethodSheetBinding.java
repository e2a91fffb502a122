/*
 * Gives typed access to the payments_method_sheet layout: a NestedScrollView root with an add-card
 * button, a RecyclerView and a LinearLayout, all found by id. inflate delegates to bind after
 * inflating. bind requires each of the three ids to resolve and otherwise throws a
 * NullPointerException naming the first unresolved one.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class PaymentsMethodSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as NestedScrollView, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final RecyclerView cardsRecycle;

  @NonNull
  public final LinearLayout linearMain;

  private PaymentsMethodSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnAddCard, @NonNull RecyclerView cardsRecycle,
      @NonNull LinearLayout linearMain) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.cardsRecycle = cardsRecycle;
    this.linearMain = linearMain;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsMethodSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsMethodSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView below does it, and it requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.payments_method_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsMethodSheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The lookup order btn_add_card, cards_recycle, linear_main decides which id the error reports
    // when more than one is absent.
    missingId: {
      id = R.id.btn_add_card;
      Button btnAddCard = rootView.findViewById(id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.cards_recycle;
      RecyclerView cardsRecycle = rootView.findViewById(id);
      if (cardsRecycle == null) {
        break missingId;
      }

      id = R.id.linear_main;
      LinearLayout linearMain = rootView.findViewById(id);
      if (linearMain == null) {
        break missingId;
      }

      // Reached only once all three views resolve. The cast fails with ClassCastException if the
      // root is another type.
      return new PaymentsMethodSheetBinding((NestedScrollView) rootView, btnAddCard, cardsRecycle,
          linearMain);
    }
    // The resource name of the last attempted id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
