/*
 * Robolectric tests for the win-diamond section, whose balance lives under TOTAL_DIAMOND in the
 * win_diamond_prefs preferences. prepare builds a Host and seeds that balance before any screen
 * opens, hub also opens the list screen, and total reads the balance back. The tests cover the
 * daily bonus gated by a dd/MM/yyyy DATE key, spin prizes chosen from the wheel's final angle, a
 * scratch card that credits once, a lucky-number pick gated by DATE_PICK_NUMBER, a join counter
 * that counts one join, and redemption with player-id and balance checks.
 */
package tool.video.freefireguide.getdiamondfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import tool.video.freefireguide.getdiamondfree.SplashExit.activities.S_SplashScreen;
import tool.video.freefireguide.getdiamondfree.WinDiamond.Activities.TVA_WD_MainListActivity;
import tool.video.freefireguide.getdiamondfree.WinDiamond.Activities.TVA_WD_PicLuckyNumberActivity;
import tool.video.freefireguide.getdiamondfree.WinDiamond.Activities.TVA_WD_RedeemDiamondsActivity;
import tool.video.freefireguide.getdiamondfree.WinDiamond.Activities.TVA_WD_SpinToWinActivity;

@RunWith(RobolectricTestRunner.class)
public class WinDiamondTest {
    private Host host;
    private SharedPreferences prefs;

    private void prepare(File data, int total) {
        host = new Host(data);
        prefs = host.app.getSharedPreferences("win_diamond_prefs", 0);
        // commit writes synchronously, so the screen started next reads the seeded balance.
        prefs.edit().putInt("TOTAL_DIAMOND", total).commit();
    }

