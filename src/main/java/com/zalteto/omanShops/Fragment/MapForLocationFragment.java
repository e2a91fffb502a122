/*
 * Lets the user choose a point on a Google map, shows its geocoded address, and adds or deletes
 * the customer's addresses through the API. onViewCreated starts the MapView and asks for the map
 * asynchronously, builds both dialogs, wires clicks and loads the address list, in that order. The
 * map listeners therefore exist only once onMapReady has run. The chosen point lives in lat and
 * lng, written by setPoint and read by addUserAddress. savedLocationsList is the list the adapter
 * shows: loads change it in place and then notify the adapter.
 */
package com.zalteto.omanShops.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.Adapter.SavedLocationAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.AddUserAddress;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.Module.UserAddress;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.CustomDialogLoading;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.zalteto.omanShops.databinding.FragmentMapForLocationBinding;
import com.zalteto.omanShops.databinding.SpecifyLocationBottomSheetBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The customer's saved addresses, opened from the settings screen: the point is picked by moving
 * the map or tapping it, the saved addresses are listed in the saved-locations dialog (tap one to
 * show it on the map, delete one) and the point is saved as a new address through the
 * specify-location sheet.
 */
public class MapForLocationFragment extends Fragment implements OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener, SavedLocationAdapter.onClick {

    /**
     * Sent as api_data with each of the three address calls.
     */
    private static final String API_DATA = "YOUR_API_DATA";

    private FragmentMapForLocationBinding binding;
    private SpecifyLocationBottomSheetBinding bottomSheetBinding;
    private BottomSheetDialog address_dialog;
    private Activity activity;
    private GoogleMap mMap;
    /**
     * The chosen point, written only by setPoint. addUserAddress sends them as lat and lon at the
     * moment it runs.
     */
    private double lat, lng;
    private ApiInterface apiService;
    /**
     * Each request method replaces this with a new map before building its call.
     */
    private Map<String, Object> params;
    private CustomDialogLoading customDialogLoading;
    private mSharedPreferences sharedPreferences;
    private SavedLocationAdapter savedLocationAdapter;
    private TextView tv_no_address;
    private AlertDialog myDialog;
    /**
     * The same list object is handed to savedLocationAdapter. It must be changed in place, never
     * reassigned, or the adapter keeps showing the old list.
     */
    private List<UserAddress> savedLocationsList;

