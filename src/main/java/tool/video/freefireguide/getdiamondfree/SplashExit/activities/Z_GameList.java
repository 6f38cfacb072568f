package tool.video.freefireguide.getdiamondfree.SplashExit.activities;

import java.util.List;

/**
 * The game server's answer, {"urls": [...]}: the thumbnail URL of each game.
 */
public class Z_GameList {

    private List<String> urls;

    public List<String> getUrls() {
        return urls;
    }
}
