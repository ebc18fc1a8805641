package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/** A JComboBox whose drop-down list is popupWidth wide, never narrower than the box. */
class SteppedComboBox extends JComboBox
{
	private static final long serialVersionUID = 1L;
	int popupWidth;

	SteppedComboBox(int popupWidth)
	{
		this.popupWidth = popupWidth;
		addPopupMenuListener(new PopupMenuListener()
		{
			public void popupMenuWillBecomeVisible(PopupMenuEvent e)
			{
				JPopupMenu popup = (JPopupMenu) getUI().getAccessibleChild(SteppedComboBox.this, 0);
				JScrollPane list = (JScrollPane) popup.getComponent(0);
				Dimension d = new Dimension(Math.max(SteppedComboBox.this.popupWidth, getWidth()), list.getPreferredSize().height);
				list.setPreferredSize(d);
				list.setMaximumSize(d);
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
			{
			}

			public void popupMenuCanceled(PopupMenuEvent e)
			{
			}
		});
	}
}
