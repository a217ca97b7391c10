/*
 * Exercises the window's file and window actions by calling them on the event thread, typing into
 * text areas and working the modal dialogs they open: file choosers through choose and message
 * boxes through closeMessage. Each test builds a new editor through the base class, so frame
 * counts and Untitled numbers start fresh. Inner action classes are made with myEditor.new and
 * called with a null event.
 */
package ru.telbeza.jelite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.filechooser.FileFilter;

import org.junit.jupiter.api.Test;

import ru.telbeza.utils.Translator;

/**
 * The jobs of the main window, reached behind the licence check.
 */
class JobEditorLightTest extends EditorTestSupport {
	@Test
	void noArgumentsOpenOneUntitledFrameThatTakesTyping() throws Exception {
		open();
		assertEquals(1, desktop().getAllFrames().length);
		EditorFrame frame = selected();
		assertEquals("Untitled1", frame.getTitle());
		type(frame, "qed_read(file=a)");
		// A new job's buffer is empty, so the typed text is its whole content.
		assertEquals("qed_read(file=a)", textOf(frame));
	}

	@Test
	void twoFileArgumentsOpenTwoFramesShowingTheirTexts() throws Exception {
		Path a = job("a.job", "qed_read(file=a)");
		Path b = job("b.gsl", "qed_write(file=b)");
		open(a.toString(), b.toString());
		JInternalFrame[] frames = desktop().getAllFrames();
		assertEquals(2, frames.length);
		for (JInternalFrame f : frames) {
			// Frames are titled with the path they were opened from, so each title is read back as
			// a file and compared with the shown text, whatever order the desktop lists them in.
			assertEquals(Files.readString(Path.of(f.getTitle())), textOf((EditorFrame) f));
		}
	}

	@Test
	void newAddsTheNextUntitledFrame() throws Exception {
		open();
		onEdt(() -> {
			myEditor.new NewAction().actionPerformed(null);
			return null;
		});
		assertEquals(2, desktop().getAllFrames().length);
		// The added frame becomes the selected one and takes number 2, since Untitled1 is already
		// open.
		assertEquals("Untitled2", selected().getTitle());
	}

	@Test
	void saveWritesWhatWasTypedIntoAnOpenedFile() throws Exception {
		Path a = job("a.job", "qed_write(file=b)");
		open(a.toString());
		// Typing goes in at caret 0 of the loaded text, so the saved file has qed_read(file=a)
		// first and then the original qed_write(file=b).
		type(selected(), "qed_read(file=a) ");
		onEdt(() -> {
			myEditor.new SaveAction().actionPerformed(null);
			return null;
		});
		assertEquals("qed_read(file=a) qed_write(file=b)", Files.readString(a));
	}

	@Test
	void saveOfAnUntitledFrameAndSaveAsGoThroughTheChooserAndAddTheFilterSuffix() throws Exception {
		open();
		EditorFrame frame = selected();
		type(frame, "dt_get(key=k)");
		// An untitled frame has no file, so Save opens a chooser; the .job filter with the bare
		// name plan gives plan.job.
		choose(dialogOf(() -> myEditor.new SaveAction().actionPerformed(null)), "plan", ".job");
		File plan = myDir.resolve("plan.job").toFile();
		assertEquals("dt_get(key=k)", Files.readString(plan.toPath()));
		// After the save, the frame's title becomes the full path of the new file.
		assertEquals(plan.getPath(), frame.getTitle());

		// A name that already ends with the chosen filter's suffix keeps it as it is.
		choose(dialogOf(() -> myEditor.new SaveAsAction().actionPerformed(null)), "copy.gsl", ".gsl");
		// The file is written as copy.gsl and not copy.gsl.gsl.
		assertEquals("dt_get(key=k)", Files.readString(myDir.resolve("copy.gsl")));
	}

	@Test
	void saveThatCannotWriteShowsTheErrorAndKeepsTheFrame() throws Exception {
		// A folder at taken.job makes writing to that path fail, which drives the error branch of
		// saving.
		Files.createDirectory(myDir.resolve("taken.job"));
		open();
		choose(dialogOf(() -> myEditor.new SaveAction().actionPerformed(null)), "taken", ".job");
		String expected = String.format(Translator.translateJobEditorLight("CANNOT_WRITE_JOB"), myDir.resolve("taken.job"));
		// The chooser is already closed, so dialogOf with an empty action just waits for the error
		// box the save opened.
		assertEquals(expected, closeMessage(dialogOf(() -> { })));
		// The failed save leaves the untitled frame open.
		assertEquals(1, desktop().getAllFrames().length);
	}

	@Test
	void aMissingFileShowsTheErrorNamingItAndOpensNoFrame() throws Exception {
		String missing = myDir.resolve("missing.job").toString();
		// Built through dialogOf and not open, because the constructor shows a modal error and
		// would block onEdt. The field is assigned inside the lambda, so desktop() can reach the
		// window afterwards.
		JDialog dialog = dialogOf(() -> myEditor = new JobEditorLight(new String[] { missing }));
		assertTrue(closeMessage(dialog).contains(missing));
		// Waits until the constructor has finished on the event thread after the box closed, so
		// myEditor is set before desktop() reads it.
		onEdt(() -> null);
		assertEquals(0, desktop().getAllFrames().length);
	}

