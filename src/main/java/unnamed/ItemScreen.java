package unnamed;

import java.util.Vector;

/**
 * A full screen over the hero's items: the list panel on top, the 16 slots of the shown bag, a
 * shelf of other items (a shop's goods, the warehouse), the 5 equipped slots and the 4 bag
 * markers. The arrows move the tag to the nearest slot of any panel; confirm on a marker shows
 * that bag, on a slot it calls onConfirm.
 */
public class ItemScreen extends MenuScreen
{
	// 0 the bag's slots, 1 the equipped slots, 2 the bag markers, 3 the shelf. Each holds its
	// frame, then its slots, then the tag while the tag is in it.
	private final WidgetGroup[] panels = new WidgetGroup[4];
	private final WidgetGroup listPanel;
	private final Widget tag = new Widget()
	{
		public void render(Painter g)
		{
			g.setColor(0xffff00);
			g.drawRect(getLeft(), getTop(), getWidth() - 1, getHeight() - 1);
		}
	};
	private int selected;
	// Set by setPreview
	private ItemPanel preview;
	private ValueBadge gold;

	public ItemScreen(String title)
	{
		super(title);
		setCommands("确定", "返回");
		listPanel = addPanel(8, 20, 224, 124);
		panels[0] = addPanel(8, 148, 104, 104);
		panels[3] = addPanel(128, 148, 104, 104);
		panels[1] = addPanel(8, 256, 128, 30);
		panels[2] = addPanel(140, 256, 92, 30);
		// Hidden until setShelf; empty, it holds no slot for the tag
		panels[3].setShown(false);
		for (int i = 0; i < 16; i++)
		{
			panels[0].addChild(new Slot(Item.EMPTY, 6 + 24 * (i & 3), 6 + 24 * (i >> 2)));
		}
		for (int i = 0; i < 5; i++)
		{
			panels[1].addChild(new Slot(Item.EMPTY, 5 + 24 * i, 5));
		}
		for (int i = 0; i < 4; i++)
		{
			panels[2].addChild(new Marker(i, 5 + 22 * i, 5));
		}
		getBagMarker(0).select();
		panels[0].addChild(tag);
	}

	private WidgetGroup addPanel(int x, int y, int width, int height)
	{
		WidgetGroup panel = new WidgetGroup(x, y, width, height);
		panel.addChild(new Panel(0, 0, width, height));
		addChild(panel);
		return panel;
	}

	// Fills the shelf with up to 16 items
	protected final void setShelf(Vector items)
	{
		panels[3].setShown(true);
		for (int i = 0; i < items.size() && i < 16; i++)
		{
			panels[3].addChild(new Slot((Item) items.elementAt(i), 6 + 24 * (i & 3), 6 + 24 * (i >> 2)));
		}
	}

	// Shows the gold and, in the given panel, the item under the tag in the list panel
	protected final void setPreview(ItemPanel panel)
	{
		listPanel.addChild(new Label("所持金币", 8, 22, 36, 11227394, 16245951, true));
		listPanel.addChild(gold = new ValueBadge(Player.getGold(), 80, 20));
		listPanel.addChild(preview = panel);
	}

	protected void onAdded(WidgetGroup parent)
	{
		super.onAdded(parent);
		Player.setInventory(this);
		refresh();
		selectIndex(0);
	}

	protected void onRemoved(WidgetGroup parent)
	{
		super.onRemoved(parent);
		Player.clearTemp();
	}

	public final WidgetGroup getListPanel()
	{
		return listPanel;
	}

	public final WidgetGroup getItemPanel()
	{
		return panels[0];
	}

	public final WidgetGroup getEquipPanel()
	{
		return panels[1];
	}

	public final WidgetGroup getBagPanel()
	{
		return panels[2];
	}

	public final Widget getTag()
	{
		return tag;
	}

	public final int getSelectedIndex()
	{
		return selected;
	}

	public final ItemPanel getItemSlot(int i)
	{
		return (ItemPanel) panels[0].getChild(i + 1);
	}

	public final ItemPanel getEquipSlot(int i)
	{
		return (ItemPanel) panels[1].getChild(i + 1);
	}

	public final Marker getBagMarker(int i)
	{
		return (Marker) panels[2].getChild(i + 1);
	}

	protected final ItemPanel getShelfSlot(int i)
	{
		return (ItemPanel) panels[3].getChild(i + 1);
	}

	// The slot under the tag; null on a bag marker
	public final ItemPanel getSelected()
	{
		return tag.getParent() == panels[2] ? null : (ItemPanel) tag.getParent().getChild(selected + 1);
	}

	protected final boolean isShelf()
	{
		return tag.getParent() == panels[3];
	}

	// The bag whose marker is selected
	private int getBag()
	{
		int bag = 0;
		while (getBagMarker(bag).isSelectable())
		{
			bag++;
		}
		return bag;
	}

	// Reloads the bag and equipped slots from Player
	public void refresh()
	{
		int bag = getBag();
		for (int i = 0; i < 16; i++)
		{
			getItemSlot(i).setItem(Player.getBagItem(bag, i));
		}
		for (int i = 0; i < 5; i++)
		{
			getEquipSlot(i).setItem(Player.getEquipped(i));
		}
	}

