package com.zalteto.omanShops.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zalteto.omanShops.Fragment.HomeFragment;
import com.zalteto.omanShops.Fragment.NotificationsFragment;
import com.zalteto.omanShops.Fragment.SettingFragment;
import com.zalteto.omanShops.Fragment.Tabs.OrdersFragment;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.FragmentUtil;
import com.zalteto.omanShops.databinding.ActivityMainBinding;

/**
 * Hosts the app's screens in R.id.home. The bottom navigation switches between home, orders,
 * notifications and settings, and the line under the selected item is the only one shown.
 */
public class MainActivity extends AppCompatActivity {

    // Static so that changeNavFocusForHome can reach the running activity's navigation.
    private static ActivityMainBinding binding;
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpActivity(savedInstanceState);
        setUpAction();
    }

    private void setUpActivity(Bundle savedInstanceState) {
        // The "order" extra (from checkout, notifications and push) opens that order under the
        // orders item; otherwise home shows first. A recreated activity gets its fragments back.
        String order = getIntent().getStringExtra("order");
        if (order == null) {
            if (savedInstanceState == null)
                FragmentUtil.addFragment(context, new HomeFragment(), R.id.home);
        } else {
            if (savedInstanceState == null)
                FragmentUtil.addFragment(context, OrdersFragment.newInstance(order), R.id.home);
            binding.navView.getMenu().findItem(R.id.nav_orders).setChecked(true);
            showLine(1);
        }
    }

    private void setUpAction() {
        binding.navView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_home:
                    FragmentUtil.replaceFragment(context, new HomeFragment(), R.id.home);
                    showLine(0);
                    break;
                case R.id.nav_orders:
                    FragmentUtil.replaceFragment(context, new OrdersFragment(), R.id.home);
                    showLine(1);
                    break;
                case R.id.nav_notifications:
                    FragmentUtil.replaceFragment(context, new NotificationsFragment(), R.id.home);
                    showLine(2);
                    break;
                case R.id.nav_settings:
                    FragmentUtil.replaceFragment(context, new SettingFragment(), R.id.home);
                    showLine(3);
                    break;
            }
            return true;
        });
    }

    private static void showLine(int position) {
        binding.line0.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.line1.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.line2.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
        binding.line3.setVisibility(position == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Selects the home item after a screen has already put HomeFragment into R.id.home, so the
     * listener is not run again.
     */
    public static void changeNavFocusForHome() {
        binding.navView.getMenu().findItem(R.id.nav_home).setChecked(true);
        showLine(0);
    }
}
