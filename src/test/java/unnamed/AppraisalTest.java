/*
 * Drives an EquipMenu on an emulated root with simulated key presses and checks its commands. Row
 * 0 identifies a bag item for its power in gold. Row 1 equips it and moves the worn item into the
 * bag, row 3 discards it, and a later row opens a MenuScreen. Each test starts with template 10 in
 * bag 0, slot 0 and gold equal to its power plus 5, so identifying it leaves exactly 5. When gold
 * or level is too low, the menu must show a MessageDialog and leave the item, the gear and the
 * gold unchanged.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class AppraisalTest
{
	private StepCounter root;
	private EquipMenu menu;
	private Item item;

	@Before
	public void open() throws Exception
	{
		root = Emulator.start();
		item = new Item(10);
		Player.setBagItem(0, 0, item);
		Player.setGold(item.getPower() + 5);
		root.addChild(menu = new EquipMenu());
		// Two frames run before any key, so the menu has updated and drawn once.
		Emulator.tick(root, 2);
	}

	private void keys(int key, int times)
	{
		for (int i = 0; i < times; i++)
			Emulator.press(root, key);
	}

	/**
	 * Presses 16 to open the command list, 2 row times to move down it, and 16 to pick that row.
	 */
	private void choose(int row)
	{
		keys(16, 1);
		keys(2, row);
		keys(16, 1);
	}

	private Item preview()
	{
		return ((ItemPanel) menu.getListPanel().lastChild()).getItem();
	}

	@Test
	public void appraiseEquipDiscardView()
	{
		Item worn = new Item(11);
		Player.setEquipped(item.getType(), worn);
		Player.setBagItem(0, 1, new Item(20));
		Player.setLevel(item.getLevel());
		menu.refresh();
		assertSame(item, preview());
		choose(0);
		assertTrue(item.isIdentified());
		assertEquals(5, Player.getGold());
		// Child 2 of the list panel is the badge that must now read the 5 gold left over.
		assertEquals("5", ((ValueBadge) menu.getListPanel().getChild(2)).getLabel().getText());
		assertTrue(preview().isIdentified());
		choose(1);
		assertSame(item, Player.getEquipped(1));
		assertSame(worn, Player.getBagItem(0, 0));
		// Key 8 moves to the next bag cell, and the preview follows the item there.
		keys(8, 1);
		assertSame(Player.getBagItem(0, 1), preview());
		choose(3);
		assertTrue(Player.getBagItem(0, 1).isEmpty());
		keys(2, 4);
		choose(0);
		assertSame(MenuScreen.class, root.lastChild().getClass());
		// Key 64 closes the top screen, first the MenuScreen and then the menu itself; two frames
		// let each one leave the root.
		keys(64, 1);
		Emulator.tick(root, 2);
		assertSame(menu, root.lastChild());
		keys(64, 1);
		Emulator.tick(root, 2);
		assertEquals(0, root.childCount());
	}

	@Test
	public void tooLittleGoldOrLevelChangesNothing()
	{
		Player.setGold(item.getPower() - 1);
		choose(0);
		assertFalse(item.isIdentified());
		assertEquals(item.getPower() - 1, Player.getGold());
		assertTrue(root.lastChild() instanceof MessageDialog);
		keys(16, 2);
		// Level 9 is above the hero's 1.
		choose(2);
		assertTrue(root.lastChild() instanceof MessageDialog);
		assertTrue(Player.getEquipped(item.getType()).isEmpty());
		assertSame(item, Player.getBagItem(0, 0));
	}

	@Test
	public void seventeenthItemGoesToBagTwoAndItsMarkerShowsIt()
	{
		for (int i = 1; i < 16; i++)
			Player.addItem(new Item(i));
		Item other = new Item(20);
		Player.addItem(other);
		assertSame(other, Player.getBagItem(1, 0));
		// Marker 2, then marker 1 again.
		keys(2, 4);
		keys(8, 6);
		keys(16, 1);
		assertSame(other, menu.getItemSlot(0).getItem());
		keys(4, 1);
		keys(16, 1);
		assertSame(item, menu.getItemSlot(0).getItem());
		// Switches back to bag 2 and walks the cursor to its first cell, so that row 3 discards
		// the item there.
		keys(8, 1);
		keys(16, 1);
		keys(1, 4);
		keys(4, 3);
		choose(3);
		assertTrue(Player.getBagItem(1, 0).isEmpty());
		assertSame(item, Player.getBagItem(0, 0));
	}
}
