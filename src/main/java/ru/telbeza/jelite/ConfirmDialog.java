/*
 * Shows a modal warning box whose buttons are the given choices and returns the chosen one, or
 * null if it is closed.
 */
package ru.telbeza.jelite;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import ru.telbeza.utils.Translator;

public class ConfirmDialog {
    public static String choose(JFrame parent, String message, String[] choices) {
        JOptionPane optionPane = new JOptionPane(message, JOptionPane.WARNING_MESSAGE, JOptionPane.DEFAULT_OPTION, null, choices);
        JDialog dialog = optionPane.createDialog(parent, Translator.translateJobEditorLight("WARNING"));
        // Blocks here until the modal dialog closes.
        dialog.setVisible(true);
        dialog.dispose();
        return (String) optionPane.getValue();
    }
}
