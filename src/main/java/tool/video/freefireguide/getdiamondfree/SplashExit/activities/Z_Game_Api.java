/*
 * Retrofit service interface whose GET endpoints each return a Call that the Gson converter turns
 * into a Z_GameList. Every method sends its single argument as the "data" query parameter to a
 * relative path resolved against BASE_URL. Z_Game_RetrofitClient builds the one implementation
 * through Retrofit.create, so callers reach these endpoints only through that client's getMyApi.
 */
package tool.video.freefireguide.getdiamondfree.SplashExit.activities;

import com.personal.adsdk.StringCipher;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Z_Game_Api {
    /**
     * Decrypted once, when the interface is first initialized. Retrofit.Builder.baseUrl rejects a
     * base URL that does not end in a slash, so the decrypted value must end in "/" for paths such
     * as "Main" to be appended to it.
     */
    String BASE_URL = StringCipher.decrypt("CE8FCE3573053FC7A304D164F25ECF75F062A529C6DDC95CEA0680DA2991EA65C0654776D9ECEB86196D30C0AC1B64EB");
    /**
     * For example, getMainList("abc") requests BASE_URL + "Main?data=abc", with Retrofit
     * URL-encoding the value. A null argument makes Retrofit leave the query parameter out.
     */
    @GET("Main")
    Call<Z_GameList> getMainList(@Query("data") String parameter);

    @GET("Top")
    Call<Z_GameList> getTopList(@Query("data") String parameter);

    @GET("SportsGames")
    Call<Z_GameList> getSportsGames(@Query("data") String parameter);

    @GET("Games")
    Call<Z_GameList> getAllGames(@Query("data") String parameter);

    @GET("AdventureGames")
    Call<Z_GameList> getAdventureGames(@Query("data") String parameter);

    @GET("AirStrikeGames")
    Call<Z_GameList> getAirStrikeGames(@Query("data") String parameter);

    /**
     * "AdventureGame" and "AdventureGames" are sent exactly as written, so they are separate
     * request paths even though their method names look alike.
     */
    @GET("AdventureGame")
    Call<Z_GameList> getAdventureGame(@Query("data") String parameter);

    @GET("RacingGame")
    Call<Z_GameList> getRacingGame(@Query("data") String parameter);

    @GET("GirlsDressGames")
    Call<Z_GameList> getGirlsDressGames(@Query("data") String parameter);

    @GET("ZombieGames")
    Call<Z_GameList> getZombieGames(@Query("data") String parameter);

    @GET("ArcadeGame")
    Call<Z_GameList> getArcadeGame(@Query("data") String parameter);

    @GET("ActionGame")
    Call<Z_GameList> getActionGame(@Query("data") String parameter);

    @GET("SimulatorGames")
    Call<Z_GameList> getSimulatorGames(@Query("data") String parameter);

    @GET("EarnMoneyGame")
    Call<Z_GameList> getEarnMoneyGame(@Query("data") String parameter);

    @GET("ZOPGAMEPLAY")
    Call<Z_GameList> getZOPGAMEPLAY(@Query("data") String parameter);

    @GET("AIRFIGHTGAMES")
    Call<Z_GameList> getAIRFIGHTGAMES(@Query("data") String parameter);

    @GET("SIMULATORREAL")
    Call<Z_GameList> getSIMULATORREAL(@Query("data") String parameter);

    @GET("BESTPUZZLEGAMES")
    Call<Z_GameList> getBESTPUZZLEGAMES(@Query("data") String parameter);

    /**
     * Paths are sent with their exact case, so "ZOMBIEGAMES" requests a different path from
     * "ZombieGames", and "ADVENTUREGAME" a different one from "AdventureGame".
     */
    @GET("ZOMBIEGAMES")
    Call<Z_GameList> getZOMBIEGAMES(@Query("data") String parameter);

    @GET("CARRACEGAMES")
    Call<Z_GameList> getCARRACEGAMES(@Query("data") String parameter);

    @GET("ADVENTUREGAME")
    Call<Z_GameList> getADVENTUREGAME(@Query("data") String parameter);

    @GET("GIRLSDRESSGAMES")
    Call<Z_GameList> getGIRLSDRESSGAMES(@Query("data") String parameter);

    @GET("PLAYACTIONGAMES")
    Call<Z_GameList> getPLAYACTIONGAMES(@Query("data") String parameter);

    @GET("PLAYSPORTGAMES")
    Call<Z_GameList> getPLAYSPORTGAMES(@Query("data") String parameter);

    @GET("AllINONEATMEGAMES")
    Call<Z_GameList> getAllINONEATMEGAMES(@Query("data") String parameter);

    @GET("PLAYGAMEIN3D")
    Call<Z_GameList> getPLAYGAMEIN3D(@Query("data") String parameter);

    @GET("PLAYANDWINCOINS")
    Call<Z_GameList> getPLAYANDWINCOINS(@Query("data") String parameter);

    @GET("PLAYPOPULARGAMES")
    Call<Z_GameList> getPLAYPOPULARGAMES(@Query("data") String parameter);

    @GET("PLAYALLLATESTGAMES")
    Call<Z_GameList> getPLAYALLLATESTGAMES(@Query("data") String parameter);

    @GET("ALLINONEANIMALGAMES")
    Call<Z_GameList> getALLINONEANIMALGAMES(@Query("data") String parameter);

    @GET("ALLMULTIPLAYER")
    Call<Z_GameList> getALLMULTIPLAYER(@Query("data") String parameter);


}
