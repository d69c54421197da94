/*
 * Skill menu screen that builds its panels and cells when added to a parent, then moves a cursor
 * over ten skill slots with keys. Confirming a slot opens a PopupMenu whose label row depends on
 * the skill's state. onCommand takes the chosen command and refreshes the hotkey cells and points
 * label from Player, which holds all skill data; the cells only show what it returns.
 */
package unnamed;

// Skill menu: a grid of skill slots plus the four hotkey slots
public final class InventoryMenu extends MenuScreen
{
	// Popup command labels for each slot state
	private static final String[][] labels = {
		{"\u67e5\u770b", "\u5b66\u4e60", "\u8fd4\u56de"}, {"\u67e5\u770b", "\u5347\u7ea7", "\u8fd4\u56de"}, {"\u5feb\u6377\u952e", "\u67e5\u770b", "\u5347\u7ea7", "\u8fd4\u56de"}, {"\u5378\u4e0b", "\u67e5\u770b", "\u5347\u7ea7", "\u8fd4\u56de"}};
	// Slot positions: a 3x3 grid plus one extra slot
	private static final int[][] gridPos = {{28, 28}, {28, 58}, {28, 88}, {60, 28}, {60, 58}, {60, 88}, {92, 28}, {92, 58}, {92, 88}, {60, 118}};
	// y positions of the four hotkey slots.
	private static final int[] rowY = {40, 70, 100, 130};
	private Panel listPanel;
	private Panel detailPanel;
	private Panel infoPanel;
	// Holds the slot grid, the points label and the cursor.
	private WidgetGroup gridPane;
	// Holds the hotkey slots.
	private WidgetGroup hotkeyPane;
	private SelectionBox cursor;
	// Index of the selected slot (0 to 9).
	private int selected;
	/**
	 * slots[i] shows Player.getSkill(i) and sits at gridPos[i], so the grid index, skill index and
	 * selected all agree.
	 */
	private ItemCell[] slots;
	private SkillDetail skillDetail;
	private ItemCell[] hotkeySlots;
	private PointsLabel pointsLabel;

	public InventoryMenu()
	{
		setCommands("\u786e\u5b9a", "\u8fd4\u56de");
	}

	public final void onAdded(WidgetGroup parent)
	{
		super.onAdded(parent);
		// The other panels are sized from listPanel. infoPanel fills the width to its right, less
		// 44 of margin, so a 240 wide menu gives 240-44-120 = 76. detailPanel spans the width
		// below it, with 64+16 reserved vertically.
		addChild(listPanel = new Panel(22, 66, 120, 160));
		addChild(infoPanel = new Panel(listPanel.getRight(), listPanel.getTop(), getWidth() - 44 - listPanel.getWidth(), listPanel.getHeight()));
		addChild(detailPanel = new Panel(22, listPanel.getBottom(), getWidth() - 44, getHeight() - 64 - 16 - listPanel.getHeight()));
		// gridPane and hotkeyPane cover listPanel and infoPanel exactly. Their children are placed
		// relative to them, which is why the popup position later adds gridPane's origin.
		addChild(gridPane = new WidgetGroup(listPanel.getLeft(), listPanel.getTop(), listPanel.getWidth(), listPanel.getHeight()));
		addChild(hotkeyPane = new WidgetGroup(infoPanel.getLeft(), infoPanel.getTop(), infoPanel.getWidth(), infoPanel.getHeight()));
		addChild(skillDetail = new SkillDetail(Player.getSkill(0)));
		skillDetail.moveTo(detailPanel.getLeft() + 8, detailPanel.getTop() + 8);
		slots = new ItemCell[10];
		for (int i = 0; i < slots.length; i++)
		{
			gridPane.addChild(slots[i] = new ItemCell(Player.getSkill(i)));
			// Each cell is placed 10 pixels above and left of its gridPos point, so slot 4 at
			// 60,58 lands at 50,48.
			slots[i].moveTo(gridPos[i][0] - 10, gridPos[i][1] - 10);
		}
		gridPane.addChild(pointsLabel = new PointsLabel(Player.getSkillPoints()));
		// The label sits 24 above the pane's bottom: y 136 for the 160 high pane.
		pointsLabel.moveTo(8, gridPane.getHeight() - 24);
		hotkeySlots = new ItemCell[4];
		for (int i = 0; i < hotkeySlots.length; i++)
		{
			hotkeySlots[i] = new ItemCell(Player.getHotkeySkill(i));
			// All hotkey cells share x 40; rowY[2] = 100 puts cell 2 at y 90.
			hotkeySlots[i].moveTo(40, rowY[i] - 10);
			hotkeyPane.addChild(hotkeySlots[i]);
		}
		hotkeyPane.addChild(new Divider(hotkeyPane.getWidth() >> 1, 10));
		hotkeyPane.addChild(new Decoration(6, 33));
		// The cursor frames the cell at selected in a 24 by 24 box with a 2 pixel margin;
		// selectSlot moves it from here on.
		gridPane.addChild(cursor = new SelectionBox(slots[selected].getLeft() - 2, slots[selected].getTop() - 2, 24, 24));
	}

