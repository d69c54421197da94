package unnamed;

/**
 * A screen or popup host on the root: status 0 opening, 1 active, 2 closing; soft key labels at
 * the bottom corners; back (64) closes it. A titled screen fills the whole screen.
 */
public class MenuScreen extends WidgetGroup
{
	private byte status;
	private String title;
	private String leftCommand, rightCommand;

	public MenuScreen()
	{
		super(0, 0, Display.getInstance().getWidth(), Display.getInstance().getHeight());
	}

	public MenuScreen(String title)
	{
		this();
		this.title = title;
	}

	public final byte getStatus()
	{
		return status;
	}

	public final void setStatus(byte status)
	{
		this.status = status;
	}

	public void close()
	{
		status = 2;
	}

	public final void setCommands(String left, String right)
	{
		leftCommand = left;
		rightCommand = right;
	}

	public boolean isModal()
	{
		return true;
	}

	// Toasts opened by a screen go on the root, so they outlive it.
	public WidgetGroup getOverlay()
	{
		return getRoot();
	}

	public void onCommand(OptionMenu sender, String command)
	{
	}

	protected void updateSelf()
	{
		if (status == 0)
		{
			status = 1;
		}
		else if (status == 2)
		{
			setAlive(false);
		}
	}

	public void onKey(int key)
	{
		if (key == 64 && status == 1)
		{
			close();
		}
	}

	protected void renderSelf(Painter g)
	{
		if (title != null)
		{
			g.setColor(0x1a1008);
			g.fillRect(getLeft(), getTop(), getWidth(), getHeight());
			g.drawOutlined(title, getLeft() + (getWidth() >> 1), getTop() + 4, 17, 16245951, 11227394);
		}
	}

	protected void renderChildren(Painter g)
	{
		super.renderChildren(g);
		if (leftCommand != null)
		{
			g.drawOutlined(leftCommand, getLeft() + 4, getBottom() - 2, 36, 16777215, 0);
		}
		if (rightCommand != null)
		{
			g.drawOutlined(rightCommand, getRight() - 4, getBottom() - 2, 40, 16777215, 0);
		}
	}
}
