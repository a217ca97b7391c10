// Replacement for the job-model library, which can't be had.
package ru.cluster.dict;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The instruction dictionary: one DtObject for each instruction.
 */
public class Dictionary {
	private final Map<String, DtObject> myEntries = new HashMap<String, DtObject>();

	/**
	 * Loads the dictionary of the level, or the default one when none ships for the level.
	 */
	public static Dictionary load(String level) {
		InputStream in = Dictionary.class.getResourceAsStream(level + ".dict");
		if (in == null) {
			in = Dictionary.class.getResourceAsStream("default.dict");
		}
		Properties lines = new Properties();
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			lines.load(reader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// "name" holds an instruction's help, "name.value" the help of one of its named values.
		Dictionary dict = new Dictionary();
		for (String key : lines.stringPropertyNames()) {
			int dot = key.indexOf('.');
			DtObject entry = dict.myEntries.computeIfAbsent(dot < 0 ? key : key.substring(0, dot), DtObject::new);
			if (dot < 0) {
				entry.setHelp(lines.getProperty(key));
			} else {
				entry.putValueHelp(key.substring(dot + 1), lines.getProperty(key));
			}
		}
		return dict;
	}

	/**
	 * Returns the entry of the instruction, or null when the dictionary has none.
	 */
	public DtObject get(String name) {
		return myEntries.get(name);
	}
}