	// Shows a change of the items or the gold, and saves it
	protected final void changed()
	{
		refresh();
		if (gold != null)
		{
			gold.setValue(Player.getGold());
		}
		selectIndex(selected);
		Player.save();
	}

	// Puts item in the hero's slot under the tag: the equipped slot, or the shown bag's slot
	protected final void replaceSelected(Item item)
	{
		if (tag.getParent() == panels[1])
		{
			Player.setEquipped(selected, item);
		}
		else
		{
			Player.setBagItem(getBag(), selected, item);
		}
	}

	/**
	 * Takes cost gold (gives it when negative) and puts item, unless null, in the bag; a message
	 * and false, with nothing changed, when the gold or the room is missing.
	 */
	protected final boolean pay(int cost, Item item)
	{
		String problem = Player.getGold() < cost ? "金币不足" : item != null && !Player.addItem(item) ? "背包已满" : null;
		if (problem != null)
		{
			getRoot().addChild(new MessageDialog(problem));
			return false;
		}
		Player.setGold(Player.getGold() - cost);
		return true;
	}

	// Selects slot i of the panel the tag is in
	public void selectIndex(int i)
	{
		selected = i;
		Widget slot = tag.getParent().getChild(i + 1);
		tag.setBounds(slot.getLeft() - 2, slot.getTop() - 2, slot.getWidth() + 4, slot.getHeight() + 4);
		if (preview != null)
		{
			preview.setItem(getSelected() == null ? Item.EMPTY : getSelected().getItem());
		}
	}

	// Moves the tag to the nearest slot in the direction dx, dy, in any panel
	private void moveTag(int dx, int dy)
	{
		int cx = tag.getAbsoluteX() + (tag.getWidth() >> 1);
		int cy = tag.getAbsoluteY() + (tag.getHeight() >> 1);
		int best = Integer.MAX_VALUE;
		WidgetGroup panel = null;
		int index = 0;
		for (int p = 0; p < 4; p++)
		{
			for (int i = 1; i < panels[p].childCount(); i++)
			{
				Widget w = panels[p].getChild(i);
				int ox = w.getAbsoluteX() + (w.getWidth() >> 1) - cx;
				int oy = w.getAbsoluteY() + (w.getHeight() >> 1) - cy;
				// Ahead counts once, aside twice; the tag and its own slot are not ahead.
				int along = ox * dx + oy * dy;
				int score = along + 2 * Math.abs(ox * dy + oy * dx);
				if (along > 0 && score < best)
				{
					best = score;
					panel = panels[p];
					index = i - 1;
				}
			}
		}
		if (panel != null)
		{
			panel.addChild(tag);
			selectIndex(index);
		}
	}

	public boolean handleKey(int type, int key)
	{
		if (type == 1 && getStatus() == 1)
		{
			switch (key)
			{
				case 1:
				case 2048:
					moveTag(0, -1);
					break;
				case 2:
				case 131072:
					moveTag(0, 1);
					break;
				case 4:
				case 8192:
					moveTag(-1, 0);
					break;
				case 8:
				case 32768:
					moveTag(1, 0);
					break;
				case 16:
				case 32:
				case 16384:
					if (getSelected() != null)
					{
						if (onConfirm(getSelected().getItem()))
						{
							changed();
						}
					}
					else if (getBagMarker(selected).isEnabled())
					{
						for (int b = 0; b < 4; b++)
						{
							getBagMarker(b).deselect();
						}
						getBagMarker(selected).select();
						refresh();
					}
					break;
			}
		}
		return super.handleKey(type, key);
	}

	// Confirm on a slot (item may be empty); true when items or gold changed
	protected boolean onConfirm(Item item)
	{
		return false;
	}

	// Draws a line about the previewed item (maybe empty) under the panels
	protected void drawInfo(Painter g, Item item, int x, int y)
	{
	}

	protected static void drawText(Painter g, String s, int x, int y)
	{
		g.drawOutlined(s, x, y, 20, 11227394, 16245951);
	}

	protected void renderChildren(Painter g)
	{
		super.renderChildren(g);
		if (preview != null)
		{
			drawInfo(g, preview.getItem(), getLeft() + 8, getTop() + 290);
		}
	}

	// An item slot: the item's icon in its frame
	private static final class Slot extends ItemPanel
	{
		Slot(Item item, int x, int y)
		{
			super(item, x, y);
			setSize(20, 20);
		}

		public void draw(Painter g)
		{
			getItem().drawIcon(g, getLeft(), getTop());
		}
	}

	// A bag marker: enabled for an owned bag, selected for the shown one
	public static final class Marker extends Widget
	{
		private final int bag;
		private boolean selected;

		Marker(int bag, int x, int y)
		{
			super(x, y, 18, 20);
			this.bag = bag;
		}

		public boolean isEnabled()
		{
			return bag < Player.getBagCount();
		}

		public boolean isSelectable()
		{
			return !selected;
		}

		public void select()
		{
			selected = true;
		}

		public void deselect()
		{
			selected = false;
		}

		public void render(Painter g)
		{
			g.setColor(selected ? 0xda9e51 : isEnabled() ? 0x8d5d39 : 0x404040);
			g.fillRect(getLeft(), getTop(), getWidth(), getHeight());
			g.drawOutlined(String.valueOf(bag + 1), getLeft() + 9, getTop() + 4, 17, 16777215, 0);
		}
	}
}