    private void hub(int total) {
        prepare(null, total);
        host.start(TVA_WD_MainListActivity.class, null);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private int total() {
        // -1 shows up when nothing is stored under the key.
        return prefs.getInt("TOTAL_DIAMOND", -1);
    }

    @Test
    public void hubShowsTotalAndDailyBonusOnceADay() {
        prepare(Host.data("MORE_APP_SPLASH=[]", "APP_SETTINGS.mainscreenextra=off"), 120);
        host.start(S_SplashScreen.class, null);
        host.tap("ll_win_diamond");
        assertEquals("TVA_WD_MainListActivity", host.screen());
        assertEquals("120", text("total_coin"));

        host.tap("ll_daily_bonus");
        assertEquals("TVA_WD_DailyBonusActivity", host.screen());
        // The shown text is like "37 Diamonds"; the parsed bonus must lie between 0 and 100.
        int bonus = Integer.parseInt(text("text_coin").replace(" Diamonds", ""));
        assertTrue(bonus >= 0 && bonus <= 100);
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        // Today's date is stored when the bonus screen opens, before collect is tapped.
        assertEquals(today, prefs.getString("DATE", ""));
        host.tap("btn_collect");
        assertEquals("TVA_WD_MainListActivity", host.screen());
        assertEquals(String.valueOf(120 + bonus), text("total_coin"));

        host.tap("ll_daily_bonus");
        // A second visit on the same day gives no bonus, turns the button into Go Back and leaves
        // the balance at 120 + bonus.
        assertEquals("Go Back", text("btn_collect"));
        assertEquals("Your Daily Bonus finish please come back tomorrow", text("text"));
        assertEquals(120 + bonus, total());
        host.tap("btn_collect");

        // Moving DATE to an old day makes the next visit grant a new bonus and store today again.
        prefs.edit().putString("DATE", "01/01/2000").commit();
        host.tap("ll_daily_bonus");
        int second = Integer.parseInt(text("text_coin").replace(" Diamonds", ""));
        assertEquals(today, prefs.getString("DATE", ""));
        host.tap("btn_collect");
        assertEquals(String.valueOf(120 + bonus + second), text("total_coin"));
    }

    @Test
    public void spinPaysThePrizeOfItsAngle() {
        hub(5);
        host.tap("ll_spin_earn");
        TVA_WD_SpinToWinActivity spin = (TVA_WD_SpinToWinActivity) host.top();
        // The sectors start at 15 degrees: below that is null, 15 to 44 pay 10, 45 starts the 50
        // sector, 344 is still 500 and 345 to 360 give 00, the try-again sector.
        assertNull(spin.prizeForAngle(14));
        assertEquals("10", spin.prizeForAngle(15));
        assertEquals("10", spin.prizeForAngle(44));
        assertEquals("50", spin.prizeForAngle(45));
        assertEquals("500", spin.prizeForAngle(344));
        assertEquals("00", spin.prizeForAngle(345));
        assertEquals("00", spin.prizeForAngle(360));

        // The wheel lands at totalRotation; 7210 leaves angle 350, the "00" sector.
        host.find("play").performClick();
        // play stays disabled until the spin ends.
        assertFalse(host.find("play").isEnabled());
        // Both rotations fit angle = 360 minus rotation mod 360: 7210 mod 360 is 10, giving 350,
        // and 7100 mod 360 is 260, giving 100.
        spin.totalRotation = 7210;
        host.settle();
        assertEquals(Collections.singletonList("try again!"), host.toasts);
        assertEquals(5, total());
        // A losing spin leaves the balance at 5 and enables play again.
        assertTrue(host.find("play").isEnabled());

        // 7100 leaves angle 100: the "100" sector.
        host.find("play").performClick();
        spin.totalRotation = 7100;
        host.settle();
        assertEquals("You won 100 Diamonds", host.toasts.get(1));
        assertEquals(105, total());
        // A win adds the prize, 5 + 100 = 105, and returns to the list showing it.
        assertEquals("TVA_WD_MainListActivity", host.screen());
        assertEquals("105", text("total_coin"));
    }

    private void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same instant; the event is recycled after dispatch to
        // return it to the pool.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void scratchCreditsItsRewardOnce() {
        hub(7);
        host.tap("ll_scratch_win");
        assertEquals("TVA_WD_ScratchActivity", host.screen());
        String shown = text("text_coin");
        int reward = Integer.parseInt(shown.replace("You've won ", "").replace(" Diamonds", ""));
        View card = host.find("scratch_view");
        int w = card.getWidth();
        int h = card.getHeight();
        assertTrue(w > 0 && h > 0);
        touch(card, MotionEvent.ACTION_DOWN, w / 2f, h / 2f);
        // The reward is credited on the first touch down, before any scratching.
        assertEquals(7 + reward, total());
        // An 11 by 11 sweep in steps of a tenth of each side covers the whole card, edges
        // included.
        for (int y = 0; y <= 10; y++) {
            for (int x = 0; x <= 10; x++) {
                touch(card, MotionEvent.ACTION_MOVE, w * x / 10f, h * y / 10f);
            }
        }
        touch(card, MotionEvent.ACTION_UP, w, h);
        host.settle();
        assertEquals(Collections.singletonList("Revealed"), host.toasts);
        // Revealing the card adds nothing more: the balance stays 7 + reward.
        assertEquals(7 + reward, total());
        host.back();
        assertEquals(String.valueOf(7 + reward), text("total_coin"));
    }

    private static final String WIN = "Congratulation!! You win 5000 Diamonds.!!";
    private static final String LOSS = "Bad Luck, Try again later!";

    @Test
    public void luckyNumberOnceADayWithWinAndLoss() {
        hub(0);
        host.tap("ll_lucky_number");
        host.tap("btn_choice_number");
        assertNotNull(host.dialog());
        RecyclerView grid = (RecyclerView) host.find("rvFolderList");
        // The dialog lists 50 numbers; position 6 shows 7.
        assertEquals(50, grid.getAdapter().getItemCount());
        TextView seven = grid.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.tv_number);
        assertEquals("7", seven.getText().toString());
        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        host.settle();
        assertNull(host.dialog());
        assertEquals("7", text("text_pick_number"));
        assertEquals("7", prefs.getString("PICK_NUMBER", ""));
        assertTrue(Arrays.asList(WIN, LOSS).contains(host.toasts.get(0)));
        // A win adds 5000 to the starting 0; a loss adds nothing.
        assertEquals(host.toasts.get(0).equals(WIN) ? 5000 : 0, total());

