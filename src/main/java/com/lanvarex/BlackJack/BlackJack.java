/*
 * Holds one blackjack game's state: the player's and dealer's hands, a shared deck, cash and the
 * current bet. start() must run first, because it creates the deck that every draw uses.
 * gameInit() then deals two cards to each hand, and hit() and doubleUser() add one to the player's
 * hand. stand() or doubleDealer() draws for the dealer until its total reaches 17. Totals are
 * recomputed from the hands on every call.
 */
package com.lanvarex.BlackJack;

import java.util.ArrayList;
import java.util.Iterator;

public class BlackJack {

	int cash = 0;
	int currentBet = 0;

	ArrayList<Cards> usersCards = new ArrayList<Cards>();
	ArrayList<Cards> dealersCards = new ArrayList<Cards>();

	Iterator<Cards> userIterator;
	Iterator<Cards> dealerIterator;

	/**
	 * Null until start() runs; pullRandomCard() replaces it with a fresh 52-card deck whenever the
	 * last card is taken, so the next draw never finds it empty.
	 */
	CardList cardList;

	public void start() {
		cardList = new CardList();
	}

	/***
	 * Start game with 2 user cards and 2 dealer cards
	 */

	public void gameInit() {
		usersCards.add(pullRandomCard());
		usersCards.add(pullRandomCard());
		dealersCards.add(pullRandomCard());
		dealersCards.add(pullRandomCard());

		userIterator = usersCards.iterator();
		dealerIterator = dealersCards.iterator();
	}

	public int getNumUserCards() {
		return usersCards.size();
	}

	public int getNumDealerCards() {
		return dealersCards.size();
	}

	public int getUserSum() {
		int sum = 0;
		userIterator = usersCards.iterator();

		while (userIterator.hasNext()) {
			int cardVal = userIterator.next().cardValue();

			// An ace counts 11 only if the total so far is 10 or less, decided as each card is
			// read: 5 then ace gives 16, king then ace gives 21, and ace, 9, 5 gives 25 since the
			// first ace stays 11; numbers 11-13 count 10.
			if (cardVal == 1 && sum <= 10) {
				cardVal = 11;
			} else if (cardVal == 11) {
				cardVal = 10;
			} else if (cardVal == 12) {
				cardVal = 10;
			} else if (cardVal == 13) {
				cardVal = 10;
			}
			sum += cardVal;
		}
		return sum;
	}

	public int getDealerSum() {
		int sum = 0;
		dealerIterator = dealersCards.iterator();

		while (dealerIterator.hasNext()) {
			int cardVal = dealerIterator.next().cardValue();

			if (cardVal == 1 && sum <= 10) {
				cardVal = 11;
			} else if (cardVal == 11) {
				cardVal = 10;
			} else if (cardVal == 12) {
				cardVal = 10;
			} else if (cardVal == 13) {
				cardVal = 10;
			}
			sum += cardVal;
		}
		return sum;
	}

	public Cards pullRandomCard() {
		Cards c = cardList.getCard();

		// start a fresh deck once the current one runs out
		if (cardList.list.size() == 0) {
			cardList = new CardList();
		}

		return c;
	}

	public ArrayList<Cards> dealerCards() {
		return dealersCards;
	}

	public void userCards() {

	}

	public void hit() {
		usersCards.add(pullRandomCard());
		userIterator = usersCards.iterator();
		dealerIterator = dealersCards.iterator();
	}

	public void doubleUser() {
		usersCards.add(pullRandomCard());
		userIterator = usersCards.iterator();
	}

	public void doubleDealer() {
		// Draws one card at a time and recomputes the total each pass, so the loop stops at the
		// first total of 17 or more.
		while (getDealerSum() < 17) {
			dealersCards.add(pullRandomCard());
		}
		dealerIterator = dealersCards.iterator();
	}

	public void setAmount(int amount) {
		cash = amount;
	}

	public int getAmount() {
		return cash;
	}

	public void stand() {
		// dealer plays
		while (getDealerSum() < 17) {
			dealersCards.add(pullRandomCard());
		}
		userIterator = usersCards.iterator();
		dealerIterator = dealersCards.iterator();
	}

	public void reset() {
		// Only the hands are replaced; the deck, cash and bet carry over to the next round.
		usersCards = new ArrayList<Cards>();
		dealersCards = new ArrayList<Cards>();
	}

	public void exit() {

	}

	public void setBet(int value) {
		currentBet = value;
	}

	public int getBet() {
		return currentBet;
	}

}
