/*
 * Checks NumerologyConfig's letter values, its reduction to one digit, its couple table, and its
 * fallbacks for numbers outside one to nine.
 */
package com.valtevan.numerologiadoamor.components;

import static org.junit.Assert.assertEquals;

import com.valtevan.numerologiadoamor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the results screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class NumerologyConfigTest {

	@Test
	public void lettersFollowTheTableAndOtherCharactersCountZero() {
		String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		// Each letter's value is its index modulo 9 plus one, so J (index 9) and S (index 18) both
		// give 1.
		String values = "12345678912345678912345678";
		for (int i = 0; i < alphabet.length(); i++) {
			// Subtracting '0' turns the digit character into its int value.
			assertEquals(alphabet.charAt(i) + "", values.charAt(i) - '0',
					NumerologyConfig.convertToNumber(alphabet.substring(i, i + 1)));
		}
		// Case, accents and surrounding spaces do not change the number.
		assertEquals(NumerologyConfig.toNumerology("JOSE"), NumerologyConfig.toNumerology("  josé "));
		// A name without letters totals 0, and 0 needs no reduction.
		assertEquals(0, NumerologyConfig.toNumerology(""));
		assertEquals(0, NumerologyConfig.toNumerology("12 .-"));
	}

	@Test
	public void theTotalIsReducedToOneDigit() {
		assertEquals(6, NumerologyConfig.toNumerology("Maria")); // 24 -> 6
		assertEquals(4, NumerologyConfig.toNumerology("IIIIID")); // 49 -> 13 -> 4
		assertEquals(1, NumerologyConfig.toNumerology("RRRRRRRRRRRRRRRRRRRRRRA")); // 199 -> 19 -> 10 -> 1
	}

	@Test
	public void theCoupleTableIsKeyedByMyNumberThenHers() {
		// Row: my number; column: her number. (2, 8) is Bom but (8, 2) is Ótimo.
		String[] rows = { "DORBDOBDD", "ORRBBODBD", "RRODBBDBB", "BBDODBOBO", "DBBDOBRBD",
				"OOBBBODBO", "ODDORDOBR", "DOBBBBBDB", "DDBODORBO" };
		String[] labels = { "Difícil", "Razoável", "Bom", "Ótimo" };
		for (int my = 1; my <= 9; my++) {
			for (int her = 1; her <= 9; her++) {
				// The row letter picks its label through its index in "DRBO". For (6, 4), row
				// six's fourth letter is B, so the verdict is Bom, as Maria and José get.
				String label = labels["DRBO".indexOf(rows[my - 1].charAt(her - 1))];
				assertEquals(my + "," + her, label, NumerologyConfig.copleResult(my, her));
			}
		}
	}

	@Test
	public void numbersOutsideOneToNineHaveNoResources() {
		assertEquals(R.string.My_infoResult_1, NumerologyConfig.toMyDescriptions(1));
		assertEquals(R.string.Her_infoResult_9, NumerologyConfig.toHerDescriptions(9));
		assertEquals(0, NumerologyConfig.toMyDescriptions(10));
		assertEquals(0, NumerologyConfig.toHerDescriptions(0));
		// An out-of-range number on either side gives an empty verdict, and an empty verdict gets
		// no image.
		assertEquals("", NumerologyConfig.copleResult(10, 1));
		assertEquals("", NumerologyConfig.copleResult(1, 0));
		assertEquals(0, NumerologyConfig.copleResultImage(""));
		assertEquals(R.drawable.img_otimo, NumerologyConfig.copleResultImage("Ótimo"));
	}
}
