/*
 * Shows the basket count in its toolbar and opens the order steps screen from the basket icon.
 * onAttach keeps the host Activity that every preferences read uses. onViewCreated counts the
 * stored orders, then sets the back and basket listeners. The basket listener counts the orders
 * again at click time.
 */
package com.zalteto.omanShops.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.databinding.FragmentAddNewCardBinding;

/**
 * The new payment card form opened from the settings payment sheet. Nothing in the app stores
 * cards, so the form has no action behind its add button.
 */
public class AddNewCardFragment extends Fragment {

    private FragmentAddNewCardBinding binding;
    private Activity activity;
    /**
     * Created in setUpFragment and used again by the basket click listener, so setUpFragment must
     * run first.
     */
    private mSharedPreferences sharedPreferences;

    public AddNewCardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentAddNewCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
    }

    private void setUpFragment() {
        sharedPreferences = new mSharedPreferences();
        // Counted once when the view is built; the badge does not change while this fragment stays
        // on screen.
        binding.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));
    }

    private void setUpAction() {
        // Back removes this fragment from the back stack.
        binding.imgBack.setOnClickListener(v -> getFragmentManager().popBackStack());

        binding.clChart.setOnClickListener(v -> {
            // Recounted on each click: with zero stored orders a toast is shown and no screen
            // opens.
            if (sharedPreferences.getOrders(activity).size() == 0) {
                Toast.makeText(activity, "السلة فارغة", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(activity, OrderStepsActivity.class));
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; the preferences calls receive this reference.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
