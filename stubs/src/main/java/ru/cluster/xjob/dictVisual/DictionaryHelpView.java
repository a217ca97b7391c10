// Replacement for the job-model library, which can't be had: its help comes from the dictionary alone.
package ru.cluster.xjob.dictVisual;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import ru.cluster.dict.DtObject;
import ru.cluster.xjob.job.JobBufferable;
import ru.cluster.xjob.job.JobInstruction;
import ru.cluster.xjob.job.JobValue;
import ru.cluster.xjob.main.XjobModel;

/**
 * A panel that shows the help page built from the model's dictionary, and the window holding it.
 */
public class DictionaryHelpView extends JPanel {
	private static final String NO_ENTRY = "The dictionary has no entry for <b>%s</b>.";
	private static final String NO_VALUE_HELP = "The dictionary has no help for <b>%s</b> of <b>%s</b>.";

	private final XjobModel myModel;
	private final JEditorPane myPane = new JEditorPane("text/html", "");

	/**
	 * Makes the view over the dictionary of the model.
	 */
	public DictionaryHelpView(XjobModel model) {
		super(new BorderLayout());
		myModel = model;
		myPane.setEditable(false);
		add(new JScrollPane(myPane), BorderLayout.CENTER);
	}

	/**
	 * Shows the HTML text.
	 */
	public void viewHelp(String htmlText) {
		myPane.setText(htmlText);
		myPane.setCaretPosition(0);
		Window window = SwingUtilities.getWindowAncestor(this);
		if (window != null) {
			window.setVisible(true);
		}
	}

	/**
	 * Shows the name and help of the dictionary entry.
	 */
	public void viewHelp(DtObject dto) {
		viewHelp("<b>" + dto.getName() + "</b><p>" + dto.getHelp());
	}

	/**
	 * Shows the dictionary entry of the instruction, or a line saying that there is none.
	 */
	public void viewHelp(JobInstruction instr) {
		DtObject dto = myModel.getCurrentDict().get(instr.getName());
		if (dto == null) {
			viewHelp(String.format(NO_ENTRY, instr.getName()));
		} else {
			viewHelp(dto);
		}
	}

	/**
	 * Shows the help of the value of its instruction.
	 */
	public void viewHelp(JobValue value) {
		String instrName = value.getInstruction().getName();
		String name = value.getName() == null ? value.getText() : value.getName();
		DtObject dto = myModel.getCurrentDict().get(instrName);
		String help = dto == null ? null : dto.getValueHelp(value.getName());
		viewHelp(help == null ? String.format(NO_VALUE_HELP, name, instrName) : "<b>" + instrName + "." + name + "</b><p>" + help);
	}

	/**
	 * Shows the instructions of the job, each with its help line.
	 */
	public void viewHelp(JobBufferable jobBuffer) {
		StringBuilder page = new StringBuilder("<ul>");
		for (JobInstruction instr : jobBuffer.getBuffer().getInstructions()) {
			DtObject dto = myModel.getCurrentDict().get(instr.getName());
			page.append("<li><b>").append(instr.getName()).append("</b>: ")
				.append(dto == null ? String.format(NO_ENTRY, instr.getName()) : dto.getHelp());
		}
		viewHelp(page.append("</ul>").toString());
	}

	/**
	 * Shows the help of a dt_ instruction, as viewHelp(JobInstruction) does.
	 */
	public void viewDtHelp(JobInstruction instr) {
		viewHelp(instr);
	}

	/**
	 * Shows the help of a qed_ module, as viewHelp(JobInstruction) does.
	 */
	public void viewQEDHelp(JobInstruction module) {
		viewHelp(module);
	}

	/**
	 * Shows the help of the instruction, as viewHelp(JobInstruction) does.
	 */
	public void viewExternalHelp(JobInstruction instr) {
		viewHelp(instr);
	}
}
