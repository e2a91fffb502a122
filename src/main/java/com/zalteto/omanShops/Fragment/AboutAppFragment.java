/*
 * Displays one text block from the lookup data cached in mSharedPreferences, chosen by an int
 * passed in the fragment arguments. onAttach keeps the host Activity, onCreate reads the type, and
 * onViewCreated fills the title and content and wires the back button. The host Activity kept by
 * onAttach is what the preferences read uses, and onAttach runs before any of the view callbacks.
 */
package com.zalteto.omanShops.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.LookUpData;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.databinding.FragmentAboutAppBinding;

/**
 * Shows one text of the cached lookup data under its title: 0 the contact centre (about), 1 the
 * privacy policy, 2 the terms. Nothing is fetched from the network here.
 */
public class AboutAppFragment extends Fragment {

    /**
     * Bundle key written by newInstance and read back in onCreate; both must use the same key.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Stays 0 when the fragment has no arguments, so a bare constructor call shows the
     * contact-centre text.
     */
    private int type;
    private FragmentAboutAppBinding binding;
    private Activity activity;
    private mSharedPreferences sharedPreferences;

    public AboutAppFragment() {
        // Required empty public constructor
    }

    /**
     * Putting the type in the arguments Bundle rather than a field lets the fragment manager
     * recreate the fragment with the same type.
     */
    public static AboutAppFragment newInstance(int type) {
        AboutAppFragment fragment = new AboutAppFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned root to the container
        // itself.
        binding = FragmentAboutAppBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Content is filled before the back listener is set, and both run only once the binding
        // exists.
        setUpFragment();
        setUpAction();
    }

    private void setUpFragment() {
        sharedPreferences = new mSharedPreferences();
        // Read from storage each time the view is created, so the text reflects whatever lookup
        // data was last saved.
        LookUpData lookUpData = sharedPreferences.getLookUpData(activity);
        // Any type other than 0, 1 or 2 matches no case and leaves both text views as the layout
        // inflated them.
        switch (type) {
            case 0:
                binding.tvTitle.setText(R.string.contact_us);
                binding.tvContent.setText(lookUpData.getAbout().getValue());
                break;
            case 1:
                binding.tvTitle.setText(R.string.privacy_policy);
                binding.tvContent.setText(lookUpData.getPrivacy().getValue());
                break;
            case 2:
                binding.tvTitle.setText(R.string.terms_conditions);
                binding.tvContent.setText(lookUpData.getTerms().getValue());
                break;
        }
    }

    private void setUpAction() {
        // Back pops this fragment off the back stack rather than finishing the Activity.
        binding.imgBack.setOnClickListener(v -> {
            getFragmentManager().popBackStack();
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The reference is kept only when the context is an Activity; otherwise the field stays
        // null.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
