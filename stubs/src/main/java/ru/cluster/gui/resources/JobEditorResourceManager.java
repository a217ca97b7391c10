// Replacement for the job-model library's icons, which can't be had: each is a blank placeholder.
package ru.cluster.gui.resources;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * The icons of the editor, as blank images of the size their names give.
 */
public class JobEditorResourceManager {
	public static final ImageIcon PVR_LOGO_ICON = blank(32);
	public static final ImageIcon SQUARE_BLUE_ICON_12 = blank(12);
	public static final ImageIcon NEW_ICON_16 = blank(16);
	public static final ImageIcon OPEN_ICON_16 = blank(16);
	public static final ImageIcon CLOSE_ICON_16 = blank(16);
	public static final ImageIcon SAVE_ICON_16 = blank(16);
	public static final ImageIcon SAVEAS_ICON_16 = blank(16);
	public static final ImageIcon EXIT_ICON_16 = blank(16);
	public static final ImageIcon CUT_ICON_16 = blank(16);
	public static final ImageIcon COPY_ICON_16 = blank(16);
	public static final ImageIcon PASTE_ICON_16 = blank(16);
	public static final ImageIcon UNDO_ICON_16 = blank(16);
	public static final ImageIcon REDO_ICON_16 = blank(16);
	public static final ImageIcon FLOW_CHART_ICON_16 = blank(16);
	public static final ImageIcon INFORMATION_ICON_16 = blank(16);

	private static ImageIcon blank(int size) {
		return new ImageIcon(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB));
	}
}