        host.tap("btn_choice_number");
        assertNull(host.dialog());
        assertEquals("You already picked come back tomorrow!", host.toasts.get(1));

        // An old DATE_PICK_NUMBER opens the pick again.
        prefs.edit().putString("DATE_PICK_NUMBER", "01/01/2000").commit();
        host.tap("btn_choice_number");
        assertNotNull(host.dialog());

        // The draw is 0..50: pick until both a win and a loss came; only wins add 5000.
        TVA_WD_PicLuckyNumberActivity lucky = (TVA_WD_PicLuckyNumberActivity) host.top();
        // onNumberPicked is called directly with position 6 and number 7, skipping the dialog; the
        // loop ends once both outcomes appeared or after 5000 picks.
        int expected = total();
        boolean won = false;
        boolean lost = false;
        for (int i = 0; i < 5000 && !(won && lost); i++) {
            lucky.onNumberPicked(6, "7");
            if (ShadowToast.getTextOfLatestToast().equals(WIN)) {
                won = true;
                expected += 5000;
            } else {
                assertEquals(LOSS, ShadowToast.getTextOfLatestToast());
                lost = true;
            }
            assertEquals(expected, total());
        }
        assertTrue(won && lost);
    }

    @Test
    public void participateCountsOnce() {
        hub(0);
        host.tap("ll_participate_now");
        // The count starts at 589; one join makes 590, and a second tap or reopening the screen
        // keeps 590.
        assertEquals("Joined - 589", text("text_join_people"));
        assertTrue(text("text_date").startsWith("Date : "));
        host.tap("btn_joined");
        assertEquals("Joined - 590", text("text_join_people"));
        host.tap("btn_joined");
        assertEquals("Joined - 590", text("text_join_people"));
        host.back();
        host.tap("ll_participate_now");
        assertEquals("Joined - 590", text("text_join_people"));
    }

    @Test
    public void withdrawalChecksIdAndBalance() {
        prepare(null, 10000);
        host.start(TVA_WD_RedeemDiamondsActivity.class, null);
        assertEquals("10000 Diamonds", text("total_coin"));
        host.tap("redeem");
        host.type("playerid", "1234");
        host.tap("redeem");
        // An empty id gives the first toast and a 4-digit id the second; a 5-digit id is accepted
        // below.
        assertEquals(Arrays.asList("please Enter player id", "please Enter Valid player id"), host.toasts);

        // The second pack is the 20000 one, more than the 10000 balance, so the dialog appears,
        // button1 closes it and the balance stays.
        host.type("playerid2", "12345");
        host.tap("redeem2");
        assertTrue(Host.texts(host.dialog().getWindow().getDecorView()).contains(
                "You don't have Enough Diamonds to redeem this pack please Check your total Diamonds"));
        host.tap("button1");
        assertNull(host.dialog());
        assertEquals(10000, total());

        host.type("playerid", "12345");
        host.tap("redeem");
        // After the 12000 pack is redeemed from 10000, the stored balance is 0.
        assertEquals("12000 Diamonds Transfered Successfully", host.toasts.get(2));
        assertEquals(0, total());
        host.tap("redeem");
        assertTrue(Host.texts(host.dialog().getWindow().getDecorView()).contains(
                "You don't have Enough Diamonds to redeem this pack please Check your total Diamonds"));
        host.tap("button1");
        // The refused retry adds no toast, so the count stays at 3.
        assertEquals(3, host.toasts.size());

        prefs.edit().putInt("TOTAL_DIAMOND", 15000).commit();
        // A fresh screen over 15000 redeems the 20000 pack, and the balance again ends at 0.
        host.start(TVA_WD_RedeemDiamondsActivity.class, null);
        host.type("playerid2", "12345");
        host.tap("redeem2");
        assertEquals("20000 Diamonds Transfered Successfully", host.toasts.get(3));
        assertEquals(0, total());
    }
}
