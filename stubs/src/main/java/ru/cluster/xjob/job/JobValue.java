// Replacement for the job-model library, which can't be had.
package ru.cluster.xjob.job;

/**
 * One value of an instruction: "text", or "name=text" for a named value.
 */
public class JobValue {
	private final JobInstruction myInstruction;
	private final String myName;
	private final String myText;
	private final int myStart;
	private final int myEnd;

	/**
	 * Reads the value from the part of the instruction's text that starts at the offset.
	 */
	JobValue(JobInstruction instruction, String part, int offset) {
		String value = part.strip();
		int equals = value.indexOf('=');
		myInstruction = instruction;
		myName = equals < 0 ? null : value.substring(0, equals).strip();
		myText = equals < 0 ? value : value.substring(equals + 1).strip();
		myStart = offset + part.indexOf(value);
		myEnd = myStart + value.length();
	}

	/**
	 * Returns the instruction that holds the value.
	 */
	public JobInstruction getInstruction() {
		return myInstruction;
	}

	/**
	 * Returns the name of the value, or null for a value given without one.
	 */
	public String getName() {
		return myName;
	}

	/**
	 * Returns the text of the value.
	 */
	public String getText() {
		return myText;
	}

	/**
	 * Returns the offset of the value's first character in the job's text.
	 */
	public int getStart() {
		return myStart;
	}

	/**
	 * Returns the offset just past the value's last character.
	 */
	public int getEnd() {
		return myEnd;
	}
}
