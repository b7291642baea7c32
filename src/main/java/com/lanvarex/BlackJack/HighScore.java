/*
 * Screen that shows the saved high score. onCreate sets the layout, finds the text view, and then
 * reads the file BlackJackFile from the app's private storage into that view. read() parses the
 * same file as an integer for callers.
 */
package com.lanvarex.BlackJack;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class HighScore extends Activity {

	TextView high;
	BlackJack blackJackGame = new BlackJack();
	main mainGame = new main();
	/**
	 * These initializers run at construction on a new BlackJack whose cash is still 0, so
	 * finalAmount is 0.
	 */
	int finalAmount = blackJackGame.getAmount();
	int originalAmount = mainGame.getOriginalAmount();
	int highscore = originalAmount - finalAmount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.high_score);

		high = (TextView) findViewById(R.id.highscoreText);

		// Must follow findViewById, because readAndShow writes into high.
		readAndShow();

	}

	/***
	 * File Input Section
	 */

	public void readAndShow() {
		try {
			String filename = "BlackJackFile";
			FileInputStream fIn = openFileInput(filename);
			DataInputStream in = new DataInputStream(fIn);
			BufferedReader br;
			br = new BufferedReader(new InputStreamReader(in));
			String fullText = "";

			String line = "";

			// Lines are joined with no separator, so a file holding 12 and 5 on two lines shows as
			// $125.
			while ((line = br.readLine()) != null) {
				fullText += line;
			}
			br.close();
			high.setText("$" + fullText);
		} catch (Exception e) {
			high.setText("Sorry you have not yet played "
					+ "a game\n" + "No HighScores to show");
		}
	}

	public int read() {
		int score = 0;
		try {
			String filename = "BlackJackFile";
			String text = "";
			FileInputStream fIn = openFileInput(filename);
			DataInputStream in = new DataInputStream(fIn);
			BufferedReader br;
			br = new BufferedReader(new InputStreamReader(in));

			String line = "";

			while ((line = br.readLine()) != null) {
				text += line;
			}
			score = Integer.parseInt(text);
			
			br.close();
		} catch (Exception e) {
			score = 0;
		}

		return score;
	}

}
