/*
 * Shows the profile of the customer identified by the stored token, and lets the user edit it,
 * change the password and open the cart. The host Activity is stored in onAttach, and
 * onViewCreated then builds the Retrofit service, the loading dialog and the preferences. After
 * that it wires the click handlers and requests the user's data, filling the form from the first
 * customer returned. Edit mode is a view-state toggle: the same button either saves the profile or
 * opens the password panel, depending on its current text. Profile saves go out as multipart with
 * an optional photo, whose file path getPath resolves from the picked URI; the data fetch and the
 * password change send plain form fields with the token.
 */
package com.zalteto.omanShops.Fragment;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.Customer;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.FragmentProfileBinding;
import com.squareup.picasso.Picasso;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.listeners.IPickCancel;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.NoRouteToHostException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every request goes through apiService and shows customDialogLoading until its callback runs. The
 * callbacks then use activity for toasts and resources and update views through binding.
 */
public class ProfileFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private ApiInterface apiService;
    private CustomDialogLoading customDialogLoading;
    private mSharedPreferences sharedPreferences;
    /**
     * Set in onAttach when the context is an Activity, and null before that; it is the context for
     * the dialog, preferences, toasts and path resolution.
     */
    private Activity activity;
    private Gson gson;
    /**
     * Starts empty and is replaced by the list from viewUserData; getDataFromApi reads the photo
     * URL from its first element.
     */
    private List<Customer> customerList;
    private FragmentProfileBinding binding;
    /**
     * Stays null until the user picks a picture, so a save before any pick sends no photo part.
     */
    private Uri image;

    public ProfileFragment() {
    }

    /**
     * The two strings travel in the arguments Bundle and are read back in onCreate, so they
     * survive the fragment being recreated.
     */
    public static ProfileFragment newInstance(String param1, String param2) {
        ProfileFragment fragment = new ProfileFragment();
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
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order of these steps matters: setUpFragment creates apiService, customDialogLoading
        // and sharedPreferences, which viewUserData and the click handlers use.
        ButterKnife.bind(this, view);
        setUpFragment();
        setUpAction();
        viewUserData();
    }

    private void setUpFragment() {
        // disable all edit text
        disableEditing();
        // Builds the Retrofit proxy once per view; all three requests in this fragment go through
        // it.
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        gson = new Gson();
        customerList = new ArrayList<>();
        sharedPreferences = new mSharedPreferences();
        // Shows the cart size once, at setup; nothing here refreshes it after orders change.
        binding.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));
    }

    private void setUpAction() {

        // Switches to edit mode. Setting btnEdit's text to R.string.edit is what makes the btnEdit
        // handler save the profile instead of opening the password panel.
        binding.tvEdit.setOnClickListener(view -> {
            binding.tvEdit.setVisibility(View.GONE);
            binding.editImage.setVisibility(View.VISIBLE);
            binding.tvFullName.setTextColor(getResources().getColor(R.color.colorBlue));
            binding.tvEmail.setTextColor(getResources().getColor(R.color.colorBlue));
            binding.tvPhone.setTextColor(getResources().getColor(R.color.colorBlue));
            binding.tvPassword.setVisibility(View.GONE);
            binding.btnEdit.setBackgroundResource(R.drawable.btn_edit_pass_blue);
            binding.btnEdit.setText(getString(R.string.edit));
            binding.btnEdit.setTextColor(getResources().getColor(R.color.colorWhite));
            enableEditing();
        });

        binding.btnEdit.setOnClickListener(view -> {
            // The button's label selects the action: in edit mode it saves, otherwise it shows the
            // password panel.
            if (binding.btnEdit.getText().toString().equals(getString(R.string.edit))) {
                String email = binding.edEmail.getText().toString();
                String fullName = binding.edFullName.getText().toString();
                String phone = binding.edPhone.getText().toString();
                // The image argument is always "", so the check rests on the three text fields and
                // passes when any one is non-empty; for example, with only the phone filled it
                // returns true.
                if (checkInputForProfile(email, fullName, phone, "")) {
                    // image may still be null here, in which case uploadImage leaves out the photo
                    // part.
                    uploadImage(email, fullName, phone, image);
                } else {
                    Toast.makeText(activity, "الرجاء ملئ الحقول الفارغة", Toast.LENGTH_SHORT).show();
                }
            } else {
                // In view mode this swaps the main panel for the password panel; editPassword
                // swaps them back after a successful change.
                binding.mainLinear.setVisibility(View.GONE);
                binding.linearEditPass.setVisibility(View.VISIBLE);
            }
        });

        binding.btnEditPass.setOnClickListener(view -> {
            String oldPass = binding.edOldPassword.getText().toString();
            String newPass = binding.edNewPassword.getText().toString();
            String confirmNewPass = binding.edConfirmNewPassword.getText().toString();
            // checkInput only tests for emptiness; whether the two new entries match is checked
            // separately below.
            if (checkInput(oldPass, newPass, confirmNewPass)) {
                if (newPass.equals(confirmNewPass)) {
                    editPassword(oldPass, newPass);
                } else {
                    // On a mismatch both new-password fields are flagged and no request is sent.
                    binding.edNewPassword.setError("كلمة المرور الجديدة غير متطابقة");
                    binding.edConfirmNewPassword.setError("كلمة المرور الجديدة غير متطابقة");
                }
            } else {
                Toast.makeText(activity, "الرجاء ملئ الحقول الفارغة", Toast.LENGTH_SHORT).show();
            }
        });

        binding.imgBack.setOnClickListener(view -> {
            getFragmentManager().popBackStack();
        });

        binding.clChart.setOnClickListener(view1 -> {
            // Reads the stored orders at click time, so the cart check reflects any changes made
            // since setup.
            if (sharedPreferences.getOrders(activity).size() == 0) {
                Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(activity, OrderStepsActivity.class);
                startActivity(intent);
            }
        });

        binding.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickImageDialog.build(new PickSetup()).setOnPickResult(new IPickResult() {
                    @Override
                    public void onPickResult(PickResult result) {
                        // Keeps the URI for the next save and previews it right away; cancelling
                        // the dialog leaves both unchanged.
                        image = result.getUri();
                        binding.imageProfile.setImageURI(result.getUri());
                    }
                }).setOnPickCancel(new IPickCancel() {
                    @Override
                    public void onCancelClick() {

                    }
                }).show(getFragmentManager());
            }
        });
    }

    /**
     * Turns on the three profile fields used by the tvEdit handler; disableEditing reverses it at
     * setup and after a successful save.
     */
    private void enableEditing() {
        binding.edFullName.setEnabled(true);
        binding.edEmail.setEnabled(true);
        binding.edPhone.setEnabled(true);
    }

    private void disableEditing() {
        binding.edFullName.setEnabled(false);
        binding.edEmail.setEnabled(false);
        binding.edPhone.setEnabled(false);
    }

    /**
     * Fills the form from the first customer in the list, so the list must hold at least one
     * entry. A null name or phone leaves its field empty under a fixed placeholder hint, so a save
     * never sends the placeholder as data.
     */
    private void getDataFromApi(List<Customer> list) {
        binding.edEmail.setText(list.get(0).getEmail());
        if (list.get(0).getFull_name() == null) {
            binding.edFullName.setHint("غير محدد");
        } else {
            binding.edFullName.setText(list.get(0).getFull_name());
        }

        if (list.get(0).getPhone() == null) {
            binding.edPhone.setHint("غير محدد");
        } else {
            binding.edPhone.setText(list.get(0).getPhone());
        }
        if (list.get(0).getPhoto() == null) {
            binding.imageProfile.setImageResource(R.drawable.ic_default_profile);
        } else {
            // get place holder
            CircularProgressDrawable mCircularProgressDrawable = GlobalMethods.getPlaceHolder(activity);
            mCircularProgressDrawable.start();
            Picasso.get().load(customerList.get(0).getPhoto()).placeholder(mCircularProgressDrawable).into(binding.imageProfile);
        }
    }

    /**
     * Fetches the profile with the token and a fixed api_data field. The loading dialog stays up
     * until either callback dismisses it.
     */
    private void viewUserData() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("token", GlobalMethods.getToken());
        fields.put("api_data", "YOUR_API_DATA_KEY");

        Call<ResultAPIModel<List<Customer>>> call = apiService.viewUserData(fields);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Customer>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<Customer>>> call, Response<ResultAPIModel<List<Customer>>> response) {
                customDialogLoading.dismiss();
                // body() is null for non-2xx responses, so it is read only inside the isSuccessful
                // branch.
                ResultAPIModel<List<Customer>> resultAPI = response.body();
                if (response.isSuccessful()) {
                    // A 2xx reply can still carry status false; its msg is shown and the form is
                    // left unfilled.
                    if (resultAPI.status) {
                        Log.d("onResponse: ", gson.toJson(resultAPI));
                        // getDataFromApi indexes element 0, so this list must be non-empty when
                        // status is true.
                        customerList = resultAPI.data;
                        getDataFromApi(customerList);
                    } else {
                        Toast.makeText(activity, resultAPI.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The error body is parsed as ErrorModel; a read or parse failure shows the
                    // shared request_failed message.
                    try {
                        String message;
                        // The error body can be read only once, so it is kept in bodyMsg for both
                        // the log and the parse.
                        String bodyMsg = response.errorBody().string();
                        Log.d("onResponse: ", bodyMsg);
                        ErrorModel chatErrorBody = new Gson().fromJson(bodyMsg, new TypeToken<ErrorModel>() {
                        }.getType());
                        message = chatErrorBody.message;
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<Customer>>> call, Throwable t) {
                // The dialog is dismissed before anything else so it never stays up after a
                // transport error.
                customDialogLoading.dismiss();
                t.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                // These branches run no code, so every failure shows the same request_failed
                // toast.
                if (t instanceof UnknownHostException) {
                    // No internet connection
                } else if (t instanceof NoRouteToHostException) {
                    // Server is down
                } else {
                    // Other errors
                }
            }
        });
    }


    /**
     * Sends the profile as a multipart form. part stays null when no URI was given or when
     * resolving the path throws or finds none, so the request then has no photo.
     */
    public void uploadImage(String email, String fullName, String phone, Uri filePath) {
        // Resolves the picked URI to a file, wraps it as the "photo" part, and adds the text
        // fields as multipart bodies. It then posts them and, on success, returns the screen to
        // view mode.
        File file = null;
        MultipartBody.Part part = null;
        RequestBody requestFile;
        if (filePath != null) {
            try {
                // getPath returns null when it cannot map the URI to a file path, in which case
                // the photo part is skipped.
                String path = getPath(activity, filePath);
                if (path != null) {
                    file = new File(path);
                    requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // The file name is URL-encoded for the part's filename, so "my photo.jpg" is
                    // sent as "my+photo.jpg".
                    part = MultipartBody.Part.createFormData("photo", URLEncoder.encode(file.getName(), "utf-8"), requestFile);
                }

            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // add another part within the multipart request
        RequestBody _email = RequestBody.create(MediaType.parse("multipart/form-data"), email);
        RequestBody _fullName = RequestBody.create(MediaType.parse("multipart/form-data"), fullName);
        RequestBody _phoneNumber = RequestBody.create(MediaType.parse("multipart/form-data"), phone);

        // The api_data and lang parts carry fixed values; lang is always "ar".
        RequestBody api_data = RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_API_DATA_KEY");
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), GlobalMethods.getToken());
        RequestBody lang = RequestBody.create(MediaType.parse("multipart/form-data"), "ar");
        Call<ResultAPIModel> call = apiService.updateProfile(api_data, lang, _email, token, _fullName, _phoneNumber, part);

        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                // The dialog is dismissed first so it closes on every kind of response.
                customDialogLoading.dismiss();
                ResultAPIModel resultAPI = response.body();
                if (response.isSuccessful()) {
                    if (resultAPI.status) {
                        Log.d("onResponse: ", gson.toJson(resultAPI));
                        Toast.makeText(activity, resultAPI.msg, Toast.LENGTH_SHORT).show();
                        // Hide back
                        binding.tvEdit.setVisibility(View.VISIBLE);
                        binding.editImage.setVisibility(View.GONE);
                        // Restores view mode by undoing the tvEdit handler's changes. Setting
                        // btnEdit's text back to R.string.edit_pass makes its next click open the
                        // password panel again.
                        binding.tvFullName.setTextColor(activity.getResources().getColor(R.color.colorTextGray));
                        binding.tvEmail.setTextColor(activity.getResources().getColor(R.color.colorTextGray));
                        binding.tvPhone.setTextColor(activity.getResources().getColor(R.color.colorTextGray));
                        binding.tvPassword.setVisibility(View.VISIBLE);
                        binding.btnEdit.setBackgroundResource(R.drawable.btn_edit_pass);
                        binding.btnEdit.setText(activity.getString(R.string.edit_pass));
                        binding.btnEdit.setTextColor(activity.getResources().getColor(R.color.colorBlue));
                        disableEditing();

                    } else {
                        Toast.makeText(activity, resultAPI.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String message;
                        String bodyMsg = response.errorBody().string();
                        Log.d("onResponse: ", bodyMsg);
                        ErrorModel chatErrorBody = new Gson().fromJson(bodyMsg, new TypeToken<ErrorModel>() {
                        }.getType());
                        message = chatErrorBody.message;
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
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
                    // No internet connection
                } else if (t instanceof NoRouteToHostException) {
                    // Server is down
                } else {
                    // Other errors
                }
            }

        });
    }

    /**
     * Queries the DATA column of the given content URI and returns the first row's value. The
     * cursor is closed in finally whether the read succeeds or throws.
     */
    public String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Maps a URI to a file system path. Document URIs from the external storage, downloads and
     * media providers are first turned into a path or into a queryable URI with a selection.
     * Content URIs are then resolved through the DATA column and file URIs through their path; any
     * other case gives null.
     */
    public static String getPath(final Context context, Uri uri) throws URISyntaxException {

        // Document URIs exist only from KITKAT on, so older devices skip straight to the scheme
        // checks.
        final boolean needToCheckUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        String selection = null;
        String[] selectionArgs = null;
        // Uri is different in versions after KITKAT (Android 4.4), we need to
        // deal with different Uris.
        if (needToCheckUri && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // A document id such as "primary:DCIM/a.jpg" splits into "primary" and
                // "DCIM/a.jpg"; only the second half is appended to the external storage
                // directory.
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // A numeric download id is looked up in the public downloads table; any other id
                // (such as "raw:/storage/..." or "msf:12") is queried through the document URI itself.
                if (TextUtils.isDigitsOnly(id)) {
                    uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                }
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // An id such as "image:42" gives type "image" and row id "42".
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The row id is matched against _id in the chosen media table. For a type other
                // than image, video or audio, the original document URI is queried with this
                // selection instead.
                selection = "_id=?";
                selectionArgs = new String[]{
                        split[1]
                };
            }
        }
        // Both rewritten and untouched content URIs end up here and are resolved through the DATA
        // column.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {
                    MediaStore.Images.Media.DATA
            };
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver()
                        .query(uri, projection, selection, selectionArgs, null);
                // A missing DATA column, a null cursor or any other query error is swallowed by
                // the catch, and the method falls through to return null.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file URI already holds the path, so it is returned directly.
            return uri.getPath();
        }
        // Reached for other schemes, for an empty cursor, or after a swallowed query error.
        return null;
    }

    /**
     * Each of these three checks compares the URI's authority with a fixed provider authority, and
     * getPath uses them to pick how to decode the document id.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }


    /**
     * Posts the old and new passwords with the token and api_data. On success it clears the three
     * fields and switches back from the password panel to the main panel.
     */
    private void editPassword(String oldPass, String newPass) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("old_password", oldPass);
        fields.put("new_password", newPass);
        fields.put("token", GlobalMethods.getToken());
        fields.put("api_data", "YOUR_API_DATA_KEY");

        Call<ResultAPIModel> call = apiService.editPassword(fields);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel resultAPI = response.body();
                if (response.isSuccessful()) {
                    if (resultAPI.status) {
                        // The fields are cleared before the panel is hidden, so reopening the
                        // panel starts empty.
                        Toast.makeText(activity, resultAPI.msg, Toast.LENGTH_SHORT).show();
                        binding.edOldPassword.setText("");
                        binding.edNewPassword.setText("");
                        binding.edConfirmNewPassword.setText("");
                        binding.linearEditPass.setVisibility(View.GONE);
                        binding.mainLinear.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(activity, resultAPI.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String message;
                        String bodyMsg = response.errorBody().string();
                        Log.d("onResponse: ", bodyMsg);
                        ErrorModel chatErrorBody = new Gson().fromJson(bodyMsg, new TypeToken<ErrorModel>() {
                        }.getType());
                        message = chatErrorBody.message;
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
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
                    // No internet connection
                } else if (t instanceof NoRouteToHostException) {
                    // Server is down
                } else {
                    // Other errors
                }
            }
        });
    }

    /**
     * Returns true only when all three password fields are non-empty; "", "x", "x" gives false.
     */
    private boolean checkInput(String oldPass, String newPass, String confirmNewPass) {
        return !oldPass.isEmpty() && !newPass.isEmpty() && !confirmNewPass.isEmpty();
    }

    /**
     * Returns true when at least one of the four strings is non-empty; it is false only when all
     * four are "".
     */
    private boolean checkInputForProfile(String email, String fullName, String phone, String image) {
        return !email.isEmpty() || !fullName.isEmpty() || !phone.isEmpty() || !image.isEmpty();
    }

    /**
     * Runs before onViewCreated, so activity is already set when setUpFragment builds the dialog
     * and reads the orders.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
