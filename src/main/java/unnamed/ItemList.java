package unnamed;

import java.util.Vector;

// Widget group that also keeps track of its Enemy children
public final class ItemList extends WidgetGroup
{
	/**
	 * Enemy children in add order, kept in step by onChildAdded and onChildRemoved.
	 */
	private Vector enemies = new Vector();

	public ItemList(int x, int y, int width, int height)
	{
		super(x, y, width, height);
	}

	/**
	 * A shallow copy: changing it does not change the tracked list.
	 */
	public final Vector copyEnemies()
	{
		Vector copy = new Vector(enemies.size());
		for (int i = 0; i < enemies.size(); i++)
		{
			copy.addElement(enemies.elementAt(i));
		}
		return copy;
	}

	// Counts the tracked enemies that are still alive.
	public final int countActive()
	{
		int count = 0;
		for (int i = 0; i < enemies.size(); i++)
		{
			// Every tracked entry is an Enemy, because onChildAdded adds nothing else.
			if (((Enemy) enemies.elementAt(i)).isAlive())
			{
				count++;
			}
		}
		return count;
	}

	// Returns the first SpecialWidget child, or null.
	public final SpecialWidget findSpecial()
	{
		for (int i = 0; i < childCount(); i++)
		{
			if (getChild(i) instanceof SpecialWidget)
			{
				return (SpecialWidget) getChild(i);
			}
		}
		return null;
	}

	public final Widget addChild(Widget child)
	{
		Widget added = super.addChild(child);
		// Every add marks the group for re-sorting.
		markNeedsSort();
		return added;
	}

	public final void onChildAdded(Widget child)
	{
		if (child instanceof Enemy)
		{
			enemies.addElement(child);
		}
	}

	public final void onChildRemoved(Widget child)
	{
		if (child instanceof Enemy)
		{
			enemies.removeElement(child);
		}
	}
}
