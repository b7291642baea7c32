/*
 * Represents a playing card as a suit, a number from 1 to 13 and the drawable resource id chosen
 * for it when it is built. The two-argument constructor stores suit and number, then looks up the
 * image; the getters return those values unchanged. Scoring by rank is left to BlackJack, which
 * reads cardValue(). The no-argument constructor sets nothing, leaving a null suit and a zero
 * number and image.
 */
package com.lanvarex.BlackJack;

public class Cards {
	CardSuit suit;
	int num;
	int image;

	public enum CardSuit {
		DIAMOND, SPADE, CLUB, HEART
	}

	/***
	 * creating a card of the given suit and number
	 * 
	 * @param suit
	 * @param number
	 */
	public Cards(CardSuit suit, int number) {
		// Both fields must be set before createCard runs, because its switches read this.suit and
		// this.num rather than its parameters; switching on a still-null suit would throw a
		// NullPointerException.
		this.num = number;
		this.suit = suit;
		this.image = createCard(suit, number);

	}
	
	public Cards () {
		
	}

	/**
	 * Sets the image field as a side effect and also returns it. Number 11 picks the k drawable,
	 * 12 the j and 13 the q; a number outside 1-13 matches no case and leaves image at 0.
	 */
	private int createCard(Cards.CardSuit suit, int number) {

		switch (this.suit) {
		case DIAMOND:
			switch (this.num) {
			case 1:
				image = R.drawable.d1;
				break;
			case 2:
				image = R.drawable.d2;
				break;
			case 3:
				image = R.drawable.d3;
				break;
			case 4:
				image = R.drawable.d4;
				break;
			case 5:
				image = R.drawable.d5;
				break;
			case 6:
				image = R.drawable.d6;
				break;
			case 7:
				image = R.drawable.d7;
				break;
			case 8:
				image = R.drawable.d8;
				break;
			case 9:
				image = R.drawable.d9;
				break;
			case 10:
				image = R.drawable.d10;
				break;
			case 11:
				image = R.drawable.dk;
				break;
			case 12:
				image = R.drawable.dj;
				break;
			case 13:
				image = R.drawable.dq;
				break;
			}
			break;

		case SPADE:

			switch (this.num) {
			case 1:
				image = R.drawable.s1;
				break;
			case 2:
				image = R.drawable.s2;
				break;
			case 3:
				image = R.drawable.s3;
				break;
			case 4:
				image = R.drawable.s4;
				break;
			case 5:
				image = R.drawable.s5;
				break;
			case 6:
				image = R.drawable.s6;
				break;
			case 7:
				image = R.drawable.s7;
				break;
			case 8:
				image = R.drawable.s8;
				break;
			case 9:
				image = R.drawable.s9;
				break;
			case 10:
				image = R.drawable.s10;
				break;
			case 11:
				image = R.drawable.sk;
				break;
			case 12:
				image = R.drawable.sj;
				break;
			case 13:
				image = R.drawable.sq;
				break;
			}
			break;

		case CLUB:
			switch (this.num) {
			case 1:
				image = R.drawable.c1;
				break;
			case 2:
				image = R.drawable.c2;
				break;
			case 3:
				image = R.drawable.c3;
				break;
			case 4:
				image = R.drawable.c4;
				break;
			case 5:
				image = R.drawable.c5;
				break;
			case 6:
				image = R.drawable.c6;
				break;
			case 7:
				image = R.drawable.c7;
				break;
			case 8:
				image = R.drawable.c8;
				break;
			case 9:
				image = R.drawable.c9;
				break;
			case 10:
				image = R.drawable.c10;
				break;
			case 11:
				image = R.drawable.ck;
				break;
			case 12:
				image = R.drawable.cj;
				break;
			case 13:
				image = R.drawable.cq;
				break;
			}
			break;

		case HEART:
			switch (this.num) {
			case 1:
				image = R.drawable.h1;
				break;
			case 2:
				image = R.drawable.h2;
				break;
			case 3:
				image = R.drawable.h3;
				break;
			case 4:
				image = R.drawable.h4;
				break;
			case 5:
				image = R.drawable.h5;
				break;
			case 6:
				image = R.drawable.h6;
				break;
			case 7:
				image = R.drawable.h7;
				break;
			case 8:
				image = R.drawable.h8;
				break;
			case 9:
				image = R.drawable.h9;
				break;
			case 10:
				image = R.drawable.h10;
				break;
			case 11:
				image = R.drawable.hk;
				break;
			case 12:
				image = R.drawable.hj;
				break;
			case 13:
				image = R.drawable.hq;
				break;
			}
			break;
		}
		return image;
	}

	/**
	 * Returns the raw number, so an ace is 1 and face cards are 11-13.
	 */
	public int cardValue() {
		return num;
	}

	public CardSuit cardSuit() {
		return suit;
	}

	public int cardImage() {
		return image;
	}
}
