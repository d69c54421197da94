/*
 * Opens shop screens from a ShopPopup with key presses and checks gold and bag contents after each
 * deal. open(keeper, option) presses 2 option times and then 16, and returns whatever is on top of
 * the root. Keeper 0 lists trade, enhance, equip, gamble and ultimate enhance; keeper 1 lists
 * potions, treasures and the warehouse. Each test starts with 100000 gold and template 10 in bag
 * 0, slot 0. leave() presses 64 and expects an empty root four frames later.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class ShopTest
{
	private StepCounter root;
	private Item item;

	@Before
	public void start() throws Exception
	{
		root = Emulator.start();
		Player.setGold(100000);
		Player.addItem(item = new Item(10));
	}

	private Widget open(int keeper, int option)
	{
		root.addChild(new ShopPopup(keeper));
		Emulator.tick(root, 2);
		keys(2, option);
		keys(16, 1);
		return root.lastChild();
	}

	private void keys(int key, int times)
	{
		for (int i = 0; i < times; i++)
			Emulator.press(root, key);
	}

	private void leave()
	{
		keys(64, 1);
		Emulator.tick(root, 4);
		assertEquals(0, root.childCount());
	}

	/**
	 * Builds a template-10 item raised by plain enhance() calls to the given level.
	 */
	private static Item at(int level)
	{
		Item x = new Item(10);
		while (x.getEnhanceLevel() < level)
			x.enhance();
		return x;
	}

	@Test
	public void optionsOpenTheirScreens()
	{
		Class[] screens = { TradeScreen.class, EnhanceScreen.class, EquipMenu.class, GambleScreen.class, UltimateEnhanceScreen.class, PotionShopScreen.class, TreasureShopScreen.class, WarehouseScreen.class };
		for (int i = 0; i < 8; i++)
		{
			// i / 5 and i % 5 map i = 0..7 onto keeper 0's options 0 to 4 and keeper 1's options 0
			// to 2; for example, i = 6 gives keeper 1, option 1, the treasure shop.
			assertSame(screens[i], open(i / 5, i % 5).getClass());
			leave();
		}
		// Holding 10 potions, the potion option shows a MessageDialog instead of its screen.
		Player.setPotionCount(10);
		assertTrue(open(1, 0) instanceof MessageDialog);
		keys(16, 1);
		leave();
		// Option 5 keeps the popup open. Its speech box starts with the page fully shown; 16 turns
		// to a page not yet typed, and moving down one option and confirming closes everything.
		TextBox speech = ShopPopup.getSpeech((ShopPopup) open(0, 5));
		assertTrue(speech.isDone());
		keys(16, 1);
		assertFalse(speech.isDone());
		keys(2, 1);
		keys(16, 1);
		Emulator.tick(root, 2);
		assertEquals(0, root.childCount());
	}

	@Test
	public void tradeBuysAndSells()
	{
		open(0, 0);
		// Four presses of 8 reach the shelf good of template 0; buying it puts it in the next free
		// bag cell, slot 1, and four presses of 4 return to sell the original item.
		keys(8, 4);
		keys(16, 1);
		int gold = Player.getGold();
		assertTrue(gold < 100000);
		assertEquals(0, Player.getBagItem(0, 1).getTemplateIndex());
		keys(4, 4);
		keys(16, 1);
		assertTrue(Player.getBagItem(0, 0).isEmpty());
		assertTrue(Player.getGold() > gold);
	}

	@Test(timeout = 60000)
	public void enhanceAndUltimateEnhance()
	{
		Player.setBagItem(0, 1, at(10));
		open(0, 1);
		keys(16, 1);
		assertEquals(1, item.getEnhanceLevel());
		assertTrue(Player.getGold() < 100000);
		assertTrue(root.lastChild() instanceof MessageDialog);
		keys(16, 2);
		keys(8, 1);
		Item tried;
		// Each round puts a fresh +10 item in slot 1 and tries an enhance with three confirms.
		// Rounds repeat while a try succeeds to +11, and the first failure must leave the item
		// below +10.
		do
		{
			tried = Player.getBagItem(0, 1);
			Player.setBagItem(0, 1, at(10));
			keys(16, 3);
		}
		while (tried.getEnhanceLevel() == 11);
		assertTrue(tried.getEnhanceLevel() < 10);
		leave();
		open(0, 4);
		int gold = Player.getGold();
		keys(16, 1);
		assertEquals(20, item.getEnhanceLevel());
		assertTrue(Player.getGold() < gold);
		gold = Player.getGold();
		// A second confirm on the item, now at +20, must cost nothing.
		keys(16, 1);
		assertEquals(gold, Player.getGold());
	}

	@Test
	public void potionsTreasureGambleWarehouse()
	{
		open(1, 0);
		keys(16, 1);
		// One purchase brings the potion count to 6 for 50 gold.
		assertEquals(6, Player.getPotionCount());
		assertEquals(99950, Player.getGold());
		leave();
		open(1, 1);
		keys(8, 4);
		keys(16, 1);
		assertEquals(135, Player.getBagItem(0, 1).getTemplateIndex());
		assertTrue(Player.getGold() < 99950);
		leave();
		// With exactly 1000 gold, a gamble spends all of it; a tier colour other than
		// tierColors[0] means the item won has at least one filled slot.
		Player.setGold(1000);
		open(0, 3);
		keys(16, 1);
		assertEquals(0, Player.getGold());
		assertTrue(Player.getBagItem(0, 2).getTierColor() != Item.tierColors[0]);
		assertTrue(root.lastChild() instanceof MessageDialog);
		keys(16, 2);
		leave();
		open(1, 2);
		keys(16, 1);
		// Resetting and loading shows the warehouse move was saved at once: template 10 is in
		// storage slot 0 and the bag is empty.
		Player.reset();
		Player.load();
		assertTrue(Player.getBagItem(0, 0).isEmpty());
		assertEquals(10, Player.getStoredItem(0).getTemplateIndex());
		keys(8, 4);
		keys(16, 1);
		assertSame(item, Player.getBagItem(0, 0));
		assertTrue(Player.getStoredItem(0).isEmpty());
	}

	@Test
	public void tooLittleGoldOrFullBagChangesNothing()
	{
		// 999 is one short of the 1000 that a gamble costs in the test above.
		Player.setGold(999);
		open(0, 3);
		keys(16, 1);
		assertTrue(root.lastChild() instanceof MessageDialog);
		assertEquals(999, Player.getGold());
		assertTrue(Player.getBagItem(0, 1).isEmpty());
		keys(16, 2);
		leave();
		// Fills the bag until addItem fails, so a purchase from the trade shelf must be refused
		// with a dialog and no charge.
		while (Player.addItem(new Item(20)))
			;
		open(0, 0);
		keys(8, 4);
		keys(16, 1);
		assertTrue(root.lastChild() instanceof MessageDialog);
		assertEquals(999, Player.getGold());
	}
}
