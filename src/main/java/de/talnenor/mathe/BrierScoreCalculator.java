package de.talnenor.mathe;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;

public class BrierScoreCalculator {

	public static void main(String[] args) {

		// Überprüfen, ob ein JSON-Datei-Pfad angegeben wurde
		if (args.length != 1) {
			System.out.println("Bitte geben Sie den Pfad zur JSON-Datei als Argument an.");
			System.out.println("Beispiel: java BrierScoreCalculator input.json");
			return;
		}

		String jsonFilePath = args[0];

		try {
			// Lese den Inhalt der JSON-Datei
			String content = new String(Files.readAllBytes(Paths.get(jsonFilePath)));
			JSONObject jsonObject = new JSONObject(content);

			// Arrays "forecasts" und "outcomes" parsen
			JSONArray forecastsArray = jsonObject.getJSONArray("forecasts");
			JSONArray outcomesArray = jsonObject.getJSONArray("outcomes");

			double[] forecasts = new double[forecastsArray.length()];
			int[] outcomes = new int[outcomesArray.length()];

			// The loop runs over the forecast count. Fewer outcomes make getInt throw, and more
			// outcomes leave the arrays unequal, so berechneBrierScore throws. Both cases reach
			// the generic handler below.
			for (int i = 0; i < forecastsArray.length(); i++) {
				forecasts[i] = forecastsArray.getDouble(i);
				outcomes[i] = outcomesArray.getInt(i);
			}

			// Berechne Brier-Score
			double brierScore = berechneBrierScore(forecasts, outcomes);

			// Ausgabe
			printResult(forecasts, outcomes, brierScore);

		} catch (IOException e) {
			System.out.println("Fehler beim Lesen der JSON-Datei: " + e.getMessage());
		} catch (Exception e) {
			// This also reports JSON errors, such as a missing key or a non-numeric entry, and the
			// length mismatch.
			System.out.println("Fehler: " + e.getMessage());
		}
	}

	/**
	 * Berechnet den Brier-Score basierend auf Vorhersagen und Ergebnissen.
	 * 
	 * @param forecasts Array der Vorhersagen (0.0 bis 1.0).
	 * @param outcomes  Array der Ergebnisse (0 oder 1).
	 * @return Brier-Score als double.
	 */
	public static double berechneBrierScore(double[] forecasts, int[] outcomes) {
		if (forecasts.length != outcomes.length) {
			throw new IllegalArgumentException("Vorhersagen und Ergebnisse müssen die gleiche Länge haben.");
		}

		double totalError = 0.0;
		int n = forecasts.length;

		for (int i = 0; i < n; i++) {
			// For example, forecasts {0.7, 0.2} with outcomes {1, 0} give 0.09 + 0.04, and
			// dividing by 2 gives 0.065.
			double error = forecasts[i] - outcomes[i];
			totalError += error * error;
		}

		// With empty arrays this is 0.0 / 0, which yields NaN rather than an exception.
		return totalError / n;
	}

	/**
	 * Gibt die Indexwerte, Vorhersagen und Ergebnisse in einer tabellarischen
	 * Übersicht aus, gefolgt vom Brier-Wert. Haben die Arrays forecasts und
	 * outcomes nicht dieselbe Länge, wird nur eine Fehlermeldung ausgegeben.
	 *
	 * @param forecasts  Array der Vorhersagen (0.0 bis 1.0).
	 * @param outcomes   Array der Ergebnisse (0 oder 1).
	 * @param brierScore Der berechnete Brier-Wert.
	 */
	public static void printResult(double[] forecasts, int[] outcomes, double brierScore) {
		// The check is repeated because this public method may receive arrays that never passed
		// berechneBrierScore.
		if (forecasts.length != outcomes.length) {
			System.err.println("Fehler: Die Arrays 'forecasts' und 'outcomes' müssen dieselbe Länge haben.");
			return;
		}

		// Kopfzeile ausgeben
		System.out.printf("%-10s %-15s %-10s%n", "Index", "Vorhersage", "Ergebnis");
		System.out.println("-------------------------------------");

		// Tabelle mit Indexwerten, Vorhersagen und Ergebnissen ausgeben
		for (int i = 0; i < forecasts.length; i++) {
			System.out.printf("%-10d %-15.2f %-10d%n", i + 1, forecasts[i], outcomes[i]);
		}

		System.out.println("-------------------------------------");

		// Ausgabe des Brier-Werts
		System.out.printf("Brier-Wert: %.4f%n", brierScore);
	}
}
