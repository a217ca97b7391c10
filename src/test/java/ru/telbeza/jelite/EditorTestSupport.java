/*
 * Base for the window tests. It builds JobEditorLight directly on the event thread, writes job
 * files into a fresh temporary folder and walks component trees to reach frames, text areas and
 * dialogs. All Swing access goes through onEdt, so the test thread only reads state the event
 * thread has finished with. Every window is disposed after each test, so one test's frames or
 * dialogs can't be found by the next.
 */
package ru.telbeza.jelite;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Reaches the window behind the licence check, as main does after a granted licence, and closes
 * every window after each test.
 */
abstract class EditorTestSupport {
	/**
	 * JUnit gives each test a new empty folder and deletes it afterwards.
	 */
	@TempDir
	Path myDir;

	JobEditorLight myEditor;

	@AfterEach
	void disposeWindows() throws Exception {
		onEdt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
			return null;
		});
	}

	/**
	 * Runs the call on the event thread and waits for it. A checked exception from the call is
	 * wrapped in IllegalStateException, and invokeAndWait then throws it on the caller's thread
	 * inside an InvocationTargetException.
	 */
	static <T> T onEdt(Callable<T> call) throws Exception {
		// The holder carries the result out of the lambda, since a captured local must be
		// effectively final.
		AtomicReference<T> result = new AtomicReference<T>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(call.call());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		return result.get();
	}

	void open(String... args) throws Exception {
		// Resets the untitled-document counter, so the first new frame of every test is Untitled1
		// whatever ran before.
		JobEditorLight.myNewDocumentSeq = 1;
		myEditor = onEdt(() -> new JobEditorLight(args));
	}

	Path job(String name, String text) throws Exception {
		// writeString writes UTF-8 and returns the path, so the caller can pass it straight to
		// open.
		return Files.writeString(myDir.resolve(name), text);
	}

	JDesktopPane desktop() {
		return find(myEditor.getContentPane(), JDesktopPane.class);
	}

	EditorFrame selected() throws Exception {
		return onEdt(() -> (EditorFrame) desktop().getSelectedFrame());
	}

	/** Types the text at the caret of the frame's text view, a key at a time. */
	static void type(EditorFrame frame, String text) throws Exception {
		onEdt(() -> {
			JTextArea area = find(frame, JTextArea.class);
			for (char c : text.toCharArray()) {
				// A KEY_TYPED event with VK_UNDEFINED and a character is what the text area's
				// default key handling inserts at the caret, so this goes through the same
				// document edits as real typing.
				area.dispatchEvent(new KeyEvent(area, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
			}
			return null;
		});
	}

	/** Starts the action on the event thread and returns the modal dialog that it opens. */
	static JDialog dialogOf(Runnable action) throws Exception {
		// invokeLater and not onEdt, because a modal dialog keeps the action from returning until
		// it closes. The loop then polls 200 times, 50 ms apart, which is about ten seconds.
		SwingUtilities.invokeLater(action);
		for (int i = 0; i < 200; i++) {
			JDialog dialog = onEdt(() -> {
				for (Window w : Window.getWindows()) {
					// Only a modal dialog that is showing counts, so dialogs that earlier steps
					// hid are skipped.
					if (w instanceof JDialog && ((JDialog) w).isModal() && w.isShowing()) {
						return (JDialog) w;
					}
				}
				return null;
			});
			if (dialog != null) {
				return dialog;
			}
			Thread.sleep(50);
		}
		// fail always throws; the generic return is only there for the compiler.
		return fail("no dialog opened");
	}

	/**
	 * Depth-first search in component order that returns the first match or null. It does not look
	 * inside a match, so with several matches the earliest one in the tree wins.
	 */
	static <T> T find(Container container, Class<T> type) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T found = find((Container) c, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
