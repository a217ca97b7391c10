package ru.telbeza.jelite;

import com.formdev.flatlaf.FlatLightLaf;
import com.macrovision.flexlm.License;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.FlavorEvent;
import java.awt.datatransfer.FlavorListener;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.filechooser.FileFilter;

import ru.cluster.gui.resources.JobEditorResourceManager;
import ru.cluster.xjob.job.Job;
import ru.cluster.xjob.job.JobException;
import ru.cluster.xjob.job.reconstruction.InfiniteLoopException;
import ru.cluster.xjob.main.XjobHelpViewable;
import ru.cluster.xjob.main.XjobModel;
import ru.telbeza.flexlm.LicenseFlexNet;
import ru.telbeza.utils.Translator;

/**
 * This is the main window of a multi-document editor, where each open Job is an EditorFrame inside
 * a desktop pane. The class is also its own window, clipboard, Window menu and internal-frame
 * listener.
 */
public class JobEditorLight extends JFrame implements WindowListener, FlavorListener, MenuListener, InternalFrameListener {
	public static final String APPLICATION_NAME = "JobEditor Light";

	/**
	 * The "level" (geovation, vega, tango) passed to the constructor of the {@link XjobModel}
	 */
	public static final String LEVEL = System.getProperty("cluster.level", "");

	/**
	 * The current version of this application
	 */
	public static final String VERSION = "1.0";
	public static final String DATE = "13th April 2023";

	/**
	 * Counter to generate the names of new, untitled documents
	 */
	public static int myNewDocumentSeq = 1;

	/**
	 * The instance of data model for GSL
	 */
	private final XjobModel myXjob;

	/**
	 * The desktop pane
	 */
	private JDesktopPane myDesktop;

	/**
	 * The file chooser component for this application
	 */
	private JFileChooser myFileChooser;

	/**
	 * The list of editor frames
	 */
	private final ArrayList<EditorFrame> myFrames = new ArrayList<EditorFrame>();

	/**
	 * The window menu
	 */
	private JMenu myWindowMenu;

	/**
	 * Show if the frames were cascaded
	 */
	private boolean myCascaded = false;

	/**
	 * True if this is the main app
	 */
	private final boolean myStandAlone;

	/**
	 * The paste action instance so we can enable and disable it as needed
	 */
	private AbstractAction myPasteAction;

	/**
	 * The helpDialog
	 */
	private HelpViewer myHelpDialog;

