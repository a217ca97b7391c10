/*
 * Drives F1 help and the flow toggle through the real window. help() moves the caret, sends F1 to
 * the text area and reads back the page the help window shows. flowWidth reads the laid-out width
 * of the split pane's right side. The job has three instructions and then an empty line, so
 * offsets found with indexOf land inside names or values, and JOB.length() falls after every
 * instruction.
 */
package ru.telbeza.jelite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JEditorPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

import ru.cluster.dict.Dictionary;

/**
 * F1 help on what stands at the caret, and the flow view beside the text view.
 */
class HelpAndFlowTest extends EditorTestSupport {
	private static final String JOB = "qed_read(file=in.segy)\nqed_filter(low=5, high=60)\nqed_write(file=out.segy)\n\n";

	@Test
	void f1ShowsTheHelpOfTheValueElseTheInstructionElseTheJobAtTheCaret() throws Exception {
		open(job("three.job", JOB).toString());
		Dictionary dict = myEditor.getXjobModel().getCurrentDict();
		EditorFrame frame = selected();

		// indexOf gives 27, a position inside the name qed_filter and not inside any of its
		// values, so the instruction's own help is expected.
		assertTrue(help(frame, JOB.indexOf("filter")).contains(dict.get("qed_filter").getHelp()));
		// Offset 41 is the h of high=60, inside a value of qed_filter, so that value's help is
		// expected.
		assertTrue(help(frame, JOB.indexOf("high")).contains(dict.get("qed_filter").getValueHelp("high")));
		// Offset 76, the very end after the empty line, is in no instruction, so the page must
		// list the help of all three.
		String list = help(frame, JOB.length());
		for (String name : new String[] { "qed_read", "qed_filter", "qed_write" }) {
			assertTrue(list.contains(dict.get(name).getHelp()));
		}

		// An instruction that the dictionary lacks gets a page of its own, not the job's list.
		type(frame, "foo_bar()");
		String lacking = help(frame, JOB.length() + 2);
		assertTrue(lacking.contains("foo_bar"));
		// The job page would carry qed_read's help, so its absence shows the caret matched the new
		// instruction and not the job.
		assertFalse(lacking.contains(dict.get("qed_read").getHelp()));
	}

	@Test
	void toggleFlowEditorShowsTheFlowViewAndHidesItAgain() throws Exception {
		open(job("three.job", JOB).toString());
		EditorFrame frame = selected();
		JSplitPane splitter = find(frame, JSplitPane.class);
		// The flow side starts collapsed to zero width.
		assertEquals(0, flowWidth(splitter));
		onEdt(() -> {
			myEditor.new ToggleFlowAction().actionPerformed(null);
			return null;
		});
		assertTrue(frame.isFlowEditorEnabled());
		// Over 100 pixels only checks that the view was given real room; the exact divider place
		// is not pinned.
		assertTrue(flowWidth(splitter) > 100);
		onEdt(() -> {
			myEditor.new ToggleFlowAction().actionPerformed(null);
			return null;
		});
		assertEquals(0, flowWidth(splitter));
	}

	/** Presses F1 with the caret at the offset and returns the text that the help dialog shows. */
	String help(EditorFrame frame, int caret) throws Exception {
		return onEdt(() -> {
			JTextArea area = find(frame, JTextArea.class);
			area.setCaretPosition(caret);
			// A KEY_PRESSED of VK_F1 with no modifiers matches the key stroke JSHelper binds.
			area.dispatchEvent(new KeyEvent(area, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED));
			HelpViewer viewer = (HelpViewer) myEditor.getHelpViewer();
			// The F1 handling itself must have made the help window visible, which shows the
			// request reached it.
			assertTrue(viewer.isVisible());
			JEditorPane page = find(viewer.getContentPane(), JEditorPane.class);
			return page.getDocument().getText(0, page.getDocument().getLength());
		});
	}

	static int flowWidth(JSplitPane splitter) throws Exception {
		// The first empty call lets events the toggle queued, such as relayout, run before the
		// width is read.
		onEdt(() -> null);
		return onEdt(() -> {
			// validate lays out the splitter now, so the width reflects the current divider and
			// not an older layout.
			splitter.validate();
			return splitter.getRightComponent().getWidth();
		});
	}
}
