/*
 * Turns a name into a single number from 0 to 9 and maps such numbers to display text, a
 * compatibility label and an image. toNumerology normalizes the name, scores each character with
 * convertToNumber, adds the scores and then repeatedly adds the digits of the total.
 * toMyDescriptions and toHerDescriptions turn the two people's numbers into string resource ids,
 * and copleResult rates the pair with a Portuguese label. copleResultImage then picks a drawable
 * by matching that label exactly, so the label texts in the two methods must stay identical. Every
 * method is static and no state is shared between calls.
 */
package com.valtevan.numerologiadoamor.components;

import android.util.Log;

import com.valtevan.numerologiadoamor.R;

import java.text.Normalizer;
import java.util.ArrayList;

public class NumerologyConfig {

    /**
     * Reduces a name to one digit. A null name throws at toUpperCase, and an empty or letter-free
     * name gives 0. For example, "Ana" becomes "ANA", which scores 1+5+1 = 7, and 7 is returned
     * unchanged.
     */
    public static int toNumerology(String theName) {


        // Uppercasing comes first so lowercase letters match convertToNumber's uppercase tests.
        // NFD then splits an accented letter into its base letter plus a separate combining mark,
        // so "É" is scored as "E" (5) and the mark scores 0.
        String nameString = Normalizer.normalize(theName.toUpperCase().trim(), Normalizer.Form.NFD);


        Log.d("-------------------------------", "editText.getText().toString().toCharArray(): " + nameString);


        String nameStringValue;
        // Holds one score per character, in order, and is summed in the next loop.
        ArrayList<Integer> returnValueArray = new ArrayList<>();
        int returnValue;

        for (int j = 0; j < nameString.length(); j++) {

            // Intertendo cada caracter pelo seu valor //
            nameStringValue = Character.toString(nameString.charAt(j));

            // Spaces, digits, punctuation and the combining marks left by NFD all score 0, so they
            // lengthen the list without changing the total.
            returnValue = convertToNumber(nameStringValue);

            // Adicionar valores corrigidos a um array //
            returnValueArray.add(returnValue);

        }


        Log.d("-------------------------------", "returnValueArray: " + returnValueArray);


        // ** Adicionar todos os valorores do array // Apresentar os //
        int nameValueResult = 0;

        // Adds every per-character score. For "ANA" the list [1, 5, 1] gives 7.
        for (int i = 0; i < returnValueArray.size(); i++) {
            nameValueResult += returnValueArray.get(i);
        }

        // Limpar array de resultados // Imprimir resultado //
        returnValueArray.clear();


        Log.d("-------------------------------", "nameValueResult: " + nameValueResult);


        // ** verificar numeros do resultado // adicionar numeros //
        String resultString;
        int finalResults = 0;

        // The first digit sum always runs, even when the total is already a single digit. A total
        // of 7 stays 7, and a total of 0 stays 0.
        String nameValueFinalResultsString = Integer.toString(nameValueResult);

        for (int k = 0; k < nameValueFinalResultsString.length(); k++) {

            // intertendo cada caracter pelo seu valor //
            resultString = Character.toString(nameValueFinalResultsString.charAt(k));
            // Convertendo String da resultString em INTEIRO
            int aInt = Integer.parseInt(resultString);


            // adicionando ao total de resultados //
            finalResults += aInt;

        }

        // Further digit sums run while the result is above 9, e.g. a total of 49 gives 13, then 4,
        // and 199 gives 19, 10, then 1.
        while (finalResults > 9) {
            Log.d("-------------------------------", "2a vez: " + finalResults);

            nameValueFinalResultsString = Integer.toString(finalResults);

            // The running sum is reset before adding the digits of the previous result, which has
            // just been copied into the string above.
            finalResults = 0;

            for (int l = 0; l < nameValueFinalResultsString.length(); l++) {

                // intertendo cada caracter pelo seu valor //
                resultString = Character.toString(nameValueFinalResultsString.charAt(l));
                // Convertendo String da resultString em INTEIRO
                int aInt = Integer.parseInt(resultString);


                // adicionando ao total de resultados //
                finalResults += aInt;

            }

        }

        Log.d("-------------------------------", "finalResults: " + finalResults);
        return finalResults;
    }

