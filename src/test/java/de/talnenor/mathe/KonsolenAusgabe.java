/*
 * Lets tests run a main method and read what it printed, by sending both System.out and System.err
 * into one shared buffer.
 */
package de.talnenor.mathe;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/** Startet ein main wie auf der Kommandozeile und gibt zurück, was es auf System.out und System.err schreibt. */
final class KonsolenAusgabe {

	static String von(Consumer<String[]> main, String... args) {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream puffer = new ByteArrayOutputStream();
		// With autoflush on and one stream for both targets, error and normal output stay in the
		// order they were written.
		PrintStream umgeleitet = new PrintStream(puffer, true, StandardCharsets.UTF_8);
		System.setOut(umgeleitet);
		System.setErr(umgeleitet);
		try {
			main.accept(args);
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return puffer.toString(StandardCharsets.UTF_8);
	}
}
