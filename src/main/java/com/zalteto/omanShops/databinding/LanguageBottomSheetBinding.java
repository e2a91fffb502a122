/*
 * Binds language_bottom_sheet, whose LinearLayout root holds the btnEdit button and the spLanguage
 * spinner. bind finds the two children by id and reuses the root as languageSheet. If either child
 * is absent, it throws a NullPointerException naming that child's resource name.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class LanguageBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  /**
   * The same LinearLayout as rootView; bind fills it from the root itself, not from a search.
   */
  @NonNull
  public final LinearLayout languageSheet;

  @NonNull
  public final Spinner spLanguage;

  private LanguageBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull LinearLayout languageSheet, @NonNull Spinner spLanguage) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.languageSheet = languageSheet;
    this.spLanguage = spLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than looked up, so this step cannot hit the
      // missing-id path and leaves id unchanged, still btn_edit until sp_language is set.
      LinearLayout languageSheet = (LinearLayout) rootView;

      id = R.id.sp_language;
      Spinner spLanguage = rootView.findViewById(id);
      if (spLanguage == null) {
        break missingId;
      }

      return new LanguageBottomSheetBinding((LinearLayout) rootView, btnEdit, languageSheet,
          spLanguage);
    }
    // Reached only by a break, so id is btn_edit or sp_language, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
