/*
 * Moves items between the 16 Player storage slots, shown on the shelf, and the bag. Confirming a
 * shelf item hands it to pay at a cost of 0, then clears its slot. Confirming a bag item puts it
 * in the first empty storage slot and empties its bag cell.
 */
package unnamed;

import java.util.Vector;

/** The warehouse of 16 items on the shelf: confirm moves an item between it and the bag. */
public final class WarehouseScreen extends ItemScreen
{
	public WarehouseScreen()
	{
		super("仓库");
		Vector items = new Vector();
		for (int i = 0; i < 16; i++)
		{
			items.addElement(Player.getStoredItem(i));
		}
		setShelf(items);
		setPreview(new ItemPanel(Item.EMPTY, 8, 28));
	}

	public void refresh()
	{
		super.refresh();
		for (int i = 0; i < 16; i++)
		{
			getShelfSlot(i).setItem(Player.getStoredItem(i));
		}
	}

	protected boolean onConfirm(Item item)
	{
		if (item.isEmpty())
		{
			return false;
		}
		if (isShelf())
		{
			if (!pay(0, item))
			{
				return false;
			}
			Player.setStoredItem(getSelectedIndex(), Item.EMPTY);
			return true;
		}
		// If all 16 slots are taken, a dialog is shown and the bag item stays where it was.
		for (int i = 0; i < 16; i++)
		{
			if (Player.getStoredItem(i).isEmpty())
			{
				Player.setStoredItem(i, item);
				replaceSelected(Item.EMPTY);
				return true;
			}
		}
		getRoot().addChild(new MessageDialog("仓库已满"));
		return false;
	}
}