	// Refreshes the hotkey slots and points after a popup command
	public final void onCommand(OptionMenu sender, String command)
	{
		// The four single-key commands refresh one hotkey cell each, indexes 0 to 3 in this order.
		// The next two branches refresh all four cells, and the last also reloads the skill
		// points. Any other command changes nothing.
		if (command.equals("9\u952e"))
		{
			hotkeySlots[0].setContent(Player.getHotkeySkill(0));
			return;
		}
		if (command.equals("#\u952e"))
		{
			hotkeySlots[1].setContent(Player.getHotkeySkill(1));
			return;
		}
		if (command.equals("0\u952e"))
		{
			hotkeySlots[2].setContent(Player.getHotkeySkill(2));
			return;
		}
		if (command.equals("*\u952e"))
		{
			hotkeySlots[3].setContent(Player.getHotkeySkill(3));
			return;
		}
		if (command.equals("\u5378\u4e0b"))
		{
			for (int i = 0; i < hotkeySlots.length; i++)
			{
				hotkeySlots[i].setContent(Player.getHotkeySkill(i));
			}
			return;
		}
		if (command.equals("\u5b66\u4e60") || command.equals("\u5347\u7ea7"))
		{
			pointsLabel.setValue(Player.getSkillPoints());
			for (int i = 0; i < hotkeySlots.length; i++)
			{
				hotkeySlots[i].setContent(Player.getHotkeySkill(i));
			}
		}
	}

	private void selectSlot(int index)
	{
		// index must be 0 to 9. Each move adds a new FocusAnimation to the cursor's parent and
		// shows the chosen skill in skillDetail.
		selected = index;
		cursor.moveTo(slots[selected].getLeft() - 2, slots[selected].getTop() - 2);
		cursor.getParent().addChild(new FocusAnimation(cursor));
		skillDetail.setSkill(Player.getSkill(index));
	}

	// Moves the cursor over the grid and opens the command popup for the selected slot
	public final boolean handleKey(int type, int key)
	{
		// Cursor keys are handled only when the status is 1 and the event type is 1. Each handled
		// key returns false. Other states, types and unmatched keys go to MenuScreen.handleKey.
		if (getStatus() == 1)
		{
			switch (type)
			{
				case 1:
					switch (key)
					{
						// Index modulo 3 picks the y (28, 58, 88) and index divided by 3 picks the
						// x (28, 60, 92). These keys step to the smaller y in the same column.
						// From slot 9 they go to slot 5, which shares its x.
						case 1:
						case 2048:
							if (selected == 9)
							{
								selectSlot(5);
							}
							else if (selected % 3 > 0)
							{
								selectSlot(selected - 1);
							}
							return false;
						// These keys step to the larger y in the column. Slots 2, 5 and 8 already
						// sit at y 88, so they go to slot 9, and slot 9 stays put.
						case 2:
						case 131072:
							if (selected != 9)
							{
								if (selected == 2 || selected == 5 || selected == 8)
								{
									// The right column leads to the extra slot.
									selectSlot(9);
								}
								else if (selected % 3 < 2)
								{
									selectSlot(selected + 1);
								}
							}
							return false;
						// Subtracting 3 moves to the column with the smaller x and stops at the
						// first column. Slot 9 goes to slot 2.
						case 4:
						case 8192:
							if (selected != 9)
							{
								if (selected >= 3)
								{
									selectSlot(selected - 3);
								}
							}
							else
							{
								selectSlot(2);
							}
							return false;
						// Adding 3 moves to the column with the larger x and stops at the last
						// column. Slot 9 goes to slot 8.
						case 8:
						case 32768:
							if (selected != 9)
							{
								if (selected < 6)
								{
									selectSlot(selected + 3);
								}
							}
							else
							{
								selectSlot(8);
							}
							return false;
						// The popup opens at the cursor in menu coordinates by adding gridPane's
						// origin. A skill of level 0 or less uses labels[0]. An active skill uses
						// labels[2] when Player.getHotkeyIndex returns -1 and labels[3] otherwise.
						// Any other learned skill uses labels[1].
						case 16:
						case 32:
						case 16384:
							if (Player.getSkill(selected).getLevel() <= 0)
							{
								getRoot().addChild(new PopupMenu(this, labels[0], cursor.getLeft() + gridPane.getLeft(), cursor.getTop() + gridPane.getTop(), Player.getSkill(selected)));
							}
							else if (slots[selected].getContent().isActive())
							{
								if (Player.getHotkeyIndex(slots[selected].getContent()) == -1)
								{
									getRoot().addChild(new PopupMenu(this, labels[2], cursor.getLeft() + gridPane.getLeft(), cursor.getTop() + gridPane.getTop(), Player.getSkill(selected)));
								}
								else
								{
									getRoot().addChild(new PopupMenu(this, labels[3], cursor.getLeft() + gridPane.getLeft(), cursor.getTop() + gridPane.getTop(), Player.getSkill(selected)));
								}
							}
							else
							{
								getRoot().addChild(new PopupMenu(this, labels[1], cursor.getLeft() + gridPane.getLeft(), cursor.getTop() + gridPane.getTop(), Player.getSkill(selected)));
							}
							return false;
					}
					break;
			}
		}
		return super.handleKey(type, key);
	}
}
