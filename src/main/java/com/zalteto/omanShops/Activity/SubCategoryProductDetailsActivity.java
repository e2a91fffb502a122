/*
 * Shows one product and lets the customer act on it. onCreate prepares the lists and listeners,
 * then viewProductDetails loads the product. setUpDetails keeps it in productDetails, which the
 * share, favourite, chat and cart actions all read. Rating and favourite changes each send a
 * Retrofit request, show the loading dialog, toast the server's message and, on status true,
 * update the screen; non-2xx answers go through showErrorMessage. The options sheet keeps its
 * choices in optionOrderList and quantity, from which unitPrice and showSheetPrice work out the
 * total until addToCart writes the line into mSharedPreferences.
 */
package com.zalteto.omanShops.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Adapter.OrderOptionsAdapter;
import com.zalteto.omanShops.Adapter.ProductsMayLikeAdapter;
import com.zalteto.omanShops.Adapter.RatingAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.CartModel;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.HomeSliderAdapter;
import com.zalteto.omanShops.Module.OptionArray;
import com.zalteto.omanShops.Module.OptionOrder;
import com.zalteto.omanShops.Module.OptionType;
import com.zalteto.omanShops.Module.ProductDetails;
import com.zalteto.omanShops.Module.Rating;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.Module.SeenProducts;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.ActivitySubCategoryProductDetailsBinding;
import com.zalteto.omanShops.databinding.AddProductStateBottomSheetBinding;
import com.zalteto.omanShops.databinding.AddRatingBottomSheetBinding;
import com.zalteto.omanShops.databinding.AddToCartSuccessSheetBinding;
import com.zalteto.omanShops.databinding.LayoutSeekbarThumbBinding;
import com.zalteto.omanShops.databinding.OrderPropertiesBottomSheetBinding;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One product, opened with its id in the "product_id" extra: pictures, prices, description, rating
 * summary and the similar, liked and same-seller lists; the ratings with the customer's own to add,
 * edit or delete; favourite, share and chat; and the options sheet that puts a line into the cart
 * together with the seller's id and delivery settings that the checkout reads.
 */
