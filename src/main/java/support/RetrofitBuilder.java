/*
 * Process-wide singleton that caches one Retrofit client per base URL, each built with the Gson
 * converter. Later calls with the same URL string reuse that client.
 */
package support;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client with the Gson converter per base URL.
 */
public class RetrofitBuilder {

    private static RetrofitBuilder retrofitBuilder;
    private Map<String, Retrofit> retrofitMap = new HashMap<>();

    private RetrofitBuilder() {
    }

    /**
     * synchronized so that two threads cannot each create their own instance.
     */
    public static synchronized RetrofitBuilder getInstance() {
        if (retrofitBuilder == null) {
            retrofitBuilder = new RetrofitBuilder();
        }
        return retrofitBuilder;
    }

    public synchronized Retrofit getRetrofit(String baseUrl) {
        // Lookup and insert happen under one lock, so a URL string never gets two clients.
        // Retrofit's builder rejects a base URL whose path does not end in "/", and it throws
        // before anything is cached.
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
