/*
 * Shows the signed-in user's settings screen. onViewCreated runs its setup steps in a fixed order:
 * setUpFragment creates the API service, the loading dialog and the bottom sheets, and sets the
 * cart count; the click wiring and the profile request follow; then the payment, payment status
 * and language sheets get their contents. The later steps depend on apiService, paymentView and
 * paymentStatusView from setUpFragment, so setUpFragment must run first. Most rows open another
 * fragment in the R.id.home container with a back stack entry. PaymentsCardAdapter reports taps
 * back through onClickItem, which fills and shows the payment status sheet.
 */
package com.zalteto.omanShops.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Activity.MainActivity;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.Activity.SplashActivity;
import com.zalteto.omanShops.Adapter.PaymentsCardAdapter;
import com.zalteto.omanShops.DataBase.Session;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.Customer;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.PayCard;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.FragmentUtil;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.FragmentSettingBinding;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;
import com.yariksoffice.lingver.Lingver;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing PaymentsCardAdapter.onClick lets the adapter built in preparePaymentMethodDialog
 * report the tapped card position to onClickItem.
 */
public class SettingFragment extends Fragment implements PaymentsCardAdapter.onClick {

    /**
     * Keys for the two strings that newInstance stores in the arguments Bundle and onCreate reads
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private FragmentSettingBinding binding;
    /**
     * Set in onAttach and used as the Context for dialogs, toasts, inflation of sheets and
     * fragment transactions, so every use here assumes the fragment is attached.
     */
    private Activity activity;
    private ApiInterface apiService;
    /**
     * Starts empty in setUpFragment and is replaced by the list in a successful profile response,
     * whose first element is the user shown in the header.
     */
    private List<Customer> customerList;
    private CustomDialogLoading customDialogLoading;


    private String mParam1;
    private String mParam2;

    /**
     * Inflated with no parent in setUpFragment and used as the content of the bottom sheets, so
     * their child views are looked up through these fields.
     */
    View contactView, paymentView, paymentStatusView;
    private Button add_card, btn_track;
    private RecyclerView payments_recycle;
    /**
     * Backing list for the cards adapter; a row's index in this list is the pos that onClickItem
     * receives.
     */
    private ArrayList<PayCard> payCardArrayList;
    private PaymentsCardAdapter paymentsCardAdapter;
    /**
     * The first three sheets are built in setUpFragment; language_dialog is built later in
     * prepareLanguageDialog, which is fine because the language click reads it only when tapped.
     */
    private BottomSheetDialog contact_dialog, payment_dialog, payment_status_dialog, language_dialog;

    private LinearLayout linear_main, linear_status;

    /**
     * Source of the stored order list, used both for the cart badge count and for the empty-cart
     * check on click.
     */
    private mSharedPreferences sharedPreferences;


    View languageView;
    private TextView tv_status, tv_desc;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SettingFragment.
     */
    public static SettingFragment newInstance(String param1, String param2) {
        SettingFragment fragment = new SettingFragment();
        // Putting the values in the arguments Bundle, not in fields, lets them survive when the
        // system recreates the fragment.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor, and then both
        // fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("onViewCreated", "onViewCreated: ");

        setUpFragment();
        setUpAction();
        viewUserData();
        preparePaymentMethodDialog();
        preparePaymentStatusDialog();
        prepareLanguageDialog();
    }

    // ----------------------------------------------- ( Actions ) ----------------------------------------------

    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        contactView = getLayoutInflater().inflate(R.layout.contact_bottom_sheet, null);
        paymentView = getLayoutInflater().inflate(R.layout.payments_method_sheet, null);
        paymentStatusView = getLayoutInflater().inflate(R.layout.add_to_cart_success_sheet, null);
        contact_dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        payment_dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        payment_status_dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        contact_dialog.setContentView(contactView);
        payment_dialog.setContentView(paymentView);
        payment_status_dialog.setContentView(paymentStatusView);
        customerList = new ArrayList<>();

