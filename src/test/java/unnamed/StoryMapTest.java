/*
 * Checks story scenes, the progress and gold they save, and the map's cursor and screens, all
 * through an emulated widget tree. setUp gives each test a fresh root from Emulator.start. openMap
 * adds a GameRootPanel and keeps its map, and readStory presses the confirm key until the story
 * scene on top dies. Every assertion reads the shared static Player state, so each test depends on
 * the exact order of its presses and ticks.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class StoryMapTest
{
	/**
	 * Root of the widget tree; every press, tick and render in these tests goes through it.
	 */
	private StepCounter root;
	private MapView map;

	@Before
	public void setUp() throws Exception
	{
		root = Emulator.start();
	}

	private void openMap()
	{
		root.addChild(new GameRootPanel());
		// The map is the first child of the panel's first child; it stays null until openMap runs,
		// so markerWidth needs openMap first.
		map = (MapView)((WidgetGroup)root.getChild(0)).getChild(0);
	}

	// Confirms until the story on top ends; returns the presses it took.
	private int readStory()
	{
		int presses = 0;
		// The cap of 60 presses keeps a story that never ends from hanging the test; the count
		// assertion then fails instead.
		while (root.lastChild() instanceof StoryScene && root.lastChild().isAlive() && presses < 60)
		{
			Emulator.press(root, 16);
			presses++;
		}
		return presses;
	}

	@Test
	public void storyLeadsThroughTheTownAndIsSaved() throws Exception
	{
		openMap();
		assertTrue(root.lastChild() instanceof StoryScene);
		// Lines 0-5 take two presses each (finish, next); line 6 has five pages.
		assertEquals(22, readStory());
		// Finishing the first story raises progress from 0 to 1, and each later story raises it by
		// one more.
		assertEquals(1, Player.getProgress());
		Emulator.press(root, 16);
		readStory();
		assertEquals(2, Player.getProgress());
		Emulator.press(root, 4);
		Emulator.press(root, 16);
		readStory();
		assertEquals(3, Player.getProgress());
		assertTrue(root.lastChild() instanceof Toast);
		assertEquals(0, Player.getBagItem(0, 0).getType());
		// Two affixes: tier 2's colour at once.
		assertEquals(Item.tierColors[2], Player.getBagItem(0, 0).getTierColor());
		// Forty ticks let the toast close before the next press reaches the map.
		Emulator.tick(root, 40);
		// Leaving line 13 moved the cursor to 艾琳, where line 14 waits; gold of a sale stays.
		Player.setGold(300);
		Emulator.press(root, 16);
		readStory();
		assertTrue(root.lastChild() instanceof Toast);
		Emulator.tick(root, 40);
		int weapon = Player.getBagItem(0, 0).getTemplateIndex();
		// Reset and then load, so the checks below read saved values rather than the ones still in
		// memory.
		Player.reset();
		Player.load();
		assertEquals(4, Player.getProgress());
		assertEquals(2300, Player.getGold());
		assertEquals(weapon, Player.getBagItem(0, 0).getTemplateIndex());
	}

	@Test
	public void worldMapAndAreaLinesEnd() throws Exception
	{
		for (int line = 15; line <= 16; line++)
		{
			StoryScene story = new StoryScene(null, line);
			root.addChild(story);
			readStory();
			assertFalse(story.isAlive());
			assertEquals(0, Player.getProgress());
		}
	}

	private int markerWidth(int i)
	{
		// The tests read a width of 40 as the marker under the cursor and 0 as a marker not shown.
		return map.getChild(i).getWidth();
	}

	private void assertOpens(int key, Class screen)
	{
		Emulator.press(root, key);
		assertEquals(screen, root.lastChild().getClass());
		// Only a screen opened over the map is closed; killing it and ticking once returns later
		// presses to the map.
		if (root.childCount() > 1)
		{
			root.lastChild().setAlive(false);
			Emulator.tick(root, 1);
		}
	}

	private int pixel(int x, int y)
	{
		// Renders the whole tree into a new 240x320 image on every call and masks off alpha, so
		// the result compares with plain RGB constants.
		Image screen = Image.createImage(240, 320);
		root.render(new Painter(screen.getGraphics()));
		int[] rgb = new int[1];
		screen.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}

	@Test
	public void mapMovesTheCursorAndOpensPlacesByProgress()
	{
		Player.unlock(3);
		openMap();
		Emulator.tick(root, 3);
		assertEquals(40, markerWidth(0));
		assertEquals(0, markerWidth(1));
		// The alert floats over 艾琳 (184, 170), where line 14 waits, and not over 乌瑟.
		assertEquals(0xffdc00, pixel(184, 156));
		assertTrue(pixel(120, 82) != 0xffdc00);
		Emulator.press(root, 2);
		Emulator.press(root, 131072);
		Emulator.tick(root, 2);
		// After these presses and two ticks the cursor has moved from marker 0 to marker 1.
		assertEquals(0, markerWidth(0));
		assertEquals(40, markerWidth(1));
		assertOpens(16, GameRootPanel.class);
		Player.unlock(4);
		// Unlocking 4 just before this press is what lets it open LevelSelect.
		assertOpens(16384, LevelSelect.class);
		Emulator.press(root, 4);
		Emulator.tick(root, 2);
		assertEquals(40, markerWidth(0));
		assertEquals(0, markerWidth(1));
		assertOpens(32, InventoryMenu.class);
		Emulator.press(root, 8192);
		assertOpens(16, ShopPopup.class);
		Emulator.press(root, 32768);
		assertOpens(16, ShopPopup.class);
	}
}
