/*
 * Lets the customer pick a delivery location on a map, choose a city from a server-supplied list,
 * and then save a new address or pick a saved one. onViewCreated starts the map and sends requests
 * for the saved addresses and the city list. Camera idle, map taps and the one-shot location
 * callback all write the shared lat/lng fields. onCameraIdle reverse-geocodes that point into the
 * search box. City choice goes into cityId/cityName and into Hawk keys, and the chosen point,
 * address id and names are pushed to OrderStepsActivity, mSharedPreferences and Hawk. Both adding
 * and picking an address need a real city (not the "-1" placeholder).
 */
package com.zalteto.omanShops.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.Adapter.SavedLocationAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.AddUserAddress;
import com.zalteto.omanShops.Module.Cities;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.MessageEvent;
import com.zalteto.omanShops.Module.PriceViaCity;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.Module.UserAddress;
import com.zalteto.omanShops.Module.VendorData;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.Connectivity;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.FragmentChooseLocationBinding;
import com.zalteto.omanShops.databinding.SpecifyLocationBottomSheetBinding;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides being a Fragment, it receives map readiness and camera events, GoogleApiClient
 * connection events, and the saved-address row taps from SavedLocationAdapter. It assumes its host
 * Activity is an OrderStepsActivity, because results are pushed there through casts.
 */
