package unnamed;

/** A message in a box on top of everything, closed by confirm or back. */
public final class MessageDialog extends WidgetGroup
{
	private final TextBox text;

	public MessageDialog(String message)
	{
		super(20, 120, 200, 80);
		text = new TextBox(message, 184, 64);
		text.moveTo(8, 8);
	}

	protected void onAdded(WidgetGroup parent)
	{
		super.onAdded(parent);
		addChild(new Panel(0, 0, getWidth(), getHeight()));
		addChild(text);
	}

	public boolean isModal()
	{
		return true;
	}

	public void onKey(int key)
	{
		if (key == 16 || key == 32 || key == 16384 || key == 64)
		{
			if (text.isDone())
			{
				setAlive(false);
			}
			text.finish();
		}
	}
}
