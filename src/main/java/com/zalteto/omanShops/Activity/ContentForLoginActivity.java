package com.zalteto.omanShops.Activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalteto.omanShops.Fragment.LoginFragment;
import com.zalteto.omanShops.Fragment.WelcomeFragment;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.FragmentUtil;
import com.zalteto.omanShops.databinding.ActivityContentForLoginBinding;

/**
 * Hosts the login flow (welcome, log in, sign up, forgotten password) in R.id.login.
 */
public class ContentForLoginActivity extends AppCompatActivity {

    private ActivityContentForLoginBinding binding;
    private Context context = this;
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContentForLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // GlobalMethods.checkLogin passes 1 when a guest asked for something that needs an
        // account: the login screen shows first then; otherwise the flow starts at welcome.
        flag = getIntent().getIntExtra("flag", -1);
        if (flag == 1) {
            FragmentUtil.addFragment(context, new LoginFragment(), R.id.login);
        } else {
            FragmentUtil.addFragment(context, new WelcomeFragment(), R.id.login);
        }
    }
}