public class ChooseLocationFragment extends Fragment implements
        OnMapReadyCallback,
        GoogleMap.OnCameraMoveStartedListener,
        GoogleMap.OnCameraMoveListener,
        GoogleMap.OnCameraIdleListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, SavedLocationAdapter.onClick {
    /**
     * Holds the MapView's saved state. onSaveInstanceState fills it, and onViewCreated passes it
     * to the map's onCreate, so on a first creation the map starts from null state.
     */
    Bundle mBundle;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKeyWorker";
    /**
     * Request code passed to startResolutionForResult when location settings must be turned on in
     * onConnected.
     */
    static final int REQUEST_LOCATION = 199;
    /**
     * Sent as the "api_data" field with every request built in this class.
     */
    private static final String API_DATA = "YOUR_API_DATA";

    /**
     * Bottom sheet with three text fields for adding an address. It is dismissed after a
     * successful add.
     */
    private BottomSheetDialog address_dialog;
    private SpecifyLocationBottomSheetBinding bottomSheetBinding;
    private Marker myMarker;
    private Activity activity;


    /**
     * The last point reported by the location callback, used to centre the camera.
     */
    private LatLng customerLocation;
    //Google ApiClient
    private GoogleApiClient mGoogleApiClient;
    /**
     * The newest fix from the last location batch.
     */
    private Location mLocation;
    //The main entry points for the Fused Location Provider.
    private FusedLocationProviderClient mFusedLocationClient;
    //Sets the desired interval for active location updates.
    private LocationRequest mLocationRequest;
    /**
     * Pending outcome of the location-settings check started in onConnected.
     */
    private PendingResult<LocationSettingsResult> result;
    /**
     * The currently chosen point. Camera idle, a map tap and the location callback overwrite it,
     * and both save buttons and onMessageEvent read it.
     */
    private double lat, lng;
    private GoogleMap mMap;
    private CameraPosition position;
    private View locationView;

    private String mParam1;
    private String mParam2;
    private FragmentChooseLocationBinding binding;
    /**
     * Spinner data: the server's cities with a "-1" placeholder inserted at index 0.
     */
    List<Cities> citiesList;
    private ArrayAdapter<Cities> citiesArrayAdapter;
    private HashMap<String, Integer> hashMap;
    private ApiInterface apiService;
    /**
     * cityId stays null until a non-placeholder spinner row is picked. After that it holds the
     * full server id, which may contain a comma.
     */
    private String cityName, cityId;
    private Map<String, Object> params;
    private CustomDialogLoading customDialogLoading;
    private mSharedPreferences sharedPreferences;
    private VendorData vendorData;
    /**
     * Id of the address last added or picked. It is copied to shared preferences and sent on in
     * onMessageEvent.
     */
    private int address_id;
    private SavedLocationAdapter savedLocationAdapter;
    private TextView tv_no_address;
    private AlertDialog myDialog;
    /**
     * Backing list of the saved-address adapter. showSavedLocationsDialog replaces it, so the list
     * and the adapter always belong to the newest dialog.
     */
    private List<UserAddress> savedLocationsList;

    public ChooseLocationFragment() {
        // Required empty public constructor
    }

    /**
     * Standard factory that stores both strings in the arguments bundle, which onCreate reads back
     * into mParam1/mParam2.
     */
    public static ChooseLocationFragment newInstance(String param1, String param2) {
        ChooseLocationFragment fragment = new ChooseLocationFragment();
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

    /**
     * Only inflates the view binding. All wiring waits for onViewCreated, once the binding exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentChooseLocationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Order matters: setUpFragment creates apiService, customDialogLoading and sharedPreferences,
     * which the later request methods use right away. getMapAsync calls onMapReady later, so mMap
     * is null until then.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mBundle is null on a first creation, so the map starts fresh.
        binding.include3.map.onCreate(mBundle);
        binding.include3.map.getMapAsync(this);
        binding.include3.map.onResume();
        setUpFragment();
        viewUserAddresses();
        prepareAddAddressBottomSheet();
        setUpAction();
        getCitiesList();
    }


    /**
     * Needs activity to be set already (onAttach runs before this), because the loading dialog and
     * later requests use it.
     */
    private void setUpFragment() {

        Log.e("ChooseLocationFragment", "ChooseLocationFragment");
        citiesList = new ArrayList<>();
        hashMap = new HashMap<>();
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        sharedPreferences = new mSharedPreferences();
        // Vendor data read from Hawk. The city spinner later calls getDelivery_status() on it.
        vendorData = Hawk.get("vendor_data");

        // The views are found by fixed numeric ids under the map, and the cast below needs the
        // button's layout params to be RelativeLayout params.
        View mapView = binding.include3.map.findViewById(Integer.parseInt("1"));
        View locationButton = ((View) mapView.getParent()).findViewById(Integer.parseInt("2"));
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
        // move the my-location button to the top of the map
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        // Margins are in pixels, as (left, top, right, bottom): 180 from the top and 180 from the
        // right.
        rlp.setMargins(0, 180, 180, 0);

    }

    /**
     * Wires the save icon, the saved-locations icon and the address field's watcher. It runs after
     * prepareAddAddressBottomSheet, so all views exist.
     */
    private void setUpAction() {
        // Save from the main screen: the search box text is sent as the address, cityName as the
        // details and edAddress as the name. cityId must be set and must not be the "-1"
        // placeholder, or a toast asks for a city.
        binding.imgSave.setOnClickListener(v -> {
            if (cityId != null && !cityId.equals("-1")) {
                if (GlobalMethods.setEditTextEmptyError(activity, binding.edAddress))
                    addUserAddress(lat, lng,
                            binding.include3.edSearchAddress.getText().toString()
                            , cityName, binding.edAddress.getText().toString());
            } else
                Toast.makeText(activity, "الرجاء اختيار مدينة", Toast.LENGTH_SHORT).show();

        });

        // myDialog is created by showSavedLocationsDialog, which runs only after a successful
        // address list response; until then the icon does nothing.
        binding.include3.savedLocationsImg.setOnClickListener(savedLocationsView -> {
            if (myDialog != null) myDialog.show();
        });

        // Keeps Hawk "mapAddress" in step with edAddress on every edit. Clearing the field removes
        // the key instead of storing empty text. Setting the text from code in onClickSavedAddress
        // fires this too.
        binding.edAddress.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    Hawk.delete("mapAddress");
                } else {
                    Hawk.put("mapAddress", s.toString());
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Builds the add-address bottom sheet once, from the fragment's inflater, and stores it in
     * address_dialog so addUserAddress can dismiss it after a successful save.
     */
    private void prepareAddAddressBottomSheet() {
        bottomSheetBinding = SpecifyLocationBottomSheetBinding.inflate(getLayoutInflater());
        View bottomSheet = bottomSheetBinding.getRoot();
        address_dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        address_dialog.setContentView(bottomSheet);
        // All three fields must pass GlobalMethods.setEditTextEmptyError, chained with && so the
        // first that fails stops the check. tvAddress becomes google_description, edDetails
        // becomes details and edCloseAddress becomes name.
        bottomSheetBinding.btnAdd.setOnClickListener(add -> {
            if (!cityId.equals("-1")) {
                if (GlobalMethods.setEditTextEmptyError(activity, bottomSheetBinding.edCloseAddress) &&
                        GlobalMethods.setEditTextEmptyError(activity, bottomSheetBinding.edDetails) &&
                        GlobalMethods.setEditTextEmptyError(activity, bottomSheetBinding.tvAddress))
                    addUserAddress(lat, lng,
                            bottomSheetBinding.tvAddress.getText().toString(),
                            bottomSheetBinding.edDetails.getText().toString(),
                            bottomSheetBinding.edCloseAddress.getText().toString());
            } else
                Toast.makeText(activity, "الرجاء اختيار مدينة", Toast.LENGTH_SHORT).show();

        });
    }

    /**
     * lat and lng here are parameters that hide the fields, so the point saved and later sent to
     * the activity is the one taken at tap time, even if the camera moves while the request is in
     * flight.
     */
    private void addUserAddress(double lat, double lng, String address, String largeDescription, String shortDescription) {
        // params is a shared field that every request method replaces with a fresh map before
        // filling it.
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", API_DATA);
        params.put("lat", lat);
        params.put("lon", lng);
        params.put("details", largeDescription);
        params.put("name", shortDescription);
        params.put("google_description", address);
        params.put("city_id", cityId);

        // Retrofit's enqueue runs the callbacks on the Android main thread, so the UI updates in
        // them need no thread switch.
        Call<ResultAPIModel<AddUserAddress>> call = apiService.addUserAddress(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<AddUserAddress>>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel<AddUserAddress>> call, @NonNull Response<ResultAPIModel<AddUserAddress>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<AddUserAddress> apiModel = response.body();
                // Three outcomes: 2xx with status true is success, 2xx with status false shows the
                // server's msg, and any other code is handled in the else branch.
                if (response.isSuccessful()) {
                    if (apiModel.status) {
                        // Reads the new id from the response, then pushes the point and the id to
                        // the activity and preferences. viewUserAddresses reloads the list so the
                        // new entry appears.
                        address_id = apiModel.data.getAddress_id();
                        ((OrderStepsActivity) activity).setLat(lat);
                        ((OrderStepsActivity) activity).setLng(lng);
                        sharedPreferences.setAddressId(activity, address_id);
                        viewUserAddresses();
                        address_dialog.dismiss();
                    } else {
                        Log.d("onResponse: ", apiModel.msg);
                        Toast.makeText(activity, apiModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The same error-body handling is repeated in every request method of this
                    // class.
                    try {
                        String errorString = response.errorBody().string();
                        Log.d("onResponse: ", errorString);
                        Gson gson = new Gson();
                        // A non-2xx body is parsed as ErrorModel for its message. A null error
                        // body or malformed JSON lands in the catch, which says the request failed.
                        ErrorModel tMessage = gson.fromJson(errorString, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, tMessage.message, Toast.LENGTH_SHORT).show();
                        String msg = tMessage.message;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Transport failures (no network, unknown host and so on) only clear the spinner and
            // show the generic request-failed toast.
            @Override
            public void onFailure(@NonNull Call<ResultAPIModel<AddUserAddress>> call, @NonNull Throwable t) {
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
     * Deletes one saved address on the server. position is the adapter row, removed from the list
     * only when the server reports success.
     */
    private void deleteAddressUser(String addressId, int position) {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", API_DATA);
        params.put("address_id", addressId);
        // Sent without showing the loading dialog, although onResponse dismisses it.
        Call<ResultAPIModel> call = apiService.deleteAddressUser(params);
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel> call, @NonNull Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel apiModel = response.body();
                if (response.isSuccessful()) {
                    if (apiModel.status) {
                        Toast.makeText(activity, apiModel.msg, Toast.LENGTH_SHORT).show();
                        // Removes the row at the index captured when the delete was tapped.
                        savedLocationAdapter.removeItem(position);
                    } else {
                        Log.d("onResponse: ", apiModel.msg);
                        Toast.makeText(activity, apiModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String errorString = response.errorBody().string();
                        Log.d("onResponse: ", errorString);
                        Gson gson = new Gson();
                        ErrorModel tMessage = gson.fromJson(errorString, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, tMessage.message, Toast.LENGTH_SHORT).show();
                        String msg = tMessage.message;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel> call, @NonNull Throwable t) {
                t.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {
                }
            }

        });

    }

    /**
     * Loads the saved addresses. Each successful response builds a new saved-locations dialog
     * through showSavedLocationsDialog and fills its list, so myDialog is null before the first
     * success.
     */
    private void viewUserAddresses() {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", API_DATA);

        Call<ResultAPIModel<List<UserAddress>>> call = apiService.viewUserAddresses(params);
        call.enqueue(new Callback<ResultAPIModel<List<UserAddress>>>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel<List<UserAddress>>> call, @NonNull Response<ResultAPIModel<List<UserAddress>>> response) {
                ResultAPIModel<List<UserAddress>> apiModel = response.body();
                if (response.isSuccessful()) {
                    if (apiModel.status) {
                        // Must run before the list calls below, because it creates
                        // savedLocationsList, savedLocationAdapter and tv_no_address.
                        showSavedLocationsDialog();
                        savedLocationsList.clear();
                        savedLocationsList.addAll(apiModel.data);
                        savedLocationAdapter.notifyDataSetChanged();
                        // The "no address" text is inside the freshly inflated dialog layout, so
                        // only an empty result shows it.
                        if (savedLocationsList.size() == 0)
                            tv_no_address.setVisibility(View.VISIBLE);
                    } else {
                        Log.d("onResponse: ", apiModel.msg);
                        Toast.makeText(activity, apiModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String errorString = response.errorBody().string();
                        Log.d("onResponse: ", errorString);
                        Gson gson = new Gson();
                        ErrorModel tMessage = gson.fromJson(errorString, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, tMessage.message, Toast.LENGTH_SHORT).show();
                        String msg = tMessage.message;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel<List<UserAddress>>> call, @NonNull Throwable t) {
                t.printStackTrace();
                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {
                }
            }

        });

    }

    /**
     * Fetches the cities for the vendor id stored in preferences, shows the loading dialog, and on
     * success fills the spinner and sets its selection listener.
     */
    private void getCitiesList() {
        Log.e("getCitiesList: ", sharedPreferences.getVendorId(activity));
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", API_DATA);
        params.put("vendor_id", sharedPreferences.getVendorId(activity));
        Call<ResultAPIModel<List<Cities>>> call = apiService.getCitiesList(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<List<Cities>>>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel<List<Cities>>> call, @NonNull Response<ResultAPIModel<List<Cities>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<Cities>> apiModel = response.body();
                if (response.isSuccessful()) {
                    if (apiModel.status) {
                        // Resets the stored city to the placeholder id before any choice is made.
                        Hawk.put("cityId", "-1");
                        Log.e("onResponseCity", new Gson().toJson(apiModel.data));
                        citiesList.addAll(apiModel.data);
                        // The placeholder goes in after the server cities so it sits at index 0,
                        // which the listener skips.
                        citiesList.add(0, new Cities("-1", "اختر المدينة", "0"));
                        citiesArrayAdapter = new ArrayAdapter<Cities>(activity, android.R.layout.simple_spinner_item, citiesList);
                        binding.citysSpinner.setAdapter(citiesArrayAdapter);
                        // Row 0 changes nothing, so cityId keeps its last value (null at first).
                        // For VENDOR delivery, the row's cost and full id go to Hawk. Otherwise
                        // only the part of the id before the first comma is stored: for example
                        // "12,7" is stored as "12", while cityId keeps "12,7".
                        binding.citysSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                if (position != 0) {
                                    cityId = citiesList.get(position).getCity_id();
                                    cityName = citiesList.get(position).getCity();

                                    if (vendorData.getDelivery_status().equals("VENDOR")) {
                                        Hawk.put("cost", citiesList.get(position).getCost());
                                        Hawk.put("cityId", cityId);

                                    } else {

                                        Log.e("onItemcityId", cityId);
                                        Log.e("onItemSelected: ", cityId.substring(0, cityId.indexOf(",")));
                                        Hawk.put("cityId", cityId.substring(0, cityId.indexOf(",")));
                                    }


                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                    } else {
                        Log.d("onResponse: ", apiModel.msg);
                        Toast.makeText(activity, apiModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String errorString = response.errorBody().string();
                        Log.d("onResponse: ", errorString);
                        Gson gson = new Gson();
                        ErrorModel tMessage = gson.fromJson(errorString, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, tMessage.message, Toast.LENGTH_SHORT).show();
                        String msg = tMessage.message;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel<List<Cities>>> call, @NonNull Throwable t) {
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
     * Requests the delivery methods for the selected cityId and the vendor, and on success stores
     * them under Hawk "delivery".
     */
    private void getPriceListViaCityID() {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", API_DATA);
        params.put("vendor_id", sharedPreferences.getVendorId(activity));
        params.put("city_id", cityId);
        // A fixed weight value sent as a string.
        params.put("weight", "500");
        Call<ResultAPIModel<PriceViaCity>> call = apiService.getPriceListViaCityID(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<PriceViaCity>>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel<PriceViaCity>> call, @NonNull Response<ResultAPIModel<PriceViaCity>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<PriceViaCity> apiModel = response.body();
                if (response.isSuccessful()) {
                    if (apiModel.status) {

                        Hawk.put("delivery", apiModel.data.getDelevery_methods());

                    } else {
                        Log.d("onResponse: ", apiModel.msg);
                        Toast.makeText(activity, apiModel.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String errorString = response.errorBody().string();
                        Log.d("onResponse: ", errorString);
                        Gson gson = new Gson();
                        ErrorModel tMessage = gson.fromJson(errorString, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(activity, tMessage.message, Toast.LENGTH_SHORT).show();
                        String msg = tMessage.message;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel<PriceViaCity>> call, @NonNull Throwable t) {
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
     * EventBus delivers this on the main thread, and only between onStart's register and onStop's
     * unregister. It copies the current point, address id, city name and edAddress text to the
     * activity, preferences and Hawk, and then logs the stored order object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        Gson gson = new Gson();
        Log.e("onMessageEventTest: ", messageEvent.getFlag() + "");

        ((OrderStepsActivity) activity).setLat(lat);
        ((OrderStepsActivity) activity).setLng(lng);
        sharedPreferences.setAddressId(activity, address_id);
        Hawk.put("cityName", cityName);
        Hawk.put("addressName", binding.edAddress.getText().toString());

        Log.e("onMessageEvent: ", gson.toJson(sharedPreferences.getOrderObject(activity)));
    }

    /**
     * Forward-geocodes a place name to its first match. The result stays at (0,0) when nothing
     * matches or the geocoder throws an IOException.
     */
    public LatLng getLatLongLocation(Context context, String locationName) {
        Geocoder geocoder;
        LatLng lng = new LatLng(0, 0);
        List<Address> addressList = new ArrayList<>();

        try {
            geocoder = new Geocoder(context);
            // Asks for at most one result, so only index 0 is ever read.
            addressList = geocoder.getFromLocationName(locationName, 1);
            Log.e("geoLocate", "geoLocate: IOException: " + addressList);
        } catch (IOException e) {
            Log.e("geoLocate", "geoLocate: IOException: " + e.getMessage());
        }
        if (addressList.size() > 0) {

            Address address = addressList.get(0);
            Log.d("geoLocateA", "geoLocate: found a location: " + address.toString());
            lng = new LatLng(address.getLatitude(), address.getLongitude());
        }
        return lng;
    }


    /**
     * Runs each time the camera stops. The camera target becomes the chosen point, and its
     * reverse-geocoded text fills the search box and the activity's address.
     */
    @Override
    public void onCameraIdle() {

        position = mMap.getCameraPosition();
        lat = position.target.latitude;
        lng = position.target.longitude;
        String address = getLocation(lat, lng);
        // getLocation appends locality, postal code and country with StringBuilder, which writes
        // the text "null" for any missing part. Any such address is therefore blanked, as is a
        // null result from a geocoder error.
        if (address == null || address.contains("null")) {
            binding.include3.edSearchAddress.setText("");
            ((OrderStepsActivity) activity).setAddress("");
        } else {
            binding.include3.edSearchAddress.setText(address);
            ((OrderStepsActivity) activity).setAddress(address);
        }
    }


    @Override
    public void onCameraMoveStarted(int i) {

    }

    @Override
    public void onCameraMove() {

    }

    /**
     * Keeps the map for later use, starts the permission and location flow, and sets up the map's
     * controls, camera listeners and tap handling.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Runs on every map load, whatever the current grant state. It may run again below when
        // neither location permission is granted.
        requestStoragePermission();
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);

        // Need to add listeners to know when the map camera is moving
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // setMyLocationEnabled is only called here once a permission is present. Otherwise the
            // permission flow turns it on after getting one.
            requestStoragePermission();
        } else {
            mMap.setMyLocationEnabled(true);
        }
        // These listeners are what drive onCameraIdle. The start and move callbacks do nothing.
        mMap.setOnCameraMoveStartedListener(this);
        mMap.setOnCameraMoveListener(this);
        mMap.setOnCameraIdleListener(this);
        // A tap drops a single marker and takes that point as the selection. A later camera move
        // reruns onCameraIdle and overwrites lat/lng with the camera target.
        mMap.setOnMapClickListener(latLng -> {
            mMap.clear();
            binding.include3.markerStop.setVisibility(View.INVISIBLE);
            myMarker = addMarker(latLng.latitude, latLng.longitude);
            lat = myMarker.getPosition().latitude;
            lng = myMarker.getPosition().longitude;

        });
    }

    /**
     * Reverse-geocodes one point in the device locale. It returns null when the geocoder throws an
     * IOException, and "lat ,lng" text when no address is found, e.g. 23.5, 58.4 gives "23.5
     * ,58.4".
     */
    private String getLocation(double _lat, double _lng) {
        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(_lat, _lng, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        StringBuilder currentLocationName = new StringBuilder();

        String addressString = null;
        if (addresses != null) {
            if (addresses.size() > 0 && addresses != null) {
                Address address = addresses.get(0);
                // getMaxAddressLineIndex is inclusive, hence <=. Each line is followed by a space.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    currentLocationName.append(address.getAddressLine(i)).append(" ");
                }
                addressString = currentLocationName.append(address.getLocality()).append(" ").append(address.getPostalCode()).append(" ").append(address.getCountryName()).toString();
            } else {
                ((OrderStepsActivity) activity).setIsShownAddress(true);
                // With no address found, the activity is flagged and the raw coordinates are used
                // as the text.
                addressString = _lat + " ," + _lng;
            }
        }
        return addressString;
    }


    /**
     * Clears the map first, so at most one marker exists, then adds a flat marker drawn from the
     * vector icon.
     */
    private Marker addMarker(double lat, double lng) {
        mMap.clear();
        MarkerOptions markerOptions = getMarkerOptions(getBitmapFromVector(activity, R.drawable.ic_icon_awesome_map_marker_green, getResources().getColor(R.color.colorPrimary)), new LatLng(lat, lng));
        markerOptions.flat(true);
        return mMap.addMarker(markerOptions);
    }


    /**
     * Despite its name, it asks Dexter for coarse location, fine location and internet. Depending
     * on the outcome it shows the settings dialog, asks again for fine location, starts a single
     * location fix, or connects GoogleApiClient to prompt for enabling location.
     */
    private void requestStoragePermission() {
        Log.e("RESULT_OK", "RESULT_OK: ");

        // onSameThread makes Dexter call the listener on the calling thread, which here is the
        // main thread.
        Dexter.withContext(activity)
                .withPermissions(Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_FINE_LOCATION).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                } else {
                }

                // check for permanent denial of any permission
                if (report.isAnyPermissionPermanentlyDenied()) {
                    // Only the app settings page can grant a permanently denied permission, so the
                    // user is sent there.
                    showSettingsDialog();
                } else {


                    // If neither fine nor coarse location is granted, it asks directly for fine
                    // location with request code 1.
                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                1);
                    } else {
                        // A high-accuracy request without an interval, used for the single fix
                        // that mLocationCallback takes before unregistering itself.
                        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
                        mLocationRequest = LocationRequest.create();
                        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


                        // With location services on, updates start right away. Otherwise
                        // GoogleApiClient connects, and onConnected shows the system prompt to
                        // turn location on.
                        if (Connectivity.isLocationServiceEnabled(activity)) {
                            // Android 6.0 and later (Marshmallow+)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(activity,
                                        Manifest.permission.ACCESS_FINE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED) {
                                    mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                                }
                            }
                            // Android 5.1 or lower
                            else {
                                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                            }
                            mMap.setMyLocationEnabled(true);
                        } else {
                            // The fragment is both connection callback and failure listener.
                            // onConnected does the settings check, and the failure callback does
                            // nothing.
                            mGoogleApiClient = new GoogleApiClient.Builder(activity)
                                    .addConnectionCallbacks(ChooseLocationFragment.this)
                                    .addOnConnectionFailedListener(ChooseLocationFragment.this)
                                    .addApi(LocationServices.API)
                                    .build();
                            mGoogleApiClient.connect();
                        }

                    }
                }

            }

            // Continues the request without showing any explanation.
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken
                    token) {
                token.continuePermissionRequest();
            }
        }).withErrorListener(error -> Toast.makeText(activity, "try again", Toast.LENGTH_SHORT).show())
                .onSameThread()
                .check();
    }

    /**
     * One-shot: it takes the newest fix in the batch, centres the camera there at zoom 16, and
     * removes itself. The camera move then fires onCameraIdle, which geocodes the point.
     */
    LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {

            for (Location location : locationResult.getLocations()) {
                // keep the most recent location
                mLocation = location;
            }

            // The loop leaves mLocation at the last, newest entry of the batch.
            lat = mLocation.getLatitude();
            lng = mLocation.getLongitude();
            customerLocation = new LatLng(lat, lng);
            Log.e("onLocationResult: ", customerLocation.latitude + "aaaaaaaaaaa" + customerLocation.longitude);


            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(customerLocation, 16));
            // Removing updates after the first result keeps later fixes from pulling the camera
            // away from a spot the user picked.
            if (mFusedLocationClient != null) {

                mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            }
        }

    };
    /**
     * Builds the saved-locations dialog with a new list and adapter. Each call drops the previous
     * ones, and rows report taps back through this fragment's onClickSavedAddress and
     * onDeleteSavedAddress.
     */
    public void showSavedLocationsDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View layout = LayoutInflater.from(activity).inflate(R.layout.saved_location_dialog, null);
        RecyclerView recyclerView = layout.findViewById(R.id.saved_locations_recycle);
        tv_no_address = layout.findViewById(R.id.tv_no_address);
        savedLocationsList = new ArrayList<>();
        savedLocationAdapter = new SavedLocationAdapter(activity, savedLocationsList, this);
        recyclerView.setAdapter(savedLocationAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        dialogBuilder.setView(layout);

        // Only created here, not shown. The saved-locations icon shows it.
        myDialog = dialogBuilder.create();
        myDialog.setCancelable(true);
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private void showSettingsDialog() {
        // Title and message both use the same string resource.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.NeedPermissions));
        builder.setMessage(activity.getResources().getString(R.string.NeedPermissions));
        builder.setPositiveButton(activity.getResources().getString(R.string.GOTOSETTINGS), (dialog, which) -> {
            dialog.cancel();
            openSettings();
        });
        builder.setNegativeButton(activity.getResources().getString(R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    // navigating user to app settings
    private void openSettings() {
        // Opens this app's details screen, addressed by a package: URI. 101 is the request code.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Saves the MapView's state into a nested bundle under MAP_VIEW_BUNDLE_KEY. It reuses the
     * nested bundle if one is already there, otherwise it creates and adds it, and keeps the
     * reference in mBundle.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        mBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY);
        if (mBundle == null) {
            mBundle = new Bundle();
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mBundle);
        }

        binding.include3.map.onSaveInstanceState(mBundle);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    /**
     * Reached only when location services were off. It checks the settings for a high-accuracy
     * request and, if they can be fixed, shows the system dialog.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // 3000 ms interval, fastest 1000 ms. These values only feed the settings check.
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(3000)
                .setFastestInterval(1 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        // setAlwaysShow asks for the enable-location dialog to be shown, and the result arrives
        // through the callback below.
        result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(result -> {
            final Status status = result.getStatus();
            // Only RESOLUTION_REQUIRED is acted on. Any other status, or a failure to launch the
            // resolution, is ignored.
            if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    status.startResolutionForResult(activity, REQUEST_LOCATION);
                } catch (IntentSender.SendIntentException ignored) {
                }
            }
        });
    }


    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Rasterises a vector drawable at its intrinsic size into an ARGB_8888 bitmap for use as a
     * marker icon.
     */
    public static BitmapDescriptor getBitmapFromVector(@NonNull Context context,
                                                       @DrawableRes int vectorResourceId, int color) {

        Drawable vectorDrawable = ResourcesCompat.getDrawable(
                context.getResources(), vectorResourceId, null);
        // A missing resource falls back to the default marker instead of failing.
        if (vectorDrawable == null) {
            Log.e("TAG", "Requested vector resource was not found");
            return BitmapDescriptorFactory.defaultMarker();
        }
        Bitmap bitmap = Bitmap.createBitmap(
                vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);

    }


    /**
     * Wraps the icon and position into options that addMarker passes to the map.
     */
    private MarkerOptions getMarkerOptions(BitmapDescriptor color, LatLng location) {
        return new MarkerOptions()
                .icon(color)
                .position(location);
    }


    /**
     * The MapView does not follow the fragment's lifecycle by itself, so each callback forwards to
     * it.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.include3.map.onResume();

    }

    /**
     * Disconnects the client and stops location updates, so no fix moves the camera while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.include3.map.onPause();
        if (mGoogleApiClient != null)
            mGoogleApiClient.disconnect();
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    /**
     * Registers for EventBus events and reconnects GoogleApiClient if location services are still
     * off, so the settings prompt can appear again.
     */
    @Override
    public void onStart() {
        super.onStart();
        binding.include3.map.onStart();
        EventBus.getDefault().register(this);

        if (!Connectivity.isLocationServiceEnabled(activity))
            if (mGoogleApiClient != null) {
                mGoogleApiClient.connect();
            }
    }

    /**
     * Unregistering here matches the register in onStart, and it also stops updates and
     * disconnects the client.
     */
    @Override
    public void onStop() {
        super.onStop();
        binding.include3.map.onStop();
        EventBus.getDefault().unregister(this);

        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mGoogleApiClient != null)
            mGoogleApiClient.disconnect();
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }
    /**
     * The host is kept as an Activity for dialogs, toasts, preferences and the OrderStepsActivity
     * casts, but only if the context is an Activity.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    /**
     * Applies a saved address: it moves the camera and marker there, fills edAddress (which also
     * updates Hawk "mapAddress"), records the address id, selects the matching spinner city and
     * closes the dialog.
     */
    @Override
    public void onClickSavedAddress(int position) {

        UserAddress address = savedLocationsList.get(position);
        // Saved coordinates arrive as strings and are parsed here.
        LatLng latLng = new LatLng(Double.parseDouble(address.getLat()), Double.parseDouble(address.getLon()));
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        // The saved id is a numeric string parsed to an int.
        address_id = Integer.parseInt(address.getId());
        binding.edAddress.setText(address.getName());
        addMarker(latLng.latitude, latLng.longitude);
        ((OrderStepsActivity) activity).setLat(latLng.latitude);
        ((OrderStepsActivity) activity).setLng(latLng.longitude);
        sharedPreferences.setAddressId(activity, address_id);
        // citiesList.get(1) needs at least one real city after the placeholder at index 0.
        if (citiesList.size() > 1)
            Log.e("onClickSavedAddress", savedLocationsList.get(position).getCity_id() + citiesList.get(1).getCity_id());
        // Saved addresses carry the short id. So a city matches either on the part of its id
        // before the first comma, or on the whole id when it has no comma. If no city matches,
        // the city is left for the customer to choose.
        Optional<Cities> city = citiesList.stream().filter(c -> {
            if (c.getCity_id().contains(",")) {

                return c.getCity_id().substring(0, c.getCity_id().indexOf(",")).
                        equals(savedLocationsList.get(position).getCity_id());
            } else
                return c.getCity_id().equals(savedLocationsList.get(position).getCity_id());
        }).findFirst();
        // Selecting the row fires the spinner listener, which sets cityId and cityName and updates
        // the Hawk city keys.
        city.ifPresent(c -> binding.citysSpinner.setSelection(citiesArrayAdapter.getPosition(c)));
        myDialog.dismiss();
    }

    /**
     * Only sends the request. The row is removed once the server confirms the delete.
     */
    @Override
    public void onDeleteSavedAddress(int position) {
        deleteAddressUser(savedLocationsList.get(position).getId(), position);


    }
}
