/*
 * Builds an About dialog for the application: a two-column grid of captions and values for
 * application name, version and date, above a right-aligned Close button. The constructor fills
 * the values with translated defaults and a fixed name. show replaces all three values, sets the
 * title from the name and makes the dialog visible, and Close only hides it, so it can be shown
 * again.
 */
package ru.telbeza.jelite;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import ru.telbeza.utils.Translator;

/**
 * Описание версии программы.
 */

public class VersionDialog extends JDialog implements ActionListener {
  /**
   * Value labels are kept as fields so show can overwrite them after construction.
   */
  private final JLabel myVersionValue;
  private final JLabel myDateValue;
  private final JLabel myAppNameValue;

  public VersionDialog(Frame frame, boolean modal) {
    super(frame, modal);

    JLabel version = new JLabel();
    version.setHorizontalAlignment(SwingConstants.LEFT);
    version.setHorizontalTextPosition(SwingConstants.LEFT);
    version.setText(Translator.translateJobEditorLight("VERSION") + ":");
    myVersionValue = new JLabel();
    myVersionValue.setText(Translator.translateJobEditorLight("VERSION_NUMBER"));

    JLabel date = new JLabel();
    date.setToolTipText("");
    date.setHorizontalAlignment(SwingConstants.LEFT);
    date.setHorizontalTextPosition(SwingConstants.LEFT);
    date.setText(Translator.translateJobEditorLight("DATE") + ":");
    myDateValue = new JLabel();
    myDateValue.setText(Translator.translateJobEditorLight("DATE_VERSION"));

    JLabel appName = new JLabel();
    appName.setHorizontalAlignment(SwingConstants.LEFT);
    appName.setHorizontalTextPosition(SwingConstants.LEFT);
    // Unlike the other captions, this one ends with spaces, which give the value column a gap
    // because every inset in the grid is zero.
    appName.setText(Translator.translateJobEditorLight("APPLICATION") + ":  ");
    myAppNameValue = new JLabel();
    myAppNameValue.setHorizontalAlignment(SwingConstants.LEFT);
    myAppNameValue.setHorizontalTextPosition(SwingConstants.LEFT);
    myAppNameValue.setText("JVui");

    JPanel infoPanel = new JPanel();
    infoPanel.setBorder(BorderFactory.createEmptyBorder(10, 8, 10, 8));
    infoPanel.setLayout(new GridBagLayout());
    // Only rows 0, 2 and 3 are used; GridBagLayout gives the empty row 1 no height, so the three
    // rows sit together.
    infoPanel.add(appName,
                  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(0, 0, 0, 0), 0, 0));
    infoPanel.add(version,
                  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(0, 0, 0, 0), 0, 0));
    infoPanel.add(date,
                  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(0, 0, 0, 0), 0, 0));

    // Value cells take all spare width (weightx 1.0) and fill it horizontally while captions keep
    // their preferred width; because the label fills its cell and aligns text left, the CENTER
    // anchor has no visible effect.
    infoPanel.add(myAppNameValue,
                  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                         GridBagConstraints.CENTER,
                                         GridBagConstraints.HORIZONTAL,
                                         new Insets(0, 0, 0, 0), 0, 0));

    infoPanel.add(myVersionValue,
                  new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.HORIZONTAL,
                                         new Insets(0, 0, 0, 0), 0, 0));
    infoPanel.add(myDateValue,
                  new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.HORIZONTAL,
                                         new Insets(0, 0, 0, 0), 0, 0));

    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton close = new JButton(Translator.translateJobEditorLight("CLOSE"));
    close.addActionListener(this);
    buttons.add(close);

    getContentPane().add(infoPanel, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);

    // A fixed size rather than pack, so the window does not adapt to the label text.
    setSize(300, 140);

    // Centred over the owner frame, or on the screen when the frame is null.
    setLocationRelativeTo(frame);
  }

  /**
   * The labels and title are set before setVisible, so they are current when the dialog appears;
   * for a modal dialog setVisible returns only after Close.
   */
  public void show(String appName, String version, String date) {
    myAppNameValue.setText(appName);
    myVersionValue.setText(version);
    myDateValue.setText(date);
    setTitle(Translator.translateJobEditorLight("ABOUT") + " " + appName);
    setVisible(true);
  }

  /**
   * Hiding instead of disposing keeps the dialog and its labels for a later show call.
   */
  public void actionPerformed(ActionEvent e) { // Button close
    setVisible(false);
  }

}
