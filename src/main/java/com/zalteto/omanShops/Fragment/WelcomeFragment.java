package com.zalteto.omanShops.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalteto.omanShops.Activity.MainActivity;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.FragmentUtil;
import com.zalteto.omanShops.databinding.FragmentWelcomeBinding;

/**
 * First screen of the login flow in R.id.login: log in, sign up, or skip into the app as a guest.
 */
public class WelcomeFragment extends Fragment {

    private FragmentWelcomeBinding binding;
    private Activity activity;

    public WelcomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentWelcomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpAction();
    }

    private void setUpAction() {
        binding.btnLogin.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, new LoginFragment(), R.id.login, ""));

        binding.btnSignUp.setOnClickListener(view -> FragmentUtil.replaceFragmentWithBackStack(activity, new SignUpFragment(), R.id.login, ""));

        binding.tvSkip.setOnClickListener(view -> {
            // Skip enters MainActivity without an account and finishes the host so Back does not
            // return here.
            startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }
}
