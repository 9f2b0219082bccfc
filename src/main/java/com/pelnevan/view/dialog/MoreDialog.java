/*
 * Declares an empty class with no fields or methods.
 */
package com.pelnevan.view.dialog;

public class MoreDialog {
}
