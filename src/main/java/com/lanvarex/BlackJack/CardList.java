/*
 * Builds a 52-card deck (4 suits times numbers 1-13) as a stack and deals from it; getCard()
 * reshuffles the whole remaining stack before each pop.
 */
package com.lanvarex.BlackJack;

import java.util.Collections;
import java.util.Stack;

class CardList {
	BlackJack blackJack = new BlackJack();
	public Stack<Cards> list = new Stack<Cards>();

	public CardList() {
		// creating a deck
		for (Cards.CardSuit suit : Cards.CardSuit.values()) {
			for (int i = 1; i < 14; i++) {
				list.push(new Cards(suit, i));
			}
		}

	}

	public Cards getCard() {
		shuffle();
		return list.pop();
	}

	public void shuffle() {
		Collections.shuffle(list);
	}

}