    public MapForLocationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMapForLocationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView needs onCreate with the saved state before getMapAsync. mMap stays null
        // until onMapReady delivers the map.
        binding.include3.map.onCreate(savedInstanceState);
        binding.include3.map.getMapAsync(this);
        setUpFragment();
        setUpAction();
        // The address load does not wait for the map; its result only fills the dialog's list.
        viewUserAddresses();
    }

    private void setUpFragment() {
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(activity);
        sharedPreferences = new mSharedPreferences();
        // Counts the orders in the stored basket, read once when the view is built.
        binding.tool.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));

        // The saved-locations dialog is built once; each address list load refills its list.
        View layout = LayoutInflater.from(activity).inflate(R.layout.saved_location_dialog, null);
        RecyclerView recyclerView = layout.findViewById(R.id.saved_locations_recycle);
        tv_no_address = layout.findViewById(R.id.tv_no_address);
        savedLocationsList = new ArrayList<>();
        savedLocationAdapter = new SavedLocationAdapter(activity, savedLocationsList, this);
        recyclerView.setAdapter(savedLocationAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Built once and shown by the saved-locations icon. onClickSavedAddress dismisses it.
        myDialog = new AlertDialog.Builder(activity).setView(layout).create();

        // The sheet is also built once, so its fields keep whatever was typed between openings.
        bottomSheetBinding = SpecifyLocationBottomSheetBinding.inflate(getLayoutInflater());
        address_dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        address_dialog.setContentView(bottomSheetBinding.getRoot());
    }

    private void setUpAction() {
        binding.tool.imgBack.setOnClickListener(v -> getFragmentManager().popBackStack());
        binding.tool.imgBasket.setOnClickListener(v -> {
            // An empty stored basket shows a toast; otherwise the basket flow opens.
            if (sharedPreferences.getOrders(activity).size() == 0) {
                Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(activity, OrderStepsActivity.class));
            }
        });
        binding.include3.savedLocationsImg.setOnClickListener(v -> myDialog.show());
        // The sheet opens with the address of the chosen point; the landmark and the details are
        // typed by the user.
        binding.imgSave.setOnClickListener(v -> {
            // Copies whatever text setPoint last put in the search field: a geocoded line or the
            // coordinates fallback.
            bottomSheetBinding.tvAddress.setText(binding.include3.edSearchAddress.getText());
            address_dialog.show();
        });
        bottomSheetBinding.btnAdd.setOnClickListener(v -> {
            // Checks run in order: landmark, details, then address. The first empty field stops
            // the add and shows its error.
            if (GlobalMethods.setEditTextEmptyError(activity, bottomSheetBinding.edCloseAddress) &&
                    GlobalMethods.setEditTextEmptyError(activity, bottomSheetBinding.edDetails) &&
                    GlobalMethods.setEditTextEmptyError(activity, bottomSheetBinding.tvAddress))
                addUserAddress(bottomSheetBinding.tvAddress.getText().toString(),
                        bottomSheetBinding.edDetails.getText().toString(),
                        bottomSheetBinding.edCloseAddress.getText().toString());
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Once the map is ready, every camera stop makes the map centre the chosen point again.
        mMap.setOnCameraIdleListener(this);
        mMap.setOnMapClickListener(latLng -> {
            // A tap hides the fixed centre pin, drops a marker at the tapped spot and makes that
            // spot the chosen point. Nothing here makes the pin visible again.
            binding.include3.markerStop.setVisibility(View.INVISIBLE);
            addMarker(latLng);
            setPoint(latLng);
        });
    }

    /**
     * The centre of the map is the chosen point until the map is tapped.
     */
    @Override
    public void onCameraIdle() {
        setPoint(mMap.getCameraPosition().target);
    }

    private void setPoint(LatLng latLng) {
        lat = latLng.latitude;
        lng = latLng.longitude;
        // The field shows the text that getLocation builds for the new point.
        binding.include3.edSearchAddress.setText(getLocation(lat, lng));
    }

    private void addMarker(LatLng latLng) {
        // clear() removes every marker first, so at most one marker is shown at a time.
        mMap.clear();
        // The icon comes from ChooseLocationFragment's helper, which is given a vector drawable
        // and the primary colour.
        mMap.addMarker(new MarkerOptions().position(latLng).icon(ChooseLocationFragment.getBitmapFromVector(activity,
                R.drawable.ic_icon_awesome_map_marker_green, getResources().getColor(R.color.colorPrimary))));
    }

    /**
     * The first address line of the point, or its coordinates when the geocoder knows none.
     */
    private String getLocation(double _lat, double _lng) {
        try {
            // Asks the platform geocoder for at most one result. An IOException, or no result,
            // falls through to the coordinates text.
            List<Address> addresses = new Geocoder(activity, Locale.getDefault()).getFromLocation(_lat, _lng, 1);
            if (addresses != null && addresses.size() > 0) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Example: lat 23.5 and lng 58.4 give "23.5 ,58.4".
        return _lat + " ," + _lng;
    }

    /**
     * The argument names differ from the API keys: largeDescription goes as details,
     * shortDescription as name, and address as google_description.
     */
    private void addUserAddress(String address, String largeDescription, String shortDescription) {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", API_DATA);
        params.put("lat", lat);
        params.put("lon", lng);
        params.put("details", largeDescription);
        params.put("name", shortDescription);
        params.put("google_description", address);

        Call<ResultAPIModel<AddUserAddress>> call = apiService.addUserAddress(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<AddUserAddress>>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel<AddUserAddress>> call, @NonNull Response<ResultAPIModel<AddUserAddress>> response) {
                customDialogLoading.dismiss();
                // On success the sheet closes and the whole list is fetched again, instead of
                // appending the new address locally.
                if (showError(response)) {
                    Toast.makeText(activity, response.body().msg, Toast.LENGTH_SHORT).show();
                    address_dialog.dismiss();
                    viewUserAddresses();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel<AddUserAddress>> call, @NonNull Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * position is the adapter row captured at click time. It is only used once the server agrees
     * to the delete.
     */
    private void deleteAddressUser(String addressId, int position) {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", API_DATA);
        params.put("address_id", addressId);
        Call<ResultAPIModel> call = apiService.deleteAddressUser(params);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel> call, @NonNull Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                if (showError(response)) {
                    Toast.makeText(activity, response.body().msg, Toast.LENGTH_SHORT).show();
                    // The row is removed locally only after a status-true answer.
                    savedLocationAdapter.removeItem(position);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel> call, @NonNull Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows no loading dialog. A failure is only logged, so the list keeps its previous contents.
     */
    private void viewUserAddresses() {
        params = new HashMap<>();
        params.put("token", GlobalMethods.getToken());
        params.put("api_data", API_DATA);
        Call<ResultAPIModel<List<UserAddress>>> call = apiService.viewUserAddresses(params);
        call.enqueue(new Callback<ResultAPIModel<List<UserAddress>>>() {
            @Override
            public void onResponse(@NonNull Call<ResultAPIModel<List<UserAddress>>> call, @NonNull Response<ResultAPIModel<List<UserAddress>>> response) {
                if (showError(response)) {
                    // Cleared and refilled in place, keeping the adapter's reference valid.
                    savedLocationsList.clear();
                    savedLocationsList.addAll(response.body().data);
                    savedLocationAdapter.notifyDataSetChanged();
                    // The empty label shows only when the server returned no addresses.
                    tv_no_address.setVisibility(savedLocationsList.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultAPIModel<List<UserAddress>>> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * True for an answer with status true. Otherwise it shows the answer's message, or the
     * ErrorModel message of an error body (the shared failure message when it cannot be read), and
     * returns false.
     */
    private boolean showError(Response<? extends ResultAPIModel> response) {
        String message;
        // A 2xx answer with status false and a non-2xx answer both end in a toast and false. Only
        // a status-true body returns true.
        if (response.isSuccessful()) {
            if (response.body().status) {
                return true;
            }
            message = response.body().msg;
        } else {
            try {
                // Reads the error body as ErrorModel. Any read or parse exception shows the shared
                // request-failed text instead and still returns false.
                message = new Gson().fromJson(response.errorBody().string(), ErrorModel.class).message;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public void onClickSavedAddress(int position) {
        UserAddress address = savedLocationsList.get(position);
        // The coordinates arrive as strings. Text that is not a number makes parseDouble throw
        // NumberFormatException.
        LatLng latLng = new LatLng(Double.parseDouble(address.getLat()), Double.parseDouble(address.getLon()));
        // When this animation ends, the map reports a camera stop, and onCameraIdle makes this
        // address the chosen point.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        addMarker(latLng);
        // Fills edAddress with the saved name. This is not the search field that setPoint writes.
        binding.edAddress.setText(address.getName());
        myDialog.dismiss();
    }

    @Override
    public void onDeleteSavedAddress(int position) {
        // Sends the row's server id; the row position is only used to drop the row on success.
        deleteAddressUser(savedLocationsList.get(position).getId(), position);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each MapView lifecycle call is forwarded from the matching fragment callback.
        binding.include3.map.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.include3.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.include3.map.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.include3.map.onStop();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }
}
