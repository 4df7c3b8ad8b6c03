/*
 * Tests BrierScoreCalculator's main end to end, with no input prepared by hand: each test writes
 * JSON into a fresh temporary directory, runs main on that path through KonsolenAusgabe, and
 * checks the captured console text. The cases are the result table with its score, a missing
 * argument, a file that does not exist, and arrays of different lengths.
 */
package de.talnenor.mathe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BrierScoreCalculatorTest {

	@TempDir
	Path ordner;

	/**
	 * Always writes to input.json, so a second call in the same test overwrites the first file.
	 */
	private String starte(String json) throws IOException {
		Path datei = Files.writeString(ordner.resolve("input.json"), json);
		return KonsolenAusgabe.von(BrierScoreCalculator::main, datei.toString());
	}

	@Test
	void druecktTabelleUndBrierWert() throws IOException {
		String ausgabe = starte("{\"forecasts\": [0.7, 0.2, 0.9], \"outcomes\": [1, 0, 0]}");
		String[] zeilen = ausgabe.split("\\R");

		assertEquals(7, zeilen.length, ausgabe);
		assertEquals(String.format("%-10s %-15s %-10s", "Index", "Vorhersage", "Ergebnis"), zeilen[0]);
		// Index 3 sits in zeilen[4], so the data rows take zeilen[2] to zeilen[4] after one extra
		// line below the header, and row numbers start at 1.
		assertEquals(String.format("%-10d %-15.2f %-10d", 3, 0.9, 0), zeilen[4]);
		// (0.09 + 0.04 + 0.81) / 3
		assertEquals("Brier-Wert: " + String.format("%.4f", 0.3133), zeilen[6]);
	}

	@Test
	void ohneArgumentZeigtAufruf() {
		String ausgabe = KonsolenAusgabe.von(BrierScoreCalculator::main);
		assertTrue(ausgabe.startsWith("Bitte geben Sie den Pfad zur JSON-Datei als Argument an."), ausgabe);
		assertTrue(ausgabe.contains("Beispiel: java BrierScoreCalculator input.json"), ausgabe);
	}

	@Test
	void fehlendeDateiMeldetLesefehler() {
		String pfad = ordner.resolve("fehlt.json").toString();
		// Stripping drops the trailing line break, so the expected output is only this one message
		// ending with the path.
		assertEquals("Fehler beim Lesen der JSON-Datei: " + pfad, KonsolenAusgabe.von(BrierScoreCalculator::main, pfad).strip());
	}

	@Test
	void ungleicheLaengenMeldenFehlerOhneTabelle() throws IOException {
		// The first case has fewer outcomes than forecasts and the second has more; both must stop
		// after the error message without printing a score.
		String zuWenige = starte("{\"forecasts\": [0.7, 0.2, 0.9], \"outcomes\": [1, 0]}");
		assertTrue(zuWenige.startsWith("Fehler: "), zuWenige);
		assertTrue(!zuWenige.contains("Brier-Wert"), zuWenige);

		String zuViele = starte("{\"forecasts\": [0.7], \"outcomes\": [1, 0]}");
		assertEquals("Fehler: Vorhersagen und Ergebnisse müssen die gleiche Länge haben.", zuViele.strip());
	}
}
