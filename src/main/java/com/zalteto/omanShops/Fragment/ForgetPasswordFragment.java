/*
 * Requests a password-reset email for the typed address. On success it starts a 60-second resend
 * cooldown on the send button and moves to ResetPasswordFragment. onViewCreated creates the API
 * service and loading dialog, then wires the button listeners. The send button's label also serves
 * as state: the click listener compares it with the bare "ارسال" word, and prepareTimer changes
 * it. The activity field comes from onAttach, which runs before the view is set up.
 */
package com.zalteto.omanShops.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.FragmentUtil;
import com.zalteto.omanShops.databinding.FragmentForgetPasswordBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordFragment extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    private FragmentForgetPasswordBinding binding;
    private Activity activity;
    private CustomDialogLoading customDialogLoading;
    /**
     * Replaced with a new map on every request, so fields from an earlier attempt are never
     * carried over.
     */
    private HashMap<String, Object> params;
    private ApiInterface apiService;
    /**
     * Kept so onDestroy can cancel a countdown that is still running. It stays null until the
     * first successful send.
     */
    private CountDownTimer countDownTimer ;

    public ForgetPasswordFragment() {

    }

    public static ForgetPasswordFragment newInstance(String param1, String param2) {
        ForgetPasswordFragment fragment = new ForgetPasswordFragment();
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
        // The binding is kept for the listeners, the network callback and the timer ticks, all of
        // which update views through it.
        binding =   FragmentForgetPasswordBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
    }
    private void setUpFragment(){
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
    }

    private void setUpAction(){
        binding.btnSend.setOnClickListener(view -> {
            // The label decides the branch. During the countdown it carries the seconds, for
            // example "ارسال 42", so it does not equal the bare word and the wait toast is shown
            // instead.
            if (binding.btnSend.getText().toString().equals("ارسال")) {
                // Only emptiness is checked here. The format of the address is left to the server,
                // whose message is shown if it is refused.
                if (binding.edEmail.getText().toString().isEmpty()) {
                    binding.edEmail.setError("الرجاء ادخال البريد الالكتروني");
                } else {
                    rememberPassword(binding.edEmail.getText().toString());
                }
            } else {

                Toast.makeText(activity, "الرجاء الانتظار 60 ثانية لإعادة الارسال", Toast.LENGTH_SHORT).show();
            }
        });

        binding.imgBack.setOnClickListener(view -> {
            getFragmentManager().popBackStack();
        });
    }

    /**
     * Sends the email with the api_data key to the server. On a server-reported success it shows
     * the message, locks the button, starts the countdown and opens the reset screen.
     */
    private void rememberPassword(String email) {
        params = new HashMap<>();
        params.put("api_data", "YOUR_API_DATA");
        params.put("email", email);

        Call<ResultAPIModel> call = apiService.rememberPassword(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel resultAPIModel = response.body();
                if (response.isSuccessful()) {
                    if ((resultAPIModel.status)) {
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                        binding.btnSend.setEnabled(false);
                        prepareTimer();
                        // The reset screen replaces this one in the R.id.login container and goes
                        // on the back stack, so going back returns here with the countdown still
                        // running.
                        FragmentUtil.replaceFragmentWithBackStack(activity,new ResetPasswordFragment(), R.id.login,"");
                    } else {
                        Log.d("onResponse: ", resultAPIModel.msg);
                        Toast.makeText(activity, resultAPIModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        // For HTTP errors, the message from the parsed ErrorModel is shown. Any
                        // read or parse exception falls back to the generic request_failed toast.
                        String errorBody = response.errorBody().string();
                        Log.d("onResponse: ", "" + errorBody);
                        Gson gson = new Gson();
                        ErrorModel errorResponse = gson.fromJson(errorBody, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, errorResponse.message, Toast.LENGTH_SHORT).show();

                        String errorMessage = errorResponse.message;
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
                } else {

                }
            }

        });
    }
    private void prepareTimer() {
        binding.btnSend.setEnabled(false);
        binding.btnSend.setBackgroundResource(R.drawable.darrk_gray_corner_back);
        // Runs for 60 000 ms with a tick every 1000 ms. Each tick shows the whole seconds left by
        // integer division, so 41 800 ms becomes "ارسال 41".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                binding.btnSend.setText("ارسال " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                // Restoring the bare "ارسال" label is what lets the click listener's equality
                // check pass again. Re-enabling and the green background undo the lock that
                // prepareTimer applied.
                binding.btnSend.setEnabled(true);
                binding.btnSend.setBackgroundResource(R.drawable.btn_green_back);
                binding.btnSend.setText("ارسال");
            }

        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown outlives the view, so a return from the next screen still waits for it;
        // it stops once the fragment itself is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity context is stored. The loading dialog, toasts and fragment navigation
        // all use this field.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }
}