    public static int convertToNumber(String numberString) {
        int charValue = 0;

        // Converter cada caracter para seu valor numerico //
        if (numberString.equals("A") || numberString.equals("J") || numberString.equals("S")) {
            charValue = 1;
        }
        if (numberString.equals("B") || numberString.equals("K") || numberString.equals("T")) {
            charValue = 2;
        }
        if (numberString.equals("C") || numberString.equals("L") || numberString.equals("U")) {
            charValue = 3;
        }
        if (numberString.equals("D") || numberString.equals("M") || numberString.equals("V")) {
            charValue = 4;
        }
        if (numberString.equals("E") || numberString.equals("N") || numberString.equals("W")) {
            charValue = 5;
        }
        if (numberString.equals("F") || numberString.equals("O") || numberString.equals("X")) {
            charValue = 6;
        }
        if (numberString.equals("G") || numberString.equals("P") || numberString.equals("Y")) {
            charValue = 7;
        }
        if (numberString.equals("H") || numberString.equals("Q") || numberString.equals("Z")) {
            charValue = 8;
        }
        if (numberString.equals("I") || numberString.equals("R")) {
            charValue = 9;
        }


        return charValue;
    }

    /**
     * Returns the string resource id for "my" number 1 to 9. Any other value, including the 0 that
     * toNumerology gives for an empty name, returns 0, which Android never assigns as a resource
     * id.
     */
    public static int toMyDescriptions(int myNumber) {

        int myDescrString = 0;

        switch (myNumber) {
            case 1:
                myDescrString = R.string.My_infoResult_1;
                break;

            case 2:
                myDescrString = R.string.My_infoResult_2;
                break;

            case 3:
                myDescrString = R.string.My_infoResult_3;
                break;

            case 4:
                myDescrString = R.string.My_infoResult_4;
                break;

            case 5:
                myDescrString = R.string.My_infoResult_5;
                break;

            case 6:
                myDescrString = R.string.My_infoResult_6;
                break;

            case 7:
                myDescrString = R.string.My_infoResult_7;
                break;

            case 8:
                myDescrString = R.string.My_infoResult_8;
                break;

            case 9:
                myDescrString = R.string.My_infoResult_9;
                break;

        }
        return myDescrString;
    }

    /**
     * Mirrors toMyDescriptions with a separate set of resources for the other person, and it also
     * returns 0 for values outside 1 to 9.
     */
    public static int toHerDescriptions(int herNumber) {

        int herDescrString = 0;

        switch (herNumber) {
            case 1:
                herDescrString = R.string.Her_infoResult_1;
                break;

            case 2:
                herDescrString = R.string.Her_infoResult_2;
                break;

            case 3:
                herDescrString = R.string.Her_infoResult_3;
                break;

            case 4:
                herDescrString = R.string.Her_infoResult_4;
                break;

            case 5:
                herDescrString = R.string.Her_infoResult_5;
                break;

            case 6:
                herDescrString = R.string.Her_infoResult_6;
                break;

            case 7:
                herDescrString = R.string.Her_infoResult_7;
                break;

            case 8:
                herDescrString = R.string.Her_infoResult_8;
                break;

            case 9:
                herDescrString = R.string.Her_infoResult_9;
                break;

        }
        return herDescrString;
    }

