package tool.video.freefireguide.getdiamondfree;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tool.video.freefireguide.getdiamondfree.SplashExit.activities.S_SplashScreen;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void routesToContinueWithoutMoreApps() {
        Host host = new Host(Host.data("MORE_APP_SPLASH=[]"));
        host.start(S_SplashScreen.class, null);
        assertEquals("TVA_ContinueActivity", host.top().getClass().getSimpleName());
    }
}
