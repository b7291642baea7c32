/*
 * Runs one blackjack table screen: it asks for starting cash and a bet through dialogs, deals
 * through the BlackJack object in bl, and paints each hand into fixed image slots by draining bl's
 * userIterator and dealerIterator. The hit, stand and double handlers call into bl, redraw from
 * the iterators, then compare getUserSum with getDealerSum to pick win, lost or tie. Each result
 * dialog adjusts cash (tie leaves it alone), and its Deal button resets bl, redraws the opening
 * hands and asks for a new bet. Exit goes to save, which may write the cash gain to a private file
 * before ending the process.
 */
package com.lanvarex.BlackJack;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileOutputStream;

public class main extends Activity   {

    /**
     * Game state shared by every handler and dialog; it is created in onCreate before any of them
     * can run.
     */
    BlackJack bl;
    /**
     * Cash set at the start, either the entered value or the 1000 default; save subtracts it from
     * finalAmount to get the score.
     */
    int originalAmount;
    /**
     * Filled by save from bl's cash just before the save dialog appears.
     */
    int finalAmount;

    Button bdouble;

    /**
     * Dealer card slots, left to right; slot 1 shows the card back until showDealersCards draws
     * over it.
     */
    ImageView dealerCards;
    ImageView dealerCards1;
    ImageView dealerCards2;
    ImageView dealerCards3;

    /**
     * Player card slots, filled in order by the hit and double loops.
     */
    ImageView userCards;
    ImageView userCards1;
    ImageView userCards2;
    ImageView userCards3;
    ImageView userCards4;

    TextView cashText;
    TextView betText;

    /**
     * Fed to setClickable on the double button at each hit; bet and every result dialog set it to
     * true.
     */
    Boolean isHit = false;

    HighScore hs;

    MediaPlayer buttonSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        bl = new BlackJack();
        // startingAmount only shows a dialog and returns at once, so the deal below happens before
        // cash and bet are entered.
        startingAmount();

        Button hit = (Button) findViewById(R.id.hit);
        Button stand = (Button) findViewById(R.id.stand);
        Button bdouble = (Button) findViewById(R.id.bdouble);
        Button exit = (Button) findViewById(R.id.exit1);

        cashText = (TextView) findViewById(R.id.cash);
        betText = (TextView) findViewById(R.id.bet);

        userCards = (ImageView) findViewById(R.id.UserCards);
        userCards1 = (ImageView) findViewById(R.id.UserCards1);
        userCards2 = (ImageView) findViewById(R.id.UserCards2);
        userCards3 = (ImageView) findViewById(R.id.UserCards3);
        userCards4 = (ImageView) findViewById(R.id.UserCards4);

        dealerCards = (ImageView) findViewById(R.id.dealerCards);
        dealerCards1 = (ImageView) findViewById(R.id.dealerCards1);
        dealerCards2 = (ImageView) findViewById(R.id.dealerCards2);
        dealerCards3 = (ImageView) findViewById(R.id.dealerCards3);

        // The iterators are read right after gameInit, so the opening hands must exist once this
        // pair of calls returns.
        bl.start();
        bl.gameInit();

        // Each pass takes two cards, one for slot 0 and one for slot 1, which fits a two-card
        // opening hand.
        while (bl.userIterator.hasNext()) {
            userCards.setImageResource(bl.userIterator.next().cardImage());
            userCards1.setImageResource(bl.userIterator.next().cardImage());
        }
        // Each pass puts one dealer card into slot 0 and the card back into slot 1, so slot 0 ends
        // up showing the last card the iterator yields.
        while (bl.dealerIterator.hasNext()) {
            dealerCards.setImageResource(bl.dealerIterator.next().cardImage());
            dealerCards1.setImageResource(R.drawable.b1fv);
        }

        // One sound player serves all buttons; onDestroy releases it.
        buttonSound = MediaPlayer.create(this, R.raw.buttonsounds);

        hit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // This is the local button found above, which the anonymous listener captures.
                bdouble.setClickable(isHit);

                buttonSound.start();
                // The loop below redraws the whole hand from slot 0 with whatever userIterator
                // yields after the hit.
                bl.hit();

