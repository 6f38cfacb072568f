/*
 * Lazily created singleton that builds one Retrofit instance with Gson conversion against
 * Z_Game_Api.BASE_URL and hands out the generated Z_Game_Api proxy.
 */
package tool.video.freefireguide.getdiamondfree.SplashExit.activities;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class Z_Game_RetrofitClient {
    private static Z_Game_RetrofitClient instance = null;
    private Z_Game_Api myGameApi;

    private Z_Game_RetrofitClient() {
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Z_Game_Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create());

        Retrofit requestInterface = retrofit.build();

        myGameApi = requestInterface.create(Z_Game_Api.class);
    }

    /**
     * Synchronized, so concurrent first calls cannot build two clients. The first call also runs
     * Retrofit.Builder, which throws here if BASE_URL is not a usable URL.
     */
    public static synchronized Z_Game_RetrofitClient getInstance() {
        if (instance == null) {
            instance = new Z_Game_RetrofitClient();
        }
        return instance;
    }

    public Z_Game_Api getMyApi() {
        return myGameApi;
    }
}
