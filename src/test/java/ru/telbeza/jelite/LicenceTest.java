/*
 * Runs the real main under a Russian default locale and checks three outcomes. Every key of
 * SwingComponentsBundle must have been put into UIManager, the output must start with the licence
 * line and then the refusal, and no JobEditorLight window may be left displayable. The locale, the
 * look and feel and standard output are shared by the whole JVM, so they are restored in finally.
 */
package ru.telbeza.jelite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

import ru.telbeza.utils.Translator;

/**
 * The licence check in main, which the licensing stand-in refuses.
 */
class LicenceTest {
	@Test
	void mainUnderARussianLocalePutsTheRussianTextsThenEndsAtTheRefusalWithNoWindow() throws Exception {
		Locale locale = Locale.getDefault();
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Locale.setDefault(new Locale("ru"));
		System.setOut(new PrintStream(out, true));
		try {
			JobEditorLight.main(new String[0]);
			// The empty call waits for anything main queued on the event thread to run before the
			// checks.
			SwingUtilities.invokeAndWait(() -> { });
		} finally {
			System.setOut(stdout);
			Locale.setDefault(locale);
			UIManager.setLookAndFeel(lookAndFeel);
		}
		ResourceBundle russian = ResourceBundle.getBundle("SwingComponentsBundle");
		for (String key : russian.keySet()) {
			assertEquals(russian.getString(key), UIManager.get(key));
		}
		// One key is also checked against a fixed Russian text, so the test fails if the values
		// came from another language.
		assertEquals("Отмена", UIManager.get("OptionPane.cancelButtonText"));

		// An empty reason gives the expected text up to where the reason would go. This only
		// matches with startsWith while the reason is the last slot of LICENSE_REFUSED.
		String refused = String.format(Translator.translateJobEditor("LICENSE_REFUSED"), Translator.translateJobEditor("LICENSE_NAME"), "");
		// The captured output is passed as the failure message, so a failed check shows what was
		// printed.
		assertTrue(out.toString().startsWith("PVR_JobEditor check license flexlm" + System.lineSeparator() + refused), out.toString());
		for (Frame frame : Frame.getFrames()) {
			// A refused licence must leave no editor window displayable; windows never shown or
			// already disposed pass.
			assertFalse(frame instanceof JobEditorLight && frame.isDisplayable());
		}
	}
}