                // Every next after the first is guarded by hasNext, so a short hand stops early;
                // for example three cards fill slots 0 to 2 and leave slots 3 and 4 as they were.
                while (bl.userIterator.hasNext()) {
                    userCards.setImageResource(bl.userIterator.next().cardImage());
                    if (bl.userIterator.hasNext())
                        userCards1.setImageResource(bl.userIterator.next().cardImage());
                    if (bl.userIterator.hasNext())
                        userCards2.setImageResource(bl.userIterator.next().cardImage());

                    if (bl.userIterator.hasNext())
                        userCards3.setImageResource(bl.userIterator.next().cardImage());

                    if (bl.userIterator.hasNext())
                        userCards4.setImageResource(bl.userIterator.next().cardImage());
                }

                // Going over 21 ends the round at once: the dealer's hand is shown and lost takes
                // the bet.
                if (bl.getUserSum() > 21) {
                    showDealersCards();
                    lost();
                }
            }
        });

        stand.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // bl.stand runs first, so the revealed cards and getDealerSum below come after it.
                bl.stand();
                showDealersCards();
                buttonSound.start();

                // Order matters: a dealer over 21 wins for the user before the sums are compared;
                // for example user 18 against dealer 23 reaches the first win.
                if (bl.getDealerSum() > 21)
                    win();
                else if (bl.getUserSum() > bl.getDealerSum())
                    win();
                else if (bl.getUserSum() < bl.getDealerSum())
                    lost();
                // Equal sums fall through the last two tests of the chain above, so this separate
                // check catches them.
                if (bl.getUserSum() == bl.getDealerSum())
                    tie();
            }
        });

        bdouble.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                buttonSound.start();

                // doubleUser runs before the stake is doubled and before the hand is redrawn.
                bl.doubleUser();

                // Doubles the stake, for example 100 becomes 200, which win or lost then adds to
                // or takes from cash.
                bl.setBet(bl.getBet() * 2);
                betText.setText("your bet $" + bl.getBet());

                Context context = getApplicationContext();
                CharSequence text = "Your bet has been doubled";
                int duration = Toast.LENGTH_LONG;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();

                // Redraws only slots 0 to 2, enough for a two-card hand plus one more card.
                while (bl.userIterator.hasNext()) {
                    userCards.setImageResource(bl.userIterator.next().cardImage());
                    if (bl.userIterator.hasNext())
                        userCards1.setImageResource(bl.userIterator.next().cardImage());
                    if (bl.userIterator.hasNext())
                        userCards2.setImageResource(bl.userIterator.next().cardImage());
                }

                // The dealer plays only when the user is still at 21 or below.
                if (bl.getUserSum() <= 21)
                    bl.doubleDealer();

                showDealersCards();

                // Same result order as stand; a user over 21 loses without the sums being
                // compared.
                if (bl.getUserSum() <= 21) {
                    if (bl.getDealerSum() > 21)
                        win();
                    else if (bl.getUserSum() > bl.getDealerSum())
                        win();
                    else if (bl.getUserSum() < bl.getDealerSum())
                        lost();
                    if (bl.getUserSum() == bl.getDealerSum())
                        tie();
                } else
                    lost();

            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                buttonSound.start();
               save();
            }
        });
    }

    /**
     * Asks for the starting cash; Ok parses the entry, while an unparsable entry or Cancel sets
     * 1000. Each button then records originalAmount and opens the bet dialog, so a bet is always
     * requested after cash is set.
     */
    public void startingAmount() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Initial Amount");
        alert.setMessage("Enter Initial amount $:");
        alert.setInverseBackgroundForced(true);

        final EditText input = new EditText(this);
        // The number keypad limits input to digits, so parsing fails mainly on an empty field or a
        // value too large for an int.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        alert.setView(input);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                try {
                    String val = input.getText().toString();
                    int value = Integer.parseInt(val);

                    bl.setAmount(value);
                    originalAmount = value;
                    cashText.setText("your cash $" + bl.getAmount());
                    bet();

                } catch (NumberFormatException nfe) {
                    Context context = getApplicationContext();
                    CharSequence text = "No amount entered, the amount is set to default of $1000";
                    int duration = Toast.LENGTH_LONG;

                    Toast toast = Toast.makeText(context, text, duration);
                    toast.show();

                    bl.setAmount(1000);
                    originalAmount = 1000;
                    bet();
                    cashText.setText("your cash $" + bl.getAmount());
                } finally {
                    // Runs whether parsing worked or not, so the dialog closes in both cases.
                    dialog.dismiss();
                }
            }
        });

        alert.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        Context context = getApplicationContext();
                        CharSequence text = "No amount entered, the amount is set to default of $1000";
                        int duration = Toast.LENGTH_LONG;

                        Toast toast = Toast.makeText(context, text, duration);
                        toast.show();

                        bl.setAmount(1000);
                        originalAmount = 1000;
                        bet();
                        cashText.setText("your cash $" + bl.getAmount());
                    }
                }
        );
        alert.show();
    }

    /**
     * Asks for a bet and marks isHit true. A blank or unparsable entry falls back to 100; a value
     * not below current cash shows a warning and opens a new bet dialog.
     */
    public void bet() {
       isHit=true;
       AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Bet");
        alert.setMessage("Enter Bet :");

        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        alert.setView(input);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            String val = input.getText().toString();
                            int value = Integer.parseInt(val);
                            // Strictly below cash: with 1000 cash, 999 is accepted and 1000 is
                            // refused.
                            if (value < bl.getAmount()) {
                                bl.setBet(value);
                                betText.setText("your bet $" + bl.getBet());
                            } else {
                                Context context = getApplicationContext();
                                CharSequence text = "Hold on!! bet entered is larger that cash. Please enter amounts less that cash";
                                int duration = Toast.LENGTH_LONG;

                                Toast toast = Toast.makeText(context, text, duration);
                                toast.show();
                                // Opens a fresh bet dialog; the current one is cancelled in
                                // finally.
                                bet();
                            }
                        } catch (NumberFormatException nfe) {
                            Context context = getApplicationContext();
                            CharSequence text = "No bet entered, the bet is set to default of $100";
                            int duration = Toast.LENGTH_LONG;

                            Toast toast = Toast.makeText(context, text, duration);
                            toast.show();
                            bl.setBet(100);
                            betText.setText("your bet $" + bl.getBet());
                        } finally {
                            dialog.cancel();
                        }
                    }
                });
       alert.show();

    }

    /**
     * Takes the bet from cash only when something remains: cash 500 and bet 200 leave 300, but
     * cash 200 and bet 200 would leave 0, which takes the else branch and ends the process. Deal
     * resets bl, blanks every card slot, redraws the opening hands and asks for a new bet; Exit
     * goes to save.
     */
    public void lost() {
        isHit=true;
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("You lost" + "   " + "\nYour sum" + " " + bl.getUserSum() + "\nDealers sum" + " " + bl.getDealerSum());
        if(bl.getAmount() - bl.getBet() > 0){
            bl.setAmount(bl.getAmount() - bl.getBet());
            cashText.setText("Your cash $" + bl.getAmount());
        }
        else {
            AlertDialog.Builder alert2 = new AlertDialog.Builder(this);
            alert2.setMessage("Your Broke, game ends");
            alert2.show();
            System.exit(0);
        }

        alert.setPositiveButton("Deal", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                bl.reset();
                bl.gameInit();

                // Resource id 0 clears a slot, so cards from a longer previous hand do not stay on
                // screen.
                userCards.setImageResource(0);
                userCards1.setImageResource(0);
                userCards2.setImageResource(0);
                userCards3.setImageResource(0);
                userCards4.setImageResource(0);

                dealerCards.setImageResource(0);
                dealerCards1.setImageResource(0);
                dealerCards2.setImageResource(0);
                dealerCards3.setImageResource(0);

                while (bl.userIterator.hasNext()) {
                    userCards.setImageResource(bl.userIterator.next().cardImage());
                    userCards1.setImageResource(bl.userIterator.next().cardImage());
                }
                while (bl.dealerIterator.hasNext()) {
                    dealerCards.setImageResource(bl.dealerIterator.next().cardImage());
                    dealerCards1.setImageResource(R.drawable.b1fv);
                }
                bet();
            }
        });
        alert.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            save();
            }
        });
        alert.show();
    }

    /**
     * Adds the bet to cash, for example cash 500 and bet 200 give 700; Deal and Exit behave as in
     * lost.
     */
    public void win() {
        isHit=true;
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("You Win!!"+" "+"\nYour Sum "+bl.getUserSum()+"\nDealers sum "+bl.getDealerSum());
        bl.setAmount(bl.getAmount() + bl.getBet());
        cashText.setText("Your cash: $" + bl.getAmount());

        alert.setPositiveButton("Deal", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                bl.reset();
                bl.gameInit();

                userCards.setImageResource(0);
                userCards1.setImageResource(0);
                userCards2.setImageResource(0);
                userCards3.setImageResource(0);
                userCards4.setImageResource(0);

                dealerCards.setImageResource(0);
                dealerCards1.setImageResource(0);
                dealerCards2.setImageResource(0);
                dealerCards3.setImageResource(0);

                while (bl.userIterator.hasNext()) {
                    userCards.setImageResource(bl.userIterator.next().cardImage());
                    userCards1.setImageResource(bl.userIterator.next().cardImage());
                }
                while (bl.dealerIterator.hasNext()) {
                    dealerCards.setImageResource(bl.dealerIterator.next().cardImage());
                    dealerCards1.setImageResource(R.drawable.b1fv);
                }
                bet();
            }
        });
        alert.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                save();
            }
        });
        alert.show();
    }

    /**
     * Draws whatever the dealer iterator still yields into up to four slots in order, covering the
     * card back in slot 1; if the iterator is already drained, nothing changes on screen.
     */
    public void showDealersCards() {

        while (bl.dealerIterator.hasNext()) {
            dealerCards.setImageResource(bl.dealerIterator.next().cardImage());
            if (bl.dealerIterator.hasNext())
                dealerCards1.setImageResource(bl.dealerIterator.next().cardImage());

            if (bl.dealerIterator.hasNext())
                dealerCards2.setImageResource(bl.dealerIterator.next().cardImage());

            if (bl.dealerIterator.hasNext())
                dealerCards3.setImageResource(bl.dealerIterator.next().cardImage());
        }
    }

    /**
     * Leaves cash unchanged. On Deal only slots 2 and above are cleared, because the redraw
     * overwrites slots 0 and 1 of both hands.
     */
    public void tie() {
        isHit=true;
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("  Tie" + "  " + bl.getUserSum() +"\n"+" Dealers sum"+ " " + bl.getDealerSum());
        alert.setPositiveButton("Deal", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                bl.reset();
                bl.gameInit();

                userCards2.setImageResource(0);
                userCards3.setImageResource(0);
                userCards4.setImageResource(0);

                dealerCards2.setImageResource(0);
                dealerCards3.setImageResource(0);

                while (bl.userIterator.hasNext()) {
                    userCards.setImageResource(bl.userIterator.next().cardImage());
                    userCards1.setImageResource(bl.userIterator.next().cardImage());
                }
                while (bl.dealerIterator.hasNext()) {
                    dealerCards.setImageResource(bl.dealerIterator.next().cardImage());
                    dealerCards1.setImageResource(R.drawable.b1fv);
                }
                bet();
            }
        });
        alert.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                save();
            }
        });
        alert.show();
    }


    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Frees the native player that onCreate created.
        buttonSound.release();
        super.onDestroy();
    }

    public int getOriginalAmount() {
        return originalAmount;
    }

    /**
     * Offers to save before leaving. The score is final cash minus starting cash, for example 1000
     * rising to 1500 gives 500; it is written as decimal text only when it beats the value
     * HighScore.read returns. Both buttons end the process.
     */
    public void save() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Save");
        alert.setMessage("Do you want to save before exit?");

        finalAmount =bl.getAmount(); //which is the last amount in the blackjack game

        alert.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                HighScore hscore=new HighScore(){{ attachBaseContext(main.this); }}; // read() needs a Context
                final String FILENAME = "BlackJackFile";
                int highscore = finalAmount-originalAmount;
                int scoreFromRead=hscore.read();
                if(highscore>scoreFromRead){
                    String string = ""+highscore;
                    FileOutputStream fos;
                    try {
                        // MODE_PRIVATE replaces the file's contents, so the file holds only the
                        // newest best score.
                        fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
                        fos.write(string.getBytes());
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
              System.exit(0);
            }
        });

        alert.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        System.exit(0);
                    }
                }
        );

        alert.show();
    }
}
