// Replacement for the job-model library, which can't be had.
package ru.cluster.dict;

import java.util.HashMap;
import java.util.Map;

/**
 * One entry of the dictionary: an instruction's name, its help and the help of its named values.
 */
public class DtObject {
	private final String myName;
	private String myHelp;
	private final Map<String, String> myValueHelp = new HashMap<String, String>();

	DtObject(String name) {
		myName = name;
	}

	/**
	 * Returns the name of the instruction.
	 */
	public String getName() {
		return myName;
	}

	/**
	 * Returns the help of the instruction.
	 */
	public String getHelp() {
		return myHelp;
	}

	/**
	 * Returns the help of the named value, or null when the entry has none.
	 */
	public String getValueHelp(String valueName) {
		return myValueHelp.get(valueName);
	}

	void setHelp(String help) {
		myHelp = help;
	}

	void putValueHelp(String valueName, String help) {
		myValueHelp.put(valueName, help);
	}
}
