/*
 * Declares an empty interface with no methods, so implementing it requires nothing.
 */
package com.dranefen.android.base;

public interface BaseView {
}
