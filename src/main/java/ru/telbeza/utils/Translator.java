/*
 * Looks up shown text by key in one of three bundles, JobEditorLight, JobEditor or Common, picked
 * by method. Each call uses the current default locale. ResourceBundle.getBundle caches bundles it
 * has loaded, and a missing key throws MissingResourceException rather than giving null.
 */
package ru.telbeza.utils;

import java.util.ResourceBundle;

/**
 * Looks up the shown texts of the program in its resource bundles.
 */
public class Translator {
	/**
	 * Returns the text of JobEditor Light under the key.
	 */
	public static String translateJobEditorLight(String key) {
		return ResourceBundle.getBundle("ru.telbeza.utils.JobEditorLight").getString(key);
	}

	/**
	 * Returns the text of the JobEditor family under the key.
	 */
	public static String translateJobEditor(String key) {
		return ResourceBundle.getBundle("ru.telbeza.utils.JobEditor").getString(key);
	}

	/**
	 * Returns the common text under the key.
	 */
	public static String translate(String key) {
		return ResourceBundle.getBundle("ru.telbeza.utils.Common").getString(key);
	}
}
