package unnamed;

/**
 * The town map: the places of the town (晨光议会) and the tower (遗忘之岛), each region with its
 * RegionMarker label. The arrows or 2/8/4/6 move the cursor to the nearest place that way;
 * confirm or 5 opens the place. The alert floats over the place where the next story waits.
 */
public final class MapView extends WidgetGroup
{
	// The elder, the blacksmith, the item shop, the skills and the tower.
	private static final int[][] PLACES = {{120, 96}, {56, 170}, {184, 170}, {120, 236}, {196, 292}};
	private static final String[] NAMES = {"乌瑟", "巴卡尔", "艾琳", "技能", "遗忘之岛"};
	// By story progress 0..3: the place where the story waits and its first line.
	private static final int[] STORY_PLACES = {0, 0, 1, 2};
	private static final int[] STORY_LINES = {0, 7, 13, 14};
	private RegionMarker town, tower;
	private int cursor;

	public MapView(GameRootPanel host, int width, int height)
	{
		super(0, 0, width, height);
	}

	protected void onAdded(WidgetGroup parent)
	{
		super.onAdded(parent);
		addChild(town = new RegionMarker(this, 0, 120, 50));
		addChild(tower = new RegionMarker(this, 14, 196, 268));
		select(0);
		// A new game starts with the first story line.
		if (Player.getProgress() == 0)
		{
			open(0);
		}
	}

	private void select(int place)
	{
		cursor = place;
		if (place < 4)
		{
			town.expand();
			tower.collapse();
		}
		else
		{
			tower.expand();
			town.collapse();
		}
	}

	public void press(int key)
	{
		switch (key)
		{
			case 1:
			case 2048:
				move(0, -1);
				break;
			case 2:
			case 131072:
				move(0, 1);
				break;
			case 4:
			case 8192:
				move(-1, 0);
				break;
			case 8:
			case 32768:
				move(1, 0);
				break;
			case 16:
			case 32:
			case 16384:
				open(cursor);
				break;
		}
	}

	// To the place ahead that is nearest, counting a sideways step twice.
	private void move(int dx, int dy)
	{
		int best = -1;
		int bestCost = Integer.MAX_VALUE;
		for (int i = 0; i < PLACES.length; i++)
		{
			int ax = PLACES[i][0] - PLACES[cursor][0];
			int ay = PLACES[i][1] - PLACES[cursor][1];
			int ahead = ax * dx + ay * dy;
			int cost = ahead + 2 * Math.abs(ax * dy - ay * dx);
			if (ahead > 0 && cost < bestCost)
			{
				best = i;
				bestCost = cost;
			}
		}
		if (best >= 0)
		{
			select(best);
		}
	}

	// The story where it waits; the shops once their story is told; the tower from progress 4.
	private void open(int place)
	{
		int progress = Player.getProgress();
		Widget screen = null;
		if (progress < 4 && STORY_PLACES[progress] == place)
		{
			screen = new StoryScene(this, STORY_LINES[progress]);
		}
		else if (place == 1 && progress > 2)
		{
			screen = new ShopPopup(0);
		}
		else if (place == 2 && progress > 3)
		{
			screen = new ShopPopup(1);
		}
		else if (place == 3)
		{
			screen = new InventoryMenu();
		}
		else if (place == 4 && progress >= 4)
		{
			screen = new LevelSelect();
		}
		if (screen != null)
		{
			getRoot().addChild(screen);
		}
	}

	protected void renderSelf(Painter g)
	{
		ImageBank bank = ImageBank.getInstance();
		g.drawImage(bank.mainLeft, 0, 0, 20);
		g.drawImage(bank.mainRight, getWidth() >> 1, 0, 20);
		for (int i = 0; i < PLACES.length; i++)
		{
			g.setColor(i == cursor ? 0xffff00 : 0x8d5d39);
			g.fillRect(PLACES[i][0] - 6, PLACES[i][1] - 6, 12, 12);
			g.drawOutlined(NAMES[i], PLACES[i][0], PLACES[i][1] + 8, 17, 16777215, 0);
		}
		g.drawImage(bank.cursor, PLACES[cursor][0], PLACES[cursor][1], 3);
		if (Player.getProgress() < 4)
		{
			int[] place = PLACES[STORY_PLACES[Player.getProgress()]];
			WaveDrawer.drawWave(g, place[0], place[1] - 8);
		}
	}
}
