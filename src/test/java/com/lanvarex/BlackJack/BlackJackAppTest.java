/*
 * Drives the app end to end under Robolectric: it opens activities from the intents the manifest
 * resolves, clicks real buttons, answers the shown dialogs and reads back texts, images, toasts
 * and stored files. Each round is rigged by `play`, which swaps in fixed hands and a one-card deck
 * before a click, so every outcome can be worked out by hand. Dialog helpers always act on the
 * latest alert dialog, so their calls must follow the order in which the app opens dialogs. Exits
 * are caught by a temporary security manager, which lets tests continue after the app calls
 * `System.exit`.
 */
package com.lanvarex.BlackJack;

import static com.lanvarex.BlackJack.BlackJackRulesTest.deck;
import static com.lanvarex.BlackJack.BlackJackRulesTest.hand;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlackJackAppTest {

    @Before
    public void knowTheButtonSound() {
        // Gives Robolectric's shadow MediaPlayer an empty media description for any data source,
        // so players the screens set up find info for their source instead of failing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Starts the activity that the manifest resolves the intent to. */
    static Activity open(Intent intent) throws Exception {
        // Resolving through the package manager tests the manifest's intent filters, not just the
        // class; if nothing matches, `info` is null and the next line throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // `setup()` takes the activity through create, start and resume, so its layout and any
        // dialogs opened on start exist when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static menu launch() throws Exception {
        // Limiting the launcher intent to this package skips other launchers; the cast fails if
        // the launcher activity is not `menu`.
        return (menu) open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.lanvarex.BlackJack"));
    }

    static Activity follow(Activity from, int button) throws Exception {
        from.findViewById(button).performClick();
        // Robolectric records the started intent instead of starting the activity, so it is built
        // here by hand.
        return open(shadowOf(from).getNextStartedActivity());
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Types the text, if any, into the latest dialog and clicks one of its buttons. */
    static void answer(String text, int button) {
        if (text != null) {
            ((EditText) shadowOf(dialog()).getView()).setText(text);
        }
        dialog().getButton(button).performClick();
        // Runs the work the click posted to the main thread, such as opening the next dialog or a
        // toast.
        ShadowLooper.idleMainLooper();
    }

    static main newGame(String amount, String bet) throws Exception {
        main game = (main) follow(launch(), R.id.newgame);
        // The amount dialog comes first and the bet dialog second, so the two answers must keep
        // this order.
        answer(amount, DialogInterface.BUTTON_POSITIVE);
        answer(bet, DialogInterface.BUTTON_POSITIVE);
        return game;
    }

    static void play(main game, int button, ArrayList<Cards> user, ArrayList<Cards> dealer, int next) {
        game.bl.usersCards = user;
        game.bl.dealersCards = dealer;
        // A one-card stack makes the next drawn card `next`; a click that needs more than one draw
        // is not predictable.
        game.bl.cardList.list = deck(next);
        game.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int image(Activity activity, int id) {
        // Reads the drawable resource id the image was loaded from, so the test can compare it
        // with card and card-back ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    static void assertExits(Runnable action) {
        // Every permission is allowed so Robolectric keeps working; only `checkExit` throws, and
        // it carries the exit status in the message.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            fail("the app did not exit");
        } catch (SecurityException exited) {
            assertEquals("exit 0", exited.getMessage());
        } finally {
            // Removing the manager in `finally` matters: left in place, it would turn the test
            // runner's own exit into a failure.
            System.setSecurityManager(null);
        }
    }

    static String stored() throws Exception {
        // Reads the app's private file named BlackJackFile, where the saved gain is kept as plain
        // text.
        return new String(Files.readAllBytes(RuntimeEnvironment.getApplication().getFileStreamPath("BlackJackFile").toPath()));
    }

    @Test
    public void launcherOpensTheMenuAndItsScreens() throws Exception {
        menu menu = launch();
        assertEquals("New game", text(menu, R.id.newgame));
        assertEquals("About", text(menu, R.id.about));
        assertEquals("High score", text(menu, R.id.highScoreButton));
        assertEquals("Exit", text(menu, R.id.exit));
        assertTrue(follow(menu, R.id.newgame) instanceof main);
        assertTrue(follow(menu, R.id.highScoreButton) instanceof HighScore);
    }

    @Test
    public void newGameDealsThenAsksTheAmountAndABetBelowIt() throws Exception {
        main game = (main) follow(launch(), R.id.newgame);
        assertEquals(2, game.bl.getNumUserCards());
        assertEquals(game.bl.usersCards.get(1).cardImage(), image(game, R.id.UserCards1));
        // During a round the second dealer card shows the card back, so the dealer's hand stays
        // hidden.
        assertEquals(R.drawable.b1fv, image(game, R.id.dealerCards1));
        assertEquals("Initial Amount", shadowOf(dialog()).getTitle().toString());

        answer("500", DialogInterface.BUTTON_POSITIVE);
        assertEquals("your cash $500", text(game, R.id.cash));
        // A bet equal to the 500 cash is rejected with a toast and the bet dialog comes back, so
        // only a bet below the cash is accepted.
        answer("500", DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Hold on!!"));
        assertEquals("Bet", shadowOf(dialog()).getTitle().toString());
        answer("50", DialogInterface.BUTTON_POSITIVE);
        assertEquals("your bet $50", text(game, R.id.bet));
    }

    @Test
    public void emptyOrCancelledAmountIsAThousandAndAnEmptyBetAHundred() throws Exception {
        // Empty answers fall back to defaults: cash 1000 and bet 100.
        main game = newGame("", "");
        assertEquals("your cash $1000", text(game, R.id.cash));
        assertEquals("your bet $100", text(game, R.id.bet));
        assertEquals("No bet entered, the bet is set to default of $100", ShadowToast.getTextOfLatestToast());

        game = (main) follow(launch(), R.id.newgame);
        // Cancelling the amount dialog also gives 1000, with its own toast.
        answer(null, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("your cash $1000", text(game, R.id.cash));
        assertEquals("No amount entered, the amount is set to default of $1000", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hitOverTwentyOneLosesTheBetAndShowsTheDealersCards() throws Exception {
        main game = newGame("1000", "100");
        ArrayList<Cards> dealer = hand(10, 7);
        // 10 + 10 + 5 = 25 is over 21, so the 100 bet is lost: 1000 - 100 = 900, and the hidden
        // dealer card is revealed.
        play(game, R.id.hit, hand(10, 10), dealer, 5);
        assertEquals(3, game.bl.getNumUserCards());
        assertEquals(game.bl.usersCards.get(2).cardImage(), image(game, R.id.UserCards2));
        assertTrue(message().startsWith("You lost"));
        assertEquals("Your cash $900", text(game, R.id.cash));
        assertEquals(dealer.get(1).cardImage(), image(game, R.id.dealerCards1));

        // The first ace counts 11 and the rest count 1: 11 + 1 + 1 + 1 + 2 = 16, plus the drawn 2
        // gives 18.
        play(game, R.id.hit, hand(1, 1, 1, 1, 2), hand(10, 7), 2);
        assertEquals(18, game.bl.getUserSum());
    }

    @Test
    public void standWinsLosesOrTiesAgainstTheDealer() throws Exception {
        main game = newGame("1000", "100");
        // 20 beats the dealer's 18, so cash goes 1000 + 100 = 1100.
        play(game, R.id.stand, hand(10, 10), hand(10, 8), 5);
        assertTrue(message().startsWith("You Win!!"));
        assertEquals("Your cash: $1100", text(game, R.id.cash));

        // 17 loses to 18: 1100 - 100 = 1000.
        play(game, R.id.stand, hand(10, 7), hand(10, 8), 5);
        assertTrue(message().startsWith("You lost"));
        assertEquals("Your cash $1000", text(game, R.id.cash));

        // An 18 against 18 tie leaves the amount unchanged.
        play(game, R.id.stand, hand(10, 8), hand(10, 8), 5);
        assertTrue(message().startsWith("  Tie"));
        assertEquals(1000, game.bl.getAmount());

        // The dealer's 8 is below 17, so the dealer draws the 10 to reach 18 and still loses to
        // 20.
        play(game, R.id.stand, hand(10, 10), hand(2, 2, 2, 2), 10);
        assertTrue(message().startsWith("You Win!!"));
    }

    @Test
    public void doubleToTwentyOneWinsTheDoubledBet() throws Exception {
        main game = newGame("1000", "100");
        // 5 + 6 = 11 plus the drawn 10 is 21; the bet doubles to 200, so the win makes 1000 + 200
        // = 1200.
        play(game, R.id.bdouble, hand(5, 6), hand(10, 8), 10);
        assertEquals("Your bet has been doubled", ShadowToast.getTextOfLatestToast());
        assertEquals("your bet $200", text(game, R.id.bet));
        assertTrue(message().startsWith("You Win!!"));
        assertEquals(1200, game.bl.getAmount());

        // 2 + 3 + 4 = 9 plus 10 is 19, which beats the dealer's 18.
        play(game, R.id.bdouble, hand(2, 3, 4), hand(10, 8), 10);
        assertTrue(message().startsWith("You Win!!"));
    }

    @Test
    public void dealStartsARoundWithFreshHandsAndAsksForABet() throws Exception {
        main game = newGame("1000", "100");
        ArrayList<Cards> user = hand(10, 8);
        play(game, R.id.stand, user, hand(10, 8), 5);
        // Confirming the result dialog starts the next round, which deals new lists rather than
        // reusing the rigged ones.
        answer(null, DialogInterface.BUTTON_POSITIVE);
        assertNotSame(user, game.bl.usersCards);
        assertEquals(2, game.bl.getNumUserCards());
        assertEquals(2, game.bl.getNumDealerCards());
        assertEquals(R.drawable.b1fv, image(game, R.id.dealerCards1));
        assertEquals("Bet", shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void savedGainIsWhatHighScoreShows() throws Exception {
        assertEquals("Sorry you have not yet played a game\nNo HighScores to show",
                text(follow(launch(), R.id.highScoreButton), R.id.highscoreText));

        main game = newGame("1000", "500");
        play(game, R.id.stand, hand(10, 10), hand(10, 8), 5);
        // Declining another round asks whether to save before exiting.
        answer(null, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Do you want to save before exit?", message());
        assertExits(() -> answer(null, DialogInterface.BUTTON_POSITIVE));

        // Cash 1000, bet 500 and a win give 1500, so the saved and shown gain over the starting
        // amount is $500.
        assertEquals("$500", text(follow(launch(), R.id.highScoreButton), R.id.highscoreText));
    }

    @Test
    public void saveKeepsABetterStoredGainAndCancelSavesNothing() throws Exception {
        // Seeds the file with a 500 gain so the following exits can be checked against it.
        FileOutputStream file = RuntimeEnvironment.getApplication().openFileOutput("BlackJackFile", 0);
        file.write("500".getBytes());
        file.close();

        main game = newGame("1000", "100");
        game.bl.setAmount(1900);
        game.findViewById(R.id.exit1).performClick();
        // Cancelling the save prompt keeps the stored 500 even though the gain is 900.
        assertExits(() -> answer(null, DialogInterface.BUTTON_NEGATIVE));
        assertEquals("500", stored());

        game.bl.setAmount(1100);
        game.findViewById(R.id.exit1).performClick();
        // A gain of 1100 - 1000 = 100 is below the stored 500, so the file is left as it was.
        assertExits(() -> answer(null, DialogInterface.BUTTON_POSITIVE));
        assertEquals("500", stored());

        game.bl.setAmount(1900);
        game.findViewById(R.id.exit1).performClick();
        assertExits(() -> answer(null, DialogInterface.BUTTON_POSITIVE));
        // A gain of 900 beats 500 and replaces it.
        assertEquals("900", stored());
    }

    @Test
    public void aLossThatLeavesNoCashEndsTheGame() throws Exception {
        main game = newGame("100", "60");
        // Doubling the 60 bet to 120 and busting at 25 costs more than the 100 cash; the test
        // expects the app to exit with status 0 and the amount to still read 100.
        assertExits(() -> play(game, R.id.bdouble, hand(10, 10), hand(10, 8), 5));
        assertEquals(100, game.bl.getAmount());
    }

    @Test
    public void aboutShowsTheAboutText() throws Exception {
        Activity about = follow(launch(), R.id.about);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.aboutText), text(about, R.id.about_content));
    }

    @Test
    public void exitInTheMenuEndsTheApp() throws Exception {
        menu menu = launch();
        // The menu's Exit button ends the process with status 0.
        assertExits(() -> menu.findViewById(R.id.exit).performClick());
    }
}
