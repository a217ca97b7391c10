// Replacement for the job-model library, which can't be had.
package ru.cluster.xjob.flowVisual;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import ru.cluster.xjob.job.Job;
import ru.cluster.xjob.job.JobInstruction;

/**
 * Makes the flow view of a job.
 */
public class FlowJobViewFactory {
	/**
	 * Returns a new flow view of the job.
	 */
	public JComponent createJobView(Job job) {
		return new FlowView(job);
	}

	/**
	 * Draws the job's instructions in order, each a box with its name, joined by arrows, and
	 * draws them anew as the text changes.
	 */
	private static class FlowView extends JComponent implements DocumentListener {
		private static final int GAP = 20;
		private static final int HEIGHT = 30;

		private final Job myJob;

		FlowView(Job job) {
			myJob = job;
			job.getBuffer().addDocumentListener(this);
		}

		@Override
		protected void paintComponent(Graphics g) {
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(Color.BLACK);
			FontMetrics metrics = g.getFontMetrics();
			int y = GAP;
			for (JobInstruction instr : myJob.getBuffer().getInstructions()) {
				int width = metrics.stringWidth(instr.getName()) + 2 * GAP;
				if (y > GAP) {
					// The arrow from the box above to this one.
					g.drawLine(GAP + GAP, y - GAP, GAP + GAP, y);
					g.drawLine(GAP + GAP - 4, y - 6, GAP + GAP, y);
					g.drawLine(GAP + GAP + 4, y - 6, GAP + GAP, y);
				}
				g.drawRect(GAP, y, width, HEIGHT);
				g.drawString(instr.getName(), GAP + GAP, y + (HEIGHT + metrics.getAscent()) / 2 - 2);
				y += HEIGHT + GAP;
			}
		}

		@Override
		public void insertUpdate(DocumentEvent e) {
			repaint();
		}

		@Override
		public void removeUpdate(DocumentEvent e) {
			repaint();
		}

		@Override
		public void changedUpdate(DocumentEvent e) {
			repaint();
		}
	}
}
