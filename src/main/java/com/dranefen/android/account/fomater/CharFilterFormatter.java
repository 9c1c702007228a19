/*
 * Removes every occurrence of the given characters from a text and keeps the remaining characters
 * in order. The static format builds a throwaway instance for one-off calls. Example: filtering '
 * ' from "138 0013" gives "1380013".
 */
package com.dranefen.android.account.fomater;

/**
 * Char filter formatter.
 */

public class CharFilterFormatter implements IFormatter {

    private char[] mFilterChars;

    public CharFilterFormatter(char[] filterChars){
        this.mFilterChars = filterChars;
    }
    @Override
    public String format(String text) {
        String result = text;
        // Null and empty input are returned unchanged.
        if (text != null && text.length() != 0){
            StringBuilder builder = new StringBuilder();
            for (int i = 0;i<text.length();i++){
                char charInIndex = text.charAt(i);
                if (!inFilters(charInIndex)){
                    builder.append(charInIndex);
                }
            }
            result = builder.toString();
        }
        return result;
    }

    private boolean inFilters(char charInIndex) {
        boolean result = false;
        // Linear scan of the filter array for each character; an empty array filters nothing.
        for (char filter : mFilterChars){
            if (filter == charInIndex){
                result = true;
                break;
            }
        }
        return result;
    }

    public static String format(String source,char[] filterChars){

        return new CharFilterFormatter(filterChars).format(source);
    }
}
