/*
 * Checks the game rules without any screen: hand sums, when the dealer draws, and how the deck is
 * dealt and refilled. The helpers build spade hands and one-card heart decks, and
 * `BlackJackAppTest` reuses them to rig its rounds.
 */
package com.lanvarex.BlackJack;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

import org.junit.Test;

public class BlackJackRulesTest {

    static ArrayList<Cards> hand(int... numbers) {
        ArrayList<Cards> cards = new ArrayList<Cards>();
        for (int number : numbers) {
            cards.add(new Cards(Cards.CardSuit.SPADE, number));
        }
        return cards;
    }

    /**
     * A stack holding one card, so the game's next draw is known.
     */
    static Stack<Cards> deck(int number) {
        Stack<Cards> deck = new Stack<Cards>();
        deck.push(new Cards(Cards.CardSuit.HEART, number));
        return deck;
    }

    @Test
    public void sumsCountFacesAsTenAndAnAceAsElevenOnlyWhileTheSumBeforeItIsTenOrLess() {
        BlackJack game = new BlackJack();
        // Each case traced: {9, 1, 1} gives 9 + 11 = 20, then the second ace counts 1 because 20
        // is over ten, for 21; {10, 5, 1} counts its ace as 1 for 16.
        int[][] hands = {{1, 13}, {13, 1}, {10, 5, 1}, {1, 1}, {12, 11}, {9, 1, 1}};
        int[] sums = {21, 21, 16, 12, 20, 21};
        for (int i = 0; i < hands.length; i++) {
            game.usersCards = hand(hands[i]);
            game.dealersCards = hand(hands[i]);
            assertEquals(sums[i], game.getUserSum());
            assertEquals(sums[i], game.getDealerSum());
        }
    }

    @Test
    public void dealerDrawsOnlyBelowSeventeenOnStandAndOnDouble() {
        BlackJack game = new BlackJack();
        game.start();
        game.dealersCards = hand(10, 6);
        game.cardList.list = deck(1);
        // 16 is below 17, so the dealer draws the ace, which counts 1 after 16, giving 17.
        game.stand();
        assertEquals(3, game.getNumDealerCards());
        assertEquals(17, game.getDealerSum());

        game.dealersCards = hand(10, 6);
        game.cardList.list = deck(2);
        // Doubling also makes the dealer draw at 16: 16 + 2 = 18.
        game.doubleDealer();
        assertEquals(18, game.getDealerSum());

        game.dealersCards = hand(10, 7);
        game.stand();
        game.doubleDealer();
        // At 17 neither stand nor doubleDealer draws, so the hand stays at two cards.
        assertEquals(2, game.getNumDealerCards());
    }

    @Test
    public void aDeckDealsFiftyTwoDifferentCardsThenANewDeckComes() {
        BlackJack game = new BlackJack();
        game.start();
        Set<String> drawn = new HashSet<String>();
        for (int i = 0; i < 52; i++) {
            Cards card = game.pullRandomCard();
            drawn.add(card.cardSuit() + " " + card.cardValue());
        }
        assertEquals(52, drawn.size());
        // All 52 cards differ, and a full 52-card list after the deck runs out shows a new deck
        // was put in place.
        assertEquals(52, game.cardList.list.size());
    }
}
