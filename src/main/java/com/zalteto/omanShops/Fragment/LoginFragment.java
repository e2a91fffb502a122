/*
 * Signs a customer in with email and password, and links to the other account screens. onAttach
 * stores the host activity. onViewCreated then runs setUpFragment, which builds the Retrofit
 * service, the loading dialog and Gson, and then setUpAction, which wires the buttons; both steps
 * need that stored activity. A valid login click passes the two fields to login(), which posts
 * them as a field map. Its asynchronous callback either stores the customer or shows a message
 * taken from the body or from the error body.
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Activity.MainActivity;
import com.zalteto.omanShops.DataBase.Session;
import com.zalteto.omanShops.Module.Customer;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.FragmentUtil;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.FragmentLoginBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen hosted in the R.id.login container. On success the customer, with its token, is
 * kept in the Realm session and MainActivity opens.
 */
public class LoginFragment extends Fragment {

    /**
     * Inflated in onCreateView; every listener set in setUpAction reads its views.
     */
    private FragmentLoginBinding binding;
    /**
     * Set in onAttach. It stays null when the context is not an Activity, yet the dialog, every
     * toast and all navigation use it.
     */
    private Activity activity;
    private CustomDialogLoading customDialogLoading;
    private ApiInterface apiService;
    private Gson gson;

    public LoginFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(inflater, container, false);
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
        // Runs after onAttach, so activity is already set for the loading dialog built on the next
        // line.
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        gson = new Gson();
    }

    private void setUpAction() {

        binding.btnLogin.setOnClickListener(view -> {
            // Checks email, then password; the first empty one shows the field error.
            if (GlobalMethods.setEditTextEmptyError(activity, binding.edEmail) && GlobalMethods.setEditTextEmptyError(activity, binding.edPassword)) {
                // Reached only when both fields pass the empty check. The text is sent exactly as
                // typed, with no trimming here.
                login(binding.edEmail.getText().toString(), binding.edPassword.getText().toString());
            }
        });

        // The forgot-password and sign-up screens replace this one in R.id.login and add a
        // back-stack entry, so popping that entry returns to login.
        binding.tvForgotPassword.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, new ForgetPasswordFragment(), R.id.login, ""));

        binding.tvLogin.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, new SignUpFragment(), R.id.login, ""));

        // Pops the top back-stack entry, leaving login for whatever screen pushed it.
        binding.imgBack.setOnClickListener(view -> getFragmentManager().popBackStack());

        binding.tvSkip.setOnClickListener(view -> {
            // Skip opens MainActivity without storing any customer in the session.
            startActivity(new Intent(activity, MainActivity.class));
            // Finishing the host means back from MainActivity does not land on login again.
            activity.finish();
        });
    }

    private void login(String email, String password) {

        // The request body holds three keys: the fixed api_data value and the two credentials.
        Map<String, Object> p = new HashMap<>();
        p.put("api_data", "YOUR_API_DATA_KEY");
        p.put("email", email);
        p.put("password", password);

        Call<ResultAPIModel<Customer>> call = apiService.login(p);

        // Shown before enqueue and dismissed first thing in both callbacks, so any outcome closes
        // it.
        customDialogLoading.show();

        call.enqueue(new Callback<ResultAPIModel<Customer>>() {

            @Override
            public void onResponse(Call<ResultAPIModel<Customer>> call, Response<ResultAPIModel<Customer>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<Customer> result = response.body();

                // A 2xx answer whose status is false is a refused login. Its message is shown and
                // the screen stays open.
                if (response.isSuccessful()) {
                    if (result.status) {
                        Log.d("onResponse: ", gson.toJson(result));
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                        // The customer is stored first, so MainActivity starts with the session
                        // already filled.
                        Session.getInstanse().loginCustomer(result.data);
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                    } else {
                        Log.d("onResponse: ", gson.toJson(result));
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // For a non-2xx answer, the error body is parsed as ErrorModel. A read or
                    // parse exception falls back to the shared request-failed text.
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
            public void onFailure(Call<ResultAPIModel<Customer>> call, Throwable t) {
                // A network or conversion failure shows only the shared request-failed text.
                customDialogLoading.dismiss();
                t.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if (t instanceof UnknownHostException) {

                } else if (t instanceof NoRouteToHostException) {

                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the context only when it is an Activity.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }
}
