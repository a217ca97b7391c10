// Replacement for the job-model library, which can't be had.
package ru.cluster.xjob.job;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * One instruction of a job's text: its name, its values and where it stands in the text.
 */
public class JobInstruction {
	private final String myName;
	private final int myStart;
	private final int myEnd;
	private final List<JobValue> myValues = new ArrayList<JobValue>();

	/**
	 * Reads the instruction that the match found: the name in group 1, the values in group 2.
	 */
	JobInstruction(Matcher match) {
		myName = match.group(1);
		myStart = match.start();
		myEnd = match.end();
		int offset = match.start(2);
		for (String part : match.group(2).split(",", -1)) {
			if (!part.isBlank()) {
				myValues.add(new JobValue(this, part, offset));
			}
			offset += part.length() + 1;
		}
	}

	/**
	 * Returns the name of the instruction.
	 */
	public String getName() {
		return myName;
	}

	/**
	 * Returns the values of the instruction, in order.
	 */
	public List<JobValue> getValues() {
		return myValues;
	}

	/**
	 * Returns the offset of the instruction's first character in the text.
	 */
	public int getStart() {
		return myStart;
	}

	/**
	 * Returns the offset just past the instruction's closing parenthesis.
	 */
	public int getEnd() {
		return myEnd;
	}
}