    /**
     * A 9×9 lookup written as nested ifs, with myNumber choosing the block and herNumber the
     * label. Within each block the herNumber groups do not overlap and together cover 1 to 9, so
     * an empty string comes back only when a number is outside that range. The table is not
     * symmetric: (1, 7) gives "Bom" but (7, 1) gives "Ótimo", so the argument order matters.
     */
    public static String copleResult(int myNumber, int herNumber) {

        String resultString = "";


        // Análise dos números do usuário //
        if (myNumber == 1) {

            if (herNumber == 1 || herNumber == 5 || herNumber == 8 || herNumber == 9) {
                resultString = "Difícil";
            }

            if (herNumber == 3) {
                resultString = "Razoável";
            }

            if (herNumber == 4 || herNumber == 7) {
                resultString = "Bom";
            }

            if (herNumber == 2 || herNumber == 6) {
                resultString = "Ótimo";
            }
        }


        if (myNumber == 2) {

            if (herNumber == 7 || herNumber == 9) {
                resultString = "Difícil";
            }

            if (herNumber == 2 || herNumber == 3) {
                resultString = "Razoável";
            }

            if (herNumber == 4 || herNumber == 5 || herNumber == 8) {
                resultString = "Bom";
            }

            if (herNumber == 1 || herNumber == 6) {
                resultString = "Ótimo";
            }
        }


        if (myNumber == 3) {

            if (herNumber == 4 || herNumber == 7) {
                resultString = "Difícil";
            }

            if (herNumber == 1 || herNumber == 2) {
                resultString = "Razoável";
            }

            if (herNumber == 5 || herNumber == 6 || herNumber == 8 || herNumber == 9) {
                resultString = "Bom";
            }

            if (herNumber == 3) {
                resultString = "Ótimo";
            }
        }


        // This block has no "Razoável" case; every herNumber falls under one of the other three
        // labels.
        if (myNumber == 4) {

            if (herNumber == 3 || herNumber == 5) {
                resultString = "Difícil";
            }

            if (herNumber == 1 || herNumber == 2 || herNumber == 6 || herNumber == 8) {
                resultString = "Bom";
            }

            if (herNumber == 4 || herNumber == 7 || herNumber == 9) {
                resultString = "Ótimo";
            }
        }


        if (myNumber == 5) {

            if (herNumber == 1 || herNumber == 4 || herNumber == 9) {
                resultString = "Difícil";
            }

            if (herNumber == 7) {
                resultString = "Razoável";
            }

            if (herNumber == 2 || herNumber == 3 || herNumber == 6 || herNumber == 8) {
                resultString = "Bom";
            }

            if (herNumber == 5) {
                resultString = "Ótimo";
            }
        }


        // Like block 4, this block has no "Razoável" case.
        if (myNumber == 6) {

            if (herNumber == 7) {
                resultString = "Difícil";
            }

            if (herNumber == 3 || herNumber == 4 || herNumber == 5 || herNumber == 8) {
                resultString = "Bom";
            }

            if (herNumber == 1 || herNumber == 2 || herNumber == 6 || herNumber == 9) {
                resultString = "Ótimo";
            }
        }

        if (myNumber == 7) {

            if (herNumber == 2 || herNumber == 3 || herNumber == 6) {
                resultString = "Difícil";
            }

            if (herNumber == 5 || herNumber == 9) {
                resultString = "Razoável";
            }

            if (herNumber == 8) {
                resultString = "Bom";
            }

            if (herNumber == 1 || herNumber == 4 || herNumber == 7) {
                resultString = "Ótimo";
            }
        }


        // Six of the nine values share "Bom" here. Only 1 and 8 give "Difícil" and only 2 gives
        // "Ótimo".
        if (myNumber == 8) {

            if (herNumber == 1 || herNumber == 8) {
                resultString = "Difícil";
            }

            if (herNumber == 3 || herNumber == 4 || herNumber == 5 || herNumber == 6 ||
                    herNumber == 7 || herNumber == 9) {
                resultString = "Bom";
            }

            if (herNumber == 2) {
                resultString = "Ótimo";
            }

        }


        if (myNumber == 9) {

            if (herNumber == 1 || herNumber == 2 || herNumber == 5) {
                resultString = "Difícil";
            }

            if (herNumber == 7) {
                resultString = "Razoável";
            }

            if (herNumber == 3 || herNumber == 8) {
                resultString = "Bom";
            }

            if (herNumber == 4 || herNumber == 6 || herNumber == 9) {
                resultString = "Ótimo";
            }
        }


        return resultString;
    }

    /**
     * Compares by exact text, accents included, against the four labels copleResult produces. The
     * empty string from an out-of-range pair, or any other text, returns 0. A null argument throws
     * at the first equals call.
     */
    public static int copleResultImage(String copleResult) {

        int imageResult = 0;

        if (copleResult.equals("Difícil")) {
            imageResult = R.drawable.img_dificil;
        }

        if (copleResult.equals("Razoável")) {
            imageResult = R.drawable.img_razoavel;
        }

        if (copleResult.equals("Bom")) {
            imageResult = R.drawable.img_bom;
        }

        if (copleResult.equals("Ótimo")) {
            imageResult = R.drawable.img_otimo;
        }

        return imageResult;
    }
}