        sharedPreferences = new mSharedPreferences();
        // The badge is computed once when the view is created. For example, three stored orders
        // show "3" until the view is built again.
        binding.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));

    }

    private void setUpAction() {

        // replaceFragmentWithBackStack keeps this screen on the back stack, so Back from the
        // profile returns here.
        binding.tvProfile.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, new ProfileFragment(), R.id.home, ""));

        binding.tvAddress.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, new MapForLocationFragment(), R.id.home, ""));

        binding.tvChat.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, new ChatsFragment(), R.id.home, ""));

        binding.imgBack.setOnClickListener(view -> {
            // Back uses replaceFragment with no back stack entry and then moves the bottom
            // navigation focus to Home so both match.
            FragmentUtil.replaceFragment(activity, new HomeFragment(), R.id.home);
            MainActivity.changeNavFocusForHome();
        });

        binding.tvLanguage.setOnClickListener(view -> {
            // Only one sheet is shown at a time, so an open contact sheet is closed before the
            // language sheet opens.
            if (contact_dialog.isShowing()) {
                contact_dialog.dismiss();
            }
            language_dialog.show();
        });

        // AboutAppFragment.newInstance picks its content by index: 0 for the contact center here
        // and 1 for privacy on the next row.
        binding.tvContactCenter.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, AboutAppFragment.newInstance(0), R.id.home, ""));

        binding.tvPrivacy.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, AboutAppFragment.newInstance(1), R.id.home, ""));

        binding.tvCommonQuestions.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, new CommonQuestionsFragment(), R.id.home, ""));

        binding.tvFavorite.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, new FavoriteFragment(), R.id.home, ""));

        binding.clChart.setOnClickListener(view -> {
            // With no stored orders the cart shows a toast and stays on this screen; with one or
            // more it opens the order steps activity.
            if (sharedPreferences.getOrders(activity).size() == 0) {
                Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(activity, OrderStepsActivity.class));
            }
        });

        binding.tvLogout.setOnClickListener(view -> {
            // Preferences and session are cleared before refreshApp, because refreshApp finishes
            // this activity and the splash must start with no stored user.
            sharedPreferences.deleteAllSharedPreferences(activity);
            Session.getInstanse().logout();
            refreshApp();
        });


    }

    /**
     * Starts SplashActivity, which loads the lookup data again and opens the login flow or the main
     * screen, and finishes the host activity so Back cannot return to it.
     */
    private void refreshApp() {
        Intent refresh = new Intent(activity, SplashActivity.class);
        startActivity(refresh);
        activity.finish();
    }

    /**
     * Loads the profile shown in the header. The loading dialog is shown before the request is
     * queued, and onResponse dismisses it first on any HTTP result, onFailure when none came.
     */
    private void viewUserData() {
        // The request body is a form map: the token from GlobalMethods.getToken() plus the
        // api_data value.
        Map<String, Object> p = new HashMap<>();
        p.put("token", GlobalMethods.getToken());
        p.put("api_data", "YOUR_API_DATA_KEY");

        Call<ResultAPIModel<List<Customer>>> call = apiService.viewUserData(p);

        customDialogLoading.show();

        call.enqueue(new Callback<ResultAPIModel<List<Customer>>>() {

            @Override
            public void onResponse(Call<ResultAPIModel<List<Customer>>> call, Response<ResultAPIModel<List<Customer>>> response) {
                customDialogLoading.dismiss();
                // The parsed ResultAPIModel carries a status flag; true means the server accepted
                // the request and data holds the customer list, false means msg explains the
                // refusal.
                ResultAPIModel resultRegisterModel = response.body();

                if (response.isSuccessful()) {

                    if (resultRegisterModel.status) {
                        // The cast is needed because the body is held as a raw ResultAPIModel.
                        // Only index 0 is read, for name and photo.
                        customerList = (List<Customer>) resultRegisterModel.data;
                        binding.username.setText(customerList.get(0).getFull_name());
                        // A null photo shows the default drawable. Otherwise Picasso loads the URL
                        // with a spinning progress placeholder, started first so it animates until
                        // the image replaces it.
                        if (customerList.get(0).getPhoto() == null) {
                            binding.imageProfile.setImageResource(R.drawable.ic_default_profile);
                        } else {
                            CircularProgressDrawable progressDrawable = GlobalMethods.getPlaceHolder(activity);
                            progressDrawable.start();
                            Picasso.get().load(customerList.get(0).getPhoto()).placeholder(progressDrawable).into(binding.imageProfile);
                        }
                    } else {
                        Toast.makeText(activity, resultRegisterModel.msg, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Non-2xx bodies are parsed as ErrorModel for the toast text. When one cannot
                    // be read or parsed, the shared request_failed message is shown.
                    try {
                        String error = response.errorBody().string();
                        Log.d("onResponse: ", error);
                        ErrorModel errorModel = new Gson().fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<Customer>>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if (t instanceof UnknownHostException) {

                } else if (t instanceof NoRouteToHostException) {

                }
            }
        });

    }



    private void preparePaymentMethodDialog() {


        // These lookups go through paymentView, so setUpFragment must already have inflated it.
        add_card = paymentView.findViewById(R.id.btn_add_card);
        linear_main = paymentView.findViewById(R.id.linear_main);
        payments_recycle = paymentView.findViewById(R.id.cards_recycle);


        payCardArrayList = new ArrayList<>();
        // The list holds two PayCard rows; with onClickItem, tapping index 0 shows the success
        // state and tapping index 1 shows the failure state.
        payCardArrayList.add(new PayCard());
        payCardArrayList.add(new PayCard());

        paymentsCardAdapter = new PaymentsCardAdapter(activity, payCardArrayList, this);
        payments_recycle.setLayoutManager(new LinearLayoutManager(activity));
        payments_recycle.setAdapter(paymentsCardAdapter);




        add_card.setOnClickListener(view -> {
            // The payment sheet is dismissed first so it does not stay over the add card screen
            // pushed on the back stack.
            payment_dialog.dismiss();
            FragmentUtil.replaceFragmentWithBackStack(activity, new AddNewCardFragment(), R.id.home, "");
        });

    }

    private void preparePaymentStatusDialog() {
        // These three views are kept in fields because onClickItem restyles them on each tap.
        tv_status = paymentStatusView.findViewById(R.id.tv_status);
        tv_desc = paymentStatusView.findViewById(R.id.tv_desc);
        // The sheet's first button is the one that onClickItem turns into track (paid) or back.
        btn_track = paymentStatusView.findViewById(R.id.btn_continue);
    }

    private void prepareLanguageDialog() {
        // The sheet is inflated and bound here and only shown from the language row in
        // setUpAction.
        language_dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        languageView = getLayoutInflater().inflate(R.layout.language_bottom_sheet, null);
        language_dialog.setContentView(languageView);
        Spinner sp_language = languageView.findViewById(R.id.sp_language);
        Button btn_edit = languageView.findViewById(R.id.btn_edit);
        // Position 1 is preselected, and only position 1 is accepted on save. Position 0 is the
        // prompt, so choosing it shows a toast and changes nothing.
        sp_language.setSelection(1);
        btn_edit.setOnClickListener(view -> {
            if (sp_language.getSelectedItemPosition() == 1) {
                // The locale is applied through Lingver and stored under the Hawk key "lang".
                // refreshApp then restarts through the splash so screens are created again with it.
                Lingver.getInstance().setLocale(activity, "ar");
                Hawk.put("lang", "ar");
                refreshApp();
            } else {
                Toast.makeText(activity, "الرجاء اختيار لغة", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is only assigned when the context is an Activity; otherwise it keeps its
        // previous value.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onClickItem(int pos) {
        // Position 0 gives the success style: check icon, green text, the successful_pay text and
        // a tracking button with a green border. Any other position gives the red failure style
        // with a back button. In both cases all four views are set, so a previous tap's style
        // never carries over, and the status sheet is shown before the payment sheet is dismissed.
        if (pos == 0) {
            tv_status.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_check, 0, 0);
            tv_status.setTextColor(getResources().getColor(R.color.colorGreen));
            tv_desc.setText(getString(R.string.successful_pay));
            btn_track.setText(getString(R.string.tracking));
            btn_track.setTextColor(getResources().getColor(R.color.colorGreen));
            btn_track.setBackgroundResource(R.drawable.green_border_no_radius);
            payment_status_dialog.show();
            payment_dialog.dismiss();
        } else {
            tv_status.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_failed, 0, 0);
            tv_status.setTextColor(getResources().getColor(R.color.colorRed));
            tv_desc.setText("ارجو استخدام بطاقة أخرى\nاو استخدم طريقة أخرى للدفع");
            btn_track.setText("رجوع");
            btn_track.setTextColor(getResources().getColor(R.color.colorRed));
            btn_track.setBackgroundResource(R.drawable.red_border_no_radius);
            payment_status_dialog.show();
            payment_dialog.dismiss();
        }
    }
}
