/*
 * Single-method contract for turning a text into its formatted form; TextAutoFormatter chains
 * these.
 */
package com.dranefen.android.account.fomater;

/**
 * Input formatter.
 */

public interface IFormatter {

     String format(String text);

}
