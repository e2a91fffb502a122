/*
 * Shows the common questions held in the lookup data stored by mSharedPreferences as a
 * RecyclerView list, under a toolbar with the cart item count, a back button and a basket button.
 * setUpFragment reads everything from stored preferences once, so this screen makes no network
 * request, and setUpAction wires the toolbar buttons. Both are called from onViewCreated and use
 * activity, which onAttach sets first.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalteto.omanShops.Activity.OrderStepsActivity;
import com.zalteto.omanShops.Adapter.CommonQuestionsAdapter;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Module.CommonQuestionsData;
import com.zalteto.omanShops.databinding.FragmentCommonQuestionsBinding;

import java.util.ArrayList;

public class CommonQuestionsFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private FragmentCommonQuestionsBinding binding;
    private Activity activity;
    private mSharedPreferences sharedPreferences;
    private ArrayList<CommonQuestionsData> questionsArrayList;
    private CommonQuestionsAdapter commonQuestionsAdapter;

    public CommonQuestionsFragment() {
        // Required empty public constructor
    }


    /**
     * Puts the two strings into the fragment arguments, where onCreate reads them back into
     * mParam1 and mParam2.
     */
    public static CommonQuestionsFragment newInstance(String param1, String param2) {
        CommonQuestionsFragment fragment = new CommonQuestionsFragment();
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
        binding = FragmentCommonQuestionsBinding.inflate(inflater, container, false);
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
        // The count is taken once at setup, so cart changes made while this screen is open do not
        // update it.
        binding.tool.tvCount.setText(String.valueOf(sharedPreferences.getOrders(activity).size()));
        // The questions are copied into a new ArrayList, so the adapter works on this fragment's
        // own list rather than on the lookup data's list.
        questionsArrayList = new ArrayList<>();
        // Goes through getLookUpData, getCommonQuestions and getCommonQuestionsDataList in turn,
        // so the lookup data must already be stored.
        questionsArrayList.addAll(sharedPreferences.getLookUpData(activity).getCommonQuestions().getCommonQuestionsDataList());
        commonQuestionsAdapter = new CommonQuestionsAdapter(activity, questionsArrayList);
        binding.recycleCommonQuestions.setLayoutManager(new LinearLayoutManager(activity));
        binding.recycleCommonQuestions.setAdapter(commonQuestionsAdapter);
    }

    private void setUpAction() {
        binding.tool.imgBack.setOnClickListener(v -> {
            // Back pops this fragment off the fragment manager's back stack.
            getFragmentManager().popBackStack();
        });
        binding.tool.imgBasket.setOnClickListener(v -> {
            // An empty stored cart only shows a toast; otherwise OrderStepsActivity opens.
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
        // activity stays null if the host context is not an Activity.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }
}
