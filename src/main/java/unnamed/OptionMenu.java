package unnamed;

/**
 * A popup list of options for a host screen: up and down move, confirm runs onAction, back
 * closes it.
 */
public class OptionMenu extends Widget
{
	private final MenuScreen host;
	private final String[] options;
	private int selected;

	public OptionMenu(MenuScreen host, String[] options, int x, int y)
	{
		this.host = host;
		this.options = options;
		int width = 0;
		for (int i = 0; i < options.length; i++)
		{
			width = Math.max(width, Fonts.main.stringWidth(options[i]));
		}
		width += 16;
		int height = options.length * 18 + 8;
		// Kept on the screen.
		setBounds(Math.max(0, Math.min(x, Display.getInstance().getWidth() - width)), Math.max(0, Math.min(y, Display.getInstance().getHeight() - height)), width, height);
	}

	public final MenuScreen getHost()
	{
		return host;
	}

	public boolean isModal()
	{
		return true;
	}

	// By default the host hears of the option and the menu closes.
	public void onAction(String option)
	{
		setAlive(false);
		host.onCommand(this, option);
	}

	public boolean handleKey(int type, int key)
	{
		if (type == 1)
		{
			switch (key)
			{
				case 1:
				case 2048:
					selected = (selected + options.length - 1) % options.length;
					break;
				case 2:
				case 131072:
					selected = (selected + 1) % options.length;
					break;
				case 16:
				case 32:
				case 16384:
					onAction(options[selected]);
					break;
				case 64:
					setAlive(false);
					break;
			}
		}
		return false;
	}

	public void render(Painter g)
	{
		g.setColor(0x2a1c14);
		g.fillRect(getLeft(), getTop(), getWidth(), getHeight());
		g.setColor(0xda9e51);
		g.drawRect(getLeft(), getTop(), getWidth() - 1, getHeight() - 1);
		g.fillRect(getLeft() + 2, getTop() + 4 + selected * 18, getWidth() - 4, 18);
		for (int i = 0; i < options.length; i++)
		{
			g.setColor(i == selected ? 0 : 16777215);
			g.drawString(options[i], getLeft() + 8, getTop() + 13 + i * 18, 6);
		}
	}
}
