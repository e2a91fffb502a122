/*
 * Runs the sign-up form and its registration request. onViewCreated calls setUpFragment, which
 * creates the API service, loading dialog, Gson and stored lookup data, and then setUpAction,
 * which wires the buttons. The sign-up button checks the four fields in order, then requires the
 * terms checkbox, strips one leading zero from the phone and calls registerUser. registerUser
 * sends the form with the selected country code in front of the number and, when the server
 * accepts it, opens LoginFragment in the R.id.login container. Skip opens MainActivity and
 * finishes the host activity.
 */
package com.zalteto.omanShops.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Activity.MainActivity;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.LookUpData;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.FragmentUtil;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.FragmentSignUpBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private FragmentSignUpBinding binding;
    /**
     * Assigned in onAttach; used as the Context for toasts, dialogs, input checks and fragment
     * transactions.
     */
    private Activity activity;
    private LookUpData lookUpData;
    private mSharedPreferences sharedPreferences;
    private CustomDialogLoading customDialogLoading;
    private ApiInterface apiService;
    /**
     * Used only to turn responses back into JSON for the debug log.
     */
    private Gson gson;
    private String mParam1;
    private String mParam2;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SignUpFragment.
     */
    public static SignUpFragment newInstance(String param1, String param2) {
        SignUpFragment fragment = new SignUpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSignUpBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
    }

// ----------------------------------------------- ( Actions ) ----------------------------------------------

    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        gson = new Gson();
        sharedPreferences = new mSharedPreferences();
        lookUpData = sharedPreferences.getLookUpData(activity);

    }

    private void setUpAction() {

        // The login screen is pushed with a back stack entry, so Back returns to this form.
        binding.tvLogin.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, new LoginFragment(), R.id.login, ""));

        binding.btnSignUp.setOnClickListener(view -> {
            String name = binding.edName.getText().toString();
            String password = binding.edPassword.getText().toString();
            String email = binding.edEmail.getText().toString();
            String phone = binding.edMobile.getText().toString();
            // Because of &&, the field checks run in the order name, mobile, email, password and
            // stop at the first one that returns false.
            if (GlobalMethods.setEditTextEmptyError(activity, binding.edName) && GlobalMethods.setEditTextEmptyError(activity, binding.edMobile) && GlobalMethods.setEditTextEmptyError(activity, binding.edEmail) && GlobalMethods.setEditTextEmptyError(activity, binding.edPassword)) {
                if (binding.checkbox.isChecked() ) {
                    // The phone passed on has lost one leading zero; registerUser adds the country
                    // code.
                    registerUser(name, email, password, validatePhone(phone));
                } else {
                    Toast.makeText(activity, "الرجاء الموافقة على الشروط والسياسة", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Back pops the fragment back stack instead of replacing the fragment.
        binding.imgBack.setOnClickListener(view -> getFragmentManager().popBackStack());


        binding.tvSkip.setOnClickListener(view -> {
            // Skip enters the main screen directly, and finishing the host activity keeps Back
            // from returning to sign-up.
            startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        });
        // Index 2 asks AboutAppFragment for the terms page; the settings screen uses 0 and 1.
        binding.tvTerms.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, AboutAppFragment.newInstance(2), R.id.login, ""));

    }

    /**
     * Removes one leading zero only. For example "091234567" gives "91234567", and "0091" gives
     * "091". The input must be non-empty, since charAt(0) throws on an empty string.
     */
    private String validatePhone(String phone) {
        if (phone.charAt(0) == '0')
            return phone.substring(1);
        return phone;
    }

    private void registerUser(String name, String email, String password, String phone) {

        Map<String, Object> p = new HashMap<>();
        p.put("name", name);
        p.put("email", email);
        p.put("password", password);
        // The language is fixed to "ar" for every registration.
        p.put("lang", "ar");
        p.put("api_data", "YOUR_API_DATA_KEY");
        // The picker's code is joined in front of the number with nothing between them. For
        // example, code "968" and "91234567" give "96891234567".
        p.put("phone", binding.ccp.getSelectedCountryCode() + phone);

        Call<ResultAPIModel> call = apiService.register(p);

        // The loading dialog is shown before the call is queued. Each callback dismisses it first,
        // onResponse on any HTTP result and onFailure when none arrived.
        customDialogLoading.show();

        call.enqueue(new Callback<ResultAPIModel>() {

            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel resultRegisterModel = response.body();

                if (response.isSuccessful()) {
                    // On status true the server's msg is shown and LoginFragment is pushed. On
                    // false only msg is shown and the user stays on the form.
                    if (resultRegisterModel.status) {
                        Log.d("onResponse: ", gson.toJson(resultRegisterModel));
                        Toast.makeText(activity, resultRegisterModel.msg, Toast.LENGTH_SHORT).show();
                        FragmentUtil.replaceFragmentWithBackStack(activity, new LoginFragment(), R.id.login, "");

                    } else {
                        Log.d("onResponse: ", gson.toJson(resultRegisterModel));
                        Toast.makeText(activity, resultRegisterModel.msg, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Error bodies are parsed as ErrorModel. When one cannot be read or parsed, the
                    // shared request_failed message is shown.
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
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if (t instanceof UnknownHostException) {

                } else if (t instanceof NoRouteToHostException) {

                }
            }
        });

    }

    private boolean checkInput(String name, String password, String email, String phone) {
        // Returns true when at least one field is non-empty, because the terms are joined with ||.
        // For example, four empty strings give false, and a name alone gives true.
        return !name.isEmpty() || !email.isEmpty() || !password.isEmpty() || !phone.isEmpty();
    }

    public boolean isValidEmail(CharSequence target) {
        // Non-empty input that matches the platform email pattern returns true; anything else
        // shows a toast and returns false.
        if (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()) {
            return true;
        }
        Toast.makeText(activity, "يرجى كتابة الإيميل بشكل صحيح", Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is only assigned when the context is an Activity.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }
}
