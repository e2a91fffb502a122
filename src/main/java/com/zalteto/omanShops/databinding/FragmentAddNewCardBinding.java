/*
 * Gives typed access to the fragment_add_new_card layout: a LinearLayout root with eleven required
 * children. They are an add button, a ConstraintLayout, four EditTexts for card number, cvv, month
 * and year, back and basket images, an inner LinearLayout, a CheckBox and a count text. inflate
 * builds the tree and passes its root to bind. bind resolves each child by id in a fixed order and
 * returns a binding once all eleven are found. Otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;

public final class FragmentAddNewCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final EditText edCardNum;

  @NonNull
  public final EditText edCvv;

  @NonNull
  public final EditText edMonth;

  @NonNull
  public final EditText edYear;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBasket;

  /**
   * Found by its own id lookup, unlike the root, which bind takes by casting the view it was
   * given.
   */
  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final CheckBox saveBox;

  @NonNull
  public final TextView tvCount;

  /**
   * Private, so instances exist only after bind has found all eleven children, and no field can be
   * null.
   */
  private FragmentAddNewCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull ConstraintLayout clChart, @NonNull EditText edCardNum, @NonNull EditText edCvv,
      @NonNull EditText edMonth, @NonNull EditText edYear, @NonNull ImageView imgBack,
      @NonNull ImageView imgBasket, @NonNull LinearLayout mainLinear, @NonNull CheckBox saveBox,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.clChart = clChart;
    this.edCardNum = edCardNum;
    this.edCvv = edCvv;
    this.edMonth = edMonth;
    this.edYear = edYear;
    this.imgBack = imgBack;
    this.imgBasket = imgBasket;
    this.mainLinear = mainLinear;
    this.saveBox = saveBox;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the LinearLayout root rather than parent. Any parent passed
    // in still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_add_new_card, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewCardBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in `id`.
    int id;
    // Lookup order is btn_add, clChart, ed_card_num, ed_cvv, ed_month, ed_year, img_back,
    // img_basket, main_linear, save_box, tv_count. With ed_cvv and save_box both absent, only
    // ed_cvv is reported, because the search ends at the first failure.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      // The id is clChart, written in camel case unlike the others, so renaming it in the layout
      // means changing this reference too.
      id = R.id.clChart;
      ConstraintLayout clChart = rootView.findViewById(id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.ed_card_num;
      EditText edCardNum = rootView.findViewById(id);
      if (edCardNum == null) {
        break missingId;
      }

      id = R.id.ed_cvv;
      EditText edCvv = rootView.findViewById(id);
      if (edCvv == null) {
        break missingId;
      }

      id = R.id.ed_month;
      EditText edMonth = rootView.findViewById(id);
      if (edMonth == null) {
        break missingId;
      }

      id = R.id.ed_year;
      EditText edYear = rootView.findViewById(id);
      if (edYear == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_basket;
      ImageView imgBasket = rootView.findViewById(id);
      if (imgBasket == null) {
        break missingId;
      }

      id = R.id.main_linear;
      LinearLayout mainLinear = rootView.findViewById(id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.save_box;
      CheckBox saveBox = rootView.findViewById(id);
      if (saveBox == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException after all eleven lookups have succeeded.
      return new FragmentAddNewCardBinding((LinearLayout) rootView, btnAdd, clChart, edCardNum,
          edCvv, edMonth, edYear, imgBack, imgBasket, mainLinear, saveBox, tvCount);
    }
    // getResourceName converts the failing int id into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
