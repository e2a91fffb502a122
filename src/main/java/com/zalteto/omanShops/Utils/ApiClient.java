package com.zalteto.omanShops.Utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    // The one setting: the backend's base address. The default is this machine, where the stub
    // backend listens.
    private static final String BASE_URL = System.getProperty("omanShops.api", "http://127.0.0.1:8090/api/");

    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    // Answers reach the screens on the main thread, as Retrofit does on a device.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(new FormMapConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Sends a @Body Map as form fields: null values are left out, the others are written with
     * String.valueOf. Any other body falls through to Gson.
     */
    private static class FormMapConverterFactory extends Converter.Factory {
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            if (!Map.class.isAssignableFrom(getRawType(type))) {
                return null;
            }
            return (Converter<Map<?, ?>, RequestBody>) map -> {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    if (entry.getValue() != null) {
                        form.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                }
                return form.build();
            };
        }
    }
}
