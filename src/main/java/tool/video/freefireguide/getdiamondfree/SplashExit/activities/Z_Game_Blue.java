/*
 * Plain holder for a title and a thumbnail string. The no-argument constructor leaves both null,
 * so the setters can fill them after construction.
 */
package tool.video.freefireguide.getdiamondfree.SplashExit.activities;

public class Z_Game_Blue {

    private String Title, Thumbnail;


    public Z_Game_Blue() {

    }

    public Z_Game_Blue(String title, String thumbnail) {
        Title = title;
        Thumbnail = thumbnail;
    }

    public String getThumbnail() {
        return Thumbnail;
    }


    public String getTitle() {
        return Title;
    }


    public void setThumbnail(String thumbnail) {
        Thumbnail = thumbnail;
    }


    public void setTitle(String title) {
        Title = title;
    }

}
