/*
 * Keeps the text, anchor and colours given at construction or by the setters; render draws them
 * only while visible, through drawOutlined with the outline colour when outlined, otherwise by
 * setColor and drawString.
 */
package unnamed;

/** One line of text drawn at its position with an anchor, plain or outlined. */
public final class Label extends Widget
{
	private String text;
	private int anchor = 20;
	private int color = 16777215;
	/**
	 * Read only when outlined is set.
	 */
	private int outline;
	private boolean outlined;

	public Label(String text)
	{
		this.text = text;
	}

	public Label(String text, int x, int y, int anchor, int color, int outline, boolean outlined)
	{
		this(text);
		moveTo(x, y);
		this.anchor = anchor;
		this.color = color;
		this.outline = outline;
		this.outlined = outlined;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	public void setAlignment(int anchor)
	{
		this.anchor = anchor;
	}

	public void render(Painter g)
	{
		if (!isVisible())
		{
			return;
		}
		if (outlined)
		{
			g.drawOutlined(text, getLeft(), getTop(), anchor, color, outline);
			// Returning here keeps outlined text from also being drawn plain.
			return;
		}
		g.setColor(color);
		g.drawString(text, getLeft(), getTop(), anchor);
	}
}
