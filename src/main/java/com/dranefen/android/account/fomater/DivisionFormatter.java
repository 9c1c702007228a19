/*
 * Lays a text out along a pattern: each 'd' copies the next text char, and any other pattern char
 * is written as a literal separator. Output stops at the end of the pattern or when the text runs
 * out.
 */
package com.dranefen.android.account.fomater;

/**
 * Inserts the pattern's separator chars into the text; 'd' marks a text char.
 */

public class DivisionFormatter implements IFormatter {

    private String mPattern;
    private static final char WILDCARD = 'd';

    public DivisionFormatter(String pattern){

        mPattern = pattern;
    }

    @Override
    public String format(String text){
        String result = text;
        if (text == null){
            result = null;
        }else {
            StringBuilder builder = new StringBuilder();
            // Counts the separators written so far, so i - offset is the index of the next text
            // char.
            int offset = 0;
            // Example: with pattern "ddd dddd" and text "13800", the result is "138 00". With text
            // "138" the result is "138" with no trailing space, and text beyond the pattern's 'd'
            // slots is dropped.
            for (int i=0; i< mPattern.length() && text.length() + offset > i;i++) {
                char patternChar = mPattern.charAt(i);
                if (patternChar == WILDCARD){
                    builder.append(text.charAt(i - offset));
                }else {
                    offset++;
                    builder.append(patternChar);
                }
            }
            result = builder.toString();
        }
        return  result;
    }

    public static String format(String source,String pattern){

        return new DivisionFormatter(pattern).format(source);
    }



}