	/**
	 * The main entry point for the application
	 * 
	 * @param args
	 *            The command line arguments
	 */
	public static void main(final String[] args) {
		// Keys put directly into UIManager take precedence over look-and-feel defaults, so these
		// translations survive the look-and-feel change below.
		localizationUIManager();
		// Any failure here is ignored, and startup continues with whatever look and feel was
		// already active.
		try {
			// Set FlatLaf L&F
			FlatLightLaf.setup();
			UIManager.setLookAndFeel(new FlatLightLaf());

			UIDefaults defaults = UIManager.getLookAndFeelDefaults();
			// "defaultFont" is the FlatLaf key for the base font of its components. It is set
			// after the look and feel is installed so that it lands in that look and feel's
			// defaults.
			defaults.put("defaultFont", new Font("SansSerif", Font.PLAIN, 13));
		} catch (Exception e) {
		}
		
		System.out.println("PVR_JobEditor check license flexlm");

		// A null license ends main before any window is created.
		License flexNetLicense = (License) LicenseFlexNet.checkout(System.getenv("LM_LICENSE_FILE"), Translator.translateJobEditor("LICENSE_NAME"), Translator.translate("APPLICATION_VERSION"));
		if (flexNetLicense == null) {
			return;
		}

		// The frame is built on the event dispatch thread, as Swing requires.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				new JobEditorLight(args);
			}
		});
	}

	private static void localizationUIManager() {
		// Only a Russian default locale loads the Swing and print dialog translations.
		if (Locale.getDefault().getLanguage().equals("ru")) {
			Class serviceDialogClass;
			ResourceBundle bundle = ResourceBundle.getBundle("SwingComponentsBundle");
			for (String key : bundle.keySet()) {
				UIManager.put(key, bundle.getString(key));
			}
			try {
				// The print dialog keeps its messages in a static field, so that field is replaced
				// by reflection; for a static field, the first argument of set is ignored. Any
				// failure, such as the class being absent or access being refused, is printed and
				// startup goes on.
				serviceDialogClass = Class.forName("sun.print.ServiceDialog");
				if (serviceDialogClass != null) {
					Field messageField = serviceDialogClass.getDeclaredField("messageRB");
					if (messageField != null) {
						messageField.setAccessible(true);
						messageField.set(serviceDialogClass, ResourceBundle.getBundle("PrintDialog"));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The application's constructor
	 * 
	 * @param args
	 *            The command line arguments
	 */
	public JobEditorLight(String[] args) {
		super(APPLICATION_NAME);

		setIconImage(JobEditorResourceManager.PVR_LOGO_ICON.getImage());

		// Parse command line arguments
		int i = 0;
		// Only -h is acted on here. It prints the usage and ends the JVM before the model or the
		// window is created.
		for (i = 0; i < args.length; i++) {
			if (args[i].equals("-h")) {
				printUsage();
				System.exit(0);

			}
		}

		// Create the xjob model here so that the other child frames can use it from the start
		myXjob = XjobModel.create(null, LEVEL, true, true);
		// This call must follow the model creation, because the help viewer is built with myXjob.
		myInit();

		myStandAlone = true;
		// The index restarts at 0, so every argument is kept as a file name. For example,
		// {"a.job", "b.gsl"} gives a two-element array and opens two frames. With no arguments,
		// files stays null and one untitled document is created instead.
		i = 0;
		String files[] = null;

		// Keep the arguments as file names
		if (i < args.length) {
			files = new String[args.length - i];
			for (int j = 0; j < files.length; j++) {
				files[j] = args[i++];
			}
		}

		// Open the given files
		if (files != null) {
			for (String file : files) {
				openDocument(file);
			}
		} else {
			newDocument();
		}

		// Focus first frame
		try {
			// Selection can be vetoed, and a veto leaves the focus where it was.
			if (!myFrames.isEmpty()) {
				myFrames.get(0).setSelected(true);
			}
		} catch (PropertyVetoException e) {
		}
	}

	/**
	 * Creates the GUI components and sets the initial state of various variables.
	 */
	private void myInit() {

		// Create the help viewer
		myHelpDialog = new HelpViewer(this, myXjob);

		// Create the desktop
		myDesktop = new JDesktopPane();
		myDesktop.setBackground(Color.WHITE);
		getContentPane().add(myDesktop, BorderLayout.CENTER);

		// Create and setup the file chooser
		myFileChooser = new JFileChooser();
		// The .gsl filter is listed first, but the .job filter below is made the default.
		myFileChooser.addChoosableFileFilter(new MyFileFilter(Translator.translateJobEditorLight("GSL_FILES"), ".gsl", false));
		FileFilter defaultFilter;
		myFileChooser.addChoosableFileFilter(defaultFilter = new MyFileFilter(Translator.translateJobEditorLight("JOB_FILES"), ".job", false));
		myFileChooser.setFileFilter(defaultFilter);
		// With the accept-all filter turned off, every filter the chooser can return is a
		// MyFileFilter, which the cast in saveAsDocument depends on.
		myFileChooser.setAcceptAllFileFilterUsed(false);
		// The chooser starts in the process working directory.
		myFileChooser.setCurrentDirectory(new File("."));

		// Create the actions
		AbstractAction newAction = new NewAction();
		AbstractAction openAction = new OpenAction();
		AbstractAction closeAction = new CloseAction();
		AbstractAction closeAllAction = new CloseAllAction();
		AbstractAction saveAsAction = new SaveAsAction();
		AbstractAction exitAction = new ExitAction();
		AbstractAction saveAction = new SaveAction();
		AbstractAction cutAction = new CutAction();
		AbstractAction copyAction = new CopyAction();
		// This action is kept in a field so checkPasteAction can enable and disable it when the
		// clipboard or the selection changes.
		myPasteAction = new PasteAction();
		AbstractAction undoAction = new UndoAction();
		AbstractAction redoAction = new RedoAction();
		AbstractAction toggleFlowAction = new ToggleFlowAction();
		AbstractAction aboutAction = new AboutJVuiAction();
		AbstractAction cascadeAction = new CascadeAction();

		// Listen for clipboard changes
		Toolkit.getDefaultToolkit().getSystemClipboard().addFlavorListener(this);
		// Build the menu bar
		JMenuBar menuBar = new JMenuBar();
		JMenu menu = new JMenu(Translator.translateJobEditorLight("FILE"));
		menu.setMnemonic(KeyEvent.VK_F);
		menuBar.add(menu);
		// menu File
		menu.add(new JMenuItem(newAction));
		menu.add(new JMenuItem(openAction)); // Open Item
		menu.add(new JMenuItem(closeAction)); // Close Item
		menu.addSeparator();
		menu.add(new JMenuItem(saveAction));
		menu.add(new JMenuItem(saveAsAction)); // Save as Item
		menu.addSeparator();
		menu.add(new JMenuItem(exitAction));
		// menu Edit
		menu = new JMenu(Translator.translateJobEditorLight("EDIT"));
		menu.setMnemonic(KeyEvent.VK_E);
		menu.add(new JMenuItem(cutAction));
		menu.add(new JMenuItem(copyAction));
		menu.add(new JMenuItem(myPasteAction));
		menu.addSeparator();
		menu.add(new JMenuItem(undoAction));
		menu.add(new JMenuItem(redoAction));
		menuBar.add(menu);
		// menu Window
		myWindowMenu = new JMenu(Translator.translateJobEditorLight("WINDOW"));
		myWindowMenu.setMnemonic(KeyEvent.VK_W);
		// The listener rebuilds the list of open frames each time the menu opens.
		myWindowMenu.addMenuListener(this);
		myWindowMenu.add(new JMenuItem(closeAction)); // Close Item
		myWindowMenu.add(new JMenuItem(closeAllAction)); // Close All Item
		myWindowMenu.addSeparator();
		myWindowMenu.add(new JMenuItem(cascadeAction)); // Cascade Item
		myWindowMenu.addSeparator();
		menuBar.add(myWindowMenu);
		// menu View
		menu = new JMenu(Translator.translateJobEditorLight("VIEW"));
		menu.setMnemonic(KeyEvent.VK_V);
		menu.add(new JMenuItem(toggleFlowAction));
		menuBar.add(menu);
		// menu Help
		menu = new JMenu(Translator.translateJobEditorLight("HELP"));
		menu.setMnemonic(KeyEvent.VK_H);
		menu.add(new JMenuItem(aboutAction));
		menuBar.add(menu);
		setJMenuBar(menuBar);

		// Build the tool bar
		JToolBar toolBar = new JToolBar();
		getContentPane().add(toolBar, BorderLayout.NORTH);
		toolBar.setFloatable(false);
		JButton b = toolBar.add(newAction);
		// The "<html>" prefix makes Swing render the tooltip as HTML, which the <small> shortcut
		// hints below need.
		b.setToolTipText("<html>" + Translator.translateJobEditorLight("NEW"));
		// This clears the mnemonic the button took from the action's MNEMONIC_KEY, so only the
		// menu items keep it.
		b.setMnemonic(0);

		b = toolBar.add(openAction);
		b.setToolTipText("<html>" + Translator.translateJobEditorLight("OPEN"));
		b.setMnemonic(0);

		b = toolBar.add(saveAction);
		b.setToolTipText("<html>" + Translator.translateJobEditorLight("SAVE") + " <small color=blue>Ctrl-S</small>");

		b = toolBar.add(saveAsAction);
		b.setToolTipText("<html>" + Translator.translateJobEditorLight("SAVE_AS"));
		b.setMnemonic(0);

		toolBar.addSeparator();

		b = toolBar.add(cutAction);
		b.setToolTipText("<html>" + Translator.translateJobEditorLight("CUT") + " <small color=blue>Ctrl-X</small>");
		b.setMnemonic(0);

		b = toolBar.add(copyAction);
		b.setToolTipText("<html>" + Translator.translateJobEditorLight("COPY") + " <small color=blue>Ctrl-C</small>");
		b.setMnemonic(0);

		b = toolBar.add(myPasteAction);
		b.setToolTipText("<html>" + Translator.translateJobEditorLight("PASTE") + " <small color=blue>Ctrl-V</small>");
		b.setMnemonic(0);

		toolBar.addSeparator();

		b = toolBar.add(undoAction);
		b.setToolTipText("<html>" + Translator.translateJobEditorLight("UNDO") + " <small color=blue>Ctrl-Z</small>");
		b.setMnemonic(0);

		b = toolBar.add(redoAction);
		b.setToolTipText("<html>" + Translator.translateJobEditorLight("REDO") + " <small color=blue>Ctrl-Y</small>");
		b.setMnemonic(0);

		toolBar.addSeparator();

		b = toolBar.add(toggleFlowAction);
		b.setToolTipText("<html>" + Translator.translateJobEditorLight("FLOW_EDITOR"));
		b.setMnemonic(0);

		pack();
		// pack lays out the components, and setSize then replaces the packed size with a fixed
		// 1000 by 700.
		setSize(1000, 700);
		setVisible(true);

		addWindowListener(this);
	}

	/**
	 * Prints the usage information for this application.
	 */
	void printUsage() {
		System.out.println("Usage: jmse [-t {geovation|tango|vega} ] [file...]");

	}

	/**
	 * Call this method to get the instance of the xjob model
	 * @return The xjob model
	 */
	public XjobModel getXjobModel() {
		return myXjob;
	}

	/**
	 * Adds a new editor frame to this gsl editor
	 */
	public void addFrame(Job job, String filename) {
		// A new frame follows the layout of the currently selected frame: if that frame is
		// maximized the new one is maximized too, otherwise it opens at its restored size. With no
		// selected frame, the last value of myCascaded is kept.
		JInternalFrame f = myDesktop.getSelectedFrame();
		if (f != null) {
			myCascaded = !f.isMaximum();
		}

		try {
			EditorFrame frame = new EditorFrame(job, filename, this);
			frame.addInternalFrameListener(this);
			// 700 by 500 is the size the frame takes whenever it is not maximized.
			frame.setSize(700, 500);
			frame.setVisible(true);

			// The frame is added to the desktop before it is maximized and selected, because
			// setSelected(true) only has an effect on a frame that is showing.
			myDesktop.add(frame);
			frame.setMaximum(!myCascaded);
			frame.setSelected(true);
			frame.setFrameIcon(JobEditorResourceManager.SQUARE_BLUE_ICON_12);
			// This line is reached only when nothing above threw. A frame whose constructor raised
			// a JobException is never listed, and the warning names the file instead.
			myFrames.add(frame);
		} catch (PropertyVetoException e) {
		} catch (JobException e) {
			JOptionPane.showMessageDialog(this, e.getMessage(), filename, JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Creates a new, empty document
	 */
	public void newDocument() {
		try {
			Job job = Job.createJob(myXjob.getCurrentDict());
			XjobModel.getCreatedInstance().setCurrentJob(job);
			// The post-increment names the first new document "Untitled1" and the next
			// "Untitled2". The "Untitled" prefix is what saveDocument checks to choose Save As.
			addFrame(job, "Untitled" + myNewDocumentSeq++);
			job.initPVRMod(true);
			job.getManager().setLock(false);
		} catch (JobException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(myDesktop, e.getMessage(), Translator.translateJobEditorLight("ERROR"), JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Opens a new file
	 */
	public void openDocument() {
		// A cancelled dialog opens nothing.
		if (myFileChooser.showOpenDialog(myDesktop) == JFileChooser.APPROVE_OPTION) {
			openDocument(myFileChooser.getSelectedFile().getPath());
		}
	}

	/**
	 * Opens a new file
	 */
	public void openDocument(String name) {
		// The wait cursor is restored after the try block, whether loading succeeded or a caught
		// exception was reported.
		myDesktop.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			Job job = Job.loadGSL(new File(name), myXjob.getCurrentDict(), false, true);
			XjobModel.getCreatedInstance().setCurrentJob(job);
			addFrame(job, name);
			job.initPVRMod(true);
			job.getManager().setLock(false);
		} catch (InfiniteLoopException | JobException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(myDesktop, e.getMessage(), Translator.translateJobEditorLight("ERROR"), JOptionPane.ERROR_MESSAGE);
		}
		myDesktop.setCursor(Cursor.getDefaultCursor());
	}

	/**
	 * Closes the current document
	 * 
	 * @param canCancel
	 *            True if the user is allowed to abort the closing operation
	 */
	public boolean closeDocument(boolean canCancel) {
		// Get the current editor frame
		EditorFrame editor = (EditorFrame) myDesktop.getSelectedFrame();
		// With no selected frame nothing is closed, and the result is still true.
		if (editor != null) {
			// Read-only and unmodified documents close without asking.
			if (!editor.isReadOnly() && editor.isDirty()) {
				// Ask the user to confirm closing
				String choices1[] = { Translator.translateJobEditorLight("SAVE"), Translator.translateJobEditorLight("DISCARD"), Translator.translateJobEditorLight("CANCEL") };
				String choices2[] = { Translator.translateJobEditorLight("SAVE"), Translator.translateJobEditorLight("DISCARD") };
				// Without canCancel the dialog offers only Save and Discard.
				String userChose = ConfirmDialog.choose(this, editor.getTitle() + " " + Translator.translateJobEditorLight("HAS_CHANGES"), canCancel ? choices1 : choices2);
				// The answer is compared with the translated labels, so it must be one of the
				// strings passed in. A failed or cancelled save returns false and leaves the frame
				// open, while Discard falls through to removal.
				if (userChose.equals(Translator.translateJobEditorLight("SAVE"))) {
					if (!saveDocument()) {
						return false;
					}
				} else if (userChose.equals(Translator.translateJobEditorLight("CANCEL"))) {
					return false;
				}
			}

			// Remove the editor and dispose it
			myFrames.remove(editor);
			editor.dispose();
		}
		return true;
	}

	/**
	 * Save a Job object into GSL file
	 * 
	 * @param editor
	 *            current editor frame
	 * @return true if the operation succeeded
	 */
	protected boolean saveEditor(EditorFrame editor) {
		try {
			editor.save();
			return true;
		} catch (JobException e) {
			JOptionPane.showMessageDialog(myDesktop, e.getMessage(), Translator.translateJobEditorLight("ERROR"), JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Saves the current document
	 */
	public boolean saveDocument() {
		EditorFrame editor = (EditorFrame) myDesktop.getSelectedFrame();
		if (editor != null) {
			// A name that still starts with "Untitled" marks a document that has never been given
			// a file, so saving goes through Save As.
			if (editor.getFilename().startsWith("Untitled")) {
				return saveAsDocument();
			} else {
				return saveEditor(editor);
			}
		}
		return false;
	}

	/**
	 * Saves the current document with a new name
	 */
	public boolean saveAsDocument() {
		// Get the current editor frame
		EditorFrame editor = (EditorFrame) myDesktop.getSelectedFrame();
		if (editor != null) {
			if (myFileChooser.showSaveDialog(myDesktop) == JFileChooser.APPROVE_OPTION) {
				MyFileFilter filter = (MyFileFilter) myFileChooser.getFileFilter();
				File file = myFileChooser.getSelectedFile();
				String suffix = filter.getSuffix();
				// The chosen filter's suffix is appended unless it is already present: "plan"
				// becomes "plan.job", and "plan.job" stays as is. The check is case-sensitive.
				String filename = file.getName().endsWith(suffix) ? file.getPath() : file.getPath() + suffix;
				// Only filters without conversion save from here. For the other filters, and for a
				// cancelled dialog, false is returned.
				if (!filter.needsConversion()) {
					editor.setFilename(filename);
					return saveEditor(editor);
				}
			}
		}

		return false;
	}

	/**
	 * Exits this application
	 * 
	 * @param canCancel
	 *            True if the user is allowed to abort the operation
	 */
	public void exit(boolean canCancel) {
		while (myFrames.size() > 0) {
			try {
				// Each round closes the frame at index 0. closeDocument acts on the selected
				// frame, so this frame is first restored from an icon and then selected.
				EditorFrame f = myFrames.get(0);
				f.setIcon(false);
				f.setSelected(true);
				// When canCancel is true, a cancelled or failed close stops the exit and leaves
				// the remaining frames open.
				if (!closeDocument(canCancel) && canCancel) {
					return;
				}
			} catch (Exception e) {
			}
		}

		if (myStandAlone) {
			// Exit the JVM
			System.exit(0);
		} else {
			// Close only our windows
			dispose();
		}
	}

	/**
	 * Calls the "canPaste" method of the selected component and enables the paste action based on the return value.
	 */
	public void checkPasteAction() {
		EditorFrame frame = (EditorFrame) myDesktop.getSelectedFrame();
		if (frame != null) {
			// With no selected frame, the paste action keeps its previous state.
			myPasteAction.setEnabled(frame.canPaste());
		}
	}

	@Override
	public void menuCanceled(MenuEvent e) {
	}

	@Override
	public void menuDeselected(MenuEvent e) {
	}

	@Override
	public void menuSelected(MenuEvent e) {
		// Clear the window menu
		while (myWindowMenu.getItemCount() > 5) {
			// The first five items are the fixed Close, Close All, separator, Cascade and
			// separator entries added in myInit. Everything after them is a per-frame entry and is
			// rebuilt here, so adding or removing a fixed item means changing this count.
			myWindowMenu.remove(5);
		}

		// Add menu items for open windows
		for (EditorFrame f : myFrames) {
			// One entry per open frame, titled with the frame's title at the moment the menu
			// opens.
			WindowAction action = new WindowAction(f);
			myWindowMenu.add(new JMenuItem(action));
		}
	}

	@Override
	public void internalFrameClosed(InternalFrameEvent e) {
	}

	@Override
	public void internalFrameDeiconified(InternalFrameEvent e) {
	}

	@Override
	public void internalFrameIconified(InternalFrameEvent e) {
	}

	@Override
	public void internalFrameOpened(InternalFrameEvent e) {
	}

	@Override
	public void internalFrameDeactivated(InternalFrameEvent e) {
	}

	@Override
	public void internalFrameActivated(InternalFrameEvent e) {
	}

	/**
	 * When the frame closing, we should make sure the the files are saved
	 */
	@Override
	public void internalFrameClosing(InternalFrameEvent e) {
		try {
			JInternalFrame frame = e.getInternalFrame();
			// closeDocument works on the selected frame, so the frame being closed is selected
			// first. A vetoed selection is ignored along with any other exception.
			frame.setSelected(true);
			closeDocument(true);
		} catch (Exception ex) {
		}
	}

	/**
	 * Called when the contents of clipboard are changed
	 */
	@Override
	public void flavorsChanged(FlavorEvent e) {
		checkPasteAction();
	}

	@Override
	public void windowActivated(WindowEvent e) {
	}

	@Override
	public void windowClosed(WindowEvent e) {
	}

	@Override
	public void windowDeactivated(WindowEvent e) {
	}

	@Override
	public void windowDeiconified(WindowEvent e) {
	}

	@Override
	public void windowIconified(WindowEvent e) {
	}

	@Override
	public void windowOpened(WindowEvent e) {
	}

	/**
	 * Exits the application without letting the user abort the operation.
	 * 
	 * @param e
	 *            event
	 */
	@Override
	public void windowClosing(WindowEvent e) {
		// The window close button exits without offering Cancel.
		exit(false);
	}

	/**
	 * New document action
	 */
	public class NewAction extends AbstractAction {
		public NewAction() {
			super(Translator.translateJobEditorLight("NEW"));
			putValue(AbstractAction.MNEMONIC_KEY, KeyEvent.VK_N);
			putValue(AbstractAction.SMALL_ICON, JobEditorResourceManager.NEW_ICON_16);

		}

		@Override
		public void actionPerformed(ActionEvent e) {
			newDocument();
		}
	}

	/**
	 * Open current file action
	 */
	public class OpenAction extends AbstractAction  {
		public OpenAction() {
			super(Translator.translateJobEditorLight("OPEN"));
			putValue(AbstractAction.MNEMONIC_KEY, KeyEvent.VK_O);
			putValue(AbstractAction.SMALL_ICON, JobEditorResourceManager.OPEN_ICON_16);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			openDocument();
		}
	}

	/**
	 * Close current file action
	 */
	public class CloseAction extends AbstractAction {
		public CloseAction() {
			super(Translator.translateJobEditorLight("CLOSE"));
			putValue(AbstractAction.MNEMONIC_KEY, KeyEvent.VK_C);
			putValue(AbstractAction.SMALL_ICON, JobEditorResourceManager.CLOSE_ICON_16);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			closeDocument(true);
		}
	}

	/**
	 * Close All file action
	 */
	public class CloseAllAction extends AbstractAction  {
		public CloseAllAction() {
			super(Translator.translateJobEditorLight("CLOSE_ALL"));
			putValue(AbstractAction.MNEMONIC_KEY, KeyEvent.VK_L);
			putValue(AbstractAction.SMALL_ICON, JobEditorResourceManager.CLOSE_ICON_16);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			JInternalFrame frames[] = myDesktop.getAllFrames();
			for (JInternalFrame f : frames) {
				// Each frame is selected and closed through closeDocument, which asks about unsaved
				// changes; a cancelled or failed close stops Close All.
				try {
					f.setSelected(true);
				} catch (PropertyVetoException ex) {
				}
				if (!closeDocument(true)) {
					return;
				}
			}
		}
	}

	/**
	 * Save current file action
	 */
	public class SaveAction extends AbstractAction {
		public SaveAction() {
			super(Translator.translateJobEditorLight("SAVE"));
			putValue(AbstractAction.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK));
			putValue(AbstractAction.SMALL_ICON, JobEditorResourceManager.SAVE_ICON_16);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			saveDocument();
		}
	}

	/**
	 * Save current file with a new name action
	 */
	public class SaveAsAction extends AbstractAction {
		public SaveAsAction() {
			super(Translator.translateJobEditorLight("SAVE_AS"));
			putValue(AbstractAction.MNEMONIC_KEY, KeyEvent.VK_A);
			putValue(AbstractAction.SMALL_ICON, JobEditorResourceManager.SAVEAS_ICON_16);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			saveAsDocument();
		}
	}

	/**
	 * Exit application action
	 */
	public class ExitAction extends AbstractAction {
		public ExitAction() {
			super(Translator.translateJobEditorLight("EXIT"));
			putValue(AbstractAction.MNEMONIC_KEY, KeyEvent.VK_X);
			putValue(AbstractAction.SMALL_ICON, JobEditorResourceManager.EXIT_ICON_16);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			exit(true);
		}
	}

	/**
	 * Cut action
	 */
	public class CutAction extends AbstractAction {
		public CutAction() {
			super(Translator.translateJobEditorLight("CUT"));
			putValue(AbstractAction.MNEMONIC_KEY, KeyEvent.VK_T);
			putValue(AbstractAction.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_DOWN_MASK));
			putValue(AbstractAction.SMALL_ICON, JobEditorResourceManager.CUT_ICON_16);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			EditorFrame editor = (EditorFrame) myDesktop.getSelectedFrame();
			if (editor != null) {
				editor.cut();
			}
		}
	}

	/**
	 * Copy action
	 */
	public class CopyAction extends AbstractAction {
		public CopyAction() {
			super(Translator.translateJobEditorLight("COPY"));
			putValue(AbstractAction.MNEMONIC_KEY, KeyEvent.VK_C);
			putValue(AbstractAction.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK));
			putValue(AbstractAction.SMALL_ICON, JobEditorResourceManager.COPY_ICON_16);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			EditorFrame editor = (EditorFrame) myDesktop.getSelectedFrame();
			if (editor != null) {
				editor.copy();
			}

		}
	}

	/**
	 * Paste action
	 */
	public class PasteAction extends AbstractAction {
		public PasteAction() {
			super(Translator.translateJobEditorLight("PASTE"));
			putValue(AbstractAction.MNEMONIC_KEY, KeyEvent.VK_P);
			putValue(AbstractAction.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK));
			putValue(AbstractAction.SMALL_ICON, JobEditorResourceManager.PASTE_ICON_16);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			EditorFrame editor = (EditorFrame) myDesktop.getSelectedFrame();
			if (editor != null) {
				editor.paste();
			}

		}
	}

	/**
	 * Undo action
	 */
	public class UndoAction extends AbstractAction {
		public UndoAction() {
			super(Translator.translateJobEditorLight("UNDO"));
			putValue(AbstractAction.MNEMONIC_KEY, KeyEvent.VK_U);
			putValue(AbstractAction.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_DOWN_MASK));
			putValue(AbstractAction.SMALL_ICON, JobEditorResourceManager.UNDO_ICON_16);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			EditorFrame editor = (EditorFrame) myDesktop.getSelectedFrame();
			if (editor != null) {
				editor.undo();
			}

		}
	}

	/**
	 * Redo action
	 */
	public class RedoAction extends AbstractAction {
		public RedoAction() {
			super(Translator.translateJobEditorLight("REDO"));
			putValue(AbstractAction.MNEMONIC_KEY, KeyEvent.VK_R);
			putValue(AbstractAction.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_DOWN_MASK));
			putValue(AbstractAction.SMALL_ICON, JobEditorResourceManager.REDO_ICON_16);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			EditorFrame editor = (EditorFrame) myDesktop.getSelectedFrame();
			if (editor != null) {
				editor.redo();
			}

		}
	}

	/**
	 * Toggle flow editor on/off action
	 */
	public class ToggleFlowAction extends AbstractAction {
		public ToggleFlowAction() {
			super(Translator.translateJobEditorLight("TOGGLE_FLOW_EDITOR"));
			putValue(AbstractAction.MNEMONIC_KEY, KeyEvent.VK_F);
			putValue(AbstractAction.SMALL_ICON, JobEditorResourceManager.FLOW_CHART_ICON_16);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			EditorFrame editor = (EditorFrame) myDesktop.getSelectedFrame();
			if (editor != null) {
				editor.toggleFlowEditor();
			}

		}
	}

	/**
	 * About application action
	 */
	public class AboutJVuiAction extends AbstractAction {
		private VersionDialog myVersionDialog;

		public AboutJVuiAction() {
			super(Translator.translateJobEditorLight("ABOUT") + " " + APPLICATION_NAME);
			putValue(AbstractAction.MNEMONIC_KEY, KeyEvent.VK_A);
			putValue(AbstractAction.SMALL_ICON, JobEditorResourceManager.INFORMATION_ICON_16);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The dialog is created on first use and reused afterwards.
			if (myVersionDialog == null) {
				myVersionDialog = new VersionDialog(JobEditorLight.this, true);
			}
			myVersionDialog.show(JobEditorLight.APPLICATION_NAME, JobEditorLight.VERSION, JobEditorLight.DATE);
		}
	}

	/**
	 * Cascade action
	 */
	public class CascadeAction extends AbstractAction {
		public CascadeAction() {
			super(Translator.translateJobEditorLight("CASCADE"));
			putValue(AbstractAction.MNEMONIC_KEY, KeyEvent.VK_A);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Cascade all opened frames and make them all un-maximized
			int offset = 0;
			JInternalFrame frames[] = myDesktop.getAllFrames();
			for (JInternalFrame frame : frames) {
				try {
					frame.setIcon(false);
					frame.setMaximum(false);
					// Each frame is offset 25 pixels from the previous one, so the third lands at
					// (50, 50) with a size of 700 by 500.
					frame.setBounds(offset, offset, 700, 500);
					offset += 25;
				} catch (Exception ex) {
				}
			}
			// New frames and Window menu activations stay un-maximized until addFrame finds a
			// maximized selected frame.
			myCascaded = true;
		}
	}

	/**
	 * A simple action for bringing a window to the front
	 */
	public class WindowAction extends AbstractAction {
		private final EditorFrame myFrame;

		public WindowAction(EditorFrame f) {
			super(f.getTitle());
			myFrame = f;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			try {
				myFrame.toFront();
				myFrame.setIcon(false);
				myFrame.setSelected(true);
				// This restores the frame to the layout mode currently in use.
				myFrame.setMaximum(!myCascaded);
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * This file filter contains the description of the file filter as well as the proper suffix for the file
	 */
	private static class MyFileFilter extends FileFilter {
		private final String myDescription;
		private final String mySuffix;
		private final boolean myNeedsConversion;

		/**
		 * Constructs a new file filter.
		 * 
		 * @param description
		 *            The description of this filter
		 * @param suffix
		 *            The required suffix for this filter
		 * @param needsConversion
		 *            Specifies if another dialog should be invoked when this filter is chosen
		 */
		public MyFileFilter(String description, String suffix, boolean needsConversion) {
			myDescription = description;
			mySuffix = suffix;
			myNeedsConversion = needsConversion;
		}

		/**
		 * Returns the required suffix for the file
		 * 
		 * @return The required suffix
		 */
		public String getSuffix() {
			return mySuffix;
		}

		/**
		 * Returns the description of this filter
		 * 
		 * @return The description
		 */
		@Override
		public String getDescription() {
			return myDescription;
		}

		/**
		 * Returns true if another dialog box is required to choose the name for this file
		 * 
		 * @return True if another dialog box is required to choose the name for this file
		 */
		public boolean needsConversion() {
			return myNeedsConversion;
		}

		/**
		 * Determines whether the given file should be accepted by this filter or not.
		 * 
		 * @param f
		 *            The file to check
		 * @return True if the file should be accepted; otherwise false
		 */
		@Override
		public boolean accept(File f) {
			// Directories are always accepted so the user can navigate into them.
			if (f.isDirectory())
				return true;
			// The match is case-sensitive, so "PLAN.JOB" does not match ".job".
			return f.getName().endsWith(mySuffix);
		}
	}

	/**
	 * Call this method to get the instance of the help viewable
	 * 
	 * @return The help viewable
	 */
	public XjobHelpViewable getHelpViewer() {
		return myHelpDialog;
	}
}
