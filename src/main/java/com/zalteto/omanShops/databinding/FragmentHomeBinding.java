/*
 * Binds the fragment_home layout, a LinearLayout root holding 24 looked-up views. They are two
 * banner images, a card and five RecyclerViews for categories, category offers, two main sections
 * and seen products. There are also a search field, an image slider from the autoimageslider
 * library, basket, categories and shop images, a ConstraintLayout named clChart, four LinearLayout
 * sections, a SwipeRefreshLayout and five text views. inflate builds the tree and passes its root
 * to bind. bind resolves each id in declaration order and hands all of them to the private
 * constructor at once, or throws naming the first missing id.
 */
package com.zalteto.omanShops.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zalteto.omanShops.R;
import com.smarteist.autoimageslider.SliderView;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the views of
 * one inflation; inflating again needs a new binding.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null after construction because bind stops before the constructor
   * when any lookup returns null.
   */
  @NonNull
  public final ImageView banner1;

  @NonNull
  public final ImageView banner2;

  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView categoriesRecycle;

  @NonNull
  public final RecyclerView categoryOfferRecycle;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final EditText edSearch;

  /**
   * SliderView comes from the com.smarteist.autoimageslider library; the layout must declare that
   * class or a subclass of it under imageSlider.
   */
  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ImageView imgBasket;

  @NonNull
  public final ImageView imgCategories;

  @NonNull
  public final ImageView imgShop;

  @NonNull
  public final LinearLayout mainOfferSection;

  @NonNull
  public final LinearLayout mainSection1;

  @NonNull
  public final RecyclerView mainSection1Recycle;

  @NonNull
  public final LinearLayout mainSection2;

  @NonNull
  public final RecyclerView mainSection2Recycle;

  @NonNull
  public final LinearLayout seenProductSection;

  @NonNull
  public final RecyclerView seenProductsRecycle;

  /**
   * A descendant of the LinearLayout root, not the root itself, so getRoot does not return the
   * refresh layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMainSection1;

  @NonNull
  public final TextView tvMainSection2;

  @NonNull
  public final TextView tvOffers;

  @NonNull
  public final TextView tvSeenProducts;

  /**
   * Private and called only from bind, with every looked-up argument already checked for null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView banner1,
      @NonNull ImageView banner2, @NonNull CardView card, @NonNull RecyclerView categoriesRecycle,
      @NonNull RecyclerView categoryOfferRecycle, @NonNull ConstraintLayout clChart,
      @NonNull EditText edSearch, @NonNull SliderView imageSlider, @NonNull ImageView imgBasket,
      @NonNull ImageView imgCategories, @NonNull ImageView imgShop,
      @NonNull LinearLayout mainOfferSection, @NonNull LinearLayout mainSection1,
      @NonNull RecyclerView mainSection1Recycle, @NonNull LinearLayout mainSection2,
      @NonNull RecyclerView mainSection2Recycle, @NonNull LinearLayout seenProductSection,
      @NonNull RecyclerView seenProductsRecycle, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull TextView tvCount, @NonNull TextView tvMainSection1, @NonNull TextView tvMainSection2,
      @NonNull TextView tvOffers, @NonNull TextView tvSeenProducts) {
    this.rootView = rootView;
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.card = card;
    this.categoriesRecycle = categoriesRecycle;
    this.categoryOfferRecycle = categoryOfferRecycle;
    this.clChart = clChart;
    this.edSearch = edSearch;
    this.imageSlider = imageSlider;
    this.imgBasket = imgBasket;
    this.imgCategories = imgCategories;
    this.imgShop = imgShop;
    this.mainOfferSection = mainOfferSection;
    this.mainSection1 = mainSection1;
    this.mainSection1Recycle = mainSection1Recycle;
    this.mainSection2 = mainSection2;
    this.mainSection2Recycle = mainSection2Recycle;
    this.seenProductSection = seenProductSection;
    this.seenProductsRecycle = seenProductsRecycle;
    this.swipeToRefresh = swipeToRefresh;
    this.tvCount = tvCount;
    this.tvMainSection1 = tvMainSection1;
    this.tvMainSection2 = tvMainSection2;
    this.tvOffers = tvOffers;
    this.tvSeenProducts = tvSeenProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater generates no layout params for the root from a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with true the inflater would return parent instead of the
    // layout root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; passing true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    // bind runs after any addView, so the resulting binding is the same whether or not the root
    // was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in "id".
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being checked when a break
      // leaves the block.
      id = R.id.banner1;
      ImageView banner1 = rootView.findViewById(id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.banner2;
      ImageView banner2 = rootView.findViewById(id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.categories_recycle;
      RecyclerView categoriesRecycle = rootView.findViewById(id);
      if (categoriesRecycle == null) {
        break missingId;
      }

      id = R.id.category_offer_recycle;
      RecyclerView categoryOfferRecycle = rootView.findViewById(id);
      if (categoryOfferRecycle == null) {
        break missingId;
      }

      id = R.id.clChart;
      // clChart and ed_search also exist in the main categories layout; lookups stay inside this
      // root, so matching ids in another layout do not interfere.
      ConstraintLayout clChart = rootView.findViewById(id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      // findViewById is generic, so a view with this id that is not a SliderView causes a
      // ClassCastException on assignment, not a null and a missing-id report.
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.img_basket;
      ImageView imgBasket = rootView.findViewById(id);
      if (imgBasket == null) {
        break missingId;
      }

      id = R.id.img_categories;
      ImageView imgCategories = rootView.findViewById(id);
      if (imgCategories == null) {
        break missingId;
      }

      id = R.id.img_shop;
      ImageView imgShop = rootView.findViewById(id);
      if (imgShop == null) {
        break missingId;
      }

      id = R.id.main_offer_section;
      LinearLayout mainOfferSection = rootView.findViewById(id);
      if (mainOfferSection == null) {
        break missingId;
      }

      id = R.id.main_section1;
      // Each section container and its RecyclerView, such as main_section1 and
      // main_section1_recycle, is a separate field, so each must be present in the layout on its
      // own.
      LinearLayout mainSection1 = rootView.findViewById(id);
      if (mainSection1 == null) {
        break missingId;
      }

      id = R.id.main_section1_recycle;
      RecyclerView mainSection1Recycle = rootView.findViewById(id);
      if (mainSection1Recycle == null) {
        break missingId;
      }

      id = R.id.main_section2;
      LinearLayout mainSection2 = rootView.findViewById(id);
      if (mainSection2 == null) {
        break missingId;
      }

      id = R.id.main_section2_recycle;
      RecyclerView mainSection2Recycle = rootView.findViewById(id);
      if (mainSection2Recycle == null) {
        break missingId;
      }

      id = R.id.seen_product_section;
      LinearLayout seenProductSection = rootView.findViewById(id);
      if (seenProductSection == null) {
        break missingId;
      }

      id = R.id.seen_products_recycle;
      RecyclerView seenProductsRecycle = rootView.findViewById(id);
      if (seenProductsRecycle == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_main_section1;
      TextView tvMainSection1 = rootView.findViewById(id);
      if (tvMainSection1 == null) {
        break missingId;
      }

      id = R.id.tv_main_section2;
      TextView tvMainSection2 = rootView.findViewById(id);
      if (tvMainSection2 == null) {
        break missingId;
      }

      id = R.id.tv_offers;
      TextView tvOffers = rootView.findViewById(id);
      if (tvOffers == null) {
        break missingId;
      }

      // This is the last check, so reaching the return means all 24 lookups found a view. If both
      // banner1 and tv_seen_products were absent, only banner1 would be named, because the first
      // break ends the block.
      id = R.id.tv_seen_products;
      TextView tvSeenProducts = rootView.findViewById(id);
      if (tvSeenProducts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, banner1, banner2, card,
          categoriesRecycle, categoryOfferRecycle, clChart, edSearch, imageSlider, imgBasket,
          imgCategories, imgShop, mainOfferSection, mainSection1, mainSection1Recycle, mainSection2,
          mainSection2Recycle, seenProductSection, seenProductsRecycle, swipeToRefresh, tvCount,
          tvMainSection1, tvMainSection2, tvOffers, tvSeenProducts);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.zalteto.omanShops:id/tv_offers".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull return contract for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
