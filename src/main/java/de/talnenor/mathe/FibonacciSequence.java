package de.talnenor.mathe;

import java.util.stream.Stream;

public class FibonacciSequence {

	private static final double GOLDENER_WINKEL = 137.50776405003785;

	public static void main(String[] args) {
		if (args.length != 1) {
			System.out.println("Bitte eine Zahl als Abbruchkriterium angeben.");
			return;
		}

		long limit;
		try {
			limit = Long.parseLong(args[0]);
			if (limit < 2) {
				System.out.println("Das Abbruchkriterium muss mindestens 2 sein.");
				return;
			}
		} catch (NumberFormatException e) {
			System.out.println("Bitte eine gültige ganze Zahl eingeben.");
			return;
		}

		berechneFibonacciMitGoldenenWinkel(limit);
		printFibonacciSequence(limit);
	}

	/**
	 * Gibt die Fibonacci-Folge bis zum gegebenen Endkriterium auf der Konsole aus.
	 */
	public static void printFibonacciSequence(long endCriterion) {
		// Terms beyond the range of long wrap around without an exception.
		Stream.iterate(new long[] { 0, 1 }, fib -> new long[] { fib[1], fib[0] + fib[1] }) // Startwerte und Iteration
				.limit(endCriterion) // Begrenze die Anzahl der Ausgaben basierend auf dem Endkriterium
				.forEach(fib -> System.out.print(fib[0] + " ")); // Drucke das erste Element jedes Arrays
	}

	/** Berechnet die Fibonacci-Folge und gibt die Winkel und Differenzen aus. */
	public static void berechneFibonacciMitGoldenenWinkel(long limit) {
		long a = 0, b = 1;
		System.out.printf("%d\n%d\n", a, b);

		// The limit counts the two start values, so a limit of 2 prints only 0 and 1.
		for (long i = 2; i < limit; i++) {
			long next = a + b;
			// On the first pass a is 0, so b / a is infinite and atan gives 90 degrees, a
			// difference of 47.51. Later the ratio nears 1.618 and the angle about 58.28.
			double winkel = Math.toDegrees(Math.atan((double) b / a));
			double differenzGoldenerWinkel = Math.abs(GOLDENER_WINKEL - winkel);

			System.out.printf("%d (Winkel: %.2f Grad, Differenz zum Goldenen Winkel: %.2f Grad)\n", next, winkel,
					differenzGoldenerWinkel);

			a = b;
			b = next;
		}
	}
}
