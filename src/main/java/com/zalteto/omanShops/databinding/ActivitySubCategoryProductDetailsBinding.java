/*
 * Gives typed access to the views of the activity_sub_category_product_details layout, so callers
 * read fields instead of repeating id lookups. An instance comes only from inflate or bind.
 * inflate builds the view tree from the layout and passes its root to bind, which finds each
 * required id under that root and hands the views to the private constructor. Every field is final
 * and set once, so the object keeps pointing at the tree it was bound to, and getRoot returns that
 * tree's FrameLayout root. The rating_reviews section is held as a nested RatingReviewsBinding
 * rather than as a single view.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;
import com.smarteist.autoimageslider.SliderView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Implements ViewBinding, so code that accepts any binding can still reach this layout's root
 * through getRoot without knowing its fields.
 */
public final class ActivitySubCategoryProductDetailsBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed only through getRoot; every other field
   * is a descendant of it or the root itself.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final CardView card;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout likedProductSections;

  @NonNull
  public final RecyclerView likedRecycle;

  @NonNull
  public final LinearLayout linearAddRating;

  @NonNull
  public final LinearLayout linearChat;

  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final LinearLayout linearRate;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final MaterialRatingBar productRating;

  @NonNull
  public final TextView rateCount;

  @NonNull
  public final RecyclerView ratingRecycle;

  /**
   * Holds a binding for the rating_reviews section rather than a view, so the section's child
   * views are read through this object's own fields.
   */
  @NonNull
  public final RatingReviewsBinding ratingReviews;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RecyclerView sellerProductsRecycle;

  @NonNull
  public final LinearLayout similarProductSections;

  @NonNull
  public final RecyclerView similarProductsRecycle;

  @NonNull
  public final TextView tvAddToCart;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMainCategory;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRateAvg;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvSubCategory;

  @NonNull
  public final TextView tvVendorName;

  @NonNull
  public final LinearLayout vendorProductSections;

  @NonNull
  public final MaterialRatingBar viewRating;

  /**
   * Private, so its only caller is bind. bind passes each view argument only after checking that
   * the lookup did not return null, so no view field here starts out null.
   */
  private ActivitySubCategoryProductDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnDetails, @NonNull Button btnRate, @NonNull CardView card,
      @NonNull SliderView imageSlider, @NonNull ImageView imgBack, @NonNull ImageView imgFav,
      @NonNull ImageView imgShare, @NonNull LinearLayout likedProductSections,
      @NonNull RecyclerView likedRecycle, @NonNull LinearLayout linearAddRating,
      @NonNull LinearLayout linearChat, @NonNull LinearLayout linearDetails,
      @NonNull LinearLayout linearRate, @NonNull NestedScrollView mainScrollView,
      @NonNull MaterialRatingBar productRating, @NonNull TextView rateCount,
      @NonNull RecyclerView ratingRecycle, @NonNull RatingReviewsBinding ratingReviews,
      @NonNull RelativeLayout rel, @NonNull RecyclerView sellerProductsRecycle,
      @NonNull LinearLayout similarProductSections, @NonNull RecyclerView similarProductsRecycle,
      @NonNull TextView tvAddToCart, @NonNull TextView tvCurrency, @NonNull TextView tvDesc,
      @NonNull TextView tvMainCategory, @NonNull TextView tvNewPrice, @NonNull TextView tvNote,
      @NonNull TextView tvOldPrice, @NonNull TextView tvProductName, @NonNull TextView tvRateAvg,
      @NonNull TextView tvShowMore, @NonNull TextView tvSubCategory, @NonNull TextView tvVendorName,
      @NonNull LinearLayout vendorProductSections, @NonNull MaterialRatingBar viewRating) {
    // Plain assignments: the fields point at the live views, so text or visibility set through
    // them changes what is shown on screen.
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnRate = btnRate;
    this.card = card;
    this.imageSlider = imageSlider;
    this.imgBack = imgBack;
    this.imgFav = imgFav;
    this.imgShare = imgShare;
    this.likedProductSections = likedProductSections;
    this.likedRecycle = likedRecycle;
    this.linearAddRating = linearAddRating;
    this.linearChat = linearChat;
    this.linearDetails = linearDetails;
    this.linearRate = linearRate;
    this.mainScrollView = mainScrollView;
    this.productRating = productRating;
    this.rateCount = rateCount;
    this.ratingRecycle = ratingRecycle;
    this.ratingReviews = ratingReviews;
    this.rel = rel;
    this.sellerProductsRecycle = sellerProductsRecycle;
    this.similarProductSections = similarProductSections;
    this.similarProductsRecycle = similarProductsRecycle;
    this.tvAddToCart = tvAddToCart;
    this.tvCurrency = tvCurrency;
    this.tvDesc = tvDesc;
    this.tvMainCategory = tvMainCategory;
    this.tvNewPrice = tvNewPrice;
    this.tvNote = tvNote;
    this.tvOldPrice = tvOldPrice;
    this.tvProductName = tvProductName;
    this.tvRateAvg = tvRateAvg;
    this.tvShowMore = tvShowMore;
    this.tvSubCategory = tvSubCategory;
    this.tvVendorName = tvVendorName;
    this.vendorProductSections = vendorProductSections;
    this.viewRating = viewRating;
  }

  /**
   * Returns the same root on every call, narrowed from View to FrameLayout by the covariant return
   * type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout attributes then have no
   * container to build layout params from, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivitySubCategoryProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the View returned is the layout's own root and not
   * parent. parent only supplies layout params, and attaching is done by hand before bind runs.
   */
  @NonNull
  public static ActivitySubCategoryProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sub_category_product_details, parent, false);
    // Example: inflate(inflater, container, true) inflates using container's params, appends the
    // root as container's last child with addView, and then binds. Passing false leaves the root
    // detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order and stops at the first one findViewById returns null for, so
   * only that first missing view is reported even when several are absent. findViewById searches
   * rootView and all of its descendants, so a view nested at any depth is found.
   */
  @NonNull
  public static ActivitySubCategoryProductDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_details;
      Button btnDetails = rootView.findViewById(id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      Button btnRate = rootView.findViewById(id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_fav;
      ImageView imgFav = rootView.findViewById(id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.liked_product_sections;
      LinearLayout likedProductSections = rootView.findViewById(id);
      if (likedProductSections == null) {
        break missingId;
      }

      id = R.id.liked_recycle;
      RecyclerView likedRecycle = rootView.findViewById(id);
      if (likedRecycle == null) {
        break missingId;
      }

      id = R.id.linear_add_rating;
      LinearLayout linearAddRating = rootView.findViewById(id);
      if (linearAddRating == null) {
        break missingId;
      }

      id = R.id.linear_chat;
      LinearLayout linearChat = rootView.findViewById(id);
      if (linearChat == null) {
        break missingId;
      }

      id = R.id.linear_details;
      LinearLayout linearDetails = rootView.findViewById(id);
      if (linearDetails == null) {
        break missingId;
      }

      id = R.id.linear_rate;
      LinearLayout linearRate = rootView.findViewById(id);
      if (linearRate == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = rootView.findViewById(id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.product_rating;
      MaterialRatingBar productRating = rootView.findViewById(id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.rate_count;
      TextView rateCount = rootView.findViewById(id);
      if (rateCount == null) {
        break missingId;
      }

      id = R.id.rating_recycle;
      RecyclerView ratingRecycle = rootView.findViewById(id);
      if (ratingRecycle == null) {
        break missingId;
      }

      id = R.id.rating_reviews;
      // Fetched as a plain View because it is handed to RatingReviewsBinding.bind, which resolves
      // the section's own child views.
      View ratingReviews = rootView.findViewById(id);
      if (ratingReviews == null) {
        break missingId;
      }
      // This nested bind runs before rel and the later ids are checked. Any failure it raises
      // therefore surfaces ahead of a missing rel or any view after it.
      RatingReviewsBinding bindingRatingReviews = RatingReviewsBinding.bind(ratingReviews);

      id = R.id.rel;
      RelativeLayout rel = rootView.findViewById(id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.seller_products_recycle;
      RecyclerView sellerProductsRecycle = rootView.findViewById(id);
      if (sellerProductsRecycle == null) {
        break missingId;
      }

      id = R.id.similar_product_sections;
      LinearLayout similarProductSections = rootView.findViewById(id);
      if (similarProductSections == null) {
        break missingId;
      }

      id = R.id.similar_products_recycle;
      RecyclerView similarProductsRecycle = rootView.findViewById(id);
      if (similarProductsRecycle == null) {
        break missingId;
      }

      id = R.id.tv_add_to_cart;
      TextView tvAddToCart = rootView.findViewById(id);
      if (tvAddToCart == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      // R.id values are app-wide, so R.id.tv_desc is the same constant used by every layout that
      // declares tv_desc. The search stays inside rootView, so a same-named view in another
      // inflated tree is not picked up.
      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_main_category;
      TextView tvMainCategory = rootView.findViewById(id);
      if (tvMainCategory == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      TextView tvNewPrice = rootView.findViewById(id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_rate_avg;
      TextView tvRateAvg = rootView.findViewById(id);
      if (tvRateAvg == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = rootView.findViewById(id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tv_sub_category;
      TextView tvSubCategory = rootView.findViewById(id);
      if (tvSubCategory == null) {
        break missingId;
      }

      id = R.id.tv_vendor_name;
      TextView tvVendorName = rootView.findViewById(id);
      if (tvVendorName == null) {
        break missingId;
      }

      id = R.id.vendor_product_sections;
      LinearLayout vendorProductSections = rootView.findViewById(id);
      if (vendorProductSections == null) {
        break missingId;
      }

      id = R.id.view_rating;
      MaterialRatingBar viewRating = rootView.findViewById(id);
      if (viewRating == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a root of another type raises
      // ClassCastException here, after every lookup has succeeded.
      return new ActivitySubCategoryProductDetailsBinding((FrameLayout) rootView, btnDetails,
          btnRate, card, imageSlider, imgBack, imgFav, imgShare, likedProductSections, likedRecycle,
          linearAddRating, linearChat, linearDetails, linearRate, mainScrollView, productRating,
          rateCount, ratingRecycle, bindingRatingReviews, rel, sellerProductsRecycle,
          similarProductSections, similarProductsRecycle, tvAddToCart, tvCurrency, tvDesc,
          tvMainCategory, tvNewPrice, tvNote, tvOldPrice, tvProductName, tvRateAvg, tvShowMore,
          tvSubCategory, tvVendorName, vendorProductSections, viewRating);
    }
    // Turns the numeric id into its full resource name for the message, such as
    // "com.zalteto.omanShops:id/tv_note" when tv_note is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception, so callers need no try block, and the failure appears at bind
    // time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
