package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/** A JComboBox whose drop-down list is popupWidth wide, never narrower than the box. */
class SteppedComboBox extends JComboBox
{
	private static final long serialVersionUID = 1L;
	int popupWidth;
	/** True while the drop-down list is being placed: the list takes its width from getSize. */
	boolean placing = false;

	SteppedComboBox(int popupWidth)
	{
		this.popupWidth = popupWidth;
		addPopupMenuListener(new PopupMenuListener()
		{
			public void popupMenuWillBecomeVisible(PopupMenuEvent e)
			{
				placing = true;
				SwingUtilities.invokeLater(() -> placing = false);
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
			{
			}

			public void popupMenuCanceled(PopupMenuEvent e)
			{
			}
		});
	}

	public Dimension getSize()
	{
		Dimension d = super.getSize();
		if (placing) d.width = Math.max(d.width, popupWidth);
		return d;
	}
}
