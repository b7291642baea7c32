/*
 * Shows the start menu. Each button plays the shared click sound, then either opens another screen
 * through an implicit intent action (game, about, high score) or ends the process. The sound
 * player is created in onCreate and released in onDestroy.
 */
package com.lanvarex.BlackJack;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class menu extends Activity {

    MediaPlayer buttonSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menupage);

        Button newgame=(Button)findViewById(R.id.newgame);
        Button about=(Button)findViewById(R.id.about);
        Button exit=(Button)findViewById(R.id.exit);
        Button highScore = (Button)findViewById(R.id.highScoreButton);

        buttonSound = MediaPlayer.create(this, R.raw.buttonsounds);

        newgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSound.start();
                // The action string must match an intent filter declared for the game activity;
                // otherwise startActivity throws ActivityNotFoundException.
                Intent logoIntent = new Intent("com.lanvarex.BlackJack.MAIN");
                startActivity(logoIntent);
            }
        });

        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSound.start();
                Intent logoIntent = new Intent("com.lanvarex.BlackJack.ABOUT");
                startActivity(logoIntent);
            }
        });

        highScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSound.start();
                Intent logoIntent = new Intent("com.lanvarex.BlackJack.HIGHSCORE");
                startActivity(logoIntent);
            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSound.start();
                // Ends the whole process rather than only finishing this activity.
                System.exit(0);
            }
        });
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Frees the native player before the activity goes away.
        buttonSound.release();
        super.onDestroy();
    }

}
