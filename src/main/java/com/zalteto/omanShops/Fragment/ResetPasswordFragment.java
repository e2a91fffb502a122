/*
 * Shows a reset-password form. The confirm button checks that the code, new password and
 * confirmation fields are filled and that the two passwords match, then posts them through
 * Retrofit. The host Activity stored in onAttach is used for the loading dialog, the toasts and
 * navigation, so it must be set before onViewCreated builds the dialog. A 2xx reply whose status
 * is true moves to LoginFragment in the R.id.login container. Every other outcome only shows a
 * toast and leaves the form as it is.
 */
package com.zalteto.omanShops.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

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
import com.zalteto.omanShops.databinding.FragmentResetPasswordBinding;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back under the same keys in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private FragmentResetPasswordBinding binding;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private HashMap<String, Object> params;
    private Activity activity;

    public ResetPasswordFragment() {
        // Required empty public constructor
    }

    /**
     * Values travel in the arguments Bundle rather than a constructor, because the fragment
     * manager re-creates fragments through the empty public constructor and restores only the
     * arguments.
     */
    public static ResetPasswordFragment newInstance(String param1, String param2) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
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
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentResetPasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUpFragment creates the API service and loading dialog that the confirm handler later
        // uses; both run after onAttach, so activity is already set.
        setUpFragment();
        setUpAction();

    }

    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);

    }

    private void setUpAction() {
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The nested checks stop at the first empty field, so only that field gets an
                // error; with an empty code, the password fields are not flagged until the code is
                // filled.
                if (setEditTextEmptyError(activity, binding.edCode))
                    if (setEditTextEmptyError(activity, binding.edNewPassword))
                        if (setEditTextEmptyError(activity, binding.edConfirmPassword)) {
                            // The comparison is exact, so "abc" and "abc " do not match; on a
                            // mismatch both password fields get the same error.
                            if (binding.edNewPassword.getText().toString().equals(binding.edConfirmPassword.getText().toString())) {
                                // The arguments are passed in the order setNewPassword expects,
                                // new password first and code second.
                                setNewPassword(binding.edNewPassword.getText().toString(), binding.edCode.getText().toString());
                            } else {
                                binding.edNewPassword.setError("كلمة المرور الجديدة غير مطابقة");
                                binding.edConfirmPassword.setError("كلمة المرور الجديدة غير مطابقة");
                            }
                        }
            }
        });
        binding.imgBack.setOnClickListener(view -> getFragmentManager().popBackStack());
    }

    /**
     * The loading dialog is shown after the call is built and is dismissed at the start of
     * onResponse and of onFailure.
     */
    private void setNewPassword(String newPass, String code) {
        // The map is rebuilt on every call, so values from a previous attempt never carry over.
        params = new HashMap<>();
        params.put("api_data", "YOUR_API_DATA");
        params.put("new_password", newPass);
        params.put("active_code", code);

        Call<ResultAPIModel> call = apiService.setNewPassword(params);
        customDialogLoading.show();

        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel data = response.body();

                // isSuccessful means an HTTP 2xx code; in that case status in the body decides
                // between moving on and showing the server message.
                if (response.isSuccessful()) {
                    if (data.status) {
                        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();
                        // The replacement is added to the back stack, so pressing back from the
                        // login screen returns to this form.
                        FragmentUtil.replaceFragmentWithBackStack(activity, new LoginFragment(), R.id.login, "");

                    } else {
                        Log.d("onResponse: ", data.msg);
                        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // A non-2xx reply is read as an ErrorModel JSON body. When it cannot be read or
                    // parsed, the shared request_failed message is shown instead.
                    String message = "";
                    try {
                        String error;
                        error = response.errorBody().string();
                        Log.d("onResponse: ", error);
                        Gson gson = new Gson();
                        ErrorModel rs = gson.fromJson(error, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, rs.message, Toast.LENGTH_SHORT).show();
                        message = rs.message;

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

    /**
     * Returns true when the field has text; when it is empty, it sets the required-field error on
     * the field and returns false.
     */
    public static boolean setEditTextEmptyError(Context context, EditText editText) {
        boolean flag = true;
        String errorMsg = "هذا الحقل مطلوب";

        // TextUtils.isEmpty is true only for null or zero length, so a field holding just spaces
        // counts as filled.
        if (TextUtils.isEmpty(editText.getText())) {
            flag = false;

            editText.setError(errorMsg);
        }

        return flag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; every later toast, dialog and fragment transaction in
        // this class goes through this reference.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }


}
