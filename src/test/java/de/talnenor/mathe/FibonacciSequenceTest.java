/*
 * Runs FibonacciSequence's main with a term limit and checks what it prints: the first two terms
 * bare, every later term with an angle and its distance from the golden angle, then the whole
 * sequence on one line. It also checks the messages for a missing, non-numeric or too small limit.
 */
package de.talnenor.mathe;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FibonacciSequenceTest {

	/**
	 * The expected values follow 137.51 minus the angle, for example 137.51 − 90 = 47.51.
	 */
	private static String zeile(long glied, double winkel, double differenz) {
		return String.format("%d (Winkel: %.2f Grad, Differenz zum Goldenen Winkel: %.2f Grad)", glied, winkel, differenz);
	}

	@Test
	void druecktGliederMitWinkelnUndDanachDieFolge() {
		String[] zeilen = KonsolenAusgabe.von(FibonacciSequence::main, "5").split("\\R");

		// A limit of 5 gives five terms (0 1 1 2 3), so there are five term lines plus the closing
		// sequence line.
		assertEquals(6, zeilen.length);
		assertEquals("0", zeilen[0]);
		assertEquals("1", zeilen[1]);
		assertEquals(zeile(1, 90.0, 47.51), zeilen[2]);
		assertEquals(zeile(2, 45.0, 92.51), zeilen[3]);
		assertEquals(zeile(3, 63.43, 74.07), zeilen[4]);
		assertEquals("0 1 1 2 3", zeilen[5].strip());
	}

	@Test
	void falscheArgumenteMeldenFehler() {
		assertEquals("Bitte eine Zahl als Abbruchkriterium angeben.", KonsolenAusgabe.von(FibonacciSequence::main).strip());
		assertEquals("Bitte eine gültige ganze Zahl eingeben.", KonsolenAusgabe.von(FibonacciSequence::main, "zehn").strip());
		assertEquals("Das Abbruchkriterium muss mindestens 2 sein.", KonsolenAusgabe.von(FibonacciSequence::main, "1").strip());
	}
}
