// Stand-in for the app's string cipher: decodes nothing. The game server's address stays hidden;
// decrypt returns the base URL from the system property "game.server" (default "http://localhost/").
package com.personal.adsdk;

public class StringCipher {

    public static String decrypt(String s) {
        return System.getProperty("game.server", "http://localhost/");
    }
}
