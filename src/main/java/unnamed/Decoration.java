package unnamed;

// Labels of the four hotkey rows, 30 pixels apart, beside the hotkey slots
public final class Decoration extends Widget
{
	// 9键 #键 0键 *键
	private static final String[] KEYS = {"9\u952e", "#\u952e", "0\u952e", "*\u952e"};

	public Decoration(int x, int y)
	{
		super(x, y, 0, 0);
	}

	public void render(Painter g)
	{
		for (int i = 0; i < KEYS.length; i++)
		{
			g.drawOutlined(KEYS[i], getLeft(), getTop() + 30 * i, 20, 16245951, 11227394);
		}
	}
}