	@Test
	void closeCascadeWindowMenuAndCloseAllActAsTheirCodeSays() throws Exception {
		// Three empty job files give three frames to close, cascade and list.
		open(job("a.job", "").toString(), job("b.job", "").toString(), job("c.job", "").toString());
		onEdt(() -> {
			myEditor.new CloseAction().actionPerformed(null);
			return null;
		});
		JInternalFrame[] frames = desktop().getAllFrames();
		assertEquals(2, frames.length);

		onEdt(() -> {
			myEditor.new CascadeAction().actionPerformed(null);
			return null;
		});
		for (JInternalFrame f : frames) {
			assertFalse(f.isMaximum());
		}
		// The second remaining frame is expected at 25,25 with a size of 700 by 500 after the
		// cascade.
		assertEquals(new Rectangle(25, 25, 700, 500), frames[1].getBounds());

		// The Window menu lists each open frame after its five fixed items; choosing one selects it.
		JMenu windowMenu = myEditor.getJMenuBar().getMenu(2);
		onEdt(() -> {
			// The menu is never opened here, so its listener is called directly to rebuild the
			// frame list.
			myEditor.menuSelected(null);
			return null;
		});
		// Five fixed items plus the two open frames make seven.
		assertEquals(7, windowMenu.getItemCount());
		// Picks whichever frame is not selected, so clicking its item must change the selection.
		EditorFrame other = (EditorFrame) (selected() == frames[0] ? frames[1] : frames[0]);
		onEdt(() -> {
			// Frame items come after the five fixed ones and are matched by their title text.
			for (int i = 5; i < windowMenu.getItemCount(); i++) {
				if (windowMenu.getItem(i).getText().equals(other.getTitle())) {
					windowMenu.getItem(i).doClick();
				}
			}
			return null;
		});
		assertEquals(other, selected());
		assertFalse(other.isMaximum());

		onEdt(() -> {
			myEditor.new CloseAllAction().actionPerformed(null);
			return null;
		});
		assertEquals(0, desktop().getAllFrames().length);
	}

	@Test
	void aboutShowsNameVersionAndDateUntilClosed() throws Exception {
		open();
		// About is modal, so it is opened through dialogOf.
		JDialog about = dialogOf(() -> myEditor.new AboutJVuiAction().actionPerformed(null));
		assertEquals(Translator.translateJobEditorLight("ABOUT") + " " + JobEditorLight.APPLICATION_NAME, about.getTitle());
		String labels = onEdt(() -> {
			StringBuilder texts = new StringBuilder();
			// The labels of the first panel are joined with | so each expected text can be checked
			// as the end of a label.
			for (Component c : ((Container) about.getContentPane().getComponent(0)).getComponents()) {
				texts.append(((JLabel) c).getText()).append('|');
			}
			// Clicking the first button found in the dialog must hide it, which is checked once
			// the lambda returns.
			find(about.getContentPane(), JButton.class).doClick();
			return texts.toString();
		});
		assertTrue(labels.contains(JobEditorLight.APPLICATION_NAME + "|"));
		assertTrue(labels.contains(JobEditorLight.VERSION + "|") && labels.contains(JobEditorLight.DATE + "|"));
		assertFalse(about.isVisible());
	}

	@Test
	void dashHPrintsTheUsageAndEnds() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Output is captured so the usage text that -h prints can be checked.
		System.setOut(new PrintStream(out, true));
		// The exit that -h asks for is refused here, so that it ends the constructor and not the tests.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			SecurityException exit = assertThrows(SecurityException.class, () -> new JobEditorLight(new String[] { "-h" }));
			assertEquals("exit 0", exit.getMessage());
		} finally {
			// Restored in finally so that a failure can't leave later tests unable to exit or
			// printing into this buffer. On newer runtimes setSecurityManager throws
			// UnsupportedOperationException unless java.security.manager=allow is set.
			System.setSecurityManager(null);
			System.setOut(stdout);
		}
		assertTrue(out.toString().startsWith("Usage: "));
	}

	static String textOf(EditorFrame frame) throws Exception {
		return onEdt(() -> find(frame, JTextArea.class).getText());
	}

	/** Picks the filter with the suffix and the name in the chooser's dialog, and approves. */
	void choose(JDialog dialog, String name, String suffix) throws Exception {
		onEdt(() -> {
			JFileChooser chooser = find(dialog.getContentPane(), JFileChooser.class);
			for (FileFilter filter : chooser.getChoosableFileFilters()) {
				// Every filter whose description mentions the suffix is set in turn, so the last
				// such filter stays chosen.
				if (filter.getDescription().contains(suffix)) {
					chooser.setFileFilter(filter);
				}
			}
			chooser.setSelectedFile(myDir.resolve(name).toFile());
			// Approving hides the chooser's dialog and ends the modal wait of the action that
			// opened it.
			chooser.approveSelection();
			return null;
		});
		// Runs only after that action has returned from its wait and finished, so its file writes
		// are done before the test checks them.
		onEdt(() -> null);
	}

	/** Returns the message of the option pane's dialog and closes it. */
	static String closeMessage(JDialog dialog) throws Exception {
		return onEdt(() -> {
			JOptionPane pane = find(dialog.getContentPane(), JOptionPane.class);
			// Hiding the box ends its modal wait, so the action that showed it can go on.
			dialog.setVisible(false);
			// The message is an Object, so it is turned into a String.
			return String.valueOf(pane.getMessage());
		});
	}
}
