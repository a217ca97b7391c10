// Replacement for the job-model library, which can't be had.
package ru.cluster.xjob.main;

import ru.cluster.xjob.job.JobBufferable;
import ru.cluster.xjob.job.JobInstruction;
import ru.cluster.xjob.job.JobValue;

/**
 * What shows help on the parts of a job.
 */
public interface XjobHelpViewable {
	/**
	 * Shows the help of the instruction.
	 */
	void viewHelp(JobInstruction instr);

	/**
	 * Shows the help of the value of an instruction.
	 */
	void viewHelp(JobValue value);

	/**
	 * Shows the help of the whole job.
	 */
	void viewHelp(JobBufferable jobBuffer);

	/**
	 * Shows the HTML text.
	 */
	void viewHelp(String htmlText);
}