public class SubCategoryProductDetailsActivity extends AppCompatActivity implements ProductsMayLikeAdapter.onClick,
        RatingAdapter.onClick, OrderOptionsAdapter.onClick {

    private ActivitySubCategoryProductDetailsBinding binding;
    private Context context = this;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private mSharedPreferences sharedPreferences;
    private String productId;
    /**
     * Set by setUpDetails on each successful load; the share, favourite, chat and cart actions
     * read it, so they need the product to have loaded.
     */
    private ProductDetails productDetails;
    /**
     * similarList and likedList are created once and refilled in place because their adapters hold
     * them; vendorList and vendorAdapter are built anew on each load.
     */
    private List<SeenProducts> similarList, likedList, vendorList;
    private ProductsMayLikeAdapter similarAdapter, likedAdapter, vendorAdapter;
    private List<Rating> ratingList;
    private RatingAdapter ratingAdapter;
    /**
     * The favourite-removal confirmation, kept in a field so that its own buttons can dismiss it.
     */
    private AlertDialog myDialog;
    /**
     * rating_dialog is the most recently opened rating sheet, which changeRating closes on
     * success.
     */
    private BottomSheetDialog properties_dialog, state_dialog, success_dialog, rating_dialog;
    private OrderPropertiesBottomSheetBinding propertiesSheet;
    /**
     * optionOrderList and quantity hold the state of the open options sheet, and propertiesSheet
     * holds its views; showPropertiesSheet resets all three each time it opens.
     */
    private List<OptionOrder> optionOrderList;
    private int quantity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubCategoryProductDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        productId = getIntent().getStringExtra("product_id");
        setUpActivity();
        setUpAction();
        // setUpActivity runs first because setUpDetails fills the lists and adapters that it
        // creates.
        viewProductDetails();
    }

    private void setUpActivity() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(context);
        sharedPreferences = new mSharedPreferences();

        // The rows of the similar and liked lists come from several sellers, while the adapter
        // shows the one seller name it is given on every row, so those two get none.
        similarList = new ArrayList<>();
        similarAdapter = new ProductsMayLikeAdapter(context, similarList, this, "similar", "");
        binding.similarProductsRecycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.similarProductsRecycle.setAdapter(similarAdapter);
        likedList = new ArrayList<>();
        likedAdapter = new ProductsMayLikeAdapter(context, likedList, this, "liked", "");
        binding.likedRecycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.likedRecycle.setAdapter(likedAdapter);

        ratingList = new ArrayList<>();
        ratingAdapter = new RatingAdapter(context, ratingList, this);
        binding.ratingRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.ratingRecycle.setAdapter(ratingAdapter);

        // The old price is drawn struck through; setUpDetails shows it only for offers.
        binding.tvOldPrice.setPaintFlags(binding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The description starts at three lines; Show more lifts the limit and then hides itself.
        binding.tvDesc.setMaxLines(3);
        // The details tab shows first; the ratings tab stays hidden until btnRate is tapped.
        binding.linearRate.setVisibility(View.GONE);
    }

    private void setUpAction() {
        binding.imgBack.setOnClickListener(view -> finish());

        binding.imgShare.setOnClickListener(view -> {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // The shared text uses the price already on screen, which is the offer price for an
            // offer.
            sendIntent.putExtra(Intent.EXTRA_TEXT, productDetails.getName() + "\n"
                    + binding.tvNewPrice.getText() + " " + productDetails.getCurrency());
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, productDetails.getName()));
        });

        // Favourites need a customer. 0 adds at once; any other value asks before removing.
        binding.imgFav.setOnClickListener(view -> {
            // When checkLogin returns false, no request is sent.
            if (GlobalMethods.checkLogin(SubCategoryProductDetailsActivity.this)) {
                if (productDetails.getIsFavorite() == 0) {
                    addToFavorites(productId, productDetails.getTypeProduct(), "details", 0);
                } else {
                    showWarningDialog(getString(R.string.are_you_sure_delete), productId, productDetails.getTypeProduct(), "details", 0);
                }
            }
        });

        binding.tvShowMore.setOnClickListener(view -> {
            binding.tvDesc.setMaxLines(Integer.MAX_VALUE);
            binding.tvShowMore.setVisibility(View.GONE);
        });

        binding.btnDetails.setOnClickListener(view -> {
            binding.linearDetails.setVisibility(View.VISIBLE);
            binding.linearRate.setVisibility(View.GONE);
        });

        // The ratings are fetched each time their tab is opened.
        binding.btnRate.setOnClickListener(view -> {
            binding.linearDetails.setVisibility(View.GONE);
            binding.linearRate.setVisibility(View.VISIBLE);
            viewRatings();
        });

        binding.linearAddRating.setOnClickListener(view -> {
            if (GlobalMethods.checkLogin(SubCategoryProductDetailsActivity.this)) {
                showRatingSheet(0, 0, "");
            }
        });
        // A tap on the stars opens the same sheet with that many stars chosen.
        binding.viewRating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // fromUser keeps star changes made in code from opening the sheet.
            if (fromUser && GlobalMethods.checkLogin(SubCategoryProductDetailsActivity.this)) {
                showRatingSheet(0, rating, "");
            }
        });

        binding.linearChat.setOnClickListener(view -> {
            if (GlobalMethods.checkLogin(SubCategoryProductDetailsActivity.this)) {
                Intent intent = new Intent(context, ChatMsgActivity.class);
                intent.putExtra("product_id", productId);
                // The chat is tied to this product and its seller, and ChatMsgActivity reads both
                // extras.
                intent.putExtra("vendor_id", productDetails.getVendor_id());
                startActivity(intent);
            }
        });

        binding.tvAddToCart.setOnClickListener(view -> showPropertiesSheet());
    }

    /**
     * Builds the token, api_data and product id body shared by the details, ratings and
     * rating-change requests; each call gets a new map, so adding rate and comment to one request
     * leaves the others unchanged.
     */
    private Map<String, Object> productData() {
        Map<String, Object> data = new HashMap<>();
        data.put("token", GlobalMethods.getToken());
        data.put("api_data", "YOUR_API_DATA_KEY");
        data.put("product_id", productId);
        return data;
    }

    private void viewProductDetails() {
        Call<ResultAPIModel<ProductDetails>> call = apiService.viewProductDetails(productData());
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<ProductDetails>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<ProductDetails>> call, Response<ResultAPIModel<ProductDetails>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<ProductDetails> result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        // This also runs after each rating change, so the whole screen, summary
                        // included, is redrawn from fresh data.
                        setUpDetails(result.data);
                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(context, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showErrorMessage(response);
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<ProductDetails>> call, Throwable e) {
                customDialogLoading.dismiss();
                e.printStackTrace();
                Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setUpDetails(ProductDetails details) {
        productDetails = details;
        // Pictures only show; a tap on one opens nothing.
        binding.imageSlider.setSliderAdapter(new HomeSliderAdapter(context, details.getPhotos(), position -> {
        }));
        binding.imageSlider.startAutoCycle();

        binding.tvProductName.setText(details.getName());
        binding.tvVendorName.setText(details.getVendor_name());
        binding.tvMainCategory.setText(details.getMain_category());
        binding.tvSubCategory.setText(details.getSub_category());
        binding.tvCurrency.setText(details.getCurrency());
        binding.tvDesc.setText(details.getDescription());
        binding.tvNote.setText(details.getVendor_data().getDelivery_note());
        // Only exactly "Offer" sells at the offer price, with the normal price struck through.
        if (details.getTypeProduct().equals("Offer")) {
            binding.tvNewPrice.setText(details.getPriceOffer());
            binding.tvOldPrice.setText(details.getPrice());
            binding.tvOldPrice.setVisibility(View.VISIBLE);
        } else {
            binding.tvNewPrice.setText(details.getPrice());
            binding.tvOldPrice.setVisibility(View.GONE);
        }
        // A value of 1 shows the filled heart and any other value the empty one, while the heart's
        // click treats only 0 as not a favourite.
        binding.imgFav.setImageResource(details.getIsFavorite() == 1 ? R.drawable.ic_fav : R.drawable.ic_not_fav);

        binding.tvRateAvg.setText(details.getAvg());
        // The average arrives as a string and must parse as a float to set the stars.
        binding.productRating.setRating(Float.parseFloat(details.getAvg()));
        binding.rateCount.setText(String.valueOf(details.getRate_count()));
        // Each bar is as long as all ratings together, filled up to the ratings with its number of
        // stars, and its thumb shows that count.
        AppCompatSeekBar[] bars = {binding.ratingReviews.numberOne, binding.ratingReviews.numberTwo,
                binding.ratingReviews.numberThree, binding.ratingReviews.numberFour, binding.ratingReviews.numberFive};
        // Bar i takes the i-th entry of getRate_counts, so the list needs at least five entries,
        // one star first. Example: 10 ratings with counts 1, 0, 2, 3, 4 give the five-star bar max
        // 10, progress 4 and a thumb reading 4. The bars are disabled so they only display.
        for (int i = 0; i < bars.length; i++) {
            bars[i].setMax(details.getRate_count());
            bars[i].setProgress(details.getRate_counts().get(i));
            bars[i].setThumb(getThumb(details.getRate_counts().get(i)));
            bars[i].setEnabled(false);
        }

        similarList.clear();
        similarList.addAll(details.getSimilar_products());
        similarAdapter.notifyDataSetChanged();
        // Each section hides while its list is empty.
        binding.similarProductSections.setVisibility(similarList.size() == 0 ? View.GONE : View.VISIBLE);
        likedList.clear();
        likedList.addAll(details.getLiked_products());
        likedAdapter.notifyDataSetChanged();
        binding.likedProductSections.setVisibility(likedList.size() == 0 ? View.GONE : View.VISIBLE);
        // Every row of this list is the same seller's, so the adapter gets that seller's name.
        vendorList = new ArrayList<>(details.getVendor_products());
        // This adapter is built here rather than in setUpActivity because the seller's name is
        // only known once the product has loaded.
        vendorAdapter = new ProductsMayLikeAdapter(context, vendorList, this, "vendor", details.getVendor_name());
        binding.sellerProductsRecycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.sellerProductsRecycle.setAdapter(vendorAdapter);
        binding.vendorProductSections.setVisibility(vendorList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * layout_seekbar_thumb drawn into a bitmap, showing count.
     */
    private Drawable getThumb(int count) {
        // A new thumb view is inflated for each bar and never attached to a window. So it is
        // measured at its natural size with UNSPECIFIED, laid out at that size and drawn onto a
        // bitmap of the same size, which the seek bar takes as its thumb drawable.
        LayoutSeekbarThumbBinding thumbBinding = LayoutSeekbarThumbBinding.inflate(getLayoutInflater());
        thumbBinding.tvProgress.setText(String.valueOf(count));
        View view = thumbBinding.getRoot();
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(new Canvas(bitmap));
        return new BitmapDrawable(getResources(), bitmap);
    }

    private void viewRatings() {
        Call<ResultAPIModel<List<Rating>>> call = apiService.viewRatings(productData());
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Rating>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Rating>>> call, Response<ResultAPIModel<List<Rating>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<Rating>> result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        // The list is replaced on each load; an empty answer still clears it and
                        // then shows a toast.
                        ratingList.clear();
                        ratingList.addAll(result.data);
                        ratingAdapter.notifyDataSetChanged();
                        if (ratingList.size() == 0) {
                            Toast.makeText(context, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(context, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showErrorMessage(response);
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<Rating>>> call, Throwable e) {
                customDialogLoading.dismiss();
                e.printStackTrace();
                Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * flag 0 adds a rating, 1 edits the customer's own; rate and comment fill the sheet.
     */
    private void showRatingSheet(int flag, float rate, String comment) {
        AddRatingBottomSheetBinding ratingSheet = AddRatingBottomSheetBinding.inflate(getLayoutInflater());
        rating_dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        rating_dialog.setContentView(ratingSheet.getRoot());
        // A star tap on the summary passes that star count with an empty comment; the edit path
        // passes the stored rate and comment.
        ratingSheet.rating.setRating(rate);
        ratingSheet.edComment.setText(comment);
        ratingSheet.btnAddRate.setOnClickListener(view -> {
            Map<String, Object> data = productData();
            // The stars are sent as a whole number: 3.5 becomes "3".
            data.put("rate", String.valueOf((int) ratingSheet.rating.getRating()));
            data.put("comment", ratingSheet.edComment.getText().toString());
            // Add and edit share the sheet and differ only in the request; -1 tells changeRating
            // that no row is to be removed.
            changeRating(flag == 0 ? apiService.addRating(data) : apiService.editRating(data), -1);
        });
        rating_dialog.show();
    }

    /**
     * Sends an add, edit or delete of the customer's own rating. On success the sheet closes, a
     * deleted row (position, -1 for none) leaves the list, and the list and summary are read again.
     */
    private void changeRating(Call<ResultAPIModel> call, int position) {
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel result = response.body();
                if (response.isSuccessful()) {
                    // The server's message is shown whether or not status is true.
                    Toast.makeText(context, result.msg, Toast.LENGTH_SHORT).show();
                    if (result.status) {
                        if (rating_dialog != null) {
                            rating_dialog.dismiss();
                        }
                        // A delete removes its row through the adapter without a new load, while
                        // an add or edit reloads the ratings; either way the product is reloaded
                        // so the average and bars follow.
                        if (position != -1) {
                            ratingAdapter.removeItem(position);
                        } else {
                            viewRatings();
                        }
                        viewProductDetails();
                    }
                } else {
                    showErrorMessage(response);
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable e) {
                customDialogLoading.dismiss();
                e.printStackTrace();
                Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * type 0 deletes the customer's own rating at pos, 1 opens it for editing.
     */
    @Override
    public void onClickItem(int pos, int type) {
        // The delete request carries only token, api_data and product id, not this row's own id.
        Rating rating = ratingList.get(pos);
        if (type == 0) {
            changeRating(apiService.deleteRating(productData()), pos);
        } else {
            // The stored rate must parse as a float to preset the stars.
            showRatingSheet(1, Float.parseFloat(rating.getRate()), rating.getComment());
        }
    }

    /**
     * list names what to mark after the answer: "details" for this product, else the list of
     * that adapter type, at position.
     */
    private void addToFavorites(String id, String type, String list, int position) {
        Map<String, Object> data = new HashMap<>();
        data.put("token", GlobalMethods.getToken());
        data.put("api_data", "YOUR_API_DATA_KEY");
        data.put("type", type);
        data.put("product_id", id);
        // The 1 is the mark that changeFavorite sets once the server agrees; type is the product's
        // typeProduct.
        changeFavorite(apiService.addToFavorites(data), list, position, 1);
    }

    private void removeFromFavorites(String id, String type, String list, int position) {
        Map<String, Object> data = new HashMap<>();
        data.put("token", GlobalMethods.getToken());
        data.put("api_data", "YOUR_API_DATA_KEY");
        data.put("product_id", id);
        data.put("type", type);
        // 0 is the mark set on success; the body has the same keys as addToFavorites.
        changeFavorite(apiService.removeFromFavorites(data), list, position, 0);
    }

    private void changeFavorite(Call<ResultAPIModel> call, String list, int position, int isFavorite) {
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel result = response.body();
                if (response.isSuccessful()) {
                    Toast.makeText(context, result.msg, Toast.LENGTH_SHORT).show();
                    // The mark changes only once the server has agreed.
                    if (result.status) {
                        // The keys match the type strings the three adapters were built with.
                        // position must still index the list named, and an unknown key changes
                        // nothing.
                        switch (list) {
                            case "details":
                                // Only the details case updates the heart directly; the list cases
                                // redraw through their adapter.
                                productDetails.setIsFavorite(isFavorite);
                                binding.imgFav.setImageResource(isFavorite == 1 ? R.drawable.ic_fav : R.drawable.ic_not_fav);
                                break;
                            case "similar":
                                similarList.get(position).setIsFavorite(isFavorite);
                                similarAdapter.notifyDataSetChanged();
                                break;
                            case "liked":
                                likedList.get(position).setIsFavorite(isFavorite);
                                likedAdapter.notifyDataSetChanged();
                                break;
                            case "vendor":
                                vendorList.get(position).setIsFavorite(isFavorite);
                                vendorAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                } else {
                    showErrorMessage(response);
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable e) {
                customDialogLoading.dismiss();
                e.printStackTrace();
                Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The only path to removeFromFavorites: Yes sends the removal and closes the dialog, while No
     * or back just closes it.
     */
    public void showWarningDialog(String msg, String id, String type, String list, int position) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_warning, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView btnOk = dialogView.findViewById(R.id.btn_yes);
        TextView btnCancel = dialogView.findViewById(R.id.btn_no);
        tvTitle.setText(msg);
        btnOk.setOnClickListener(v -> {
            removeFromFavorites(id, type, list, position);
            myDialog.dismiss();
        });
        btnCancel.setOnClickListener(v -> myDialog.dismiss());
        dialogBuilder.setView(dialogView);
        // myDialog is assigned before show, and the button listeners only read it when tapped, so
        // they dismiss this dialog.
        myDialog = dialogBuilder.create();
        myDialog.setCancelable(true);
        myDialog.show();
    }

    /**
     * The error body is parsed into ErrorModel, and its message is shown as a toast.
     */
    private void showErrorMessage(Response<?> response) {
        try {
            // errorBody is read once here; any failure to read or parse it falls back to the
            // generic request_failed toast.
            String str = response.errorBody().string();
            Log.d("onResponse: ", str);
            ErrorModel model = new Gson().fromJson(str, new TypeToken<ErrorModel>() {
            }.getType());
            Toast.makeText(context, model.message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClickProductItem(String id, int position) {
        // Another product opens as a new copy of this screen on top, so back returns here.
        Intent intent = new Intent(context, SubCategoryProductDetailsActivity.class);
        intent.putExtra("product_id", id);
        startActivity(intent);
    }

    @Override
    public void onClickFavLikedItem(SeenProducts seenProducts, int position, String type) {
        // Same rule as the main heart: 0 adds at once, other values ask first; type names the list
        // to update afterwards.
        if (GlobalMethods.checkLogin(SubCategoryProductDetailsActivity.this)) {
            if (seenProducts.getIsFavorite() == 0) {
                addToFavorites(seenProducts.getId(), seenProducts.getTypeProduct(), type, position);
            } else {
                showWarningDialog(getString(R.string.are_you_sure_delete), seenProducts.getId(), seenProducts.getTypeProduct(), type, position);
            }
        }
    }

    /**
     * The options sheet: each opening starts from the product's own option groups (copied, since
     * the value adapters clear isDefault as they apply it), quantity 1 and the defaults.
     */
    private void showPropertiesSheet() {
        Gson gson = new Gson();
        // The JSON round trip builds new OptionOrder objects, so the sheet never marks the
        // product's own options, and choices made in one opening are gone in the next.
        optionOrderList = gson.fromJson(gson.toJson(productDetails.getOptions()), new TypeToken<List<OptionOrder>>() {
        }.getType());
        quantity = 1;
        propertiesSheet = OrderPropertiesBottomSheetBinding.inflate(getLayoutInflater());
        properties_dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        properties_dialog.setContentView(propertiesSheet.getRoot());
        Picasso.get().load(productDetails.getPhoto()).into(propertiesSheet.productImage);
        propertiesSheet.tvCurrency.setText(productDetails.getCurrency());
        propertiesSheet.optionsRecycle.setLayoutManager(new LinearLayoutManager(context));
        // The adapter reports taps and defaults through onClickItemOption and onDefaultSelect,
        // with the group's position in this list.
        propertiesSheet.optionsRecycle.setAdapter(new OrderOptionsAdapter(SubCategoryProductDetailsActivity.this, optionOrderList, this));
        // Shows quantity 1 and the price with nothing chosen yet; each later choice or quantity
        // change calls showSheetPrice again.
        showSheetPrice();

        propertiesSheet.imgClose.setOnClickListener(view -> properties_dialog.dismiss());
        propertiesSheet.tvIncrease.setOnClickListener(view -> {
            quantity++;
            showSheetPrice();
        });
        // The quantity stays at 1 or more.
        propertiesSheet.tvDecrease.setOnClickListener(view -> {
            if (quantity > 1) {
                quantity--;
                showSheetPrice();
            }
        });
        propertiesSheet.btnContinue.setOnClickListener(view -> {
            // One OptionArray per chosen value; a required group with nothing chosen stops here.
            List<OptionArray> optionArrayList = new ArrayList<>();
            for (OptionOrder optionOrder : optionOrderList) {
                boolean chosen = false;
                for (OptionType optionType : optionOrder.getOptionTypeList()) {
                    if (optionType.isSelected()) {
                        // Each chosen value becomes a pair of group id and value id, so a
                        // multiple-choice group may add several.
                        optionArrayList.add(new OptionArray(optionOrder.getOption_type_id(), optionType.getId()));
                        chosen = true;
                    }
                }
                // Groups whose isRequired is anything but "1" may stay empty. The first empty
                // required group stops the handler before anything reaches the cart.
                if (!chosen && optionOrder.getIsRequired().equals("1")) {
                    Toast.makeText(context, "الرجاء اختيار " + optionOrder.getOption_type_name(), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The cart holds one seller's products: another seller's first ask to empty it.
            if (sharedPreferences.getOrders(context).size() != 0
                    && !sharedPreferences.getVendorId(context).equals(productDetails.getVendor_id())) {
                showStateSheet(optionArrayList);
            } else {
                addToCart(optionArrayList);
            }
        });
        properties_dialog.show();
    }

    /**
     * The price of one piece: the offer or normal price plus the price_added of every chosen value.
     */
    private double unitPrice() {
        // Example: an offer at "8.5" with one chosen value adding "1.5" gives 10.0; every price
        // string must parse as a double.
        double price = Double.parseDouble(productDetails.getTypeProduct().equals("Offer")
                ? productDetails.getPriceOffer() : productDetails.getPrice());
        for (OptionOrder optionOrder : optionOrderList) {
            for (OptionType optionType : optionOrder.getOptionTypeList()) {
                if (optionType.isSelected()) {
                    price += Double.parseDouble(optionType.getPrice_added());
                }
            }
        }
        return price;
    }

    private void showSheetPrice() {
        propertiesSheet.tvAmount.setText(String.valueOf(quantity));
        // Quantity 3 at 10.0 each shows 30.00; Locale.US keeps the dot as the decimal separator
        // whatever the device language.
        propertiesSheet.tvNewPrice.setText(String.format(Locale.US, "%.2f", unitPrice() * quantity));
    }

    /**
     * Marks the value valueId of the group at position as chosen. type 0 (single) unmarks the group's
     * other values; type 1 (multiple) turns the value on or off with its check box.
     */
    @Override
    public void onClickItemOption(int position, String optionTypeId, String valueId, int type) {
        for (OptionType optionType : optionOrderList.get(position).getOptionTypeList()) {
            if (type == 0) {
                // Type 0 leaves exactly the matching value selected: with values a, b and c,
                // tapping b leaves only b on.
                optionType.setSelected(optionType.getId().equals(valueId));
            } else if (optionType.getId().equals(valueId)) {
                optionType.setSelected(!optionType.isSelected());
            }
        }
        showSheetPrice();
    }

    /**
     * A default of a required group, shown chosen by the adapter.
     */
    @Override
    public void onDefaultSelect(int position, String optionTypeId, String valueId, int type) {
        // Unlike a tap, this only turns the value on and leaves the group's other values as they
        // are.
        for (OptionType optionType : optionOrderList.get(position).getOptionTypeList()) {
            if (optionType.getId().equals(valueId)) {
                optionType.setSelected(true);
            }
        }
        showSheetPrice();
    }

    /**
     * Asks whether to empty a cart that holds another seller's products. Continue clears it as
     * removing its last line does, then adds this product.
     */
    private void showStateSheet(List<OptionArray> optionArrayList) {
        AddProductStateBottomSheetBinding stateSheet = AddProductStateBottomSheetBinding.inflate(getLayoutInflater());
        state_dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        state_dialog.setContentView(stateSheet.getRoot());
        stateSheet.tvStatus.setText("السلة تحتوي على منتجات من متجر آخر");
        stateSheet.tvDesc.setText("هل تريد إفراغ السلة وإضافة هذا المنتج؟");
        stateSheet.btnCancel.setOnClickListener(view -> state_dialog.dismiss());
        stateSheet.btnContinue.setOnClickListener(view -> {
            // The cart lines and the values under these Hawk keys are removed before addToCart, so
            // the new line is the only one and nothing saved for the earlier cart remains.
            sharedPreferences.deleteSharedPreferencesLaterOrder();
            Hawk.delete("mapAddress");
            Hawk.delete("cost");
            Hawk.delete("cityId");
            Hawk.delete("deliverMethod");
            state_dialog.dismiss();
            addToCart(optionArrayList);
        });
        state_dialog.show();
    }

    /**
     * Appends the line (weight is the piece's weight times the quantity) and stores the seller's id
     * and delivery settings for the checkout.
     */
    private void addToCart(List<OptionArray> optionArrayList) {
        // The piece price is worked out again from the sheet's current choices, and the line
        // stores it with the quantity and the total for that quantity.
        double price = unitPrice();
        List<CartModel> cartList = sharedPreferences.getOrders(context);
        // Weight example: a piece weight of "0.5" with quantity 3 stores "1.5"; the weight must
        // parse as a float.
        cartList.add(new CartModel(productDetails.getName(), productId, price, quantity, optionArrayList, price * quantity,
                String.valueOf(Float.parseFloat(productDetails.getWeight()) * quantity), productDetails.getSub_category(),
                productDetails.getCurrency(), productDetails.getPhoto()));
        // The whole list is written back, so the new line is kept alongside the lines already
        // there.
        sharedPreferences.saveOrder(context, cartList);
        // showPropertiesSheet compares against this id the next time a product goes into a
        // non-empty cart.
        sharedPreferences.setVendorId(context, productDetails.getVendor_id());
        Hawk.put("vendor_data", productDetails.getVendor_data());
        // The options sheet closes before the success sheet opens; Continue stays on this screen,
        // while the cart button opens the checkout steps.
        properties_dialog.dismiss();

        AddToCartSuccessSheetBinding successSheet = AddToCartSuccessSheetBinding.inflate(getLayoutInflater());
        success_dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        success_dialog.setContentView(successSheet.getRoot());
        successSheet.tvStatus.setText("تمت إضافة المنتج إلى السلة");
        successSheet.tvDesc.setText(productDetails.getName());
        successSheet.btnContinue.setOnClickListener(view -> success_dialog.dismiss());
        successSheet.btnGoToCart.setOnClickListener(view -> {
            success_dialog.dismiss();
            startActivity(new Intent(context, OrderStepsActivity.class));
        });
        success_dialog.show();
    }
}
