/*
 * Shared helpers: a connectivity check, a background fetch that turns a list of URLs into titled
 * entries in a static list, and a launcher for the rate dialog. loadGameList sends its request
 * only when a network is active. On success its callback replaces gameList wholesale, so readers
 * keep seeing the old list until a response with a body arrives.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tool.video.freefireguide.getdiamondfree.SplashExit.RateDialog;
import tool.video.freefireguide.getdiamondfree.SplashExit.activities.Z_GameList;
import tool.video.freefireguide.getdiamondfree.SplashExit.activities.Z_Game_Blue;
import tool.video.freefireguide.getdiamondfree.SplashExit.activities.Z_Game_RetrofitClient;

public class GameUtils {

     /**
      * Process-wide list filled by loadGameList. It stays empty until the first successful
      * response and is not cleared on failure.
      */
     public static ArrayList<Z_Game_Blue> gameList = new ArrayList<>();

    public static Boolean isNetworkConnected(Context activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so it counts as disconnected.
        return (info != null && info.isConnected());
    }

    public static void loadGameList(final Activity activity) {
        if (isNetworkConnected(activity)) {
            Call<Z_GameList> call = Z_Game_RetrofitClient.getInstance().getMyApi().getAllINONEATMEGAMES("data");
            call.enqueue(new Callback<Z_GameList>() {


                @Override
                public void onResponse(Call<Z_GameList> call, Response<Z_GameList> response) {
                    // A response without a body, such as an HTTP error, goes through onFailure so
                    // it shows the same toast.
                    if (response.body() == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    List<String> list = response.body().getUrls();
                    gameList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // The title is the last path segment without its extension, e.g.
                        // .../games/Racer.png gives fileName Racer.png and title Racer. A name
                        // with no dot makes lastIndexOf return -1, and substring then throws.
                        String fileName = list.get(i).substring(list.get(i).lastIndexOf("/") + 1);
                        String title = fileName.substring(0, fileName.lastIndexOf('.'));
                        gameList.add(new Z_Game_Blue(title, list.get(i)));
                    }
                }

                @Override
                public void onFailure(Call<Z_GameList> call, Throwable t) {
                    Toast.makeText(activity, "An error has occured", Toast.LENGTH_LONG).show();

                }
            });
        }
    }

    public static void showRateDialog(Activity activity) {
        RateDialog rateDialogFragment = new RateDialog();
        // The cast requires an AppCompatActivity; any other Activity throws ClassCastException.
        rateDialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), "RateFragment");
    }
}
