package unnamed;

/**
 * A label that widens in steps of 20 while expanded and narrows while collapsed; it draws nothing
 * at width 0.
 */
public final class RegionMarker extends Widget {
	private boolean expanded;
	
	private int regionIndex;
	
	public final static byte[][] levelGroups = {
		{ -1 },
		{ 0 },
		{ 1 },
		{ 2, 3, 4 },
		{ 5 },
		{ 6 },
		{ 7, 8, 9 },
		{ 10 },
		{ 11, 12, 13 },
		{ 14 },
		{ 15, 16, 17 },
		{ 18 },
		{ 19, 20, 21 },
		{ 22, 23, 24 },
		{ 25 },
	};
	
	/**
	 * Indexed by regionIndex in render, so the index must be 0 to 14 whenever the marker reaches
	 * full width.
	 */
	public final static String[] regionNames = {
		"晨光议会",
		"恶魔洞穴",
		"雨月森林",
		"暗雾林地",
		"白骨旷野",
		"冥火岭",
		"混乱要塞",
		"岩浆熔炉",
		"熔岩之河",
		"诅咒洞穴",
		"绝望之地",
		"灵魂尖塔",
		"黑暗神殿",
		"混沌深渊",
		"遗忘之岛",
	};
	
	public final static String[] areaNames = {
		"恶魔洞穴",
		"雨月森林",
		"暗雾小径",
		"林地深处",
		"地下洞窟",
		"白骨旷野",
		"冥火岭",
		"要塞外围",
		"城下废墟",
		"混乱城",
		"岩浆熔炉",
		"熔岩小径",
		"烈焰深处",
		"烈焰深渊",
		"诅咒洞穴",
		"洞窟入口",
		"迷宫步道",
		"绝望牢笼",
		"灵魂尖塔",
		"神殿入口",
		"神殿回廊",
		"中央城",
		"地下甬道",
		"虚空回廊",
		"混沌深渊",
		"",
	};
	
	/**
	 * Constructs a region marker at the given region index,
	 * and at the given coordinates.
	 */
	public RegionMarker(MapView host, int index, int x, int y) {
		this.regionIndex = index;
		moveTo(x, y);
		// Starting at width 0 keeps the marker hidden until expand() is called and update() has
		// run.
		setSize(0, 12);
	}
	
	/**
	 * Grows the marker while expanded, shrinks it while collapsed.
	 */
	public final void update() {
		if (expanded) {
			// Width moves 0, 20, 40 over two updates when expanding and 40, 20, 0 when collapsing.
			if (getWidth() < 40) {
				growBy(20, 0);
			}
		} else {
			if (getWidth() > 0) {
				growBy(-20, 0);
			}
		}
	}
	
	/**
	 * Tells the marker that it should expand.
	 */
	public final void expand() {
		expanded = true;
	}
	
	/**
	 * Tells the marker that it should collapse.
	 */
	public final void collapse() {
		expanded = false;
	}
	
	/**
	 * Renders the marker.
	 */
	public final void render(Painter painter) {
		int x = getLeft();
		int y = getTop();
		int width = getWidth();
		int height = getHeight();
		if ( width <= 0 )
			return;
		y -= 24;
		// Shifts x right so the left edge x - width is not negative; x = 10 with width 40 becomes
		// x = 40, left edge 0.
		if ((x - width) < 0) {
			x += (width-x);
		}
		painter.setColor(fillColor);
		// Width and height are half extents, so the box spans 2 * width by 24 pixels.
		painter.fillRect(x - width , y - height, width << 1, height << 1);
		painter.setColor(borderColor);
		painter.drawRect(x - width , y - height, width << 1, height << 1);
		painter.setColor(0xDA9E51);
		painter.drawRect(x - width + 1, y - height + 1, (width - 1) << 1, (height - 1) << 1);
		// The name is drawn only at full width.
		if (getWidth() >= 40) {
			painter.setColor(0x5A3D39);
			painter.drawString(regionNames[regionIndex], x, y, 3);
		}
	}
	
	/** The color used for the widget's frame. */
	private final static int borderColor = 0x8D5D39;
	
	/** The color used for the widget's background fill. */
	private final static int fillColor = 0xFCCA70;
}
