/*
 * Fetches lookup data from the server when the splash screen opens, caches it, then routes the
 * user onward. onCreate builds the Retrofit service and reads the flag extra, then lookUpData
 * posts the token, api_data and language. When the body has status true, the data is saved to
 * shared preferences before any navigation. A flag of 1 keeps this activity and shows
 * WelcomeFragment in the login container; any other flag opens MainActivity or
 * ContentForLoginActivity by login state and finishes the splash. Server errors and network
 * failures only show a toast, with no navigation.
 */
package com.zalteto.omanShops.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.omanShops.DataBase.Session;
import com.zalteto.omanShops.DataBase.mSharedPreferences;
import com.zalteto.omanShops.Fragment.WelcomeFragment;
import com.zalteto.omanShops.Module.ErrorModel;
import com.zalteto.omanShops.Module.LookUpData;
import com.zalteto.omanShops.Module.ResultAPIModel;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.ApiClient;
import com.zalteto.omanShops.Utils.ApiInterface;
import com.zalteto.omanShops.Utils.FragmentUtil;
import com.zalteto.omanShops.Utils.GlobalMethods;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    /**
     * Read from the launching intent's flag extra. It is -1 when the extra is absent, and only the
     * value 1 takes a different route.
     */
    private int flag;
    private Context context = SplashActivity.this;
    private ApiInterface apiService;
    private mSharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        sharedPreferences = new mSharedPreferences();
        flag = getIntent().getIntExtra("flag",-1);
        lookUpData();


    }

    private void lookUpData() {
       Map<String,Object> map=new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data","YOUR_API_DATA_KEY");
        map.put("lang", GlobalMethods.getLanguage());
        apiService.lookUpData(map).enqueue(new Callback<ResultAPIModel<LookUpData>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<LookUpData>> call, Response<ResultAPIModel<LookUpData>> response) {
                String msg=null;
                // The body is read before the success check. Retrofit gives a null body for
                // non-2xx responses, so result is only used inside the successful branch.
                ResultAPIModel<LookUpData> result=response.body();
                // isSuccessful covers HTTP 2xx codes. status is the server's own success flag
                // inside the body, so a 200 response with status false still ends in the toast of
                // result.msg.
                if(response.isSuccessful()){
                    if (result.status){

                        // Saved first, so the lookup data is already stored when either branch
                        // below starts the next screen or fragment.
                        sharedPreferences.saveLookUpData(context, result.data);

                        // Flag 1 hosts WelcomeFragment inside this activity, so the splash is not
                        // finished on that path.
                        if (flag==1){
                            FragmentUtil.addFragment(context,new WelcomeFragment(),R.id.login);
                        }else {
                            if (Session.getInstanse().isUserLogIn()) {
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            }else {
                                startActivity(new Intent(SplashActivity.this, ContentForLoginActivity.class));
                            }

                            // finish takes the splash off the back stack, so Back from the opened
                            // activity does not return here.
                            finish();
                        }
                    }else {
                        Log.d("onResponse: ",result.msg);
                        Toast.makeText(context,result.msg,Toast.LENGTH_SHORT).show();
                    }
                }else {
                    try {
                        String errors = response.errorBody().string();
                        Log.d("onResponse: ",errors);

                        Gson gson = new Gson();
                        // Error bodies are parsed as ErrorModel. A failure to read or parse one
                        // shows the shared request_failed message.
                        ErrorModel error = gson.fromJson(errors, new TypeToken<ErrorModel>() {}.getType());

                        Toast.makeText(context,error.message,Toast.LENGTH_SHORT).show();
                        msg=error.message;


                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<LookUpData>> call, Throwable t) {
                // Reached for transport failures such as no connection, not for HTTP error codes,
                // which onResponse handles.
                t.printStackTrace();
                Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show();

                if (t instanceof UnknownHostException){
                }else if (t instanceof NoRouteToHostException){

                }
            }
        });
    }



}
