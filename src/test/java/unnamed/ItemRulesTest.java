/*
 * Checks item rules without a screen. Rolled drops must fit a level band and carry only affixes
 * allowed for that level and item type, within their value range and free of conflicts. Identify
 * and enhance must keep fixed limits. A full five-piece set 1 must grant the drop bonus, and four
 * bags of 16 must hold exactly 64 items. Save, then reset, then load must give back gold,
 * progress, floors, skills, hotkeys and items. Items are compared through their serialized
 * records, so every stored field counts.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;

public class ItemRulesTest
{
	@Before
	public void setUp() throws Exception
	{
		Emulator.start();
	}

	private static byte[] record(Item item) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		item.writeTo(new DataOutputStream(bytes));
		// Every item must write exactly 25 bytes, so any change to writeTo's layout fails here.
		assertEquals(25, bytes.size());
		return bytes.toByteArray();
	}

	@Test
	public void dropsFitTheirLevelBandWithoutConflictingAffixes()
	{
		// n % 5 cycles through these levels, so each one gets 100 of the 500 rolls.
		int[] levels = { 1, 12, 13, 100, 181 };
		for (int n = 0; n < 500; n++)
		{
			int level = levels[n % levels.length];
			// Luck 30000 fills every slot.
			Item item = Item.rollDrop(level, 30000, 0);
			LevelBand band = ItemTable.levelBands[ItemTable.templates[item.getTemplateIndex()].levelBand];
			assertTrue(band.minLevel <= level && level <= band.maxLevel);
			for (int i = 0; i < 3; i++)
			{
				Affix affix = item.getSlot(i);
				ItemRule rule = ItemTable.affixRules[affix.getId()];
				// Bit number type of slotMask allows the affix on that item type: for type 2, a
				// mask of 5 (binary 101) gives 5 >> 2 & 1 = 1, which passes.
				assertTrue(rule.minLevel <= level && (rule.slotMask >> item.getType() & 1) != 0);
				assertTrue(rule.minValue <= affix.getValue() && affix.getValue() <= rule.maxValue);
				for (int j = 0; j < i; j++)
					assertFalse(affix.conflictsWith(item.getSlot(j).getId()));
			}
		}
		// Level 0 gives no drop at all, only null.
		assertNull(Item.rollDrop(0, 0, 0));
		for (int n = 0; n < 50; n++)
		{
			Item item = Item.createStarterItem();
			int filled = 0;
			for (int i = 0; i < 3; i++)
				filled += item.getSlot(i).isEmpty() ? 0 : 1;
			// The tier colour is indexed by how many of the three slots are filled, from 0 to 3.
			assertEquals(Item.tierColors[filled], item.getTierColor());
		}
	}

	@Test
	public void identifyOnceAndEnhanceWithinItsLimits() throws Exception
	{
		for (int n = 0; n < 300; n++)
		{
			Item item = new Item(n % 135);
			item.identify();
			assertTrue(item.getAttribute(0) + item.getAttribute(1) + item.getAttribute(2) + item.getAttribute(3) > 0);
			byte[] identified = record(item);
			// A second identify must not change a single byte of the record.
			item.identify();
			assertArrayEquals(identified, record(item));
			for (int i = 0; i < 10; i++)
				item.enhance();
			item.reduceEnhance();
			int level = item.getEnhanceLevel();
			assertTrue(level >= 7 && level <= 9);
			// After one reduction, a further reduceEnhance must change nothing, and 30 more
			// enhance calls must stop at exactly 20.
			item.reduceEnhance();
			assertEquals(level, item.getEnhanceLevel());
			for (int i = 0; i < 30; i++)
				item.enhance();
			assertEquals(20, item.getEnhanceLevel());
		}
	}

	@Test
	public void setsAndEquipmentFeedTheHero()
	{
		long bare = Hero.create(null).getAttackPower();
		for (int k = 0; k < 5; k++)
			Player.setEquipped(k, new Item(ItemTable.setBonuses[1].pieces[k]));
		assertTrue(Player.hasDropBonus());
		assertTrue(Hero.create(null).getAttackPower() > bare);
		Player.setEquipped(3, new Item(ItemTable.setBonuses[0].pieces[3]));
		assertFalse(Player.hasDropBonus());
	}

	@Test
	public void addItemFailsWhenTheFourBagsAreFull()
	{
		// Items fill the four bags of 16 in order, so template 63 ends up in bag 3, slot 15, and
		// the 65th add fails.
		for (int i = 0; i < 64; i++)
			assertTrue(Player.addItem(new Item(i)));
		assertEquals(63, Player.getBagItem(3, 15).getTemplateIndex());
		assertFalse(Player.addItem(new Item(0)));
	}

	@Test
	public void saveAndLoadGiveTheSameGame() throws Exception
	{
		Player.setGold(12345);
		Player.unlock(3);
		// Floor 41 and then floor 7 must leave 7 as the current floor and 41 as the maximum.
		Player.setFloor(41);
		Player.setFloor(7);
		Player.getSkill(4).learn();
		Player.setHotkey(2, Player.getSkill(4));
		Item[] items = { Item.rollDrop(50, 30000, 0), new Item(137), new Item(160) };
		items[0].identify();
		items[0].enhance();
		Player.addItem(items[0]);
		Player.setEquipped(2, items[1]);
		Player.setStoredItem(15, items[2]);
		Player.save();
		Player.reset();
		Player.load();
		assertEquals(12345, Player.getGold());
		assertEquals(3, Player.getProgress());
		assertEquals(7, Player.getFloor());
		assertEquals(41, Player.getMaxFloor());
		assertEquals(1, Player.getSkill(4).getLevel());
		assertEquals(2, Player.getHotkeyIndex(Player.getSkill(4)));
		Item[] loaded = { Player.getBagItem(0, 0), Player.getEquipped(2), Player.getStoredItem(15) };
		for (int i = 0; i < 3; i++)
		{
			// Matching the records covers identification, enhancement and affixes, not just the
			// template.
			assertArrayEquals(record(items[i]), record(loaded[i]));
			assertEquals(items[i].getTierColor(), loaded[i].getTierColor());
		}
	}
}
